/*
 * Callbacks that tell a view whether adding a receipt succeeded or failed, and update a button
 * from a boolean.
 */
package com.obtavex.user.pcenter.viewmodel.view;

import com.obtavex.yundilibrary.utils.mvvm.IView;

public interface IInvoiceCompleteInfoView extends IView {
    void addReceiptSuccess();
    void updateBtn(boolean update);
    void addReceiptFailure();
}
