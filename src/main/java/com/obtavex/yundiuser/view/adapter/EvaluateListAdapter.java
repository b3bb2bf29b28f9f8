/*
 * Binds evaluation records into item_evaluate_item rows, with the list type given at construction
 * choosing which name and reply text each row shows. fillData first fills the name and reply text
 * for that type, then the time, a one-decimal grade with a matching star rating, and finally a car
 * line that appears only for type 1. Types 2 and 3 show a placeholder string, formatted with a
 * party label, when the reply is empty. Every other type shows the reply as it is.
 */
package com.obtavex.yundiuser.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;

import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.bean.EvaluateListBean;
import com.obtavex.user.base.utils.ArithUtil;
import com.obtavex.user.base.utils.Tools;

/**
 * @desc 车辆详情评价列表
 */
public class EvaluateListAdapter extends AdapterViewAdapter<EvaluateListBean> {

    /**
     * Fixed for the adapter's life: 2 shows the merchant name, 3 shows the user name, and 1
     * additionally shows the car line.
     */
    private int listType;
    /**
     * Used only to resolve the placeholder string for an empty reply.
     */
    private Context hostContext;
    public EvaluateListAdapter(Context context, int type) {
        super(context, R.layout.item_evaluate_item);
        this.listType = type;
        this.hostContext = context;
    }

    @Override
    protected void fillData(ViewHolderHelper viewHolderHelper, int position, EvaluateListBean bean) {

        // The placeholder takes the label as a format argument, so a type 2 row with no reply
        // reads the content_null text filled with the company label.
        if(listType == 2) {
            viewHolderHelper.setText(R.id.tv_evaluate_name, bean.getMerchantName());
            if(Tools.isNullString(bean.getReplyContent())){
                viewHolderHelper.setText(R.id.tv_evaluate_info, hostContext.getString(R.string.content_null,"租赁公司"));
            }else{
                viewHolderHelper.setText(R.id.tv_evaluate_info, bean.getReplyContent());
            }
        }else if(listType == 3){
            viewHolderHelper.setText(R.id.tv_evaluate_name, bean.getUserName());
            if(Tools.isNullString(bean.getReplyContent())){
                viewHolderHelper.setText(R.id.tv_evaluate_info, hostContext.getString(R.string.content_null,"租客"));
            }else{
                viewHolderHelper.setText(R.id.tv_evaluate_info, bean.getReplyContent());
            }
        }else {
            viewHolderHelper.setText(R.id.tv_evaluate_name, bean.getMerchantName());
            viewHolderHelper.setText(R.id.tv_evaluate_info, bean.getReplyContent());
        }

        viewHolderHelper.setText(R.id.tv_evaluate_time, bean.getCreateTime());
        // A non-numeric rating string throws NumberFormatException here, so callers must send a
        // number or nothing; with nothing, the grade and stars are cleared.
        if (!TextUtils.isEmpty(bean.getInterstellar())) {
            // The grade text and the stars come from the same string, for example "4" shows as
            // "4.0" with four stars.
            double state = Double.parseDouble(bean.getInterstellar());
            viewHolderHelper.setText(R.id.tv_evaluate_grade, ArithUtil.getDF("#0.0").format(state));
            ((RatingBar) viewHolderHelper.getView(R.id.ratingbar_evaluate)).setRating(Float.parseFloat(bean.getInterstellar()));
        } else {
            viewHolderHelper.setText(R.id.tv_evaluate_grade, "");
            ((RatingBar) viewHolderHelper.getView(R.id.ratingbar_evaluate)).setRating(0f);
        }

        // The car line joins brand, genre and plate as "Brand  Genre  ( Plate ) ". For other types
        // it is removed from layout rather than left blank.
        if (listType == 1) {
            viewHolderHelper.setVisibility(R.id.tv_evaluate_car, View.VISIBLE);
            viewHolderHelper.setText(R.id.tv_evaluate_car, bean.getBrandName()+"  "+bean.getGenreName()+"  ( "+bean.getCarLicense() + " ) ");
        } else {
            viewHolderHelper.setVisibility(R.id.tv_evaluate_car, View.GONE);
        }
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper viewHolderHelper) {
    }

}
