/*
 * Hands the order that BOrderDetailVM.getData cached in DataCache to the cancel/refuse fragment
 * and flags company orders (type 2). The cached order must be set before this fragment binds,
 * which the detail screen ensures by loading fragments only after caching.
 */
package com.obtavex.yundiuser.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.bean.BOrderDetailInfo;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.yundiuser.view.fragment.BOrderStateCancelRefuseFragment;

public class BOrderStateCancelRefuseVM extends AbstractViewModel<BOrderStateCancelRefuseFragment> {

    public BOrderDetailInfo mBOrderDetailInfo;
    public boolean isCompanyOrder;

    @Override
    public void onBindView(@NonNull BOrderStateCancelRefuseFragment view) {
        super.onBindView(view);
        mBOrderDetailInfo = DataCache.getInstance().bOrderDetailInfo;
        if (mBOrderDetailInfo.getCarOrderVo().getOrderType() == 2) isCompanyOrder = true;
        getView().initData(DataCache.getInstance().bOrderDetailInfo);
    }


}
