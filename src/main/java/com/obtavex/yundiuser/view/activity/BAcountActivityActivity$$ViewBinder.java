/*
 * Wires the five views of the amount screen into the activity's fields and clears them again. bind
 * runs the parent binder first, then looks up each view by id in source and casts it to the
 * field's type. unbind lets the parent clear its own fields, then nulls these five so the activity
 * no longer holds the views.
 */
package com.obtavex.yundiuser.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;
import com.obtavex.user.base.widget.EditTextUtils;

public class BAcountActivityActivity$$ViewBinder<T extends BAcountActivityActivity> extends BaseActivity$$ViewBinder<T> {
        @Override
        public void bind(ButterKnife.Finder finder, T target, Object source) {
                super.bind(finder, target, source);
                // findRequiredView fails with an error naming the quoted field if the id is absent
                // from the layout. castView fails the same way if the view is not of the cast
                // type.
                target.idToolbar = (RelativeLayout) finder.castView((View)finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'"), R.id.id_toolbar, "field 'idToolbar'");
                target.moneyEt = (EditText) finder.castView((View)finder.findRequiredView(source, R.id.moneyEt, "field 'moneyEt'"), R.id.moneyEt, "field 'moneyEt'");
                target.desEt = (EditTextUtils) finder.castView((View)finder.findRequiredView(source, R.id.desEt, "field 'desEt'"), R.id.desEt, "field 'desEt'");
                target.submitBtn = (Button) finder.castView((View)finder.findRequiredView(source, R.id.submitBtn, "field 'submitBtn'"), R.id.submitBtn, "field 'submitBtn'");
                target.textLimit = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.textLimit, "field 'textLimit'"), R.id.textLimit, "field 'textLimit'");
        }

        @Override
        public void unbind(T target) {
                super.unbind(target);
                target.idToolbar = null;
                target.moneyEt = null;
                target.desEt = null;
                target.submitBtn = null;
                target.textLimit = null;
        }


}
