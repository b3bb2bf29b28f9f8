/*
 * Pages through a list of image addresses, one zoomable PhotoView per page, loading each at
 * original size through Net with a default car image as placeholder and error image. Each page's
 * view is itself the page key, so it is added on instantiation and removed on destroy.
 * setScaleType and setData should be called before the pager first asks for pages.
 */
package com.obtavex.user.base.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obtavex.user.R;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.widget.imagecheck.PhotoView;

import java.util.ArrayList;
import java.util.List;

public class PhotoPagerAdapter extends PagerAdapter {

	private List<String> data = new ArrayList<>();
	private Context context;
	private ImageView.ScaleType scaleType;
	private Activity activity;

	public PhotoPagerAdapter(Context context, Activity activity) {
		this.context = context;
		this.activity = activity;
	}

	public void setScaleType(ImageView.ScaleType scaleType) {
		this.scaleType = scaleType;
	}

	public void setData(List<String> data) {
		// Replaces the list without notifying the pager, so the caller must call
		// notifyDataSetChanged after changing data on an attached pager.
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// Matches because instantiateItem returns the view itself as the key.
		return arg0 == arg1;
	}


	@Override
	public void destroyItem(ViewGroup container, int position,
                            Object object) {
		container.removeView((View) object);
	}

	@Override
	public View instantiateItem(ViewGroup container, int position) {
		// Uses the scale type set last; it is null if setScaleType was never called.
		PhotoView view = new PhotoView(context,scaleType);
		view.setFocusableInTouchMode(true);
		view.requestFocus();
		view.enable();
		Net.imageLoaderOriginal(context, data.get(position), view, R.mipmap.car_defult2,R.mipmap.car_defult2);
		container.addView(view);
		return view;
	}


}
