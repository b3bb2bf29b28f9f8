/*
 * Shows previously used cities as label chips from item_historycity_label, one per HistoryCity,
 * with long short names cut to four characters.
 */
package com.obtavex.yundiuser.view.adapter.zhuanche;

import android.content.Context;
import android.text.TextUtils;

import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.db.entity.HistoryCity;

public class HistoryCityAdapter extends AdapterViewAdapter<HistoryCity> {

    /**
     * Row index stored by setSelected and compared with the row position in fillData; it starts at
     * 0.
     */
    private int mSelectedPos;

    public void setSelected(int num) {
        mSelectedPos = num;
    }

    public HistoryCityAdapter(Context context) {
        super(context, R.layout.item_historycity_label);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, HistoryCity model) {
        if (!TextUtils.isEmpty(model.getShortName())) {
            // Names longer than four chars are cut, so a six-char name "ABCDEF" shows as
            // "ABCD..."; names of four or fewer chars show whole.
            if (model.getShortName().length() > 4)
                helper.setText(R.id.label_name, model.getShortName().substring(0, 4) + "...");
            else
                helper.setText(R.id.label_name, model.getShortName());
            // Both branches pass false, so every label ends up unselected whatever mSelectedPos
            // holds.
            if (position == mSelectedPos) {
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
