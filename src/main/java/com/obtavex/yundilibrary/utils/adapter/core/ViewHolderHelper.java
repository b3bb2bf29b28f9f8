/*
 * Per-row view cache that AdapterViewAdapter creates and keeps in the row's tag. It looks up each
 * child view once by id and offers chainable setters for fillData. It also acts as the single
 * click, long-click and checked listener for registered children, forwarding each event with the
 * parent and the row's current position. The adapter updates the position, the listeners and the
 * filling flag on every bind.
 */
package com.obtavex.yundilibrary.utils.adapter.core;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 列表项的视图缓存和常用设置；子控件的点击/长按/选中经它交给适配器的监听者
 */
public class ViewHolderHelper implements View.OnClickListener, View.OnLongClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Keyed by view id; found views are cached for the row's lifetime.
     */
    private final SparseArray<View> views = new SparseArray<>();
    private final ViewGroup parent;
    private final View convertView;
    /**
     * Set on each bind, so a recycled row reports the position it now shows, not the one it was
     * inflated for.
     */
    private int position;

    private OnItemChildClickListener onItemChildClickListener;
    private OnItemChildLongClickListener onItemChildLongClickListener;
    private OnItemChildCheckedChangeListener onItemChildCheckedChangeListener;
    /**
     * fillData 里设置选中状态时不回调
     */
    private boolean filling;

    public ViewHolderHelper(ViewGroup parent, View convertView) {
        this.parent = parent;
        this.convertView = convertView;
    }

    void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    void setFilling(boolean filling) {
        this.filling = filling;
    }

    void setListeners(OnItemChildClickListener click, OnItemChildLongClickListener longClick, OnItemChildCheckedChangeListener checked) {
        onItemChildClickListener = click;
        onItemChildLongClickListener = longClick;
        onItemChildCheckedChangeListener = checked;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // An id that is not in the layout stores null, which still reads as a miss, so the search
        // repeats on each call.
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong view type throws ClassCastException where
        // the result is assigned.
        return (T) view;
    }

    public TextView getTextView(int viewId) {
        return getView(viewId);
    }

    public ImageView getIamgeView(int viewId) {
        return getView(viewId);
    }

    /**
     * Each setter returns this so calls can be chained in fillData.
     */
    public ViewHolderHelper setText(int viewId, CharSequence text) {
        getTextView(viewId).setText(text);
        return this;
    }

    public ViewHolderHelper setTextColor(int viewId, int color) {
        getTextView(viewId).setTextColor(color);
        return this;
    }

    public ViewHolderHelper setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public ViewHolderHelper setBackgroundColor(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    public ViewHolderHelper setImageResource(int viewId, int resId) {
        getIamgeView(viewId).setImageResource(resId);
        return this;
    }

    public ViewHolderHelper setImageDrawable(int viewId, Drawable drawable) {
        getIamgeView(viewId).setImageDrawable(drawable);
        return this;
    }

    /**
     * 子控件点击交给 OnItemChildClickListener
     */
    public void setItemChildClickListener(int viewId) {
        // Because this helper is the listener, one object serves every registered child of the
        // row.
        getView(viewId).setOnClickListener(this);
    }

    public void setItemChildLongClickListener(int viewId) {
        getView(viewId).setOnLongClickListener(this);
    }

    public void setItemChildCheckedChangeListener(int viewId) {
        View view = getView(viewId);
        // Views that are not CompoundButtons are skipped without error.
        if (view instanceof CompoundButton) {
            ((CompoundButton) view).setOnCheckedChangeListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (onItemChildClickListener != null) {
            onItemChildClickListener.onItemChildClick(parent, v, position);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // With no listener set, the long press is not consumed.
        return onItemChildLongClickListener != null
                && onItemChildLongClickListener.onItemChildLongClick(parent, v, position);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Skipped while filling, so a setChecked made in fillData is not reported as a user
        // change.
        if (!filling && onItemChildCheckedChangeListener != null) {
            onItemChildCheckedChangeListener.onItemChildCheckedChanged(parent, buttonView, position, isChecked);
        }
    }
}
