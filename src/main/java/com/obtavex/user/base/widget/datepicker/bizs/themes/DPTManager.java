package com.obtavex.user.base.widget.datepicker.bizs.themes;

/**
 * 主题管理: the theme the pickers draw with (Chinese theme until one is set).
 */
public class DPTManager {

    private static DPTManager sManager;

    private DPTheme theme = new DPCNTheme();

    private DPTManager() {
    }

    public static synchronized DPTManager getInstance() {
        if (sManager == null) {
            sManager = new DPTManager();
        }
        return sManager;
    }

    public void setTheme(DPTheme theme) {
        // Must not be null: MonthView.onDraw uses the theme without a check.
        this.theme = theme;
    }

    public DPTheme getTheme() {
        return theme;
    }
}
