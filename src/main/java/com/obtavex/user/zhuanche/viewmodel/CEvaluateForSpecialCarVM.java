/*
 * Backs the rating screen for a finished special-car trip. On binding, it reads the order detail
 * cached in DataCache, hands it to the view and keeps the order's scoId and orderNo. comment()
 * then submits those ids with the three star scores and the text. The star fields start at 5 and
 * the view changes them; checkData passes only while none of them is 0.
 */
package com.obtavex.user.zhuanche.viewmodel;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.zhuanche.activity.CEvaluateForSpecialCarActivity;
import com.obtavex.user.zhuanche.activity.CallSpecialCarActivity;
import com.obtavex.user.zhuanche.bean.SpecialCarInfoDetail;
import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

public class CEvaluateForSpecialCarVM extends AbstractViewModel<CEvaluateForSpecialCarActivity> {
    private String orderNo;
    private String scoId;
    /**
     * Overall, car and driver scores all default to 5, so a user who changes nothing submits three
     * 5-star scores.
     */
    public int interstellar = 5;//级星
    public int driverStar = 5;//司机评分
    public int carStar = 5;//车辆评分
    public String content;
    public SpecialCarInfoDetail specialCarInfoDetail;

    public void onBindView(@NonNull CEvaluateForSpecialCarActivity v) {
        super.onBindView(v);
        // Reads the shared cache that ReservationStatusVM fills on each order-detail fetch. A null
        // cache or order makes the following lines throw.
        specialCarInfoDetail = DataCache.specialCarInfoDetail;
        getView().loadData(specialCarInfoDetail);
        // getScoId() is concatenated with an empty string to turn it into the String this view
        // model stores.
        setIdOrderNo(specialCarInfoDetail.getOrder().getScoId() + "", specialCarInfoDetail.getOrder().getOrderNo());
    }

    public void setIdOrderNo(String scoId, String orderNo) {
        this.scoId = scoId;
        this.orderNo = orderNo;
    }

    public boolean checkData() {
        return (0 != interstellar && 0 != driverStar && 0 != carStar);

    }

    public void comment() {
        // When either id is empty, nothing is sent and nothing is shown.
        if (!TextUtils.isEmpty(scoId) && !TextUtils.isEmpty(orderNo))
            Net.getNew().getApi().comment(scoId, orderNo, interstellar, carStar, driverStar, content).showProgress(getView()).execute(new OnYDNetEventListener() {
                @Override
                public void netRequestSuccess(YDNetEvent ydNetEvent) {
                    ToastUtils.showCustomMessage("评价成功");
                    // On success the call-car screen is closed too. The no-argument
                    // finishActivity() then closes the one the manager treats as current.
                    ActivityManager.getAppManager().finishActivity(CallSpecialCarActivity.class);
                    ActivityManager.getAppManager().finishActivity();
                }

                @Override
                public boolean netRequestFail(YDNetEvent ydNetEvent) {
                    // Returns false, whereas ReservationStatusVM's failure handler returns true
                    // after showing its own error view; no screen-specific handling happens here.
                    return false;
                }
            });
    }

}
