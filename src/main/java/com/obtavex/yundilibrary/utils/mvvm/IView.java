package com.obtavex.yundilibrary.utils.mvvm;

/**
 * 与 view model 绑定的页面
 */
public interface IView extends INetView {
}
