/*
 * Backs the order detail screen. It holds one order's id, its loaded details and a back-navigation
 * tag, and turns user actions into network calls whose success callbacks update that state and
 * drive the bound activity. getOrderDetail needs setOrderId to have been called first, and paying
 * or cancelling needs details that are already loaded. The operation field records the last
 * successful action, so a later detail reload can change the back tag after a refund. Every
 * callback checks getView for null before touching the activity.
 */
package com.obtavex.user.ddt.viewmodel;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.obtavex.user.R;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.DialogUtils;
import com.obtavex.user.base.widget.CommonDialog;
import com.obtavex.user.ddt.activity.DdtPayActivityActivity;
import com.obtavex.user.ddt.activity.OrderDetailActivity;
import com.obtavex.user.ddt.bean.DdtOrderDetails;
import com.obtavex.user.ddt.bean.DdtRefundTicketBean;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnDDTNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailVM extends AbstractViewModel<OrderDetailActivity> {

	/**
	 * Values the back tag can hold; only BACK_DDT_CLOSE_LIST is ever assigned inside this class.
	 */
	public static final String BACK_DDT_ACTIVITY_TAG = "back_ddt_activity_tag";
	public static final String BACK_DDT_CLOSE_LIST = "back_ddt_close_list";
	private String orderId;
	private DdtOrderDetails orderDetails;
	/**
	 * Starts empty and is changed only by setBackActivityTag or by a detail reload that follows a
	 * successful refund.
	 */
	private String backActivityTag = "";

	/**
	 * Last action that succeeded; getOrderDetail reads it to decide whether to switch the back
	 * tag.
	 */
	private Operation operation = Operation.NULL;

	@Override
	public void onBindView(@NonNull OrderDetailActivity activity) {
		super.onBindView(activity);
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public DdtOrderDetails getOrderDetails() {
		return orderDetails;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getBackActivityTag() {
		return backActivityTag;
	}

	public void setBackActivityTag(String tag) {
		this.backActivityTag = tag;
	}

	/**
	 * Does nothing when the id is null or empty; on success it replaces orderDetails and pushes
	 * them to the view.
	 */
	public void getOrderDetail() {
		if (orderId != null && !orderId.equals("")) {
			Net.getNew().getApi().detail(orderId).showProgress(getView())
					.executeDDT(new OnDDTNetEventListener() {

						@Override
						public void netRequestSuccess(YDNetEvent event) {
							orderDetails = (DdtOrderDetails) event.getNetResult();
							// The back tag switches to BACK_DDT_CLOSE_LIST only when both hold:
							// the reloaded order has pay status 3 and the last recorded operation
							// was a refund. Otherwise the tag keeps its current value.
							if (orderDetails.getPayStatus() == 3 && operation == Operation.REFUND) {
								backActivityTag = BACK_DDT_CLOSE_LIST;
							}
							if (getView() != null) {
								getView().setInfo(orderDetails);
							}
						}
					});
		}
	}

	/**
	 * Fetches the details again by id instead of reusing orderDetails, so the pay screen gets the
	 * server's current amount and remaining time.
	 */
	public void goPay() {
		if (orderDetails != null) {
			Net.getNew().getApi().detail(orderDetails.getOrderId()).showProgress(getView())
					.executeDDT(new OnDDTNetEventListener() {

						@Override
						public void netRequestSuccess(YDNetEvent event) {
							DdtOrderDetails payDetail = (DdtOrderDetails) event.getNetResult();
							operation = Operation.CANCEL;
							if (payDetail != null && getView() != null) {
								Bundle bundle = new Bundle();
								bundle.putString("pay_orderid", "" + payDetail.getOrderId());
								bundle.putString("pay_body", "");
								bundle.putString("pay_cost", payDetail.getPayAmount());
								// The remaining time is multiplied by 1000 before it is stored, so
								// 90 becomes 90000.
								bundle.putLong("pay_time", payDetail.getSurplusTime() * 1000);
								bundle.putBoolean("pay_first", false);
								bundle.putString("pay_other", "CarDeposit");
								getView().readyGo(DdtPayActivityActivity.class, bundle);
							}
						}
					});
		}
	}

	/**
	 * Needs loaded details; on success it records CANCEL and closes the activity.
	 */
	public void cancelOrder() {
		if (orderDetails != null && !orderDetails.equals("")) {
			Net.getNew().getApi().cancel("" + orderDetails.getOrderId()).showProgress(getView())
					.executeDDT(new OnDDTNetEventListener() {

						@Override
						public void netRequestSuccess(YDNetEvent event) {
							operation = Operation.CANCEL;
							if (getView() != null) {
								getView().finish();
							}
						}
					});
		}
	}

	/**
	 * The refund API takes a list, so the single id is wrapped in a one-element list. On success
	 * it records REFUND and runs the activity's onResume again.
	 */
	public void refundOrder(String orderId) {
		if (orderId != null && !orderId.equals("")) {
			List<String> orderIds = new ArrayList<String>();
			orderIds.add(orderId);
			Net.getNew().getApi().refund(orderIds).showProgress(getView())
					.executeDDT(new OnDDTNetEventListener() {

						@Override
						public void netRequestSuccess(YDNetEvent event) {
							operation = Operation.REFUND;
							if (getView() != null) {
								getView().onResume();
							}
						}
					});
		}
	}

	/**
	 * Asks the server for a refund quote first, then shows a confirmation dialog. Only the right
	 * button calls refundOrder with the same id; the left button only dismisses.
	 */
	public void refundBefore(final String orderId) {
		if (orderId != null && !orderId.equals("")) {
			List<String> orderIds = new ArrayList<String>();
			orderIds.add(orderId);
			Net.getNew().getApi().refundBefore(orderIds).showProgress(getView())
					.executeDDT(new OnDDTNetEventListener() {

						@Override
						public void netRequestSuccess(YDNetEvent event) {
							if (getView() != null) {
								DdtRefundTicketBean refundTicket = (DdtRefundTicketBean) event.getNetResult();
								String content;
								// A rate of exactly 0 shows a fixed message instead of the
								// formatted fee text.
								if (refundTicket.getRate() == 0) {
									content = "此次退票不收取退票手续费，您确定要退票吗？";
								} else {
									// The rate is scaled by 100 and truncated to an int, so 0.05
									// gives "5". It fills refund_content along with the total and
									// the fee.
									content = String.format(getView().getString(R.string.refund_content), refundTicket.getTotal(),
											"" + (int) (refundTicket.getRate() * 100), refundTicket.getRefundFee());
								}
								DialogUtils.showDoubleButtonDialog(DialogUtils.RIGHT, getView(), "提示",
										content, "我再想想", "我要退票", R.color.c5, R.color.c15_2, true, new CommonDialog.OnDialogDoubleButtonCallback() {
									@Override public void leftClick() {
									}

									@Override public void rightClick() {
										refundOrder(orderId);
									}
								});
							}
						}
					});
		}
	}

	/**
	 * Actions this view model records; PAY is never assigned here.
	 */
	enum Operation {
		NULL, REFUND, PAY, CANCEL
	}

}
