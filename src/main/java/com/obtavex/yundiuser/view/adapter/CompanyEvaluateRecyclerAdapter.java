/*
 * Binds evaluation rows whose name and empty-reply text depend on listType. Type 2 shows the
 * merchant, type 3 shows the user, and any other type shows the merchant with the reply as it is.
 * Every row also gets a time, a one-decimal grade with a rating bar, and a car line.
 */
package com.obtavex.yundiuser.view.adapter;

import com.obtavex.user.pcenter.adapter.BaseViewHolder;
import com.obtavex.user.pcenter.adapter.BaseRecyclerAdapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.bean.EvaluateListBean;
import com.obtavex.user.base.utils.ArithUtil;
import com.obtavex.user.base.utils.Tools;

/**
 * 评论列表
 */

public class CompanyEvaluateRecyclerAdapter extends BaseRecyclerAdapter<EvaluateListBean, BaseViewHolder> {

    private int listType;

    public CompanyEvaluateRecyclerAdapter(Context context, int listType) {
        super(context);
        this.listType = listType;
    }

    @Override
    public int getLayout() {
        return R.layout.item_evaluate_item;
    }

    @Override
    protected void convert(BaseViewHolder holder, EvaluateListBean data, int position, int headerAndFooterSize) {
        if (listType == 2) {
            holder.setText(R.id.tv_evaluate_name, data.getMerchantName());
            if (Tools.isNullString(data.getReplyContent())) {
                // An empty reply is replaced by the content_null string formatted with "租赁公司"
                // here, or with "租客" for type 3.
                holder.setText(R.id.tv_evaluate_info, context.getString(R.string.content_null, "租赁公司"));
            } else {
                holder.setText(R.id.tv_evaluate_info, data.getReplyContent());
            }
        } else if (listType == 3) {
            holder.setText(R.id.tv_evaluate_name, data.getUserName());
            if (Tools.isNullString(data.getReplyContent())) {
                holder.setText(R.id.tv_evaluate_info, context.getString(R.string.content_null, "租客"));
            } else {
                holder.setText(R.id.tv_evaluate_info, data.getReplyContent());
            }
        } else {
            holder.setText(R.id.tv_evaluate_name, data.getMerchantName());
            holder.setText(R.id.tv_evaluate_info, data.getReplyContent());
        }
        if (!TextUtils.isEmpty(data.getCreateTime())) {
            // Cuts the time at its last ':', so "12:30:45" becomes "12:30". The text needs at
            // least one ':', since substring(0, -1) throws.
            holder.setText(R.id.tv_evaluate_time, data.getCreateTime().substring(0, data.getCreateTime().lastIndexOf(":")));
        } else {
            holder.setText(R.id.tv_evaluate_time, "");
        }
        if (!TextUtils.isEmpty(data.getInterstellar())) {
            // A non-numeric value throws NumberFormatException. "4" shows as "4.0", and the bar
            // gets the same value as a float.
            double aDouble = Double.parseDouble(data.getInterstellar());
            holder.setText(R.id.tv_evaluate_grade, ArithUtil.getDF("#0.0").format(aDouble));
            ((RatingBar) holder.getView(R.id.ratingbar_evaluate)).setRating(Float.parseFloat(data.getInterstellar()));
        } else {
            holder.setText(R.id.tv_evaluate_grade, "");
            ((RatingBar) holder.getView(R.id.ratingbar_evaluate)).setRating(0f);
        }

        // Only type 1 fills in the brand, model and plate. Other types make the view visible
        // without setting its text.
        if (listType == 1) {
            holder.getView(R.id.tv_evaluate_car).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_evaluate_car, data.getBrandName() + "  " +data.getGenreName() + "  ( "
                    + data.getCarLicense() + " ) ");
        }else{
            holder.getView(R.id.tv_evaluate_car).setVisibility(View.VISIBLE);
        }
    }
}
