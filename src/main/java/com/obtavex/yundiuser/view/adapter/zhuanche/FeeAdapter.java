/*
 * Lists the fee entries of a SpecialCarInfoDetail as name/value rows in zhuanche_item_fee, one row
 * per Fee.
 */
package com.obtavex.yundiuser.view.adapter.zhuanche;

import android.content.Context;

import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.zhuanche.SpecialCarInfoDetail;

public class FeeAdapter extends AdapterViewAdapter<SpecialCarInfoDetail.Fee> {
    public FeeAdapter(Context context) {
        super(context, R.layout.zhuanche_item_fee);
    }

    /**
     * Puts the Fee's key text in tv_name and its value text in tv_value; nothing else is bound,
     * and rows get no child listeners.
     */
    @Override
    protected void fillData(ViewHolderHelper helper, int position, SpecialCarInfoDetail.Fee model) {
        helper.setText(R.id.tv_name, model.getKey());
        helper.setText(R.id.tv_value, model.getVal());
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {

    }
}
