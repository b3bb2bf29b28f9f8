/*
 * Lets the order's owner or renter adjust the amount charged on a car order. onBindView reads the
 * order id and the role from the launching intent; for the owner role it pre-fills the amount and
 * reason from the cached order detail, then sets the title and fields. submitData sends the new
 * amount to the owner or user endpoint by role, with this object as listener. On success it flags
 * the order-detail screen for refresh and shows a tip dialog whose button closes the top activity.
 */
package com.obtavex.yundiuser.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.yundiuser.view.activity.BAcountActivityActivity;
import com.obtavex.yundiuser.view.activity.BOrderDetailActivity;
import com.obtavex.user.base.widget.CommonDialog;

public class BAcountActivityVM extends AbstractViewModel<BAcountActivityActivity> implements OnYDNetEventListener {

    public static final int USER = 1;
    public static final int OWNER = 2;

    public long carOrderId;
    public int type;// 1 租客调账 2 车主调账
    public double mMoney;
    public String mDes;

    @Override
    public void onBindView(@NonNull BAcountActivityActivity view) {
        super.onBindView(view);
        // The order id falls back to 0 when the extra is missing.
        carOrderId = getView().getIntent().getLongExtra("yundi", 0L);
        // A missing role extra defaults to OWNER.
        type = getView().getIntent().getIntExtra("yundi1", OWNER);
        if (type == OWNER) {
            mMoney = DataCache.bOrderDetailInfo.getCarOrderVo().getOwnersDispatch();
            mDes = DataCache.bOrderDetailInfo.getCarOrderVo().getOwnersDispatchReason();
        } else if (type == USER) {

        }
        getView().initTitle(type);
        // The cast drops the fraction, so 12.9 is shown as 12.
        getView().initData((int) mMoney, mDes);
    }


    /**
     * A type other than USER or OWNER sends nothing.
     */
    public void submitData(double money, String des) {
        if (type == OWNER) {
            Net.get().ownerCarOrderChangePay(carOrderId, money, des).showProgress(getView()).execute(this);
        } else if (type == USER) {
            Net.get().userCarOrderChangePay(carOrderId, money, des).showProgress(getView()).execute(this);
        }
    }

    @Override
    public void netRequestSuccess(YDNetEvent event) {
        if (getView() != null) {
            BOrderDetailActivity.needRefreshOrderDetail = true;
            getView().showTipDialog("调账成功，调账金额将会在订单结算时从租金中扣除。", ResUtil.getString(R.string.kown), new CommonDialog.OnDialogSingleButtonCallback() {
                @Override
                public void onClick() {
                    ActivityManager.getAppManager().finishActivity();
                    BOrderDetailActivity.needRefreshOrderDetail = true;
                }
            });
        }
    }

    @Override
    public boolean netRequestFail(YDNetEvent event) {
        return false;
    }
}
