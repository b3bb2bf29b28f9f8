/*
 * Drives an evaluation screen for a car order. On bind it sets up the title and rating bar, then
 * loads any existing evaluation for the cached order; carCustomerReply submits a new evaluation.
 * The type field, set before binding, selects which cached order and query flag checkState uses.
 * It also decides whether a successful submission marks the order detail screen for refresh.
 */
package com.obtavex.yundiuser.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.user.base.bean.EvaluateListBean;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.request.Net;
import com.obtavex.yundiuser.view.activity.BOrderDetailActivity;
import com.obtavex.yundiuser.view.activity.CToDriverEvaluateActivity;

public class CToDriverEvaluateVM extends AbstractViewModel<CToDriverEvaluateActivity> {

    /**
     * Compared with EVALUATE_TENANT; it must be set before onBindView, because checkState runs
     * during binding.
     */
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void onBindView(@NonNull CToDriverEvaluateActivity cToDriverEvaluateActivity) {
        super.onBindView(cToDriverEvaluateActivity);
        if (getView() != null) {
            getView().initTitle();
            getView().loadRatingBar();
        }
        checkState();
    }

    /**
     * Rejects a zero star rating with a toast before any request is sent. The type parameter goes
     * to the server, while the field of the same name decides the refresh flag on success.
     */
    public void carCustomerReply(int carId, int customerId, String replyContent, String remark, String replyImage, int category, String tag, int star, final int type) {
        if (star == 0) {
            ToastUtils.showCustomMessage("请评分");
            return;
        }
        if (getView() != null) {
            Net.get().carCustomerReply(carId, customerId, replyContent, remark, replyImage, category, tag, star, type).showProgress(getView()).execute(new OnYDNetEventListener() {
                @Override
                public void netRequestSuccess(YDNetEvent event) {
                    if (CToDriverEvaluateVM.this.type != CToDriverEvaluateActivity.EVALUATE_TENANT) {
                        BOrderDetailActivity.needRefreshOrderDetail = true;
                    }
                    ToastUtils.showCustomMessage("评价成功");
                    if (getView() != null) {
                        getView().finish();
                    }
                }

                @Override
                public boolean netRequestFail(YDNetEvent event) {
                    return false;
                }
            });
        }

    }

    /**
     * Only the rating is checked: 0 fails and any other value passes; CTOEType is not read.
     */
    public boolean checkData(int rating, String CTOEType) {
        if (rating == 0) {
            return false;
        }
        return true;
    }

    /**
     * For EVALUATE_TENANT the order id comes from cOrderInfoModel with byType 0; otherwise it
     * comes from bOrderDetailInfo, turned into a string, with byType 1. The matching cache entry
     * must be non-null when this runs.
     */
    public void checkState() {
        String orderId;
        int byType = 0;
        if (type == CToDriverEvaluateActivity.EVALUATE_TENANT) {
            orderId = DataCache.getInstance().cOrderInfoModel.getCarOrderVo().getCarOrderId();
        } else {
            byType = 1;
            orderId = DataCache.getInstance().bOrderDetailInfo.getCarOrderVo().getCarOrderId() + "";
        }
        Net.get().queryMyCarOrder(orderId, byType).execute(new OnYDNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent event) {
                EvaluateListBean data = (EvaluateListBean) event.getNetResult();
                if (getView() != null) {
                    getView().setLayout(data);
                }
            }

            @Override
            public boolean netRequestFail(YDNetEvent event) {
                return false;
            }
        });
    }

}
