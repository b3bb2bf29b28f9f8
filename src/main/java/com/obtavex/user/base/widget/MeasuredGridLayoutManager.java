/*
 * Grid layout manager that fixes the list's height to that of its first item, measured once. On
 * the first pass with at least one item, item 0 is measured at the list's width with unbounded
 * height, and its height is cached with padding and margins added. Every pass then gives the grid
 * an EXACTLY spec of that cached height. The cache is never cleared, so later changes to the first
 * item do not resize the list, and with no items the height is zero.
 */
package com.obtavex.user.base.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class MeasuredGridLayoutManager extends GridLayoutManager {
    private int measuredHeight;

    public MeasuredGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public MeasuredGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public MeasuredGridLayoutManager(Context context, int spanCount, int orientation,
                           boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        // A cached value of zero triggers another attempt, so an empty adapter is checked again on
        // every pass.
        if (measuredHeight == 0 && getItemCount() > 0) {
            View view = recycler.getViewForPosition(0);
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            view.measure(widthSpec,
                         View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // A 120 px item with 8 px top padding and 4 px margins above and below gives 136.
            int height = view.getMeasuredHeight() + getPaddingTop() + getPaddingBottom() + lp
                    .topMargin + lp
                    .bottomMargin;
            if (height > measuredHeight) {
                measuredHeight = height;
            }
        }
        // the height is fixed to the first item's measured height

        super.onMeasure(recycler, state, widthSpec,
                        View.MeasureSpec.makeMeasureSpec(measuredHeight, View.MeasureSpec.EXACTLY));
    }
}
