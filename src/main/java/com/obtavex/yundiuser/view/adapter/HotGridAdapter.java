/*
 * BaseAdapter for a grid that shows each CarPlatInfo's brand name in item_hot_city_gridview_app.
 * It reuses convert views through a tag holder. getCount and getItem treat a null list as empty,
 * and a count of 0 keeps getView, which indexes the list directly, from being called.
 */
package com.obtavex.yundiuser.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.CarPlatInfo;

import java.util.List;

public class HotGridAdapter extends BaseAdapter {


    private Context context;
    private List<CarPlatInfo> platList;

    public HotGridAdapter(Context _context, List<CarPlatInfo> _cityList) {
        this.context = _context;
        this.platList = _cityList;
    }


    @Override
    public int getCount() {
        return platList == null ? 0 : platList.size();
    }

    @Override
    public CarPlatInfo getItem(int position) {
        return platList == null ? null : platList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position itself as the id, so ids are not stable across changes to the list.
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        HotCityViewHolder holder;

        if (convertView == null) {
            // Inflated against the parent without attaching, so the grid applies the layout
            // parameters itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_hot_city_gridview_app, parent, false);
            holder = new HotCityViewHolder();
            holder.cityName = (TextView) convertView.findViewById(R.id.tv_hot_city_name);
            convertView.setTag(holder);
        } else {
            // A reused view already carries its holder in the tag, so findViewById runs only once
            // per inflated view.
            holder = (HotCityViewHolder) convertView.getTag();
        }
        holder.cityName.setText(platList.get(position).getBrandName());

        return convertView;
    }


    public static class HotCityViewHolder {
        TextView cityName;

    }
}
