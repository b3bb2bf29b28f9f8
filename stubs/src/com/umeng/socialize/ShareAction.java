package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * Stand-in for the Umeng share request. The share apps and servers can't be had here: it keeps
 * what is shared (platform, title, text, link, image), and share() answers on the main thread:
 * onCancel when the platform's app is not installed (as UMShareAPI tells), onError when there is
 * nothing to share, else onResult, as a share the platform took.
 */
public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private String title;
    private String text;
    private String targetUrl;
    private UMImage media;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }

    public ShareAction withMedia(UMImage media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        final UMShareListener listener = callback;
        final SHARE_MEDIA target = platform;
        if (listener == null) return;
        final boolean installed = target != null && UMShareAPI.get(activity).isInstall(activity, target);
        final boolean empty = TextUtils.isEmpty(title) && TextUtils.isEmpty(text) && TextUtils.isEmpty(targetUrl)
                && media == null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!installed) {
                    listener.onCancel(target);
                } else if (empty) {
                    listener.onError(target, new IllegalArgumentException("nothing to share"));
                } else {
                    listener.onResult(target);
                }
            }
        });
    }
}
