/*
 * Lists location search results, with each row showing the model's title above its address. Both
 * values are read directly from public fields of CLocationModel, and rows register no clickable
 * children.
 */
package com.obtavex.user.rentcar.adapter;

import android.content.Context;

import com.obtavex.user.R;
import com.obtavex.user.base.bean.CLocationModel;
import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;

public class RentcarAddressAdapter extends AdapterViewAdapter<CLocationModel> {

    public RentcarAddressAdapter(Context context) {
        super(context, R.layout.item_rentcar_search_address);
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {

    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, CLocationModel item) {
        helper.setText(R.id.tv_title, item.title);
        helper.setText(R.id.tv_address, item.address);
    }
}
