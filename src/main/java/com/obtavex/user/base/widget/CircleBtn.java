/*
 * Shows a main and a secondary text on an inflated view_circle_btn layout, centred inside this
 * RelativeLayout. The constructor inflates the layout and keeps references to its views, and the
 * setters then change the two text views directly. setBackgroundColor replaces the plain fill with
 * a rounded shape in the given colour.
 */
package com.obtavex.user.base.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtavex.user.R;

/**
 * 自定义圆形按钮
 */
public class CircleBtn extends RelativeLayout {
    private Context context;
    private View rootView;
    private TextView contentText;
    private TextView secondContentText;
    private RelativeLayout outerLayout;
    private int backgroundColor = Color.GRAY;
    private int strokeWidth;
    private int strokeColor;

    /**
     * This is the only constructor and it takes attributes, so instances come from XML inflation
     * or from callers that supply an AttributeSet.
     */
    public CircleBtn(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        initView();
    }

    private void initView() {
        // Inflated without a parent, so the layout root's own size parameters are not applied; the
        // wrap-content parameters below are used instead.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_circle_btn, null, false);
        contentText = (TextView) rootView.findViewById(R.id.contentTv);
        secondContentText = (TextView) rootView.findViewById(R.id.secondContentTv);
        outerLayout = (RelativeLayout) rootView.findViewById(R.id.outRel);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        this.addView(rootView, params);
        // Centres the added layout inside this view.
        this.setGravity(Gravity.CENTER);
    }

    public void setText(String text) {
        contentText.setText(text);
    }

    public void setTextColor(int textColor) {
        contentText.setTextColor(textColor);
    }

    public void setTextSize(float textSize) {
        contentText.setTextSize(textSize);
    }

    public void setSecondContentText(String text) {
        // Setting the secondary text or its colour makes it visible; changing only its size does
        // not.
        secondContentText.setVisibility(VISIBLE);
        secondContentText.setText(text);
    }

    public void setSecondContentTextColor(int textColor) {
        secondContentText.setVisibility(VISIBLE);
        secondContentText.setTextColor(textColor);
    }

    public void setSecondContentTextSize(float textSize) {
        secondContentText.setTextSize(textSize);
    }

    /**
     * 设置外框的bg
     *
     * @param color 背景色
     */
    @Override
    public void setBackgroundColor(int color) {
        // The shape's stroke uses the current strokeWidth and strokeColor values, and the colour
        // is kept in backgroundColor.
        backgroundColor = color;
        GradientDrawable localGradientDrawable = new GradientDrawable();
        // A 360-pixel radius fully rounds the ends of views up to 720 pixels on their shorter
        // side, and it turns a square view into a circle.
        localGradientDrawable.setCornerRadius(360);
        localGradientDrawable.setColor(backgroundColor);
        localGradientDrawable.setStroke(strokeWidth, strokeColor);
        setBackgroundDrawable(localGradientDrawable);

    }
}
