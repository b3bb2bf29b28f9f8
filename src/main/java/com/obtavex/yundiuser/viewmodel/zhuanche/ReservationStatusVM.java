/*
 * Polls the order detail every 5 seconds on the main thread while polling is on. Each reply is
 * cached in DataCache, syncs the service time from the server's current time and switches the
 * activity's fragment according to the order category. setIdOderNo must run before polling starts,
 * because getOrderDetail parses orderId as an int. Polling stops on a failed request, when the
 * category reaches 9, or on LoopOrderStatusRequest(false).
 */
package com.obtavex.yundiuser.viewmodel.zhuanche;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.zhuanche.SpecialCarInfoDetail;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.ApplicationUser;
import com.obtavex.user.base.utils.TimeUtil;
import com.obtavex.user.base.utils.ToastUtil;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.yundiuser.view.activity.zhuanche.ReservationStatusActivity;
import com.obtavex.yundiuser.view.fragment.zhuanche.SpecialCarReservationAcceptFragment;
import com.obtavex.yundiuser.view.fragment.zhuanche.SpecialCarReservationFinishFragment;
import com.obtavex.user.zhuanche.fragment.SpecialCarReservationJourneyingFragment;
import com.obtavex.user.zhuanche.fragment.SpecialCarReservationWaitFragment;

import java.util.HashMap;

public class ReservationStatusVM extends AbstractViewModel<ReservationStatusActivity> {
  /**
   * Holds one fragment per category, created on first sight and reused on later polls.
   */
  private HashMap<Integer, Fragment> fragmentMap = new HashMap<>();
  private String orderId;
  private String orderNo;
  /**
   * Bound to the main looper, so the poll runnable and the view calls it leads to run on the UI
   * thread.
   */
  private Handler handler = new Handler(Looper.getMainLooper());
  private static final long POLL_INTERVAL_MS = 5000L;

  /**
   * Order category from the last successful reply, set by setData.
   */
  public int category;
  private int step;

  public int getStep() {
    return step;
  }

  public void setStep(int step) {
    this.step = step;
  }

  public SpecialCarInfoDetail specialCarInfoDetail;

  public ReservationStatusVM(){}

  public void setIdOderNo(String id, String no) {
    this.orderId = id;
    this.orderNo = no;
  }

  @Override
  public void onBindView(@NonNull ReservationStatusActivity view) {
    super.onBindView(view);
  }

  /**
   * 轮循查询订单状态
   *
   * @param isLoop true:开始轮循 ; false: 停止轮循
   */
  public void LoopOrderStatusRequest(boolean isLoop) {
    if (isLoop) {
      // Removing first keeps a single chain of pending polls, so calling with true twice does not
      // double the rate.
      handler.removeCallbacks(pollRunnable);
      handler.post(pollRunnable);
    } else {
      handler.removeCallbacks(pollRunnable);
    }
  }

  //查询订单详情后按间隔再次提交自身
  Runnable pollRunnable = new Runnable() {
    @Override
    public void run() {
      getOrderDetail();
      // Reposts right after starting the request, not after the reply, so requests go out every
      // 5000 ms whatever the reply time.
      handler.postDelayed(this, POLL_INTERVAL_MS);
    }
  };

  public void getOrderDetail() {

    // Integer.parseInt throws NumberFormatException if orderId is null or not numeric.
    Net.getWyc().getApi().getOrderDetail(Integer.parseInt(orderId)).execute(new OnYDNetEventListener() {
      @Override
      public void netRequestSuccess(YDNetEvent event) {
        specialCarInfoDetail = (SpecialCarInfoDetail) event.getNetResult();
        DataCache.getInstance();
        DataCache.specialCarInfoDetail = specialCarInfoDetail;
        // A reply that arrives after unbinding only updates the cache.
        if (getView() == null) {
          return;
        }
        getView().showDataView();
        String currentTime = specialCarInfoDetail.getCurrentTime();
        if (!Tools.isNullString(currentTime)) {
          ApplicationUser applicationUser = (ApplicationUser) ApplicationUser.getInstance();
          // Parses the server's current time with the pattern "yyyy-MM-dd HH:mm:ss" and stores it
          // as the app's service time.
          applicationUser.setServiceTime(TimeUtil.getTimeLong(currentTime, "yyyy-MM-dd HH:mm:ss"));
        }
        setData();
      }

      @Override
      public boolean netRequestFail(YDNetEvent event) {
        // A failure stops polling, and only another LoopOrderStatusRequest(true) restarts it.
        LoopOrderStatusRequest(false);
        if (getView() != null) {
          getView().showErrorView();
        }
        return true;
      }
    });
  }

  //设置数据，并赋予状态
  public void setData() {
    // Category 1 calls finishActivity, and category 5 only shows a timeout toast while polling
    // goes on. Every other category goes to fragment loading.
    category = specialCarInfoDetail.getOrder().getCategory();
    if (category == 1) {
      ActivityManager.getAppManager().finishActivity();
    } else if (category == 5) {
      ToastUtils.showCustomMessage("当前订单已超时");
    } else {
      loadCurrentFragment();
    }
  }

  public void loadCurrentFragment() {
    // Titles and toasts are set only when a category's fragment is first created. The "行程开始" toast
    // therefore shows once, though polling keeps returning category 8.
    if (fragmentMap.get(category) == null) {
      switch (category) {
        case 0:
          fragmentMap.put(category, new SpecialCarReservationWaitFragment());
          getView().setTitle("等待接单");
          break;
        case 3:
          fragmentMap.put(category, new SpecialCarReservationAcceptFragment());
          getView().setTitle("等待接驾");
          break;
        case 8:
          fragmentMap.put(category, new SpecialCarReservationJourneyingFragment());
          getView().setTitle("行程中");
          ToastUtil.showShortToast(getView(), "行程开始");

          break;
        case 9:
          fragmentMap.put(category, new SpecialCarReservationFinishFragment());
          getView().setTitle("行程结束");
          getView().setRightRes("", R.mipmap.wy_menu, 0);
          ToastUtil.showShortToast(getView(), "行程已结束");
          // Category 9 is the last state handled, so polling stops here.
          LoopOrderStatusRequest(false);

          break;
      }
    }
    // A category not in the switch (for example 2) leaves no fragment, so nothing is loaded.
    Fragment fragment = fragmentMap.get(category);
    if (fragment == null) {
      return;
    }
    //传订单Id和订单号参数
    Bundle bundle = new Bundle();
    bundle.putString("SCOID", orderId);
    bundle.putString("ORDERNO", orderNo);
    fragment.setArguments(bundle);

    // Called on each successful poll, so the activity gets the same fragment again while the
    // category stays the same.
    getView().loadCurrentFragment(fragment);
  }

  public HashMap<Integer, Fragment> getFragmentList() {
    return fragmentMap;
  }
}
