/*
 * Splash screen that tints the status bar, starts AutoUpdateService and, once gotoNext is called,
 * waits 1.5 seconds before routing onward. The delayed message on handler2 either calls
 * GLoadingVM's getPermission on Android 6.0 and later or goes straight to jumpActivity.
 * jumpActivity reads shared DataCache state. A first-open flag sends one launch to GuideActivity,
 * and per-marketId counters decide whether GHuoDongActivity opens instead of MainActivity. Each
 * route starts the next screen and then calls the app manager's finishActivity.
 */
package com.obtavex.user.base.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.bean.HuodongListBean;
import com.obtavex.user.base.service.AutoUpdateService;
import com.obtavex.user.base.utils.DensityUtil;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.viewmodel.GLoadingVM;
import com.obtavex.user.base.widget.SystemBarTintManager;
import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.mvvm.IView;

public class GLoadingActivity extends BaseActivity<GLoadingActivity, GLoadingVM> implements IView {

    @Bind(R.id.loadingIv)
    ImageView loadingIv;

    /**
     * Built while the activity is constructed, so it handles messages on that thread's looper. The
     * message contents are ignored, and any message triggers the next step.
     */
    private Handler handler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // On API 23 and later the view model's getPermission runs instead of routing directly
            // here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getViewModel().getPermission();
            } else {
                jumpActivity();
            }
        }
    };

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_g_loading;
    }

    @Override
    public Class<GLoadingVM> getViewModelClass() {
        return GLoadingVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        applyStatusBarTint();
        AutoUpdateService.startService(activity);
    }

    public void gotoNext() {
        // Sends an empty message with a 1500 ms delay, which onDestroy removes if the screen
        // closes first. Must not be called after onDestroy, which sets handler2 to null.
        handler2.sendEmptyMessageDelayed(0, 1500);
    }

    /**
     * 设置透明的状态栏着色
     */
    private void applyStatusBarTint() {
        // 4.4及以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        SystemBarTintManager tintManager = new SystemBarTintManager(activity);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.transparent);
    }

    /**
     * 沉浸式状态栏
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            // OR sets only the translucent-status bit and AND with its complement clears only that
            // bit, so other window flags keep their values.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        // setAttributes is what makes the window apply the changed flags.
        win.setAttributes(winParams);
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    public void jumpActivity() {
        // When the flag reads false it is set to true before GuideActivity opens, so only that
        // launch goes to the guide and later launches take the else branch.
        if (!DataCache.getInstance().isFirstOpenApp()) {
            DataCache.getInstance().setIsFirstOpenApp(true);
            startActivity(new Intent(this, GuideActivity.class));
            ActivityManager.getAppManager().finishActivity();
        } else {
            // Both the bean and its dodge part must be present for the counters to be consulted;
            // otherwise MainActivity opens directly.
            if (DataCache.getInstance().huodongListBean !=null && DataCache.getInstance().huodongListBean.getDodge() != null){
                jumpByDodge(DataCache.getInstance().huodongListBean.getDodge());
            }else
                openMain();
        }
    }

    /**
     * 闪避活动
     */
    private void openHuodong() {
        startActivity(new Intent(this, GHuoDongActivity.class));
        ActivityManager.getAppManager().finishActivity();
    }

    private void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        ActivityManager.getAppManager().finishActivity();
    }

    private void jumpByDodge(HuodongListBean.DodgeBean dodgeBean) {
        if (dodgeBean == null) {
            openMain();
        } else {
            // With exhFrequency 0, GHuoDongActivity opens every time and the stored count is
            // neither read nor changed.
            if (dodgeBean.getExhFrequency() == 0) {
                //永远闪避启动图
                openHuodong();
            } else {
                // Counts are kept per marketId. Example with exhFrequency 3 and a stored count
                // below 0: successive launches store 1, 2, then 3 and show GHuoDongActivity each
                // time, and the fourth finds 3, not below 3, and opens MainActivity. A stored
                // count of exactly 0 always opens MainActivity.
                if (DataCache.getInstance().getMarketDodgeNum(dodgeBean.getMarketId()) < 0) {
                    //第一次闪避启动图
                    DataCache.getInstance().setMarketDodgeNum(dodgeBean.getMarketId(), 1);
                    openHuodong();
                } else if (DataCache.getInstance().getMarketDodgeNum(dodgeBean.getMarketId()) > 0) {
                    int i = DataCache.getInstance().getMarketDodgeNum(dodgeBean.getMarketId());

                    if (i < dodgeBean.getExhFrequency()) {
                        //在闪避启动图
                        DataCache.getInstance().setMarketDodgeNum(dodgeBean.getMarketId(), (i + 1));
                        openHuodong();
                    } else {
                        openMain();
                    }
                } else {
                    openMain();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataCache.getInstance().AppStatus = DataCache.Start;
        ButterKnife.bind(this);
        // Stores in DataCache a width of 85 dp and a height of 49 dp, each converted to pixels for
        // this device's density.
        DataCache.getInstance().saveImageWidth(DensityUtil.dip2px(this, 85));
        DataCache.getInstance().saveImageHeight(DensityUtil.dip2px(this, 49));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending delayed message so routing cannot start a new screen after this one is
        // destroyed.
        handler2.removeCallbacksAndMessages(null);
        handler2 = null;
    }
}
