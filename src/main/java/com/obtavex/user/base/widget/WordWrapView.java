/*
 * Lays out children left to right in rows, like wrapping words, starting a new row when the next
 * child would pass the available width. onMeasure pads and measures each child and counts rows to
 * size the view. onLayout repeats the same running-width walk to place each child. Both passes use
 * a row height of horizontalSpacing plus a child's height.
 */
package com.obtavex.user.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.obtavex.user.base.utils.DensityUtil;

public class WordWrapView extends ViewGroup {

    /**
     * 右填充，默认20
     */
    private int rightPadding = 20;
    /**
     * 底部填充，默认0
     */
    private int bottomPadding = 0;
    /**
     * 左边距，默认0
     */
    private int leftMargin = 0;
    /**
     * 元素之间间距，默认10
     */
    private int horizontalSpacing = 10;
    private Context context;

    public WordWrapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initDimensions();
    }

    public WordWrapView(Context context) {
        super(context);
        this.context = context;
        initDimensions();
    }

    public WordWrapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initDimensions();
    }

    private void initDimensions() {
        //根据下设置的值 进行单位转换
        rightPadding = DensityUtil.dip2px(context, rightPadding);
        bottomPadding = DensityUtil.dip2px(context, bottomPadding);
        leftMargin = DensityUtil.dip2px(context, leftMargin);
        horizontalSpacing = DensityUtil.dip2px(context, horizontalSpacing);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        int width = r - l;//布局宽度
        int x = leftMargin;//起始x等于左边距
        // y counts rows from 1, and each row's bottom is y * (horizontalSpacing + childHeight).
        int y = 1;
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            int childWidth = childView.getMeasuredWidth();//子view的宽度
            int childHeight = childView.getMeasuredHeight();//子view的高度
            // x becomes this child's right edge plus the gap after it; on a wrap it restarts at
            // leftMargin plus the child width.
            x = x + childWidth + horizontalSpacing;//左右元素的间距
            if (x > width) {
                x = leftMargin + childWidth;
                y++;
            }
            int yPadding = y * (horizontalSpacing + childHeight);//元素的底部坐标 理论上用childHeight代数也是可以，但其实加上上下的内边距就是一个控件所占用的高度，就相当于ViewGroup就相当于在画一个个的矩形块
            //上一view的右坐标做起点 不在行尾时都有间隔
            if (i == 0) {
                childView.layout(x - childWidth - horizontalSpacing, yPadding - childHeight, x - horizontalSpacing, yPadding);
            } else {
                childView.layout(x - childWidth, yPadding - childHeight, x, yPadding);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childCount = getChildCount();
        int maxWidth = 0;
        /**
         * 表示元素显示的行数
         */
        int line = 1;
        int childWidth = 0;
        int childHeight = 0;
        // Row width is the spec size minus leftMargin on both sides, and that value becomes the
        // measured width whatever the spec mode.
        int viewWidth = MeasureSpec.getSize(widthMeasureSpec) - leftMargin * 2;
        int viewHeight = 0;
        for (int i = 0; i < childCount; ++i) {
            View childView = getChildAt(i);
            // The padding goes inside each child and widens it; measure(0, 0) passes UNSPECIFIED
            // for both sides, so each child takes its natural size.
            childView.setPadding(0, 0, rightPadding, bottomPadding);
            childView.measure(0, 0);
            childWidth = childView.getMeasuredWidth();
            childHeight = childView.getMeasuredHeight();
            maxWidth += horizontalSpacing + childWidth;
            if (maxWidth > viewWidth) {
                maxWidth = childWidth;
                line += 1;
            }
            // Every line uses the height of the child just measured: two lines of 40 px children
            // with spacing 10 give 100.
            viewHeight = line * (horizontalSpacing + childHeight);
        }
        setMeasuredDimension(viewWidth, viewHeight);
    }
}
