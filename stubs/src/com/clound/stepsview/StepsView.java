package com.clound.stepsview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the clound StepsView widget: a horizontal row of step circles joined by a bar,
 * drawn in code. Steps up to the completed position and the bar between them take the progress
 * colour, the others the bar colour; the completed step shows the "select" image when one is
 * set. Labels are drawn under the circles (at most maxEms characters) unless hidden with
 * setLabelVisibility(done-steps visibility, coming-steps visibility).
 */
public class StepsView extends View {
    private String[] labels = new String[0];
    private int completedPosition;
    private int maxEms = 6;
    private int lineHeight = 2;
    private int circleRadius = 10;
    private int barColor = Color.LTGRAY;
    private int progressColor = Color.BLUE;
    private int labelColorSelected = Color.BLACK;
    private int labelColorUnselected = Color.GRAY;
    private int selectImg;
    private int doneLabelVisibility = VISIBLE;
    private int comingLabelVisibility = VISIBLE;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StepsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StepsView setCompletedPosition(int completedPosition) {
        this.completedPosition = completedPosition;
        return this;
    }

    public StepsView setLabels(String[] labels) {
        this.labels = labels == null ? new String[0] : labels;
        return this;
    }

    public StepsView setMaxEms(int maxEms) {
        this.maxEms = maxEms;
        return this;
    }

    public StepsView setLineHeight(int lineHeight) {
        this.lineHeight = lineHeight;
        return this;
    }

    public StepsView setCircleRadius(int circleRadius) {
        this.circleRadius = circleRadius;
        return this;
    }

    public StepsView setBarColorIndicator(int color) {
        this.barColor = color;
        return this;
    }

    public StepsView setProgressColorIndicator(int color) {
        this.progressColor = color;
        return this;
    }

    public StepsView setLabelColorIndicatorSelected(int color) {
        this.labelColorSelected = color;
        return this;
    }

    public StepsView setLabelColorIndicatorUnSelected(int color) {
        this.labelColorUnselected = color;
        return this;
    }

    public StepsView setSelectImg(int resId) {
        this.selectImg = resId;
        return this;
    }

    public void setLabelVisibility(int doneSteps, int comingSteps) {
        this.doneLabelVisibility = doneSteps;
        this.comingLabelVisibility = comingSteps;
        invalidate();
    }

    public void drawView() {
        requestLayout();
        invalidate();
    }

    private float density() {
        return getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) ((circleRadius * 2 + 28) * density()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = labels.length;
        if (n == 0) return;
        float d = density();
        float r = circleRadius * d;
        float cy = getPaddingTop() + r;
        float step = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) n;
        paint.setStrokeWidth(Math.max(1, lineHeight * d));
        for (int i = 0; i < n - 1; i++) {
            paint.setColor(i < completedPosition ? progressColor : barColor);
            float x1 = getPaddingLeft() + step * (i + 0.5f), x2 = x1 + step;
            canvas.drawLine(x1 + r, cy, x2 - r, cy, paint);
        }
        Bitmap img = selectImg != 0 ? BitmapFactory.decodeResource(getResources(), selectImg) : null;
        paint.setTextSize(12 * d);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < n; i++) {
            float cx = getPaddingLeft() + step * (i + 0.5f);
            if (i == completedPosition && img != null) {
                canvas.drawBitmap(img, null, new Rect((int) (cx - r), (int) (cy - r), (int) (cx + r), (int) (cy + r)), null);
            } else {
                paint.setColor(i <= completedPosition ? progressColor : barColor);
                canvas.drawCircle(cx, cy, i == completedPosition ? r : r * 0.6f, paint);
            }
            if ((i <= completedPosition ? doneLabelVisibility : comingLabelVisibility) == VISIBLE && labels[i] != null) {
                String text = labels[i].length() > maxEms ? labels[i].substring(0, maxEms) : labels[i];
                paint.setColor(i == completedPosition ? labelColorSelected : labelColorUnselected);
                canvas.drawText(text, cx, cy + r + 16 * d, paint);
            }
        }
    }
}
