/*
 * Binds the activity's list, toolbar, three selection text views, next-step text view and
 * swap-city image to their layout ids, and clears them again. The parent binder runs first in both
 * bind and unbind. The four text views and the image forward clicks to the activity's single
 * onClick, which then tells the controls apart by view id.
 */
package com.obtavex.user.ddt.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

/**
 * The type bound T limits this binder to DdtSreachLineActivity or its subclasses, so the field
 * writes and onClick calls below compile against that activity.
 */
public class DdtSreachLineActivity$$ViewBinder<T extends DdtSreachLineActivity>
		extends BaseActivity$$ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		super.bind(finder, target, source);

		View view;
		// findRequiredView fails with the given description when the id is absent from the layout,
		// and castView fails with it when the view has the wrong type, so a layout mismatch shows
		// up at bind time instead of as a null field later.
		view = finder.castView(finder.findRequiredView(source,
				R.id.lv_listview, "field 'mListview'"), R.id.lv_listview,
				"field 'mListview'");
		target.mListview = (ListView) view;
		view = finder.castView(finder.findRequiredView(source,
				R.id.id_toolbar, "field 'idToolbar'"), R.id.id_toolbar,
				"field 'idToolbar'");
		target.idToolbar = (RelativeLayout) view;
		view = finder.castView(finder.findRequiredView(source,
				R.id.et_select_start_point, "field 'etSelectStartPoint' and method 'onClick'"),
				R.id.et_select_start_point, "field 'etSelectStartPoint'");
		target.etSelectStartPoint = (TextView) view;
		// DebouncingOnClickListener ignores a click that comes in quick succession after another
		// one, so a double tap cannot launch the city picker or the next screen twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.castView(finder.findRequiredView(source, R.id.et_select_end_point, "field 'etSelectEndPoint' and method 'onClick'"),
				R.id.et_select_end_point, "field 'etSelectEndPoint'");
		target.etSelectEndPoint = (TextView) view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.castView(finder.findRequiredView(source, R.id.et_select_time, "field 'etSelectTime' and method 'onClick'"),
				R.id.et_select_time, "field 'etSelectTime'");
		target.etSelectTime = (TextView) view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.castView(finder.findRequiredView(source,
				R.id.tv_check_trick, "field 'tvCheckTrick' and method 'onClick'"),
				R.id.tv_check_trick, "field 'tvCheckTrick'");
		target.tvCheckTrick = (TextView) view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.castView(finder.findRequiredView(source, R.id.im_switch_city, "field 'imSwitchCity' and method 'onClick'"),
				R.id.im_switch_city, "field 'imSwitchCity'");
		target.imSwitchCity = (ImageView) view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind(T target) {
		// Nulling every bound field after the parent unbinds means the activity holds no views
		// once it is unbound.
		super.unbind(target);
		target.mListview = null;
		target.idToolbar = null;
		target.etSelectStartPoint = null;
		target.etSelectEndPoint = null;
		target.etSelectTime = null;
		target.tvCheckTrick = null;
		target.imSwitchCity = null;
	}
}
