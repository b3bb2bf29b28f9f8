/*
 * Adapter that inflates item_ddt_historcal_line for each DdtSreachLineHistoryBean and shows its
 * start and end city names in the two station text views. No child listeners are attached, so any
 * row click handling has to come from the list view itself.
 */
package com.obtavex.user.ddt.adapter;

import android.content.Context;

import com.obtavex.user.R;
import com.obtavex.user.ddt.bean.DdtSreachLineHistoryBean;
import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;

public class DdtHistorcalLineAdapter extends AdapterViewAdapter<DdtSreachLineHistoryBean> {



    public DdtHistorcalLineAdapter(Context context) {
        super(context, R.layout.item_ddt_historcal_line);

    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, DdtSreachLineHistoryBean model) {
        // The bean's city names are shown as they are, with no null checks and no formatting.
        helper.setText(R.id.tv_start_station,model.getStartCityName());
        helper.setText(R.id.tv_end_station,model.getEndCityName());
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {

    }
}
