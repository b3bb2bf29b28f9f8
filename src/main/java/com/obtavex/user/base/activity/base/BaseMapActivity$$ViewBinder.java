/*
 * Binds the map view and the three optional image buttons of a BaseMapActivity to its fields after
 * the parent binder has run, and clears those fields again on unbind.
 */
package com.obtavex.user.base.activity.base;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.obtavex.user.R;
import com.obtavex.ydmap.map.mapview.YDMapView;

public class BaseMapActivity$$ViewBinder<T extends com.obtavex.user.base.activity.base.BaseMapActivity> extends com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // The map view is looked up as required, so a layout without it makes binding fail, while
        // the three buttons use findOptionalView and stay null when absent.
        view = finder.findRequiredView(source, R.id.map, "field 'ydMapView'");
        target.ydMapView = finder.castView(view, R.id.map, "field 'ydMapView'");
        view = finder.findOptionalView(source, R.id.im_location, null);
        target.imLocation = finder.castView(view, R.id.im_location, "field 'imLocation'");
        view = finder.findOptionalView(source, R.id.im_add, null);
        target.imAdd = finder.castView(view, R.id.im_add, "field 'imAdd'");
        view = finder.findOptionalView(source, R.id.im_sub, null);
        target.imSub = finder.castView(view, R.id.im_sub, "field 'imSub'");
    }

    @Override
    public void unbind(T target) {
        // The parent clears its own fields first; this binder then nulls the four view fields so
        // the activity no longer references the views.
        super.unbind(target);

        target.ydMapView = null;
        target.imLocation = null;
        target.imAdd = null;
        target.imSub = null;
    }
}
