/*
 * A phone-number entry made of an autocomplete field and a clear icon, inflated and bound in the
 * two-argument constructor and styled from custom attributes. setTelEditTextListener activates it:
 * it may prefill the cached user's number, then installs a text watcher that keeps the clear icon
 * in step and reports each change to the listener. It also adds a focus listener that shows the
 * icon only while the field is focused and not empty. addHistoryUserName keeps entered numbers as
 * one '#'-separated string under SPUtil.PHONEHISTORY, newest first, and setAdapter supplies the
 * suggestions.
 */
package com.obtavex.user.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtavex.user.R;
import com.obtavex.user.base.utils.SPUtil;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.base.utils.cache.DataCache;

/**
 * 输入电话号码
 */
public class EditTelLayout extends LinearLayout implements View.OnClickListener {
    @Bind(R.id.common_edit_tel)
    AutoCompleteTextView commonEditTel;
    @Bind(R.id.common_iv_tel_cancel)
    ImageView commonIvTelCancel;
    private Context context;
    private TelEditListener listener;
    private CharSequence lastText;
    /**
     * Must be set through clearText before setTelEditTextListener to stop the cached number being
     * filled in.
     */
    private boolean textCleared = false;//是否清空数据

    public EditTelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttributes(attrs);
    }

    public EditTelLayout(Context context, AttributeSet attrs,
                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    private void initAttributes(AttributeSet attrs) {
        //这里勿写成android来引用布局
        View view = LayoutInflater.from(context).inflate(R.layout.edit_tel, null, false);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this, view);
        addView(view, params);
        commonIvTelCancel.setOnClickListener(this);
        // Positions in the EditLayout styleable array are 0 text colour, 1 hint colour, 2 hint
        // text and 3 drop-down offset; attributes not given keep the layout's values.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EditLayout, 0, 0);
        int resCount = typedArray.getIndexCount();
        for (int i = 0; i < resCount; i++) {
            int attr = typedArray.getIndex(i);
            switch (attr) {
                case 0:
                    commonEditTel.setTextColor(typedArray.getColor(attr, 0));
                    break;
                case 1:
                    commonEditTel.setHintTextColor(typedArray.getColor(attr, 0));
                    break;
                case 2:
                    String hintText = typedArray.getString(attr);
                    if (!Tools.isNullString(hintText)) {
                        commonEditTel.setHint(hintText);
                    }
                    break;
                case 3:
                    // The dimension is converted to whole pixels and shifts the suggestion list
                    // down by that amount.
                    int dropDown = typedArray.getDimensionPixelOffset(attr, 0);
                    commonEditTel.setDropDownVerticalOffset(dropDown);
                    break;
            }
        }
    }

    public void setText(String text) {
        commonEditTel.setText(text);
    }

    public void clearText(boolean b) {
        textCleared = b;
    }

    /**
     * Rebuilds the history without entries equal to the field's current trimmed text, then puts
     * name in front. Example: with "a#b#" stored, field text "b" and name "c", the split gives a
     * and b, the kept part is "a#", and "c#a#" is saved.
     */
    public void addHistoryUserName(String name) {
        String historyString = SPUtil.getString(context, SPUtil.PHONEHISTORY, "");
        String[] historyStringArray = historyString.split("#");
        String newString = "";
        for (int i = 0; i < historyStringArray.length; i++) {
            if (!historyStringArray[i].equals(commonEditTel.getText().toString().trim())) {
                newString += historyStringArray[i] + "#";
            }
        }
        SPUtil.saveString(context, SPUtil.PHONEHISTORY, newString);
        String temp = SPUtil.getString(context, SPUtil.PHONEHISTORY, "");
        SPUtil.saveString(context, SPUtil.PHONEHISTORY, name + "#" + temp);
    }


    /**
     * Call once: each call adds another text watcher, so repeated calls would report each change
     * more than once.
     */
    public void setTelEditTextListener(final TelEditListener listener) {
        this.listener = listener;
        // The prefill runs before the watcher exists, so it reports through a direct afterChange
        // call; an empty or null cached telephone, or clearText(true), skips it.
        if (!textCleared && !TextUtils.isEmpty(DataCache.getInstance().getUser().getTelephone())) {
            commonEditTel.setText(DataCache.getInstance().getUser().getTelephone());
            commonIvTelCancel.setVisibility(VISIBLE);
            listener.afterChange(commonEditTel.getText().toString().trim());
        }
        commonEditTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // lastText decides in afterTextChanged whether the icon shows and which flag
                // onChangeText receives.
                lastText = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (lastText.length() > 0) {
                    commonIvTelCancel.setVisibility(VISIBLE);
                    listener.onChangeText(true);
                } else {
                    listener.onChangeText(false);
                    commonIvTelCancel.setVisibility(INVISIBLE);
                }
                // After the visibility flag, the listener always receives the trimmed text.
                listener.afterChange(commonEditTel.getText().toString().trim());
            }
        });
        commonEditTel.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // An unfocused field never shows the icon, even with text in it.
                if (!hasFocus) {
                    commonIvTelCancel.setVisibility(INVISIBLE);
                } else {
                    if (commonEditTel.length() > 0) {
                        commonIvTelCancel.setVisibility(VISIBLE);
                    } else {
                        commonIvTelCancel.setVisibility(INVISIBLE);
                    }
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_iv_tel_cancel:// 清空
                // Clearing goes through setText, so an installed watcher also reports the empty
                // text to the listener.
                commonEditTel.setText("");
                commonIvTelCancel.setVisibility(INVISIBLE);
                break;
        }
    }

    public void setAdapter(ArrayAdapter<String> adapter) {
        commonEditTel.setAdapter(adapter);
    }


    public interface TelEditListener {
        /**
         * afterChange receives the trimmed field text, and onChangeText tells whether the clear
         * icon was made visible.
         */
        void afterChange(String content);

        void onChangeText(boolean isVisible);
    }
}
