/*
 * Lists CarConfigBean options in item_car_cofig rows, each showing a config name and a blue
 * single-choice icon drawn from the bean's checked flag. Clicks on the row container and check
 * changes on its checkbox are registered through the helper, so whoever listens to the adapter
 * handles selection and the next bind redraws the icon.
 */
package com.obtavex.yundiuser.view.adapter;

import android.content.Context;

import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.CarConfigBean;

/**
 * 车配置适配器
 */

public class BCarConfigAdapter extends AdapterViewAdapter<CarConfigBean> {

    public BCarConfigAdapter(Context context) {
        super(context, R.layout.item_car_cofig);
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {
        helper.setItemChildClickListener(R.id.rl_car_config);
    }

    @Override
    protected void setItemCheckChangeListener(ViewHolderHelper helper) {
        // The base class registration is kept before the checkbox listener is added.
        super.setItemCheckChangeListener(helper);
        helper.setItemChildCheckedChangeListener(R.id.checkbox);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, CarConfigBean bean) {
        // The icon depends only on bean.isChecked(), so a change of selection shows up once the
        // bean is updated and the row is bound again.
        if (bean.isChecked()) {
            helper.setImageResource(R.id.tagIv, R.mipmap.single_blue_selected);
        } else {
            helper.setImageResource(R.id.tagIv, R.mipmap.single_blue_unselected);
        }
        helper.setText(R.id.configNameTv, bean.getConfigName());
    }
}
