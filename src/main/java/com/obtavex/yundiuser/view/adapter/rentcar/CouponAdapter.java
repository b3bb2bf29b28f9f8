/*
 * Supplies rental-car coupon rows to an AdapterView by inflating item_coupon for each CouponBean
 * through AdapterViewAdapter; it binds no row data and attaches no child listeners.
 */
package com.obtavex.yundiuser.view.adapter.rentcar;

import android.content.Context;

import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.rentcar.CouponBean;

public class CouponAdapter extends AdapterViewAdapter<CouponBean> {
    public CouponAdapter(Context context) {
        super(context,R.layout.item_coupon);
    }

    /**
     * With nothing bound here, every row shows the item_coupon layout exactly as inflated.
     */
    @Override
    protected void fillData(ViewHolderHelper helper, int position, CouponBean model) {

    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {

    }
}
