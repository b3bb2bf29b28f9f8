/*
 * Renders each SpecialCarInfo as a row of the order list. It fills in time, addresses and amount,
 * then switches on the numeric category to choose the status label, whether the operation button
 * shows, and which amount is displayed. Clicks on the operation button are passed on as item-child
 * clicks.
 */
package com.obtavex.user.zhuanche.adapter;

import android.content.Context;

import com.obtavex.user.R;
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.user.pcenter.adapter.BaseRecyclerAdapter;
import com.obtavex.user.pcenter.adapter.BaseViewHolder;
import com.obtavex.user.zhuanche.bean.SpecialCarInfo;

/**
 * 专车账单适配器
 */
public class SpecialCarOrderRecyclerAdapter extends BaseRecyclerAdapter<SpecialCarInfo, BaseViewHolder> {

    public SpecialCarOrderRecyclerAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayout() {
        return R.layout.item_specialcarinfo;
    }

    @Override
    protected void convert(BaseViewHolder holder, SpecialCarInfo item, int position, int viewType) {
        holder.setText(R.id.tv_time, item.getCreateTime());
        holder.setText(R.id.tv_start, item.getGetonAddress());
        holder.setText(R.id.tv_end, item.getGetoffAddress());
        // Default amount is the final one with the yuan suffix, e.g. actualMoney 25.5 gives
        // "25.5元". Categories 0, 3 and 8 then overwrite it with estimateMoney, because no final
        // amount applies yet in those states.
        holder.setText(R.id.tv_total, item.getActualMoney() + "元");
        // Shown by default, and most branches hide it again. It stays visible in categories 0 and
        // 3, where its label is the cancel-journey text. A category outside 0–9 matches no case,
        // so it keeps these defaults and leaves tv_state and the button label untouched.
        holder.setVisible(R.id.tv_operation, true);
        // Codes follow the category comment in SpecialCarInfo. Several codes share one label: 1, 5
        // and 6 all show the canceled state, and 2, 4 and 7 all show the paid state.
        switch (item.getCategory()) {
            case 0://待接驾
                holder.setText(R.id.tv_state, ResUtil.getString(R.string.state_wait_getorder));
                holder.setText(R.id.tv_operation, ResUtil.getString(R.string.cancel_journey));
                holder.setText(R.id.tv_total, item.getEstimateMoney() + "元");
                break;
            case 1:
            case 5:
            case 6://已取消
                holder.setText(R.id.tv_state, ResUtil.getString(R.string.state_canceled));
                holder.setVisible(R.id.tv_operation, false);
                break;
            case 3: //待出行
                holder.setText(R.id.tv_state, ResUtil.getString(R.string.state_wait_get));
                holder.setText(R.id.tv_operation, ResUtil.getString(R.string.cancel_journey));
                holder.setText(R.id.tv_total, item.getEstimateMoney() + "元");
                break;
            case 2:
            case 4:
            case 7:
                holder.setText(R.id.tv_state, ResUtil.getString(R.string.state_payed));
                holder.setVisible(R.id.tv_operation, false);
                break;
            case 9://待支付
                holder.setVisible(R.id.tv_operation, false);
                holder.setText(R.id.tv_state, ResUtil.getString(R.string.state_journey_over));
                holder.setText(R.id.tv_operation, ResUtil.getString(R.string.pay));
                break;
            case 8: //待服务
                holder.setText(R.id.tv_state, ResUtil.getString(R.string.state_journeying));
                holder.setVisible(R.id.tv_operation, false);
                holder.setText(R.id.tv_total, item.getEstimateMoney() + "元");
                break;
        }
    }

    @Override
    protected void setOnItemChildClickListener(BaseViewHolder holder) {
        // Registers tv_operation so a tap on it reaches the host's item-child click handler
        // together with the row.
        holder.setItemChildClickListener(R.id.tv_operation);
    }
}
