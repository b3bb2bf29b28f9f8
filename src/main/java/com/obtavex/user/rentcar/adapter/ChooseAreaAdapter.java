/*
 * Renders area rows with one highlighted choice. setSelect clears every item's flag and then sets
 * the chosen one. fillData draws the marker view, text colour and background from each item's
 * flag.
 */
package com.obtavex.user.rentcar.adapter;

import android.content.Context;
import android.view.View;

import com.obtavex.user.R;
import com.obtavex.user.rentcar.bean.ChooseAreaBean;
import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;

import java.util.List;

public class ChooseAreaAdapter extends AdapterViewAdapter<ChooseAreaBean> {

    public ChooseAreaAdapter(Context context) {
        super(context, R.layout.item_choose_area);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, ChooseAreaBean bean) {
        if (bean.isSelect()) {
            helper.setVisibility(R.id.ve_static, View.VISIBLE);
            helper.setTextColor(R.id.tv_name, R.color.c9_7);
            // The background is passed as a colour value already resolved from resources, not as a
            // resource id.
            helper.setBackgroundColor(R.id.rl_main,mContext.getResources().getColor(R.color.white));
        } else {
            helper.setVisibility(R.id.ve_static, View.GONE);
            helper.setTextColor(R.id.tv_name, R.color.c7_6);
            helper.setBackgroundColor(R.id.rl_main,mContext.getResources().getColor(R.color.c2_7));
        }
        helper.setText(R.id.tv_name, bean.getName());
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {

    }

    /**
     * Example: with items 0 to 3 and item 1 selected, setSelect(3) clears all four flags, sets
     * item 3 and redraws the list, while setSelect(4) or setSelect(-1) changes nothing.
     */
    public void setSelect(int position){
        if(position < 0 || position >= getCount()) return;

        List<ChooseAreaBean> list = getDatas();
        for(ChooseAreaBean chooseAreaBean : list){
            chooseAreaBean.setIsSelect(false);
        }
        list.get(position).setIsSelect(true);
        notifyDataSetChanged();
    }



}
