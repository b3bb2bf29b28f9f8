/*
 * Connects the ten views of the add-car form to the activity's fields and releases them. bind
 * defers to the parent binder first, then resolves each id in source, requiring it to exist and
 * casting it to the field's type. unbind lets the parent clear its part and then nulls all ten
 * fields, so the activity keeps no view references afterwards.
 */
package com.obtavex.yundiuser.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class BAddCarActivity$$ViewBinder<T extends BAddCarActivity> extends BaseActivity$$ViewBinder<T> {
        @Override
        public void bind(ButterKnife.Finder finder, T target, Object source) {
                super.bind(finder, target, source);
                // Each lookup throws, naming the quoted field, when the id is missing from source
                // or the view cannot be cast. A layout without any of these ids therefore fails at
                // bind time rather than at first use.
                target.submitBtn = (Button) finder.castView((View)finder.findRequiredView(source, R.id.submitBtn, "field 'submitBtn'"), R.id.submitBtn, "field 'submitBtn'");
                target.carModleEt = (EditText) finder.castView((View)finder.findRequiredView(source, R.id.carModleEt, "field 'carModleEt'"), R.id.carModleEt, "field 'carModleEt'");
                target.carPlatEt = (EditText) finder.castView((View)finder.findRequiredView(source, R.id.carPlatEt, "field 'carPlatEt'"), R.id.carPlatEt, "field 'carPlatEt'");
                target.carSerEt = (EditText) finder.castView((View)finder.findRequiredView(source, R.id.carSerEt, "field 'carSerEt'"), R.id.carSerEt, "field 'carSerEt'");
                target.carYearEt = (EditText) finder.castView((View)finder.findRequiredView(source, R.id.carYearEt, "field 'carYearEt'"), R.id.carYearEt, "field 'carYearEt'");
                target.autoRb = (RadioButton) finder.castView((View)finder.findRequiredView(source, R.id.autoRb, "field 'autoRb'"), R.id.autoRb, "field 'autoRb'");
                target.handRb = (RadioButton) finder.castView((View)finder.findRequiredView(source, R.id.handRb, "field 'handRb'"), R.id.handRb, "field 'handRb'");
                // The radio group is bound alongside its two buttons because the activity listens
                // on the group, not on each button.
                target.changeRg = (RadioGroup) finder.castView((View)finder.findRequiredView(source, R.id.changeRg, "field 'changeRg'"), R.id.changeRg, "field 'changeRg'");
                target.displacementEt = (EditText) finder.castView((View)finder.findRequiredView(source, R.id.displacementEt, "field 'displacementEt'"), R.id.displacementEt, "field 'displacementEt'");
                target.carTypeEt = (EditText) finder.castView((View)finder.findRequiredView(source, R.id.carTypeEt, "field 'carTypeEt'"), R.id.carTypeEt, "field 'carTypeEt'");
        }

        @Override
        public void unbind(T target) {
                super.unbind(target);
                // Nulling drops the activity's references to the views after the parent binder has
                // released its own.
                target.submitBtn = null;
                target.carModleEt = null;
                target.carPlatEt = null;
                target.carSerEt = null;
                target.carYearEt = null;
                target.autoRb = null;
                target.handRb = null;
                target.changeRg = null;
                target.displacementEt = null;
                target.carTypeEt = null;
        }


}
