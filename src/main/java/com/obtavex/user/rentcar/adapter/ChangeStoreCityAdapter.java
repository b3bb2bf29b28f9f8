package com.obtavex.user.rentcar.adapter;

import android.content.Context;

import com.obtavex.user.R;
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.user.rentcar.bean.CityStoreBean;
import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;

/**
 * Renders city rows in the store-change list. A selected city gets a white background and a
 * different text colour, while other cities get a transparent background.
 */
public class ChangeStoreCityAdapter extends AdapterViewAdapter<CityStoreBean> {

    public ChangeStoreCityAdapter(Context context) {
        super(context, R.layout.change_store_item_city_layout);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, CityStoreBean bean) {
        if(bean != null){
            if(bean.isSelected){
                // setBackgroundColor is given a colour value resolved through ResUtil, while
                // setTextColor is given the colour resource id.
                helper.setBackgroundColor(R.id.ll_out,ResUtil.getColor(R.color.white));
                helper.setTextColor(R.id.tv_city,R.color.c15_2);
            }else{
                helper.setBackgroundColor(R.id.ll_out,ResUtil.getColor(R.color.transparent));
                helper.setTextColor(R.id.tv_city,R.color.c7_8);
            }
            // The name is set for every non-null bean; a null bean leaves the row untouched.
            helper.setText(R.id.tv_city, bean.getName());
        }
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {

    }


}
