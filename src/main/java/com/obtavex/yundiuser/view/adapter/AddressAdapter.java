/*
 * Binds each CLocationModel in the list to an item_search_address row, writing its title and
 * address fields into the tv_title and tv_address text views. No child view of a row is registered
 * for clicks.
 */
package com.obtavex.yundiuser.view.adapter;

import android.content.Context;

import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.CLocationModel;

public class AddressAdapter extends AdapterViewAdapter<CLocationModel> {

    public AddressAdapter(Context context) {
        super(context, R.layout.item_search_address);
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, CLocationModel model) {
        helper.setText(R.id.tv_title, model.title);
        helper.setText(R.id.tv_address, model.address);

    }

}
