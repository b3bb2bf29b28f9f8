/*
 * Generic BaseAdapter over a list that inflates one item layout and binds rows through
 * ViewHolderHelper. getView reuses the helper stored in a recycled row's tag and refreshes its
 * position and its three child listeners. It then calls fillData with filling on, so checked-state
 * changes made while binding raise no callback. Subclasses register child views once per inflated
 * row in the two hook methods. The listener setters can be called at any time, since every bind
 * hands the current listeners to the helper.
 */
package com.obtavex.yundilibrary.utils.adapter.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView/GridView 的适配器基类：一种列表项布局，子类在 fillData 里填数据，
 * 在 setItemChildListener 里登记要监听的子控件
 *
 * @param <M> 数据类型
 */
public abstract class AdapterViewAdapter<M> extends BaseAdapter {

    protected final int mItemLayoutId;
    protected Context mContext;
    protected List<M> mDatas;

    protected OnItemChildClickListener mOnItemChildClickListener;
    protected OnItemChildLongClickListener mOnItemChildLongClickListener;
    protected OnItemChildCheckedChangeListener mOnItemChildCheckedChangeListener;

    public AdapterViewAdapter(Context context, int itemLayoutId) {
        mContext = context;
        mItemLayoutId = itemLayoutId;
        mDatas = new ArrayList<>();
    }

    public AdapterViewAdapter(Context context, int itemLayoutId, List<M> datas) {
        // The caller's list is kept by reference, not copied, so its later edits show up once
        // notifyDataSetChanged runs; a null list keeps the empty one.
        this(context, itemLayoutId);
        if (datas != null) {
            mDatas = datas;
        }
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public M getItem(int position) {
        // A position outside the list throws IndexOutOfBoundsException.
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderHelper helper;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mItemLayoutId, parent, false);
            helper = new ViewHolderHelper(parent, convertView);
            convertView.setTag(helper);
            // The hooks run only on inflation, and the listeners they set stay on the views across
            // recycling.
            setItemChildListener(helper);
            setItemCheckChangeListener(helper);
        } else {
            helper = (ViewHolderHelper) convertView.getTag();
        }
        // A recycled row may now show another position, so the position is reset before each bind.
        helper.setPosition(position);
        helper.setListeners(mOnItemChildClickListener, mOnItemChildLongClickListener, mOnItemChildCheckedChangeListener);
        helper.setFilling(true);
        fillData(helper, position, getItem(position));
        helper.setFilling(false);
        return convertView;
    }

    /**
     * 登记要监听的子控件，如 helper.setItemChildClickListener(R.id.xxx)
     */
    protected void setItemChildListener(ViewHolderHelper helper) {
    }

    /**
     * 登记要监听选中状态的子控件，如 helper.setItemChildCheckedChangeListener(R.id.xxx)
     */
    protected void setItemCheckChangeListener(ViewHolderHelper helper) {
    }

    /**
     * 填充列表项
     */
    protected abstract void fillData(ViewHolderHelper helper, int position, M model);

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public void setOnItemChildLongClickListener(OnItemChildLongClickListener listener) {
        mOnItemChildLongClickListener = listener;
    }

    public void setOnItemChildCheckedChangeListener(OnItemChildCheckedChangeListener listener) {
        mOnItemChildCheckedChangeListener = listener;
    }

    public List<M> getDatas() {
        return mDatas;
    }

    /**
     * 换成新的数据
     */
    public void setDatas(List<M> datas) {
        mDatas = datas == null ? new ArrayList<M>() : datas;
        notifyDataSetChanged();
    }

    /**
     * 数据加到末尾
     */
    public void addMoreDatas(List<M> datas) {
        if (datas != null) {
            mDatas.addAll(datas);
            notifyDataSetChanged();
        }
    }

    /**
     * 数据加到开头
     */
    public void addNewDatas(List<M> datas) {
        if (datas != null) {
            // New items go in at index 0 in their own order: [c, d] plus [a, b] becomes [a, b, c,
            // d].
            mDatas.addAll(0, datas);
            notifyDataSetChanged();
        }
    }

    public void removeItem(int position) {
        // Removes by index; an index out of range throws before notifyDataSetChanged is reached.
        mDatas.remove(position);
        notifyDataSetChanged();
    }
}
