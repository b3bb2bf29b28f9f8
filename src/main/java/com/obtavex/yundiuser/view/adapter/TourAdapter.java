/*
 * Generic RecyclerView adapter base that holds its items in a list. Subclasses supply the layout
 * for a view type, the holder, and extra per-row binding. onCreateViewHolder inflates the layout
 * and builds the holder, whose constructor calls findView. onBindViewHolder fetches the item,
 * calls the holder's setData, then onBindOther, then sets the optional item click listener.
 * Changes through add, addAll, remove and clear do not notify the RecyclerView.
 */
package com.obtavex.yundiuser.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class TourAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected List<T> data = new ArrayList();
    protected OnItemClickListener onItemClickListener;
    protected Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // context stays null until the first holder is created.
        context = parent.getContext();
        return createHolder(LayoutInflater.from(context).inflate(getLayout(viewType), parent, false), viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView's default returns 0, so all rows share one view type unless a subclass
        // overrides this.
        return super.getItemViewType(position);
    }

    public abstract int getLayout(int viewType);

    public abstract ItemHolder createHolder(View v, int viewType);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        final T t = data.get(position);
        itemHolder.setData(t, position);
        onBindOther(itemHolder, t, position);
        if (onItemClickListener != null) {
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is captured at bind time, so the click reports that index.
                    onItemClickListener.onItemClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    abstract class ItemHolder extends RecyclerView.ViewHolder {
        public ItemHolder(View itemView) {
            super(itemView);
            findView(itemView);
        }

        public abstract void findView(View v);

        public abstract void setData(T data, int position);
    }

    public void add(T t) {
        data.add(t);

    }

    public void addAll(List<T> data) {
        // Clears before adding, so this replaces the contents.
        this.data.clear();
        this.data.addAll(data);
    }

    public boolean remove(T t) {
        // contains and remove both match by equals, so an equal but distinct object is removed.
        if (data.contains(t)) return data.remove(t);
        return false;
    }


    public void clear() {
        data.clear();
    }

    public abstract void onBindOther(ItemHolder holder, T data, int position);


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<T> getData() {
        // Returns the live list, not a copy.
        return data;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
