/*
 * Loads one order by id and drives its pay, cancel and refund actions. Each action calls the
 * service and records the last step in operation. getOrderDetail reads that field: when a load
 * after a refund finds pay status 3, it sets backActivityTag to BACK_DDT_CLOSE_LIST, which the
 * view reads through getBackActivityTag. A refund takes two steps: refundBefore fetches the fee
 * quote and shows a confirm dialog, and only its right button calls refundOrder. setOrderId must
 * come before getOrderDetail.
 */
package com.obtavex.yundiuser.viewmodel.ddt;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnDDTNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.ddt.DdtOrderDetails;
import com.obtavex.yundiuser.bean.ddt.DdtRefundTicketBean;
import com.obtavex.user.base.request.Net;
import com.obtavex.yundiuser.utils.DialogUtils;
import com.obtavex.user.ddt.activity.DdtPayActivityActivity;
import com.obtavex.yundiuser.view.activity.ddt.OrderDetailActivity;
import com.obtavex.user.base.widget.CommonDialog;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailVM extends AbstractViewModel<OrderDetailActivity> {

    private String orderId;
    public static final String BACK_DDT_ACTIVITY_TAG = "back_ddt_activity_tag";
    public static final String BACK_DDT_CLOSE_LIST = "back_ddt_close_list";
    /**
     * Last loaded detail; it stays null until getOrderDetail succeeds, and goPay and cancelOrder
     * send nothing while it is null.
     */
    private DdtOrderDetails orderDetail;
    /**
     * Starts empty; it changes through the setter, or in getOrderDetail after a refund.
     */
    private String backActivityTag = "";
    /**
     * Last action that succeeded, read by getOrderDetail; starts as NULL.
     */
    private Operation operation = Operation.NULL;


    /**
     * 回正在哪一个界面的标签
     *
     * @return
     */
    public String getBackActivityTag() {
        return backActivityTag;
    }


    public void setBackActivityTag(String backActivityTag) {
        this.backActivityTag = backActivityTag;
    }

    @Override
    public void onBindView(@NonNull OrderDetailActivity orderDetailActivity) {
        super.onBindView(orderDetailActivity);
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void getOrderDetail() {
        // No request is sent for a null or empty id.
        if (orderId != null && !orderId.equals("")) {
            Net.getDdt().getApi().detail(orderId).showProgress(getView()).executeDDT(new OnDDTNetEventListener() {
                @Override
                public void netRequestSuccess(YDNetEvent netEvent) {
                    orderDetail = (DdtOrderDetails) netEvent.getNetResult();
                    // The tag is decided before the view gets the detail, so the view sees both
                    // together.
                    if (orderDetail.getPayStatus() == 3 && operation == Operation.REFUND) {
                        backActivityTag = BACK_DDT_CLOSE_LIST;
                    }
                    if (getView() != null)
                        getView().setInfo(orderDetail);

                }
            });
        }
    }

    public void goPay() {
        if (orderDetail != null) {
            // Fetches the detail again instead of using the stored one, so the pay screen gets the
            // amount and remaining time as they are at this moment.
            Net.getDdt().getApi().detail(orderDetail.getOrderId()).showProgress(getView()).executeDDT(new OnDDTNetEventListener() {
                @Override
                public void netRequestSuccess(YDNetEvent netEvent) {
                    final DdtOrderDetails o = (DdtOrderDetails) netEvent.getNetResult();
                    operation = Operation.CANCEL;
                    if (o != null && getView() != null) {
                        Bundle b = new Bundle();
                        // Appending "" turns the order id into a String for the bundle.
                        b.putString("pay_orderid", o.getOrderId() + "");
                        b.putString("pay_body", "");
                        b.putString("pay_cost", o.getPayAmount());
                        b.putLong("pay_time", o.getSurplusTime() * 1000);
                        b.putBoolean("pay_first", false);
                        b.putString("pay_other", "CarDeposit");
                        getView().readyGo(DdtPayActivityActivity.class, b);
                    }
                }
            });
        }
    }

    public void cancelOrder() {
        if (orderDetail != null && !orderDetail.equals("")) {
            Net.getDdt().getApi().cancel(orderDetail.getOrderId() + "").showProgress(getView()).executeDDT(new OnDDTNetEventListener() {
                @Override
                public void netRequestSuccess(YDNetEvent netEvent) {
                    operation = Operation.CANCEL;
                    // Closes the detail screen once the server accepts the cancel.
                    if (getView() != null) getView().finish();
                }
            });
        }

    }

    public void refundOrder(final String orderId) {
        if (orderId != null && !orderId.equals("")) {
            // The refund call takes a list of ids; a single-element list refunds just this order.
            List<String> list = new ArrayList<String>();
            list.add(orderId);
            Net.getDdt().getApi().refund(list).showProgress(getView()).executeDDT(new OnDDTNetEventListener() {
                @Override
                public void netRequestSuccess(YDNetEvent netEvent) {
                    operation = Operation.REFUND;
                    // operation is set before onResume is called, so any detail load that starts
                    // from there already sees REFUND.
                    if (getView() != null) getView().onResume();
                }
            });
        }
    }

    public void refundBefore(final String orderId) {
        if (orderId != null && !orderId.equals("")) {
            List<String> list = new ArrayList<String>();
            list.add(orderId);
            Net.getDdt().getApi().refundBefore(list).showProgress(getView()).executeDDT(new OnDDTNetEventListener() {
                @Override
                public void netRequestSuccess(YDNetEvent netEvent) {
                    // getString and the dialog both need the view, so nothing is shown once the
                    // view is gone.
                    if (getView() == null) return;
                    DdtRefundTicketBean refundTicketBean = (DdtRefundTicketBean) netEvent.getNetResult();
                    String content = "";
                    // A zero rate gets a fixed no-fee prompt; otherwise the format string gets the
                    // total, the rate as a truncated whole percent and the fee, so a rate of 0.055
                    // becomes "5".
                    if (refundTicketBean.getRate() == 0f) {
                        content = "此次退票不收取退票手续费，您确定要退票吗？";
                    } else {
                        content = String.format(getView().getString(R.string.refund_content), refundTicketBean.getTotal(), (int) (refundTicketBean.getRate() * 100) + "", refundTicketBean.getRefundFee());
                    }
                    DialogUtils.showDoubleButtonDialog(getView(), "提示", content,
                            "我再想想", "我要退票",
                            R.color.c5, R.color.c15_2, true, new CommonDialog.OnDialogDoubleButtonCallback() {
                                @Override
                                public void leftClick() {

                                }

                                @Override
                                public void rightClick() {
                                    // Only the right button starts the refund; the left button's
                                    // handler does nothing.
                                    refundOrder(orderId);
                                }
                            });
                }
            });
        }
    }

    /**
     * Last action taken on the order; getOrderDetail acts only on REFUND.
     */
    enum Operation {
        NULL, REFUND, PAY, CANCEL
    }
}
