package com.obtavex.user.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 的分割线. orientation {@link LinearLayoutManager#HORIZONTAL}: a line of the given
 * height under each item (a vertical list); {@link LinearLayoutManager#VERTICAL}: a line of that
 * width right of each item. type {@link #TYPE_GRID} leaves the space both under and right of each
 * item (a grid); {@link #TYPE_LIST} only the one of the orientation.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    public static final int TYPE_LIST = 1;
    public static final int TYPE_GRID = 2;

    private final Paint paint;
    private final int dividerHeight;
    private final int orientation;
    private final int type;

    /**
     * @param orientation   LinearLayoutManager.HORIZONTAL or VERTICAL
     * @param dividerHeight the line's thickness in px
     * @param dividerColor  a colour resource
     * @param type          {@link #TYPE_LIST} or {@link #TYPE_GRID}
     */
    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor, int type) {
        // type is not checked here; any value other than TYPE_GRID behaves like TYPE_LIST.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        this.orientation = orientation;
        this.dividerHeight = dividerHeight;
        this.type = type;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // dividerColor is a colour resource id, not a colour value.
        paint.setColor(context.getResources().getColor(dividerColor));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (type == TYPE_GRID) {
            // Space is left right of and below every item, the last row and column included.
            outRect.set(0, 0, dividerHeight, dividerHeight);
        } else if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, dividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Drawn under the items, into the space reserved by getItemOffsets.
        super.onDraw(c, parent, state);
        // Only the children currently laid out are drawn, so lines follow the visible items.
        int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (type == TYPE_GRID || orientation == LinearLayoutManager.HORIZONTAL) {
                // Starts below the bottom margin, matching the offset. The line spans the child's
                // own left to right, not its margins.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(child.getLeft(), top, child.getRight(), top + dividerHeight, paint);
            }
            if (type == TYPE_GRID || orientation == LinearLayoutManager.VERTICAL) {
                // Starts past the right margin, spanning the child's top to bottom.
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, child.getTop(), left + dividerHeight, child.getBottom(), paint);
            }
        }
    }
}
