/*
 * Shows the order passed in the serializable extra "yundi" on the information activity and flags
 * company orders (order type 2). If the order or its car-order part is missing, it shows a toast
 * and finishes the screen instead.
 */
package com.obtavex.yundiuser.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.bean.BOrderDetailInfo;
import com.obtavex.yundiuser.view.activity.BOrderInfomationActivity;

public class BOrderInfomationVM extends AbstractViewModel<BOrderInfomationActivity> {
    private BOrderDetailInfo detailInfo;
    private int infoState;
    public boolean isCompanyOrder;

    @Override
    public void onBindView(@NonNull BOrderInfomationActivity view) {
        super.onBindView(view);
        detailInfo = (BOrderDetailInfo) getView().getIntent().getSerializableExtra("yundi");
        if (detailInfo!=null&&detailInfo.getCarOrderVo()!=null){
            if (detailInfo.getCarOrderVo().getOrderType() == 2)
                isCompanyOrder = true;
            getView().setInfo(detailInfo);
        }else {
            ToastUtils.showCustomMessage("数据异常");
            // The activity is closed here because it has no order to display.
            if (getView()!=null) getView().finish();
        }

    }


}
