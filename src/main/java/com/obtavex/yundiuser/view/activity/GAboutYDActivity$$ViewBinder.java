/*
 * Binds the about screen's six views into a GAboutYDActivity once the base binder has run. Each
 * view is looked up by id as required, cast to its widget type and stored in the matching field.
 * No listeners are attached here, because the activity registers its own click handlers in
 * initView. unbind runs the base unbind and then sets all six fields back to null.
 */
package com.obtavex.yundiuser.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class GAboutYDActivity$$ViewBinder<T extends GAboutYDActivity> extends BaseActivity$$ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        // findRequiredView reports the quoted field name when the id is absent, and castView
        // reports it the same way when the view is not the expected widget type.
        target.gLlAboutUpdate = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.g_ll_about_update, "field 'gLlAboutUpdate'"), R.id.g_ll_about_update, "field 'gLlAboutUpdate'");
        target.gLlAboutTel = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.g_ll_about_tel, "field 'gLlAboutTel'"), R.id.g_ll_about_tel, "field 'gLlAboutTel'");
        target.tvYdBanben = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_yd_banben, "field 'tvYdBanben'"), R.id.tv_yd_banben, "field 'tvYdBanben'");
        target.ivUpdate = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_update, "field 'ivUpdate'"), R.id.iv_update, "field 'ivUpdate'");
        target.tvBanben = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_banben, "field 'tvBanben'"), R.id.tv_banben, "field 'tvBanben'");
        target.about_iv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.about_iv, "field 'about_iv'"), R.id.about_iv, "field 'about_iv'");
    }

    /**
     * Nulling the fields drops the activity's references to the views, so they must not be used
     * after unbind.
     */
    public void unbind(T target) {
        super.unbind(target);
        target.gLlAboutUpdate = null;
        target.gLlAboutTel = null;
        target.tvYdBanben = null;
        target.ivUpdate = null;
        target.tvBanben = null;
        target.about_iv = null;
    }
}
