/*
 * Binds each SpecialCarInfo to a row of item_specialcarinfo, filling in the time, the two
 * addresses, an amount and a state label. The order's category decides whether the tv_operation
 * view is shown and what it says. The base adapter calls getLayout for the row layout and convert
 * for each bound item. setOnItemChildClickListener routes taps on tv_operation to the adapter's
 * child-click handling.
 */
package com.obtavex.yundiuser.view.activity.zhuanche;

import android.content.Context;

import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.zhuanche.SpecialCarInfo;
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.yundiuser.view.adapter.BaseRecyclerAdapter;
import com.obtavex.yundiuser.view.adapter.BaseViewHolder;

public class SpecialCarOrderRecyclerAdapter extends BaseRecyclerAdapter<SpecialCarInfo, BaseViewHolder> {
    public SpecialCarOrderRecyclerAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayout() {
        return R.layout.item_specialcarinfo;
    }

    @Override
    protected void convert(BaseViewHolder holder, SpecialCarInfo info, int position, int type) {

        // Every row gets these defaults first so that a recycled view never keeps the previous
        // row's values. The switch then overrides only what its category changes, and a category
        // outside 0 to 9 keeps the defaults.
        holder.setText(R.id.tv_time, info.getCreateTime());
        holder.setText(R.id.tv_start, info.getGetonAddress());
        holder.setText(R.id.tv_end, info.getGetoffAddress());
        // The amount is the number followed by 元, so an actual money of 12.5 shows as "12.5元".
        // Categories 0, 3 and 8 replace it with the estimate.
        holder.setText(R.id.tv_total, info.getActualMoney() + "元");
        holder.setVisible(R.id.tv_operation, true);

        // Categories 1, 5 and 6 share the canceled label, and 2, 4 and 7 share the payed label;
        // both groups hide the operation view. Categories 0 and 3 offer cancel_journey and 9
        // offers pay. Category 8 hides the operation view and shows the estimate.
        switch (info.getCategory()) {
            case 0:
                holder.setText(R.id.tv_state, ResUtil.getString(R.string.state_wait_getorder));
                holder.setText(R.id.tv_operation, ResUtil.getString(R.string.cancel_journey));
                holder.setText(R.id.tv_total, info.getEstimateMoney() + "元");

                break;
            case 1:
            case 5:
            case 6:
                holder.setText(R.id.tv_state, ResUtil.getString(R.string.state_canceled));
                holder.setVisible(R.id.tv_operation, false);
                break;
            case 2:
            case 4:
            case 7:
                holder.setText(R.id.tv_state, ResUtil.getString(R.string.state_payed));
                holder.setVisible(R.id.tv_operation, false);
                break;
            case 3:
                holder.setText(R.id.tv_state, ResUtil.getString(R.string.state_wait_get));
                holder.setText(R.id.tv_operation, ResUtil.getString(R.string.cancel_journey));
                holder.setText(R.id.tv_total, info.getEstimateMoney() + "元");
                break;
            case 8:
                holder.setText(R.id.tv_state, ResUtil.getString(R.string.state_journeying));
                holder.setVisible(R.id.tv_operation, false);
                holder.setText(R.id.tv_total, info.getEstimateMoney() + "元");
                break;
            case 9:
                holder.setText(R.id.tv_state, ResUtil.getString(R.string.state_journey_over));
                holder.setText(R.id.tv_operation, ResUtil.getString(R.string.pay));
                break;

        }

    }

    @Override
    protected void setOnItemChildClickListener(BaseViewHolder holder) {
        holder.setItemChildClickListener(R.id.tv_operation);
    }
}
