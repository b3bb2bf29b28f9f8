/*
 * Draws an image clipped to a rounded rectangle, with a soft drop shadow around it painted from
 * gradients. Styled attributes set the shadow sizes, the corner radius and whether a white border
 * is drawn. updateShadowSize derives the shadow band thickness, and each setFrame call recomputes
 * the inset content rectangle, the corner shadow path and the background bounds. onDraw paints the
 * four corner pieces and edge strips of the shadow, then the optional border, then a cached bitmap
 * in which the image was composited with SRC_IN onto an opaque rounded rectangle, so only the
 * rounded area of the image survives.
 */
package com.obtavex.user.base.widget;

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

/**
 * 带有阴影效果的圆角图片
 */
public class MaterialImageView extends ImageView {

    /**
     * Offscreen bitmap that holds the rounded image. It starts as a 1×1 placeholder so onDraw can
     * recycle it on the first size change without a null check.
     */
    private Bitmap cacheBitmap;
    /**
     * Corner radius in pixels, used by the shadow path, the shadow insets and the border. init
     * rounds the attribute value into it.
     */
    float cornerRadius;

    private Paint borderPaint;
    private Paint maskPaint;
    private int cacheWidth;
    private int cacheHeight;
    /**
     * False means the cache must be redrawn; onDraw rebuilds when this is false
     * and never sets it true, so the cache is redrawn on every draw.
     */
    private boolean cacheValid = false;
    /**
     * Whole-view rectangle, used as the bounds of the masking layer in onDraw.
     */
    private RectF contentRectF = new RectF();
    /**
     * View rectangle shrunk by the shadow margins. The shadow, the border and the background are
     * all positioned from it.
     */
    private Rect contentBounds = new Rect();
    /**
     * (0, 0, width, height) of the view as of the last setFrame. setMaxShadowSize reuses it.
     */
    private Rect viewBounds = new Rect();
    /**
     * Opaque black rounded rectangle drawn into the cache first. Its alpha is the mask that
     * decides which image pixels are kept.
     */
    private GradientDrawable backgroundDrawable;

    private boolean drawBorder = false;

    private int cornerRadiusAttr;
    private int maxShadowAttr = 20;
    private int shadowStartColor;
    private int shadowEndColor;
    /**
     * Current shadow size. The shadow and background are shifted down by half of it, so the shadow
     * looks cast downward.
     */
    private float shadowSize;
    private float shadowExtent;
    /**
     * Margin reserved for the shadow. The content is inset by this much horizontally and by 1.5
     * times it vertically.
     */
    private float maxShadowSize;
    /**
     * Thickness of the shadow band around each corner and edge, running from the gradient's solid
     * start color to its end color.
     */
    private float shadowOffset;
    private int shadowInset;
    /**
     * A single quarter-ring corner piece built around the origin. drawShadow moves and rotates it
     * to each corner.
     */
    private Path shadowPath;
    private Paint edgeShadowPaint;
    private Paint cornerShadowPaint;
    int shadowStartSize;

    public MaterialImageView(Context context) {
        this(context, null);
    }

    public MaterialImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final Resources resources = context.getResources();
        init(context, attrs, resources, defStyleAttr);
    }

    public void init(Context context, AttributeSet attrs, Resources resources, int defStyleAttr) {
        // Values are read by index into the styleable array: index 0 becomes the start shadow
        // size, 1 the maximum, 2 the corner radius and 3 the border flag.
        TypedArray cardViewArray = context.obtainStyledAttributes(attrs, com.obtavex.user.R.styleable.MaterialImageView, defStyleAttr, 0);
        shadowStartSize = cardViewArray.getInt(0, 0);
        cornerRadiusAttr = cardViewArray.getInt(2, 15);
        drawBorder = cardViewArray.getBoolean(3, false);
        maxShadowAttr = cardViewArray.getInt(1, 20);
        cardViewArray.recycle();

        //初始化背景
        backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setShape(GradientDrawable.RECTANGLE);
        backgroundDrawable.setColor(0xFF000000);
        backgroundDrawable.setCornerRadius(cornerRadiusAttr);

        //初始化遮罩
        maskPaint = new Paint();
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        maskPaint.setAntiAlias(true);
        cacheBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        //初始化边框
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        borderPaint.setColor(0xFFFFFFFF);

        // configure graphics objects
        shadowStartColor = resources.getColor(com.obtavex.user.R.color.shadow_start_color);
        shadowEndColor = resources.getColor(com.obtavex.user.R.color.shadow_end_color);
        shadowInset = resources.getDimensionPixelSize(com.obtavex.user.R.dimen.cardview_compat_inset_shadow);
        cornerRadius = (int) (cornerRadiusAttr + .5f);

        cornerShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        cornerShadowPaint.setStyle(Paint.Style.FILL);
        cornerShadowPaint.setAntiAlias(true);

        edgeShadowPaint = new Paint(cornerShadowPaint);
        edgeShadowPaint.setAntiAlias(true);

        // Both sizes come from integer attributes, so a negative value in the layout makes
        // updateShadowSize throw during construction.
        updateShadowSize(shadowStartSize, maxShadowAttr);
    }

    /**
     * Stores the current and maximum shadow sizes and derives the band thickness. For start 4, end
     * 20 and shadowInset 2, the offset is (int)(4 × 1.5 + 2 + 0.5) = (int) 8.5 = 8. It only
     * invalidates, so a caller that changes the maximum must also rebuild the content bounds, as
     * setMaxShadowSize does.
     */
    void updateShadowSize(float shadowStartSize, float shadowEndSize) {
        if (shadowStartSize < 0 || shadowEndSize < 0) {
            throw new IllegalArgumentException("invalid shadow size");
        }
        if (shadowStartSize > shadowEndSize) {
            shadowStartSize = shadowEndSize;
        }
        this.shadowSize = shadowStartSize;
        this.maxShadowSize = shadowEndSize;
        this.shadowOffset = (int) (shadowStartSize * 1.5f + shadowInset + .5f);
        this.shadowExtent = shadowInset + shadowEndSize;
        invalidate();
    }


    /**
     * Rebuilds the content and background bounds from the size recorded at the last setFrame, and
     * throws for a negative size. Called before the first layout, viewBounds is empty, so a size
     * of 20 gives inverted content bounds (20, 30, -20, -30) until setFrame runs.
     */
    public void setMaxShadowSize(int size) {
        // Keeps the start size from the attributes; if it exceeds the new maximum it is clamped to
        // it.
        updateShadowSize(shadowStartSize, size);
        updateContentBounds(0, 0, viewBounds.width(), viewBounds.height());
        backgroundDrawable.setBounds(contentBounds.left, contentBounds.top + (int) (shadowSize / 2), contentBounds.right, contentBounds.bottom + (int) (shadowSize / 2));
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {

        boolean changed = super.setFrame(l, t, r, b);

        // Both rectangles use view-local coordinates, so only the size taken from l, t, r and b
        // matters.
        viewBounds.set(0, 0, r - l, b - t);
        contentRectF.set(0, 0, r - l, b - t);

        updateContentBounds(0, 0, r - l, b - t);

        // The background sits shadowSize/2 below the content rectangle, and onDraw moves the cache
        // canvas up by the same amount. For shadowSize 5 the bounds move down (int) 2.5 = 2 while
        // the canvas moves up 2.5, leaving a half-pixel difference.
        backgroundDrawable.setBounds(contentBounds.left, contentBounds.top + (int) (shadowSize / 2), contentBounds.right, contentBounds.bottom + (int) (shadowSize / 2));

        //尺寸改变时需要重新绘制缓存
        if (changed) {
            cacheValid = false;
        }

        return changed;
    }

    //for shadow
    private void updateContentBounds(int l, int t, int r, int b) {
        // Insets the frame by maxShadowSize on the sides and by 1.5 times it at the top and
        // bottom. A 200×100 view with maximum 20 gives (20, 30, 180, 70). The path and shaders are
        // rebuilt here so they pick up the latest shadowOffset.
        contentBounds.set(l + (int) maxShadowSize, t + (int) (maxShadowSize * 1.5f), r - (int) maxShadowSize, b - (int) (maxShadowSize * 1.5f));
        buildShadowPath();
    }

    //for shadow
    private void buildShadowPath() {
        // The inner and outer radius are equal, so the band starts exactly on the corner curve and
        // extends outward by shadowOffset.
        float outerRadius = cornerRadius;
        float innerRadius = outerRadius;

        final RectF innerBounds = new RectF(-innerRadius, -innerRadius, innerRadius, innerRadius);
        RectF outerBounds = new RectF(innerBounds);
        outerBounds.inset(-shadowOffset, -shadowOffset);
        if (shadowPath == null) {
            shadowPath = new Path();
        } else {
            shadowPath.reset();
        }
        // The closed path runs outward along the negative x axis and sweeps the outer arc from
        // 180° to 270°. It then returns along the inner arc, giving a quarter ring in the top-left
        // quadrant.
        shadowPath.setFillType(Path.FillType.EVEN_ODD);
        shadowPath.moveTo(-outerRadius, 0);
        shadowPath.rLineTo(-shadowOffset, 0);
        // outer arc
        shadowPath.arcTo(outerBounds, 180f, 90f, false);
        // inner arc
        shadowPath.arcTo(innerBounds, 270f, -90f, false);
        shadowPath.close();

        /**
         * 0 - outerRadius   radius
         * 1 - alpha, this is the surface line
         * 2 - alpha
         */
        float startRatio = outerRadius / (outerRadius + shadowOffset);
        cornerShadowPaint.setShader(new RadialGradient(
                0, 0, outerRadius + shadowOffset,
                new int[]{shadowStartColor, shadowStartColor, shadowEndColor},
                new float[]{0f, startRatio, 1f}
                , Shader.TileMode.CLAMP));
        // the content is drawn shadowSize/2 pixels above the shadow,
        // so the edge shadow shader has some extra space
        // which is used when drawing the bottom edge shadow.
        edgeShadowPaint.setShader(new LinearGradient(0, -outerRadius + shadowOffset,
                0, -outerRadius - shadowOffset,
                new int[]{shadowStartColor, shadowStartColor, shadowEndColor},
                new float[]{0f, .5f, 1f}, Shader.TileMode.CLAMP));
        edgeShadowPaint.setAntiAlias(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (measureListener != null) {
            // Reports the size just computed by ImageView on every measure pass, once a listener
            // is set.
            measureListener.onMeasureSize(getMeasuredWidth(), getMeasuredHeight());
        }
    }

    private OnMeasureListener measureListener;

    public void setOnMeasureListener(OnMeasureListener listener) {
        this.measureListener = listener;
    }

    public interface OnMeasureListener {
        void onMeasureSize(int width, int height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The translations in this method build up on the same canvas without a save. With the
        // border on, the image is drawn back at the original position. With it off, the image
        // stays shifted down by shadowSize/2.
        canvas.translate(0, shadowSize / 2);
        //draw shadow
        drawShadow(canvas);
        //draw border
        if (drawBorder) {
            canvas.translate(0, -shadowSize / 2);
            // Paint's default FILL style makes this a filled white rounded rectangle behind the
            // image, using the content rectangle and radius.
            canvas.drawRoundRect(new RectF(contentBounds.left, contentBounds.top, contentBounds.right, contentBounds.bottom), cornerRadius, cornerRadius, borderPaint);
        }
        //draw image
        canvas.translate(0, 0);
        {
            //先用XFERMODE把圆角图片绘制到缓存，再把缓存绘制到画面上

            if (viewBounds == null) {
                return;
            }

            int w = viewBounds.width();
            int h = viewBounds.height();

            // Nothing is drawn before layout gives the view a non-zero size.
            if (w == 0 || h == 0) {
                return;
            }

            if (!cacheValid ||
                    w != cacheWidth || h != cacheHeight) {
                // A size change replaces the bitmap. An unchanged size reuses it after clearing it
                // to transparent, so pixels outside the mask do not keep old content.
                if (w != cacheWidth || h != cacheHeight) {
                    cacheBitmap.recycle();
                    cacheBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                    cacheWidth = w;
                    cacheHeight = h;
                } else {
                    cacheBitmap.eraseColor(Color.TRANSPARENT);
                }

                Canvas cacheCanvas = new Canvas(cacheBitmap);

                if (backgroundDrawable != null) {

                    int sc = cacheCanvas.save();
                    //需要向上偏移一画面
                    cacheCanvas.translate(0, -shadowSize / 2);
                    backgroundDrawable.draw(cacheCanvas);

                    // The layer's paint uses SRC_IN, so restoring the layer keeps image pixels
                    // only where the black background is opaque, scaled by its alpha. The black
                    // itself does not appear in the result, and the image is trimmed to the
                    // rounded rectangle.
                    cacheCanvas.saveLayer(contentRectF,
                            maskPaint,
                            Canvas.HAS_ALPHA_LAYER_SAVE_FLAG | Canvas.FULL_COLOR_LAYER_SAVE_FLAG);

                    // ImageView's own drawing of the drawable goes into the layer instead of onto
                    // the view canvas.
                    super.onDraw(cacheCanvas);
                    // Restoring to the count saved before the translate pops both the translation
                    // and the layer, which composites the layer at this point.
                    cacheCanvas.restoreToCount(sc);
                }
            }
            // viewBounds always has its origin at (0, 0), so the bitmap lands at the canvas origin
            // under whatever translation is still in effect.
            canvas.drawBitmap(cacheBitmap, viewBounds.left, viewBounds.top, null);
        }
    }

    //for shadow
    private void drawShadow(Canvas canvas) {
        float edgeShadowTop = -cornerRadius - shadowOffset;
        // Each corner piece's origin is placed inside the content rectangle by the radius plus
        // shadowInset plus half the shadow size.
        float inset = cornerRadius + shadowInset + shadowSize / 2;
        // Edge strips are drawn only when the straight stretch between two corners has positive
        // length. With radius 15, shadowInset 2 and size 4, the inset is 19, so content 30 pixels
        // wide gets no top or bottom strip.
        boolean drawHorizontalEdges = contentBounds.width() - 2 * inset > 0;
        boolean drawVerticalEdges = contentBounds.height() - 2 * inset > 0;
        // LT
        int saved = canvas.save();
        canvas.translate(contentBounds.left + inset, contentBounds.top + inset);
        if (drawHorizontalEdges) {
            canvas.drawRect(0, edgeShadowTop, contentBounds.width() - 2 * inset, -cornerRadius,
                    edgeShadowPaint);
        }
        canvas.drawPath(shadowPath, cornerShadowPaint);
        canvas.restoreToCount(saved);
        // LB
        saved = canvas.save();
        canvas.translate(contentBounds.left + inset, contentBounds.bottom - inset);
        // Rotating by 270° turns the top-left piece into the bottom-left one, and the strip drawn
        // along the rotated x axis then runs up the left side.
        canvas.rotate(270f);
        canvas.drawPath(shadowPath, cornerShadowPaint);
        if (drawVerticalEdges) {
            canvas.drawRect(0, edgeShadowTop, contentBounds.height() - 2 * inset, -cornerRadius, edgeShadowPaint);
        }
        canvas.restoreToCount(saved);
        // RT
        saved = canvas.save();
        canvas.translate(contentBounds.right - inset, contentBounds.top + inset);
        // A 90° rotation yields the top-right piece, with its strip running down the right side.
        canvas.rotate(90f);
        canvas.drawPath(shadowPath, cornerShadowPaint);
        if (drawVerticalEdges) {
            canvas.drawRect(0, edgeShadowTop, contentBounds.height() - 2 * inset, -cornerRadius, edgeShadowPaint);
        }
        canvas.restoreToCount(saved);
        // RB
        saved = canvas.save();
        canvas.translate(contentBounds.right - inset, contentBounds.bottom - inset);
        canvas.rotate(180f);
        canvas.drawPath(shadowPath, cornerShadowPaint);
        if (drawHorizontalEdges) {
            // The inner edge here is -cornerRadius + shadowOffset, so the bottom strip reaches
            // shadowOffset further toward the content than the others.
            canvas.drawRect(0, edgeShadowTop, contentBounds.width() - 2 * inset, -cornerRadius + shadowOffset, edgeShadowPaint);
        }
        canvas.restoreToCount(saved);
    }
}
