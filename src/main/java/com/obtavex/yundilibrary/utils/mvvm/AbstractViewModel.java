package com.obtavex.yundilibrary.utils.mvvm;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * view model 基类：由 BaseLibActivity / BaseLibFragment 按 getViewModelClass() 创建，
 * 页面初始化（initView）后 onBindView 绑定页面（只一次），页面 onStop 时 onStop，页面销毁时 onDestroy 解除绑定
 *
 * @param <T> 绑定的页面
 */
public abstract class AbstractViewModel<T extends IView> {

    private T view;
    /**
     * Fixed at construction from the class name and identity hash, e.g.
     * "com.x.MainViewModel@1b6d3586". Identity hashes can repeat across instances.
     */
    private final String uniqueIdentifier = getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(this));

    /**
     * 绑定页面，子类在这里开始加载数据
     */
    public void onBindView(@NonNull T view) {
        // Overrides must call super, or getView() stays null.
        this.view = view;
    }

    /**
     * 绑定的页面，页面销毁后为 null
     */
    @Nullable
    public T getView() {
        return view;
    }

    /**
     * 这个 view model 实例的标识
     */
    @Nullable
    public String getUniqueIdentifier() {
        return uniqueIdentifier;
    }

    /**
     * 页面不可见（onStop）
     */
    public void onStop() {
    }

    /**
     * 页面销毁
     */
    public void onDestroy() {
        // Overrides must call super so the page is released. Results that arrive afterwards must
        // check getView() for null.
        view = null;
    }
}
