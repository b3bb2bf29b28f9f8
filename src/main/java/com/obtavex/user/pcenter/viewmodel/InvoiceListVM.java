/*
 * Loads the user's invoices page by page into orderList for InvoiceListActivity, starting a
 * refresh load as soon as the activity binds. lastReceiptId acts as the paging cursor. It is reset
 * to "0" whenever refresh is true, and after each non-empty page it is set to the receipt id of
 * that page's last invoice, so the next load continues after it.
 */
package com.obtavex.user.pcenter.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.pcenter.activity.InvoiceListActivity;
import com.obtavex.user.pcenter.bean.Invoice;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

import java.util.ArrayList;
import java.util.List;

public class InvoiceListVM extends AbstractViewModel<InvoiceListActivity> {

    public List<Invoice> orderList = new ArrayList<>();
    private String lastReceiptId = "0";

    @Override
    public void onBindView(@NonNull InvoiceListActivity getMyInvoiceListView) {
        super.onBindView(getMyInvoiceListView);
        getOrderList(true);
    }

    public void getOrderList(final boolean refresh) {
        if (refresh) {
            lastReceiptId = "0";
        }
        String userId = DataCache.getInstance().getUser().getUserId();
        Net.getNew().getApi().getReceiptListByUserId(userId, lastReceiptId)
                .showProgress(getView())
                .execute(new OnYDNetEventListener() {
                    @Override
                    public void netRequestSuccess(YDNetEvent event) {
                        List<Invoice> invoices = (List<Invoice>) event.getNetResult();
                        // Old entries are dropped only after the new page has arrived, so a failed
                        // refresh leaves orderList unchanged.
                        if (refresh) {
                            orderList.clear();
                        } else if (invoices.size() == 0 && getView()!=null) {
                            getView().endLoadingMore();
                        }
                        for (Invoice invoice : invoices) {
                            orderList.add(invoice);
                        }
                        if (invoices.size() != 0) {
                            // Example: a page ending with receipt id 42 stores "42" (string
                            // concatenation turns the int into text), and the next load-more call
                            // sends that value. An empty page keeps the previous cursor.
                            lastReceiptId = invoices.get(invoices.size() - 1).getReceiptId() + "";
                        }
                        if(getView() != null) {
                            getView().setList(orderList,refresh);
                        }
                    }

                    @Override
                    public boolean netRequestFail(YDNetEvent event) {
                        // On failure the view shows its error state, and endLoading is told
                        // whether this request was a refresh or a load-more.
                        if(getView() != null) {
                            getView().showErrorView();
                            getView().endLoading(refresh);
                        }
                        return true;
                    }
                });
    }
}
