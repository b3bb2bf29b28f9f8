package com.obtavex.yundiuser.view.adapter;

import android.content.Context;

import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.CarConfigBean;

/**
 * Shows car configuration names as labels; rows have no clickable children.
 */
public class CarConfigAdapter extends AdapterViewAdapter<CarConfigBean> {
    public CarConfigAdapter(Context context) {
        super(context, R.layout.item_multiple_label);
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {

    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, CarConfigBean model) {
        // Each label shows only the configuration name of its bean.
        helper.setText(R.id.label_name, model.getConfigName());
    }
}
