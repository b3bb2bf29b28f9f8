package com.obtavex.yundiuser.view.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager over a list of pages; subclasses add each page's view to the container in
 * instantiateItem and return that view, which destroyItem removes again.
 */
public abstract class YDPageAdapter<T> extends PagerAdapter {
    protected List<T> pagerList;
    protected Context context;

    public YDPageAdapter(List<T> arr, Context context) {
        // A null list becomes an empty one, so getCount starts at 0.
        this.pagerList = arr != null ? arr : new ArrayList<T>();
        this.context = context;
    }

    @Override
    public int getCount() {
        return pagerList == null ? 0 : pagerList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page is its own key: instantiateItem must return the very view it added, or no page
        // is ever matched.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Anything other than a view is left alone.
        if (object instanceof View) {
            container.removeView((View) object);
        }
    }
}
