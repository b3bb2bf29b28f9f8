/*
 * Binds the order-info activity's views to its fields and releases them again. bind() first lets
 * the BaseActivity binder set the fields declared there. It then finds each required view by id in
 * source, casts it to the field's declared type and stores it on the target activity. unbind()
 * calls the parent and then sets the same fields to null. The fields listed here must stay in step
 * with the @Bind fields in BOrderInfomationActivity.
 */
package com.obtavex.yundiuser.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;
import com.obtavex.user.base.widget.ItemView;

public class BOrderInfomationActivity$$ViewBinder<T extends com.obtavex.yundiuser.view.activity.BOrderInfomationActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * When reached through ButterKnife.bind(activity), target and source are the same activity, and
   * the finder decides how source is searched for each id.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first so the fields declared on BaseActivity are set before this
    // class's own; dropping the call would leave those null.
    super.bind(finder, target, source);

    // findRequiredView throws if the searched layout has no view with this id, so every id here
    // must exist in the activity's layout; the quoted field text only appears in that error.
    // castView then casts to the field's type, e.g. RelativeLayout for idToolbar, so a view of
    // another class fails here.
    target.idToolbar = finder.castView((View) finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'"), R.id.id_toolbar, "field 'idToolbar'");
    target.carPhotoIv = finder.castView((View) finder.findRequiredView(source, R.id.carPhotoIv, "field 'carPhotoIv'"), R.id.carPhotoIv, "field 'carPhotoIv'");
    target.carNameTv = finder.castView((View) finder.findRequiredView(source, R.id.carNameTv, "field 'carNameTv'"), R.id.carNameTv, "field 'carNameTv'");
    target.orderDesTv = finder.castView((View) finder.findRequiredView(source, R.id.orderDesTv, "field 'orderDesTv'"), R.id.orderDesTv, "field 'orderDesTv'");
    target.orderJourneyDetailTv = finder.castView((View) finder.findRequiredView(source, R.id.orderJourneyDetailTv, "field 'orderJourneyDetailTv'"), R.id.orderJourneyDetailTv, "field 'orderJourneyDetailTv'");
    target.takeTimeIv = finder.castView((View) finder.findRequiredView(source, R.id.takeTimeIv, "field 'takeTimeIv'"), R.id.takeTimeIv, "field 'takeTimeIv'");
    target.takeTimeRealIv = finder.castView((View) finder.findRequiredView(source, R.id.takeTimeRealIv, "field 'takeTimeRealIv'"), R.id.takeTimeRealIv, "field 'takeTimeRealIv'");
    target.returnTimeIv = finder.castView((View) finder.findRequiredView(source, R.id.returnTimeIv, "field 'returnTimeIv'"), R.id.returnTimeIv, "field 'returnTimeIv'");
    target.returnTimeRealIv = finder.castView((View) finder.findRequiredView(source, R.id.returnTimeRealIv, "field 'returnTimeRealIv'"), R.id.returnTimeRealIv, "field 'returnTimeRealIv'");
    target.overTimeIv = finder.castView((View) finder.findRequiredView(source, R.id.overTimeIv, "field 'overTimeIv'"), R.id.overTimeIv, "field 'overTimeIv'");
    target.orderRentMoneyIv = finder.castView((View) finder.findRequiredView(source, R.id.orderRentMoneyIv, "field 'orderRentMoneyIv'"), R.id.orderRentMoneyIv, "field 'orderRentMoneyIv'");
    target.orderOverMoneyIv = finder.castView((View) finder.findRequiredView(source, R.id.orderOverMoneyIv, "field 'orderOverMoneyIv'"), R.id.orderOverMoneyIv, "field 'orderOverMoneyIv'");
    target.orderServiceMoneyIv = finder.castView((View) finder.findRequiredView(source, R.id.orderServiceMoneyIv, "field 'orderServiceMoneyIv'"), R.id.orderServiceMoneyIv, "field 'orderServiceMoneyIv'");
    target.orderServiceRateIv = finder.castView((View) finder.findRequiredView(source, R.id.orderServiceRateIv, "field 'orderServiceRateIv'"), R.id.orderServiceRateIv, "field 'orderServiceRateIv'");
    target.orderAcountToRenterIv = finder.castView((View) finder.findRequiredView(source, R.id.orderAcountToRenterIv, "field 'orderAcountToRenterIv'"), R.id.orderAcountToRenterIv, "field 'orderAcountToRenterIv'");
    target.orderAcountToOwnerIv = finder.castView((View) finder.findRequiredView(source, R.id.orderAcountToOwnerIv, "field 'orderAcountToOwnerIv'"), R.id.orderAcountToOwnerIv, "field 'orderAcountToOwnerIv'");
    target.orderTotalMoneyIv = finder.castView((View) finder.findRequiredView(source, R.id.orderTotalMoneyIv, "field 'orderTotalMoneyIv'"), R.id.orderTotalMoneyIv, "field 'orderTotalMoneyIv'");
    target.orderDesTitleTv = finder.castView((View) finder.findRequiredView(source, R.id.orderDesTitleTv, "field 'orderDesTitleTv'"), R.id.orderDesTitleTv, "field 'orderDesTitleTv'");
    target.orderInsteadMoneyIv = finder.castView((View) finder.findRequiredView(source, R.id.orderInsteadMoneyIv, "field 'orderInsteadMoneyIv'"), R.id.orderInsteadMoneyIv, "field 'orderInsteadMoneyIv'");
    target.orderRenterRuleMoneyIv = finder.castView((View) finder.findRequiredView(source, R.id.orderRenterRuleMoneyIv, "field 'orderRenterRuleMoneyIv'"), R.id.orderRenterRuleMoneyIv, "field 'orderRenterRuleMoneyIv'");
  }

  /**
   * Releases the view references so the activity no longer holds them once unbound; the views
   * themselves are not changed.
   */
  @Override
  public void unbind(T target) {
    // Parent fields are cleared too, mirroring the super call in bind.
    super.unbind(target);

    // The fields nulled here must match the fields assigned in bind; a field added there but not
    // here would keep its view after unbinding.
    target.idToolbar = null;
    target.carPhotoIv = null;
    target.carNameTv = null;
    target.orderDesTv = null;
    target.orderJourneyDetailTv = null;
    target.takeTimeIv = null;
    target.takeTimeRealIv = null;
    target.returnTimeIv = null;
    target.returnTimeRealIv = null;
    target.overTimeIv = null;
    target.orderRentMoneyIv = null;
    target.orderOverMoneyIv = null;
    target.orderServiceMoneyIv = null;
    target.orderServiceRateIv = null;
    target.orderAcountToRenterIv = null;
    target.orderAcountToOwnerIv = null;
    target.orderTotalMoneyIv = null;
    target.orderDesTitleTv = null;
    target.orderInsteadMoneyIv = null;
    target.orderRenterRuleMoneyIv = null;
  }
}
