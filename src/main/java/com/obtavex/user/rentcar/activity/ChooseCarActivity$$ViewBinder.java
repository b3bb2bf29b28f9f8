/*
 * Binds the ChooseCarActivity layout's views to the activity's fields and wires five of them to
 * its click handler. bind lets the parent binder handle inherited views first. It then looks up
 * each id in source, casts the view to the field's type and stores it on target. The rl_price,
 * rl_distance, ll_time, ll_take_address and ll_return_address views also get a listener that
 * forwards to target.onClick. unbind clears the same fields after the parent's unbind, so the two
 * field lists must stay in step whenever a view is added or removed.
 */
package com.obtavex.user.rentcar.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

/**
    * Do not modify!
    */
@SuppressWarnings("unchecked") public class ChooseCarActivity$$ViewBinder<T extends ChooseCarActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The parent binder runs first, so views declared in the base activity are set before this
        // class's own lookups use the same finder and source.
        super.bind(finder, target, source);

        View view;
        // findRequiredView throws, naming the field from the quoted text, when the id is not found
        // in source. Every id listed here must therefore exist in the layout being bound.
        view = finder.findRequiredView(source, R.id.rl_refresh, "field 'mRefreshLayout'");
        // castView converts the found view to the declared field type; a view of another type in
        // the layout makes this throw instead of assigning a wrong object.
        target.mRefreshLayout = finder.castView(view, R.id.rl_refresh, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.lv_listview, "field 'mListview'");
        target.mListview = finder.castView(view, R.id.lv_listview, "field 'mListview'");
        view = finder.findRequiredView(source, R.id.im_static1, "field 'imStatic1'");
        target.imStatic1 = finder.castView(view, R.id.im_static1, "field 'imStatic1'");
        view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
        target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
        view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
        target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
        view = finder.findRequiredView(source, R.id.im_static2, "field 'imStatic2'");
        target.imStatic2 = finder.castView(view, R.id.im_static2, "field 'imStatic2'");
        view = finder.findRequiredView(source, R.id.tv_take_address, "field 'tvTakeAddress'");
        target.tvTakeAddress = finder.castView(view, R.id.tv_take_address, "field 'tvTakeAddress'");
        view = finder.findRequiredView(source, R.id.im_static3, "field 'imStatic3'");
        target.imStatic3 = finder.castView(view, R.id.im_static3, "field 'imStatic3'");
        view = finder.findRequiredView(source, R.id.tv_return_address, "field 'tvReturnAddress'");
        target.tvReturnAddress = finder.castView(view, R.id.tv_return_address, "field 'tvReturnAddress'");
        view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
        target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
        view = finder.findRequiredView(source, R.id.im_price, "field 'imPrice'");
        target.imPrice = finder.castView(view, R.id.im_price, "field 'imPrice'");
        // The description names both the field and the method because this view is stored on the
        // target and also receives a click listener below.
        view = finder.findRequiredView(source, R.id.rl_price, "field 'rlPrice' and method 'onClick'");
        target.rlPrice = finder.castView(view, R.id.rl_price, "field 'rlPrice'");
        // DebouncingOnClickListener drops clicks that follow another one in quick succession, so a
        // double tap does not start two sort requests or open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                // All five listeners call the same onClick, which tells the views apart by their
                // id.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.im_distance, "field 'imDistance'");
        target.imDistance = finder.castView(view, R.id.im_distance, "field 'imDistance'");
        view = finder.findRequiredView(source, R.id.rl_distance, "field 'rlDistance' and method 'onClick'");
        target.rlDistance = finder.castView(view, R.id.rl_distance, "field 'rlDistance'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onClick'");
        target.llTime = finder.castView(view, R.id.ll_time, "field 'llTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_take_address, "field 'llTakeAddress' and method 'onClick'");
        target.llTakeAddress = finder.castView(view, R.id.ll_take_address, "field 'llTakeAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_return_address, "field 'llReturnAddress' and method 'onClick'");
        target.llReturnAddress = finder.castView(view, R.id.ll_return_address, "field 'llReturnAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rv_sort_price, "field 'rvSortPrice'");
        target.rvSortPrice = finder.castView(view, R.id.rv_sort_price, "field 'rvSortPrice'");
        // The id and the field both keep the 'dinstace' spelling; they must match the layout id
        // and the activity field exactly.
        view = finder.findRequiredView(source, R.id.rv_sort_dinstace, "field 'rvSortDinstace'");
        target.rvSortDinstace = finder.castView(view, R.id.rv_sort_dinstace, "field 'rvSortDinstace'");
    }

    @Override public void unbind(T target) {
        // The parent's fields are released first, then this class's fields, mirroring the order of
        // bind.
        super.unbind(target);

        // Setting the fields to null drops the activity's references to the old layout's views.
        // Listeners attached in bind are left on those views.
        target.mRefreshLayout = null;
        target.mListview = null;
        target.imStatic1 = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.imStatic2 = null;
        target.tvTakeAddress = null;
        target.imStatic3 = null;
        target.tvReturnAddress = null;
        target.llBottom = null;
        target.imPrice = null;
        target.rlPrice = null;
        target.imDistance = null;
        target.rlDistance = null;
        target.llTime = null;
        target.llTakeAddress = null;
        target.llReturnAddress = null;
        target.rvSortPrice = null;
        target.rvSortDinstace = null;
    }
}
