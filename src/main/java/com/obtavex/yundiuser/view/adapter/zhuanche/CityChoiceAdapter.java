/*
 * Shows a letter-sorted city list, putting a letter header above the first city of each letter
 * group, and implements SectionIndexer with a section being the char code of a city's sort letter.
 * updateListView swaps in a new list. For each row, fillData asks getSectionForPosition for the
 * row's letter and getPositionForSection for where that letter first appears, and shows the header
 * only when the two positions agree. The list must already be grouped by letter for each header to
 * appear exactly once.
 */
package com.obtavex.yundiuser.view.adapter.zhuanche;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.SectionIndexer;

import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.bean.SortModel;

import java.util.List;

public class CityChoiceAdapter extends AdapterViewAdapter<SortModel> implements SectionIndexer {
    public CityChoiceAdapter(Context context) {
        super(context, R.layout.sort_item);
    }

    /**
     * Replaces the backing list reference with the caller's list rather than copying it, then
     * redraws, so later changes to that list appear on the next redraw.
     */
    public void updateListView(List<SortModel> list) {
        mDatas = list;
        notifyDataSetChanged();
    }

    /**
     * Example: for sort letters A, A, B, row 2 gets section 66 from 'B' and
     * getPositionForSection(66) returns 2, so the B header shows; row 1 gets 65, whose first
     * position is 0, so its header is hidden.
     */
    @Override
    protected void fillData(ViewHolderHelper helper, int position, SortModel model) {
        // 根据position获取分类的首字母的Char ascii值
        int section = getSectionForPosition(position);

        // 如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
        if (position == getPositionForSection(section)) {
            helper.getView(R.id.ll_letter).setVisibility(View.VISIBLE);
            helper.setText(R.id.catalog, model.sortLetters);
        } else {
            helper.getView(R.id.ll_letter).setVisibility(View.GONE);
        }
        // An empty city name sets nothing, leaving tv_cityName untouched for that row.
        if (!TextUtils.isEmpty(model.cityName)) {
            helper.setText(R.id.tv_cityName, model.cityName);
        }

    }

    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * 根据ListView的当前位置获取分类的首字母的Char ascii值
     */
    @Override
    public int getSectionForPosition(int position) {
        // Returns the first char of sortLetters as an int, as stored and without uppercasing;
        // sortLetters must be non-empty or charAt throws.
        return getDatas().get(position).sortLetters.charAt(0);
    }

    /*
         * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
         */
    @Override
    public int getPositionForSection(int sectionIndex) {
        // Linear scan from the top, so each lookup is O(n) and fillData makes one per row; the
        // first match wins, and an empty list or an absent letter gives -1.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = getDatas().get(i).sortLetters;
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }

        return -1;
    }

    /**
     * 提取英文的首字母，非英文字母用#代替。
     *
     * @param str
     * @return
     */
    private String getSortLetter(String str) {
        // Trims, then takes and uppercases the first char, so " shanghai" gives "S" and "北京" falls
        // through to "#"; a blank or empty str makes substring throw.
        String sortStr = str.trim().substring(0, 1).toUpperCase();
        // 正则表达式，判断首字母是否是英文字母
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }
}
