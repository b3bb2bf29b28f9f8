package com.obtavex.yundiuser.viewmodel.zhuanche;

import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.view.activity.zhuanche.InvoiceDetailActivityActivity;

/**
 * 发票详情
 */

public class InvoiceDetailActivityVM extends AbstractViewModel<InvoiceDetailActivityActivity> {
}
