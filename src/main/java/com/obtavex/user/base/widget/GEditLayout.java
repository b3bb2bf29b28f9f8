/*
 * Text input that classifies its contents by a chosen kind (code, password, name, phone, ID card,
 * bank card, other) and reports after every edit whether the text passes that kind's rule. The
 * kind comes from an XML attribute read in initAttributes, and setListener later overwrites it.
 * The watcher and focus listener installed in initAttributes forward each edit and focus change to
 * the single OnGEditTextListener, which is dereferenced without a check, so setListener must run
 * before the text or focus changes.
 */
package com.obtavex.user.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import com.obtavex.user.R;
import com.obtavex.user.base.utils.CheckRule;

import java.text.ParseException;

/**
 * Description : 输入框自定义
 */
public class GEditLayout extends EditText {

    /**
     * Kind codes; 0, the default when neither XML nor setListener sets one, matches no branch, so
     * edits then report nothing.
     */
    public static final int TYPE_VECODE = 1;//验证码
    public static final int TYPE_PASSWORD = 2;//输入密码
    public static final int TYPE_NEW_PASSWORD = 3;//输入新密码
    public static final int TYPE_TEL = 4;//输入手机号
    public static final int TYPE_NAME = 5;//输入真实姓名
    public static final int TYPE_CARD = 6;//身份证
    public static final int TYPE_BANK = 7;//银行卡
    public static final int TYPE_OTHER = 8;//其他格式

    /**
     * Attribute values recognised in XML; any other string maps to TYPE_OTHER.
     */
    private final String vecodeTag = "vecode";
    private final String passwordTag = "password";
    private final String newPasswordTag = "newpassword";
    private final String nameTag = "name";
    private final String telTag = "tel";
    private final String cardTag = "card";
    private final String bankTag = "bank";

    private OnGEditTextListener listener;

    private int inputType;

    /**
     * Sequence captured in beforeTextChanged and handed to the listener as lastString.
     */
    private CharSequence lastText;

    private Context context;

    public GEditLayout(Context context) {
        super(context);
        this.context = context;
        initAttributes(null);
    }

    public GEditLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttributes(attrs);
    }

    public GEditLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        // Runs on every change, including text set from code, so onFinish fires once per change
        // rather than only when input is complete.
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastText = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rules by kind: code needs exactly 6 chars, passwords at least 6, bank cards 16
                // to 22, other at least 2; name, phone and ID card add a CheckRule test after the
                // length check.
                if (inputType == TYPE_VECODE) {
                    if (s.length() == 6) {
                        listener.onFinish(true,inputType,lastText,s);
                    } else {
                        listener.onFinish(false,inputType,lastText,s);
                    }
                } else {
                    // Passwords and new passwords share one rule; only the kind passed to the
                    // listener tells them apart.
                    if (inputType == TYPE_PASSWORD || inputType == TYPE_NEW_PASSWORD) {
                        if (s.length() >= 6) {
                            listener.onFinish(true,inputType,lastText,s);
                        } else {
                            listener.onFinish(false,inputType,lastText,s);
                        }
                    } else if (inputType == TYPE_NAME) {
                        if (s.length() >= 2) {
                            if (CheckRule.checkName(s.toString())) {
                                listener.onFinish(true,inputType,lastText,s);
                            } else {
                                listener.onFinish(false,inputType,lastText,s);
                            }
                        } else {
                            listener.onFinish(false,inputType,lastText,s);
                        }
                    } else if (inputType == TYPE_TEL) {
                        // Phone: the edited text must be exactly 11 chars before CheckRule is
                        // consulted.
                        if (s.length() == 11) {
                            if (CheckRule.checkTelephone(lastText.toString())) {
                                listener.onFinish(true,inputType,lastText,s);
                            } else {
                                listener.onFinish(false,inputType,lastText,s);
                            }
                        } else {
                            listener.onFinish(false,inputType,lastText,s);
                        }
                    } else if (inputType == TYPE_CARD) {
                        // checkIdentificationID may throw ParseException; it is only printed, and
                        // onFinish is not called for that edit.
                        try {
                            if (s.length() >= 15 && s.length() <= 18) {
                                if (CheckRule.checkIdentificationID(lastText.toString())) {
                                    listener.onFinish(true,inputType,lastText,s);
                                } else {
                                    listener.onFinish(false,inputType,lastText,s);
                                }
                            } else {
                                listener.onFinish(false,inputType,lastText,s);
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else if (inputType == TYPE_BANK) {
                        // Bank card: length alone decides, with no digit or checksum test here.
                        if (s.length() >= 16 && s.length() <= 22) {
                            listener.onFinish(true,inputType,lastText,s);
                        } else {
                            listener.onFinish(false,inputType,lastText,s);
                        }
                    } else if (inputType == TYPE_OTHER) {
                        if (s.length() >= 2) {
                            listener.onFinish(true,inputType,lastText,s);
                        } else {
                            listener.onFinish(false,inputType,lastText,s);
                        }
                    }
                }
            }
        });
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing and gaining focus go to separate callbacks, both tagged with the current
                // kind.
                if (hasFocus == false) {
                    listener.onLoseFocus(inputType);
                } else {
                    listener.onHasFocus(inputType);
                }
            }
        });

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GEditLayout, 0, 0);
        // getIndex maps position i to the styleable attribute index; index 0, the input kind, is
        // the only attribute handled.
        for (int i = 0; i < typedArray.getIndexCount(); i++) {
            int arrt = typedArray.getIndex(i);
            switch (arrt) {
                case 0://输入类型
                    // Example: the value "tel" selects TYPE_TEL, while "phone" falls through to
                    // TYPE_OTHER.
                    if (typedArray.getString(i).equals(vecodeTag)) {
                        inputType = TYPE_VECODE;
                    } else if (typedArray.getString(i).equals(passwordTag)) {
                        inputType = TYPE_PASSWORD;
                    } else if (typedArray.getString(i).equals(newPasswordTag)) {
                        inputType = TYPE_NEW_PASSWORD;
                    } else if (typedArray.getString(i).equals(nameTag)) {
                        inputType = TYPE_NAME;
                    } else if (typedArray.getString(i).equals(telTag)) {
                        inputType = TYPE_TEL;
                    } else if (typedArray.getString(i).equals(cardTag)) {
                        inputType = TYPE_CARD;
                    } else if (typedArray.getString(i).equals(bankTag)) {
                        inputType = TYPE_BANK;
                    } else {
                        inputType = TYPE_OTHER;
                    }
                    break;
            }
        }
    }

    public interface OnGEditTextListener {
        void onLoseFocus(int inputType);

        void onHasFocus(int inputType);

        /**
         * correct is the outcome of the kind's rule; lastString is the sequence captured in
         * beforeTextChanged and currentString the edited text.
         */
        void onFinish(boolean correct,int inputType,CharSequence lastString,Editable currentString);
    }

    /**
     * Sets both the listener and the kind, replacing any kind read from XML; a kind outside 1 to 8
     * means onFinish is never called.
     */
    public void setListener(OnGEditTextListener listener, int inputType) {
        this.listener = listener;
        this.inputType = inputType;
    }

}
