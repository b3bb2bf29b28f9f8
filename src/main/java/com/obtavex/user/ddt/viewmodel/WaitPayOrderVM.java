/*
 * Pages through the orders fetched with pay status "2" for the waiting-payment fragment, using the
 * last order id as a cursor. A refresh resets the cursor to "0" and replaces the list. A load-more
 * call appends results, or ends loading when the page comes back empty. Cancelling an order
 * triggers a refresh, and paying fetches fresh details before handing off to the fragment.
 */
package com.obtavex.user.ddt.viewmodel;

import com.obtavex.user.base.request.Net;
import com.obtavex.user.ddt.bean.DdtOrderDetails;
import com.obtavex.user.ddt.bean.DdtOrderListBean;
import com.obtavex.user.ddt.fragment.WaitPayOrderFragment;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnDDTNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

import java.util.ArrayList;
import java.util.List;

public class WaitPayOrderVM extends AbstractViewModel<WaitPayOrderFragment> {

	private List<DdtOrderListBean> orderBeans;
	/**
	 * The paging cursor sent with each list request; "0" means the first page.
	 */
	private String lastOrderId;

	public WaitPayOrderVM() {
		super();
		orderBeans = new ArrayList<>();
		lastOrderId = "0";
	}

	public DdtOrderListBean getOrderBean(int position) {
		if (position >= 0 && position < orderBeans.size()) {
			return orderBeans.get(position);
		}
		return null;
	}

	/**
	 * With refresh false, the current cursor is sent and results are appended.
	 */
	public void getOrderList(final boolean refresh) {
		if (refresh) {
			lastOrderId = "0";
		}
		String payStatus = "2";
		Net.getNew().getApi().list(payStatus, lastOrderId)
				.showProgress(getView()).executeDDT(new OnDDTNetEventListener() {

			@Override
			public void netRequestSuccess(YDNetEvent event) {
				List<DdtOrderListBean> list = (List<DdtOrderListBean>) event.getNetResult();
				// On refresh the list is cleared even when the new page is empty, and the view is
				// still updated. An empty page on load-more only ends the loading.
				if (refresh) {
					orderBeans.clear();
				} else if (list.size() == 0) {
					// no more pages to load
					if (getView() != null) {
						getView().endLoadingMore();
					}
					return;
				}
				for (DdtOrderListBean bean : list) {
					orderBeans.add(bean);
				}
				// The cursor becomes the id of the last item on this page. For example, a page
				// ending in order 57 makes the next request send "57". An empty refresh leaves the
				// cursor unchanged.
				if (orderBeans.size() != 0) {
					lastOrderId = "" + list.get(list.size() - 1).getOrderId();
				}
				if (getView() != null) {
					getView().setOrderList(orderBeans, refresh);
				}
			}

			@Override
			public boolean netRequestFail(YDNetEvent event) {
				if (getView() != null) {
					getView().showErrorView();
					getView().endLoading(refresh);
				}
				return true;
			}
		});
	}

	/**
	 * Ignores a null or empty id; on success it reloads the first page.
	 */
	public void cancelOrder(String orderId) {
		if (orderId != null && !orderId.equals("")) {
			Net.getNew().getApi().cancel(orderId).showProgress(getView())
					.executeDDT(new OnDDTNetEventListener() {
				@Override
				public void netRequestSuccess(YDNetEvent event) {
					getOrderList(true);
				}
			});
		}
	}

	/**
	 * Passes the server's current amount and remaining time, not the list item's, to the
	 * fragment's pay flow.
	 */
	public void goPay(final String orderId) {
		Net.getNew().getApi().detail(orderId).showProgress(getView())
				.executeDDT(new OnDDTNetEventListener() {

			@Override
			public void netRequestSuccess(YDNetEvent event) {
				DdtOrderDetails bean = (DdtOrderDetails) event.getNetResult();
				if (bean != null && getView() != null) {
					getView().goPay(bean.getOrderId(), bean.getPayAmount(), bean.getSurplusTime());
				}
			}
		});
	}
}
