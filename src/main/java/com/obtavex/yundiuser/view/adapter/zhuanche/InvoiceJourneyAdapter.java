/*
 * Supplies one zhuanche_item_invoice_journey row per InvoiceJourneyEntity through
 * AdapterViewAdapter, binding no entity fields and attaching no child listeners.
 */
package com.obtavex.yundiuser.view.adapter.zhuanche;

import android.content.Context;

import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.zhuanche.InvoiceJourneyEntity;

public class InvoiceJourneyAdapter extends AdapterViewAdapter<InvoiceJourneyEntity> {
    public InvoiceJourneyAdapter(Context context) {
        super(context, R.layout.zhuanche_item_invoice_journey);
    }

    /**
     * With nothing bound, each row shows the layout's default content whatever the entity holds.
     */
    @Override
    protected void fillData(ViewHolderHelper helper, int position, InvoiceJourneyEntity model) {

    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {

    }
}
