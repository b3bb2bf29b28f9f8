/*
 * Right-hand list built on TourAdapter. setData loads one LeftRightBean's sort list, and each
 * row's holder shows the item as text, colored by whether it equals selectValue. Items may be a
 * DistrictBean (shown by areaName), a String, or a LeftRightBean (shown by cityModel.shortName).
 * Clicking a row hands the row position, the current LeftRightBean and the row item to
 * OnRightItemClickListener.
 */
package com.obtavex.yundiuser.view.adapter;

import android.view.View;
import android.widget.TextView;

import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.HomeCityModel;
import com.obtavex.yundiuser.bean.LeftRightBean;
import com.obtavex.user.base.utils.ResUtil;

import java.util.List;

public class RightAdapter<T> extends TourAdapter<T> {

    private OnRightItemClickListener rightItemClickListener;
    /**
     * Inside this class, this LeftRightBean field hides TourAdapter's data list; the row items are
     * still held in that list.
     */
    public LeftRightBean data;
    public String selectValue;


    public void setOnRightItemClickListener(OnRightItemClickListener rightItemClickListener) {
        this.rightItemClickListener = rightItemClickListener;
    }

    /**
     * TourAdapter.addAll clears first, so this replaces the list rather than appending to it.
     */
    public void addAllData(List<T> data) {
        addAll(data);

    }


    /**
     * Neither this nor addAllData notifies the RecyclerView, so the new rows appear only once the
     * adapter is notified.
     */
    public void setData(LeftRightBean data) {
        this.data = data;
        clear();
        addAll(data.getSortList());
    }

    public void setSelectValue(String selectValue) {
        this.selectValue = selectValue;
    }

    @Override
    public int getLayout(int viewType) {
        return R.layout.item_right;
    }

    @Override
    public ItemHolder createHolder(View v, int viewType) {
        return new RightItemHolder(v);
    }

    @Override
    public void onBindOther(ItemHolder holder, final T data, final int position) {
        final RightItemHolder h = (RightItemHolder) holder;

        // TourAdapter calls this first and then, if its own listener is set, replaces this click
        // listener with its own.
        if (rightItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // RightAdapter.this.data is the LeftRightBean field; the bare data is this
                    // row's item.
                    rightItemClickListener.onRightItemClick(position, RightAdapter.this.data,data);
                }
            });
        }
    }

    class RightItemHolder extends ItemHolder {
        /**
         * Has no initializer because ItemHolder's constructor calls findView before this class's
         * field initializers run; an initializer would overwrite the view found there.
         */
        TextView contentView;


        public RightItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void findView(View v) {
            contentView = (TextView) v.findViewById(R.id.contentTv);

        }

        @Override
        public void setData(T data, int index) {

            // Only these three item types set text; an item of any other type leaves the row as it
            // was.
            if (data instanceof HomeCityModel.AreaDetailsBean.DistrictBean) {
                // With selectValue null, the text color stays as the view had it; otherwise c15_2
                // marks the matching entry and c7 marks the rest.
                if (selectValue != null) {
                    if (!((HomeCityModel.AreaDetailsBean.DistrictBean) data).areaName.equals(selectValue)) {
                        contentView.setTextColor(ResUtil.getColor(R.color.c7));
                    } else {
                        contentView.setTextColor(ResUtil.getColor(R.color.c15_2));
                    }
                }
                contentView.setText(((HomeCityModel.AreaDetailsBean.DistrictBean) data).areaName);
            }
            if (data instanceof String) {
                if (selectValue != null) {
                    if (!data.equals(selectValue)) {
                        contentView.setTextColor(ResUtil.getColor(R.color.c7));
                    } else {
                        contentView.setTextColor(ResUtil.getColor(R.color.c15_2));
                    }
                }
                contentView.setText((String) data);
            }
            if (data instanceof LeftRightBean) {
                if (selectValue != null) {
                    if (!((LeftRightBean) data).cityModel.shortName.equals(selectValue)) {
                        contentView.setTextColor(ResUtil.getColor(R.color.c7));
                    } else {
                        contentView.setTextColor(ResUtil.getColor(R.color.c15_2));
                    }
                }

                contentView.setText(((LeftRightBean) data).cityModel.shortName);
            }

        }
    }

    public interface OnRightItemClickListener {
        void onRightItemClick(int position, LeftRightBean left, Object right);
    }
}
