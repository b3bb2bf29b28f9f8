/*
 * Renders selectable labels in a grid for the customization screen, one text view per label,
 * styled by whether the label is selected. Views are reused through a tag-held holder: a new row
 * is inflated only when no recycled view is offered, and otherwise the holder stored on the view
 * is fetched, avoiding repeated findViewById calls. The label list is held by reference, so
 * toggling a bean's select flag and redrawing restyles that label.
 */
package com.obtavex.user.base.adapter;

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

/**
 * 定制界面中标签的Adapter
 *
 */
public class LabelGridAdapter extends BaseAdapter {

    private Context    context;
    private List<LabelListBean> labels;
    private LayoutInflater  inflater;
    LinearLayout.LayoutParams layoutParams;

    public LabelGridAdapter(Context context, ArrayList<LabelListBean> labels) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // The caller's list is kept, not copied, so changes the caller makes show on the next
        // redraw.
        this.labels = labels;

        layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
    }

    @Override
    public int getCount() {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        LabelViewHolder holder = null;

        if(convertView==null) {
            // Inflating with a null parent means the root layout parameters from the XML are not
            // applied to the row.
            convertView = inflater.inflate(R.layout.item_label, null);
            holder = new LabelViewHolder((TextView) convertView.findViewById(R.id.tv_content));
            // Storing the holder as the view tag lets the else branch reuse it when the view is
            // recycled.
            convertView.setTag(holder);
        }else{
            holder = (LabelViewHolder)convertView.getTag();
        }

        LabelListBean bean = labels.get(position);
        holder.textView.setText(bean.getLabelName());
        // Background and text color are both reset on every bind, so a recycled view never keeps
        // the other state's style.
        if (bean.isSelect()){
            holder.textView.setBackgroundResource(R.drawable.bg_corners_c13_6);
            holder.textView.setTextColor(ResUtil.getColor(R.color.c13_6));
        }else {
            holder.textView.setBackgroundResource(R.drawable.bg_corners_c7_10);
            holder.textView.setTextColor(ResUtil.getColor(R.color.c7_10));
        }

        return convertView;
    }

    /**
     * Holds the single text view of a label row so recycled rows skip the lookup.
     */
    class LabelViewHolder {

        protected TextView textView;

        public LabelViewHolder(TextView textView) {
            this.textView = textView;
        }
    }
}
