/*
 * Connects CStepThreeFragment's view fields to the views in its layout, and routes clicks from
 * eleven of those views to the fragment's single onClick(View) method. bind runs once per created
 * view hierarchy. It looks up each id in source through the Finder, casts the result to the
 * field's declared type, and assigns it to the target. unbind reverses only the field assignments,
 * leaving the listeners in place on the views. The fragment calls ButterKnife.bind after inflating
 * and ButterKnife.unbind in onDestroyView, so the fields are non-null only between those two
 * calls.
 */
package com.obtavex.yundiuser.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.yundiuser.R;

/**
 * T is bounded by CStepThreeFragment so the binder can write the fragment's package-private view
 * fields directly and call its onClick without a cast.
 */
public class CStepThreeFragment$$ViewBinder<T extends CStepThreeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout missing any listed id makes bind fail at that lookup
   * rather than leaving the field null. The text argument names the field or method, and that name
   * appears in the resulting error message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds one looked-up view when the same id needs both a field and a click listener, so the
    // cast and the listener share a single lookup.
    View view;
    // Plain field binding: findRequiredView returns the view for the id, and castView checks that
    // it is a TextView, with the same description reused if the cast fails.
    target.tvCountDown = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_countDown, "field 'tvCountDown'"), R.id.tv_countDown, "field 'tvCountDown'");
    target.tvTakeCarAdress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_takeCarAdress, "field 'tvTakeCarAdress'"), R.id.tv_takeCarAdress, "field 'tvTakeCarAdress'");
    target.tvOverTakeTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_over_take_time, "field 'tvOverTakeTime'"), R.id.tv_over_take_time, "field 'tvOverTakeTime'");
    target.tvToReturnTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_to_return_time, "field 'tvToReturnTime'"), R.id.tv_to_return_time, "field 'tvToReturnTime'");
    target.tvOvertime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_overtime, "field 'tvOvertime'"), R.id.tv_overtime, "field 'tvOvertime'");
    // First view that is both a field and a click source; its description names both so a missing
    // id reports each of them.
    view = (View) finder.findRequiredView(source, R.id.ll_upload_photo, "field 'llUploadPhoto' and method 'onClick'");
    target.llUploadPhoto = (LinearLayout) finder.castView(view, R.id.ll_upload_photo, "field 'llUploadPhoto'");
    // DebouncingOnClickListener is ButterKnife's listener that ignores repeat clicks arriving
    // before it re-enables itself. doClick forwards the view, and the fragment's onClick branches
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this method makes this same call, so the behaviour for each id lives
        // only in the fragment's switch.
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_upload_odometer, "field 'llUploadOdometer' and method 'onClick'");
    target.llUploadOdometer = (LinearLayout) finder.castView(view, R.id.ll_upload_odometer, "field 'llUploadOdometer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llNotStart = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_not_start, "field 'llNotStart'"), R.id.ll_not_start, "field 'llNotStart'");
    target.ivIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'"), R.id.iv_icon, "field 'ivIcon'");
    target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvConten = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_conten, "field 'tvConten'"), R.id.tv_conten, "field 'tvConten'");
    view = (View) finder.findRequiredView(source, R.id.ll_sure_return_car, "field 'llSureReturnCar' and method 'onClick'");
    target.llSureReturnCar = (LinearLayout) finder.castView(view, R.id.ll_sure_return_car, "field 'llSureReturnCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This ImageView's id has no prefix, unlike the other icons, so the field name and the id
    // match exactly.
    target.icon2 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.icon2, "field 'icon2'"), R.id.icon2, "field 'icon2'");
    target.tvTitle2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title2, "field 'tvTitle2'"), R.id.tv_title2, "field 'tvTitle2'");
    target.tvConten2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_conten2, "field 'tvConten2'"), R.id.tv_conten2, "field 'tvConten2'");
    target.ivIcon3 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_icon3, "field 'ivIcon3'"), R.id.iv_icon3, "field 'ivIcon3'");
    target.tvTitle3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title3, "field 'tvTitle3'"), R.id.tv_title3, "field 'tvTitle3'");
    target.tvConten3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_conten3, "field 'tvConten3'"), R.id.tv_conten3, "field 'tvConten3'");
    target.llStart = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_start, "field 'llStart'"), R.id.ll_start, "field 'llStart'");
    // Bound as a TextView, not a LinearLayout, while still forwarding clicks; the fragment
    // relabels it depending on the order category.
    view = (View) finder.findRequiredView(source, R.id.tv_cancelOrder, "field 'tvCancelOrder' and method 'onClick'");
    target.tvCancelOrder = (TextView) finder.castView(view, R.id.tv_cancelOrder, "field 'tvCancelOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view's click opens refund details in the fragment, but the fragment also sets it to
    // GONE each time it refreshes.
    view = (View) finder.findRequiredView(source, R.id.tv_retrun_money, "field 'tvRetrunMoney' and method 'onClick'");
    target.tvRetrunMoney = (TextView) finder.castView(view, R.id.tv_retrun_money, "field 'tvRetrunMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_Illegal, "field 'tvIllegal' and method 'onClick'");
    target.tvIllegal = (TextView) finder.castView(view, R.id.tv_Illegal, "field 'tvIllegal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three counters show how many photos of each kind have been uploaded; the fragment
    // fills them from the cached order model.
    target.txUploadPhotoCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tx_upload_photo_count, "field 'txUploadPhotoCount'"), R.id.tx_upload_photo_count, "field 'txUploadPhotoCount'");
    target.txUploadOdometerCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tx_upload_odometer_count, "field 'txUploadOdometerCount'"), R.id.tx_upload_odometer_count, "field 'txUploadOdometerCount'");
    target.txUploadPhoto2Count = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tx_upload_photo2_count, "field 'txUploadPhoto2Count'"), R.id.tx_upload_photo2_count, "field 'txUploadPhoto2Count'");
    target.llCountDown = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_countDown, "field 'llCountDown'"), R.id.ll_countDown, "field 'llCountDown'");
    target.llTakeCarAdress = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_takeCarAdress, "field 'llTakeCarAdress'"), R.id.ll_takeCarAdress, "field 'llTakeCarAdress'");
    target.llOverTakeTime = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_over_take_time, "field 'llOverTakeTime'"), R.id.ll_over_take_time, "field 'llOverTakeTime'");
    target.llToReturnTime = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_to_return_time, "field 'llToReturnTime'"), R.id.ll_to_return_time, "field 'llToReturnTime'");
    target.llOvertime = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_overtime, "field 'llOvertime'"), R.id.ll_overtime, "field 'llOvertime'");
    // Its click only shows a two-button dialog in the fragment.
    view = (View) finder.findRequiredView(source, R.id.ll_contact_owner, "field 'llContactOwner' and method 'onClick'");
    target.llContactOwner = (LinearLayout) finder.castView(view, R.id.ll_contact_owner, "field 'llContactOwner'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_upload_photo2, "field 'llUploadPhoto2' and method 'onClick'");
    target.llUploadPhoto2 = (LinearLayout) finder.castView(view, R.id.ll_upload_photo2, "field 'llUploadPhoto2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Its click opens a dialog that can dial the service number.
    view = (View) finder.findRequiredView(source, R.id.ll_report, "field 'llReport' and method 'onClick'");
    target.llReport = (LinearLayout) finder.castView(view, R.id.ll_report, "field 'llReport'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txSureReturnCar = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tx_sure_return_car, "field 'txSureReturnCar'"), R.id.tx_sure_return_car, "field 'txSureReturnCar'");
    target.llOrderOperate = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_orderOperate, "field 'llOrderOperate'"), R.id.ll_orderOperate, "field 'llOrderOperate'");
    target.llOrtherInfo = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_ortherInfo, "field 'llOrtherInfo'"), R.id.ll_ortherInfo, "field 'llOrtherInfo'");
    // Root container that the fragment makes visible at the start of each refresh.
    target.llStepthreeRoot = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_stepthreeRoot, "field 'llStepthreeRoot'"), R.id.ll_stepthreeRoot, "field 'llStepthreeRoot'");
    // Click-only binding: there is no matching field, so the view is looked up just to attach the
    // listener, and unbind has nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.tx_servce_centre, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Second click-only binding; the fragment opens an in-app web page for this id.
    view = (View) finder.findRequiredView(source, R.id.tx_protocol_specification, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears each field assigned in bind, 37 in all, so the fragment no longer holds views from a
   * destroyed hierarchy. The click listeners stay on the views and still reference the target.
   */
  @Override
  public void unbind(T target) {
    // Clears the fields in the order bind assigns them; the click-only ids have no field and so
    // have no entry here.
    target.tvCountDown = null;
    target.tvTakeCarAdress = null;
    target.tvOverTakeTime = null;
    target.tvToReturnTime = null;
    target.tvOvertime = null;
    target.llUploadPhoto = null;
    target.llUploadOdometer = null;
    target.llNotStart = null;
    target.ivIcon = null;
    target.tvTitle = null;
    target.tvConten = null;
    target.llSureReturnCar = null;
    target.icon2 = null;
    target.tvTitle2 = null;
    target.tvConten2 = null;
    target.ivIcon3 = null;
    target.tvTitle3 = null;
    target.tvConten3 = null;
    target.llStart = null;
    target.tvCancelOrder = null;
    target.tvRetrunMoney = null;
    target.tvIllegal = null;
    target.txUploadPhotoCount = null;
    target.txUploadOdometerCount = null;
    target.txUploadPhoto2Count = null;
    target.llCountDown = null;
    target.llTakeCarAdress = null;
    target.llOverTakeTime = null;
    target.llToReturnTime = null;
    target.llOvertime = null;
    target.llContactOwner = null;
    target.llUploadPhoto2 = null;
    target.llReport = null;
    target.txSureReturnCar = null;
    target.llOrderOperate = null;
    target.llOrtherInfo = null;
    target.llStepthreeRoot = null;
  }
}
