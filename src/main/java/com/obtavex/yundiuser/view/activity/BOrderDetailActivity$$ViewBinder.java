/*
 * Connects the order-detail layout to BOrderDetailActivity. bind lets the superclass binder run
 * first. It then looks up thirteen required views by id and casts each one into the matching
 * activity field. The phone and message buttons also get debounced listeners that call the
 * activity's onClick. unbind nulls the same thirteen fields and leaves the listeners on the views.
 */
package com.obtavex.yundiuser.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class BOrderDetailActivity$$ViewBinder<T extends BOrderDetailActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // Each lookup uses findRequiredView, so a layout missing any of these ids fails at bind
        // time with the quoted field name in the message, rather than leaving a null field.
        view = finder.findRequiredView(source, R.id.stepsView, "field 'stepsView'");
        target.stepsView = finder.castView(view, R.id.stepsView, "field 'stepsView'");
        view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        // castView converts to the field's declared type, here NoScrollViewPager; a view of
        // another class in the layout makes the cast fail with this description.
        target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.id_toolbar, "field 'idToolbar'");
        target.idToolbar = finder.castView(view, R.id.id_toolbar, "field 'idToolbar'");
        view = finder.findRequiredView(source, R.id.fl_container, "field 'flContainer'");
        target.flContainer = finder.castView(view, R.id.fl_container, "field 'flContainer'");
        view = finder.findRequiredView(source, R.id.headIv, "field 'headIv'");
        target.headIv = finder.castView(view, R.id.headIv, "field 'headIv'");
        view = finder.findRequiredView(source, R.id.userNameTv, "field 'userNameTv'");
        target.userNameTv = finder.castView(view, R.id.userNameTv, "field 'userNameTv'");
        view = finder.findRequiredView(source, R.id.tackCarTimeTv, "field 'tackCarTimeTv'");
        target.tackCarTimeTv = finder.castView(view, R.id.tackCarTimeTv, "field 'tackCarTimeTv'");
        view = finder.findRequiredView(source, R.id.returnCarTimeTv, "field 'returnCarTimeTv'");
        target.returnCarTimeTv = finder.castView(view, R.id.returnCarTimeTv, "field 'returnCarTimeTv'");
        // The phone button is both stored and given a listener, which is why its description names
        // the field and the onClick method together.
        view = finder.findRequiredView(source, R.id.phoneRenterBtn, "field 'phoneRenterBtn' and method 'onClick'");
        target.phoneRenterBtn = finder.castView(view, R.id.phoneRenterBtn, "field 'phoneRenterBtn'");
        // DebouncingOnClickListener ignores repeated clicks in the same short window, so a quick
        // double tap on either button reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.letterRenterBtn, "field 'letterRenterBtn' and method 'onClick'");
        target.letterRenterBtn = finder.castView(view, R.id.letterRenterBtn, "field 'letterRenterBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.steps_Labels, "field 'stepsLabels'");
        target.stepsLabels = finder.castView(view, R.id.steps_Labels, "field 'stepsLabels'");
        // testBtn is stored in its field but gets no listener here.
        view = finder.findRequiredView(source, R.id.testBtn, "field 'testBtn'");
        target.testBtn = finder.castView(view, R.id.testBtn, "field 'testBtn'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        // These are exactly the thirteen fields bound above, so none of them keeps pointing at a
        // view after unbind.
        target.stepsView = null;
        target.viewPager = null;
        target.scrollView = null;
        target.idToolbar = null;
        target.flContainer = null;
        target.headIv = null;
        target.userNameTv = null;
        target.tackCarTimeTv = null;
        target.returnCarTimeTv = null;
        target.phoneRenterBtn = null;
        target.letterRenterBtn = null;
        target.stepsLabels = null;
        target.testBtn = null;
    }
}
