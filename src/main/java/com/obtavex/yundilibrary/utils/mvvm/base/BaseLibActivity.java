/*
 * Base activity that ties a layout, view binding, an optional view model and a StatusViewHelper to
 * the Android lifecycle. The activity is added to ActivityManager in onCreate and removed in
 * onDestroy, and onStop and onDestroy are forwarded to the view model. Loading, empty, error and
 * data states go through StatusViewHelper, with getStatusTargetView naming the view they replace.
 * Permission results go to PermissionsManager. Socket messages are handled by an EventBus
 * subscriber method that subclasses override.
 */
package com.obtavex.yundilibrary.utils.mvvm.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.event.YDSocketEventMsg;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundilibrary.utils.runtimepermission.PermissionsManager;

import butterknife.ButterKnife;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 页面基类。onCreate 依次：入页面栈、setContentView(tellMeLayout())、ButterKnife.bind、
 * 按 getViewModelClass() 创建 view model、getBundleExtras(intent 的 extras，有时才调)、initView、view model 的 onBindView(this)。
 * 子类提供 tellMeLayout()、getViewModelClass()（可为 null）、getStatusTargetView()（空数据/错误视图替换的位置，可为 null）。
 *
 * @param <T>  页面自己（实现 IView）
 * @param <RM> 页面的 view model
 */
public abstract class BaseLibActivity<T extends IView, RM extends AbstractViewModel<T>> extends AppCompatActivity implements IView {

    /**
     * All three refer to this activity and are set at the start of onCreate.
     */
    protected Context context;
    protected Context mContext;
    protected Activity activity;

    /**
     * Null when getViewModelClass returns null; every use checks for that.
     */
    private RM viewModel;
    /**
     * Created in onCreate before anything else, so the state methods assume it is non-null and
     * must not be called earlier.
     */
    private StatusViewHelper statusViewHelper;

    /**
     * 布局 id
     */
    protected abstract int tellMeLayout();

    /**
     * view model 的类，没有时返回 null
     */
    public abstract Class<RM> getViewModelClass();

    /**
     * 空数据/错误视图要替换的视图
     */
    protected abstract View getStatusTargetView();

    /**
     * 初始化视图，在 view model 绑定页面之前调用
     */
    protected void initView(Bundle savedInstanceState) {
    }

    /**
     * 取 intent 带来的参数（有参数时才调用）
     */
    protected void getBundleExtras(@NonNull Bundle extras) {
    }

    /**
     * 错误视图被点击（重试）
     */
    protected void onRetryListener() {
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        mContext = this;
        activity = this;
        statusViewHelper = new StatusViewHelper(this);
        ActivityManager.getAppManager().addActivity(this);

        // A layout id of 0 skips setContentView for subclasses that set content another way;
        // ButterKnife.bind still runs.
        if (tellMeLayout() != 0) {
            setContentView(tellMeLayout());
        }
        ButterKnife.bind(this);

        Class<RM> viewModelClass = getViewModelClass();
        if (viewModelClass != null) {
            // newInstance needs an accessible no-argument constructor. Any failure is rethrown, so
            // the activity fails to start rather than running without its view model.
            try {
                viewModel = viewModelClass.newInstance();
            } catch (Exception e) {
                throw new RuntimeException("cannot create view model " + viewModelClass.getName(), e);
            }
        }
        // Extras are read after the view model exists, so getBundleExtras can already pass
        // arguments to it through getViewModel.
        Bundle extras = getIntent() != null ? getIntent().getExtras() : null;
        if (extras != null) {
            getBundleExtras(extras);
        }
        initView(savedInstanceState);
        if (viewModel != null) {
            // Binding comes last, after initView, so the view model can use views the subclass has
            // prepared. The cast assumes each subclass is its own T.
            viewModel.onBindView((T) this);
        }
    }

    public RM getViewModel() {
        return viewModel;
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (viewModel != null) {
            viewModel.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        // The view model is released first, then the loading view is dismissed and ButterKnife
        // unbound, and super.onDestroy runs last.
        if (viewModel != null) {
            viewModel.onDestroy();
        }
        statusViewHelper.dismissLoading();
        ButterKnife.unbind(this);
        ActivityManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every permission result is forwarded so PermissionsManager sees it.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    // ---------------- 页面跳转 ----------------

    public void readyGo(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    public void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * finish comes after startActivity, so the next page is launched before this one closes.
     */
    public void readyGoThenKill(Class<?> clazz) {
        readyGo(clazz);
        finish();
    }

    public void readyGoThenKill(Class<?> clazz, Bundle bundle) {
        readyGo(clazz, bundle);
        finish();
    }

    public void readyGoForResult(Class<?> clazz, int requestCode) {
        startActivityForResult(new Intent(this, clazz), requestCode);
    }

    public void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    // ---------------- 页面状态 ----------------

    @Override
    public void showLoadingView(String msg) {
        statusViewHelper.showLoading(msg);
    }

    @Override
    public void dissmissLoadingView() {
        statusViewHelper.dismissLoading();
    }

    public void showEmptyView() {
        showEmptyView(null);
    }

    public void showEmptyView(String msg) {
        statusViewHelper.showEmpty(getStatusTargetView(), msg);
    }

    public void showErrorView() {
        // A retry click first restores the data view and then calls onRetryListener, so a reload
        // that fails again can show the error view anew.
        statusViewHelper.showError(getStatusTargetView(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDataView();
                onRetryListener();
            }
        });
    }

    public void showDataView() {
        statusViewHelper.showData(getStatusTargetView());
    }

    /**
     * 显示内容视图 view（换掉它位置上的空数据/错误视图）
     */
    public void setDataView(View view) {
        // Unlike showDataView, this acts on the given view rather than on getStatusTargetView.
        statusViewHelper.showData(view);
    }

    public void setEmptyViewIco(int resId) {
        statusViewHelper.setEmptyViewIco(resId);
    }

    public void setEmptyViewBtn(String text, View.OnClickListener listener) {
        statusViewHelper.setEmptyViewBtn(text, listener);
    }

    /**
     * socket 消息（子线程），登记到事件总线的页面收到；子类覆盖处理
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onYDSocketMsgReceivedAsync(YDSocketEventMsg msg) {
    }

    /**
     * token 失效，子类处理（如去登录）
     */
    @Override
    public void tokenVerifyFailed() {
    }
}
