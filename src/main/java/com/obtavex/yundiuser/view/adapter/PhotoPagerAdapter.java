/*
 * Pages through a list of photo URLs in a ViewPager, with one PhotoView per page. instantiateItem
 * builds a PhotoView with the configured scale type, loads the URL into it and adds it to the
 * container. destroyItem removes that view, and the page view itself serves as the page's key
 * object. setScaleType must be called before pages are created to affect them.
 */
package com.obtavex.yundiuser.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.request.Net;
import com.obtavex.yundiuser.view.widget.imagecheck.PhotoView;

import java.util.ArrayList;
import java.util.List;

public class PhotoPagerAdapter extends PagerAdapter {
    private List<String> photos = new ArrayList<>();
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

    public void setData(List<String> photos) {
        // Replaces the list reference without calling notifyDataSetChanged, so a pager that is
        // already showing pages only sees the new count once it is notified.
        this.photos = photos;
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        // scaleType is null unless setScaleType was called first.
        PhotoView photoView = new PhotoView(context, scaleType);

        photoView.setFocusableInTouchMode(true);
        photoView.requestFocus();
        photoView.enable();
        Net.imageLoader(context, photos.get(position), photoView, R.mipmap.car_defult2, R.mipmap.car_defult2);
        container.addView(photoView);
        // The view itself is returned as the page key, which is why isViewFromObject compares by
        // identity and destroyItem casts the object back to View.
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

}
