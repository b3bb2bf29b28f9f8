/*
 * Adapter that inflates item_ddt_sreach_address for each DdtSreachAddressBean. fillData and
 * setItemChildListener have empty bodies, so rows show only the layout's own content and get no
 * child listeners.
 */
package com.obtavex.user.ddt.adapter;

import android.content.Context;

import com.obtavex.user.R;
import com.obtavex.user.ddt.bean.DdtSreachAddressBean;
import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;

/**
 * 描述：地址搜索匹配
 */
public class DdtSreachAddress extends AdapterViewAdapter<DdtSreachAddressBean> {


    public DdtSreachAddress(Context context) {
        super(context, R.layout.item_ddt_sreach_address);

    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, DdtSreachAddressBean model) {

    }


    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {

    }


}
