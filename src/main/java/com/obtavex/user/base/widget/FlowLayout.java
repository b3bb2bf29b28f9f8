/*
 * Lays children out left to right in wrapped rows. onMeasure rebuilds the Line rows on each pass,
 * packing children greedily until the next one no longer fits the width inside the padding, and
 * sums row heights plus vertical spacing for its own height. onLayout walks those rows top to
 * bottom, and each Line widens its views to share its leftover width before placing them, so
 * onLayout relies on the rows left by the latest onMeasure.
 */
package com.obtavex.user.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.obtavex.user.R;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {

    private List<Line> lines = new ArrayList<Line>();// 存放所有的行的集合

    private Line currentLine;// 一行

    private int usableWidth;// 用于修饰的宽度，如果wrap中则为父view的宽，如果为exactly则为，设置的宽度父view的宽-左右padding

    private float horizontalSpacing;// 横向间距

    private float verticalSpacing;// 纵向间距

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        // Styleable indices 0 and 1 hold horizontal and vertical spacing, read as pixels; both
        // default to 0.
        horizontalSpacing = typedArray.getDimension(0, 0);
        verticalSpacing = typedArray.getDimension(1, 0);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Rows are rebuilt on every pass so views from an earlier measure are dropped.
        lines.clear();
        currentLine = null;
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        usableWidth = sizeWidth - getPaddingLeft() - getPaddingRight();// 测量的宽可用宽度。
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            if (currentLine == null) {
                currentLine = new Line(usableWidth, horizontalSpacing);
                currentLine.addView(child);
                lines.add(currentLine);
            } else {
                if (currentLine.canAddView(child)) {
                    currentLine.addView(child);
                } else {
                    currentLine = new Line(usableWidth, horizontalSpacing);
                    currentLine.addView(child);
                    lines.add(currentLine);
                }
            }
        }
        int mHeight = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < lines.size(); i++) {
            mHeight += lines.get(i).height;
        }
        mHeight += (lines.size() - 1) * verticalSpacing;
        // Width is always the full spec size whatever the mode, while height is the padding plus
        // the rows.
        setMeasuredDimension(sizeWidth, mHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < lines.size(); i++) {
            Line line = lines.get(i);
            line.layout(top, left);
            top += line.height;
            // Spacing goes only between rows, never below the last one, matching the height summed
            // in onMeasure.
            if (i != lines.size() - 1) {
                top += this.verticalSpacing;
            }
        }

    }

    /**
     * One row: holds its views, the width taken so far including spacing, and the tallest child
     * height.
     */
    public class Line {

        private List<View> views = new ArrayList<View>();// 这一行中的view

        private int maxWidth;// 用于修饰的宽度，如果wrap中则为父view的宽，如果为exactly则为，设置的宽度父view的宽-左右padding

        private int usedWidth;// 当前行已经使用了的宽度

        private int height;// 这一行的最大高度

        private float spacing;// 每个view的水平方向的间距

        public Line(int sizeWidth, float mHorizontalSpacinig) {
            maxWidth = sizeWidth;
            spacing = mHorizontalSpacinig;
        }

        public void addView(View view) {
            int childWidth = view.getMeasuredWidth();
            int childHeight = view.getMeasuredHeight();
            if (views.size() == 0) {// 当前行的第一个元素。
                // A first child wider than the row is still accepted, with its used width capped
                // at maxWidth so the row has no leftover to share.
                if (childWidth > maxWidth) {
                    usedWidth = maxWidth;
                } else {
                    usedWidth = childWidth;
                }
                height = childHeight;
            } else {// 当前行不是第一个元素。
                // The float spacing is added and narrowed back to int by the compound assignment.
                // Example: maxWidth 300, spacing 10, children 100 and 80 give usedWidth 100, then
                // 190.
                usedWidth += childWidth + spacing;
                height = childHeight > height ? childHeight : height;
            }
            views.add(view);
        }

        /**
         * 判断是否超出范围了，能不能加下一个view
         *
         * @param v
         * @return
         */
        public boolean canAddView(View v) {
            if (views.size() == 0) {
                return true;
            }
            int widthNext = v.getMeasuredWidth();// 下一个view的宽度

            // Continuing the example, a 120-wide child fails because only 300 - 190 - 10 = 100
            // remains, so onMeasure starts a new row.
            if (widthNext > maxWidth - usedWidth - spacing) {
                return false;
            }
            return true;
        }

        public void layout(int top, int left) {
            // Integer division drops any remainder: 110 left over for 2 views gives 55 each, so
            // widths 100 and 80 become 155 and 135.
            int availWidth = (maxWidth - usedWidth) / views.size();//平均剩余的宽度
            for (View view : views) {
                int widthOrg = view.getMeasuredWidth();
                int heightOrg = view.getMeasuredHeight();
                int w = MeasureSpec.makeMeasureSpec(widthOrg + availWidth, MeasureSpec.EXACTLY);
                int h = MeasureSpec.makeMeasureSpec(heightOrg, MeasureSpec.EXACTLY);
                view.measure(w, h);//将剩余宽度均分给每一个view
                int width = view.getMeasuredWidth();
                // Each view keeps its own measured height and is aligned to the top of the row.
                view.layout(left, top, left + width, top + heightOrg);
                left += width + spacing;
            }
        }
    }

}
