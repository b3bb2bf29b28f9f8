/*
 * Renders a list of price-range filter options, each as a label and a tick icon, and tracks which
 * option is chosen. fillData styles each row from the item's select flag and builds its label from
 * min and max, where -1 means that side has no bound. select(int) clears every flag, sets the flag
 * at the given position and asks the list to redraw, so after a valid call exactly one option is
 * selected.
 */
package com.obtavex.user.rentcar.adapter;

import android.content.Context;
import android.view.View;

import com.obtavex.user.R;
import com.obtavex.user.rentcar.bean.PriceFilterBean;
import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;

import java.util.List;

public class PriceFilterAdapter extends AdapterViewAdapter<PriceFilterBean> {

    public PriceFilterAdapter(Context context) {
        super(context, R.layout.item_price_filter);
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {

    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, PriceFilterBean item) {
        if (item.isSelect()) {
            helper.setTextColor(R.id.tv_price, R.color.c9_7);
            helper.setVisibility(R.id.im_rigth, View.VISIBLE);
        } else {
            helper.setTextColor(R.id.tv_price, R.color.c7_6);
            helper.setVisibility(R.id.im_rigth, View.GONE);
        }

        // -1 marks an open side. Both -1 gives the no-limit text. min -1 with max 200 gives
        // "¥200以下". min 100 with max -1 gives "¥100以上". Otherwise the label reads "¥min-¥max".
        if (item.getMin() == -1 && item.getMax() == -1) {
            helper.setText(R.id.tv_price, "价格不限");
        } else if (item.getMin() == -1 && item.getMax() > -1) {
            helper.setText(R.id.tv_price, "¥" + item.getMax() + "以下");
        } else if (item.getMin() > -1 && item.getMax() == -1) {
            helper.setText(R.id.tv_price, "¥" + item.getMin() + "以上");
        } else {
            helper.setText(R.id.tv_price, "¥" + item.getMin() + "-¥" + item.getMax());
        }
    }

    /**
     * Positions below 0 or past the end are ignored and leave the flags unchanged. Otherwise every
     * item is cleared first, so only the one at positon stays set. notifyDataSetChanged then
     * re-runs fillData with the new colour and tick visibility.
     */
    public void select(int positon) {
        if (positon < 0) return;
        if (positon >= getCount()) return;
        List<PriceFilterBean> datas = getDatas();
        for (PriceFilterBean data : datas) {
            data.setIsSelect(false);
        }
        datas.get(positon).setIsSelect(true);
        notifyDataSetChanged();

    }
}
