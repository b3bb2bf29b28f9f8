/*
 * Shows recently used cities as short labels, one per grid cell. Names longer than four characters
 * are cut to four characters followed by an ellipsis. setSelected stores a position that fillData
 * compares with each row's position.
 */
package com.obtavex.user.base.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.obtavex.user.R;
import com.obtavex.user.base.db.entity.HistoryCity;
import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;

/**
 * 历史城市列表
 */
public class HistoryCityAdapter extends AdapterViewAdapter<HistoryCity> {
    private int selectedPosition = 0;

    public HistoryCityAdapter(Context context) {
        super(context, R.layout.item_historycity_label);
    }

    public void setSelected(int position) {
        selectedPosition = position;
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, HistoryCity mContent) {
        // A row with an empty short name is left untouched, so a recycled view keeps its previous
        // label text.
        if (!TextUtils.isEmpty(mContent.getShortName())) {
            // Example: a six-character name shows its first four characters plus "...", while a
            // name of exactly four shows unchanged.
            if (mContent.getShortName().length() > 4) {
                helper.setText(R.id.label_name, mContent.getShortName().substring(0, 4) + "...");
            } else {
                helper.setText(R.id.label_name, mContent.getShortName());
            }
            // In both branches the label is set to unselected.
            if (position == selectedPosition) {
                helper.getView(R.id.label_name).setSelected(false);
            } else {
                helper.getView(R.id.label_name).setSelected(false);
            }
        }
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {
    }
}
