/*
 * Binds the item_rent_cost layout and sets no data and no child listeners on its rows.
 */
package com.obtavex.yundiuser.view.adapter;

import android.content.Context;

import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.RentCostModel;

public class CostAdapter extends AdapterViewAdapter<RentCostModel> {
    public CostAdapter(Context context) {
        super(context, R.layout.item_rent_cost);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, RentCostModel model) {

    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {

    }
}
