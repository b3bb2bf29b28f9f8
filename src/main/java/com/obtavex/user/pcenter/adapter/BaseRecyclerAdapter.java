/*
 * Serves as the base for RecyclerView adapters that keep their items in a list, inflate the row
 * layout from getLayout and hand each holder with its item to the subclass's convert.
 * onCreateViewHolder takes the context and inflater from the parent before any holder is made.
 * onBindViewHolder fills the row, gives the holder the child-click listener and, when one is set,
 * attaches a whole-row click listener. Edits through remove, addPositionItem, setData and
 * addMoreData change the list and then notify the view.
 */
package com.obtavex.user.pcenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obtavex.yundilibrary.utils.adapter.core.OnItemChildClickListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    protected Context context;
    protected List<T> mData = new ArrayList<>();
    protected LayoutInflater layoutInflater; // 布局加载器
    protected OnItemChildClickListener mOnItemChildClickListener;
    protected OnItemClickListener onItemClickListener;

    /**
     * Layout resource id
     */
    protected int mLayoutResId;

    /**
     * RecyclerView 适配器
     */
    public BaseRecyclerAdapter(int layoutResId, List<T> data) {
        // A null list becomes an empty one, and a layoutResId of 0 leaves mLayoutResId at its
        // default of 0.
        this.mData = data == null ? new ArrayList<T>() : data;
        if (layoutResId != 0) {
            this.mLayoutResId = layoutResId;
        }
    }

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    public BaseRecyclerAdapter(Context context, List<T> data) {
        this.context = context;
        this.mData = data;
    }

    public BaseRecyclerAdapter(Context context, List<T> data, int layoutResId) {
        this.context = context;
        this.mData = data;
        if (layoutResId != 0) {
            this.mLayoutResId = layoutResId;
        }
    }

    public abstract int getLayout();
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        // Replaces any context from the constructor with the parent's, and the inflater made here
        // is the one getItemView uses.
        context = parent.getContext();
        layoutInflater = LayoutInflater.from(context);
        return onCreateDefViewHolder(parent, viewType);
    }
    /**
     * 默认的 创建适配器方式
     */
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, getLayout());
    }

    protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return createBaseViewHolder(getItemView(layoutResId, parent));
    }

    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    protected View getItemView(int layoutResId, ViewGroup parent) {
        return layoutInflater.inflate(layoutResId, parent, false);
    }
    /**
     * 绑定数据（必须复写的方法）
     */
    abstract protected void convert(K holder, T item, int position, int viewType);

    @Override
    public void onBindViewHolder(final K holder, final int position) {
        // Because getItemViewType returns the position, the view type equals the position the
        // holder was created for, e.g. 3 for the fourth row.
        final int viewType = holder.getItemViewType();

        // Data is taken at the holder's layout position; the click listener below reads the
        // holder's adapter position at click time, so it follows inserts or removals without a rebind.
        convert(holder, mData.get(holder.getLayoutPosition()), position, viewType); // 在holder里面获去实际的postion
        holder.bindOnItemChildClickListener(mOnItemChildClickListener);
        // 条目点击（整个条目的点击）
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter position is read at click time and can be -1 while a removal is
                    // pending; getItem turns -1 into null.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            });
        }

        setOnItemChildClickListener(holder);
    }

    /**
     * 设置子条目（子控件）的 点击事件
     */
    protected void setOnItemChildClickListener(K holder) {
    }

    /**
     * Each position is its own view type, so a holder is only reused for the same position, e.g.
     * the row at 5 never takes the holder made for 2.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void remove(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * 指定位置添加 一个item
     */
    public void addPositionItem(int position, T item) {
        mData.add(position, item);
        notifyItemInserted(position);
    }

    public void setData(List<T> data) {
        // 先清空list的所有数据，然后全部添加
        this.mData.clear();
        // When data is this same list, clear empties it first so nothing is added back; a null
        // data fails on addAll.
        this.mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * 追加list
     */
    public void addMoreData(List<T> addList) {
        if (addList != null) {
            // Inserting at mData.size() appends, and the whole list is redrawn rather than only
            // the new range.
            mData.addAll(mData.size(), addList);
            notifyDataSetChanged();
        }
    }


    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        // Only -1 maps to null; any other out-of-range position throws from the list.
        return position != -1 ? mData.get(position) : null;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.mOnItemChildClickListener = onItemChildClickListener;
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }

}
