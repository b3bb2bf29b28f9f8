/*
 * Binds CTakePhotoActivity's view fields to the views in its layout and sends clicks on six row
 * layouts to the activity's onClick. bind lets the parent binder work first. For each field it
 * then looks the view up by id and casts it to the field's type. The six row layouts also get a
 * debouncing listener that forwards to target.onClick. unbind runs the parent's unbind and then
 * nulls the same 21 fields, so the fields are only usable between bind and unbind.
 */
package com.obtavex.yundiuser.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

/**
 * T lets one binder serve CTakePhotoActivity or any subclass, writing straight into its
 * package-visible fields.
 */
public class CTakePhotoActivity$$ViewBinder<T extends CTakePhotoActivity> extends BaseActivity$$ViewBinder<T> {
	/**
	 * findRequiredView fails with an exception when an id is absent instead of returning null; the
	 * string names the field for that failure's message.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// The parent binder runs first, so the base activity's own views are bound before this
		// class's fields.
		super.bind(finder, target, source);

		View view;
		// view is reused as a scratch variable for every lookup; castView converts it to the
		// declared field type, so a layout view of the wrong type fails here.
		view = finder.findRequiredView(source, R.id.lv_takePhoto, "field 'lvTakePhoto'");
		target.lvTakePhoto = finder.castView(view, R.id.lv_takePhoto, "field 'lvTakePhoto'");
		view = finder.findRequiredView(source, R.id.tv_guide, "field 'tvGuide'");
		target.tvGuide = finder.castView(view, R.id.tv_guide, "field 'tvGuide'");
		view = finder.findRequiredView(source, R.id.tv_takeCar, "field 'tvTakeCar'");
		target.tvTakeCar = finder.castView(view, R.id.tv_takeCar, "field 'tvTakeCar'");
		view = finder.findRequiredView(source, R.id.takeCarImgCount, "field 'takeCarImgCount'");
		target.takeCarImgCount = finder.castView(view, R.id.takeCarImgCount, "field 'takeCarImgCount'");
		view = finder.findRequiredView(source, R.id.tv_returnCar, "field 'tvReturnCar'");
		target.tvReturnCar = finder.castView(view, R.id.tv_returnCar, "field 'tvReturnCar'");
		view = finder.findRequiredView(source, R.id.returnCarImgCount, "field 'returnCarImgCount'");
		target.returnCarImgCount = finder.castView(view, R.id.returnCarImgCount, "field 'returnCarImgCount'");
		view = finder.findRequiredView(source, R.id.tv_mileage, "field 'tvMileage'");
		target.tvMileage = finder.castView(view, R.id.tv_mileage, "field 'tvMileage'");
		view = finder.findRequiredView(source, R.id.mileageImgCount, "field 'mileageImgCount'");
		target.mileageImgCount = finder.castView(view, R.id.mileageImgCount, "field 'mileageImgCount'");
		view = finder.findRequiredView(source, R.id.tv_chuXian, "field 'tvChuXian'");
		target.tvChuXian = finder.castView(view, R.id.tv_chuXian, "field 'tvChuXian'");
		view = finder.findRequiredView(source, R.id.chuXianImgCount, "field 'chuXianImgCount'");
		target.chuXianImgCount = finder.castView(view, R.id.chuXianImgCount, "field 'chuXianImgCount'");
		view = finder.findRequiredView(source, R.id.ownerCarLine, "field 'ownerCarLine'");
		// ownerCarLine is declared as a plain View, so it is assigned without a cast.
		target.ownerCarLine = view;
		view = finder.findRequiredView(source, R.id.tv_ownerCar, "field 'tvOwnerCar'");
		target.tvOwnerCar = finder.castView(view, R.id.tv_ownerCar, "field 'tvOwnerCar'");
		view = finder.findRequiredView(source, R.id.ownerCarImgCount, "field 'ownerCarImgCount'");
		target.ownerCarImgCount = finder.castView(view, R.id.ownerCarImgCount, "field 'ownerCarImgCount'");
		view = finder.findRequiredView(source, R.id.tv_other, "field 'tvOther'");
		target.tvOther = finder.castView(view, R.id.tv_other, "field 'tvOther'");
		view = finder.findRequiredView(source, R.id.otherImgCount, "field 'otherImgCount'");
		target.otherImgCount = finder.castView(view, R.id.otherImgCount, "field 'otherImgCount'");
		// The description names both the field and the click method because this view carries both
		// a binding and a listener.
		view = finder.findRequiredView(source, R.id.rl_takeCar, "field 'rlTakeCar' and method 'onClick'");
		target.rlTakeCar = finder.castView(view, R.id.rl_takeCar, "field 'rlTakeCar'");
		// After one click, DebouncingOnClickListener ignores further clicks until the main thread
		// re-enables it, so a quick double tap reaches onClick only once.
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(View v) {
					// All six rows forward to the same onClick, which tells them apart by view id.
					target.onClick(v);
				}
			});
		view = finder.findRequiredView(source, R.id.rl_returnCar, "field 'rlReturnCar' and method 'onClick'");
		target.rlReturnCar = finder.castView(view, R.id.rl_returnCar, "field 'rlReturnCar'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(View v) {
					target.onClick(v);
				}
			});
		view = finder.findRequiredView(source, R.id.rl_mileage, "field 'rlMileage' and method 'onClick'");
		target.rlMileage = finder.castView(view, R.id.rl_mileage, "field 'rlMileage'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(View v) {
					target.onClick(v);
				}
			});
		view = finder.findRequiredView(source, R.id.rl_chuXian, "field 'rlChuXian' and method 'onClick'");
		target.rlChuXian = finder.castView(view, R.id.rl_chuXian, "field 'rlChuXian'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(View v) {
					target.onClick(v);
				}
			});
		view = finder.findRequiredView(source, R.id.rl_ownerCar, "field 'rlOwnerCar' and method 'onClick'");
		target.rlOwnerCar = finder.castView(view, R.id.rl_ownerCar, "field 'rlOwnerCar'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(View v) {
					target.onClick(v);
				}
			});
		view = finder.findRequiredView(source, R.id.rl_other, "field 'rlOther' and method 'onClick'");
		target.rlOther = finder.castView(view, R.id.rl_other, "field 'rlOther'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(View v) {
					target.onClick(v);
				}
			});
	}

	/**
	 * Only the field references are cleared here; the click listeners set in bind stay attached to
	 * the views.
	 */
	@Override public void unbind(T target) {
		super.unbind(target);

		target.lvTakePhoto = null;
		target.tvGuide = null;
		target.tvTakeCar = null;
		target.takeCarImgCount = null;
		target.tvReturnCar = null;
		target.returnCarImgCount = null;
		target.tvMileage = null;
		target.mileageImgCount = null;
		target.tvChuXian = null;
		target.chuXianImgCount = null;
		target.ownerCarLine = null;
		target.tvOwnerCar = null;
		target.ownerCarImgCount = null;
		target.tvOther = null;
		target.otherImgCount = null;
		target.rlTakeCar = null;
		target.rlReturnCar = null;
		target.rlMileage = null;
		target.rlChuXian = null;
		target.rlOwnerCar = null;
		target.rlOther = null;
	}
}
