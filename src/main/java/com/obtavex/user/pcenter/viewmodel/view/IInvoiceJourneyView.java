/*
 * Callbacks for a paged InvoiceJourney list: deliver a page with a refresh flag, end loading with
 * a hasMore flag, end load-more, or report a failure text.
 */
package com.obtavex.user.pcenter.viewmodel.view;

import com.obtavex.user.pcenter.bean.InvoiceJourney;
import com.obtavex.yundilibrary.utils.mvvm.IView;

import java.util.List;

public interface IInvoiceJourneyView extends IView {
    void getJourneyListFinish(List<InvoiceJourney> journeys);
    void setList(List<InvoiceJourney> invoiceJourneies, boolean isRefresh);
    void endLoading(boolean hasMore);
    void endLoadingMore();
    void getJourneyListFail(String result);
}
