package com.obtavex.yundiuser.viewmodel.zhuanche;

import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.view.activity.zhuanche.InvoiceManagerActivityActivity;

/**
 * 发票管理
 */

public class InvoiceManagerActivityVM extends AbstractViewModel<InvoiceManagerActivityActivity> {
}
