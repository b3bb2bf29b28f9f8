/*
 * Wires the owner authentication input screen's views into its activity's fields and click
 * handling, and releases them again. bind first lets the parent binder set up its own views. It
 * then takes each of the 18 fields in turn: it looks up the view by id in source, casts it to the
 * field's type and stores it on target. Six of those views also get a click listener that forwards
 * to target.onClick. unbind runs the parent's cleanup and then nulls the same 18 fields, so the
 * fields are usable only between a bind and the matching unbind.
 */
package com.obtavex.yundiuser.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;
import com.obtavex.user.base.widget.ItemView;

public class BOwnerAuthInfoInputActivity$$ViewBinder<T extends com.obtavex.yundiuser.view.activity.BOwnerAuthInfoInputActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * The text passed with each lookup only feeds error messages. findRequiredView throws when an id
   * is missing from the layout, and castView throws when the view is not of the field's type, so
   * the layout and these fields must stay in step.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs first so that the fields the base activity binder owns are set before this class's own
    // fields.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.personRb, "field 'personRb'");
    target.personRb = (RadioButton) finder.castView(view, R.id.personRb, "field 'personRb'");
    view = finder.findRequiredView(source, R.id.companyRb, "field 'companyRb'");
    target.companyRb = (RadioButton) finder.castView(view, R.id.companyRb, "field 'companyRb'");
    // The same view object is stored in the field and also receives the listener, so onClick gets
    // the ItemView itself and picks its branch from the view's id.
    view = finder.findRequiredView(source, R.id.selectNetIv, "field 'selectNetIv' and method 'onClick'");
    target.selectNetIv = (ItemView) finder.castView(view, R.id.selectNetIv, "field 'selectNetIv'");
    // The debouncing listener ignores a second tap that arrives before the first has been
    // processed, so a quick double tap opens the next screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
    target.idToolbar = (RelativeLayout) finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
    view = finder.findRequiredView(source, R.id.addrTv, "field 'addrTv' and method 'onClick'");
    target.addrTv = (TextView) finder.castView(view, R.id.addrTv, "field 'addrTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cardEt, "field 'cardEt'");
    target.cardEt = (EditText) finder.castView(view, R.id.cardEt, "field 'cardEt'");
    view = finder.findRequiredView(source, R.id.carTypeIv, "field 'carTypeIv'");
    target.carTypeIv = (ItemView) finder.castView(view, R.id.carTypeIv, "field 'carTypeIv'");
    // Like the other five clickable views, this one reaches the single onClick entry point, which
    // tells them apart only by view id.
    view = finder.findRequiredView(source, R.id.licenseOwnerTipTv, "field 'licenseOwnerTipTv' and method 'onClick'");
    target.licenseOwnerTipTv = (TextView) finder.castView(view, R.id.licenseOwnerTipTv, "field 'licenseOwnerTipTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.licenseOwnerEt, "field 'licenseOwnerEt'");
    target.licenseOwnerEt = (EditText) finder.castView(view, R.id.licenseOwnerEt, "field 'licenseOwnerEt'");
    // ownRg gets no listener here; the activity attaches its own checked-change listener in
    // initView.
    view = finder.findRequiredView(source, R.id.ownRg, "field 'ownRg'");
    target.ownRg = (RadioGroup) finder.castView(view, R.id.ownRg, "field 'ownRg'");
    view = finder.findRequiredView(source, R.id.companySelectIv, "field 'companySelectIv' and method 'onClick'");
    target.companySelectIv = (ItemView) finder.castView(view, R.id.companySelectIv, "field 'companySelectIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // placeIv and carTypeIv are bound without a click listener; the activity registers itself as
    // their listener directly.
    view = finder.findRequiredView(source, R.id.placeIv, "field 'placeIv'");
    target.placeIv = (ItemView) finder.castView(view, R.id.placeIv, "field 'placeIv'");
    // Sending the save button through the debouncing listener helps keep two fast taps from
    // starting two submissions.
    view = finder.findRequiredView(source, R.id.saveBtn, "field 'saveBtn' and method 'onClick'");
    target.saveBtn = (Button) finder.castView(view, R.id.saveBtn, "field 'saveBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.addrOrNetSelectTv, "field 'addrOrNetSelectTv'");
    target.addrOrNetSelectTv = (TextView) finder.castView(view, R.id.addrOrNetSelectTv, "field 'addrOrNetSelectTv'");
    view = finder.findRequiredView(source, R.id.companyLin, "field 'companyLin'");
    target.companyLin = (LinearLayout) finder.castView(view, R.id.companyLin, "field 'companyLin'");
    view = finder.findRequiredView(source, R.id.outLin, "field 'outLin'");
    target.outLin = (LinearLayout) finder.castView(view, R.id.outLin, "field 'outLin'");
    view = finder.findRequiredView(source, R.id.licenseOwnerTipIv, "field 'licenseOwnerTipIv' and method 'onClick'");
    target.licenseOwnerTipIv = (ImageView) finder.castView(view, R.id.licenseOwnerTipIv, "field 'licenseOwnerTipIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.selectedConpanyLin, "field 'selectedConpanyLin'");
    target.selectedConpanyLin = (LinearLayout) finder.castView(view, R.id.selectedConpanyLin, "field 'selectedConpanyLin'");
  }

  /**
   * Nulls every field this binder set after the parent has released its own, so the activity keeps
   * no view references once it is unbound. The listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.personRb = null;
    target.companyRb = null;
    target.selectNetIv = null;
    target.idToolbar = null;
    target.addrTv = null;
    target.cardEt = null;
    target.carTypeIv = null;
    target.licenseOwnerTipTv = null;
    target.licenseOwnerEt = null;
    target.ownRg = null;
    target.companySelectIv = null;
    target.placeIv = null;
    target.saveBtn = null;
    target.addrOrNetSelectTv = null;
    target.companyLin = null;
    target.outLin = null;
    target.licenseOwnerTipIv = null;
    target.selectedConpanyLin = null;
  }
}
