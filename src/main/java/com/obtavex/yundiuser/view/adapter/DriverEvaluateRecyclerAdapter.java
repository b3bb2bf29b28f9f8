/*
 * Binds driver evaluation rows: avatar, driver name, time, car line, rating and reply. Most fields
 * are set only when the data is non-empty, so the view otherwise keeps the text it had. The car
 * line is hidden when brand, model and plate are all empty.
 */
package com.obtavex.yundiuser.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.obtavex.circleimageview.CircleImageView;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.zhuanche.SpecialReplyBean;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.Tools;

/**
 * 司机评论列表
 */

public class DriverEvaluateRecyclerAdapter extends BaseRecyclerAdapter<SpecialReplyBean.PageData, BaseViewHolder> {

    private int listType;

    public DriverEvaluateRecyclerAdapter(Context context, int listType) {
        super(context);
        this.listType = listType;
    }

    @Override
    public int getLayout() {
        return R.layout.item_evaluate_item;
    }

    @Override
    protected void convert(BaseViewHolder holder, SpecialReplyBean.PageData data, int position, int headerAndFooterSize) {
        if (!TextUtils.isEmpty(data.getHeadImg())) {
            CircleImageView civHead = (CircleImageView) holder.getView(R.id.civ_head);
            Net.imageLoader(context, data.getHeadImg(), civHead, R.mipmap.icon_photo, R.mipmap.icon_photo);
        }
        if (!TextUtils.isEmpty(data.getDriverName())) {
            holder.setText(R.id.tv_evaluate_name, data.getDriverName());
        }
        if (!TextUtils.isEmpty(data.getCreateTime())) {
            // Cuts the time at its last ':', so "12:30:45" becomes "12:30". The text needs at
            // least one ':', since substring(0, -1) throws.
            holder.setText(R.id.tv_evaluate_time, data.getCreateTime().substring(0, data.getCreateTime().lastIndexOf(":")));
        }

        if (!TextUtils.isEmpty(data.getLicense())) {
            // The plate goes in parentheses only when it is present. Without it the line shows
            // just the brand and model.
            holder.setText(R.id.tv_evaluate_car, data.getBrandName() + "  " + data.getGenreName() + "  ( "
                    + data.getLicense() + " ) ");
        } else {
            holder.setText(R.id.tv_evaluate_car, data.getBrandName() + "  " + data.getGenreName());
        }
        if (TextUtils.isEmpty(data.getBrandName()) && TextUtils.isEmpty(data.getGenreName())
                && TextUtils.isEmpty(data.getLicense())) {
            holder.getView(R.id.tv_evaluate_car).setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.getInterstellar())) {
            holder.setRating(R.id.ratingbar_evaluate, Float.parseFloat(data.getInterstellar()));
            // The grade is the parsed float turned back to text, so "4" shows as "4.0". An empty
            // value sets the bar to 0 and the text to "0.0".
            holder.setText(R.id.tv_evaluate_grade, Float.parseFloat(data.getInterstellar()) + "");
        } else {
            holder.setRating(R.id.ratingbar_evaluate, 0.0f);
            holder.setText(R.id.tv_evaluate_grade, "0.0");
        }
        if (Tools.isNullString(data.getReplyContent())) {
            // When the reply is empty, the content_null string is formatted with the reply value
            // itself.
            holder.setText(R.id.tv_evaluate_info, context.getString(R.string.content_null, data.getReplyContent()));
        } else {
            holder.setText(R.id.tv_evaluate_info, data.getReplyContent());
        }
    }

}
