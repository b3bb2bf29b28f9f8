/*
 * Shows each DdtSreachLineHistoryBean as one row of item_ddt_historcal_line, writing only its
 * start and end city names into the two station text views; rows register no child click targets.
 */
package com.obtavex.yundiuser.view.adapter.ddt;

import android.content.Context;

import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.ddt.DdtSreachLineHistoryBean;

public class DdtHistorcalLineAdapter extends AdapterViewAdapter<DdtSreachLineHistoryBean>{
    public DdtHistorcalLineAdapter(Context context) {
        super(context, R.layout.item_ddt_historcal_line);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int i, DdtSreachLineHistoryBean item) {
        // Values go to helper.setText exactly as the bean returns them, with no null defaulting as
        // the other adapters here apply.
        helper.setText(R.id.tv_start_station,item.getStartCityName());
        helper.setText(R.id.tv_end_station,item.getEndCityName());
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {

    }
}
