/*
 * Lists system messages in a RecyclerView using the shared base recycler adapter and one row
 * layout. Each row shows the message's send time and content as given by the bean; the view type
 * argument is ignored.
 */
package com.obtavex.user.base.adapter;

import android.content.Context;

import com.obtavex.user.R;
import com.obtavex.user.base.bean.GSystemMessageBean;
import com.obtavex.user.pcenter.adapter.BaseRecyclerAdapter;
import com.obtavex.user.pcenter.adapter.BaseViewHolder;

/**
 * 用途：用于系统消息的列表界面。
 */
public class GSystemMessageRecyclerAdapter extends BaseRecyclerAdapter<GSystemMessageBean, BaseViewHolder> {

    public GSystemMessageRecyclerAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayout() {
        return R.layout.item_g_system_message;
    }

    @Override
    protected void convert(BaseViewHolder holder, GSystemMessageBean data, int position, int type) {
        holder.setText(R.id.tv_sys_message_time, data.getSendTime());
        holder.setText(R.id.tv_sys_message_content, data.getContent());
    }
}
