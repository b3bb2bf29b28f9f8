/*
 * A compound row view built from layout XML: it inflates a fixed item layout, binds its icon,
 * title, state, description and bottom-line views, and applies the matching custom attributes.
 * Each text or image attribute that is given also makes its view visible. After construction the
 * public setters change the same views, making each visible first. Height is always measured
 * against a very large limit, so the row takes its full content height.
 */
package com.obtavex.user.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtavex.user.R;

public class DetailItemView extends LinearLayout {
    @Bind(R.id.tagIv)
    ImageView tagIv;
    @Bind(R.id.titleTv)
    TextView titleTv;
    @Bind(R.id.stateTv)
    TextView stateTv;
    @Bind(R.id.desTv)
    TextView desTv;
    @Bind(R.id.downLinView)
    View downLinView;
    private Context context;

    public DetailItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        //这里勿写成android来引用布局
        View view = LayoutInflater.from(context).inflate(R.layout.view_detail_item, null, false);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The inflated view is the source and this is the target, so the fields are set before the
        // attribute loop below uses them.
        ButterKnife.bind(this,view);
        // Added with full width and wrapped height, whatever the inflated root's own layout
        // attributes say.
        addView(view, params);
        LinearLayout outLin = (LinearLayout) view.findViewById(R.id.outLin);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DetailItemView, 0, 0);
        // getIndexCount counts only attributes actually present, and getIndex gives each one's
        // position in the DetailItemView styleable array; positions with no case, such as 5 and 7
        // to 9, are ignored.
        int resCount = typedArray.getIndexCount();
        for (int i = 0; i < resCount; i++) {
            int attr = typedArray.getIndex(i);
            switch (attr) {
                // Setting a value also shows the view, while any attribute left out keeps the
                // layout's initial visibility.
                case 0:
                    int resourceId = typedArray.getResourceId(attr, 0);
                    tagIv.setImageResource(resourceId);
                    tagIv.setVisibility(VISIBLE);
                    break;
                case 4:
                    int titleColor = typedArray.getColor(attr, 0);
                    titleTv.setTextColor(titleColor);
                    break;
                case 1:
                    String titleText = typedArray.getString(attr);
                    titleTv.setText(titleText);
                    titleTv.setVisibility(VISIBLE);
                    break;
                case 2:
                    String desText = typedArray.getString(attr);
                    desTv.setText(desText);
                    desTv.setVisibility(VISIBLE);
                    break;
                case 3:
                    String stateText = typedArray.getString(attr);
                    stateTv.setText(stateText);
                    stateTv.setVisibility(VISIBLE);
                    break;
                case 6:
                    stateTv.setTextColor(typedArray.getColor(attr, 0));
                    break;
                // The integer is compared with the visible and inVisible integer resources, and
                // any other value hides the line with GONE.
                case 11:
                    int downLinVisible = typedArray.getInteger(attr, 0);
                    if (getResources().getInteger(R.integer.visible) ==downLinVisible) {
                        downLinView.setVisibility(VISIBLE);
                    } else if (getResources().getInteger(R.integer.inVisible) ==downLinVisible) {
                        downLinView.setVisibility(INVISIBLE);
                    } else {
                        downLinView.setVisibility(GONE);
                    }
                    break;
                // The same mapping, applied to the state text.
                case 10:
                    int stateVisible = typedArray.getInteger(attr, 0);
                    if (getResources().getInteger(R.integer.visible) ==stateVisible) {
                        stateTv.setVisibility(VISIBLE);
                    } else if (getResources().getInteger(R.integer.inVisible) ==stateVisible) {
                        stateTv.setVisibility(INVISIBLE);
                    } else {
                        stateTv.setVisibility(GONE);
                    }
                    break;
            }
        }
        // The TypedArray must not be used after recycle, so all reading finishes above.
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 (536870911) is far beyond any screen yet still fits a
        // MeasureSpec's size bits. With AT_MOST, the row can therefore grow to its full content
        // height even in a parent that would limit it, and the width spec passes through
        // unchanged.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    /**
     * Takes a View visibility constant such as VISIBLE, INVISIBLE or GONE.
     */
    public void setDownLinView(int visible) {
        downLinView.setVisibility(visible);
    }

    public void setTagIvImage(int resourceId) {
        tagIv.setVisibility(VISIBLE);
        tagIv.setImageResource(resourceId);
    }

    public void setTitleText(String text) {
        titleTv.setVisibility(VISIBLE);
        titleTv.setText(text);
    }

    public void setDesText(String text) {
        desTv.setVisibility(VISIBLE);
        desTv.setText(text);
    }

    public void setStateText(String text) {
        stateTv.setVisibility(VISIBLE);
        stateTv.setText(text);
    }

    public void setStateTextColor(int color) {
        stateTv.setTextColor(color);
    }
}
