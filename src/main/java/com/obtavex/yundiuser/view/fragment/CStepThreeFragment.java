/*
 * Shows the pickup and in-use stages of a car rental order, using the model cached in DataCache.
 * Category 2 shows a countdown to the estimated pickup time, the pickup address and counts of
 * uploaded pickup and odometer photos. Category 3 shows the return-photo count, time elapsed since
 * the estimated pickup, and either a countdown to the estimated return or an overtime clock
 * counting up. setOrderInfo runs from onStart and whenever the fragment is un-hidden, so it relies
 * on views bound in onCreateView. CountDownTimers and Timers refresh the labels, with Timer
 * threads posting to mHandler, and onDestroyView stops them all.
 */
package com.obtavex.yundiuser.view.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtavex.ydzuchecommon.citychooser.utils.YDZucheCall;
import com.obtavex.user.base.C;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.COrderInfoModel;
import com.obtavex.yundiuser.bean.ImgBean;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.utils.DialogUtils;
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.user.base.utils.TimeUtil;
import com.obtavex.yundiuser.view.activity.BAcountActivityActivity;
import com.obtavex.yundiuser.view.activity.COrderDetailsActivity;
import com.obtavex.yundiuser.view.activity.CTakePhotoActivity;
import com.obtavex.yundiuser.view.activity.CancelOrderActivity;
import com.obtavex.yundiuser.view.activity.CuploadingPhotoActivity;
import com.obtavex.user.base.activity.HtmlActivity;
import com.obtavex.yundiuser.view.adapter.LabelAdapter;
import com.obtavex.user.base.fragment.base.BaseFragment;
import com.obtavex.user.base.widget.CommonDialog;
import com.obtavex.yundiuser.viewmodel.CStepThreeVM;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CStepThreeFragment extends BaseFragment<CStepThreeFragment, CStepThreeVM> implements View
.OnClickListener {

  private int userType;
  public static final Bundle BUNDLE = new Bundle();
  private boolean isInit;
  private COrderInfoModel orderInfoModel;
  private String carOrderId;
  private LabelAdapter labelAdapter;
  private List<String> labels = new ArrayList<>();
  /**
   * Set in initView and cleared in onDestroyView. Timer finish callbacks check it for null before
   * asking the activity to reload.
   */
  COrderDetailsActivity orderDetailsActivity;

  @Override protected int tellMeLayout() {
    return R.layout.fragment_c_stepthree;
  }

  @Override protected void initView(Bundle bundle) {
    // The cast requires the host to be COrderDetailsActivity; any other host throws
    // ClassCastException here.
    orderDetailsActivity = (COrderDetailsActivity) getActivity();
    // getArguments() is null for a fragment created without arguments, so the caller must supply a
    // bundle before this runs.
    userType = getArguments().getInt("USER_TYPE");
  }

  @Override public void onResume() {
    super.onResume();
  }

  /**
   * Fragments switched with show/hide get no new onStart, so becoming visible again is the other
   * point where the order stages are redrawn.
   */
  @Override public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    if (!hidden) {
      setOrderInfo();
    }
  }

  @Override public void onStart() {
    super.onStart();
    // Runs after onCreateView has bound the views, which setOrderInfo dereferences without null
    // checks.
    setOrderInfo();
  }

  @Override protected View getStatusTargetView() {
    return null;
  }

  @Override protected void onFirstUserVisible() {
  }

  @Override protected void onUserVisible() {
  }

  @Override protected void onUserInvisible() {
  }

  @Override @Nullable public Class<CStepThreeVM> getViewModelClass() {
    return CStepThreeVM.class;
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
      savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    // Binding must follow the superclass inflation, because the ViewBinder searches the returned
    // view for each required id.
    ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onPause() {
    super.onPause();
  }

  /**
   * Unbinding sets the view fields to null. The timers are then stopped and cleared, and the
   * Handler's pending messages removed; the Handler itself is kept for a view created again. Each
   * timer callback checks its views for null because a tick may already be queued.
   */
  @Override public void onDestroyView() {
    super.onDestroyView();
    ButterKnife.unbind(this);
    if (takeCarCountDown != null) {
      takeCarCountDown.cancel();
      takeCarCountDown = null;
    }
    if (returnCountDown != null) {
      returnCountDown.cancel();
      returnCountDown = null;
    }
    if (overtimeTimer != null) {
      overtimeTimer.cancel();
      overtimeTimer = null;
    }
    if (overTakeTimer != null) {
      overTakeTimer.cancel();
      overTakeTimer = null;
    }
    if (mHandler != null) {
      mHandler.removeCallbacksAndMessages(null);
    }
    if (orderDetailsActivity != null) {
      orderDetailsActivity = null;
    }
  }

  @Bind(R.id.tv_countDown) TextView tvCountDown;
  @Bind(R.id.tv_takeCarAdress) TextView tvTakeCarAdress;
  @Bind(R.id.tv_over_take_time) TextView tvOverTakeTime;
  @Bind(R.id.tv_to_return_time) TextView tvToReturnTime;
  @Bind(R.id.tv_overtime) TextView tvOvertime;

  @Bind(R.id.ll_upload_photo) LinearLayout llUploadPhoto;
  @Bind(R.id.ll_upload_odometer) LinearLayout llUploadOdometer;
  @Bind(R.id.ll_not_start) LinearLayout llNotStart;
  @Bind(R.id.iv_icon) ImageView ivIcon;
  @Bind(R.id.tv_title) TextView tvTitle;
  @Bind(R.id.tv_conten) TextView tvConten;
  @Bind(R.id.ll_sure_return_car) LinearLayout llSureReturnCar;

  @Bind(R.id.icon2) ImageView icon2;
  @Bind(R.id.tv_title2) TextView tvTitle2;
  @Bind(R.id.tv_conten2) TextView tvConten2;

  @Bind(R.id.iv_icon3) ImageView ivIcon3;
  @Bind(R.id.tv_title3) TextView tvTitle3;
  @Bind(R.id.tv_conten3) TextView tvConten3;

  @Bind(R.id.ll_start) LinearLayout llStart;

  @Bind(R.id.tv_cancelOrder) TextView tvCancelOrder;
  @Bind(R.id.tv_retrun_money) TextView tvRetrunMoney;
  @Bind(R.id.tv_Illegal) TextView tvIllegal;

  @Bind(R.id.tx_upload_photo_count) TextView txUploadPhotoCount;
  @Bind(R.id.tx_upload_odometer_count) TextView txUploadOdometerCount;
  @Bind(R.id.tx_upload_photo2_count) TextView txUploadPhoto2Count;

  @Bind(R.id.ll_countDown) LinearLayout llCountDown;
  @Bind(R.id.ll_takeCarAdress) LinearLayout llTakeCarAdress;
  @Bind(R.id.ll_over_take_time) LinearLayout llOverTakeTime;
  @Bind(R.id.ll_to_return_time) LinearLayout llToReturnTime;
  @Bind(R.id.ll_overtime) LinearLayout llOvertime;
  @Bind(R.id.ll_contact_owner) LinearLayout llContactOwner;
  @Bind(R.id.ll_upload_photo2) LinearLayout llUploadPhoto2;
  @Bind(R.id.ll_report) LinearLayout llReport;

  @Bind(R.id.tx_sure_return_car) TextView txSureReturnCar;

  @Bind(R.id.ll_orderOperate) LinearLayout llOrderOperate;

  @Bind(R.id.ll_ortherInfo) LinearLayout llOrtherInfo;

  @Bind(R.id.ll_stepthreeRoot) LinearLayout llStepthreeRoot;

  /**
   * Each timer field is cancelled before being replaced in setOrderInfo, and nulled in
   * onDestroyView, so repeated refreshes keep one running timer of each kind.
   */
  CountDownTimer takeCarCountDown;
  CountDownTimer returnCountDown;
  Timer overtimeTimer;
  Timer overTakeTimer;

  /**
   * Written on Timer threads and read in mHandler. Each holds the elapsed milliseconds shown by
   * its label, overtime after the estimated return and time past the estimated pickup.
   */
  long overtimeMillis;
  long overTakeMillis;

  @Override public void reLoadData() {
  }

  //更新订单流程
  public void setOrderInfo() {
    // Restored on every call, so a refresh always leaves the stage container visible.
    llStepthreeRoot.setVisibility(View.VISIBLE);
    // Read again on each call, so the view reflects whatever order model was last stored in the
    // shared cache.
    COrderInfoModel x = DataCache.getInstance().cOrderInfoModel;
    // Resets the label each time, so the text never depends on an earlier refresh.
    txSureReturnCar.setText(R.string.sure_return_car);
    if (x != null && x.getCarOrderVo() != null) {
      if (x.getCarOrderVo().getCategory() == 2) {//待取车
        txSureReturnCar.setVisibility(View.GONE);
        llNotStart.setVisibility(View.VISIBLE);
        llStart.setVisibility(View.GONE);
        if (x.getCarOrderVo().getOrderImgCheck() != null) {
          if (x.getCarOrderVo().getOrderImgCheck().getTenantTakeCarImg() != null) {
            List<ImgBean> nums = x.getCarOrderVo().getOrderImgCheck().getTenantTakeCarImg();
            int temp = 0;
            // Each ImgBean can name several images separated by commas; for example, beans named
            // "a.jpg,b.jpg" and "c.jpg" give a total of 3.
            for (int i = 0; i < nums.size(); i++) {
              temp = temp + nums.get(i).getImgName().split(",").length;
            }
            if (temp > 0) {
              txUploadPhotoCount.setText(
                  String.format(getString(R.string.up_photo_count), temp));
              // Only the non-zero count changes colour; the no-photo text keeps the TextView's
              // existing colour.
              txUploadPhotoCount.setTextColor(getResources().getColor(R.color.c7));
            } else {
              txUploadPhotoCount.setText(R.string.no_up_photo);
            }
          } else {
            txUploadPhotoCount.setText(R.string.no_up_photo);
          }

          if (x.getCarOrderVo().getOrderImgCheck().getTenantTravelMileageImg() != null) {
            List<ImgBean> nums = x.getCarOrderVo().getOrderImgCheck().getTenantTravelMileageImg();
            int temp = 0;
            for (int i = 0; i < nums.size(); i++) {
              temp = temp + nums.get(i).getImgName().split(",").length;
            }
            if (temp > 0) {
              txUploadOdometerCount.setText(
                  String.format(getString(R.string.up_photo_count), temp));
              txUploadOdometerCount.setTextColor(getResources().getColor(R.color.c7));
            } else {
              txUploadOdometerCount.setText(R.string.no_up_photo);
            }
          } else {
            txUploadOdometerCount.setText(R.string.no_up_photo);
          }
        }
        // Any parse or lookup failure lands in the empty catch, which skips the address and row
        // visibility updates that follow.
        try {
          // Time until pickup: if the estimated pickup time parses to 10:30:00 and the service
          // time is 10:00:00 on the same day, countDown is 1,800,000 ms, a thirty-minute timer
          // ticking each second.
          long countDown = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                  .parse(x.getCarOrderVo().getEstimateTakeCarTime())
                  .getTime()
                  - x.getServiceTime();
          // With no time left no timer starts, but the address and countdown rows below are still
          // shown.
          if (countDown > 0) {
            if (takeCarCountDown != null) {
              takeCarCountDown.cancel();
            }
            takeCarCountDown = new CountDownTimer(countDown, 1000) {
              @Override public void onTick(long millisUntilFinished) {
                if (tvCountDown != null) {
                  tvCountDown.setText(TimeUtil.getFormatTime2(millisUntilFinished));
                }
              }

              // On expiry the countdown and address rows are hidden, and the host activity is
              // asked to reload, which can move the order into its next stage.
              @Override public void onFinish() {
                if (tvCountDown != null) {
                  llCountDown.setVisibility(View.GONE);
                }
                if (tvTakeCarAdress != null) {
                  llTakeCarAdress.setVisibility(View.GONE);
                }
                if (orderDetailsActivity != null) {
                  orderDetailsActivity.refuseData();
                }
              }
            }.start();
          }
          tvTakeCarAdress.setText(x.getCarOrderVo().getAddress());
          llCountDown.setVisibility(View.VISIBLE);
          llTakeCarAdress.setVisibility(View.VISIBLE);
          llOvertime.setVisibility(View.GONE);
          llOverTakeTime.setVisibility(View.GONE);
          llToReturnTime.setVisibility(View.GONE);
        } catch (Exception e) {
        }
      } else if (x.getCarOrderVo().getCategory() == 3) {//用车中
        // A null getUserReturnCar() throws a NullPointerException here, before the try block.
        // The return button shows only while the return is not yet asked ("0"), the one value for
        // which its click confirms a return.
        if (x.getCarOrderVo().getUserReturnCar().equals("0")) {
          txSureReturnCar.setVisibility(View.VISIBLE);
        } else {
          txSureReturnCar.setVisibility(View.GONE);
        }
        // The return-photo count is updated only when a list exists; a present list that adds up
        // to zero leaves the label as it was.
        if (x.getCarOrderVo().getOrderImgCheck() != null
            && x.getCarOrderVo().getOrderImgCheck().getTenantReturnCarImg() != null) {
          List<ImgBean> nums = x.getCarOrderVo().getOrderImgCheck().getTenantReturnCarImg();
          int temp = 0;
          for (int i = 0; i < nums.size(); i++) {
            temp = temp + nums.get(i).getImgName().split(",").length;
          }
          if (temp > 0) {
            txUploadPhoto2Count.setText(
                String.format(getString(R.string.up_photo_count), temp));
            txUploadPhoto2Count.setTextColor(getResources().getColor(R.color.c7));
          }
        } else {
          txUploadPhoto2Count.setText(R.string.no_up_photo);
        }
        // In the in-use stage this button is relabelled for taking photos, which matches the
        // category-3 branch of its click handler.
        tvCancelOrder.setText(R.string.takePhoto);
        llNotStart.setVisibility(View.GONE);
        llStart.setVisibility(View.VISIBLE);
        llCountDown.setVisibility(View.GONE);
        llTakeCarAdress.setVisibility(View.GONE);
        llOvertime.setVisibility(View.GONE);

        try {
          SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
          long takeCarTime = format.parse(x.getCarOrderVo().getEstimateTakeCarTime()).getTime();
          // A positive value means the estimated pickup has passed. With pickup at 10:00:00 and
          // service time 10:05:00, the value is 300,000 ms, and the label then grows by one second
          // per tick.
          long overTakeTime = x.getServiceTime() - takeCarTime;
          if (overTakeTime > 0) {
            llOverTakeTime.setVisibility(View.VISIBLE);
            tvOverTakeTime.setText(TimeUtil.getFormatTime2(overTakeTime));
            overTakeMillis = overTakeTime;
            if (overTakeTimer != null) {
              overTakeTimer.cancel();
            }
            // TimerTask runs on the Timer's own thread, so it only advances the counter and posts
            // what = 2; mHandler updates the label.
            overTakeTimer = new Timer();
            overTakeTimer.schedule(new TimerTask() {
              @Override public void run() {
                overTakeMillis = overTakeMillis + 1000;
                Message message = new Message();
                message.what = 2;
                mHandler.sendMessage(message);
              }
            }, 1000, 1000);
          } else {
            llOverTakeTime.setVisibility(View.GONE);
          }

          long stillCarTime = format.parse(x.getCarOrderVo().getEstimateStillCarTime()).getTime();
          // Time left until the estimated return; zero or less switches to the overtime display
          // instead of a countdown.
          long returnTime = stillCarTime - x.getServiceTime();
          if (returnTime > 0) {
            llToReturnTime.setVisibility(View.VISIBLE);
            tvToReturnTime.setText(TimeUtil.getFormatTime2(returnTime));
            if (returnCountDown != null) {
              returnCountDown.cancel();
            }
            // Each tick posts what = 3 with the remaining milliseconds boxed as a Long in obj,
            // which mHandler unboxes for the label.
            returnCountDown = new CountDownTimer(returnTime, 1000) {
              @Override public void onTick(long millisUntilFinished) {
                Message message = new Message();
                message.what = 3;
                message.obj = millisUntilFinished;
                mHandler.sendMessage(message);
              }

              @Override public void onFinish() {
                if (tvToReturnTime != null) {
                  llToReturnTime.setVisibility(View.GONE);
                }
                if (orderDetailsActivity != null) {
                  orderDetailsActivity.refuseData();
                }
              }
            }.start();
          } else {//超时
            llToReturnTime.setVisibility(View.GONE);
            // Negating turns the past-due amount into elapsed overtime: a returnTime of -120,000
            // shows 120,000 ms, then grows by 1,000 each second.
            overtimeMillis = -returnTime;
            llOvertime.setVisibility(View.VISIBLE);
            tvOvertime.setText(TimeUtil.getFormatTime2(overtimeMillis));
            if (overtimeTimer != null) {
              overtimeTimer.cancel();
            }
            overtimeTimer = new Timer();
            overtimeTimer.schedule(new TimerTask() {
              @Override public void run() {
                overtimeMillis = overtimeMillis + 1000;
                Message message = new Message();
                message.what = 1;
                mHandler.sendMessage(message);
              }
            }, 1000, 1000);
          }
        } catch (Exception e) {
        }
      }
    }

    // carOrderId changes only when the cache holds a non-empty id; otherwise the previous value is
    // kept for the photo screen.
    if (DataCache.getInstance().cOrderInfoModel != null
        && DataCache.getInstance().cOrderInfoModel.getCarOrderVo() != null
        && !TextUtils.isEmpty(
        DataCache.getInstance().cOrderInfoModel.getCarOrderVo().getCarOrderId())) {
      carOrderId = DataCache.getInstance().cOrderInfoModel.getCarOrderVo().getCarOrderId();
    }

    // The refund entry is always hidden after a refresh, whatever the order category.
    tvRetrunMoney.setVisibility(View.GONE);
  }

  @Override
  @OnClick({ R.id.tv_cancelOrder, R.id.ll_contact_owner, R.id.ll_upload_photo,
      R.id.ll_upload_odometer, R.id.ll_sure_return_car, R.id.ll_upload_photo2, R.id.ll_report,
      R.id.tv_retrun_money, R.id.tx_servce_centre, R.id.tx_protocol_specification, R.id.tv_Illegal })
  public void onClick(View view) {
    // Each case handles one id wired by the ViewBinder; the two web-page ids exist only as click
    // sources.
    switch (view.getId()) {
      case R.id.tv_cancelOrder:
        COrderInfoModel x = DataCache.getInstance().cOrderInfoModel;
        // Category 3 is the in-use stage, where this button reads as taking photos; in any other
        // category it leads to cancelling the order.
        if (x.getCarOrderVo().getCategory() == 3) {
          Bundle bundle = new Bundle();
          bundle.putInt("USER_TYPE", 1);//C端
          bundle.putString("CARORDERID", carOrderId);//订单id
          readyGo(CTakePhotoActivity.class, bundle);
        } else {
          readyGo(CancelOrderActivity.class);
        }
        break;
      case R.id.tv_retrun_money://退款详情
        // This bundle is declared in the switch's shared scope, so the later cases reassign it
        // rather than declare their own.
        Bundle bundle = new Bundle();
        // The cached order id is parsed as a long; an id that is not all digits throws
        // NumberFormatException.
        bundle.putLong("yundi", Long.parseLong(DataCache.getInstance().cOrderInfoModel.getCarOrderVo().getCarOrderId()));
        bundle.putInt("yundi1",1);
        readyGo(BAcountActivityActivity.class,bundle);
        break;
      case R.id.tx_servce_centre://点击服务中心
        bundle = new Bundle();
        bundle.putString("yundi", ResUtil.getString(R.string.service_center));
        bundle.putString("yundi1", C.NET.H5_HELP);
        readyGo(HtmlActivity.class, bundle);
        break;
      case R.id.tx_protocol_specification://点击协议说明
        bundle = new Bundle();
        bundle.putString("yundi", ResUtil.getString(R.string.agreement));
        bundle.putString("yundi1", C.NET.H5_XIEYISHUOMING);
        readyGo(HtmlActivity.class, bundle);
        break;
      case R.id.ll_contact_owner://联系车主
        DialogUtils.showDoubleButtonDialog(context, getString(R.string.tips)
            , getString(R.string.take_phone_to_b)
            , getString(R.string.cancel)
            , getString(R.string.sure)
            , R.color.c5
            , R.color.c15_2
            , true
            , new CommonDialog.OnDialogDoubleButtonCallback() {
          @Override public void leftClick() {

          }

          @Override public void rightClick() {
          }
        });
        break;
      case R.id.ll_upload_photo:
        bundle = new Bundle();
        bundle.putInt("USER_TYPE", 1);//C端
        bundle.putInt("TYPE_PHOTO", 1);//照片类型，1取车照片、2还车照片、4公里数照片
        readyGo(CuploadingPhotoActivity.class, bundle);
        break;
      case R.id.ll_upload_odometer:
        bundle = new Bundle();
        bundle.putInt("USER_TYPE", 1);//C端
        bundle.putInt("TYPE_PHOTO", 4);//照片类型，1取车照片、2还车照片、4公里数照片
        readyGo(CuploadingPhotoActivity.class, bundle);
        break;
      case R.id.ll_sure_return_car:
        // The same "0" check as the visibility rule in setOrderInfo, so the return is confirmed
        // only for an order not yet marked returned. Confirming calls returnCar on the view model.
        if (DataCache.getInstance().cOrderInfoModel.getCarOrderVo().getUserReturnCar().equals("0")) {
          DialogUtils.showDoubleButtonDialog(context, getString(R.string.retrun_car_title)
              , getString(R.string.retrun_car_info)
              , getString(R.string.cancel)
              , getString(R.string.sure)
              , R.color.c5
              , R.color.c15_2
              , true
              , new CommonDialog.OnDialogDoubleButtonCallback() {
            @Override public void leftClick() {

            }

            @Override public void rightClick() {
              getViewModel().returnCar();
            }
          });
        }
        break;
      case R.id.ll_upload_photo2:
        bundle = new Bundle();
        bundle.putInt("USER_TYPE", 1);//C端
        bundle.putInt("TYPE_PHOTO", 2);//照片类型，1取车照片、2还车照片、4公里数照片
        readyGo(CuploadingPhotoActivity.class, bundle);
        break;
      case R.id.ll_report://电话举报
        // The message is formatted with the service phone number, and the confirm button dials
        // that same number.
        DialogUtils.showDoubleButtonDialog(context, getString(R.string.tips)
            , getString(R.string.report_info
                , getString(R.string.kefu_tel_number)
            )
            , getString(R.string.cancel)
            , getString(R.string.sure)
            , R.color.c5
            , R.color.c15_2
            , true
            , new CommonDialog.OnDialogDoubleButtonCallback() {
          @Override public void leftClick() {

          }

          @Override public void rightClick() {
            YDZucheCall.dial(context, getResources().getString(R.string.kefu_tel_number));
          }
        });
        break;
      case R.id.tv_Illegal://车辆违章
        bundle = new Bundle();
        bundle.putString("yundi", ResUtil.getString(R.string.breach_rule2));
        bundle.putString("yundi1", C.NET.H5_WEIYUEGUIZE);
        readyGo(HtmlActivity.class, bundle);
        break;
    }
  }

  /**
   * Updates labels on behalf of the timer callbacks: what 1 refreshes overtime, 2 the time past
   * pickup, and 3 the return countdown. Each case checks its TextView, since a message may arrive
   * after unbinding.
   */
  public Handler mHandler = new Handler() {
    @Override public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case 1:
          if (tvOvertime != null) {
            tvOvertime.setText(TimeUtil.getFormatTime2(overtimeMillis));
          }
          break;
        case 2:
          if (tvOverTakeTime != null) {
            tvOverTakeTime.setText(TimeUtil.getFormatTime2(overTakeMillis));
          }
          break;
        case 3:
          // Only the what = 3 messages carry obj; the other codes read the shared millisecond
          // fields instead.
          long temp = (long) msg.obj;
          if (tvToReturnTime != null) {
            tvToReturnTime.setText(TimeUtil.getFormatTime2(temp));
          }
          break;
      }
    }
  };

  /**
   * Forwards to the host activity, so it is usable only between initView and onDestroyView while
   * orderDetailsActivity is set.
   */
  public void refuseData() {
    orderDetailsActivity.refuseData();
  }
}
