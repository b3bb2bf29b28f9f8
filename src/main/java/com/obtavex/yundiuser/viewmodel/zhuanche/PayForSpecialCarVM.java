/*
 * Keeps the chosen pay type and the order id and number. getPayInfo asks the server for payment
 * data for that order and passes the result and reply message to the activity's pay method.
 * setPayInfo must be called first, or getPayInfo sends nothing.
 */
package com.obtavex.yundiuser.viewmodel.zhuanche;

import android.text.TextUtils;

import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.NetRequest;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.zhuanche.WYOrderPayBean;
import com.obtavex.user.base.request.Net;
import com.obtavex.yundiuser.view.activity.zhuanche.PayForSpecialCarActivity;

public class PayForSpecialCarVM extends AbstractViewModel<PayForSpecialCarActivity> {

  /**
   * Defaults to 1. A negative value means no type is chosen and makes getPayInfo show a toast
   * instead of a request.
   */
  private int payType = 1;
  private String orderId;
  private String orderNo;

  private NetRequest netRequest;

  public PayForSpecialCarVM() {
  }

  public void setPayType(int payType) {
    this.payType = payType;
  }

  public void setPayInfo(String orderId, String orderNo) {
    this.orderId = orderId;
    this.orderNo = orderNo;
  }

  public void getPayInfo() {
    if (payType < 0) {
      ToastUtils.showCustomMessage(R.string.pay_select_pay_type);
    } else if (!TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(orderNo)) {
      if (getView() != null) {
        Net.getWyc().getApi().getPayInfo(orderId, orderNo, payType).showProgress(getView()).execute(new OnYDNetEventListener() {
          @Override
          public void netRequestSuccess(YDNetEvent event) {
            WYOrderPayBean bean = (WYOrderPayBean) event.getNetResult();
            // event.repMsg is passed along with the bean so the activity receives the server
            // message too.
            getView().pay(bean, event.repMsg);
          }

          @Override
          public boolean netRequestFail(YDNetEvent event) {
            return false;
          }
        });
      }
    }
  }
}
