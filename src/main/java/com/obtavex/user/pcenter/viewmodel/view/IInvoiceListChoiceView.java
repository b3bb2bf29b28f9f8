/*
 * Callbacks for a paged list of InvoiceOrderChoice items: set a page, flagged as a refresh or not,
 * and end either loading state.
 */
package com.obtavex.user.pcenter.viewmodel.view;

import com.obtavex.user.pcenter.bean.InvoiceOrderChoice;
import com.obtavex.yundilibrary.utils.mvvm.IView;

import java.util.List;

public interface IInvoiceListChoiceView extends IView {
    void setList(boolean isRefresh, List<InvoiceOrderChoice> invoiceOrderChoices);
    void endLoading(boolean isRefresh);
    void endLoadingMore();
}
