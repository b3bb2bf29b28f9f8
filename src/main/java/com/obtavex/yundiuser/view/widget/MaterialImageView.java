/*
 * Draws an image clipped to a rounded rectangle, with a card-style shadow painted around it.
 * setFrame rebuilds the inner content rectangle on each layout by insetting the view by the
 * maximum shadow size. onDraw first paints the shadow: one corner path and one edge strip are
 * built once and reused at all four corners by rotating the canvas. It then optionally fills a
 * white border and finally draws the image, masked to the rounded shape, through an off-screen
 * bitmap. The styleable attributes are read by index: 0 gives the shadow size, 1 the maximum
 * shadow, 2 the corner radius and 3 the border switch.
 */
package com.obtavex.yundiuser.view.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.obtavex.yundiuser.R;

public class MaterialImageView extends ImageView {

    /**
     * SRC_IN keeps the image's pixels only where the rounded background shape was already drawn.
     */
    private Paint maskPaint;

    float cornerRadius;                      // 阴影圆角

    /**
     * Starts as a 1x1 bitmap so that onDraw always has one to recycle; it is replaced on the first
     * draw with a non-zero size.
     */
    private Bitmap cacheBitmap;

    private GradientDrawable backgroundDrawable;







    //拖镜图片阴影参数
    private Paint cornerShadowPaint;//左上的阴影
    private Paint edgeShadowPaint;
    private Path cornerPath;

    private int cornerRadiusAttr;
    private int maxShadowAttr;

    private boolean cacheValid = false;
    private int cacheWidth;
    private int cacheHeight;

    /**
     * Equal to shadowSize*1.5 + insetShadow, rounded. It is how far the corner and edge shadows
     * reach outward past the corner radius.
     */
    private float cornerShadowOffset;
    private float maxShadowSize;
    private float shadowSize;
    private float shadowExtent;

    private int insetShadow;

    private int shadowStartColor;
    private int shadowEndColor;

    private Paint imagePaint;

    private RectF contentBounds = new RectF();
    private Rect contentRect = new Rect();

    private Rect viewBounds = new Rect();
    private OnMeasureListener measureListener;

    private boolean drawContentBorder = false;


    /**
     * Passed to setShadowSize as the requested shadow size, not as a selector.
     */
    int shadowMode;

    public MaterialImageView(Context context) {
        this(context, null);
    }

    public MaterialImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, context.getResources(), defStyleAttr);
    }

    /**
     * Defaults when attributes are absent: radius 15, maximum shadow 20, shadow size 0, no border.
     */
    public void init(Context context, AttributeSet attrs, Resources resources, int defStyleAttr) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaterialImageView, defStyleAttr, 0);
        shadowMode = a.getInt(0, 0);
        cornerRadiusAttr = a.getInt(2, 15);
        drawContentBorder = a.getBoolean(3, false);
        maxShadowAttr = a.getInt(1, 20);
        a.recycle();
        backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setShape(GradientDrawable.RECTANGLE);

        // Only this shape's coverage matters, since SRC_IN later keeps the image's own colours
        // inside it.
        backgroundDrawable.setColor(Color.BLACK);

        backgroundDrawable.setCornerRadius(cornerRadiusAttr);


        maskPaint = new Paint();
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        maskPaint.setAntiAlias(true);

        cacheBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);

        imagePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        imagePaint.setColor(Color.WHITE);


        shadowStartColor = resources.getColor(R.color.shadow_start_color);
        shadowEndColor = resources.getColor(R.color.shadow_end_color);

        insetShadow = resources.getDimensionPixelSize(R.dimen.cardview_compat_inset_shadow);


        cornerRadius = ((int) (cornerRadiusAttr + .5f));

        cornerShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        cornerShadowPaint.setStyle(Paint.Style.FILL);
        cornerShadowPaint.setAntiAlias(true);
        edgeShadowPaint = new Paint(cornerShadowPaint);
        edgeShadowPaint.setAntiAlias(true);
        // With the default shadowMode of 0 the shadow size is 0, so cornerShadowOffset reduces to
        // insetShadow.
        setShadowSize(shadowMode, maxShadowAttr);
    }

    /**
     * Keeps shadowMode as the requested size, so it is clamped again against the new maximum. It
     * rebuilds the content rectangle from the last known view size.
     */
    public void setMaxShadowSize(int size) {
        setShadowSize(shadowMode, size);
        updateContentRect(0, 0, viewBounds.width(), viewBounds.height());
        backgroundDrawable.setBounds(contentRect.left, contentRect.top + (int) (shadowSize / 2), contentRect.right, contentRect.bottom + (int) (shadowSize / 2));
    }

    /**
     * Negative values throw. A size above the maximum is clamped: size 30 with maximum 20 becomes
     * 20, and with insetShadow 2 the offset is (int)(30+2+0.5) = 32.
     */
    void setShadowSize(float shadowSize, float maxShadowSize) {
        if (shadowSize < 0 || maxShadowSize < 0) {
            throw new IllegalArgumentException("invalid shadow size");
        }
        if (shadowSize > maxShadowSize) {
            shadowSize = maxShadowSize;

        }
        this.shadowSize = shadowSize;
        this.maxShadowSize = maxShadowSize;
        this.cornerShadowOffset = (int) (shadowSize * 1.5f + insetShadow + 0.5f);
        this.shadowExtent = insetShadow + maxShadowSize;
        invalidate();

    }

    /**
     * Runs on every layout. All rectangles are rebuilt in view-local coordinates, and the
     * background drawable is pushed down by half the shadow size to match the shifted shadow
     * drawing in onDraw.
     */
    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        final boolean sizeChanged = super.setFrame(l, t, r, b);
        viewBounds.set(0, 0, r - l, b - t);
        contentBounds.set(0, 0, r - l, b - t);
        updateContentRect(0, 0, r - l, b - t);
        backgroundDrawable.setBounds(contentRect.left, contentRect.top + (int) (shadowSize / 2), contentRect.right, contentRect.bottom + (int) (shadowSize / 2));
        if (sizeChanged) {
            cacheValid = false;
        }
        return sizeChanged;
    }

    /**
     * The content rectangle is inset by the maximum shadow horizontally and by 1.5 times that
     * vertically. For example, a 200x100 view with maximum 20 gives (20, 30, 180, 70).
     */
    private void updateContentRect(int l, int t, int r, int b) {
        contentRect.set(l + (int) maxShadowSize, t + (int) (maxShadowSize * 1.5f), r - (int) maxShadowSize, b - (int) (maxShadowSize * 1.5f));
        updateShadowPath();
    }

    /**
     * The corner path is a quarter ring around the origin, from the corner radius out to radius +
     * offset, for the top-left corner. The radial gradient stays at the start colour up to the
     * radius and then fades to the end colour. For example, radius 15 and offset 30 give a
     * startRatio of 15/45 = 1/3.
     */
    private void updateShadowPath() {

        final float dimen = cornerRadius;
        final RectF bounds = new RectF(-dimen, -dimen, dimen, dimen);
        final RectF innerBounds = new RectF(bounds);
        innerBounds.inset(-cornerShadowOffset, -cornerShadowOffset);
        if (cornerPath == null) cornerPath = new Path();
        else cornerPath.reset();
        cornerPath.setFillType(Path.FillType.EVEN_ODD);
        cornerPath.moveTo(-cornerRadius, 0);
        cornerPath.rLineTo(-cornerShadowOffset, 0);
        cornerPath.arcTo(innerBounds, 180f, 90f, false);
        cornerPath.arcTo(bounds, 270f, -90f, false);
        cornerPath.close();

        float startRatio = cornerRadius / (cornerRadius + cornerShadowOffset);
        cornerShadowPaint.setShader(new RadialGradient(0, 0, cornerRadius + cornerShadowOffset,
                new int[]{shadowStartColor, shadowStartColor, shadowEndColor},
                new float[]{0f, startRatio, 1f},
                Shader.TileMode.CLAMP));
        // The edge strip's gradient runs along y from -radius+offset to -radius-offset, with its
        // midpoint at y = -radius, so it lines up with the outer edge of the corner ring.
        edgeShadowPaint.setShader(new
                LinearGradient(
                0, -cornerRadius + cornerShadowOffset, 0,
                -cornerRadius - cornerShadowOffset,
                new int[]{shadowStartColor, shadowStartColor, shadowEndColor}, new float[]{0f, .5f, 1f}, Shader.TileMode.CLAMP));
        edgeShadowPaint.setAntiAlias(true);
    }

    public void setOnMeasureListener(OnMeasureListener listener) {
        this.measureListener = listener;
    }

    /**
     * The listener is called after super, so the measured width and height it receives are already
     * final.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (measureListener != null) {
            measureListener.onMeasureSize(getMeasuredWidth(), getMeasuredHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // The whole shadow is shifted down by half the shadow size, which makes it show more below
        // the content than above it.
        canvas.translate(0, shadowSize / 2);
        drawShadows(canvas);
        if (drawContentBorder) {
            // Shifting back lines the white fill up exactly with contentRect, underneath the
            // image.
            canvas.translate(0, -shadowSize / 2);
            canvas.drawRoundRect(new RectF(contentRect.left, contentRect.top,
                    contentRect.right, contentRect.bottom), cornerRadius, cornerRadius,
                    imagePaint);
        }
        canvas.translate(0, 0);

        if (viewBounds == null) return;
        final int width = viewBounds.width();
        final int height = viewBounds.height();
        // A zero-sized view draws no image, since a bitmap cannot be created with a zero
        // dimension.
        if (width == 0 || height == 0) return;
        if (!cacheValid || width != cacheWidth || height != cacheHeight) {
            // At the same size the bitmap is cleared and reused; any size change frees it and
            // allocates a new one.
            if (width == cacheWidth && height == cacheHeight) {
                cacheBitmap.eraseColor(0x00000000);
            } else {
                cacheBitmap.recycle();
                cacheBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                cacheWidth = width;
                cacheHeight = height;
            }

            Canvas scratch = new Canvas(cacheBitmap);
            if (backgroundDrawable != null) {
                int lastCount = scratch.save();
                // The upward shift cancels the drawable's downward bounds, so the mask lands on
                // contentRect.
                scratch.translate(0, -shadowSize / 2);


                backgroundDrawable.draw(scratch);
                // Everything drawn into this layer, here the image from super.onDraw, is
                // composited with maskPaint's SRC_IN when the layer is restored.
                scratch.saveLayer(contentBounds, maskPaint, Canvas.HAS_ALPHA_LAYER_SAVE_FLAG | Canvas.FULL_COLOR_LAYER_SAVE_FLAG);
                super.onDraw(scratch);
                // Restoring to lastCount pops both the layer and the translate, which performs the
                // masked composite.
                scratch.restoreToCount(lastCount);
            }
        }
        canvas.drawBitmap(cacheBitmap, viewBounds.left, viewBounds.top, null);
    }

    /**
     * Every corner reuses the top-left corner path, rotated by 0, 270, 90 or 180 degrees. inset is
     * radius + insetShadow + shadowSize/2. An edge is drawn only when the straight span between
     * its corners is positive. For example, width 160 with radius 15, insetShadow 2 and size 10
     * gives inset 22 and a span of 116.
     */
    private void drawShadows(Canvas canvas) {
        float edgeShadowTop = -cornerRadius - cornerShadowOffset;
        float inset = cornerRadius + insetShadow + (shadowSize / 2);
        boolean drawHorizontalEdges = (contentRect.width() - 2 * inset > 0);
        boolean drawVerticalEdges = (contentRect.height() - 2 * inset > 0);

        int saved = canvas.save();
        canvas.translate(contentRect.left + inset, contentRect.top + inset);
        if (drawHorizontalEdges) {
            canvas.drawRect(0, edgeShadowTop, contentRect.width() - 2 * inset, -cornerRadius, edgeShadowPaint);
        }
        canvas.drawPath(cornerPath, cornerShadowPaint);
        canvas.restoreToCount(saved);

        saved = canvas.save();
        canvas.translate(contentRect.left + inset, contentRect.bottom - inset);
        canvas.rotate(270f);
        canvas.drawPath(cornerPath, cornerShadowPaint);
        if (drawVerticalEdges) {
            canvas.drawRect(0, edgeShadowTop, contentRect.height() - 2 * inset, -cornerRadius, edgeShadowPaint);
        }
        canvas.restoreToCount(saved);

        saved = canvas.save();
        canvas.translate(contentRect.right - inset, contentRect.top + inset);
        canvas.rotate(90f);
        canvas.drawPath(cornerPath, cornerShadowPaint);
        if (drawVerticalEdges) {
            canvas.drawRect(0, edgeShadowTop, contentRect.height() - 2 * inset, -cornerRadius, edgeShadowPaint);
        }
        canvas.restoreToCount(saved);

        saved = canvas.save();
        canvas.translate(contentRect.right - inset, contentRect.bottom - inset);
        canvas.rotate(180f);
        canvas.drawPath(cornerPath, cornerShadowPaint);
        if (drawHorizontalEdges) {
            // The bottom strip reaches in to -radius+offset rather than stopping at -radius like
            // the other edges, so it extends further under the content.
            canvas.drawRect(0, edgeShadowTop, contentRect.width() - 2 * inset, -cornerRadius + cornerShadowOffset, edgeShadowPaint);
        }
        canvas.restoreToCount(saved);
    }


    public interface OnMeasureListener {
        void onMeasureSize(int w, int h);
    }
}
