/*
 * Supplies coupon rows by inflating g_item_coupon for each CouponBean through AdapterViewAdapter;
 * it binds no fields and attaches no child listeners.
 */
package com.obtavex.yundiuser.view.adapter.zhuanche;

import android.content.Context;

import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.zhuanche.CouponBean;

public class CouponManageAdapter extends AdapterViewAdapter<CouponBean> {
    public CouponManageAdapter(Context context) {
        super(context,R.layout.g_item_coupon);
    }

    /**
     * No model field reaches the view, so each row shows g_item_coupon as inflated; this
     * CouponBean is the zhuanche class, not the rentcar one of the same name.
     */
    @Override
    protected void fillData(ViewHolderHelper helper, int position, CouponBean model) {

    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {

    }
}
