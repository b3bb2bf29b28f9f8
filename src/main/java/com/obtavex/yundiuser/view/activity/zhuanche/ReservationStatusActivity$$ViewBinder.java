/*
 * Binds the framelayout container of ReservationStatusActivity after the base bindings and clears
 * it on unbind; bind throws if the layout lacks that required view.
 */
package com.obtavex.yundiuser.view.activity.zhuanche;

import android.view.View;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class ReservationStatusActivity$$ViewBinder<T extends com.obtavex.yundiuser.view.activity.zhuanche.ReservationStatusActivity>
        extends BaseActivity$$ViewBinder<T> {

    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.framelayout, "field 'framelayout'");
        target.framelayout = finder.castView(view, R.id.framelayout, "field 'framelayout'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.framelayout = null;
    }
}
