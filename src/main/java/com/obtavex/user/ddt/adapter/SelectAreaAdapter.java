/*
 * Binds a list of areas and keeps single selection. Each bind shows an area's short name and, if
 * its isSelect flag is set, the highlight colour and the right-hand mark. select moves the flag
 * from the remembered entry to the new one and rebinds.
 */
package com.obtavex.user.ddt.adapter;

import android.content.Context;
import android.view.View;

import com.obtavex.user.R;
import com.obtavex.user.base.bean.CityBean;
import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;

public class SelectAreaAdapter extends AdapterViewAdapter<CityBean> {

    public SelectAreaAdapter(Context context) {
        super(context, R.layout.item_select_area);
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {

    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, CityBean model) {
        // Both branches set the same short name, so the first position is bound like any other.
        if (position == 0) {
            helper.setText(R.id.tv_area, model.shortName);
        } else {
            helper.setText(R.id.tv_area, model.shortName );
        }
        if(model.isSelect){
            helper.setTextColor(R.id.tv_area,R.color.c15_2);
            helper.setVisibility(R.id.im_right,View.VISIBLE);
            // Binding a selected item also records it, so a flag set on the data before display is
            // what select will clear next.
            selectedCity = model;
        }else{
            helper.setTextColor(R.id.tv_area,R.color.c7);
            helper.setVisibility(R.id.im_right,View.GONE);
        }
    }

    private CityBean selectedCity;

    /**
     * An out-of-range position or null item is ignored. The previous selection is unflagged before
     * the new one is flagged, so only one entry stays marked.
     */
    public void select(int position){
        if ((position >= 0 && position < getCount())) {
            CityBean item = getItem(position);
            if (item != null) {
                if(selectedCity!=null){
                    selectedCity.isSelect = false;
                }
                item.isSelect = true;
                selectedCity = item;
                notifyDataSetChanged();
            }
        }
    }

}
