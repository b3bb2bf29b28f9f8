/*
 * Adds a top gap of spacing pixels above every RecyclerView item except the one at position 0, so
 * gaps appear only between items.
 */
package com.obtavex.user.base.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public SpaceItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildPosition(view) != 0)
        {
            outRect.top = spacing;
        }
    }
}
