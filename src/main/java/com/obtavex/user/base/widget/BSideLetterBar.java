/*
 * Draws a vertical index of a hot label followed by letters and reports which letter a finger is
 * over. onDraw records the first measured height and chooses between two layouts: the full one at
 * that height, or one showing every second letter at any other height. dispatchTouchEvent reads
 * the same type and row spacing to turn a touch y into a letter. A registered listener and an
 * optional overlay TextView receive each newly touched letter. Lifting the finger hides the
 * overlay and clears the selection.
 */
package com.obtavex.user.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.obtavex.user.R;
import com.obtavex.user.base.utils.ApplicationUser;

/**
 * 右侧字母导航
 *
 */
public class BSideLetterBar extends View {

    public static final int TYPE_COMPLEX = 0;
    /**
     * Overwritten on every draw from the current height; touches use whatever value the last draw
     * left.
     */
    public int type = TYPE_SIMPLE;
    public static final int TYPE_SIMPLE = 1;
    private String hotLabel = "热";
    private static final String[] LETTERS = new String[]{"A", "B", "C",
            "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O",
            "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    /**
     * -1 means nothing is selected; touching the same index as this again does not fire the
     * listener a second time.
     */
    private int lastSelectedIndex = -1;
    private TextView overlayView;
    private OnLetterChangedListener letterChangedListener;

    private Paint paint = new Paint();

    private boolean touching = false;
    /**
     * -1 until the first draw, which stores the height that selects the full layout.
     */
    private int initialHeight = -1;

    public BSideLetterBar(Context context) {
        super(context);
    }

    public BSideLetterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BSideLetterBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOverlay(TextView overlay) {
        this.overlayView = overlay;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (touching) {
            canvas.drawColor(0);
        }

        float cx = 0;
        float cy = 0;
        final int height = getHeight();
        final int width = getWidth();
        if (-1 == initialHeight) {
            initialHeight = height;
            type = TYPE_COMPLEX;
        }

        // the first measured height shows every letter, a changed height only every second one
        if (height == initialHeight) {
            type = TYPE_COMPLEX;
        } else {
            type = TYPE_SIMPLE;
        }
        // The hot label is centred with whatever text size the paint has at this point, which
        // after an earlier draw is the reset default.
        cx = width / 2 - paint.measureText(hotLabel) / 2;
        // Integer division happens before the float conversion: with a height of 540 the spacing
        // is 540 / 27 = 20.
        float y = height / (LETTERS.length + 1);
        switch (type) {
            case TYPE_SIMPLE:
                cx = width / 2 - paint.measureText(hotLabel) / 2;
                // Rows are twice as tall here: with a height of 270 the step is 270 / 27 * 2 = 20,
                // so the hot label sits at 20 and A, C, E at 40, 60, 80.
                float step = height / (LETTERS.length + 1) * 2;
                cy = step;

                paint.setTextSize(getResources().getDimension(R.dimen.side_letter_bar_letter_size));
                paint.setColor(ApplicationUser.getInstance().getResources().getColor(R.color.base_lib_theme_blue));
                paint.setAntiAlias(true);
                canvas.drawText(hotLabel, cx, cy, paint);

                // Draws thirteen letters, LETTERS[0], [2] up to [24], so Z is not shown in this
                // layout.
                for (int i = 0; i < LETTERS.length / 2; i++) {

                    paint.setTextSize(getResources().getDimension(R.dimen.side_letter_bar_letter_size));
                    paint.setColor(ApplicationUser.getInstance().getResources().getColor(R.color.base_lib_theme_blue));
                    paint.setAntiAlias(true);
                    // The x is measured once from A, after the letter size is set, and then
                    // reused, so every letter starts at the same left edge.
                    if (i == 0) {
                        cx = width / 2 - paint.measureText(LETTERS[i]) / 2;
                    }
                    cy = step * (i) + step * 2;
                    canvas.drawText(LETTERS[2 * i], cx, cy, paint);
                    // Resetting clears size, colour and antialiasing, which is why they are set
                    // again on each pass.
                    paint.reset();
                }
                break;
            case TYPE_COMPLEX:
                cx = width / 2 - paint.measureText(hotLabel) / 2;
                cy = y;

                paint.setTextSize(getResources().getDimension(R.dimen.side_letter_bar_letter_size));
                paint.setColor(ApplicationUser.getInstance().getResources().getColor(R.color.base_lib_theme_blue));
                paint.setAntiAlias(true);

                canvas.drawText(hotLabel, cx, cy, paint);
                for (int i = 0; i < LETTERS.length; i++) {
                    paint.setTextSize(getResources().getDimension(R.dimen.side_letter_bar_letter_size));
                    paint.setColor(ApplicationUser.getInstance().getResources().getColor(R.color.base_lib_theme_blue));
                    paint.setAntiAlias(true);
                    if (i == 0) {
                        cx = width / 2 - paint.measureText(LETTERS[i]) / 2;
                    }
                    // With y = 20 the hot label's baseline is at 20, A's at 40 and Z's at 20 * 25
                    // + 40 = 540, the bottom of a 540-pixel view.
                    cy = y * (i) + y * 2;
                    canvas.drawText(LETTERS[i], cx, cy, paint);
                    paint.reset();
                }
                break;
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldSelectedIndex = lastSelectedIndex;
        final OnLetterChangedListener listener = letterChangedListener;
        // Maps the touch to the drawn rows of the active layout; the hot label row, a y above 0
        // or past the last row gives an index out of range.
        final int rowHeight = getHeight() / (LETTERS.length + 1) * (type == TYPE_SIMPLE ? 2 : 1);
        // Full layout, height 540: rowHeight is 20 and a touch at y = 45 gives row 1, letter B.
        // Simple layout with rowHeight 20: the same row gives index 2, letter C.
        final int row = (int) (y / rowHeight) - 1;
        final int selectedIndex = type == TYPE_SIMPLE ? row * 2 : row;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                // The selection, redraw and overlay change only when a listener is set and the
                // index lies within LETTERS.
                if (oldSelectedIndex != selectedIndex) {
                    if (listener != null) {
                        if (selectedIndex >= 0 && selectedIndex < LETTERS.length) {
                            listener.onLetterChanged(LETTERS[selectedIndex]);
                            lastSelectedIndex = selectedIndex;
                            invalidate();
                            if (overlayView != null) {
                                overlayView.setVisibility(VISIBLE);
                                overlayView.setText(LETTERS[selectedIndex]);
                            }
                        }
                    }
                }

                break;
            case MotionEvent.ACTION_UP:
                touching = false;
                // Clearing the selection lets the next touch report the same letter again.
                lastSelectedIndex = -1;
                invalidate();
                if (overlayView != null) {
                    overlayView.setVisibility(GONE);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (oldSelectedIndex != selectedIndex) {
                    if (listener != null) {
                        if (selectedIndex >= 0 && selectedIndex < LETTERS.length) {
                            listener.onLetterChanged(LETTERS[selectedIndex]);
                            lastSelectedIndex = selectedIndex;
                            invalidate();
                            if (overlayView != null) {
                                overlayView.setVisibility(VISIBLE);
                                overlayView.setText(LETTERS[selectedIndex]);
                            }
                        }
                    }
                }
                break;
        }
        return true;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public void setOnLetterChangedListener(OnLetterChangedListener letterChangedListener) {
        this.letterChangedListener = letterChangedListener;
    }

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }

}
