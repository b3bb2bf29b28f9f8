/*
 * Lists rental stores, with each row showing the store name, its address and its distance
 * converted to kilometres.
 */
package com.obtavex.user.rentcar.adapter;

import android.content.Context;

import com.obtavex.user.R;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.rentcar.bean.CarStoreBean;
import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;

public class RentCarStoreAdapter extends AdapterViewAdapter<CarStoreBean> {


    public RentCarStoreAdapter(Context context) {
        super(context, R.layout.item_rentcar_stroe);
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {

    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, CarStoreBean item) {
        helper.setText(R.id.tv_store_name,item.getName());
        helper.setText(R.id.tv_address, item.getAddress());
        // dist is parsed as a float, divided by 1000 and formatted with Tools.getMoneyFomat, so
        // "2500" is shown as the formatted 2.5 followed by km. A null or non-numeric dist makes
        // parseFloat throw.
        helper.setText(R.id.tv_distance, Tools.getMoneyFomat(Float.parseFloat(item.getDist()) / 1000) + "km");
    }
}
