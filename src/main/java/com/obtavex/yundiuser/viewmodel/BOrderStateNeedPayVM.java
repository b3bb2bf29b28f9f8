/*
 * Passes the cached order to the need-pay fragment and marks company orders (type 2). It reads the
 * cache without a null check, so the detail screen must have cached the order first.
 */
package com.obtavex.yundiuser.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.yundiuser.view.fragment.BOrderStateNeedPayFragment;

public class BOrderStateNeedPayVM extends AbstractViewModel<BOrderStateNeedPayFragment>{

    public boolean isCompanyOrder;
    @Override
    public void onBindView(@NonNull BOrderStateNeedPayFragment view) {
        super.onBindView(view);
        if (DataCache.getInstance().bOrderDetailInfo.getCarOrderVo().getOrderType() == 2)
            isCompanyOrder = true;
        getView().initData(DataCache.getInstance().bOrderDetailInfo);
    }
}
