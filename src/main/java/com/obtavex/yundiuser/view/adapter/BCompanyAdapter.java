/*
 * Shows plain company name strings, one item_company row each, writing the string straight into
 * nameTv. No view inside a row is registered for clicks, so the rows are display only.
 */
package com.obtavex.yundiuser.view.adapter;

import android.content.Context;

import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;
import com.obtavex.yundiuser.R;

/**
 * 租车公司信息
 */

public class BCompanyAdapter extends AdapterViewAdapter<String> {

    public BCompanyAdapter(Context context) {
        super(context, R.layout.item_company);
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {

    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, String s) {
        helper.setText(R.id.nameTv,s);
    }
}
