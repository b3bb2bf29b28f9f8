/*
 * Adapter that inflates each DdtSreachAddressBean row from R.layout.item_ddt_sreach_address,
 * taking its Context through AdapterViewAdapter's constructor; rows register no child click
 * targets.
 */
package com.obtavex.yundiuser.view.adapter.ddt;

import android.content.Context;

import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.ddt.DdtSreachAddressBean;

public class DdtSreachAddress extends AdapterViewAdapter<DdtSreachAddressBean> {


    public DdtSreachAddress(Context context) {
        super(context, R.layout.item_ddt_sreach_address);


    }

    @Override
    protected void fillData(ViewHolderHelper helper, int i, DdtSreachAddressBean item) {


    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {
    }

}
