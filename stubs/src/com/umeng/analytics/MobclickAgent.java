package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for the Umeng analytics agent: its statistics server can't be had, so nothing is
 * recorded or sent.
 */
public class MobclickAgent {
    public static void openActivityDurationTrack(boolean enable) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onKillProcess(Context context) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }
}
