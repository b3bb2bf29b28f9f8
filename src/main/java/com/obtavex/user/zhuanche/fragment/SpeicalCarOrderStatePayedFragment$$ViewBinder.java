/*
 * Binds the paid-order fragment's fields to views in its inflated layout, in the ButterKnife
 * style. bind looks up each id in source, casts the view to the field's declared type and stores
 * it on the target. Five of the views also get a debouncing click listener, and every one of them
 * forwards to the target's single onClick, which chooses the action by view id. unbind sets every
 * bound field back to null, so bind must run before the fields are read and unbind must run when
 * the view is torn down.
 */
package com.obtavex.user.zhuanche.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.circleimageview.CircleImageView;
import com.obtavex.user.R;
import com.obtavex.user.base.widget.EditTextUtils;
import com.obtavex.user.base.widget.MyRatingBar;

/**
 * The type parameter lets the same binder fill this fragment or any subclass of it, since only
 * fields declared on the fragment are touched.
 */
public class SpeicalCarOrderStatePayedFragment$$ViewBinder<T extends SpeicalCarOrderStatePayedFragment> implements
        ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is absent, and the quoted text names the field in
        // that error; castView throws when the found view is not of the field's type.
        target.ivDriver = finder.castView((View) finder.findRequiredView(source,
                R.id.iv_driver, "field 'ivDriver'"), R.id.iv_driver, "field 'ivDriver'");
        target.tvName = finder.castView((View) finder.findRequiredView(source,
                R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.tvScore = finder.castView((View) finder.findRequiredView(source,
                R.id.tv_score, "field 'tvScore'"), R.id.tv_score, "field 'tvScore'");
        target.tvOrderNumber = finder.castView((View) finder.findRequiredView(source,
                R.id.tv_order_number, "field 'tvOrderNumber'"), R.id.tv_order_number, "field 'tvOrderNumber'");
        target.tvCarNumber = finder.castView((View) finder.findRequiredView(source,
                R.id.tv_car_number, "field 'tvCarNumber'"), R.id.tv_car_number, "field 'tvCarNumber'");
        target.tvCarBrand = finder.castView((View) finder.findRequiredView(source,
                R.id.tv_car_brand, "field 'tvCarBrand'"), R.id.tv_car_brand, "field 'tvCarBrand'");
        target.tvCarColor = finder.castView((View) finder.findRequiredView(source,
                R.id.tv_car_color, "field 'tvCarColor'"), R.id.tv_car_color, "field 'tvCarColor'");
        // Clickable views are looked up once into a local, so the same instance is stored in the
        // field and gets the listener; the description also names onClick for the error text.
        View cancelOrderView = (View) finder.findRequiredView(source, R.id.tv_cancelOrder,
                "field 'tvCancelOrder' and method 'onClick'");
        target.tvCancelOrder = finder.castView(cancelOrderView, R.id.tv_cancelOrder, "field 'tvCancelOrder'");
        // The debouncing listener ignores a second click that arrives before the main thread has
        // re-armed it, so a quick double tap runs onClick once.
        cancelOrderView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view itself, so the fragment's switch on v.getId() picks the
                // branch; here that is the cancel-trip toast.
                target.onClick(v);
            }
        });
        // The call view follows the same lookup, cast and listener pattern; its click opens the
        // dial prompt in the fragment.
        View callView = (View) finder.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onClick'");
        target.tvCall = finder.castView(callView, R.id.tv_call, "field 'tvCall'");
        callView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llDriver = finder.castView((View) finder.findRequiredView(source,
                R.id.ll_driver, "field 'llDriver'"), R.id.ll_driver, "field 'llDriver'");
        target.llComment = finder.castView((View) finder.findRequiredView(source,
                R.id.ll_comment, "field 'llComment'"), R.id.ll_comment, "field 'llComment'");
        // The two check-reply texts are bound both as fields and as click sources; the fields sit
        // inside the reply panels that the fragment shows or hides.
        View tenantReplyView = (View) finder.findRequiredView(source, R.id.tv_checkEvaluate_tenantReply,
                "field 'tvCheckEvaluateTenantReply' and method 'onClick'");
        target.tvCheckEvaluateTenantReply = finder.castView(tenantReplyView, R.id
                .tv_checkEvaluate_tenantReply, "field 'tvCheckEvaluateTenantReply'");
        tenantReplyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llTenantReply = finder.castView((View) finder.findRequiredView(source,
                R.id.ll_tenantReply, "field 'llTenantReply'"), R.id.ll_tenantReply, "field 'llTenantReply'");
        View ownersReplyView = (View) finder.findRequiredView(source, R.id.tv_checkEvaluate_ownersReply,
                "field 'tvCheckEvaluateOwnersReply' and method 'onClick'");
        target.tvCheckEvaluateOwnersReply = finder.castView(ownersReplyView, R.id
                .tv_checkEvaluate_ownersReply, "field 'tvCheckEvaluateOwnersReply'");
        ownersReplyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llOwnersReply = finder.castView((View) finder.findRequiredView(source,
                R.id.ll_ownersReply, "field 'llOwnersReply'"), R.id.ll_ownersReply, "field 'llOwnersReply'");
        // The submit button's click sends the three star values and the comment text to the view
        // model, so debouncing here keeps a double tap from sending it twice.
        View okView = (View) finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
        target.btnOk = finder.castView(okView, R.id.btn_ok, "field 'btnOk'");
        okView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The three per-topic bars are cast to MyRatingBar, the fragment's declared type, while
        // ratingbarEvaluate below is cast to the platform RatingBar.
        target.rbRatingbarService = finder.castView((View) finder.findRequiredView(source,
                R.id.rb_ratingbar_service, "field 'rbRatingbarService'"), R.id.rb_ratingbar_service,
                "field 'rbRatingbarService'");
        target.tvRateContentService = finder.castView((View) finder.findRequiredView(source,
                R.id.tv_rate_content_service, "field 'tvRateContentService'"), R.id.tv_rate_content_service,
                "field 'tvRateContentService'");
        target.rbRatingbarDriver = finder.castView((View) finder.findRequiredView(source,
                R.id.rb_ratingbar_driver, "field 'rbRatingbarDriver'"), R.id.rb_ratingbar_driver,
                "field 'rbRatingbarDriver'");
        target.tvRateContentDriver = finder.castView((View) finder.findRequiredView(source,
                R.id.tv_rate_content_driver, "field 'tvRateContentDriver'"), R.id.tv_rate_content_driver,
                "field 'tvRateContentDriver'");
        target.rbRatingbarCar = finder.castView((View) finder.findRequiredView(source,
                R.id.rb_ratingbar_car, "field 'rbRatingbarCar'"), R.id.rb_ratingbar_car, "field 'rbRatingbarCar'");
        target.tvRateContentCar = finder.castView((View) finder.findRequiredView(source,
                R.id.tv_rate_content_car, "field 'tvRateContentCar'"), R.id.tv_rate_content_car,
                "field 'tvRateContentCar'");
        target.ratingbarEvaluate = finder.castView((View) finder.findRequiredView(source,
                R.id.ratingbar_evaluate, "field 'ratingbarEvaluate'"), R.id.ratingbar_evaluate,
                "field 'ratingbarEvaluate'");
        // The comment box is cast to EditTextUtils; the fragment reads its text only when the
        // submit button is clicked.
        target.etContent = finder.castView((View) finder.findRequiredView(source,
                R.id.et_content, "field 'etContent'"), R.id.et_content, "field 'etContent'");
    }

    @Override
    public void unbind(T target) {
        target.ivDriver = null;
        target.tvName = null;
        target.tvScore = null;
        target.tvOrderNumber = null;
        target.tvCarNumber = null;
        target.tvCarBrand = null;
        target.tvCarColor = null;
        target.tvCancelOrder = null;
        target.tvCall = null;
        target.llDriver = null;
        target.llComment = null;
        target.tvCheckEvaluateTenantReply = null;
        target.llTenantReply = null;
        target.tvCheckEvaluateOwnersReply = null;
        target.llOwnersReply = null;
        target.btnOk = null;
        target.rbRatingbarService = null;
        target.tvRateContentService = null;
        target.rbRatingbarDriver = null;
        target.tvRateContentDriver = null;
        target.rbRatingbarCar = null;
        target.tvRateContentCar = null;
        target.ratingbarEvaluate = null;
        target.etContent = null;
    }
}
