/*
 * Uses the comment layout and binds no data to the rows. It registers checkDetailBtn as a child
 * click so the base adapter passes taps on that button to its listener.
 */
package com.obtavex.yundiuser.view.adapter;

import android.content.Context;

import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.CommentBean;

public class CommentListAdapter extends AdapterViewAdapter<CommentBean> {

    public CommentListAdapter(Context context) {
        super(context, R.layout.comment);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, CommentBean model) {
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {
        helper.setItemChildClickListener(R.id.checkDetailBtn);
    }
}
