/*
 * Renders selectable store rows with name and address, showing a check mark when isSelected is
 * set; the check is hidden again otherwise, so a reused row drops a previous mark.
 */
package com.obtavex.user.rentcar.adapter;

import android.content.Context;
import android.view.View;

import com.obtavex.user.R;
import com.obtavex.user.rentcar.bean.StroeBean;
import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;

public class ChangeStoreAdapter extends AdapterViewAdapter<StroeBean> {

    public ChangeStoreAdapter(Context context) {
        super(context, R.layout.change_store_item_store_layout);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, StroeBean bean) {
        // A null item leaves the row's views exactly as they were.
        if(bean != null){
            if(bean.isSelected){
                helper.setVisibility(R.id.iv_check, View.VISIBLE);
            }else{
                helper.setVisibility(R.id.iv_check, View.GONE);
            }
            helper.setText(R.id.tv_name, bean.getName());
            helper.setText(R.id.tv_address, bean.getAddress());
        }
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {

    }


}
