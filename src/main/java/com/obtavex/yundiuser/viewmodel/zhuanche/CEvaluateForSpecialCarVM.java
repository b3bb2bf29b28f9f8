/*
 * Rates a finished special-car ride. On bind it takes the order detail cached in DataCache,
 * displays it, and stores the order's scoId and order number. comment() then sends the three star
 * ratings and the text, and on success closes both the call-car activity and this one. The ratings
 * default to 5 and checkData rejects any that is 0.
 */
package com.obtavex.yundiuser.viewmodel.zhuanche;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.bean.zhuanche.SpecialCarInfoDetail;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.zhuanche.activity.CEvaluateForSpecialCarActivity;
import com.obtavex.user.zhuanche.activity.CallSpecialCarActivity;

public class CEvaluateForSpecialCarVM extends AbstractViewModel<CEvaluateForSpecialCarActivity> {

    public SpecialCarInfoDetail specialCarInfoDetail;

    /**
     * Star ratings start at 5; the activity changes them and content before comment() runs.
     */
    public int interstellar = 5;//拼车星级
    public int driverStar = 5;// 专车司机星级
    public int carStar = 5;// 专车星级

    private String scoId;
    private String orderNo;

    public String content;

    public void setIdOrderNo(String scoId, String orderNo) {
        this.scoId = scoId;
        this.orderNo = orderNo;
    }

    @Override
    public void onBindView(@NonNull CEvaluateForSpecialCarActivity view) {
        super.onBindView(view);

        // DataCache.specialCarInfoDetail and its order must be set before binding, or the
        // following calls throw NullPointerException.
        specialCarInfoDetail = DataCache.specialCarInfoDetail;

        // 显示缓存的专车订单详情
        this.getView().loadData(specialCarInfoDetail);
        // Concatenation with "" turns scoId into text so both ids can be stored as strings.
        this.setIdOrderNo(specialCarInfoDetail.getOrder().getScoId() + "", specialCarInfoDetail.getOrder().getOrderNo());

    }

    public boolean checkData() {
        // True only when all three ratings are non-zero; e.g. driverStar 0 makes it false.
        return !(interstellar == 0 || driverStar == 0 || carStar == 0);
    }

    /**
     * 专车评分
     */
    public void comment() {
        // No request is sent while either id is still unset, as before onBindView has run.
        if (TextUtils.isEmpty(scoId) || TextUtils.isEmpty(orderNo)) {
            return;
        }

        // The order of arguments is carpool rating, car rating, then driver rating, which differs
        // from the order of the field declarations.
        Net.getWyc().getApi().comment(scoId, orderNo, interstellar,carStar, driverStar, content)
                .showProgress(getView())
                .execute(new OnYDNetEventListener() {
                    @Override
                    public void netRequestSuccess(YDNetEvent event) {
                        ToastUtils.showCustomMessage("评价成功");
                        // The booking activity is finished first, then this activity closes, so
                        // neither screen stays in the back stack.
                        ActivityManager.getAppManager().finishActivity(CallSpecialCarActivity.class);
                        ActivityManager.getAppManager().finishActivity();
                    }

                    @Override
                    public boolean netRequestFail(YDNetEvent event) {
                        return false;
                    }
                });
    }
}
