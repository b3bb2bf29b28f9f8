/*
 * Hosts a screen whose body is a fragment swapped into framelayout by loadCurrentFragment, while
 * ReservationStatusVM runs a repeating order-status request. LoopOrderStatusRequest turns that
 * request on in onResume and onRetryListener and off in onStop and onDestroy, so it runs only
 * while the screen is in the foreground. The title bar's right button opens a full-window menu
 * popup with complaint, call and dismiss actions. The popup is built on the first use and reused
 * after that.
 */
package com.obtavex.yundiuser.view.activity.zhuanche;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundilibrary.utils.widget.YDPopupWindow;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.yundiuser.viewmodel.zhuanche.ReservationStatusVM;

public class ReservationStatusActivity extends BaseActivity<ReservationStatusActivity, ReservationStatusVM> implements IView {
    /**
     * Set in initView, so loadCurrentFragment must not be called before initView has run.
     */
    private FragmentManager fragmentManager;
    private View popupView;
    @Bind(R.id.framelayout)
    FrameLayout framelayout;
    /**
     * Built on the first showMenuPopup call and kept, together with popupView, for every later
     * call.
     */
    private YDPopupWindow popupWindow = null;

    @Override
    protected int tellMeLayout() {
        return R.layout.zhuanche_activity_reservationstatus;
    }

    @Override
    public Class<ReservationStatusVM> getViewModelClass() {
        return ReservationStatusVM.class;
    }

    @Override
    protected View getStatusTargetView() {
        // Unlike the other screens here, which return null, this one hands the base activity the
        // fragment container.
        return framelayout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    public void rightClick() {
        super.rightClick();
        showMenuPopup();
    }

    /**
     * The first call inflates popup_wy_menu, wires its three click targets and shows the window.
     * Later calls only show the same window again, so the listeners are attached once. Each action
     * dismisses the popup before doing anything else.
     */
    private void showMenuPopup() {
        if (popupWindow == null) {
            popupView = getLayoutInflater().inflate(R.layout.popup_wy_menu, null);
            TextView tv_complain = (TextView) popupView.findViewById(R.id.tv_complain);
            TextView tv_call = (TextView) popupView.findViewById(R.id.tv_call);
            LinearLayout ll_pwRoot = (LinearLayout) popupView.findViewById(R.id.ll_pwRoot);
            // MATCH_PARENT in both directions makes the popup fill the window, and the activity
            // field serves as its context.
            popupWindow = new YDPopupWindow(activity, popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            popupWindow.setFocusable(true);
            //一定要是透明的背景
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            popupWindow.setOutsideTouchable(true);

            popupWindow.setAnimationStyle(R.style.popwin_anim_style);
            tv_complain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    Bundle bundle = new Bundle();
                    // The complaint screen gets the view model's specialCarInfoDetail as a
                    // Serializable under the key "yundi".
                    bundle.putSerializable("yundi", getViewModel().specialCarInfoDetail);
                    readyGo(SpeicialCarComplainActivity.class, bundle);
                }
            });
            tv_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    // ACTION_DIAL only opens the dialer with the number filled in and does not
                    // place the call, so no call permission is needed.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "10086"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });

            ll_pwRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
        } else {
            popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
        }
    }
    /**
     * replace removes whatever fragment framelayout holds and adds f. commitAllowingStateLoss lets
     * the commit go through even after state has been saved, but the change can then be lost if
     * the activity is restored.
     */
    public void loadCurrentFragment(Fragment f) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.framelayout, f);
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle bundle) {
        // Reads the same "SCOID" and "ORDERNO" keys that PayForSpecialCarActivity defines, written
        // here as literals; a missing key passes null.
        getViewModel().setIdOderNo(bundle.getString("SCOID"), bundle.getString("ORDERNO"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Empties the view model's fragment list and stops the repeating request as the screen is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        getViewModel().getFragmentList().clear();
        getViewModel().LoopOrderStatusRequest(false);
    }

    /**
     * Restarts the repeating request each time the screen comes back to the foreground, which
     * pairs with the stop in onStop.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getViewModel().LoopOrderStatusRequest(true);
    }


    @Override
    public void onStop() {
        super.onStop();
        getViewModel().LoopOrderStatusRequest(false);
    }

    /**
     * A retry from the base activity restarts the repeating request, the same as onResume.
     */
    @Override
    protected void onRetryListener() {
        super.onRetryListener();
        getViewModel().LoopOrderStatusRequest(true);
    }

    public void goToPay() {
    }
}
