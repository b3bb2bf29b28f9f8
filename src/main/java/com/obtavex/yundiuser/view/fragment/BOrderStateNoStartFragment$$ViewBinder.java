/*
 * Connects the layout's views to the fields of BOrderStateNoStartFragment and sends clicks on nine
 * of them to its single onClick(View) method. bind runs once per view tree. For each id it looks
 * up a required view in source, casts it to the field's type and stores it on target. Each
 * clickable view also gets a listener that passes the clicked view on. unbind clears the same
 * fourteen fields, and the fragment reaches both methods through ButterKnife.bind in onCreateView
 * and ButterKnife.unbind in onDestroyView.
 */
package com.obtavex.yundiuser.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.widget.DetailItemView;

public class BOrderStateNoStartFragment$$ViewBinder<T extends BOrderStateNoStartFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup, so each setOnClickListener call below
        // acts on the view that was just cast.
        View view;
        // findRequiredView fails with an error naming the description string if the id is missing
        // from source, so a layout without timeTv stops here rather than leaving a null field.
        view = finder.findRequiredView(source, R.id.timeTv, "field 'timeTv'");
        // castView checks the view's type against the field, so a wrong widget type in the layout
        // fails at bind time instead of at first use.
        target.timeTv = (TextView) finder.castView(view, R.id.timeTv, "field 'timeTv'");
        view = finder.findRequiredView(source, R.id.addressTv, "field 'addressTv'");
        target.addressTv = (TextView) finder.castView(view, R.id.addressTv, "field 'addressTv'");
        view = finder.findRequiredView(source, R.id.idCardIv, "field 'idCardIv'");
        target.idCardIv = (TextView) finder.castView(view, R.id.idCardIv, "field 'idCardIv'");
        // The description names both the field and the method because this one view backs both the
        // field and the click handler.
        view = finder.findRequiredView(source, R.id.telDIV, "field 'telDIV' and method 'onClick'");
        target.telDIV = (DetailItemView) finder.castView(view, R.id.telDIV, "field 'telDIV'");
        // DebouncingOnClickListener shares one enabled flag across all its instances, so a second
        // tap on any of these views is dropped until the first click's re-enable runs on the main
        // thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target is final and captured here; all nine listeners call the same onClick,
                // which tells the views apart by id.
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.takeCarDIV, "field 'takeCarDIV' and method 'onClick'");
        target.takeCarDIV = (DetailItemView) finder.castView(view, R.id.takeCarDIV, "field 'takeCarDIV'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.mileageDIV, "field 'mileageDIV' and method 'onClick'");
        target.mileageDIV = (DetailItemView) finder.castView(view, R.id.mileageDIV, "field 'mileageDIV'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.peopleCarDIV, "field 'peopleCarDIV' and method 'onClick'");
        target.peopleCarDIV = (DetailItemView) finder.castView(view, R.id.peopleCarDIV, "field 'peopleCarDIV'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.acountBtn, "field 'acountBtn' and method 'onClick'");
        target.acountBtn = (TextView) finder.castView(view, R.id.acountBtn, "field 'acountBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.telServiceTv, "field 'telServiceTv' and method 'onClick'");
        target.telServiceTv = (TextView) finder.castView(view, R.id.telServiceTv, "field 'telServiceTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rulesTv, "field 'rulesTv' and method 'onClick'");
        target.rulesTv = (TextView) finder.castView(view, R.id.rulesTv, "field 'rulesTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.serviceCenterTv, "field 'serviceCenterTv' and method 'onClick'");
        target.serviceCenterTv = (TextView) finder.castView(view, R.id.serviceCenterTv, "field 'serviceCenterTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.agreementDesTv, "field 'agreementDesTv' and method 'onClick'");
        target.agreementDesTv = (TextView) finder.castView(view, R.id.agreementDesTv, "field 'agreementDesTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // personLin and companyLin get no listener; the fragment only switches their visibility in
        // initData.
        view = finder.findRequiredView(source, R.id.personLin, "field 'personLin'");
        target.personLin = (LinearLayout) finder.castView(view, R.id.personLin, "field 'personLin'");
        view = finder.findRequiredView(source, R.id.companyLin, "field 'companyLin'");
        target.companyLin = (LinearLayout) finder.castView(view, R.id.companyLin, "field 'companyLin'");
    }

    /**
     * Clears the same fourteen fields that bind set, and nothing more. The fragment's timer
     * callbacks check timeTv for null because of this.
     */
    @Override
    public void unbind(T target) {
        target.timeTv = null;
        target.addressTv = null;
        target.idCardIv = null;
        target.telDIV = null;
        target.takeCarDIV = null;
        target.mileageDIV = null;
        target.peopleCarDIV = null;
        target.acountBtn = null;
        target.telServiceTv = null;
        target.rulesTv = null;
        target.serviceCenterTv = null;
        target.agreementDesTv = null;
        target.personLin = null;
        target.companyLin = null;
    }
}
