package com.obtavex.yundiuser.viewmodel.zhuanche;

import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.view.activity.zhuanche.InvoiceJourneyActivityActivity;

/**
 * 发票行程列表
 */

public class InvoiceJourneyActivityVM extends AbstractViewModel<InvoiceJourneyActivityActivity> {
}
