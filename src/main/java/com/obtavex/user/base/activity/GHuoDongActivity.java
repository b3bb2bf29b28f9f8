/*
 * Shows a promotional image with a seconds countdown, then moves on to MainActivity. The activity
 * sets up click handlers in initView, and initData loads the bean's image and starts a
 * CountDownTimer whose length comes from that bean. Tapping skip goes to MainActivity at once.
 * Tapping the image opens GHuoDongDetailActivity only when the view model's bean has market status
 * 1. The shared clickedSkip flag keeps the timer's finish from launching MainActivity after the
 * user has already left.
 */
package com.obtavex.user.base.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.bean.HuodongListBean;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.DensityUtil;
import com.obtavex.user.base.utils.ToastUtil;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.viewmodel.GHuoDongVM;
import com.obtavex.user.base.widget.SystemBarTintManager;
import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.mvvm.IView;

public class GHuoDongActivity extends BaseActivity<GHuoDongActivity,GHuoDongVM> implements IView {


    @Bind(R.id.tv_skip)
    TextView tv_skip;
    @Bind(R.id.favorableIv)
    ImageView favorableIv;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.ll_skip)
    LinearLayout llSkip;
    @Bind(R.id.rl_out)
    RelativeLayout rlOut;
    /**
     * Set by both the skip and image handlers; onFinish reads it so a finished countdown does not
     * start a second navigation.
     */
    boolean clickedSkip = false;  //点击了跳过按钮

    private CountDownTimer countDownTimer;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_g_huodong;
    }

    @Override
    public Class<GHuoDongVM> getViewModelClass() {
        return GHuoDongVM.class;
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle bundle) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        applyStatusBarTint();

        llSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedSkip = true;
                jumpActivity();
            }
        });
        favorableIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The image opens the detail page only for a loaded bean with market status 1; a
                // null bean or any other status shows an expired-activity toast instead.
                if(getViewModel().dodgeBean!=null&&getViewModel().dodgeBean.getMarketStatus()==1) {
                clickedSkip = true;
                Bundle bundle = new Bundle();
                // The detail activity reads "yundi" as returnToMain, "yundi1" as the page url and
                // "yundi2" as the market id.
                bundle.putBoolean("yundi", true);
                if(getViewModel().dodgeBean!=null){
                    bundle.putString("yundi1", getViewModel().dodgeBean.getMarketH5Url());
                    bundle.putString("yundi2", getViewModel().dodgeBean.getMarketId());
                }

                readyGoThenKill(GHuoDongDetailActivity.class, bundle);
                }
                else{
                    ToastUtil.showShortToast(mContext,"活动已过期");
                }
            }
        });

    }



    @Override
    protected View getStatusTargetView() {
        return null;
    }


    /**
     * Starts MainActivity, then asks the app-wide ActivityManager to finish an activity; both skip
     * and countdown end use this path.
     */
    public void jumpActivity(){
        startActivity(new Intent(this, MainActivity.class));
        ActivityManager.getAppManager().finishActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops the timer from reaching onFinish after destroy, which would otherwise
        // still launch MainActivity.
        if(countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Stores the pixel equivalents of 85 by 49 dp in the shared DataCache, converted with this
        // screen's density.
        DataCache.getInstance().saveImageWidth(DensityUtil.dip2px(this,85));
        DataCache.getInstance().saveImageHeight(DensityUtil.dip2px(this,49));
    }





    /**
     * Countdown length in milliseconds; it stays 0 when initData gets a null bean.
     */
    private int delayTime = 0;
    public void initData(HuodongListBean.DodgeBean dodgeBean) {
        if(dodgeBean!=null){
            Net.imageLoader(mContext,dodgeBean.getExhImgUrl(),favorableIv,R.mipmap.activity_default,R.mipmap.activity_default);
            // The bean gives seconds, so 3 becomes 3000 ms here and the label below reads "3s".
            delayTime = dodgeBean.getPlayStopTime()*1000;

        }
        Log.d("lin","delayTime"+delayTime);
        tvTime.setText(delayTime/1000 +"s");
        // The 10 ms tick keeps the label current; with delayTime 0 the timer finishes at once and
        // goes straight to MainActivity.
        countDownTimer = new CountDownTimer(delayTime,10){
            @Override
            public void onTick(long millisUntilFinished) {
                Log.d("lin","millisUntilFinished"+millisUntilFinished);
                // Rounding up keeps the label from showing 0 early: 2501 ms gives 2.501, ceil
                // gives 3, so "3s" stays until the remainder falls to 2000 ms.
                tvTime.setText((int)Math.ceil((float)millisUntilFinished/1000)+"s");
            }

            @Override
            public void onFinish() {
                tvTime.setText("0s");
                // Skips navigation when a click already left this screen.
                if(!clickedSkip)
                    jumpActivity();
            }
        }.start();
    }

    /**
     * On KitKat and later the status bar is first made translucent, then SystemBarTintManager
     * paints a transparent tint over it so the promo image shows behind it.
     */
    private void applyStatusBarTint() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        SystemBarTintManager tintManager = new SystemBarTintManager(activity);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.transparent);

    }
    /**
     * Sets or clears the translucent-status bit in a copy of the window attributes; setAttributes
     * must be called again for the change to take effect.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

}
