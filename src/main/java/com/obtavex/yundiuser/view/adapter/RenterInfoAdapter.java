/*
 * Fills review rows in an AdapterView list from EvaluateListBean entries: reviewer name, creation
 * time as given, reply content and a star rating, with no per-child listeners.
 */
package com.obtavex.yundiuser.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.RatingBar;

import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.bean.EvaluateListBean;
import com.obtavex.user.base.utils.ResUtil;

public class RenterInfoAdapter extends AdapterViewAdapter<EvaluateListBean> {
    public RenterInfoAdapter(Context mContext) {
        super(mContext, R.layout.item_b_renter_info);
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, EvaluateListBean model) {
        helper.setText(R.id.tv_name, model.getCarUserName());
        helper.setText(R.id.tv_time, model.getCreateTime());
        // TextUtils.isEmpty treats null and "" alike, so either one shows the
        // noCommentContentConpany string instead.
        if (!TextUtils.isEmpty(model.getReplyContent()))
            helper.setText(R.id.tv_content, model.getReplyContent());
        else
            helper.setText(R.id.tv_content, ResUtil.getString(R.string.noCommentContentConpany));
        RatingBar ratingBar = (RatingBar) helper.getView(R.id.rb_grade);
        // Interstellar should be a numeric string; null or non-numeric text shows no stars.
        float rating = 0f;
        if (!TextUtils.isEmpty(model.getInterstellar())) {
            try {
                // For example, "4.5" sets a rating of 4.5.
                rating = Float.parseFloat(model.getInterstellar());
            } catch (NumberFormatException e) {
                rating = 0f;
            }
        }
        ratingBar.setRating(rating);
    }
}
