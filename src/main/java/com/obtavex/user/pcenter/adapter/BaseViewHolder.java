/*
 * Caches child views by id in a SparseArray, so each findViewById runs once per id per holder, and
 * offers chained setters that look views up through that cache. The holder itself is the
 * OnClickListener for child clicks. setItemChildClickListener registers a view, and onClick
 * forwards the click, with the parent RecyclerView and the current adapter position, to the
 * listener set by bindOnItemChildClickListener. Binding and registering can happen in either
 * order, since the listener is read only at click time.
 */
package com.obtavex.user.pcenter.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.obtavex.yundilibrary.utils.adapter.core.OnItemChildClickListener;

/**
 * Holder of one row of a BaseRecyclerAdapter: finds the row's views once and keeps them, sets
 * their text, colour, rating and visibility, and passes child clicks to the adapter's listener.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Keyed by view id. An id that findViewById cannot find is stored as null, so the lookup runs
     * again on the next call.
     */
    private final SparseArray<View> views = new SparseArray<>();
    private OnItemChildClickListener onItemChildClickListener;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The cast is unchecked. Asking for a type the view is not throws ClassCastException at the
     * caller's assignment, and an id not found returns null.
     */
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    /**
     * The id must name a TextView or a subclass of it; an id not found gives a
     * NullPointerException on setText.
     */
    public BaseViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    public BaseViewHolder setRating(int viewId, float rating) {
        RatingBar view = getView(viewId);
        view.setRating(rating);
        return this;
    }

    /**
     * false means GONE, not INVISIBLE, so the view also gives up its space in the layout.
     */
    public BaseViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Only the latest listener is kept; until one is bound, clicks on registered children do
     * nothing.
     */
    public void bindOnItemChildClickListener(OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    /**
     * A click on this child view goes to the adapter's OnItemChildClickListener.
     */
    public BaseViewHolder setItemChildClickListener(int viewId) {
        getView(viewId).setOnClickListener(this);
        return this;
    }

    @Override
    public void onClick(View v) {
        if (onItemChildClickListener != null) {
            // itemView.getParent() is the RecyclerView while the row is attached.
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the row is no longer
            // in the adapter or a layout is pending, so the listener can receive -1.
            onItemChildClickListener.onItemChildClick((ViewGroup) itemView.getParent(), v, getAdapterPosition());
        }
    }
}
