package com.obtavex.user.base.viewmodel;

import com.obtavex.user.base.activity.HtmlActivity;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

/**
 *
 * 通用webview,用于加载一些不需要加入journaling和跳转的webUrl。比如跳转第三方等
 *
 */

public class HtmlVM extends AbstractViewModel<HtmlActivity> {

}
