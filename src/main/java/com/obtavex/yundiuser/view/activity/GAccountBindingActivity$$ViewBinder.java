/*
 * Binds the account-binding screen's four text views into a GAccountBindingActivity once the base
 * binder has run. Each view is looked up by id as required, cast to TextView and stored in the
 * field it is named after. No listeners are attached. unbind calls the base unbind first and then
 * nulls the same four fields, so the views are not reachable afterward.
 */
package com.obtavex.yundiuser.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class GAccountBindingActivity$$ViewBinder<T extends GAccountBindingActivity> extends BaseActivity$$ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        // A missing id or a view that is not a TextView fails here, with the quoted field name in
        // the message.
        target.tvBindBank = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_bind_bank, "field 'tvBindBank'"), R.id.tv_bind_bank, "field 'tvBindBank'");
        target.tvBindCard = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_bind_card, "field 'tvBindCard'"), R.id.tv_bind_card, "field 'tvBindCard'");
        target.tvBindPostion = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_bind_postion, "field 'tvBindPostion'"), R.id.tv_bind_postion, "field 'tvBindPostion'");
        target.tvBindNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_bind_number, "field 'tvBindNumber'"), R.id.tv_bind_number, "field 'tvBindNumber'");
    }

    public void unbind(T target) {
        super.unbind(target);
        target.tvBindBank = null;
        target.tvBindCard = null;
        target.tvBindPostion = null;
        target.tvBindNumber = null;
    }
}
