/*
 * A plain BaseAdapter that shows a given list of labels as TextViews in a grid, styling each one
 * by its select flag. getView reuses convert views through a LabelHolder kept in the view tag, so
 * findViewById runs only when a row is first inflated. The list is held by reference, not copied,
 * so caller changes to it appear once the grid is notified.
 */
package com.obtavex.user.rentcar.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtavex.user.R;
import com.obtavex.user.base.bean.LabelListBean;
import com.obtavex.user.base.utils.ResUtil;

import java.util.ArrayList;
import java.util.List;

public class RentcarLabelGridAdapter extends BaseAdapter {

    private Context context;
    private List<LabelListBean> labels;
    private LayoutInflater inflater;
    LinearLayout.LayoutParams layoutParams;

    public RentcarLabelGridAdapter(Context context, ArrayList<LabelListBean> labels) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.labels = labels;
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
    }

    @Override
    public int getCount() {
        // labels must not be null: getCount, getItem and getView all read it directly.
        return labels.size();
    }

    @Override
    public Object getItem(int position) {
        return labels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int postion, View view, ViewGroup parent) {
        LabelHolder holder;
        // A null view means no recycled row is available, so the item layout is inflated and its
        // tv_content view is cached in the tag. A non-null view already carries that holder from
        // an earlier call.
        if (view == null) {
            view = inflater.inflate(R.layout.item_label, null);
            holder = new LabelHolder((TextView) view.findViewById(R.id.tv_content));
            view.setTag(holder);
        } else {
            holder = (LabelHolder) view.getTag();
        }
        LabelListBean label = labels.get(postion);
        holder.label.setText(label.getLabelName());
        // Both branches set the background and the text colour, so a recycled view never keeps the
        // other state's style.
        if (label.isSelect()) {
            holder.label.setBackgroundResource(R.drawable.bg_corners_c13_6);
            holder.label.setTextColor(ResUtil.getColor(R.color.c13_6));
        } else {
            holder.label.setBackgroundResource(R.drawable.bg_corners_c7_10);
            holder.label.setTextColor(ResUtil.getColor(R.color.c7_10));
        }

        return view;
    }

    /**
     * Caches the label TextView for a row, so rebinding a recycled view skips the lookup.
     */
    class LabelHolder {
        protected TextView label;

        public LabelHolder(TextView view) {
            this.label = view;
        }
    }
}
