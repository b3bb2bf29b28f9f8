/*
 * Draws and drives a two-thumb range picker. The selected values live in whole numbers, and
 * valueToX and xToValue convert between them and pixels, inset by the thumb radius so both circles
 * stay inside the view. A touch picks a thumb on ACTION_DOWN, and each move passes through
 * moveThumb. moveThumb clamps the value through the setters, which keep min ≤ max, and then calls
 * notifyValuesChanged. Subclasses change the absolute range in their constructors, and
 * RangeSeekBar2 overrides notifyValuesChanged to snap values to its step.
 */
package com.obtavex.yundiuser.view.widget.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar with two thumbs that picks a range of whole numbers between an absolute minimum and
 * maximum (hours of a rental, 1 to 720 by default). Dragging moves the thumb nearest the finger;
 * the listener hears the new range while the finger moves and when it lifts.
 */
public class RangeSeekBar extends View {

    public interface OnRangeSeekBarChangeListener {
        void onRangeSeekBarValuesChanged(RangeSeekBar bar, Number minValue, Number maxValue);
    }

    /**
     * Protected so a subclass can set another range. The selected values start at the whole range.
     */
    protected int absoluteMinValue = 1;
    protected int absoluteMaxValue = 720;
    protected int selectedMinValue = absoluteMinValue;
    protected int selectedMaxValue = absoluteMaxValue;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    /** 0 none, 1 the minimum thumb, 2 the maximum thumb. */
    private int pressedThumb;
    private OnRangeSeekBarChangeListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A 12 dp thumb; on a density-2 screen that is 24 px, so the track lines are 8 px wide.
        thumbRadius = 12 * context.getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(thumbRadius / 3);
        rangePaint.setColor(Color.rgb(0xff, 0x8c, 0x00));
        rangePaint.setStrokeWidth(thumbRadius / 3);
        thumbPaint.setColor(Color.WHITE);
        thumbPaint.setShadowLayer(thumbRadius / 4, 0, 0, Color.GRAY);
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener listener) {
        this.listener = listener;
    }

    public void setSelectedMinValue(int value) {
        // Clamped to [absoluteMinValue, selectedMaxValue]: with max at 100, 150 becomes 100 and -5
        // becomes 1. The thumbs can meet but not cross. The listener is not told.
        selectedMinValue = Math.max(absoluteMinValue, Math.min(value, selectedMaxValue));
        invalidate();
    }

    public void setSelectedMaxValue(int value) {
        // The mirror clamp, to [selectedMinValue, absoluteMaxValue].
        selectedMaxValue = Math.min(absoluteMaxValue, Math.max(value, selectedMinValue));
        invalidate();
    }

    public int getSelectedMinValue() {
        return selectedMinValue;
    }

    public int getSelectedMaxValue() {
        return selectedMaxValue;
    }

    /** Tells the listener about the current range. */
    protected void notifyValuesChanged() {
        if (listener != null) {
            listener.onRangeSeekBarValuesChanged(this, selectedMinValue, selectedMaxValue);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The default height is three thumb radii; only an EXACTLY height spec overrides it. The
        // width is always the spec's size.
        int height = (int) (thumbRadius * 3);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        setMeasuredDimension(width, height);
    }

    private float valueToX(int value) {
        float usable = getWidth() - 2 * thumbRadius;
        // Linear map inset by the radius: width 768 and radius 24 leave 720 usable px, so value 1
        // sits at 24 and value 720 at 744.
        return thumbRadius + usable * (value - absoluteMinValue) / (float) (absoluteMaxValue - absoluteMinValue);
    }

    private int xToValue(float x) {
        float usable = getWidth() - 2 * thumbRadius;
        // Before layout the width is 0, so there is no usable track, and any x reads as the
        // minimum.
        if (usable <= 0) {
            return absoluteMinValue;
        }
        float ratio = Math.max(0, Math.min(1, (x - thumbRadius) / usable));
        // The ratio is clamped to 0..1 and rounded: with the figures above, x 384 gives ratio 0.5
        // and 1 + round(359.5) = 361.
        return absoluteMinValue + Math.round(ratio * (absoluteMaxValue - absoluteMinValue));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float minX = valueToX(selectedMinValue);
        float maxX = valueToX(selectedMaxValue);
        // Grey full track, then the orange selected span, then the two thumbs on top; the max
        // thumb is drawn last, so it covers the min thumb where they overlap.
        canvas.drawLine(thumbRadius, centerY, getWidth() - thumbRadius, centerY, linePaint);
        canvas.drawLine(minX, centerY, maxX, centerY, rangePaint);
        canvas.drawCircle(minX, centerY, thumbRadius, thumbPaint);
        canvas.drawCircle(maxX, centerY, thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float toMin = Math.abs(x - valueToX(selectedMinValue));
                float toMax = Math.abs(x - valueToX(selectedMaxValue));
                // The nearer thumb wins, and ties go to the min thumb.
                pressedThumb = toMin <= toMax ? 1 : 2;
                // When both thumbs sit on the same spot, a press to the right of them takes the
                // max thumb, so the pair can be pulled apart in either direction.
                if (toMin == toMax && x > valueToX(selectedMaxValue)) {
                    pressedThumb = 2;
                }
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // The chosen thumb jumps to the finger at once, and returning true keeps the rest
                // of the gesture coming here.
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveThumb(x);
                // Resetting to 0 makes moveThumb ignore any later events until the next
                // ACTION_DOWN.
                pressedThumb = 0;
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveThumb(float x) {
        int value = xToValue(x);
        if (pressedThumb == 1) {
            setSelectedMinValue(value);
        } else if (pressedThumb == 2) {
            setSelectedMaxValue(value);
        } else {
            return;
        }
        // Reached on every move with a thumb pressed, even when the value did not change.
        notifyValuesChanged();
    }
}
