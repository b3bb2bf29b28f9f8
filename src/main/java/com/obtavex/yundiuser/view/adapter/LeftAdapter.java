package com.obtavex.yundiuser.view.adapter;

import android.view.View;
import android.widget.TextView;

import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.LeftRightBean;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Left-hand list for a TourAdapter that keeps one selected row in selectedMap, keyed by position,
 * and marks position 0 on construction. A row click calls the listener first and then
 * setSelectValue, which sets every known key false, sets the clicked one true and redraws.
 * onBindOther colours the selected row white with c7 text, and the others c2 with c6 text.
 */
public class LeftAdapter extends TourAdapter<LeftRightBean> {

    /**
     * Entries are never removed, only set false, so the map grows by one key for each distinct
     * position selected.
     */
    private Map<Integer, Boolean> selectedMap = new HashMap<>();

    private OnLeftItemClickListener itemClickListener;

    public LeftAdapter() {
        selectDefault();
    }

    @Override
    public int getLayout(int i) {
        return R.layout.item_left;
    }

    @Override
    public ItemHolder createHolder(View view, int i) {
        return new LeftViewHolder(view);
    }

    @Override
    public void onBindOther(ItemHolder itemHolder, final LeftRightBean leftRightBean, final int position) {

        final LeftViewHolder holder = (LeftViewHolder) itemHolder;
        // The click handler is attached only when a listener exists at bind time, so the listener
        // should be set before rows are bound.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onLeftItemClick(position, leftRightBean);
                    setSelectValue(position);
                }
            });
        }
        // The null check covers positions never selected, which have no entry in the map.
        if (selectedMap.get(position) != null && selectedMap.get(position)) {
            holder.tvLabel.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.tvLabel.setTextColor(context.getResources().getColor(R.color.c7));
        } else {
            holder.tvLabel.setBackgroundColor(context.getResources().getColor(R.color.c2));
            holder.tvLabel.setTextColor(context.getResources().getColor(R.color.c6));
        }
    }

    public void setSelectValue(int position) {
        clearSelections();
        selectedMap.put(position, true);
        notifyDataSetChanged();
    }

    private void selectDefault() {
        selectedMap.put(0, true);
    }

    private void clearSelections() {
        // Overwriting existing keys during the keySet iteration is not a structural change, so the
        // loop does not throw ConcurrentModificationException.
        Iterator<Integer> it = selectedMap.keySet().iterator();
        while (it.hasNext()) {
            int key = it.next();
            selectedMap.put(key, false);
        }
    }

    class LeftViewHolder extends ItemHolder {
        TextView tvLabel;

        public LeftViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void findView(View view) {
            tvLabel = (TextView) view.findViewById(R.id.tv_oncaradd);
        }

        @Override
        public void setData(LeftRightBean leftRightBean, int i) {
            tvLabel.setText(leftRightBean.getSortName());
        }
    }

    public void setOnLeftItemClickListener(OnLeftItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnLeftItemClickListener {

        void onLeftItemClick(int position, LeftRightBean leftRightBean);

    }
}
