package com.obtavex.user.base.utils.interfac;

/**
 * Implemented by fragments that handle the back key themselves.
 */
public interface FragmentBackHandler {
    /**
     * 点击返回键回调
     *
     * @return 若Fragment消费了返回事件，请返回true, 否则，请返回false
     */
    boolean onBackPressed();
}
