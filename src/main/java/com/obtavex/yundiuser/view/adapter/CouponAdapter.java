/*
 * Binds the item_coupon layout and sets no data and no child listeners on its rows.
 */
package com.obtavex.yundiuser.view.adapter;

import android.content.Context;

import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.CouponModel;

public class CouponAdapter extends AdapterViewAdapter<CouponModel> {
    public CouponAdapter(Context context) {
        super(context, R.layout.item_coupon);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, CouponModel model) {

    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {

    }
}
