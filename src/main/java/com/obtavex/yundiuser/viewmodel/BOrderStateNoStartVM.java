/*
 * Decides, for an order awaiting pickup, whether the renter may be called. onBindView reads the
 * cached order detail in DataCache once, fixes isCompanyOrder and category from it and hands the
 * detail to the fragment. callRenter later relies on those two fields to choose between a blocking
 * tip dialog and the anonymous phone dialog.
 */
package com.obtavex.yundiuser.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.yundiuser.view.fragment.BOrderStateNoStartFragment;

/**
 * 待用车ViewModel
 */
public class BOrderStateNoStartVM extends AbstractViewModel<BOrderStateNoStartFragment> {

    /**
     * Set true in onBindView only when the cached order type is 2 and never reset to false in this
     * class, so it picks which category table callRenter uses.
     */
    public boolean isCompanyOrder = false;
    public int category;

    @Override
    public void onBindView(@NonNull BOrderStateNoStartFragment view) {
        super.onBindView(view);

        if (DataCache.bOrderDetailInfo.getCarOrderVo().getOrderType() == 2) {
            isCompanyOrder = true;
        }
        category = DataCache.bOrderDetailInfo.getCarOrderVo().getCategory();
        if (getView() != null) {
            getView().initData(DataCache.bOrderDetailInfo);
        }
    }

    /**
     * 联系租客
     */
    public void callRenter() {
        boolean isCancelled = false;
        boolean isRefused = false;
        // Category codes are read against two separate tables: with isCompanyOrder, 12 refuses and
        // 13, 17, 18 and 19 cancel; otherwise 1 and 5 cancel and 8 refuses. Any other code, for
        // example 3 on a non-company order, leaves both flags false and the phone dialog opens.
        if (isCompanyOrder) {
            switch (category) {
                case 12:
                    isRefused = true;
                    break;
                case 13:
                    isCancelled = true;
                    break;
                case 17:
                    isCancelled = true;
                    break;
                case 18:
                    isCancelled = true;
                    break;
                case 19:
                    isCancelled = true;
                    break;
            }
        } else {
            switch (category) {
                case 1:
                    isCancelled = true;
                    break;
                case 5:
                    isCancelled = true;
                    break;
                case 8:
                    isRefused = true;
                    break;
            }
        }
        if (isCancelled) {//已取消
            getView().showTipDialog("订单已取消，不能与租客联系！", ResUtil.getString(R.string.kown));
        } else if (isRefused) {//拒绝
            getView().showTipDialog("订单已被拒绝，不能与租客联系！", ResUtil.getString(R.string.kown));
        } else {
            getView().showAnonymousPhone(DataCache.bOrderDetailInfo.getCarOrderVo().getAnonymousNumber(),
                    DataCache.bOrderDetailInfo.getCarOrderVo().getTelephone(), ResUtil.getString(R.string.phoneRenter), DataCache.bOrderDetailInfo.getCarOrderVo().getEstimateStillCarTime());
        }
    }


}
