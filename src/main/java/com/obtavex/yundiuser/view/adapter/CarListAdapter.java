/*
 * Backs a brand picker list: row 0 holds a grid of hot brands, and every later row shows one brand
 * under an optional letter header. The constructor inserts the row-0 placeholder into the given
 * list and records the first index of each run of initial letters, so getLetterPosition can jump
 * the list to a letter. getItemViewType splits row 0 from the rest, and getView builds either the
 * grid or a recycled brand row. Clicks in both kinds of row go to the one OnCityClickListener set
 * through setOnCityClickListener.
 */
package com.obtavex.yundiuser.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obtavex.ydzuchecommon.citychooser.utils.PinyinUtils;
import com.obtavex.ydzuchecommon.citychooser.view.WrapHeightGridView;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.CarPlatInfo;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.utils.ResUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CarListAdapter extends BaseAdapter {
    private static final int viewTypeCount = 2;
    private int locateState;
    private Context context;
    private LayoutInflater inflater;
    private List<CarPlatInfo> brandList;
    private List<CarPlatInfo> hotCities;
    private String[] letters;
    /**
     * Maps an initial letter to the index of the first row of its run, for example A to 1 and B to
     * 3 when rows 1 to 3 start with A, A and B.
     */
    private HashMap<String, Integer> letterPositions;
    private String locateCity;
    private OnCityClickListener cityClickListener;

    public CarListAdapter(Context context, List<CarPlatInfo> brandList) {
        this.locateState = 111;
        this.context = context;
        this.brandList = brandList;
        this.inflater = LayoutInflater.from(context);

        if (brandList == null) {
            brandList = new ArrayList<CarPlatInfo>();
        }
        // The placeholder goes into the caller's list, so the caller's list grows by one and every
        // brand shifts down one index to match the row numbers.
        brandList.add(0, new CarPlatInfo("热门", "0"));

        int citySize = brandList.size();
        letterPositions = new HashMap<String, Integer>();
        letters = new String[citySize];
        // A row counts only when its letter differs from the row just before it. In the example,
        // letters[2] stays null. If a letter turns up again after another letter, its later
        // position overwrites the earlier one in letterPositions.
        for (int i = 0; i < citySize; ++i) {
            //比较两个品牌的首字母，若不同，就加入到letters数组中去
            String currentStr = PinyinUtils.getFirstLetter(brandList.get(i).getFirstLetter());
            String previewStr = (i >= 1) ? PinyinUtils.getFirstLetter(brandList.get(i - 1).getFirstLetter()) : "";
            if (!TextUtils.equals(currentStr, previewStr)) {
                letterPositions.put(currentStr, i);
                letters[i] = currentStr;
            }
        }
    }

    /**
     * Stores the new state and city, then redraws every row through notifyDataSetChanged.
     */
    public void updateLocateState(int state, String city) {
        locateState = state;
        locateCity = city;
        notifyDataSetChanged();
    }

    /**
     * Row 0 reads this list when it is built, so a change shows only once row 0 is inflated again.
     */
    public void setHotCities(List<CarPlatInfo> hotCities) {
        this.hotCities = hotCities;
    }

    /**
     * Returns -1 when no row starts with the given letter, so callers must check before scrolling.
     */
    public int getLetterPosition(String letter) {
        Integer pos = letterPositions.get(letter);
        return pos == null ? -1 : pos;
    }

    @Override
    public int getViewTypeCount() {
        return viewTypeCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Row 0 is type 0 (the hot grid) and every other row is type 1, which matches the count of
        // 2 that getViewTypeCount returns.
        if (position >= 1) {
            return 1;//常规
        } else {
            return position;
        }
    }

    @Override
    public int getCount() {
        return brandList == null ? 0 : brandList.size();
    }

    @Override
    public CarPlatInfo getItem(int position) {
        return brandList == null ? null : brandList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 0://热门
                // The grid row is inflated fresh on every call and convertView is ignored, so it
                // always shows the current hotCities.
                convertView = inflater.inflate(R.layout.view_hot, parent, false);
                WrapHeightGridView hotGridView = (WrapHeightGridView) convertView.findViewById(R.id.gridview_hot_city);
                final HotGridAdapter adapter = new HotGridAdapter(context, hotCities);


                hotGridView.setAdapter(adapter);
                hotGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        if (cityClickListener != null) {
                            // The position here is the cell index inside the grid, so the clicked
                            // brand comes from the inner adapter and not from brandList.
                            cityClickListener.onCityClick(adapter.getItem(position));
                        }
                    }
                });

                break;
            case 1://常规
                CityViewHolder holder;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.item_city_listview_app, parent, false);
                    holder = new CityViewHolder();
                    holder.letterView = (TextView) convertView.findViewById(R.id.tv_item_city_listview_letter);
                    holder.nameView = (TextView) convertView.findViewById(R.id.tv_item_city_listview_name);
                    convertView.setTag(holder);
                } else {
                    holder = (CityViewHolder) convertView.getTag();
                }

                if (position >= 1) {
                    final String name = brandList.get(position).getBrandName();
                    holder.nameView.setText(name);
                    String currentLetter = PinyinUtils.getFirstLetter(brandList.get(position).getFirstLetter());
                    // The position is at least 1, so a previous row always exists. The first brand
                    // row is compared against the placeholder at index 0.
                    String previewLetter = (position >= 1) ? PinyinUtils.getFirstLetter(brandList.get(position - 1).getFirstLetter()) : "";
                    // A row whose name matches the azonic string resource keeps its header slot
                    // visible but blank. Other rows show the letter only at the start of a run.
                    if (ResUtil.getString(R.string.azonic).equals(name)) {
                        holder.letterView.setVisibility(View.VISIBLE);
                        holder.letterView.setText("");
                    } else if (!TextUtils.equals(currentLetter, previewLetter)) {
                        holder.letterView.setVisibility(View.VISIBLE);
                        holder.letterView.setText(currentLetter);
                    } else {
                        holder.letterView.setVisibility(View.GONE);
                    }
                    holder.nameView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (cityClickListener != null) {
                                // The final position captured here ties the listener to this row
                                // even after the view is recycled.
                                cityClickListener.onCityClick(brandList.get(position));
                            }
                        }
                    });

                    //选中状态的品牌名称前显示向下箭头
                    if (name.equals(DataCache.tempCarPlat)) {
                        Drawable drawable = context.getResources().getDrawable(R.mipmap.arrow_down);
                        // setCompoundDrawables draws a drawable at its own bounds, so without
                        // setBounds the arrow would not appear.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        holder.nameView.setCompoundDrawables(drawable, null, null, null);
                    } else {
                        // Clearing the arrow matters because a recycled view may still carry it
                        // from another brand.
                        holder.nameView.setCompoundDrawables(null, null, null, null);
                    }
                }
                break;
        }

        return convertView;
    }

    public void setOnCityClickListener(OnCityClickListener listener) {
        cityClickListener = listener;
    }

    public interface OnCityClickListener {
        public void onCityClick(CarPlatInfo city);

        public void onLocateClick();
    }

    public static class CityViewHolder {
        TextView nameView;
        TextView letterView;
    }
}
