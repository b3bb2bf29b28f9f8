/*
 * Binds recommended-line rows with both stations, the departure time in fake bold, the estimated
 * travel time formatted through the go_time string, and the lowest price with a yen sign and two
 * decimals.
 */
package com.obtavex.user.ddt.adapter;

import android.content.Context;

import com.obtavex.user.R;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.ddt.bean.DdtLineRecommend;
import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;

public class RecommendAdapter extends AdapterViewAdapter<DdtLineRecommend> {

    public RecommendAdapter(Context context) {
        super(context, R.layout.item_ddt_recommend);
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {

    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, DdtLineRecommend model) {
       helper.setText(R.id.tv_start_station,model.getStartStation());
        helper.setText(R.id.tv_end_station,model.getEndStation());
        String estimateTime=model.getEstimateTime();
        // A missing estimate is shown as "0" rather than passing null into the format.
        if(estimateTime==null){
            estimateTime="0";
        }
        helper.setText(R.id.tv_go_time,
                String.format(mContext.getResources().getString(R.string.go_time), estimateTime));
        helper.setText(R.id.tv_time,model.getDepartTime());
        helper.getTextView(R.id.tv_time).getPaint().setFakeBoldText(true);
       // The lowest price is parsed as a float when present; a missing one leaves the cost blank.
       String lowestPrice=model.getLowestPrice();
       if(lowestPrice==null){
           helper.setText(R.id.tv_cost,"");
       }else{
           helper.setText(R.id.tv_cost,"¥"+Tools.keepFloatCountTwo(Float.parseFloat(lowestPrice)));
       }

    }
}
