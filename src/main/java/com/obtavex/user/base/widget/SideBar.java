/*
 * Draws the strings of b as an evenly split vertical column and maps touch y to a row index. On a
 * new row it reports the string to the listener, shows it in the optional TextView and highlights
 * it; on release it clears the highlight and hides that TextView.
 */
package com.obtavex.user.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 字母索引栏: a column of letters; touching one reports it and shows it in the given TextView.
 */
public class SideBar extends View {

    /**
     * Defaults to A to Z then "#", 27 entries; setB replaces it with a copy of the given list.
     */
    private List<String> b = new ArrayList<>(Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"));
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    /**
     * Index of the highlighted row, or -1 when none is touched.
     */
    private int choose = -1;
    private Paint paint = new Paint();
    private TextView mTextDialog;

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTextView(TextView mTextDialog) {
        this.mTextDialog = mTextDialog;
    }

    /**
     * 设置显示的字母
     */
    public void setB(List<String> letters) {
        b = new ArrayList<>(letters);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // An empty list draws nothing, which also keeps the division by size from running.
        if (b.isEmpty()) return;
        int height = getHeight();
        int width = getWidth();
        // Integer row height: 540px for 27 entries gives 20px per row.
        int singleHeight = height / b.size();
        for (int i = 0; i < b.size(); i++) {
            paint.reset();
            paint.setColor(i == choose ? Color.parseColor("#3399ff") : Color.parseColor("#666666"));
            paint.setTypeface(Typeface.DEFAULT);
            paint.setAntiAlias(true);
            paint.setTextSize(Math.min(singleHeight * 0.7f, width * 0.6f));
            float xPos = width / 2f - paint.measureText(b.get(i)) / 2;
            // The text baseline sits at the bottom of row i, e.g. 60 for i = 2 with 20px rows.
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(b.get(i), xPos, yPos, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        // Row from touch y: y = 45 on a 540px bar with 27 entries gives 45 / 540 * 27 = 2.25, row
        // 2 ("C"). A y past the bottom gives an index out of range, which the check below ignores.
        final int c = b.isEmpty() ? -1 : (int) (event.getY() / getHeight() * b.size());
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (mTextDialog != null) {
                mTextDialog.setVisibility(View.INVISIBLE);
            }
            invalidate();
            return true;
        }
        // Reports only when the row changes, so dragging within one letter reports it once.
        if (choose != c && c >= 0 && c < b.size()) {
            if (onTouchingLetterChangedListener != null) {
                onTouchingLetterChangedListener.onTouchingLetterChanged(b.get(c));
            }
            if (mTextDialog != null) {
                mTextDialog.setText(b.get(c));
                mTextDialog.setVisibility(View.VISIBLE);
            }
            choose = c;
            invalidate();
        }
        return true;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.onTouchingLetterChangedListener = listener;
    }
}
