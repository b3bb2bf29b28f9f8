package com.obtavex.yundiuser.viewmodel.zhuanche;

import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.view.activity.zhuanche.InvoiceCompleteInfoActivityActivity;

/**
 * 发票-完善信息
 */

public class InvoiceCompleteInfoActivityVM extends AbstractViewModel<InvoiceCompleteInfoActivityActivity> {
}
