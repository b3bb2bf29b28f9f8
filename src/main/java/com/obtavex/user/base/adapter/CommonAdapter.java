/*
 * Generic BaseAdapter base in which each row is built through ViewHolder.get from a single layout
 * id, and subclasses fill it in convert. Data lives in mDatas, which can be replaced, cleared or
 * extended at the front, and each change except a null prepend triggers a redraw.
 */
package com.obtavex.user.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 与{@link com.obtavex.user.base.adapter.ViewHolder}的配合使用
 * 建议子类使用静态内部类，防止引用activity内存泄漏
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<T> mDatas = new ArrayList<T>();
    private int layoutId;

    public CommonAdapter(Context context, List<T> mDatas, int layoutId) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        // Stores the caller's list by reference, so later changes through this adapter also change
        // that list.
        this.mDatas = mDatas;
        this.layoutId = layoutId;
    }

    public CommonAdapter(Context context, String[] dataStr, int layoutId) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        this.layoutId = layoutId;
        // Each string is cast to T unchecked, so this constructor only makes sense when T is
        // String; the list starts as an empty ArrayList, which is why add works here.
        for (String str : dataStr) {
            mDatas.add((T) str);
        }
    }

    public List<T> getData() {
        return mDatas;
    }

    public void setDatas(List<T> data) {
        if (data != null) {
            mDatas = data;
        } else {
            // A null argument clears the current list in place, which also empties a list the
            // caller passed in earlier.
            mDatas.clear();
        }
        notifyDataSetChanged();
    }

    public void addBeginMoreDatas(List<T> data) {
        if (data != null) {
            // Inserts the new items at the front in their given order; a null argument changes
            // nothing and skips the redraw.
            this.mDatas.addAll(0, data);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable across data changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder vh = ViewHolder.get(mContext, convertView, parent, layoutId, position);
        convert(vh, getItem(position));
        return vh.getConvertView();
    }


    public abstract void convert(ViewHolder vh, T item);


}
