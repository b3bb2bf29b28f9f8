/*
 * After GridView draws its children, strokes lines along each visible cell's right and bottom
 * edges with one shared Paint whose color and width the setters change.
 */
package com.example.sinmon.linegridview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * 格子之间画分隔线的 GridView(最后一列不画右线，最后一行不画下线)
 */
public class LineGridView extends GridView {
    private final Paint linePaint = new Paint();

    public LineGridView(Context context) {
        super(context);
        init();
    }

    public LineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LineGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(1);
    }

    public void setLineColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    public void setLineWidth(float width) {
        linePaint.setStrokeWidth(width);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int childCount = getChildCount();
        int columns = getNumColumns();
        // With no children, or a column count of 0 or below, there is nothing to draw.
        if (childCount == 0 || columns <= 0) {
            return;
        }
        // Only visible rows have children, so child index i is adapter position first + i.
        int first = getFirstVisiblePosition();
        int total = getAdapter() == null ? childCount : getAdapter().getCount();
        // Start of the last row: with 10 items and 3 columns, (10 - 1) / 3 * 3 = 9, so positions 0
        // to 8 get a bottom line and position 9 does not.
        int lastRowStart = (total - 1) / columns * columns;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            int position = first + i;
            // No right line for the last column or for the last item, such as position 9 left
            // alone in its row.
            if ((position + 1) % columns != 0 && position != total - 1) {
                canvas.drawLine(child.getRight(), child.getTop(), child.getRight(), child.getBottom(), linePaint);
            }
            if (position < lastRowStart) {
                canvas.drawLine(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom(), linePaint);
            }
        }
    }
}
