/*
 * Lists brand search results by name, and changeData swaps in a new filtered result set.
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

public class CarResultListAdapter extends BaseAdapter{

	private Context context;
	private List<CarPlatInfo> brands;
	
	public CarResultListAdapter(Context context, List<CarPlatInfo> brands){
		this.brands = brands;
		this.context = context;
	}
	
	/**
	 * When a list already exists, it is cleared and refilled in place, so the list passed to the
	 * constructor changes. When no list exists yet, the filtered list itself is kept. Either way
	 * the rows are then redrawn.
	 */
	public void changeData(List<CarPlatInfo> filteredBrands){
		if(brands == null){
			brands = filteredBrands;
		}else{
			brands.clear();
			brands.addAll(filteredBrands);	
		}
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return brands == null ? 0 : brands.size();
	}

	@Override
	public CarPlatInfo getItem(int position) {
		// Returns null only when no list was ever given. Otherwise an out-of-range position throws
		// from List.get.
		return brands == null ? null : brands.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ResultViewHolder holder;
		if(convertView == null){
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.item_search_result_listview, parent, false);
			holder = new ResultViewHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_item_result_listview_name);
			convertView.setTag(holder);
		}else{
			holder = (ResultViewHolder) convertView.getTag();
		}
		
		// The rows show only the brand name. The ViewHolder tag saves a findViewById call on each
		// recycled view.
		holder.nameView.setText(brands.get(position).getBrandName());
		return convertView;
	}

	public static class ResultViewHolder{
		TextView nameView;
	}
}
