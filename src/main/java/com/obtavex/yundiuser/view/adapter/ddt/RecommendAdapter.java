/*
 * Shows each DdtLineRecommend as a row of item_ddt_recommend with start and end city, bold
 * departure time, trip duration and lowest price; rows register no child click targets.
 */
package com.obtavex.yundiuser.view.adapter.ddt;

import android.content.Context;

import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.ddt.DdtLineRecommend;

public class RecommendAdapter extends AdapterViewAdapter<DdtLineRecommend> {


    public RecommendAdapter(Context context) {
        super(context, R.layout.item_ddt_recommend);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int i, DdtLineRecommend item) {
        helper.setText(R.id.tv_start_station, item.getStartCity());
        helper.setText(R.id.tv_end_station, item.getEndCity());

        // A null estimate time is shown as "0" through the go_time format string; the bean itself
        // is left unchanged.
        String estimateTime = item.getEstimateTime();
        if (estimateTime == null) {
            estimateTime = "0";
        }
        helper.setText(R.id.tv_go_time, String.format(mContext.getResources().getString(R.string.go_time),
                estimateTime));
        helper.setText(R.id.tv_time, item.getDepartTime());
        helper.getTextView(R.id.tv_time).getPaint().setFakeBoldText(true);
        helper.setText(R.id.tv_end_station, item.getEndCity());
        // The price is the yuan sign followed directly by the raw value, so a null price appears
        // as "￥null".
        helper.setText(R.id.tv_cost, "￥" + item.getLowestPrice());


    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {

    }
}
