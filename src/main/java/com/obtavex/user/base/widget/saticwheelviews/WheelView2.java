/*
 * Draws a vertical wheel of strings centred on the selected index: each item sits one row height
 * (a fifth of the view) from its neighbour, shifted by the current drag offset, and shrinks and
 * turns grey with distance from the centre. Touch handling turns the finger's vertical travel into
 * moveLen, reports the item nearest the centre while moving, and on release or cancel commits that
 * item as selected, resets the offset and reports the final choice. setData and setDefault keep
 * selected inside the list bounds, which getSelectedText and the listener calls depend on.
 */
package com.obtavex.user.base.widget.saticwheelviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * 滚轮: shows a few items around the selected one in the middle; dragging scrolls the list, and
 * on release it settles on the nearest item and reports it through {@link OnSelectListener}.
 */
public class WheelView2 extends View {

    /**
     * Rows fitted into the view height; with a 500px view each row is 100px.
     */
    private static final int SHOW_COUNT = 5;

    private ArrayList<String> itemList = new ArrayList<>();
    /**
     * Index into itemList of the row drawn at the centre when moveLen is zero.
     */
    private int selected;
    /** Drag distance in px since the touch began; moves the items off the selected row. */
    private float moveLen;
    /**
     * Moves are measured from this point, so each drag starts again from the committed selection.
     */
    private float lastDownY;
    private OnSelectListener onSelectListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float textSize;
    private int normalColor = Color.parseColor("#aaaaaa");
    private int selectedColor = Color.parseColor("#333333");

    public interface OnSelectListener {
        /** The list settled on this item. */
        void endSelect(int id, String text);

        /** The item in the middle while dragging. */
        void selecting(int id, String text);
    }

    public WheelView2(Context context) {
        this(context, null);
    }

    public WheelView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default 16sp is converted to px so the text follows the device's font scale.
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(ArrayList<String> data) {
        // The given list is kept by reference; null becomes an empty list so drawing and touch
        // code never see null.
        itemList = data == null ? new ArrayList<String>() : data;
        // Shrinks the selection when the new list is shorter, e.g. selected 7 with 5 items becomes
        // 4; an empty list leaves 0.
        if (selected >= itemList.size()) selected = Math.max(0, itemList.size() - 1);
        invalidate();
    }

    /**
     * 设置选中项 (out-of-range indexes are ignored).
     */
    public void setDefault(int index) {
        if (index >= 0 && index < itemList.size()) {
            selected = index;
            moveLen = 0;
            invalidate();
        }
    }

    /**
     * @param textSizeSp the text size of the selected item, in sp
     */
    public void setTextStyle(int normalColor, int selectedColor, float textSizeSp) {
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp, getResources().getDisplayMetrics());
        invalidate();
    }

    public int getSelected() {
        return selected;
    }

    public int getListSize() {
        return itemList.size();
    }

    public String getSelectedText() {
        return selected < itemList.size() ? itemList.get(selected) : "";
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    private float itemHeight() {
        // Before layout the height is 0, so twice the text size stands in to keep middleIndex from
        // dividing by zero.
        return getHeight() > 0 ? getHeight() / (float) SHOW_COUNT : textSize * 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        for (int i = 0; i < itemList.size(); i++) {
            // Item i sits (i - selected) rows from the centre plus the drag, e.g. selected 2, i 4,
            // h 100, moveLen -30 puts it 170px below centre.
            float y = centerY + (i - selected) * h + moveLen;
            // Rows more than one row outside the view are not drawn.
            if (y < -h || y > getHeight() + h) continue;
            float distance = Math.abs(y - centerY) / h;
            // Distance is in rows; size drops 15% per row but never below 70%, so one row away
            // draws at 85% and two or more at 70%.
            paint.setTextSize(textSize * Math.max(0.7f, 1 - distance * 0.15f));
            // Only a row within half a row of the centre gets the selected colour.
            paint.setColor(distance < 0.5f ? selectedColor : normalColor);
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Subtracting half of ascent plus descent centres the glyphs on y instead of using y
            // as the baseline.
            canvas.drawText(itemList.get(i), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items nothing can be picked, yet the event is still consumed so itemList.get is
        // never reached.
        if (itemList.isEmpty()) return true;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastDownY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Total travel since the down event, not a per-move delta; dragging down gives a
                // positive value, which brings earlier items to the centre.
                moveLen = event.getY() - lastDownY;
                int middle = middleIndex();
                if (onSelectListener != null) onSelectListener.selecting(middle, itemList.get(middle));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Commits the row nearest the centre, so the listener below already sees the
                // updated selection.
                selected = middleIndex();
                moveLen = 0;
                invalidate();
                if (onSelectListener != null) onSelectListener.endSelect(selected, itemList.get(selected));
                break;
        }
        return true;
    }

    private int middleIndex() {
        // Rounds the drag to whole rows, e.g. h 100 and moveLen 160 gives selected - 2; clamping
        // stops overscroll at either end of the list.
        int index = selected - Math.round(moveLen / itemHeight());
        return Math.max(0, Math.min(itemList.size() - 1, index));
    }
}
