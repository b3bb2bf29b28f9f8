/*
 * Pages through the user's journey orders and accumulates them in orderList, which the activity
 * renders through setList. Paging is keyed by lastReceiptOrderId. A refresh resets it to "0" and
 * clears the list once the new page arrives, and each non-empty page advances it to the receipt
 * order id of that page's last item.
 */
package com.obtavex.user.pcenter.viewmodel;

import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.pcenter.activity.InvoiceJourneyActivity;
import com.obtavex.user.pcenter.bean.InvoiceJourney;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

import java.util.ArrayList;
import java.util.List;

public class InvoiceJourneyVM extends AbstractViewModel<InvoiceJourneyActivity> {

  private String lastReceiptOrderId;
  public List<InvoiceJourney> orderList = new ArrayList<>();
  private String defaultCursor = "0";

  /**
   * cursor is forwarded unchanged to the API, and only lastReceiptOrderId is tracked here.
   * Example: after a page whose last item has receipt order id 57, the next non-refresh call sends
   * "57".
   */
  public void getJourneyList(final boolean refresh, int cursor) {
    if (refresh) {
      lastReceiptOrderId = "0";
    }
    String userId = DataCache.getInstance().getUser().getUserId();
    Net.getNew().getApi()
        .getReceiptOrderList(userId, cursor, lastReceiptOrderId)
        .showProgress(getView())
        .execute(new OnYDNetEventListener() {
          @Override
          public void netRequestSuccess(YDNetEvent event) {
            List<InvoiceJourney> invoiceOrders = (List<InvoiceJourney>) event.getNetResult();
            if (refresh) {
              orderList.clear();
            } else if (invoiceOrders.size() == 0 && getView() != null) {
              getView().endLoadingMore();
            }
            for (InvoiceJourney invoiceOrder : invoiceOrders) {
              orderList.add(invoiceOrder);
            }
            if (invoiceOrders.size() != 0) {
              lastReceiptOrderId = invoiceOrders.get(invoiceOrders.size() - 1).getReceiptOrderId() + "";
            }
            if (getView() != null) {
              getView().setList(orderList, refresh);
            }
          }

          @Override
          public boolean netRequestFail(YDNetEvent event) {
            if (getView() != null) {
              getView().dissmissLoadingView();
              getView().getJourneyListFail(event.repMsg);
            }
            return true;
          }
        });
  }
}
