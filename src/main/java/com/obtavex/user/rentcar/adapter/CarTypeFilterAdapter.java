/*
 * Renders car-type filter rows with a selected state that is toggled row by row. fillData sets the
 * label colour and check icon from the bean's select flag. select flips one row's flag, so several
 * types can be on at once, and then refreshes the list.
 */
package com.obtavex.user.rentcar.adapter;

import android.content.Context;
import android.view.View;

import com.obtavex.user.R;
import com.obtavex.user.rentcar.bean.CarTypeFilterBean;
import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;

public class CarTypeFilterAdapter extends AdapterViewAdapter<CarTypeFilterBean> {

    public CarTypeFilterAdapter(Context context) {
        super(context, R.layout.item_car_type_filter);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, CarTypeFilterBean bean) {

        if (bean.isSelect()) {
            helper.setTextColor(R.id.tv_car_type, R.color.c9_7);
            helper.setVisibility(R.id.im_rigth, View.VISIBLE);
        } else {
            helper.setTextColor(R.id.tv_car_type, R.color.c7_6);
            helper.setVisibility(R.id.im_rigth, View.GONE);
        }
        // A pid of -1 marks the catch-all row, which is labelled 车型不限 instead of the bean's name.
        if(bean.getPid() == -1){
            helper.setText(R.id.tv_car_type, "车型不限");
        }else{
            helper.setText(R.id.tv_car_type, bean.getName());
        }
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {

    }

    public void select(int position){
        // Positions below 0, or at or beyond getCount, change nothing.
        if(position < 0 || position >= getCount()) return;
        getDatas().get(position).setIsSelect(!getDatas().get(position).isSelect());
        notifyDataSetChanged();
    }

}
