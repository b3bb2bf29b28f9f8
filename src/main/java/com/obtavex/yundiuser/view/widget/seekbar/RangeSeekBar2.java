package com.obtavex.yundiuser.view.widget.seekbar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The price bar of the car search: two thumbs over 0 to 2000 yuan a day in steps of 50, where the
 * top value 2000 stands for no upper limit. The listener also gets the two prices themselves.
 */
public class RangeSeekBar2 extends RangeSeekBar {
    private static final int STEP = 50;

    /**
     * This interface hides the parent's interface of the same name. A parent-type listener set
     * through the inherited setter is never called, because notifyValuesChanged is overridden.
     */
    public interface OnRangeSeekBarChangeListener {
        void onRangeSeekBarValuesChanged(RangeSeekBar2 bar, Number minValue, Number maxValue, int leftPricePosition, int rightPricePosition);
    }

    private OnRangeSeekBarChangeListener priceListener;

    public RangeSeekBar2(Context context) {
        this(context, null);
    }

    public RangeSeekBar2(Context context, AttributeSet attrs) {
        super(context, attrs);
        absoluteMinValue = 0;
        absoluteMaxValue = 2000;
        selectedMinValue = absoluteMinValue;
        selectedMaxValue = absoluteMaxValue;
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener listener) {
        this.priceListener = listener;
    }

    /** Back to the whole range (0 to no limit). */
    public void resetSelectedValues() {
        selectedMinValue = absoluteMinValue;
        selectedMaxValue = absoluteMaxValue;
        // The listener is not told of the reset.
        invalidate();
    }

    @Override
    protected void notifyValuesChanged() {
        // Snapped to steps of 50 after clamping, e.g. 137 → 150 and 124 → 100. Rounding keeps the
        // minimum ≤ the maximum, and 2000 stays 2000.
        selectedMinValue = Math.round(selectedMinValue / (float) STEP) * STEP;
        selectedMaxValue = Math.round(selectedMaxValue / (float) STEP) * STEP;
        if (priceListener != null) {
            // The last two arguments repeat the two prices.
            priceListener.onRangeSeekBarValuesChanged(this, selectedMinValue, selectedMaxValue, selectedMinValue, selectedMaxValue);
        }
    }
}
