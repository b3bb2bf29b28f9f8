/*
 * Lets an ImageView zoom and pan by keeping its own Matrix and scale factor: the first pinch
 * copies the fitted image matrix and switches to ScaleType.MATRIX, later gestures change that
 * matrix, and a double tap or disable() returns to the scale type given at construction. Touches
 * go to the detectors only while enabled.
 */
package com.obtavex.user.base.widget.imagecheck;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可缩放的图片: once enabled, pinching zooms the picture (1x to 4x), dragging moves it, a double
 * tap returns to the fitted size.
 */
public class PhotoView extends ImageView {

    private static final float MAX_SCALE = 4f;

    private boolean enabled;
    private float scale = 1f;
    private final Matrix zoomMatrix = new Matrix();
    private ScaleType fitType;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, (AttributeSet) null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, ScaleType.FIT_CENTER);
    }

    /**
     * @param scaleType how the picture fits the view before any zoom (null: fit centre)
     */
    public PhotoView(Context context, ScaleType scaleType) {
        super(context);
        init(context, scaleType == null ? ScaleType.FIT_CENTER : scaleType);
    }

    private void init(Context context, ScaleType scaleType) {
        fitType = scaleType;
        setScaleType(scaleType);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // The factor is cut so the total stays within 1 to 4: at scale 3.5 a pinch factor
                // of 1.5 becomes 4 / 3.5, about 1.14, and scale becomes 4.
                float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
                factor = target / scale;
                scale = target;
                startZoom();
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyZoom();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scale > 1f) {
                    // distanceX and distanceY are the last position minus the new one, hence the
                    // negation so the picture follows the finger.
                    zoomMatrix.postTranslate(-distanceX, -distanceY);
                    applyZoom();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                reset();
                return true;
            }
        });
    }

    /**
     * 开启缩放
     */
    public void enable() {
        enabled = true;
    }

    public void disable() {
        enabled = false;
        reset();
    }

    private void startZoom() {
        // Only on the first zoom since the last reset, so zooming starts from where the fitted
        // layout put the picture.
        if (getScaleType() != ScaleType.MATRIX) {
            zoomMatrix.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
    }

    private void applyZoom() {
        setImageMatrix(zoomMatrix);
        invalidate();
    }

    private void reset() {
        scale = 1f;
        zoomMatrix.reset();
        // Setting the fit type back makes the view place the picture itself again, leaving the
        // zoom matrix unused.
        setScaleType(fitType);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While disabled, ImageView's own touch handling applies.
        if (!enabled) return super.onTouchEvent(event);
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (getParent() != null) {
            // While zoomed in, the pager must not take the drag.
            getParent().requestDisallowInterceptTouchEvent(scale > 1f);
        }
        // Consumed so both detectors keep receiving the rest of the gesture.
        return true;
    }
}
