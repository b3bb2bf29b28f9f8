/*
 * Loads the details of one invoice by its id for the cached user and hands the result to the
 * detail view. Both callbacks first dismiss the view's loading indicator. They then report either
 * the parsed InvoiceDetail or a failure, and they skip the view entirely if it has been detached
 * when the response arrives.
 */
package com.obtavex.user.pcenter.viewmodel;

import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.pcenter.bean.InvoiceDetail;
import com.obtavex.user.pcenter.viewmodel.view.IInvoiceDetailView;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

public class InvoiceDetailVM extends AbstractViewModel<IInvoiceDetailView> {

    public void getInvoiceDetail(int receiceId) {
        String userId = DataCache.getInstance().getUser().getUserId();
        Net.getNew().getApi().queryReceiptById(userId, receiceId)
                .showProgress(getView())
                .execute(new OnYDNetEventListener() {
                    @Override
                    public void netRequestSuccess(YDNetEvent event) {
                        // The result is cast to InvoiceDetail before the view check, so a detached
                        // view only drops an already-parsed value.
                        InvoiceDetail invoiceDetail = (InvoiceDetail) event.getNetResult();
                        if (getView() != null) {
                            getView().dissmissLoadingView();
                            getView().getInvoiceDetailFinish(invoiceDetail);
                        }
                    }

                    @Override
                    public boolean netRequestFail(YDNetEvent event) {
                        if (getView() != null) {
                            getView().dissmissLoadingView();
                            getView().getInvoiceDetailFailure();
                        }
                        return true;
                    }
                });
    }
}
