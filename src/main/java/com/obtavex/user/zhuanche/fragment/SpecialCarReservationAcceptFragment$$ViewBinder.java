/*
 * Connects the fragment's annotated view fields to the views of its inflated layout and wires its
 * click handling. bind looks up each id in source through the Finder, casts the view to the
 * field's type and stores it on the target; for three ids it also attaches a listener that
 * forwards to target.onClick. unbind clears the same sixteen fields so the fragment keeps no view
 * references once its view is gone.
 */
package com.obtavex.user.zhuanche.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.circleimageview.CircleImageView;
import com.obtavex.user.R;

/**
 * Typed on T so the fragment or any subclass of it is bound with the same field assignments.
 */
public class SpecialCarReservationAcceptFragment$$ViewBinder<T extends SpecialCarReservationAcceptFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from source; the description names both the field
    // and the method, so the error says which binding broke.
    view = (View) finder.findRequiredView(source, R.id.tv_confirmGetOn, "field 'tvConfirmGetOn' and method 'onClick'");
    target.tvConfirmGetOn = (TextView) finder.castView(view, R.id.tv_confirmGetOn, "field 'tvConfirmGetOn'");
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a double tap does
    // not open two dialogs or send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields without a click handler are found and cast in one expression; castView fails with the
    // given description when the view is not of the field's type.
    target.ivDriver = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_driver, "field 'ivDriver'"), R.id.iv_driver, "field 'ivDriver'");
    target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvScore = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'"), R.id.tv_score, "field 'tvScore'");
    target.tvOrderNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'"), R.id.tv_order_number, "field 'tvOrderNumber'");
    target.tvCarNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_car_number, "field 'tvCarNumber'"), R.id.tv_car_number, "field 'tvCarNumber'");
    target.tvCarBrand = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_car_brand, "field 'tvCarBrand'"), R.id.tv_car_brand, "field 'tvCarBrand'");
    target.tvCarColor = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_car_color, "field 'tvCarColor'"), R.id.tv_car_color, "field 'tvCarColor'");
    // The shared view variable is reused here because this view needs both the field assignment
    // and a listener.
    view = (View) finder.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onClick'");
    target.tvCall = (TextView) finder.castView(view, R.id.tv_call, "field 'tvCall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCarType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_carType, "field 'tvCarType'"), R.id.tv_carType, "field 'tvCarType'");
    target.tvCallTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_call_time, "field 'tvCallTime'"), R.id.tv_call_time, "field 'tvCallTime'");
    target.tvUpPlace = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_up_place, "field 'tvUpPlace'"), R.id.tv_up_place, "field 'tvUpPlace'");
    target.tvDownPlace = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_down_place, "field 'tvDownPlace'"), R.id.tv_down_place, "field 'tvDownPlace'");
    target.tvTotal = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'"), R.id.tv_total, "field 'tvTotal'");
    // The third clickable view; all three listeners route into the same onClick, which tells them
    // apart by view id.
    view = (View) finder.findRequiredView(source, R.id.tv_check, "field 'tvCheck' and method 'onClick'");
    target.tvCheck = (TextView) finder.castView(view, R.id.tv_check, "field 'tvCheck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'"), R.id.tv_time, "field 'tv_time'");
  }

  @Override
  public void unbind(T target) {
    // Each field set in bind is cleared here, in the same order, so none of them outlives the view
    // hierarchy.
    target.tvConfirmGetOn = null;
    target.ivDriver = null;
    target.tvName = null;
    target.tvScore = null;
    target.tvOrderNumber = null;
    target.tvCarNumber = null;
    target.tvCarBrand = null;
    target.tvCarColor = null;
    target.tvCall = null;
    target.tvCarType = null;
    target.tvCallTime = null;
    target.tvUpPlace = null;
    target.tvDownPlace = null;
    target.tvTotal = null;
    target.tvCheck = null;
    target.tv_time = null;
  }
}
