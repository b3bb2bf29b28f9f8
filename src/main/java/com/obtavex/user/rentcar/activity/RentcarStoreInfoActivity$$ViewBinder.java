/*
 * Binds RentcarStoreInfoActivity's view fields to its layout and forwards taps back to it. bind
 * asks the finder for each required view by id, casts it to the field's type and assigns it on the
 * target. For the phone row, the address row and the check-all text it also installs a listener
 * that calls target.onClick. unbind nulls the same eleven fields. Both methods run the superclass
 * version first, so the base class's own bindings are handled before these.
 */
package com.obtavex.user.rentcar.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class RentcarStoreInfoActivity$$ViewBinder<T extends RentcarStoreInfoActivity> extends BaseActivity$$ViewBinder<T> {
    /**
     * findRequiredView fails on a missing id instead of returning null. The quoted text names the
     * field, and the method when there is one, so that failure's message points at the right
     * member.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        // One local is reused for every lookup. Each listener is attached right after its own
        // lookup, before view is reassigned, so each listener lands on the view it belongs to.
        View view;
        view = (View) finder.findRequiredView(source, R.id.im_car, "field 'imCar'");
        target.imCar = (ImageView) finder.castView(view, R.id.im_car, "field 'imCar'");
        view = (View) finder.findRequiredView(source, R.id.tv_store_name, "field 'tvStoreName'");
        target.tvStoreName = (TextView) finder.castView(view, R.id.tv_store_name, "field 'tvStoreName'");
        view = (View) finder.findRequiredView(source, R.id.store_ll_name, "field 'storeLlName'");
        target.storeLlName = (LinearLayout) finder.castView(view, R.id.store_ll_name, "field 'storeLlName'");
        view = (View) finder.findRequiredView(source, R.id.tv_store_time, "field 'tvStoreTime'");
        target.tvStoreTime = (TextView) finder.castView(view, R.id.tv_store_time, "field 'tvStoreTime'");
        view = (View) finder.findRequiredView(source, R.id.store_ll_time, "field 'storeLlTime'");
        target.storeLlTime = (LinearLayout) finder.castView(view, R.id.store_ll_time, "field 'storeLlTime'");
        view = (View) finder.findRequiredView(source, R.id.tv_store_tel, "field 'tvStoreTel'");
        target.tvStoreTel = (TextView) finder.castView(view, R.id.tv_store_tel, "field 'tvStoreTel'");
        // The description also names onClick because this view gets a listener as well as a field.
        view = (View) finder.findRequiredView(source, R.id.store_ll_tel, "field 'storeLlTel' and method 'onClick'");
        target.storeLlTel = (LinearLayout) finder.castView(view, R.id.store_ll_tel, "field 'storeLlTel'");
        // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap reaches onClick
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_store_addr, "field 'tvStoreAddr'");
        target.tvStoreAddr = (TextView) finder.castView(view, R.id.tv_store_addr, "field 'tvStoreAddr'");
        view = (View) finder.findRequiredView(source, R.id.store_ll_addr, "field 'storeLlAddr' and method 'onClick'");
        target.storeLlAddr = (LinearLayout) finder.castView(view, R.id.store_ll_addr, "field 'storeLlAddr'");
        // The address row reaches the same onClick as the other two listeners; onClick tells them
        // apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_check_all, "field 'tvCheckAll' and method 'onClick'");
        target.tvCheckAll = (TextView) finder.castView(view, R.id.tv_check_all, "field 'tvCheckAll'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View v) {
                target.onClick(v);
            }
        });
        // The RecyclerView is bound without a listener. Its layout manager and adapter are set
        // later by the activity.
        view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    }

    /**
     * Clearing the fields lets the views be collected once the activity is finished with them; the
     * fields must not be read after this.
     */
    @Override public void unbind(T target) {
        super.unbind(target);

        target.imCar = null;
        target.tvStoreName = null;
        target.storeLlName = null;
        target.tvStoreTime = null;
        target.storeLlTime = null;
        target.tvStoreTel = null;
        target.storeLlTel = null;
        target.tvStoreAddr = null;
        target.storeLlAddr = null;
        target.tvCheckAll = null;
        target.recyclerView = null;
    }
}
