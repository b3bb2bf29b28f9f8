/*
 * An EditText that refuses inserted text containing characters outside an accepted set, and any
 * text that starts with punctuation. In both cases it shows a toast and restores the text held
 * before the edit. Each constructor installs one watcher: beforeTextChanged saves the caret end
 * and the current text unless a restore is under way, and onTextChanged checks the change against
 * them. The suppressChange flag marks the emoji restore's own setText so that its change is
 * skipped once.
 */
package com.obtavex.user.base.widget;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import com.obtavex.user.base.utils.MatcherUtil;
import com.obtavex.user.base.utils.ToastUtil;
import com.obtavex.yundilibrary.utils.Log;

public class EditTextUtils extends EditText {
    private Context context;
    /**
     * Set just before the emoji restore's setText and cleared by the next onTextChanged, which is
     * the one that setText triggers.
     */
    private boolean suppressChange;
    private int selectionEnd;
    private String lastValidText;

    public EditTextUtils(Context context) {
        super(context);
        this.context = context;
        addTextWatcher();
    }

    public EditTextUtils(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        addTextWatcher();
    }

    public EditTextUtils(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        addTextWatcher();
    }

    private void addTextWatcher() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                if (suppressChange) {
                } else {
                    selectionEnd = getSelectionEnd();
                    lastValidText = s.toString();
                }

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (suppressChange) {
                    suppressChange = false;
                } else {
                    if (before == 0) {
                        // Only pure insertions are checked, taking count characters from the saved
                        // caret position; for example, caret 3 with count 2 checks characters 3
                        // and 4.
                        CharSequence input = s.subSequence(selectionEnd, selectionEnd + count);
                        if (containsEmoji(input.toString())) {
                            suppressChange = true;
                            ToastUtil.showShortToast(context, "不支持输入Emoji表情符号");
                            setText(lastValidText);
                            CharSequence text = getText();
                            // Moves the caret to the end of the restored text.
                            if (text instanceof Spannable) {
                                Spannable spanText = (Spannable) text;
                                Selection.setSelection(spanText, text.length());
                            }
                        }
                    }
                }
                // Checked on every change, not only insertions: if MatcherUtil judges the first
                // character to be punctuation, the text goes back to lastValidText.
                if (!TextUtils.isEmpty(getText().toString()) && MatcherUtil.isPunctuation(getText().toString().charAt(0)+"")) {
                    Log.d("EditTextUtils", "charAt(0)=" + getText().toString().charAt(0));
                    ToastUtil.showShortToast(context, "不能以标点及空格开头");
                    setText(lastValidText);
                    invalidate();
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Returns true at the first character isValidChar rejects; an empty string gives false.
     */
    public static boolean containsEmoji(String source) {
        int len = source.length();
        boolean isEmoji = false;
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (!isValidChar(codePoint)) {
                isEmoji = true;
                break;
            }
        }
        return isEmoji;
    }

    /**
     * Accepts NUL, tab, line feed, carriage return and the listed ranges, except the single unit
     * 0x263A. A char holds one 16-bit unit, so a character beyond 0xFFFF arrives as two surrogate
     * units in 0xD800–0xDFFF, which no range accepts, and it is therefore reported; 0xFFFE and
     * 0xFFFF are rejected too.
     */
    private static boolean isValidChar(char codePoint) {
        return (codePoint == 0x0) ||
                (codePoint == 0x9) ||
                (codePoint == 0xA) ||
                (codePoint == 0xD) ||
                ((codePoint >= 0x20) && (codePoint <= 0xD7FF) && (codePoint != 0x263a)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) ||
                ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
    }
}
