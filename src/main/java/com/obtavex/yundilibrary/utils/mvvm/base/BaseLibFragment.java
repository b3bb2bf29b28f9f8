/*
 * Base fragment that ties layout inflation, view binding, an optional view model and a
 * StatusViewHelper to the fragment lifecycle. It also turns setUserVisibleHint, onResume and
 * onPause into first-visible, visible and invisible callbacks. Three flags drive this: isPrepared
 * is set in onActivityCreated, isFirstVisible is cleared when onFirstUserVisible fires, and
 * isFirstResume silences the first onResume. The helper exists only from onAttach on, so each
 * state method checks it for null first.
 */
package com.obtavex.yundilibrary.utils.mvvm.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundilibrary.utils.mvvm.IView;

import butterknife.ButterKnife;

/**
 * Fragment 基类。onCreate 按 getViewModelClass() 创建 view model；
 * onCreateView 加载 tellMeLayout() 并 ButterKnife.bind；onViewCreated 调 initView 后 view model 的 onBindView(this)。
 * 可见性回调：第一次对用户可见 onFirstUserVisible，之后 onUserVisible / onUserInvisible（ViewPager 里按 setUserVisibleHint，否则按 onResume/onPause）。
 *
 * @param <T> fragment 自己（实现 IView）
 * @param <R> fragment 的 view model
 */
public abstract class BaseLibFragment<T extends IView, R extends AbstractViewModel<T>> extends Fragment implements IView {

    protected Context context;
    protected Context mContext;
    protected Activity activity;

    private R viewModel;
    private StatusViewHelper statusViewHelper;

    /**
     * Lets the first onResume pass silently; the first appearance is reported by
     * onFirstUserVisible instead.
     */
    private boolean isFirstResume = true;
    /**
     * True until onFirstUserVisible has fired; while it is true, onUserVisible and onUserInvisible
     * are never called.
     */
    private boolean isFirstVisible = true;
    /**
     * Set in onActivityCreated, so a visible hint that arrives earlier cannot run
     * onFirstUserVisible before onViewCreated and initView.
     */
    private boolean isPrepared;

    protected abstract int tellMeLayout();

    /**
     * view model 的类，没有时返回 null
     */
    public abstract Class<R> getViewModelClass();

    /**
     * 空数据/错误视图要替换的视图
     */
    protected abstract View getStatusTargetView();

    protected void initView(Bundle savedInstanceState) {
    }

    protected void onFirstUserVisible() {
    }

    protected void onUserVisible() {
    }

    protected void onUserInvisible() {
    }

    /**
     * 错误视图被点击（重试）
     */
    protected void onRetryListener() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.mContext = context;
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
        // Built from the attached context, so before onAttach the helper is null.
        statusViewHelper = new StatusViewHelper(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Class<R> viewModelClass = getViewModelClass();
        if (viewModelClass != null) {
            try {
                // Needs an accessible no-argument constructor; a failure is rethrown and the
                // fragment cannot be created.
                viewModel = viewModelClass.newInstance();
            } catch (Exception e) {
                throw new RuntimeException("cannot create view model " + viewModelClass.getName(), e);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With layout 0 the fragment falls back to Fragment's own onCreateView and skips
        // ButterKnife. If that returns no view, onViewCreated is not called, so neither initView
        // nor onBindView runs.
        if (tellMeLayout() != 0) {
            View view = inflater.inflate(tellMeLayout(), container, false);
            ButterKnife.bind(this, view);
            return view;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(savedInstanceState);
        if (viewModel != null) {
            // Bound after initView. onViewCreated runs again each time the view is recreated, so
            // one view model can receive onBindView more than once; the cast assumes the subclass
            // is its own T.
            viewModel.onBindView((T) this);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only here does the fragment count as prepared; a visible hint already set by then fires
        // onFirstUserVisible through initPrepare.
        initPrepare();
    }

    private void initPrepare() {
        isPrepared = true;
        // 不在 ViewPager 里时收不到 setUserVisibleHint，可见标记默认为 true，加进来就算可见
        if (getUserVisibleHint()) {
            firstUserVisible();
        }
    }

    private void firstUserVisible() {
        // Guard so onFirstUserVisible runs at most once per instance, whether reached from
        // initPrepare or from setUserVisibleHint.
        if (isFirstVisible) {
            isFirstVisible = false;
            onFirstUserVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // ViewPager trace: a true hint before onActivityCreated does nothing, and initPrepare
        // fires onFirstUserVisible later. A false hint before the first appearance is ignored.
        // After that, hints alternate between onUserVisible and onUserInvisible.
        if (isVisibleToUser) {
            if (isFirstVisible) {
                if (isPrepared) {
                    firstUserVisible();
                }
            } else {
                onUserVisible();
            }
        } else if (!isFirstVisible) {
            onUserInvisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume is skipped because onFirstUserVisible from onActivityCreated already
        // covers the first appearance.
        if (isFirstResume) {
            isFirstResume = false;
            return;
        }
        // Only a fragment whose hint is true reports on resume, so a hidden ViewPager page stays
        // silent.
        if (getUserVisibleHint() && !isFirstVisible) {
            onUserVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors onResume, so each onUserVisible from a resume is paired with an onUserInvisible
        // on pause.
        if (getUserVisibleHint() && !isFirstVisible) {
            onUserInvisible();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (viewModel != null) {
            viewModel.onStop();
        }
    }

    @Override
    public void onDestroyView() {
        // Dismisses the loading view together with the view hierarchy, since the fragment and its
        // view model may outlive the view.
        super.onDestroyView();
        if (statusViewHelper != null) {
            statusViewHelper.dismissLoading();
        }
    }

    @Override
    public void onDestroy() {
        // The view model is unbound only here, so it stays bound while the view is destroyed and
        // recreated.
        if (viewModel != null) {
            viewModel.onDestroy();
        }
        super.onDestroy();
    }

    public R getViewModel() {
        return viewModel;
    }

    // ---------------- 页面跳转 ----------------

    public void readyGo(Class<?> clazz) {
        // getActivity() is null once the fragment is detached, so these methods must be called
        // while it is attached.
        startActivity(new Intent(getActivity(), clazz));
    }

    public void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void readyGoForResult(Class<?> clazz, int requestCode) {
        startActivityForResult(new Intent(getActivity(), clazz), requestCode);
    }

    public void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    // ---------------- 页面状态 ----------------

    @Override
    public void showLoadingView(String msg) {
        if (statusViewHelper != null) {
            statusViewHelper.showLoading(msg);
        }
    }

    @Override
    public void dissmissLoadingView() {
        if (statusViewHelper != null) {
            statusViewHelper.dismissLoading();
        }
    }

    public void showEmptyView() {
        showEmptyView(null);
    }

    public void showEmptyView(String msg) {
        if (statusViewHelper != null) {
            statusViewHelper.showEmpty(getStatusTargetView(), msg);
        }
    }

    public void showErrorView() {
        if (statusViewHelper != null) {
            // A retry click restores the data view before calling onRetryListener, as in the
            // activity.
            statusViewHelper.showError(getStatusTargetView(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDataView();
                    onRetryListener();
                }
            });
        }
    }

    public void showDataView() {
        if (statusViewHelper != null) {
            statusViewHelper.showData(getStatusTargetView());
        }
    }

    /**
     * 显示内容视图 view（换掉它位置上的空数据/错误视图）
     */
    public void setDataView(View view) {
        if (statusViewHelper != null) {
            statusViewHelper.showData(view);
        }
    }

    public void setEmptyViewIco(int resId) {
        if (statusViewHelper != null) {
            statusViewHelper.setEmptyViewIco(resId);
        }
    }

    public void setEmptyViewBtn(String text, View.OnClickListener listener) {
        if (statusViewHelper != null) {
            statusViewHelper.setEmptyViewBtn(text, listener);
        }
    }

    @Override
    public void tokenVerifyFailed() {
    }
}
