/*
 * Shows each car level as a label, with the "轿车" suffix cut from its text.
 */
package com.obtavex.yundiuser.view.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.CarLevelBean;

public class CarTypeAdapter extends AdapterViewAdapter<CarLevelBean> {

    public CarTypeAdapter(Context context) {
        super(context, R.layout.item_multiple_label);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, CarLevelBean model) {
        if(!TextUtils.isEmpty(model.paramValue)){
            // Keeps the text before the first "轿车", so "紧凑型轿车" becomes "紧凑型". Text without the
            // word stays whole. An empty paramValue leaves the label untouched.
            String labelName=model.paramValue.split("轿车", -1)[0];
            helper.setText(R.id.label_name, labelName);
        }

    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {

    }
}
