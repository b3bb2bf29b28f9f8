/*
 * Lists brands for a filter screen, grouping rows under letter headers and marking the selected
 * brands. fillData shows a row's header only when that row is the first in the list whose first
 * letter matches, using getSectionForPosition and getPositionForSection. It colours the name and
 * toggles the check icon from the bean's select flag. select flips that flag for one row, so
 * several brands can be selected at once.
 */
package com.obtavex.user.rentcar.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.obtavex.user.R;
import com.obtavex.user.rentcar.bean.BrandFilterBean;
import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;

public class BrandFilterAdapter extends AdapterViewAdapter<BrandFilterBean> {

    public BrandFilterAdapter(Context context) {
        super(context, R.layout.item_brand_filter);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, BrandFilterBean bean) {
        // With first letters A, A, B at rows 0 to 2, row 1 maps to section 'A', whose first
        // position is 0, so its header is hidden; rows 0 and 2 show one.
        if (position == getPositionForSection(getSectionForPosition(position))) {
            helper.getView(R.id.ll_letter).setVisibility(View.VISIBLE);
            helper.setText(R.id.catalog, bean.firstLetter);
        } else {
            helper.getView(R.id.ll_letter).setVisibility(View.GONE);
        }
        // An empty or null name skips setText, so the text view keeps whatever it already held.
        if (!TextUtils.isEmpty(bean.brandName)) {
            helper.setText(R.id.tv_cityName, bean.brandName);
        }

        if (bean.isSelect()) {
            helper.setTextColor(R.id.tv_cityName, R.color.c9_7);
            helper.setVisibility(R.id.im_rigth, View.VISIBLE);
        } else {
            helper.setTextColor(R.id.tv_cityName, R.color.c7_6);
            helper.setVisibility(R.id.im_rigth, View.GONE);
        }

    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {

    }

    /**
     * The section is the character code of firstLetter's first character; an empty firstLetter
     * throws here.
     */
    public int getSectionForPosition(int position) {
        BrandFilterBean mSortModels = getDatas().get(position);
        return mSortModels.firstLetter.charAt(0);
    }

    /**
     * Linear scan that returns the index of the first row whose uppercased first letter equals
     * section, or -1 when no row matches.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            BrandFilterBean mSortModel = getDatas().get(i);
            char firstChar = mSortModel.firstLetter.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Out-of-range positions are ignored; otherwise the row's flag is toggled and the whole list
     * redraws.
     */
    public void select(int position){
        if(position < 0 || position >= getCount()) return;
        getDatas().get(position).setIsSelect(!getDatas().get(position).isSelect());
        notifyDataSetChanged();
    }

}
