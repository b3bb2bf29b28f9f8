/*
 * Backs an alphabetical city list with letter headers, acting as a SectionIndexer keyed by the
 * char code of each item's first sort letter. When a row is bound, its section is looked up and
 * compared with the first position of that section, and only the first row of each letter shows
 * the letter header.
 */
package com.obtavex.user.base.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.SectionIndexer;

import com.obtavex.user.R;
import com.obtavex.user.base.bean.SortModel;
import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;

import java.util.List;

/**
 * 城市选择
 */
public class CityChoiceAdapter extends AdapterViewAdapter<SortModel> implements SectionIndexer {
    public CityChoiceAdapter(Context context) {
        super(context, R.layout.sort_item);
    }

    /**
     * Keeps the given list itself as the adapter data, not a copy, and redraws the list.
     */
    public void updateListView(List<SortModel> list) {
        this.mDatas = list;
        notifyDataSetChanged();
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, SortModel mContent) {
        //根据position获取分类的首字母的Char ascii值
        int section = getSectionForPosition(position);

        //如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
        if (position == getPositionForSection(section)) {
            helper.getView(R.id.ll_letter).setVisibility(View.VISIBLE);
            helper.setText(R.id.catalog, mContent.sortLetters);
        } else {
            helper.getView(R.id.ll_letter).setVisibility(View.GONE);
        }

        // A row with an empty city name keeps whatever name text the recycled view last held.
        if (!TextUtils.isEmpty(mContent.cityName))
            helper.setText(R.id.tv_cityName, mContent.cityName);
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getPositionForSection(int section) {
        // Linear scan, so binding each row costs one pass over the data; returns the first match,
        // or -1 when no item starts with that letter.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = getDatas().get(i).sortLetters;
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the raw first char without upper-casing, so it throws if sortLetters is null or
        // empty.
        return getDatas().get(position).sortLetters.charAt(0);
    }
}
