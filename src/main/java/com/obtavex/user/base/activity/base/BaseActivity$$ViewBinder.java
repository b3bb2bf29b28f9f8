/*
 * Binds the optional title-bar views of a BaseActivity to its fields, and clears them again. bind
 * looks up each id with findOptionalView, so a layout without that id leaves the field null
 * instead of failing. castView converts the view to the field's type, and its string names the
 * field in any cast error. unbind nulls every field that bind sets, so the activity holds no view
 * references afterwards.
 */
package com.obtavex.user.base.activity.base;

import android.view.View;

import butterknife.ButterKnife;

import com.obtavex.yundiuser.R;

public class BaseActivity$$ViewBinder<T extends BaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.btn_back, null);
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findOptionalView(source, R.id.tv_menu, null);
    target.btnMenu = finder.castView(view, R.id.tv_menu, "field 'btnMenu'");
    view = finder.findOptionalView(source, R.id.tv_menu_add, null);
    target.btnMenuAdd = finder.castView(view, R.id.tv_menu_add, "field 'btnMenuAdd'");
    view = finder.findOptionalView(source, R.id.tv_title, null);
    target.btnTitle = finder.castView(view, R.id.tv_title, "field 'btnTitle'");
    view = finder.findOptionalView(source, R.id.ll_btn_back, null);
    target.llBtnBack = finder.castView(view, R.id.ll_btn_back, "field 'llBtnBack'");
    view = finder.findOptionalView(source, R.id.ll_menu, null);
    target.llMenu = finder.castView(view, R.id.ll_menu, "field 'llMenu'");
    view = finder.findOptionalView(source, R.id.ll_menu_add, null);
    target.llMenuAdd = finder.castView(view, R.id.ll_menu_add, "field 'llMenuAdd'");
    // line_bottom is declared as a plain View, so it is assigned without a cast.
    view = finder.findOptionalView(source, R.id.line_bottom, null);
    target.line_bottom = view;
  }

  @Override public void unbind(T target) {
    target.btnBack = null;
    target.btnMenu = null;
    target.btnMenuAdd = null;
    target.btnTitle = null;
    target.llBtnBack = null;
    target.llMenu = null;
    target.llMenuAdd = null;
    target.line_bottom = null;
  }
}
