/*
 * Shows a rental order's details. It reads the order from the shared DataCache and fills the
 * pickup and return times, pickup address, deposit, any liquidated amount and a total. It also
 * keeps the day count and rent price for later use. Three description labels open single-button
 * dialogs. The rent dialog builds its body from the kept values, while the insurance and
 * liquidated dialogs first build a web view body whose loading is handed to the view model. View
 * fields are attached in onCreateView and released in onDestroyView.
 */
package com.obtavex.yundiuser.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.user.base.C;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.COrderInfoModel;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.utils.DialogUtils;
import com.obtavex.user.base.utils.TimeUtil;
import com.obtavex.user.base.fragment.base.BaseFragment;
import com.obtavex.user.base.widget.CommonDialog;
import com.obtavex.yundiuser.viewmodel.COrderInfoCancleVM;

import java.text.SimpleDateFormat;
import java.util.Date;

public class COrderInfoCancleFragment extends BaseFragment<COrderInfoCancleFragment, COrderInfoCancleVM> implements
    View.OnClickListener {

  @Bind(R.id.tx_take_time) TextView txTakeTime;
  @Bind(R.id.rl_take_time) RelativeLayout rlTakeTime;
  @Bind(R.id.tx_return_time) TextView txReturnTime;
  @Bind(R.id.rl_return_time) RelativeLayout rlReturnTime;
  @Bind(R.id.tx_take_point) TextView txTakePoint;
  @Bind(R.id.rl_take_point) LinearLayout rlTakePoint;
  @Bind(R.id.ll_journey_info) LinearLayout llJourneyInfo;
  @Bind(R.id.tx_deposit) TextView txDeposit;
  @Bind(R.id.rl_deposit) RelativeLayout rlDeposit;
  @Bind(R.id.tx_insurance) TextView txInsurance;
  @Bind(R.id.rl_insurance) RelativeLayout rlInsurance;
  @Bind(R.id.tx_liquidated) TextView txLiquidated;
  @Bind(R.id.rl_liquidated) RelativeLayout rlLiquidated;
  @Bind(R.id.tx_deductible) TextView txDeductible;
  @Bind(R.id.rl_deductible) RelativeLayout rlDeductible;
  @Bind(R.id.tx_allfee) TextView txAllfee;
  @Bind(R.id.rl_allfee) RelativeLayout rlAllfee;
  @Bind(R.id.ll_cost_info) LinearLayout llCostInfo;
  /**
   * Replaced on every showWebViewDialog call, so these always point at the views of the most
   * recently built web dialog.
   */
  private WebView webView;
  private android.widget.ProgressBar progressBar;

  String emptyText = "";

  @Override @Nullable public Class<COrderInfoCancleVM> getViewModelClass() {
    return COrderInfoCancleVM.class;
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    final View view = super.onCreateView(inflater, container, savedInstanceState);
    // Binding uses the view returned by super, so the @Bind fields hold views only after this
    // line. The matching unbind is in onDestroyView.
    ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // After this the bound fields are null, so code running later must not touch them.
    ButterKnife.unbind(this);
  }

  @Override protected int tellMeLayout() {
    return R.layout.fragment_corderinfocancle;
  }

  /**
   * These defaults are what the rent dialog shows when fillOrderInfo never reaches the lines that
   * overwrite them, for example when the cached order is null.
   */
  private long rentDays = 0;
  private String carDay = "0";
  private float carRentMoney = 0;

  /**
   * 初始化控件
   */
  @Override protected void initView(Bundle savedInstanceState) {
    fillOrderInfo();
  }

  @Override protected View getStatusTargetView() {
    return null;
  }

  /**
   * 填充订单信息
   */
  private void fillOrderInfo() {
    // The parses below can throw: a time not in yyyy-MM-dd HH:mm:ss form, or a money string that
    // is not a number, stops filling at that step. The catch ignores the error, so views already
    // set keep their new text and the rest keep their layout text.
    try {
      DataCache.getInstance();
      // The order comes from a static field on DataCache rather than from fragment arguments, so
      // it must be stored there before this fragment is shown.
      COrderInfoModel cOrderInfoModel = DataCache.cOrderInfoModel;
      if (cOrderInfoModel != null) {
        if (cOrderInfoModel.getCarOrderVo() != null) {

          // Incoming times are parsed with dataFormat, and format is used only for display, so a
          // value given to the second is shown to the minute.
          SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
          SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

          Date take = dataFormat.parse(cOrderInfoModel.getCarOrderVo().getEstimateTakeCarTime());
          Date estimateStillCarTime = dataFormat.parse(cOrderInfoModel.getCarOrderVo().getEstimateStillCarTime());

          rentDays = TimeUtil.getDay(estimateStillCarTime, take);
          carDay = cOrderInfoModel.getCarDay();
          // carDay and carRentMoney are stored before any view text is set, so the rent dialog
          // sees them even if a later step throws.
          carRentMoney = Float.parseFloat(cOrderInfoModel.getCarOrderVo().getCarRentMoney());

          txTakeTime.setText(format.format(take));
          txReturnTime.setText(format.format(estimateStillCarTime));

          txTakePoint.setText(cOrderInfoModel.getCarOrderVo().getAddress());
          // The deposit is actualMoney at two decimals followed by the money string; for example,
          // "100.5" becomes 100.50 plus that suffix.
          txDeposit.setText(String.format("%.2f",
              Float.parseFloat(cOrderInfoModel.getCarOrderVo().getActualMoney()))
              + getString(R.string.money));
          Log.d("zheng","违约金："+cOrderInfoModel.getCarOrderVo().getLiquidated());
          // The liquidated row is shown only for a positive amount; zero or less hides the row.
          if (cOrderInfoModel.getCarOrderVo().getLiquidated() > 0) {
            rlLiquidated.setVisibility(View.VISIBLE);
            txLiquidated.setText(String.format("%.2f", cOrderInfoModel.getCarOrderVo().getLiquidated())
                + getString(R.string.money));
          } else {
            rlLiquidated.setVisibility(View.GONE);
          }

          float v = Float.parseFloat(cOrderInfoModel.getCarOrderVo().getActualMoney());
          // The total always adds the liquidated amount; for example, actualMoney "100.5" plus
          // liquidated 20 gives 120.50.
          float all = v +cOrderInfoModel.getCarOrderVo().getLiquidated();
          txAllfee.setText(String.format("%.2f", all) + getString(R.string.money));
        }
      }
    }
    catch (Exception e) {

    }
  }

  @Override public void reLoadData() {

  }

  /**
   * Each case builds a new body view and opens a single-button dialog whose button callback is
   * empty.
   */
  @Override @OnClick({R.id.tx_deposit_des, R.id.tx_insurance_des, R.id.tx_liquidated_des}) public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tx_deposit_des: {            //租金计算说明
        rentView = View.inflate(context, R.layout.rent_view, null);
        avgPriceText = (TextView) rentView.findViewById(R.id.tv_avgPrice);
        rentDayText = (TextView) rentView.findViewById(R.id.tv_rentDay);
        // Uses carDay and carRentMoney as fillOrderInfo left them, or their defaults "0" and 0 if
        // it stopped early.
        rentDayText.setText(context.getString(R.string.rent_day, carDay));
        avgPriceText.setText(context.getString(R.string.avgprice, carRentMoney));
        DialogUtils.showCustomSingleButtonDialog(context, "租金计算方式", rentView, "我知道了",
            R.color.c15_2, true, new CommonDialog
                .OnDialogSingleButtonCallback() {
              @Override public void onClick() {

              }
            });
      }
      break;

      case R.id.tx_insurance_des: {            //保险说明
        // Must run before the dialog call, because it assigns dialogView, the dialog's body.
        // Without it, the previous web view would be passed, or null on the first click.
        showWebViewDialog(C.NET.H5_BAOXIANBAOZHANG);
        DialogUtils.showCustomSingleButtonDialog(context, getResources().getString(R.string
            .platformp_baozhangfei_instructions), dialogView, "我知道了", R.color.c15_2,
            true, new CommonDialog.OnDialogSingleButtonCallback() {
              @Override public void onClick() {

              }
            });
      }
      break;

      case R.id.tx_liquidated_des: {            //违约金说明
        showWebViewDialog(C.NET.H5_WEIYUEGUIZE);
        DialogUtils.showCustomSingleButtonDialog(context, "违约金计算方式", dialogView, "我知道了",
            R.color.c15_2, true, new CommonDialog.OnDialogSingleButtonCallback() {
              @Override public void onClick() {

              }
            });
      }
      break;
      default:
        break;
    }
  }

  /**
   * Set only by showWebViewDialog and read by the insurance and liquidated cases right after that
   * call.
   */
  private View dialogView;
  private View rentView;
  private TextView avgPriceText;
  private TextView rentDayText;

  private void showWebViewDialog(String url) {
    dialogView = View.inflate(context, R.layout.dialog_webview, null);
    webView = (WebView) dialogView.findViewById(R.id.webView);
    progressBar = (android.widget.ProgressBar) dialogView.findViewById(R.id.progressBar);
    // Loading the url and driving the progress bar are left to the view model; this method only
    // inflates the layout and looks up the two views.
    getViewModel().initFreeInfoDialog(url, webView, progressBar);
  }

  @Override protected void onFirstUserVisible() {

  }

  @Override protected void onUserVisible() {

  }

  @Override protected void onUserInvisible() {

  }
}
