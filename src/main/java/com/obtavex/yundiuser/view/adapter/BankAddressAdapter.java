package com.obtavex.yundiuser.view.adapter;

import android.content.Context;

import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.CityModel;

/**
 * Lists area names for choosing a bank's location; rows have no clickable children.
 */
public class BankAddressAdapter extends AdapterViewAdapter<CityModel>{

    public BankAddressAdapter(Context context) {
        super(context, R.layout.g_item_bank_address);
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {

    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, CityModel model) {
            // Each row shows only the area name of its CityModel.
            helper.setText(R.id.g_tv_item_bank_address,model.getAreaName());
    }


}
