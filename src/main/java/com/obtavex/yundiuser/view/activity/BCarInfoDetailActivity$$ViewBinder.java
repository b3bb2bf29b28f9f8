/*
 * Connects the seven text fields of BCarInfoDetailActivity to views in its layout. bind runs the
 * superclass binding first, then looks up each id through the Finder and casts it to TextView.
 * unbind nulls the same fields after the superclass releases its own. No click listeners are
 * attached, so every view on this screen is display-only.
 */
package com.obtavex.yundiuser.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class BCarInfoDetailActivity$$ViewBinder<T extends BCarInfoDetailActivity> extends
        BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        // findRequiredView fails with an error naming the quoted field if the layout has no such
        // id. A missing view is reported at bind time instead of leaving a null field.
        target.carLicenseIv = (TextView) finder.castView((View) finder.findRequiredView(source,R.id.carLicenseIv,"field 'carLicenseIv'"),R.id.carLicenseIv,"field 'carLicenseIv'");
        target.carModleIv = (TextView) finder.castView((View) finder.findRequiredView(source,R.id.carModleIv,"field 'carModleIv'"),R.id.carModleIv,"field 'carModleIv'");
        target.gearboxIv = (TextView) finder.castView((View) finder.findRequiredView(source,R.id.gearboxIv,"field 'gearboxIv'"),R.id.gearboxIv,"field 'gearboxIv'");
        target.registTimeIv = (TextView) finder.castView((View) finder.findRequiredView(source,R.id.registTimeIv,"field 'registTimeIv'"),R.id.registTimeIv,"field 'registTimeIv'");
        target.displacementIv = (TextView) finder.castView((View) finder.findRequiredView(source,R.id.displacementIv,"field 'displacementIv'"),R.id.displacementIv,"field 'displacementIv'");
        target.seatsIv = (TextView) finder.castView((View) finder.findRequiredView(source,R.id.seatsIv,"field 'seatsIv'"),R.id.seatsIv,"field 'seatsIv'");
        target.telTv = (TextView) finder.castView((View) finder.findRequiredView(source,R.id.telTv,"field 'telTv'"),R.id.telTv,"field 'telTv'");
    }

    @Override
    public void unbind(T target) {
        // The fields cleared here must match bind so that no view outlives the binding.
        super.unbind(target);
        target.carLicenseIv = null;
        target.carModleIv = null;
        target.gearboxIv = null;
        target.registTimeIv = null;
        target.displacementIv = null;
        target.seatsIv = null;
        target.telTv = null;
    }
}
