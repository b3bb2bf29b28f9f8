/*
 * Binds seven views of the version screen after the base binder and attaches the click handler for
 * the download button. btn_download is cast into btnDownload and also gets a ButterKnife
 * DebouncingOnClickListener, which filters rapid repeat clicks and forwards to target.onClick().
 * Every lookup goes through findRequiredView, so an absent id fails with the quoted description.
 * unbind nulls all seven fields after the base unbind.
 */
package com.obtavex.yundiuser.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class GVersionIntroducedActivity$$ViewBinder<T extends GVersionIntroducedActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.tv_check_update_version, "field 'tvCheckUpdateVersion'");
        target.tvCheckUpdateVersion = (TextView) finder.castView(view, R.id.tv_check_update_version, "field 'tvCheckUpdateVersion'");
        view = finder.findRequiredView(source, R.id.tv_check_version, "field 'tvCheckVersion'");
        target.tvCheckVersion = (TextView) finder.castView(view, R.id.tv_check_version, "field 'tvCheckVersion'");
        view = finder.findRequiredView(source, R.id.tv_check_time, "field 'tvCheckTime'");
        target.tvCheckTime = (TextView) finder.castView(view, R.id.tv_check_time, "field 'tvCheckTime'");
        // The description names both the field and the click method, so an error for a missing
        // view mentions both uses.
        view = finder.findRequiredView(source, R.id.btn_download, "field 'btnDownload' and method 'onClick'");
        target.btnDownload = (Button) finder.castView(view, R.id.btn_download, "field 'btnDownload'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // target is final so that the anonymous listener can reach it. The call goes to
                // the activity's no-argument onClick.
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_bottom_check_time, "field 'tvBottomCheckTime'");
        target.tvBottomCheckTime = (TextView) finder.castView(view, R.id.tv_bottom_check_time, "field 'tvBottomCheckTime'");
        view = finder.findRequiredView(source, R.id.tv_bottom_current, "field 'tvBottomCurrent'");
        target.tvBottomCurrent = (TextView) finder.castView(view, R.id.tv_bottom_current, "field 'tvBottomCurrent'");
        view = finder.findRequiredView(source, R.id.rl_version_bottom, "field 'rlVersionBottom'");
        target.rlVersionBottom = (RelativeLayout) finder.castView(view, R.id.rl_version_bottom, "field 'rlVersionBottom'");
    }

    @Override
    public void unbind(T target) {
        // The base fields are released first, then this screen's seven views.
        super.unbind(target);
        target.tvCheckUpdateVersion = null;
        target.tvCheckVersion = null;
        target.tvCheckTime = null;
        target.btnDownload = null;
        target.tvBottomCheckTime = null;
        target.tvBottomCurrent = null;
        target.rlVersionBottom = null;

    }
}
