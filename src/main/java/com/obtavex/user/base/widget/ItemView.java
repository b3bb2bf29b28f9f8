/*
 * Reusable row view: inflates a fixed layout with left image, title, two descriptions, right text,
 * right image and a divider, then configures them from XML attributes. initAttributes inflates,
 * binds the fields through ButterKnife, attaches the row, and only then reads attributes, since
 * each case writes to bound fields. The public setters change single parts at runtime, and
 * onMeasure lets the row grow to its full content height.
 */
package com.obtavex.user.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtavex.user.R;
import com.obtavex.user.base.utils.ResUtil;

/**
 * Description : 公共的item
 */
public class ItemView extends LinearLayout {
    private Context context;

    @Bind(R.id.leftIv)
    ImageView leftIv;//左边的图片

    @Bind(R.id.titleTv)
    TextView titleTv;//标题

    @Bind(R.id.desTv1)
    TextView desTv1;//描述1

    @Bind(R.id.desTv2)
    TextView desTv2;//描述2

    /**
     * Outer container; its padding is changed by the item-type attribute.
     */
    @Bind(R.id.outLin)
    LinearLayout outLin;

    @Bind(R.id.rightTv)
    TextView rightTv;//右边的文字

    @Bind(R.id.rightIv)
    ImageView rightIv;//右边的图片

    @Bind(R.id.bottomLine)
    View bottomLine;//分割线

    @Bind(R.id.inLin)
    LinearLayout inLin;//内层布局


    /**
     * The only constructor takes attributes, so the row is built from XML or with an explicit
     * AttributeSet.
     */
    public ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttributes(attrs);
    }

    /**
     * Attaches the listener to the title text view only, not to the whole row.
     */
    public void setOnLeftClickListener(OnClickListener onClickListener) {
        titleTv.setOnClickListener(onClickListener);
    }

    private void initAttributes(AttributeSet attrs) {
        // Inflated without a parent, so the root's own layout params are dropped and the params
        // built next decide its size: full width, content height.
        View v = LayoutInflater.from(context).inflate(R.layout.view_item, null, false);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Binding must follow inflation and precede the attribute loop, which dereferences the
        // bound fields.
        ButterKnife.bind(this, v);
        addView(v, layoutParams);
        // An empty click listener still makes the row clickable, so it shows press feedback and
        // consumes clicks instead of letting them reach a parent.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Local reference to the same outLin view in the inflated tree; the item-type case pads
        // it.
        LinearLayout outLin = (LinearLayout) v.findViewById(R.id.outLin);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemView, 0, 0);
        // Attributes are applied one at a time by styleable index, so when two touch the same
        // property, such as title size and the item type, the one handled later wins.
        for (int i = 0; i < typedArray.getIndexCount(); i++) {
            int arrt = typedArray.getIndex(i);
            switch (arrt) {
                // Setting an image also forces the view visible, so a visibility attribute handled
                // later can still hide it.
                case 0://左边的图片
                    int leftImageSrc = typedArray.getResourceId(arrt, 0);
                    leftIv.setImageResource(leftImageSrc);
                    leftIv.setVisibility(VISIBLE);
                    break;
                case 1://左边图片的可见性
                    int typeLeft = typedArray.getInteger(arrt, 0);
                    // Visibility values are compared with the integers in R.integer; any value
                    // other than visible or inVisible means GONE.
                    if (getResources().getInteger(R.integer.visible) == typeLeft) {
                        leftIv.setVisibility(VISIBLE);

                    } else if (getResources().getInteger(R.integer.inVisible) == typeLeft) {
                        leftIv.setVisibility(INVISIBLE);

                    } else {
                        leftIv.setVisibility(GONE);
                    }
                    break;

                case 2://右边的图片
                    int rightImageSrc = typedArray.getResourceId(arrt, 0);
                    rightIv.setImageResource(rightImageSrc);
                    rightIv.setVisibility(VISIBLE);
                    break;
                case 3://右边图片的可见性
                    int typeRight = typedArray.getInteger(arrt, 0);
                    if (getResources().getInteger(R.integer.visible) == typeRight) {
                        rightIv.setVisibility(VISIBLE);

                    } else if (getResources().getInteger(R.integer.inVisible) == typeRight) {
                        rightIv.setVisibility(INVISIBLE);

                    } else {
                        rightIv.setVisibility(GONE);
                    }
                    break;
                case 4://标题
                    String title = typedArray.getString(arrt);
                    titleTv.setText(title);
                    titleTv.setVisibility(VISIBLE);
                    break;
                case 12://标题颜色
                    titleTv.setTextColor(typedArray.getColor(arrt, 0));
                    break;
                case 14://标题字号 sp
                    if (typedArray.getDimension(arrt, 0) > 0) {
                        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
                        // getDimension yields pixels, converted back to sp for setTextSize.
                        // Example: 44 px at scaledDensity 3 gives 14.67 + 0.5 = 15.17, truncated
                        // to 15 sp.
                        titleTv.setTextSize((int) (typedArray.getDimension(arrt, 0) / fontScale + 0.5f));
                    }
                    break;
                case 10://右边的文字
                    String rightText = typedArray.getString(arrt);
                    rightTv.setText(rightText);
                    rightTv.setVisibility(VISIBLE);
                    break;
                case 11://右边文字颜色
                    rightTv.setTextColor(typedArray.getColor(arrt, 0));
                    break;
                case 13://右边文字字号 sp
                    if (typedArray.getDimension(arrt, 0) > 0) {
                        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
                        rightTv.setTextSize((int) (typedArray.getDimension(arrt, 0) / fontScale + 0.5f));
                    }
                    break;
                case 5://描述1
                    String des1 = typedArray.getString(arrt);
                    desTv1.setText(des1);
                    desTv1.setVisibility(VISIBLE);
                    break;
                case 6://描述2
                    String des2 = typedArray.getString(arrt);
                    desTv2.setText(des2);
                    desTv2.setVisibility(VISIBLE);
                    break;
                case 16://分割线的可见性
                    int typeX = typedArray.getInteger(arrt, 0);
                    if (getResources().getInteger(R.integer.visible) == typeX) {
                        bottomLine.setVisibility(VISIBLE);

                    } else if (getResources().getInteger(R.integer.inVisible) == typeX) {
                        bottomLine.setVisibility(INVISIBLE);

                    } else {
                        bottomLine.setVisibility(GONE);
                    }
                    break;
                case 18://标题右边的图片
                    Drawable drawable = typedArray.getDrawable(arrt);
                    // setCompoundDrawables needs bounds set, so the drawable is sized to its
                    // minimum width and height.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    titleTv.setCompoundDrawables(null, null, drawable, null);
                    break;
                case 17://item的类型
                    int type = typedArray.getInteger(arrt, 0);
                    // Text type: shows the right text, hides the right image, removes the inner
                    // padding and pads the outer container by 5 px on every side.
                    if (getResources().getInteger(R.integer.typeShowText) == type) {//文字的形式
                        rightIv.setVisibility(GONE);
                        rightTv.setVisibility(VISIBLE);
                        inLin.setPadding(0,0,0,0);
                        outLin.setPadding(5,5,5,5);
                    } else if (getResources().getInteger(R.integer.typeMain) == type) {
                        outLin.setPadding(0,
                                ResUtil.getSize(R.dimen.dimen_15dp),
                                0,
                                ResUtil.getSize(R.dimen.dimen_15dp));
                        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,ResUtil.getSizeFloat(R.dimen.dimen_16sp));
                        desTv1.setTextSize(TypedValue.COMPLEX_UNIT_PX,ResUtil.getSizeFloat(R.dimen.dimen_13sp));
                        desTv2.setTextSize(TypedValue.COMPLEX_UNIT_PX,ResUtil.getSizeFloat(R.dimen.dimen_13sp));
                        leftIv.setPadding(ResUtil.getSize(R.dimen.dimen_15dp),0,ResUtil.getSize(R.dimen.dimen_15dp),0);
                        rightIv.setPadding(0,0,ResUtil.getSize(R.dimen.dimen_15dp),0);
                        // The cast requires inLin's parent in view_item to be a LinearLayout; the
                        // changed params are set back so the margin change triggers a new layout.
                        LinearLayout.LayoutParams lp = (LayoutParams) inLin.getLayoutParams();
                        lp.leftMargin = 0;
                        lp.rightMargin = 0;
                        inLin.setLayoutParams(lp);

                    }
                    break;
            }
        }
        typedArray.recycle();
    }

    /**
     * Runtime setters: the text and image ones also make their view visible, while the visibility
     * ones take View.VISIBLE, INVISIBLE or GONE.
     */
    public void setLeftImageVisibility(int visibility){
        leftIv.setVisibility(visibility);
    }

    public void setLeftImage(int resId) {
        leftIv.setVisibility(VISIBLE);
        leftIv.setImageResource(resId);
    }

    public void setTitleText(String text) {
        titleTv.setVisibility(VISIBLE);
        titleTv.setText(text);
    }

    public void setDes1Text(String text) {
        desTv1.setVisibility(VISIBLE);
        desTv1.setText(text);
    }

    public void setDes2Text(String text) {
        desTv2.setVisibility(VISIBLE);
        desTv2.setText(text);
    }

    public String getRightText() {
        return rightTv.getText().toString();
    }

    public void setRightText(String text) {
        rightTv.setVisibility(VISIBLE);
        rightTv.setText(text);
    }

    /**
     * Takes a packed ARGB color int, not a resource id.
     */
    public void setRightTextColor(int hexColor) {
        rightTv.setTextColor(hexColor);
    }

    public void setRightImage(int resId) {
        rightIv.setVisibility(VISIBLE);
        rightIv.setImageResource(resId);
    }

    public void setBottomLineVisibility(int visibility) {
        bottomLine.setVisibility(visibility);
    }

    public TextView getTitleTextView() {
        return titleTv;
    }

    public void setRightTvVisibility(int visibility) {
        rightTv.setVisibility(visibility);
    }

    public void setTitleVisibility(int visibility) {
        titleTv.setVisibility(visibility);
    }

    public void setDes1Visibility(int visibility){
        desTv1.setVisibility(visibility);
    }

    public void setDes2Visibility(int visibility){
        desTv2.setVisibility(visibility);
    }

    public void setRightImageVisibility(int visibility) {
        rightIv.setVisibility(visibility);
    }

    /**
     * Measures with an AT_MOST bound of 536,870,911 px, far above any real height, so the row
     * grows to its full content height whatever height spec the parent passes.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //高度按内容完全展开
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((1 << 29) - 1, MeasureSpec.AT_MOST));
    }
}
