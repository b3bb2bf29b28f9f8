/*
 * Lists BOilInfo options in item_b_oil rows, showing each option's parameter value in valueTv. The
 * tag icon is visible only on options whose checked flag is set.
 */
package com.obtavex.yundiuser.view.adapter;

import android.content.Context;
import android.view.View;

import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.BOilInfo;

public class BOilAdapter extends AdapterViewAdapter<BOilInfo> {

    public BOilAdapter(Context context) {
        super(context, R.layout.item_b_oil);
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, BOilInfo bOilInfo) {
        helper.setText(R.id.valueTv, bOilInfo.getParamValue());
        // tagIv is set one way or the other on every bind, so the icon follows the bean's flag and
        // not what the row showed before. A selection change appears after the row is bound again.
        if (bOilInfo.isChecked()) {
            helper.getView(R.id.tagIv).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tagIv).setVisibility(View.GONE);
        }
    }
}
