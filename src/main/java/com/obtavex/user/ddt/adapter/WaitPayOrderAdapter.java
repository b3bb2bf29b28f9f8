/*
 * Fills one list row from a DdtOrderListBean through the fillData hook of AdapterViewAdapter,
 * using the item_ddt_wait_pay_order layout for each row. fillData writes the departure date and
 * time, travel estimate, stations, price and a state label, then shows or hides the cancel, pay
 * and refund views according to payStatus. setItemChildListener registers the cancel and pay views
 * for child clicks, so the screen holding the adapter receives taps on them. Rows are reused, so
 * the pay view's first text is saved in a tag and restored when status 2 needs it again.
 */
package com.obtavex.user.ddt.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obtavex.user.R;
import com.obtavex.user.base.utils.TimeUtil;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.ddt.bean.DdtOrderListBean;
import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;

public class WaitPayOrderAdapter extends AdapterViewAdapter<DdtOrderListBean> {
    public WaitPayOrderAdapter(Context context) {
        super(context, R.layout.item_ddt_wait_pay_order);
    }


    @Override
    protected void fillData(ViewHolderHelper helper, int position, DdtOrderListBean item) {

        // The departure date is parsed as yyyy-MM-dd and reformatted as month and day, then joined
        // with the weekday and the window from StartDepartTime to DepartTime.
        helper.setText(R.id.tv_time, TimeUtil.getDateToString(TimeUtil.getDate(item.getDepartDate(), "yyyy-MM-dd").getTime(), "MM月dd日") + " " +
                TimeUtil.getDayofWeek(item.getDepartDate(), "yyyy-MM-dd") + " " + item.getStartDepartTime() + "至"
                + item.getDepartTime() + "发车");
        // The estimate is shown only when it is non-empty. It is parsed as a float, so a
        // non-numeric string throws NumberFormatException, and the parsed value goes to
        // keepFloatCount with a count of 1.
        if (!Tools.isNullString(item.getEstimateTime())) {
            helper.setText(R.id.tv_line_number, String.format(mContext.getString(R.string.line_time), Tools.keepFloatCount(Float.parseFloat(item.getEstimateTime()), 1)));
        }
        helper.setText(R.id.tv_start_station, item.getStartStation());
        helper.setText(R.id.tv_end_station, item.getEndStation());
        helper.setText(R.id.tv_price, String.format(mContext.getString(R.string.price_with_uint), item.getPayAmount()));
        helper.getView(R.id.dottedline).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        String[] states = mContext.getResources().getStringArray(R.array.ddt_order_state);
        // payStatus also serves as an index into ddt_order_state, so the label is set only when
        // the index falls inside the array. With five entries, status 4 picks the fifth entry,
        // while status 7 leaves the earlier text in place.
        if (states != null && item.getPayStatus() < states.length && states[item.getPayStatus()] != null) {
            helper.setText(R.id.tv_order_state, states[item.getPayStatus()]);
        }
        View payView = helper.getView(R.id.tv_pay);
        // The tag is keyed by the pay view's own id and written only once per view. It therefore
        // holds the layout's text, not a text set later for status 1, 4 or 7.
        if (payView.getTag(R.id.tv_pay) == null) {
            payView.setTag(R.id.tv_pay, String.valueOf(((TextView) payView).getText()));
        }
        // Only status 2 makes cancel and pay visible. A status outside 1 to 7 changes no
        // visibility, so the row keeps what it showed before it was reused.
        switch (item.getPayStatus()) {
            case 1:
                helper.setVisibility(R.id.tv_cancel, View.GONE);
                helper.setVisibility(R.id.tv_pay, View.GONE);
                helper.setVisibility(R.id.tv_refund_state, View.GONE);
                // The pay view is hidden here but still gets the refund label. The saved tag is
                // what lets status 2 put the original text back.
                helper.setText(R.id.tv_pay, mContext.getString(R.string.refund_ticket));
                break;
            case 2:
                helper.setVisibility(R.id.tv_cancel, View.VISIBLE);
                helper.setVisibility(R.id.tv_pay, View.VISIBLE);
                helper.setVisibility(R.id.tv_refund_state, View.GONE);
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
                // refundNum is a string parsed as an int, so a null or non-numeric value throws.
                // The refund texts are written only when the parsed value is above zero; for
                // example, "2" fills already_refund_ticket_ with 2.
                if (Integer.parseInt(item.getRefundNum()) > 0) {
                    helper.setText(R.id.tv_pay, mContext.getString(R.string.refund_ticket));
                    helper.setText(R.id.tv_refund_state, String.format(mContext.getString(R.string.already_refund_ticket_), item.getRefundNum()));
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
                if (Integer.parseInt(item.getRefundNum()) > 0) {
                    helper.setText(R.id.tv_pay, mContext.getString(R.string.refund_ticket));
                    helper.setText(R.id.tv_refund_state, String.format(mContext.getString(R.string.already_refund_ticket_), item.getRefundNum()));
                }
                break;
        }
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {
        // Only cancel and pay are registered, and these are the two views that status 2 shows.
        helper.setItemChildClickListener(R.id.tv_cancel);
        helper.setItemChildClickListener(R.id.tv_pay);
    }


}
