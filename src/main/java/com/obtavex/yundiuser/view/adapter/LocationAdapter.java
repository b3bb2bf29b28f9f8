/*
 * Lists CLocationModel entries in itme_location rows, showing title, address and a check mark for
 * each entry whose isSelected flag is set; the first row's title is prefixed with "[位置] ".
 */
package com.obtavex.yundiuser.view.adapter;

import android.content.Context;
import android.view.View;

import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.bean.CLocationModel;

/**
 * 改变车位adapter
 */
public class LocationAdapter extends AdapterViewAdapter<CLocationModel> {
    public LocationAdapter(Context context) {
        super(context, R.layout.itme_location);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, CLocationModel locationModel) {
        // Both visibility states are set explicitly, so a reused row never keeps the mark from
        // another entry.
        if (locationModel.isSelected) {
            helper.getView(R.id.iv_selected).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_selected).setVisibility(View.GONE);
        }
        // Only position 0 gets the prefix, so a title "A" there shows as "[位置] A".
        if (position == 0) {
            helper.setText(R.id.tv_title, "[位置] " + locationModel.title);
        } else {
            helper.setText(R.id.tv_title, locationModel.title);
        }
        helper.setText(R.id.tv_address, locationModel.address);

    }


    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {

    }
}
