/*
 * Reads the cached order from DataCache when the activity binds and derives a display type from
 * the car order's category. It then pushes a header to the activity (cover image, vehicle
 * description and masked plate), followed by the order details. If the cache or its car order is
 * null, nothing is sent to the view.
 */
package com.obtavex.yundiuser.viewmodel;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.bean.COrderInfoModel;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.yundiuser.view.activity.COrderInfomationActivity;

public class COrderInfomationVM extends AbstractViewModel<COrderInfomationActivity> {

    //信息
    private COrderInfoModel orderInfo;
    //由订单类别得出：类别1 -> 1，类别4或9 -> 2，其余 -> 0
    private int orderType;

    @Override
    public void onBindView(@NonNull COrderInfomationActivity view) {
        super.onBindView(view);
        orderInfo = DataCache.getInstance().cOrderInfoModel;
        // Both the cached order and its car order must be present; otherwise neither setHead nor
        // setInfo is called and the view keeps whatever it showed before.
        if (orderInfo != null && orderInfo.getCarOrderVo() != null){
            // Worked example: category 9 falls through to the case 4 branch and gives orderType 2,
            // while category 3 reaches default and gives 0.
            switch (orderInfo.getCarOrderVo().getCategory()){
                case 1:
                    orderType = 1;
                    break;
                case 4:
                case 9:
                    orderType = 2;
                    break;
                default:
                    orderType = 0;
                    break;
            }

            // The plate is masked by Tools.hideNum with arguments 2 and 3 before display, so the
            // raw plate never reaches the view.
            String carNUm = Tools.hideNum( orderInfo.getCarOrderVo().getLicensePlate(),2,3);
            // The description is built by appending brand, genre and gearbox in that order, and
            // each part is appended only when it is non-empty.
            String infostring = null;
            if (orderInfo.getCarOrderVo() != null){
                if (!TextUtils.isEmpty(orderInfo.getCarOrderVo().getBrandName())){
                    infostring = orderInfo.getCarOrderVo().getBrandName();
                }
                if (!TextUtils.isEmpty(orderInfo.getCarOrderVo().getGenreName())){
                    infostring = infostring + orderInfo.getCarOrderVo().getGenreName();
                }
                if (!TextUtils.isEmpty(orderInfo.getCarOrderVo().getGearbox())){
                    infostring = infostring + orderInfo.getCarOrderVo().getGearbox();
                }
            }
            // setHead is called before setInfo, and setInfo receives the derived orderType
            // together with the whole cached order object.
            getView().setHead(orderInfo.getCarOrderVo().getCarCoverImg(),infostring,carNUm);
            getView().setInfo(orderType,orderInfo);

        }



    }
}
