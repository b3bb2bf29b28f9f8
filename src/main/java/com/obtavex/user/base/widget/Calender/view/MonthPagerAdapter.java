/*
 * Presents a small, fixed list of views as an effectively endless set of pages by mapping each
 * page position to an item by position modulo the list size. Views are reused rather than created,
 * and they are never removed when a page is destroyed. An optional listener is told the container
 * and item index each time a page is instantiated.
 */
package com.obtavex.user.base.widget.Calender.view;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

class MonthPagerAdapter<T extends  View> extends PagerAdapter {
    List<T> items = new ArrayList<>();
    public onViewUpdateListener listener;

    public MonthPagerAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // The huge count lets the pager scroll as if without end; the owner starts at the midpoint
        // so there is room to move in both directions.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // The same view serves every position with the same remainder, and a View may have only
        // one parent. Detaching it first avoids an exception when it is re-added.
        container.removeView(items.get(position% items.size()));
        container.addView(items.get(position% items.size()),0);

        if (listener != null){

            listener.onViewUpdateListener(container,position % items.size());
        }
       return items.get(position% items.size());
    }

    public void setOnViewUpdateListener(onViewUpdateListener listener){
        this.listener = listener;
    }
    public interface onViewUpdateListener{
       void onViewUpdateListener(ViewGroup container, int position);
    }
}
