/*
 * Submits an invoice request built from an InvoiceOrderAddInfo together with the cached user's id
 * and name. The view's button is disabled before the call and enabled again in both callbacks, so
 * a second tap cannot send a duplicate request while the first is pending. Only success also tells
 * the view that the receipt was added. Both callbacks skip the view if it has been detached by the
 * time the response arrives.
 */
package com.obtavex.user.pcenter.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.pcenter.bean.InvoiceOrderAddInfo;
import com.obtavex.user.pcenter.viewmodel.view.IInvoiceCompleteInfoView;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

public class InvoiceCompleteInfoVM extends AbstractViewModel<IInvoiceCompleteInfoView> {

    @Override
    public void onBindView(@NonNull IInvoiceCompleteInfoView iInvoiceCompleteInfoView) {
        super.onBindView(iInvoiceCompleteInfoView);
    }

    /**
     * The id and name are read from the DataCache user at call time, so a user must already be
     * cached. Title, amount, consignee, address parts, phone, direction and order all come from
     * the same InvoiceOrderAddInfo object.
     */
    public void addReceipt(final InvoiceOrderAddInfo invoiceOrderAddInfo) {
        String userName = DataCache.getInstance().getUser().getUserName();
        String userId = DataCache.getInstance().getUser().getUserId();
        getView().updateBtn(false);
        Net.getNew().getApi().addReceipt(userId,
                userName, invoiceOrderAddInfo.getCompanyTtitle(),
                invoiceOrderAddInfo.getOrderAmount(), invoiceOrderAddInfo.getConsignee(),
                invoiceOrderAddInfo.getCityName(), invoiceOrderAddInfo.getDistrictName(),
                invoiceOrderAddInfo.getProvinceName(), invoiceOrderAddInfo.getTelNo(),
                invoiceOrderAddInfo.getDirection(), invoiceOrderAddInfo.getOrder())
                .showProgress(getView())
                .execute(new OnYDNetEventListener() {
                    @Override
                    public void netRequestSuccess(YDNetEvent event) {
                        if(getView()!=null){
                            getView().updateBtn(true);
                            getView().addReceiptSuccess();
                        }
                    }

                    @Override
                    public boolean netRequestFail(YDNetEvent event) {
                        if(getView()!=null){
                            getView().updateBtn(true);
                        }
                        return false;
                    }
                });
    }
}
