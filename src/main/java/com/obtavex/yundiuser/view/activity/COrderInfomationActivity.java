/*
 * Shows an order's information page: a header with the car image, name and plate, and a content
 * area whose fragment depends on the order state. setHead and setInfo fill these views. Both need
 * ButterKnife binding from onCreate, and setInfo also needs fragmentManager from initView. setInfo
 * swaps in a start, cancel or end fragment and shows the two description texts only for the end
 * case.
 */
package com.obtavex.yundiuser.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.COrderInfoModel;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.yundiuser.view.fragment.COrderInfoCancleFragment;
import com.obtavex.yundiuser.view.fragment.COrderInfoEndFragment;
import com.obtavex.yundiuser.view.fragment.COrderInfoStartFragment;
import com.obtavex.yundiuser.viewmodel.COrderInfomationVM;

/**
 * 订单详情
 */
public class COrderInfomationActivity extends BaseActivity<COrderInfomationActivity, COrderInfomationVM> implements
    IView {

  private FragmentManager fragmentManager;
  @Bind(R.id.im_card)
  ImageView imCard;
  @Bind(R.id.tx_cardName)
  TextView tx_cardName;
  @Bind(R.id.tx_cardNumber)
  TextView tx_cardNumber;
  @Bind(R.id.tx_order_info)
  TextView txOrderInfo;
  @Bind(R.id.tx_order_complete_des)
  TextView txOrderCompleteDes;
  @Bind(R.id.fl_content)
  FrameLayout flContent;


  @Override
  protected int tellMeLayout() {
    return R.layout.activity_corderinfomation;
  }


  @Override
  public Class<COrderInfomationVM> getViewModelClass() {
    return COrderInfomationVM.class;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    // setInfo uses this manager, so it must not be called before initView.
    fragmentManager = getSupportFragmentManager();
    initTitle();
  }

  @Override
  protected void getBundleExtras(@NonNull Bundle extras) {
  }

  @Override
  protected View getStatusTargetView() {
    return null;
  }

  public void initTitle() {
    setTitleBtnVisibility(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE);
    setTitleRes(getResources().getString(R.string.order_info), 0, 0);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  public void setHead(String imageUrl, String name, String plateNumber) {
    Net.imageLoaderSmall(this, imageUrl, imCard, R.mipmap.car_defult, R.mipmap.car_defult);
    tx_cardName.setText(name);
    // The plate is shown after a space in parentheses, e.g. AB12 becomes " (AB12)".
    tx_cardNumber.setText(" (" + plateNumber + ")");
  }

  /**
   * State 0 selects the start fragment and 1 the cancel fragment. Every other value, negative ones
   * included, selects the end fragment.
   */
  public void setInfo(int orderState, COrderInfoModel orderInfoModel) {
    if (orderState == 0) {
      COrderInfoStartFragment orderInfoStartFragment = new COrderInfoStartFragment();
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      // replace drops whatever fragment fl_content held, so repeated calls leave exactly one
      // fragment there.
      transaction.replace(R.id.fl_content, orderInfoStartFragment);
      transaction.commitAllowingStateLoss();
      txOrderInfo.setVisibility(View.GONE);
      txOrderCompleteDes.setVisibility(View.GONE);
    } else if (orderState == 1) {
      COrderInfoCancleFragment cOrderInfoCancleFragment = new COrderInfoCancleFragment();
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      transaction.replace(R.id.fl_content, cOrderInfoCancleFragment);
      transaction.commitAllowingStateLoss();
      txOrderInfo.setVisibility(View.GONE);
      txOrderCompleteDes.setVisibility(View.GONE);
    } else {
      COrderInfoEndFragment cOrderInfoEndFragment = new COrderInfoEndFragment();
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      transaction.replace(R.id.fl_content, cOrderInfoEndFragment);
      transaction.commitAllowingStateLoss();
      txOrderInfo.setVisibility(View.VISIBLE);
      txOrderCompleteDes.setVisibility(View.VISIBLE);
      // Category 4 sets the completion text to order_return_money_des_no; other categories keep
      // the text the view already has.
      if (orderInfoModel != null && orderInfoModel.getCarOrderVo().getCategory() == 4) {
        txOrderCompleteDes.setText(R.string.order_return_money_des_no);
      }
      // With no model, the completion text is hidden again and only txOrderInfo stays visible.
      if (orderInfoModel == null) {
        txOrderCompleteDes.setVisibility(View.GONE);
      }


    }
  }

}
