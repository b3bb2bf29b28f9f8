/*
 * Fills b_item_order_management rows with the renter, the rent and a text label for the order's
 * numeric state, which getStateName maps.
 */
package com.obtavex.yundiuser.view.adapter;

import android.content.Context;

import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.OrderManagementModel;

public class OrderManagementAdapter extends AdapterViewAdapter<OrderManagementModel> {

    public OrderManagementAdapter(Context context) {
        super(context, R.layout.b_item_order_management);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, OrderManagementModel model) {
        helper.setText(R.id.b_order_lv_item_renter, model.getRenter());
        helper.setText(R.id.b_order_lv_item_rent, model.getRent());
        helper.setText(R.id.b_order_lv_item_order_state, getStateName(model.getState()));
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {

    }

    /**
     * Maps 1 to "进行中", 2 to "待评价", 3 to "已完成" and 4 to "取消". Any other value returns null, which
     * fillData passes straight to setText.
     */
    private String getStateName(int state) {
        String stateName = null;
        if (state == 1) {
            stateName = "进行中";
        } else if (state == 2) {
            stateName = "待评价";
        } else if (state == 3) {
            stateName = "已完成";
        } else if (state == 4) {
            stateName = "取消";
        }
        return stateName;
    }
}
