/*
 * Single-choice list of sort-option strings in an AdapterView. The row at selectedPosition shows
 * its iv_sort mark, and a tap on a row's root layout reports that row's position to
 * OnItemClickListener.
 */
package com.obtavex.yundiuser.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;
import com.obtavex.yundiuser.R;

import java.util.List;

public class SortAdapter extends AdapterViewAdapter<String> {
    /**
     * Starts at 0, so the first row is marked until setSelected is called; setSelected itself does
     * not redraw the rows.
     */
    private int selectedPosition;
    OnItemClickListener itemClickListener;

    public SortAdapter(Context mContext, int mLayoutId) {
        super(mContext, mLayoutId);
    }

    public SortAdapter(Context mContext, int mLayoutId, List<String> childList) {
        super(mContext, mLayoutId, childList);
    }

    public void setSelected(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void fillData(ViewHolderHelper helper, final int position, String model) {
        ImageView imageView = helper.getIamgeView(R.id.iv_sort);
        helper.setText(R.id.tv_sort, model);

        if (helper.getPosition() == selectedPosition) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE, unlike GONE, keeps the mark's space in the layout.
            imageView.setVisibility(View.INVISIBLE);
        }
        helper.getView(R.id.ll_rootView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // itemClickListener has to be set through setOnItemClickListener before any row is
                // tapped.
                itemClickListener.onItemClick(position);
            }
        });
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

}
