/*
 * Connects MineFragment's view fields to the views in its inflated layout and later releases them.
 * ButterKnife calls bind when the fragment's view is created. For each of the 30 fields, bind
 * looks up the view by resource id and casts it to the field's declared type. unbind sets the same
 * 30 fields back to null when the view is torn down. The field names, ids and description strings
 * here must stay in step with MineFragment's @Bind declarations. A field added there without a
 * matching pair here is never filled.
 */
package com.obtavex.yundiuser.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtavex.circleimageview.CircleImageView;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.view.widget.ObservableScrollView;

/**
 * The type parameter lets the binder accept MineFragment or any subclass of it. It writes the
 * target's fields directly, so this class must stay in MineFragment's package and those fields
 * must not be private.
 */
public class MineFragment$$ViewBinder<T extends com.obtavex.yundiuser.view.fragment.MineFragment>
		implements ButterKnife.ViewBinder<T> {
	/**
	 * Each pair of calls first finds the view by id under source, then casts it to the field's
	 * type before assigning it. A missing id makes findRequiredView throw, and a wrong widget type
	 * makes castView throw. Either way the exception message includes the quoted description, and
	 * binding stops at that field, so fields after it stay unset.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// One scratch variable is reused for every lookup; only the cast result is kept on the
		// target.
		View view;
		view = finder.findRequiredView(source, R.id.mine_ll_contact, "field 'mineLlContact'");
		target.mineLlContact = finder.castView(view, R.id.mine_ll_contact, "field 'mineLlContact'");
		view = finder.findRequiredView(source, R.id.mine_ll_account_management, "field 'mineLlAccountManagement'");
		target.mineLlAccountManagement = finder.castView(view, R.id.mine_ll_account_management, "field 'mineLlAccountManagement'");
		view = finder.findRequiredView(source, R.id.mine_ll_service_center, "field 'mineLlServiceCenter'");
		target.mineLlServiceCenter = finder.castView(view, R.id.mine_ll_service_center, "field 'mineLlServiceCenter'");
		view = finder.findRequiredView(source, R.id.mine_ll_insurance_cover, "field 'mineLlInsuranceCover'");
		target.mineLlInsuranceCover = finder.castView(view, R.id.mine_ll_insurance_cover, "field 'mineLlInsuranceCover'");
		view = finder.findRequiredView(source, R.id.mine_ll_user_agreement, "field 'mineLlUserAgreement'");
		target.mineLlUserAgreement = finder.castView(view, R.id.mine_ll_user_agreement, "field 'mineLlUserAgreement'");
		view = finder.findRequiredView(source, R.id.mine_ll_terrace_rule, "field 'mineLlTerraceRule'");
		target.mineLlTerraceRule = finder.castView(view, R.id.mine_ll_terrace_rule, "field 'mineLlTerraceRule'");
		view = finder.findRequiredView(source, R.id.mine_ll_invite_friend, "field 'mineLlInviteFriend'");
		target.mineLlInviteFriend = finder.castView(view, R.id.mine_ll_invite_friend, "field 'mineLlInviteFriend'");
		view = finder.findRequiredView(source, R.id.mine_ll_more, "field 'mineLlMore'");
		target.mineLlMore = finder.castView(view, R.id.mine_ll_more, "field 'mineLlMore'");
		view = finder.findRequiredView(source, R.id.mine_no_login_layout, "field 'mineNoLoginLayout'");
		target.mineNoLoginLayout = finder.castView(view, R.id.mine_no_login_layout, "field 'mineNoLoginLayout'");
		view = finder.findRequiredView(source, R.id.mine_login_layout, "field 'mineLoginLayout'");
		target.mineLoginLayout = finder.castView(view, R.id.mine_login_layout, "field 'mineLoginLayout'");
		view = finder.findRequiredView(source, R.id.tv_mine_user_state, "field 'tvMineUserState'");
		target.tvMineUserState = finder.castView(view, R.id.tv_mine_user_state, "field 'tvMineUserState'");
		view = finder.findRequiredView(source, R.id.tv_mine_car_state, "field 'tvMineCarState'");
		target.tvMineCarState = finder.castView(view, R.id.tv_mine_car_state, "field 'tvMineCarState'");
		// The layout's mine_iv view must be a CircleImageView, because castView checks against the
		// field's declared type rather than a plain ImageView.
		view = finder.findRequiredView(source, R.id.mine_iv, "field 'mineIv'");
		target.mineIv = finder.castView(view, R.id.mine_iv, "field 'mineIv'");
		view = finder.findRequiredView(source, R.id.fragment_mine_tel, "field 'fragmentMineTel'");
		target.fragmentMineTel = finder.castView(view, R.id.fragment_mine_tel, "field 'fragmentMineTel'");
		view = finder.findRequiredView(source, R.id.fragment_mine_layout_login_info, "field 'fragmentMineLayoutLoginInfo'");
		target.fragmentMineLayoutLoginInfo = finder.castView(view, R.id.fragment_mine_layout_login_info, "field 'fragmentMineLayoutLoginInfo'");
		view = finder.findRequiredView(source, R.id.mine_ll_violation_of_laws, "field 'mineLlViolationOfLaws'");
		target.mineLlViolationOfLaws = finder.castView(view, R.id.mine_ll_violation_of_laws, "field 'mineLlViolationOfLaws'");
		view = finder.findRequiredView(source, R.id.mine_info_ll_finish_order, "field 'mineInfoLlFinishOrder'");
		target.mineInfoLlFinishOrder = finder.castView(view, R.id.mine_info_ll_finish_order, "field 'mineInfoLlFinishOrder'");
		view = finder.findRequiredView(source, R.id.mine_info_ll_coupons, "field 'mineInfoLlCoupons'");
		target.mineInfoLlCoupons = finder.castView(view, R.id.mine_info_ll_coupons, "field 'mineInfoLlCoupons'");
		view = finder.findRequiredView(source, R.id.mine_info_ll_order_evaluate, "field 'mineInfoLlOrderEvaluate'");
		target.mineInfoLlOrderEvaluate = finder.castView(view, R.id.mine_info_ll_order_evaluate, "field 'mineInfoLlOrderEvaluate'");
		view = finder.findRequiredView(source, R.id.mine_info_ll_collect, "field 'mineInfoLlCollect'");
		target.mineInfoLlCollect = finder.castView(view, R.id.mine_info_ll_collect, "field 'mineInfoLlCollect'");
		// These descriptions quote the snake_case field names exactly as MineFragment declares
		// them, so an error message points at the real field.
		view = finder.findRequiredView(source, R.id.mine_ll_mymsg, "field 'mine_ll_mymsg'");
		target.mine_ll_mymsg = finder.castView(view, R.id.mine_ll_mymsg, "field 'mine_ll_mymsg'");
		view = finder.findRequiredView(source, R.id.mine_ll_user_contact, "field 'mine_ll_user_contact'");
		target.mine_ll_user_contact = finder.castView(view, R.id.mine_ll_user_contact, "field 'mine_ll_user_contact'");
		view = finder.findRequiredView(source, R.id.mine_ll_invoice_management, "field 'mine_ll_invoice_management'");
		target.mine_ll_invoice_management = finder.castView(view, R.id.mine_ll_invoice_management, "field 'mine_ll_invoice_management'");
		view = finder.findRequiredView(source, R.id.mine_ll_feedback, "field 'mineLlFeedback'");
		target.mineLlFeedback = finder.castView(view, R.id.mine_ll_feedback, "field 'mineLlFeedback'");
		// mine_main_scroll must be the custom ObservableScrollView, because MineFragment.initView
		// calls setScrollViewListener, which only that class offers.
		view = finder.findRequiredView(source, R.id.mine_main_scroll, "field 'mineMainScroll'");
		target.mineMainScroll = finder.castView(view, R.id.mine_main_scroll, "field 'mineMainScroll'");
		view = finder.findRequiredView(source, R.id.mine_info_ll_coupon, "field 'mineInfoLlCoupon'");
		target.mineInfoLlCoupon = finder.castView(view, R.id.mine_info_ll_coupon, "field 'mineInfoLlCoupon'");
		// llSwitch is bound like the others, but MineFragment later replaces its layout params
		// with RelativeLayout params, so its parent in the layout must be a RelativeLayout.
		view = finder.findRequiredView(source, R.id.ll_switch, "field 'llSwitch'");
		target.llSwitch = finder.castView(view, R.id.ll_switch, "field 'llSwitch'");
		view = finder.findRequiredView(source, R.id.ll_info, "field 'llInfo'");
		target.llInfo = finder.castView(view, R.id.ll_info, "field 'llInfo'");
		view = finder.findRequiredView(source, R.id.iv_dentife, "field 'ivDentife'");
		target.ivDentife = finder.castView(view, R.id.iv_dentife, "field 'ivDentife'");
		view = finder.findRequiredView(source, R.id.tv_noNick, "field 'tvNoNick'");
		target.tvNoNick = finder.castView(view, R.id.tv_noNick, "field 'tvNoNick'");
	}

	/**
	 * Clears the same 30 fields that bind filled, so the fragment stops referring to views of a
	 * destroyed hierarchy. It does not remove the click listeners MineFragment set; those leave
	 * with the discarded views. After this, any fragment method that touches a view field throws
	 * NullPointerException.
	 */
	@Override public void unbind(T target) {
		target.mineLlContact = null;
		target.mineLlAccountManagement = null;
		target.mineLlServiceCenter = null;
		target.mineLlInsuranceCover = null;
		target.mineLlUserAgreement = null;
		target.mineLlTerraceRule = null;
		target.mineLlInviteFriend = null;
		target.mineLlMore = null;
		target.mineNoLoginLayout = null;
		target.mineLoginLayout = null;
		target.tvMineUserState = null;
		target.tvMineCarState = null;
		target.mineIv = null;
		target.fragmentMineTel = null;
		target.fragmentMineLayoutLoginInfo = null;
		target.mineLlViolationOfLaws = null;
		target.mineInfoLlFinishOrder = null;
		target.mineInfoLlCoupons = null;
		target.mineInfoLlOrderEvaluate = null;
		target.mineInfoLlCollect = null;
		target.mine_ll_mymsg = null;
		target.mine_ll_user_contact = null;
		target.mine_ll_invoice_management = null;
		target.mineLlFeedback = null;
		target.mineMainScroll = null;
		target.mineInfoLlCoupon = null;
		target.llSwitch = null;
		target.llInfo = null;
		target.ivDentife = null;
		target.tvNoNick = null;
	}
}
