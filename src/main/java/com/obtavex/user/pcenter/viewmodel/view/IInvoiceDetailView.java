/*
 * Callbacks through which a view receives a loaded InvoiceDetail or learns that loading it failed.
 */
package com.obtavex.user.pcenter.viewmodel.view;

import com.obtavex.user.pcenter.bean.InvoiceDetail;
import com.obtavex.yundilibrary.utils.mvvm.IView;

public interface IInvoiceDetailView extends IView {
    void getInvoiceDetailFinish(InvoiceDetail invoiceDetail);
    void getInvoiceDetailFailure();
}
