/*
 * Recycler counterpart of GSystemMessageAdapter that fills the same layout and the same two text
 * fields, but takes its bean from the yundiuser.bean package.
 */
package com.obtavex.yundiuser.view.adapter;

import android.content.Context;

import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.GSystemMessageBean;

public class GSystemMessageRecyclerAdapter extends BaseRecyclerAdapter<GSystemMessageBean, BaseViewHolder> {

    public GSystemMessageRecyclerAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayout() {
        return R.layout.item_g_system_message;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GSystemMessageBean systemMessageBean, int position, int viewType) {
        baseViewHolder.setText(R.id.tv_sys_message_time, systemMessageBean.getSendTime());
        baseViewHolder.setText(R.id.tv_sys_message_content, systemMessageBean.getContent());

    }

}
