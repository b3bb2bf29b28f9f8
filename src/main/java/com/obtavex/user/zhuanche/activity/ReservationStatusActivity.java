/*
 * Shows the live state of a special-car reservation on a map. The order id and order number from
 * the extras go to the view model, which polls the order status while the screen is in the
 * foreground. Polling starts in onResume and onRetryListener and stops in onStop and onDestroy.
 * Socket pushes either reload the order detail or move a driver marker, but only for this screen's
 * order id. Fragments are swapped into framelayout through loadCurrentFragment. The title's right
 * button opens either the cancel dialog or a menu popup, depending on the view model's category.
 */
package com.obtavex.user.zhuanche.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseMapActivity;
import com.obtavex.user.base.bean.DriverLocation;
import com.obtavex.user.base.request.SocketApi;
import com.obtavex.user.base.utils.DialogUtils;
import com.obtavex.user.base.utils.ToastUtil;
import com.obtavex.user.base.widget.CommonDialog;
import com.obtavex.user.zhuanche.viewmodel.ReservationStatusVM;
import com.obtavex.ydmap.map.mapview.YDLatLng;
import com.obtavex.ydmap.map.mapview.overlay.marker.YDMarker;
import com.obtavex.yundilibrary.utils.event.YDSocketEventMsg;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundilibrary.utils.widget.YDPopupWindow;

public class ReservationStatusActivity extends BaseMapActivity<ReservationStatusActivity, ReservationStatusVM> implements IView {
    @Bind(R.id.ly_map_control)
    LinearLayout lyMapControl;
    @Bind(R.id.framelayout)
    FrameLayout framelayout;
    private FragmentManager fragmentManager;
    private YDPopupWindow popupWindow = null;
    private View popupView;

    /**
     * Built on the first cancelOrder call and reused after that, so the reason the user picked
     * survives reopening the dialog.
     */
    private Dialog cancelDialog;

    @Override
    public void rightClick() {
        super.rightClick();

        // Only category 3 goes straight to the cancel dialog. Every other value opens the
        // complain-or-call menu.
        if (getViewModel().category == 3) {
            cancelOrder();
        } else {
            showMenuPopup();
        }


    }



    /**
     * Keeps the map control bar in step with the map: it is visible when the map is shown and gone
     * when the map is hidden.
     */
    public void showMapView(boolean isShow) {
        super.showMapView(isShow);
        if (isShow) {

            lyMapControl.setVisibility(View.VISIBLE);
        } else {
            lyMapControl.setVisibility(View.GONE);
        }
    }

    private void showMenuPopup() {
        // The popup and its view are built once and kept in fields, so later calls only show the
        // stored popup again. It covers the whole screen with a transparent background.
        if (popupWindow == null) {
            popupView = getLayoutInflater().inflate(R.layout.popup_wy_menu, null);
            TextView tv_complain = (TextView) popupView.findViewById(R.id.tv_complain);
            TextView tv_call = (TextView) popupView.findViewById(R.id.tv_call);
            LinearLayout ll_pwRoot = (LinearLayout) popupView.findViewById(R.id.ll_pwRoot);
            popupWindow = new YDPopupWindow(activity, popupView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            // Together with setFocusable, this lets a touch outside the content close the popup.
            // The root layout's own click listener also dismisses it.
            popupWindow.setOutsideTouchable(true);
            popupWindow.setAnimationStyle(R.style.popwin_anim_style);
            tv_complain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    Bundle bundle = new Bundle();
                    // The order detail from the view model is passed under the key "yundi" as a
                    // Serializable to the complaint screen.
                    bundle.putSerializable("yundi", getViewModel().specialCarInfoDetail);
                    readyGo(SpeicialCarComplainActivity.class, bundle);
                }
            });
            tv_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    // ACTION_DIAL only opens the dialer with the number filled in. The user still
                    // has to start the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse("tel:" + 10086));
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
     * fragmentManager is only set in initView, so calling this earlier fails with a null
     * reference. commitAllowingStateLoss lets a replace that arrives after the state has been
     * saved go through instead of throwing.
     */
    public void loadCurrentFragment(Fragment current) {
        FragmentTransaction fTransaction = fragmentManager.beginTransaction();
        fTransaction.replace(R.id.framelayout, current);
        fTransaction.commitAllowingStateLoss();
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        // "SCOID" is the same key string as PayForSpecialCarActivity.SCOID, so both screens can be
        // given the order id the same way.
        getViewModel().setIdOderNo(extras.getString("SCOID"), extras.getString("ORDERNO"));
    }

    @Override
    public Class<ReservationStatusVM> getViewModelClass() {
        return ReservationStatusVM.class;
    }

    @Override
    protected View getStatusTargetView() {
        return framelayout;
    }

    @Override
    protected int tellMeLayout() {
        return R.layout.zhuanche_activity_reservationstatus;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The cancel view is built here, so the reason is already set before the user can open the
        // cancel dialog.
        fragmentManager = getSupportFragmentManager();
        initCancelDialog();

    }

  


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the view model's fragment list and stops polling and location updates together
        // with the screen.
        getViewModel().getFragmentList().clear();
        getViewModel().LoopOrderStatusRequest(false);
        stopLocation();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Polling only runs between onResume and onStop, so a screen that is hidden sends no
        // status requests. onResume starts the loop again when the screen returns.
        getViewModel().LoopOrderStatusRequest(false);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        getViewModel().LoopOrderStatusRequest(true);

    }
    
    
    public void goToPay(){
    
    
    }


    @Override
    protected void onRetryListener() {
        super.onRetryListener();
        // After an error the retry action starts the same polling loop that onResume starts.
        getViewModel().LoopOrderStatusRequest(true);
    }



    @Override
    public void onYDSocketMsgReceivedAsync(YDSocketEventMsg mMessage) {
        super.onYDSocketMsgReceivedAsync(mMessage);

        // Both a driver-info push and an order-over push reload the full order detail through the
        // view model instead of reading it from the message.
        if (mMessage.opType == SocketApi.PUSH_DRIVER_INFO || mMessage.opType == SocketApi.PUSH_ORDER_OVER) {
            getViewModel().getOrderDetail();
        } else if (mMessage.opType == SocketApi.DRIVER_LOCATION) {

            DriverLocation driverLocation = (DriverLocation) mMessage.getNetResult();
            // The view model's scoId is parsed as a long and compared with the pushed order id, so
            // locations for other orders are ignored. For example, with scoId "123" only a
            // location carrying order id 123 moves the marker.
            if (driverLocation.getOrderId() == Long.parseLong(getViewModel().scoId)) {
                showDriver(driverLocation);
            }
        }

    }

    private YDMarker driverMarker;
    private volatile boolean running = false;
    /**
     * One reusable point that is updated in place on each fix and passed to setPosition, so no new
     * object is needed per update.
     */
    private YDLatLng driverLatLng = new YDLatLng();

    public void showDriver(DriverLocation driverLocation) {

        driverLatLng.latitude = driverLocation.getLat();
        driverLatLng.longitude = driverLocation.getLon();
        // On the first fix, a marker view titled "司机" with the driver icon is inflated and added
        // to the map. Later fixes only move that marker to the new point.
        if (driverMarker == null) {
            View sdriver = getLayoutInflater().inflate(R.layout.item_map_marker, null);
            final TextView tv_title = (TextView) sdriver.findViewById(R.id.tv_title);
            tv_title.setText("司机");
            ImageView imImageView = (ImageView) sdriver.findViewById(R.id.im_ico);
            imImageView.setImageResource(R.mipmap.driver_point);
            driverMarker = addDrawableMark(driverLocation.getLat(), driverLocation.getLon(), sdriver);
        } else {
            driverMarker.setPosition(driverLatLng);
        }
    }

    // Builds the cancel-reason view used by the cancel dialog
    private void initCancelDialog() {
        // The fourth option's text is stored as the reason before the user picks anything. Each
        // later change of the radio selection replaces the reason with that button's label, so the
        // reason is never empty once this has run.
        cancelDialogView = View.inflate(context, R.layout.dialog_cancel, null);
        RadioGroup rg_cancel = (RadioGroup) cancelDialogView.findViewById(R.id.rg_cancel);
        final RadioButton rb_one = (RadioButton) cancelDialogView.findViewById(R.id.rb_one);
        final RadioButton rb_two = (RadioButton) cancelDialogView.findViewById(R.id.rb_two);
        final RadioButton rb_three = (RadioButton) cancelDialogView.findViewById(R.id.rb_three);
        final RadioButton rb_four = (RadioButton) cancelDialogView.findViewById(R.id.rb_four);
        getViewModel().reason=rb_four.getText().toString();
        rg_cancel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_one:
                        getViewModel().reason=rb_one.getText().toString();
                        break;
                    case R.id.rb_two:
                        getViewModel().reason=rb_two.getText().toString();
                        break;
                    case R.id.rb_three:
                        getViewModel().reason=rb_three.getText().toString();
                        break;
                    case R.id.rb_four:
                        getViewModel().reason=rb_four.getText().toString();
                        break;
                }
            }
        });

    }

    /**
     * Assigned in initCancelDialog during initView and used as the body of the dialog that
     * cancelOrder builds.
     */
    private View cancelDialogView;

    public void cancelOrder() {

        // The first call builds the dialog with the reason view and keeps it. Later calls only
        // call show on the stored dialog.
        if (cancelDialog == null) {
            cancelDialog = DialogUtils.showCustomDoubleButtonDialog(DialogUtils.RIGHT, context, "司机已经出发，确认取消行程吗？24小时内取消行程超过3次，会被冻结1天的网约专车使用权限哦！", cancelDialogView, "不等了", "再等等", R.color.c5, R.color.c15_2, false, new CommonDialog.OnDialogDoubleButtonCallback() {
                @Override
                public void leftClick() {
                    // "不等了" asks the view model to cancel only when a reason is set. Otherwise it
                    // shows a toast asking for one. The "再等等" button does nothing.
                    if (!TextUtils.isEmpty(getViewModel().reason)) {
                        getViewModel().cancelOrder();
                    }else {
                        ToastUtil.showShortToast(context,"请选择取消原因");
                    }
                }

                @Override
                public void rightClick() {

                }
            });
        } else {
            cancelDialog.show();
        }

    }


}
