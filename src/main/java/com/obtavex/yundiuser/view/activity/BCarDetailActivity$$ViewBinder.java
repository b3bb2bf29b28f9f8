/*
 * Connects the fields of BCarDetailActivity to views in its layout and routes three rows' clicks
 * to the activity. bind runs the superclass binding first, then looks up each view by resource id
 * through the ButterKnife Finder and casts it to the field's declared type. For acountIv,
 * oilTypeIv and priceSettingIv it also attaches a listener that forwards the click to
 * target.onClick. unbind calls the superclass, then nulls the same fields so the activity stops
 * holding those views. bind must run before the activity touches any bound field.
 */
package com.obtavex.yundiuser.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;
import com.obtavex.user.base.widget.ItemView;
import com.youth.banner.Banner;

public class BCarDetailActivity$$ViewBinder<T extends BCarDetailActivity> extends
        BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The base binder goes first so fields declared in BaseActivity exist before this
        // subclass's views are bound.
        super.bind(finder, target, source);
        // findRequiredView makes every id mandatory: if the inflated layout lacks it, ButterKnife
        // fails with an error naming the quoted field, instead of leaving the field null.
        target.idToolbar = (RelativeLayout) finder.castView((View) finder.findRequiredView(source,R.id.id_toolbar,"field 'idToolbar'"),R.id.id_toolbar,"field 'idToolbar'");
        target.banner = (Banner) finder.castView((View) finder.findRequiredView(source,R.id.banner,"field 'banner'"),R.id.banner,"field 'banner'");
        target.noPhotoTv = (TextView) finder.castView((View) finder.findRequiredView(source,R.id.noPhotoTv,"field 'noPhotoTv'"),R.id.noPhotoTv,"field 'noPhotoTv'");
        target.carNameTv = (TextView) finder.castView((View) finder.findRequiredView(source,R.id.carNameTv,"field 'carNameTv'"),R.id.carNameTv,"field 'carNameTv'");
        target.carLicenseTv = (TextView) finder.castView((View) finder.findRequiredView(source,R.id.carLicenseTv,"field 'carLicenseTv'"),R.id.carLicenseTv,"field 'carLicenseTv'");
        target.carModleTv = (TextView) finder.castView((View) finder.findRequiredView(source,R.id.carModleTv,"field 'carModleTv'"),R.id.carModleTv,"field 'carModleTv'");
        target.carInfoLin = (LinearLayout) finder.castView((View) finder.findRequiredView(source,R.id.carInfoLin,"field 'carInfoLin'"),R.id.carInfoLin,"field 'carInfoLin'");
        target.acceptRateTv = (TextView) finder.castView((View) finder.findRequiredView(source,R.id.acceptRateTv,"field 'acceptRateTv'"),R.id.acceptRateTv,"field 'acceptRateTv'");
        target.acceptLin = (LinearLayout) finder.castView((View) finder.findRequiredView(source,R.id.acceptLin,"field 'acceptLin'"),R.id.acceptLin,"field 'acceptLin'");
        target.carCommentCountTv = (TextView) finder.castView((View) finder.findRequiredView(source,R.id.carCommentCountTv,"field 'carCommentCountTv'"),R.id.carCommentCountTv,"field 'carCommentCountTv'");
        target.commontLin = (LinearLayout) finder.castView((View) finder.findRequiredView(source,R.id.commontLin,"field 'commontLin'"),R.id.commontLin,"field 'commontLin'");
        target.orderManIv = (ItemView) finder.castView((View) finder.findRequiredView(source,R.id.orderManIv,"field 'orderManIv'"),R.id.orderManIv,"field 'orderManIv'");
        // The lookup result is held in v because the view is used twice, once as the field and
        // once as the click source. The description names both the field and the method, so a
        // failed lookup reports both.
        View v = (View) finder.findRequiredView(source,R.id.acountIv,"field 'acountIv' and method 'onClick'");
        target.acountIv = (ItemView) finder.castView(v,R.id.acountIv,"field 'acountIv'");
        // ButterKnife's DebouncingOnClickListener ignores a tap that lands while an earlier
        // debounced tap is still pending. A quick double tap therefore opens the target screen
        // once, not twice.
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // v is reused for the next clickable row. Each listener captures target, not v, so
        // reassigning v later does not change which activity receives the click.
        v = (View) finder.findRequiredView(source,R.id.oilTypeIv,"field 'oilTypeIv' and method 'onClick'");
        target.oilTypeIv = (ItemView) finder.castView(v,R.id.oilTypeIv,"field 'oilTypeIv'");
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // rentSetIv gets no listener here. Its click is wired in BCarDetailActivity.initView, and
        // it ends up in the same onClick.
        target.rentSetIv = (ItemView) finder.castView((View) finder.findRequiredView(source,R.id.rentSetIv,"field 'rentSetIv'"),R.id.rentSetIv,"field 'rentSetIv'");
        // priceSettingIv is the third and last view that is clicked through this binder. The ids
        // match the @OnClick list on BCarDetailActivity.onClick.
        v = (View) finder.findRequiredView(source,R.id.priceSettingIv,"field 'priceSettingIv' and method 'onClick'");
        target.priceSettingIv = (ItemView) finder.castView(v,R.id.priceSettingIv,"field 'priceSettingIv'");
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.changeCarSetIv = (ItemView) finder.castView((View) finder.findRequiredView(source,R.id.changeCarSetIv,"field 'changeCarSetIv'"),R.id.changeCarSetIv,"field 'changeCarSetIv'");
        target.acceptSetIv = (ItemView) finder.castView((View) finder.findRequiredView(source,R.id.acceptSetIv,"field 'acceptSetIv'"),R.id.acceptSetIv,"field 'acceptSetIv'");
        target.carTraIv = (ItemView) finder.castView((View) finder.findRequiredView(source,R.id.carTraIv,"field 'carTraIv'"),R.id.carTraIv,"field 'carTraIv'");
        target.carSetIv = (ItemView) finder.castView((View) finder.findRequiredView(source,R.id.carSetIv,"field 'carSetIv'"),R.id.carSetIv,"field 'carSetIv'");
        target.outSv = (ScrollView) finder.castView((View) finder.findRequiredView(source,R.id.outSv,"field 'outSv'"),R.id.outSv,"field 'outSv'");
    }

    @Override
    public void unbind(T target) {
        // The superclass releases its own fields first. This list must mirror bind so that no view
        // bound above is left referenced after unbind.
        super.unbind(target);
        target.idToolbar = null;
        target.banner = null;
        target.noPhotoTv = null;
        target.carNameTv = null;
        target.carLicenseTv = null;
        target.carModleTv = null;
        target.carInfoLin = null;
        target.acceptRateTv = null;
        target.acceptLin = null;
        target.carCommentCountTv = null;
        target.commontLin = null;
        target.orderManIv = null;
        target.acountIv = null;
        target.oilTypeIv = null;
        target.rentSetIv = null;
        target.priceSettingIv = null;
        target.changeCarSetIv = null;
        target.acceptSetIv = null;
        target.carTraIv = null;
        target.carSetIv = null;
        target.outSv = null;
    }
}
