/*
 * Pairs a text label with a checked flag that starts false.
 */
package com.obtavex.yundiuser.bean;

public class LinerBean {

    /**
     * text : textString
     */

    private String text;
    private boolean checked;

    /**
     * This is the only constructor, so every instance is built with a text value, which may be
     * null.
     */
    public LinerBean(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
