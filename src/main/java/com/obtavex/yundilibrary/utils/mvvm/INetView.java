package com.obtavex.yundilibrary.utils.mvvm;

/**
 * 网络请求用到的页面能力：请求中的加载框、登录失效
 */
public interface INetView {

    /**
     * 显示加载框
     *
     * @param msg 提示文字，为空时只显示进度
     */
    void showLoadingView(String msg);

    /**
     * 关闭加载框
     */
    void dissmissLoadingView();

    /**
     * token 失效（需要重新登录）
     */
    void tokenVerifyFailed();
}
