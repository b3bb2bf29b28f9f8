/*
 * Callbacks for a paged Invoice list: set a page with a refresh flag, end loading with a hasMore
 * flag, or end load-more.
 */
package com.obtavex.user.pcenter.viewmodel.view;

import com.obtavex.user.pcenter.bean.Invoice;
import com.obtavex.yundilibrary.utils.mvvm.IView;

import java.util.List;

public interface IInvoiceListView extends IView {
    void setList(List<Invoice> invoices, boolean isRefresh);
    void endLoading(boolean hasMore);
    void endLoadingMore();
}
