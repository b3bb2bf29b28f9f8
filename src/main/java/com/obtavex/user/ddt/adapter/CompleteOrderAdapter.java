/*
 * Adapter that inflates item_ddt_wait_pay_order for each DdtOrderListBean. fillData and
 * setItemChildListener have empty bodies, so rows keep the layout's own content and get no child
 * listeners.
 */
package com.obtavex.user.ddt.adapter;

import android.content.Context;

import com.obtavex.user.R;
import com.obtavex.user.ddt.bean.DdtOrderListBean;
import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;

/**
 * 描述：累计下单适配器
 */
public class CompleteOrderAdapter extends AdapterViewAdapter<DdtOrderListBean> {


    public CompleteOrderAdapter(Context context) {
        super(context, R.layout.item_ddt_wait_pay_order);

    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, DdtOrderListBean model) {

    }


    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {

    }


}
