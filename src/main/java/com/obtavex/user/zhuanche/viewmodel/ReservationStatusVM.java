/*
 * Tracks a booked special-car order and switches the activity between fragments, one per order
 * state. onBindView fetches the order detail once. LoopOrderStatusRequest(true) arms a main-thread
 * Handler that re-fetches every 5 seconds until stopped. Each successful fetch stores the detail
 * in DataCache, where the rating screen reads it, updates the app's server time and calls setData,
 * which closes the screen, shows a timeout toast or loads the fragment for the current category.
 * scoId must be set through setIdOderNo before binding, since the first fetch uses it.
 */
package com.obtavex.user.zhuanche.viewmodel;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.obtavex.user.R;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.ApplicationUser;
import com.obtavex.user.base.utils.TimeUtil;
import com.obtavex.user.base.utils.ToastUtil;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.zhuanche.activity.ReservationStatusActivity;
import com.obtavex.user.zhuanche.bean.SpecialCarInfoDetail;
import com.obtavex.user.zhuanche.fragment.SpecialCarReservationAcceptFragment;
import com.obtavex.user.zhuanche.fragment.SpecialCarReservationFinishFragment;
import com.obtavex.user.zhuanche.fragment.SpecialCarReservationJourneyingFragment;
import com.obtavex.user.zhuanche.fragment.SpecialCarReservationWaitFragment;
import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

import java.util.HashMap;

public class ReservationStatusVM extends AbstractViewModel<ReservationStatusActivity> {


    public String scoId;
    public String orderNo;

    public SpecialCarInfoDetail specialCarInfoDetail;
    public int category;
    private int step;
    /**
     * Cancellation reason set by the view and sent by cancelOrder; it is null until something
     * assigns it.
     */
    public String reason;
    /**
     * One fragment per category code, reused when polling reports the same state again.
     */
    private HashMap<Integer, Fragment> fragmentList = new HashMap<>();
    /**
     * 轮询请求时间间隔(5s)
     */
    private static final long pollInterval = 5 * 1000;
    /**
     * Bound to the main looper, so refreshTask and the view updates it triggers run on the UI
     * thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());//轮询

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }


    public void setIdOderNo(String scoId, String orderNo) {
        this.scoId = scoId;
        this.orderNo = orderNo;
    }

    public void onBindView(@NonNull ReservationStatusActivity reservationStatusActivity) {
        super.onBindView(reservationStatusActivity);
        getOrderDetail();
    }

    public void LoopOrderStatusRequest(boolean isStart) {
        // Removing first keeps at most one pending refresh, so calling with true twice does not
        // double the polling rate. Calling with false only stops it.
        handler.removeCallbacks(refreshTask);
        if (isStart) handler.postDelayed(refreshTask, pollInterval);
    }


    public void getOrderDetail() {
        // No showProgress here, so the 5-second polls do not bring up a dialog.
        Net.getNew().getApi().getOrderDetail(scoId).execute(new OnYDNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent ydNetEvent) {

                specialCarInfoDetail = (SpecialCarInfoDetail) ydNetEvent.getNetResult();

                // Cached before the view check, so the shared detail is refreshed even when this
                // screen has already been unbound.
                DataCache.getInstance().specialCarInfoDetail = specialCarInfoDetail;
                if (getView() == null) return;
                getView().showDataView();

                // The server's current time, parsed with the pattern below, is stored on the
                // application; a null or empty string leaves the stored time unchanged.
                String serviceTimeStr = specialCarInfoDetail.getCurrentTime();
                if (!Tools.isNullString(serviceTimeStr)) {
                    ((ApplicationUser) ApplicationUser.getInstance())
                            .setServiceTime(TimeUtil.getTimeLong(serviceTimeStr,
                                    "yyyy-MM-dd HH:mm:ss"));
                }
                setData();
            }

            @Override
            public boolean netRequestFail(YDNetEvent ydNetEvent) {
                // A failed fetch cancels any pending poll and switches to the error view if the
                // screen is still bound.
                LoopOrderStatusRequest(false);
                if (getView() != null)
                    getView().showErrorView();
                return true;
            }
        });
    }

    public void setData() {
        category = specialCarInfoDetail.getOrder().getCategory();
        // Category 1 closes this screen and category 5 shows only a timeout toast, loading no
        // fragment. Every other value goes to loadCurrentFragment.
        if (category == 1) {
            ActivityManager.getAppManager().finishActivity();
        } else if (category == 5) {
            ToastUtils.showCustomMessage("当前订单已超时");
        } else {
            loadCurrentFragment();
        }

    }

    public void loadCurrentFragment() {
        Fragment fragment = fragmentList.get(category);
        // Location tracking and the map stay on only for category 3. Every other category turns
        // them off, including one with no fragment.
        if (category != 3) {
            getView().stopLocation();
            getView().showMapView(false);
        }
        // The first time a state is seen, its fragment is built and the title and right-hand
        // button are set. Later polls in the same state skip this block, so these titles and
        // toasts appear once.
        if (null == fragment) {
            switch (category) {
                case 0:
                    //等待接单
                    fragmentList.put(category, new SpecialCarReservationWaitFragment());
                    getView().setTitle("等待接单");
                    getView().setRightRes("", 0, 0);
                    break;
                case 8:
                    fragmentList.put(category, new SpecialCarReservationJourneyingFragment());
                    getView().setTitle("行程中");
                    ToastUtil.showShortToast(getView(), "行程开始");
                    getView().setRightRes("", 0, 0);
                    break;
                case 9:
                    fragmentList.put(category, new SpecialCarReservationFinishFragment());
                    getView().setTitle("行程结束");
                    getView().setRightRes("", R.mipmap.wy_menu, 0);
                    ToastUtil.showShortToast(getView(), "行程已结束");
                    // Polling stops when the finished-trip fragment is first created.
                    LoopOrderStatusRequest(false);
                    break;
                case 3:
                    fragmentList.put(category, new SpecialCarReservationAcceptFragment());
                    getView().setTitle("等待接驾");
                    getView().setRightRes("取消订单", 0, 0);
                    getView().startLocation();
                    getView().showMapView(true);
                    break;
                default:
                    break;
            }
        }
        // Read again because the switch may have just added the fragment; for an unhandled
        // category it is null and nothing is loaded.
        fragment = fragmentList.get(category);
        if (fragment == null) return;
        // A new Bundle with the current scoId and orderNo, keyed by CallSpecialCarVM's constants,
        // replaces the arguments on every load.
        Bundle bundle = new Bundle();
        bundle.putString(CallSpecialCarVM.SCOID, scoId);
        bundle.putString(CallSpecialCarVM.ORDERNO, orderNo);
        fragment.setArguments(bundle);
        // Runs on every successful poll, even when the category has not changed, so the view is
        // handed the same fragment again.
        getView().loadCurrentFragment(fragment);
    }

    public HashMap<Integer, Fragment> getFragmentList() {
        return fragmentList;
    }

    /**
     * Fetches, then schedules itself 5 seconds later. The chain continues until
     * LoopOrderStatusRequest(false) removes the pending run.
     */
    Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            getOrderDetail();
            handler.postDelayed(this, pollInterval);
        }
    };

    public void cancelOrder() {
        // Sent over the socket connection with whatever reason is currently set; no reply is
        // handled here.
        Net.getSocket().cancelOrder(scoId,reason);
    }
}
