/*
 * List adapter whose rows are DdtOrderListBean orders inflated from
 * R.layout.item_ddt_wait_pay_order, the same row layout WaitPayOrderAdapter uses, passing the
 * context and layout id to AdapterViewAdapter.
 */
package com.obtavex.yundiuser.view.adapter.ddt;

import android.content.Context;

import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.ddt.DdtOrderListBean;

public class CompleteOrderAdapter extends AdapterViewAdapter<DdtOrderListBean> {
    public CompleteOrderAdapter(Context context) {
        super(context, R.layout.item_ddt_wait_pay_order);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int i, DdtOrderListBean item) {

    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {

    }
}
