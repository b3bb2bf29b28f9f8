/*
 * Renders ticket orders as rows with departure date, weekday and time, trip duration, stations,
 * amount paid and a state label, then sets which action views show from the pay status. The status
 * indexes the ddt_order_state string array for the label and picks a switch case; only status 2
 * shows the cancel and pay buttons. The pay button's first text is cached in a view tag so rows
 * reused for other statuses can restore it.
 */
package com.obtavex.yundiuser.view.adapter.ddt;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.ddt.DdtOrderListBean;
import com.obtavex.user.base.utils.TimeUtil;
import com.obtavex.user.base.utils.Tools;

public class WaitPayOrderAdapter extends AdapterViewAdapter<DdtOrderListBean> {
    public WaitPayOrderAdapter(Context context) {
        super(context, R.layout.item_ddt_wait_pay_order);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int i, DdtOrderListBean item) {
        // The weekday comes from TimeUtil.getDayofWeek, given the depart date with the pattern
        // yyyy-MM-dd, and the text ends with the 开 suffix.
        helper.setText(R.id.tv_time, item.getDepartDate() + " " + TimeUtil.getDayofWeek(item.getDepartDate(), "yyyy-MM-dd") + " " + item.getDepartTime() + " 开");
        // Duration is written only when Tools.isNullString rejects the value; it must parse as a
        // float and is passed to Tools.keepFloatCount with 1, otherwise tv_line_number keeps its
        // existing text.
        if (!Tools.isNullString(item.getEstimateTime())) {
            helper.setText(R.id.tv_line_number, String.format(mContext.getString(R.string.line_time), Tools.keepFloatCount(Float.parseFloat(item.getEstimateTime()), 1)));
        }
        helper.setText(R.id.tv_start_station, item.getStartStation());
        helper.setText(R.id.tv_end_station, item.getEndStation());
        helper.setText(R.id.tv_price, String.format(mContext.getString(R.string.price_with_uint), item.getPayAmount()) + mContext.getString(R.string.money));
        helper.getView(R.id.dottedline).setLayerType(View.LAYER_TYPE_SOFTWARE,null);
        String[] orderStatues = mContext.getResources().getStringArray(R.array.ddt_order_state);
        // The label is shown only when the status is below the array length; status 2 with a
        // longer array shows its third entry, and a negative status would throw
        // ArrayIndexOutOfBoundsException.
        if(orderStatues!=null&&item.getPayStatus()<orderStatues.length&&orderStatues[item.getPayStatus()]!=null){
            helper.setText(R.id.tv_order_state, orderStatues[item.getPayStatus()]);
        }
        // The tag is keyed by R.id.tv_pay and set only once per view, capturing the pay button's
        // text before any case below replaces it with the refund text.
        View payView = helper.getView(R.id.tv_pay);
        if (payView.getTag(R.id.tv_pay) == null) {
            payView.setTag(R.id.tv_pay, String.valueOf(((TextView) payView).getText()));
        }
        // Statuses outside 1 to 7 leave all three views as the reused row had them.
        switch (item.getPayStatus()) {
            case 1:
                helper.setVisibility(R.id.tv_cancel, View.GONE);
                helper.setVisibility(R.id.tv_pay, View.GONE);
                helper.setVisibility(R.id.tv_refund_state, View.GONE);
                helper.setText(R.id.tv_pay, mContext.getString(R.string.refund_ticket));
                break;
            case 2:
                helper.setVisibility(R.id.tv_cancel, View.VISIBLE);
                helper.setVisibility(R.id.tv_pay, View.VISIBLE);
                helper.setVisibility(R.id.tv_refund_state, View.GONE);
                // Restores the cached original label, since an earlier bind for status 1, 4 or 7
                // may have replaced it.
                helper.setText(R.id.tv_pay, (String) payView.getTag(R.id.tv_pay));
                break;
            case 3:
                helper.setVisibility(R.id.tv_cancel, View.GONE);
                helper.setVisibility(R.id.tv_pay, View.GONE);
                helper.setVisibility(R.id.tv_refund_state, View.GONE);
                break;
            case 4:
                helper.setVisibility(R.id.tv_cancel, View.GONE);
                helper.setVisibility(R.id.tv_pay, View.GONE);
                helper.setVisibility(R.id.tv_refund_state, View.VISIBLE);
                // refundNum must be an integer string; with "2", tv_refund_state shows
                // already_refund_ticket_ formatted with "2", while "0" leaves its text as it was
                // though the view is visible.
                if(Integer.parseInt(item.getRefundNum())>0){
                    helper.setText(R.id.tv_pay, mContext.getString(R.string.refund_ticket));
                    helper.setText(R.id.tv_refund_state, String.format(mContext.getString(R.string.already_refund_ticket_),item.getRefundNum()));
                }
                break;
            case 5:
                helper.setVisibility(R.id.tv_cancel, View.GONE);
                helper.setVisibility(R.id.tv_pay, View.GONE);
                helper.setVisibility(R.id.tv_refund_state, View.GONE);
                break;
            case 6:
                helper.setVisibility(R.id.tv_cancel, View.GONE);
                helper.setVisibility(R.id.tv_pay, View.GONE);
                helper.setVisibility(R.id.tv_refund_state, View.GONE);
                break;
            case 7:
                helper.setVisibility(R.id.tv_cancel, View.GONE);
                helper.setVisibility(R.id.tv_pay, View.GONE);
                helper.setVisibility(R.id.tv_refund_state, View.GONE);
                // Unlike status 4, the refund state view appears here only when the refunded count
                // is above zero.
                if(Integer.parseInt(item.getRefundNum())>0){
                    helper.setVisibility(R.id.tv_refund_state, View.VISIBLE);
                    helper.setText(R.id.tv_pay, mContext.getString(R.string.refund_ticket));
                    helper.setText(R.id.tv_refund_state, String.format(mContext.getString(R.string.already_refund_ticket_), item.getRefundNum()));
                }
                break;
        }


    }


    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {
        // Both buttons register child clicks even in statuses where they are hidden.
        helper.setItemChildClickListener(R.id.tv_cancel);
        helper.setItemChildClickListener(R.id.tv_pay);
    }
}
