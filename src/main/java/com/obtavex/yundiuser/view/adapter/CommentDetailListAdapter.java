/*
 * Binds one user comment per row: name, star rating, time, reply text, avatar and numeric score.
 * An empty reply falls back to the noCommentContentRenter string.
 */
package com.obtavex.yundiuser.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.RatingBar;

import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.BCarUserConmmentInfo;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.ResUtil;

public class CommentDetailListAdapter extends AdapterViewAdapter<BCarUserConmmentInfo> {

    public CommentDetailListAdapter(Context context) {
        super(context, R.layout.item_comment_detail);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, BCarUserConmmentInfo model) {
        helper.setText(R.id.nameTv, model.getUserName());
        RatingBar ratingBar = (RatingBar) helper.getView(R.id.ratingBar);
        // The same getInterstellar value drives both the bar here and the score text below, so the
        // two always agree.
        ratingBar.setRating(model.getInterstellar());
        helper.setText(R.id.timeTv, model.getCreateTime());
        if(!TextUtils.isEmpty(model.getReplyContent())){
            helper.setText(R.id.contentTv, model.getReplyContent());
        }else{
            helper.setText(R.id.contentTv, ResUtil.getString(R.string.noCommentContentRenter));
        }
        // icon_photo serves as both the placeholder and the error image for the avatar.
        Net.imageLoader(mContext, model.getHeadImg(), helper.getIamgeView(R.id.headIv), R.mipmap.icon_photo,
                R.mipmap.icon_photo);
        helper.setText(R.id.scorTv, model.getInterstellar()+"");
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {

    }
}
