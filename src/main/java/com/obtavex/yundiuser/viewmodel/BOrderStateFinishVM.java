/*
 * Passes the cached order from DataCache to the finish fragment and flags company orders (type 2).
 * If the cache holds no order or no car-order part, it shows a toast and leaves the fragment
 * without data.
 */
package com.obtavex.yundiuser.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.yundiuser.view.fragment.BOrderStateFinishFragment;

import java.util.ArrayList;
import java.util.List;

public class BOrderStateFinishVM extends AbstractViewModel<BOrderStateFinishFragment> {
    private List<String> stepLabels = new ArrayList<>();
    private List<String> stepNotes = new ArrayList<>();
    public boolean isCompanyOrder;

    @Override
    public void onBindView(@NonNull BOrderStateFinishFragment view) {
        super.onBindView(view);
        if (DataCache.getInstance().bOrderDetailInfo==null||DataCache.getInstance().bOrderDetailInfo.getCarOrderVo()==null) {
            ToastUtils.showCustomMessage("数据异常");
            // Returns before initData, so the fragment keeps its empty layout.
            return;
        }
        if (DataCache.getInstance().bOrderDetailInfo.getCarOrderVo().getOrderType() == 2) {
            isCompanyOrder = true;
        }
        getView().initData(DataCache.getInstance().bOrderDetailInfo);
    }

}
