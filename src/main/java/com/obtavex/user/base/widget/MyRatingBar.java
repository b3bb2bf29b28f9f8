/*
 * A horizontal row of five star images whose count of lit stars is the rating; setStar clamps and
 * redraws. Each star's click handler, active only after setmClickable(true), sets the rating to
 * that star's position and then reports it with the bound object.
 */
package com.obtavex.user.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 评星控件: five stars; when clickable, tapping the n-th star sets n stars and tells the listener.
 */
public class MyRatingBar extends LinearLayout {

    private static final int STAR_COUNT = 5;

    private boolean mClickable;
    private int star;
    private OnRatingListener onRatingListener;
    private Object bindObject;

    public interface OnRatingListener {
        void onRating(Object bindObject, int star);
    }

    public MyRatingBar(Context context) {
        this(context, null);
    }

    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            // Each handler keeps its own index, so a tap on the third star (index 2) sets 3 stars.
            final int index = i;
            ImageView imageView = new ImageView(context);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickable) {
                        setStar(index + 1);
                        if (onRatingListener != null) {
                            // The listener gets the stored star after clamping, together with
                            // whatever setBindObject last set, or null.
                            onRatingListener.onRating(bindObject, star);
                        }
                    }
                }
            });
            addView(imageView);
        }
        setStar(0);
    }

    /**
     * 是否可以点击评星
     */
    public void setmClickable(boolean clickable) {
        this.mClickable = clickable;
    }

    public void setStar(int star) {
        // Clamped to 0..5: -1 gives 0 and 7 gives 5. The first five children are the stars the
        // constructor added, in order.
        this.star = Math.max(0, Math.min(STAR_COUNT, star));
        for (int i = 0; i < STAR_COUNT; i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < this.star
                    ? android.R.drawable.star_big_on : android.R.drawable.star_big_off);
        }
    }

    public int getStar() {
        return star;
    }

    public void setBindObject(Object bindObject) {
        this.bindObject = bindObject;
    }

    public void setOnRatingListener(OnRatingListener onRatingListener) {
        this.onRatingListener = onRatingListener;
    }
}
