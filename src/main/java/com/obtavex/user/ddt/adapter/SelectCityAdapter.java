/*
 * Binds an alphabetically grouped city list and keeps single selection by index. Sections are
 * keyed by the character code of each entry's first sort letter. A row shows the letter header
 * only when it is the first row of its section, found by scanning from the top. Selection is kept
 * both in each model's isSelect flag and in selectedPosition, and select and clearSelect keep the
 * two in step.
 */
package com.obtavex.user.ddt.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.obtavex.user.R;
import com.obtavex.user.base.bean.SortModel;
import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;

public class SelectCityAdapter extends AdapterViewAdapter<SortModel> implements SectionIndexer {

    TextView letterView;
    View letterLayout;

    public SelectCityAdapter(Context context) {
        super(context, R.layout.item_select_city_select);
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {

    }

    /**
     * Index of the flagged entry, or -1 when none has been selected.
     */
    int selectedPosition = -1;

    @Override
    protected void fillData(ViewHolderHelper helper, int position, SortModel model) {
        int section = getSectionForPosition(position);

        // Only the first row of a letter group shows the header. For example, with "A","B","B",
        // position 2 maps to section 'B', whose first row is 1, so no header is shown there.
        if (position == getPositionForSection(section)) {
            helper.getView(R.id.ll_letter).setVisibility(View.VISIBLE);
            helper.setText(R.id.catalog,model.sortLetters);
        } else {
            helper.getView(R.id.ll_letter).setVisibility(View.GONE);
        }
        // An empty name leaves whatever text the recycled view already held.
        if (!TextUtils.isEmpty(model.cityName)) {
            helper.setText(R.id.tv_cityName,model.cityName);
        }
        TextView cityNameView = helper.getTextView(R.id.tv_cityName);
        if (model.isSelect) {
            cityNameView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            cityNameView.setTextColor(mContext.getResources().getColor(R.color.c15_2));
            helper.setVisibility(R.id.ve_line, View.GONE);
            helper.setVisibility(R.id.ve_line_bottom, View.VISIBLE);
            helper.setVisibility(R.id.ve_line_top, View.VISIBLE);
        } else {
            cityNameView.setBackgroundColor(mContext.getResources().getColor(R.color.c2_4));
            cityNameView.setTextColor(mContext.getResources().getColor(R.color.c7));
            helper.setVisibility(R.id.ve_line, View.VISIBLE);
            helper.setVisibility(R.id.ve_line_bottom, View.GONE);
            helper.setVisibility(R.id.ve_line_top, View.GONE);
        }
    }

    public void select(int position) {
        if ((position >= 0 && position < getDatas().size())) {
            SortModel item = getDatas().get(position);

            if (!item.isSelect) {
                // The extra size check skips clearing an index that no longer exists after the
                // list has shrunk.
                if (selectedPosition != -1 && selectedPosition < getDatas().size()) {
                    getDatas().get(selectedPosition).isSelect = false;
                }
                selectedPosition = position;
                item.isSelect = true;
                notifyDataSetChanged();
            }
        }
    }

    public void clearSelect() {
        if (selectedPosition != -1 && selectedPosition < getDatas().size()) {
            getDatas().get(selectedPosition).isSelect = false;
            notifyDataSetChanged();
        }
    }


    @Override
    public Object[] getSections() {
        // No section labels are provided. Only the two position mappings are implemented.
        return null;
    }


    @Override
    public int getSectionForPosition(int position) {
        // The section number is the first character's code, for example "B..." gives 66. An empty
        // sort string throws here.
        return getDatas().get(position).sortLetters.charAt(0);

    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Linear scan over all rows, comparing the uppercased first character with the code. It
        // returns -1 when no row matches.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = getDatas().get(i).sortLetters;
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    private String getSortLetter(String cityName) {
        // Takes the first character after trimming and uppercases it. "beijing" gives "B", and
        // "1st" gives "#". A name that is empty after trimming throws
        // StringIndexOutOfBoundsException.
        String letter = cityName.trim().substring(0, 1).toUpperCase();
        if (letter.matches("[A-Z]")) {
            return letter;
        } else {
            return "#";
        }
    }

}
