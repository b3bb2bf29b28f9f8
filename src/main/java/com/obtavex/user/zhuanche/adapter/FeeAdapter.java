/*
 * Binds each fee entry of an order's price breakdown to one row of an adapter-view list, inflated
 * from zhuanche_item_fee, putting the key in the name view and the value in the value view.
 */
package com.obtavex.user.zhuanche.adapter;

import android.content.Context;

import com.obtavex.user.R;
import com.obtavex.user.zhuanche.bean.SpecialCarInfoDetail;
import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;

public class FeeAdapter extends AdapterViewAdapter<SpecialCarInfoDetail.Fee> {

    public FeeAdapter(Context context) {
        super(context, R.layout.zhuanche_item_fee);
    }

    @Override
    protected void fillData(ViewHolderHelper holderHelper, int position, SpecialCarInfoDetail.Fee item) {
        // Both texts are set as given, with no formatting or unit added, so whatever string the
        // Fee holds is what the row shows.
        holderHelper.setText(R.id.tv_name, item.getKey());
        holderHelper.setText(R.id.tv_value, item.getVal());
    }

    /**
     * No child views are registered for clicks, so rows in this list only display data.
     */
    @Override
    protected void setItemChildListener(ViewHolderHelper holderHelper) {

    }

}
