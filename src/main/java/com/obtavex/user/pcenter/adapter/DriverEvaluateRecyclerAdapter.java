/*
 * Binds each driver review record to one row of item_evaluate_item: avatar, reviewer name, trimmed
 * time, car description, star rating with its numeric grade, and review text. convert is the
 * override the base adapter binds rows through, and each text field is written on every call, so a
 * reused holder shows only the current record's text.
 */
package com.obtavex.user.pcenter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.obtavex.circleimageview.CircleImageView;
import com.obtavex.user.R;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.zhuanche.bean.SpecialReplyBean;

/**
 * 司机评价
 */
public class DriverEvaluateRecyclerAdapter extends BaseRecyclerAdapter<SpecialReplyBean.PageData, BaseViewHolder> {

    private int type;

    public DriverEvaluateRecyclerAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public int getLayout() {
        return R.layout.item_evaluate_item;
    }

    @Override
    protected void convert(BaseViewHolder holder, SpecialReplyBean.PageData data, int position, int viewType) {
        // Each field is set when present and reset otherwise, since holders are reused.
        if (!TextUtils.isEmpty(data.getHeadImg())) {
            // Loads the avatar URL into the round image view, passing icon_photo as both trailing
            // resource arguments, the same image set below when no URL is present.
            Net.imageLoader(context, data.getHeadImg(), (CircleImageView) holder.getView(R.id.civ_head), R.mipmap.icon_photo, R.mipmap.icon_photo);
        } else {
            ((CircleImageView) holder.getView(R.id.civ_head)).setImageResource(R.mipmap.icon_photo);
        }
        if (!TextUtils.isEmpty(data.getDriverName())) {
            holder.setText(R.id.tv_evaluate_name, data.getDriverName());
        } else {
            holder.setText(R.id.tv_evaluate_name, "");
        }
        if (!TextUtils.isEmpty(data.getCreateTime())) {
            // Cuts everything from the last colon onward, so a time ending in 10:05:30 is shown
            // ending in 10:05 and the seconds are dropped.
            holder.setText(R.id.tv_evaluate_time, data.getCreateTime().substring(0, data.getCreateTime().lastIndexOf(":")));
        } else {
            holder.setText(R.id.tv_evaluate_time, "");
        }


        // With a license, the car line reads brand, two spaces, genre, then the license in
        // parentheses. Without one, it shows only brand and genre.
        if (!TextUtils.isEmpty(data.getLicense())) {
            holder.setText(R.id.tv_evaluate_car, data.getBrandName() + "  " + data.getGenreName() + "  ( " + data.getLicense() + " ) ");
        } else {
            holder.setText(R.id.tv_evaluate_car, data.getBrandName() + "  " + data.getGenreName());
        }

        if (TextUtils.isEmpty(data.getBrandName()) && TextUtils.isEmpty(data.getGenreName()) && TextUtils.isEmpty(data.getLicense())) {
            holder.getView(R.id.tv_evaluate_car).setVisibility(View.GONE);
        }
        // The rating string is parsed as a float for both the bar and the label, so "4" is shown
        // as 4.0 in the text. An empty value shows zero stars and "0.0".
        if (!TextUtils.isEmpty(data.getInterstellar())) {
            holder.setRating(R.id.ratingbar_evaluate, Float.parseFloat(data.getInterstellar()));
            holder.setText(R.id.tv_evaluate_grade, "" + Float.parseFloat(data.getInterstellar()));
        } else {
            holder.setRating(R.id.ratingbar_evaluate, 0);
            holder.setText(R.id.tv_evaluate_grade, "0.0");
        }

        if (Tools.isNullString(data.getReplyContent())) {
            holder.setText(R.id.tv_evaluate_info, context.getString(R.string.content_null, data.getReplyContent()));
        } else {
            holder.setText(R.id.tv_evaluate_info, data.getReplyContent());
        }
    }

}
