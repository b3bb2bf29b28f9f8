/*
 * Renders store rows with name, address, a phone number shown only for type 1 stores, and a
 * distance in km.
 */
package com.obtavex.user.rentcar.adapter;

import android.content.Context;
import android.view.View;

import com.obtavex.user.R;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.rentcar.bean.CarStoreBean;
import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;

public class ChooseStoreAdapter extends AdapterViewAdapter<CarStoreBean> {

    public ChooseStoreAdapter(Context context) {
        super(context, R.layout.item_choose_store);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, CarStoreBean bean) {
        helper.setText(R.id.tv_store_name, bean.getName());
        helper.setText(R.id.tv_address, bean.getAddress());
        if(bean.getType() == 1){
            // recycled rows may have the phone hidden
            helper.setVisibility(R.id.tv_phone,View.VISIBLE);
            helper.setText(R.id.tv_phone, bean.getPhone());
        }else{
            // Any type other than 1 hides the phone view.
            helper.setVisibility(R.id.tv_phone,View.GONE);
        }
        // getDist is a string that is parsed as a float and divided by 1000; for example, "1500"
        // gives 1.5 before getMoneyFomat. A null or non-numeric value throws while the row is
        // being bound.
        helper.setText(R.id.tv_distance,  Tools.getMoneyFomat(Float.parseFloat(bean.getDist()) /  1000) + "km");
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {

    }



}
