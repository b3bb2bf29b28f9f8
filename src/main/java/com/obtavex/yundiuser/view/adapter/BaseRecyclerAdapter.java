package com.obtavex.yundiuser.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obtavex.yundilibrary.utils.adapter.core.OnItemChildClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView通用适配器
 */
public abstract class BaseRecyclerAdapter<T, K extends BaseViewHolder>
        extends RecyclerView.Adapter<K> {
    /**
     * Starts empty. The context-and-data constructors replace it with the caller's list as given,
     * without the null check the layout-and-data constructor makes.
     */
    protected List<T> mData = new ArrayList<>();
    protected LayoutInflater layoutInflater;
    protected Context context;
    protected int mLayoutResId;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    public BaseRecyclerAdapter(int layoutResId, List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        // A layout id of 0 is ignored, so mLayoutResId keeps its default of 0.
        if (layoutResId != 0) {
            this.mLayoutResId = layoutResId;
        }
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

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context and inflater are taken from the parent here, so rows can be inflated even
        // when the adapter was built without a context.
        this.context = parent.getContext();
        layoutInflater = LayoutInflater.from(context);
        K k = onCreateDefViewHolder(parent, viewType);
        return k;
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, getLayout());
    }

    protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return createBaseViewHolder(getItemView(layoutResId, parent));
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    protected View getItemView(int layoutResId, ViewGroup parent) {
        return layoutInflater.inflate(layoutResId, parent, false);
    }

    @Override
    public void onBindViewHolder(final K holder, final int position) {
        int viewType = holder.getItemViewType();
        // The item comes from the holder's layout position, while the bind position is passed on
        // unchanged.
        convert(holder, mData.get(holder.getLayoutPosition()), position, viewType);
        holder.setChildClickListener(mOnItemChildClickListener);
        // 设置条目监听
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The holder's current adapter position is reported at click time.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            });
        }
        // 设置子控件监听
        setOnItemChildClickListener(holder);
    }


    protected abstract void convert(K holder, T data, int position, int viewType);

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so the viewType given to convert equals the
        // position. Every row is still built from getLayout.
        return position;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Removes by index and animates only that row; an index outside the list throws from the List.
     */
    public void remove(int i) {
        this.mData.remove(i);
        notifyItemRemoved(i);
    }

    public void addPositionItem(int i, T t) {
        this.mData.add(i, t);
        notifyItemInserted(i);
    }

    /**
     * The given items are copied into the held list; the caller's list itself is not kept.
     */
    public void setData(List<T> list) {
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * A null list is ignored; new items are appended at the end and the whole list is refreshed.
     */
    public void addMoreData(List<T> list) {
        if (list != null) {
            mData.addAll(mData.size(), list);
            notifyDataSetChanged();
        }
    }

    public List<T> getData() {
        return mData;
    }

    public abstract int getLayout();

    public T getItem(int position) {
        // -1, RecyclerView's "no position" value, yields null instead of an index error.
        return position == -1 ? null : mData.get(position);
    }

    protected OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    // ---------- 子条目事件 ----------
    protected OnItemChildClickListener mOnItemChildClickListener;

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.mOnItemChildClickListener = onItemChildClickListener;
    }

    /**
     * Empty by default; subclasses override it to wire their own child views on every bind.
     */
    protected void setOnItemChildClickListener(K k) {

    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
