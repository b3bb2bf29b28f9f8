/*
 * Shows popular cities as labels using the same label layout as the history-city list, with no
 * truncation of the name. A stored selected position is compared with each row when it is bound.
 * Rows whose short name is empty are not filled, and recycled views keep their old text.
 */
package com.obtavex.user.base.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.obtavex.user.R;
import com.obtavex.user.base.bean.CityBean;
import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;

/**
 * 热门城市列表
 */
public class HotCityAdapter extends AdapterViewAdapter<CityBean> {
    private int selectedPosition = 0;

    public HotCityAdapter(Context context) {
        super(context, R.layout.item_historycity_label);
    }

    public void setSelected(int position) {
        selectedPosition = position;
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, CityBean bean) {
        if (!TextUtils.isEmpty(bean.shortName)) {

            helper.setText(R.id.label_name, bean.shortName);

            // In both branches the label is set to unselected.
            if (position == selectedPosition) {
                helper.getView(R.id.label_name).setSelected(false);
            } else {
                helper.getView(R.id.label_name).setSelected(false);
            }
        }
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {
    }
}
