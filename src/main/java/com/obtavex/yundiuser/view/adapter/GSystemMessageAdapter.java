/*
 * Fills each item_g_system_message row with a system message's send time and content, for list
 * views driven by AdapterViewAdapter.
 */
package com.obtavex.yundiuser.view.adapter;

import android.content.Context;

import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.bean.GSystemMessageBean;

public class GSystemMessageAdapter extends AdapterViewAdapter<GSystemMessageBean> {


    public GSystemMessageAdapter(Context context) {
        super(context, R.layout.item_g_system_message);
    }

    /**
     * Both strings are shown exactly as the bean returns them, with no date or text formatting.
     */
    @Override
    protected void fillData(ViewHolderHelper viewHolderHelper, int i, GSystemMessageBean systemMessageBean) {
        viewHolderHelper.setText(R.id.tv_sys_message_time, systemMessageBean.getSendTime());
        viewHolderHelper.setText(R.id.tv_sys_message_content, systemMessageBean.getContent());
    }

    /**
     * Rows have no clickable children, so no child listeners are registered.
     */
    @Override
    protected void setItemChildListener(ViewHolderHelper viewHolderHelper) {

    }
}
