/*
 * Supplies zhuanche_item_invoice_manager rows for Invoice objects from the pcenter bean package;
 * rows get no data and no child listeners.
 */
package com.obtavex.yundiuser.view.adapter.zhuanche;

import android.content.Context;

import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;
import com.obtavex.yundiuser.R;
import com.obtavex.user.pcenter.bean.Invoice;

public class InvoiceManagerAdapter extends AdapterViewAdapter<Invoice> {
    public InvoiceManagerAdapter(Context context) {
        super(context, R.layout.zhuanche_item_invoice_manager);
    }

    /**
     * Each row keeps the inflated layout's content, since no Invoice field is read.
     */
    @Override
    protected void fillData(ViewHolderHelper helper, int position, Invoice model) {

    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {

    }
}
