/*
 * Binds user reviews of a rental into RecyclerView rows: a masked phone number, a short creation
 * date, the star rating and the comment text, followed by the review's labels. The labels are
 * drawn twice, once into a GridView through a freshly built LabelGridAdapter and once as TextViews
 * rebuilt inside a FlowLayout. Both containers are refilled on every bind, so a recycled holder
 * only shows the current item's labels.
 */
package com.obtavex.user.rentcar.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.obtavex.user.R;
import com.obtavex.user.base.adapter.LabelGridAdapter;
import com.obtavex.user.base.bean.LabelListBean;
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.user.base.utils.TimeUtil;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.base.widget.FlowLayout;
import com.obtavex.user.pcenter.adapter.BaseRecyclerAdapter;
import com.obtavex.user.pcenter.adapter.BaseViewHolder;
import com.obtavex.user.rentcar.bean.RentCarEvaluateBean;

import java.util.ArrayList;
import java.util.List;

public class RentcarEvaluateAdapter extends BaseRecyclerAdapter<RentCarEvaluateBean, BaseViewHolder> {

    private Context context;

    public RentcarEvaluateAdapter(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public int getLayout() {
        return R.layout.item_rentcar_evaluate;
    }

    @Override
    protected void convert(BaseViewHolder holder, RentCarEvaluateBean item, int position, int type) {
        String newTime;

        // Each optional field is set when present and cleared otherwise, since holders are
        // reused.
        if (!TextUtils.isEmpty(item.getUserMobile()))
            holder.setText(R.id.tv_evaluate_name, Tools.hideNum(item.getUserMobile(), 3, 4));
        else
            holder.setText(R.id.tv_evaluate_name, "");
        if (!TextUtils.isEmpty(item.getCreateTime())) {
            // Only month and day are kept from the server timestamp, which is parsed as
            // "yyyy-MM-dd HH:mm:ss".
            newTime = TimeUtil.StringToDate(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss", "MM月dd日");
            holder.setText(R.id.tv_evaluate_time, newTime);
        } else {
            holder.setText(R.id.tv_evaluate_time, "");
        }
        ((RatingBar) holder.getView(R.id.ratingbar_evaluate)).setRating(item.getUserStar());
        if (!TextUtils.isEmpty(item.getUserComments()))
            holder.setText(R.id.tv_evaluate_info, item.getUserComments());
        else
            holder.setText(R.id.tv_evaluate_info, "");

        bindLabelGrid(holder, item);
        bindFlowLabels(holder, item);


    }


    /**
     * 绑定标签grid
     */
    private void bindLabelGrid(BaseViewHolder holder, RentCarEvaluateBean data) {
        // Each bind gives the grid a new adapter built over a fresh list. A null review or null
        // label list therefore gives an empty grid rather than an error, and the adapter never
        // shares the bean's own list.
        GridView gridView = ((GridView) holder.getView(R.id.grid));


        ArrayList<LabelListBean> labels = new ArrayList<LabelListBean>();
        if (data != null && data.getUserLabels() != null)
            labels.addAll(data.getUserLabels());
        gridView.setAdapter(new LabelGridAdapter(context, labels));

    }

    /**
     * 绑定标签流式布局
     */

    private void bindFlowLabels(BaseViewHolder holder, RentCarEvaluateBean data) {
        FlowLayout flowLayout = (FlowLayout) holder.getView(R.id.flow_layout);
        // Children must be cleared first because holders are reused. Without this, labels from
        // earlier items would pile up in the same FlowLayout.
        flowLayout.removeAllViews();
        List<LabelListBean> labels = data.getUserLabels();
        if (labels != null) {
            for (int i = 0; i < labels.size(); i++) {
                TextView view = createLabelView();
                // Ids are 10000 plus the index, so the third label gets 10002, and the labels in
                // one layout never share an id.
                view.setId(i + 10000);
                view.setText(labels.get(i).getLabelName());
                view.setBackgroundResource(R.drawable.bg_corners_dadada); //正常标签
                view.setTextColor(ResUtil.getColor(R.color.white)); //正常标签
                (flowLayout).addView(view);
            }
        }
    }

    /**
     * 初始化一个标签
     */
    private TextView createLabelView() {
        // The view is inflated with a null parent, which drops the layout params from the XML
        // root. The wrap-content params set here give each label its size inside the FlowLayout.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.item_label, null);
        view.setLayoutParams(layoutParams);
        return view;
    }
}
