/*
 * Fills the rows of a city list with each city's name. The selected city gets a visible left bar
 * and a white background, and every other city gets no bar and the c2_4 background, with colors
 * looked up through ResUtil on every fill.
 */
package com.obtavex.user.baoche.adapter;

import android.content.Context;
import android.view.View;

import com.obtavex.user.R;
import com.obtavex.user.base.bean.ThreeAreaBean;
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;

public class BaocheCityAdapter extends AdapterViewAdapter<ThreeAreaBean> {

    public BaocheCityAdapter(Context context) {
        super(context, R.layout.item_baoche_city_list);
    }


    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {

    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, ThreeAreaBean model) {
        helper.setText(R.id.tv_name, model.getAreaName());
        // Each branch sets both the bar and the background, so every row ends in a fully defined
        // state whatever it showed before.
        if (model.isSelect()) {
            helper.setVisibility(R.id.vw_left, View.VISIBLE);
            helper.setBackgroundColor(R.id.rl_main, ResUtil.getColor(R.color.white));
        } else {
            helper.setVisibility(R.id.vw_left, View.GONE);
            helper.setBackgroundColor(R.id.rl_main, ResUtil.getColor(R.color.c2_4));
        }

    }
}
