/*
 * Binds each search-result location to a row of the address search list, putting its title and
 * address text into the row's two text views. Rows have no clickable child views, so item clicks
 * are left to the list itself.
 */
package com.obtavex.user.base.adapter;

import android.content.Context;

import com.obtavex.user.R;
import com.obtavex.user.base.bean.CLocationModel;
import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;

public class AddressAdapter extends AdapterViewAdapter<CLocationModel> {
    public AddressAdapter(Context context) {
        super(context, R.layout.item_search_address);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, CLocationModel bean) {
        helper.setText(R.id.tv_title, bean.title);
        helper.setText(R.id.tv_address, bean.address);
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {
    }
}
