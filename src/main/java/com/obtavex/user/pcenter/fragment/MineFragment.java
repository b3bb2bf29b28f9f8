/*
 * Drives the personal-center screen: it binds the layout's views, routes taps on them to other
 * screens, and shows login and authentication state. Data is read from DataCache and requested
 * through the MineVM view model. onResume chooses between a refresh and an authentication fetch,
 * and bus events for four push types also trigger a fetch. The public refreshView,
 * showOwnerAuthentication and showRenterAuthentication methods restyle bound widgets, so they need
 * the views that exist between onCreateView and onDestroyView.
 */
package com.obtavex.user.pcenter.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtavex.circleimageview.CircleImageView;
import com.obtavex.user.R;
import com.obtavex.user.base.C;
import com.obtavex.user.base.activity.GSystemMessageActivity;
import com.obtavex.user.base.activity.HtmlActivity;
import com.obtavex.user.base.activity.HybridActivity;
import com.obtavex.user.base.activity.MainActivity;
import com.obtavex.user.base.fragment.FragmentFactory;
import com.obtavex.user.base.fragment.base.BaseFragment;
import com.obtavex.user.base.hybrid.HybridUrlUtils;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.utils.interfac.ScrollViewListener;
import com.obtavex.user.base.widget.ObservableScrollView;
import com.obtavex.user.ddt.activity.CouponListActivity;
import com.obtavex.user.pcenter.activity.GAddContactActivity;
import com.obtavex.user.pcenter.activity.GFeedBackActivity;
import com.obtavex.user.pcenter.activity.GHuodongCenterActivity;
import com.obtavex.user.pcenter.activity.GLoginActivity;
import com.obtavex.user.pcenter.activity.GMoreActivity;
import com.obtavex.user.pcenter.activity.InvoiceListActivity;
import com.obtavex.user.pcenter.activity.PersonalInformationActivity;
import com.obtavex.user.pcenter.viewmodel.MineVM;
import com.obtavex.user.rentcar.activity.CRenantAuthenticationActivity;
import com.obtavex.yundilibrary.utils.event.YDEvent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：个人中心
 */
public class MineFragment extends BaseFragment<MineFragment, MineVM> implements View.OnClickListener {
    @Bind(R.id.mine_ll_contact)
    LinearLayout mineLlContact;
    @Bind(R.id.mine_ll_invite_friend)
    LinearLayout mineLlInviteFriend;
    @Bind(R.id.mine_ll_more)
    LinearLayout mineLlMore;
    @Bind(R.id.mine_no_login_layout)
    LinearLayout mineNoLoginLayout;
    @Bind(R.id.mine_login_layout)
    LinearLayout mineLoginLayout;
    @Bind(R.id.tv_mine_user_state)
    TextView tvMineUserState;
    @Bind(R.id.tv_mine_car_state)
    TextView tvMineCarState;
    @Bind(R.id.mine_iv)
    CircleImageView mineIv;
    @Bind(R.id.fragment_mine_tel)
    TextView fragmentMineTel;
    @Bind(R.id.mine_info_ll_finish_order)
    LinearLayout mineInfoLlFinishOrder;
    @Bind(R.id.mine_info_ll_coupons)
    LinearLayout mineInfoLlCoupons;/*优惠券*/
    @Bind(R.id.mine_info_ll_order_evaluate)
    LinearLayout mineInfoLlOrderEvaluate;/*评价*/
    @Bind(R.id.mine_info_ll_collect)
    LinearLayout mineInfoLlCollect;
    @Bind(R.id.mine_ll_mymsg)
    LinearLayout mine_ll_mymsg;
    @Bind(R.id.mine_ll_user_contact)
    LinearLayout mine_ll_user_contact;
    @Bind(R.id.mine_ll_invoice_management)
    LinearLayout mine_ll_invoice_management;
    @Bind(R.id.mine_ll_feedback)
    LinearLayout mineLlFeedback;
    @Bind(R.id.mine_main_scroll)
    ObservableScrollView mineMainScroll;
    @Bind(R.id.mine_info_ll_coupon)
    LinearLayout mineInfoLlCoupon; /*卡券*/
    @Bind(R.id.ll_switch)
    LinearLayout llSwitch;
    @Bind(R.id.ll_info)
    LinearLayout llInfo;
    @Bind(R.id.iv_dentife)
    ImageView ivDentife;
    @Bind(R.id.tv_noNick)
    TextView tvNoNick;
    @Bind(R.id.mine_info_ll_huodong_center)
    LinearLayout mine_info_ll_huodong_center;

    /**
     * Static, so a single value is shared by every instance and by any class that reads it; it
     * starts as true.
     */
    public static boolean needRefreshState = true;

    /**
     * The base fragment inflates this layout; its ids must include every id bound in the fields
     * above.
     */
    @Override
    protected int tellMeLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The listener body is empty, so scrolling currently triggers nothing.
        mineMainScroll.setScrollViewListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView view, int l, int t, int oldl, int oldt) {
            }
        });
        // mineLlMore, mineNoLoginLayout, mineLoginLayout, mineIv, fragmentMineTel, tvNoNick and
        // llSwitch are not all here: only the views passed receive this fragment as click
        // listener, and only those can reach onClick.
        setClickListeners(
                mineLlContact, mineLlInviteFriend, mineLlMore,
                tvMineUserState, tvMineCarState, mineInfoLlFinishOrder,
                mineInfoLlCoupons, mineInfoLlOrderEvaluate, mineInfoLlCollect,
                mine_ll_mymsg, mine_ll_user_contact, mine_ll_invoice_management,
                mineLlFeedback, mineInfoLlCoupon, llInfo,
                ivDentife, mine_info_ll_huodong_center
        );
    }

    /**
     * Attaches this fragment to each view in order; a null element throws NullPointerException and
     * leaves the later views without a listener.
     */
    private void setClickListeners(View... views) {
        for (int i = 0; i < views.length; i++) {
            views[i].setOnClickListener(this);
        }
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    /**
     * The generic type of BaseFragment and this class must agree, since getViewModel() is used as
     * a MineVM throughout this file.
     */
    @Nullable
    @Override
    public Class<MineVM> getViewModelClass() {
        return MineVM.class;
    }

    /**
     * 描述：页面可见
     */
    @Override
    public void onResume() {
        // The decision runs before super.onResume(). Logged in with tenant or owner status 3 calls
        // refreshView only; logged in with neither at 3 calls getAuth instead. Logged out also
        // calls refreshView, so getUser() is read only when logged in. Example: tenant 2 and owner
        // 3 gives refreshView.
        if (DataCache.getInstance().getLoginState()) {
            if (DataCache.getInstance().getUser().getPersonalTenant() == 3 || DataCache.getInstance().getUser().getPersonalOwner() == 3) {
                getViewModel().refreshView();
            } else {
                getViewModel().getAuth();
            }
        } else {
            getViewModel().refreshView();
        }

        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // A fresh Bundle per click; only the contact, coupon and service-center branches fill it,
        // and the others ignore it.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.mine_ll_mymsg:
                // Most branches share one gate: logged-out users are sent to GLoginActivity
                // instead of the target screen.
                if (DataCache.getInstance().getLoginState()) {  //已经登录
                    readyGo(GSystemMessageActivity.class);
                } else {
                    readyGo(GLoginActivity.class);
                }
                break;
            case R.id.mine_ll_user_contact: //进入不带标题的Hybrid页
                if (DataCache.getInstance().getLoginState()) {  //已经登录
                    // The URL travels under the key "yundi1", the same key the service-center
                    // branch uses for HtmlActivity.
                    bundle.putString("yundi1", HybridUrlUtils.getcontactIndexUrl());
                    readyGo(HybridActivity.class, bundle);
                } else {
                    readyGo(GLoginActivity.class);
                }
                break;
            case R.id.mine_ll_contact:
                if (DataCache.getInstance().getLoginState()) {  //已经登录
                    readyGo(GAddContactActivity.class);
                } else {
                    readyGo(GLoginActivity.class);
                }
                break;
            case R.id.mine_ll_invoice_management:
                if (DataCache.getInstance().getLoginState()) {  //已经登录
                    readyGo(InvoiceListActivity.class);
                } else {
                    readyGo(GLoginActivity.class);
                }
                break;
            case R.id.mine_ll_feedback:
                if (DataCache.getInstance().getLoginState()) {  //已经登录
                    readyGo(GFeedBackActivity.class);
                } else {
                    readyGo(GLoginActivity.class);
                }
                break;
            // Both ids fall through to the same GMoreActivity launch, with no login check.
            case R.id.mine_ll_invite_friend:
            case R.id.mine_ll_more:
                readyGo(GMoreActivity.class);
                break;
            // Opens CRenantAuthenticationActivity only for tenant status 5 or 1; for any other
            // status the tap does nothing. This matches getAuthenticationState, which keeps the
            // label enabled for states 1 and 5.
            case R.id.tv_mine_user_state:
            case R.id.iv_dentife:
                if (DataCache.getInstance().getUser().getPersonalTenant() == 5 || DataCache.getInstance().getUser().getPersonalTenant() == 1) {
                    readyGo(CRenantAuthenticationActivity.class);
                }
                break;
            case R.id.tv_mine_car_state:
                // Only owner status 2 acts. The steps switch the fragment at index 2, save 2 as
                // the current page, rebuild the main title and set title 3, and then move the tab
                // bar to index 2, so the tab, saved page and title stay in step.
                if (DataCache.getInstance().getUser().getPersonalOwner() == 2) {
                    FragmentFactory.showFragment(2, getActivity().getSupportFragmentManager());
                    DataCache.getInstance().saveFragmentPag(2);
                    ((MainActivity) activity).getMainTitleManager().initTitle(getActivity(), getContext());
                    ((MainActivity) activity).getMainTitleManager().setTitle(3);
                    MainActivity.mCommonTabLayout.setCurrentTab(2);
                }
                break;
            case R.id.mine_info_ll_coupon:
                if (DataCache.getInstance().getLoginState()) {  //已经登录
                    // CouponListActivity gets coupon_type "3", empty strings for the other
                    // filters, can_select false and an empty select_id, so the list opens with no
                    // selection allowed.
                    bundle.putString("coupon_type", "3");
                    bundle.putString("service_type", "");
                    bundle.putString("line_id", "");
                    bundle.putString("cost_amount", "");
                    bundle.putString("city_id", "");
                    bundle.putString("days_limit", "");
                    bundle.putString("car_start_time", "");
                    bundle.putBoolean("can_select", false);
                    bundle.putString("select_id", "");
                    readyGo(CouponListActivity.class, bundle);
                } else {
                    readyGo(GLoginActivity.class);
                }
                break;
            case R.id.mine_info_ll_huodong_center:
                readyGo(GHuodongCenterActivity.class);
                break;
            case R.id.ll_info://返回用户信息页
                if (DataCache.getInstance().getLoginState()) {  //已经登录
                    readyGo(PersonalInformationActivity.class);
                } else {
                    readyGo(GLoginActivity.class);
                }
                break;
            case R.id.mine_ll_service_center:
                // The title is passed under "yundi" and the page address under "yundi1".
                bundle.putString("yundi", "服务中心");
                bundle.putString("yundi1", C.NET.H5_HELP);
                readyGo(HtmlActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The flag is set before the base onCreate runs, so any registration done there already
        // sees true.
        setIsRegistYDEvent(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class returns the inflated view. ButterKnife.bind then fills every @Bind field
        // from it, and they stay null until that call returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super.onDestroyView() nulls all bound fields, so any later call to
        // refreshView or the show methods would hit null views.
        ButterKnife.unbind(this);
    }

    @Override
    public void reLoadData() {

    }

    /**
     * 刷新页面
     *
     * @param login true 登录，false 未登录
     */
    public void refreshView(boolean login) {
        // Both branches show the contact row. Logged in, the login layout and the name are shown
        // and the avatar becomes clickable. A non-empty nickname is shown in fragmentMineTel; an
        // empty or null one hides fragmentMineTel again and shows tvNoNick. Logged out, the
        // no-login layout is shown and the avatar is made unclickable.
        if (login) {
            mineLlContact.setVisibility(View.VISIBLE);
            mineNoLoginLayout.setVisibility(View.GONE);

            mineLoginLayout.setVisibility(View.VISIBLE);
            fragmentMineTel.setVisibility(View.VISIBLE);
            mineIv.setClickable(true);
            if (!TextUtils.isEmpty(DataCache.getInstance().getUser().getNickName())) {
                fragmentMineTel.setText(DataCache.getInstance().getUser().getNickName());
                tvNoNick.setVisibility(View.GONE);
            } else {
                fragmentMineTel.setVisibility(View.GONE);
                tvNoNick.setVisibility(View.VISIBLE);
            }
        } else {
            mineLlContact.setVisibility(View.VISIBLE);
            mineNoLoginLayout.setVisibility(View.VISIBLE);

            mineLoginLayout.setVisibility(View.GONE);
            fragmentMineTel.setVisibility(View.GONE);
            mineIv.setClickable(false);
        }
    }

    public void isAddContact() {
    }


    /**
     * Passes flag 1 so getAuthenticationState styles the car label, then puts the returned string
     * on tvMineCarState.
     */
    public void showOwnerAuthentication(int authentication) {
        tvMineCarState.setText(getAuthenticationState(1, authentication));
    }

    /**
     * Passes flag 0, so the user label and ivDentife are styled before the text is set.
     */
    public void showRenterAuthentication(int authentication) {
        tvMineUserState.setText(getAuthenticationState(0, authentication));
    }

    /**
     * Restyles widgets as a side effect and returns the label text. A fg of 1 selects
     * tvMineCarState, and any other fg selects tvMineUserState together with ivDentife. States 1
     * and 5 use the c13 style with the label enabled. State 2 uses the same style, disabling only
     * the user label. States 3 and 4 use the c5 style with the label disabled. Every other state
     * repeats the 1-and-5 branch. Example: fg 0 with state 4 shows btn_identifed and the
     * user_attestation string.
     */
    public String getAuthenticationState(int fg, int state) {
        // Every branch overwrites this, so the empty string is never returned.
        String attestation = "";
        if (state == 1 || state == 5) {
            if (fg == 1) {
                tvMineCarState.setEnabled(true);
                tvMineCarState.setBackgroundResource(R.drawable.bg_corners_c13_solid_c1);
                tvMineCarState.setTextColor(getResources().getColor(R.color.c13));
                attestation = getResources().getString(R.string.car_no_attestation);
            } else {
                tvMineUserState.setBackgroundResource(R.drawable.bg_corners_c13_solid_c1);
                tvMineUserState.setTextColor(getResources().getColor(R.color.c13));
                tvMineUserState.setEnabled(true);
                ivDentife.setImageResource(R.mipmap.btn_no_identifed);
                attestation = getResources().getString(R.string.user_no_attestation);
            }
        } else if (state == 2) { // 2 审核中
            if (fg == 1) {
                tvMineCarState.setEnabled(true);
                tvMineCarState.setBackgroundResource(R.drawable.bg_corners_c13_solid_c1);
                tvMineCarState.setTextColor(getResources().getColor(R.color.c13));
                attestation = getResources().getString(R.string.car_attestation_ing);
            } else {
                tvMineUserState.setBackgroundResource(R.drawable.bg_corners_c13_solid_c1);
                tvMineUserState.setTextColor(getResources().getColor(R.color.c13));
                tvMineUserState.setEnabled(false);
                ivDentife.setImageResource(R.mipmap.btn_identif_ing);
                attestation = getResources().getString(R.string.user_attestation_ing);
            }
        } else if (state == 3 || state == 4) {
            if (fg == 1) {
                tvMineCarState.setBackgroundResource(R.drawable.bg_corners_c5_solid_c1);
                tvMineCarState.setTextColor(getResources().getColor(R.color.c5));
                tvMineCarState.setEnabled(false);
                attestation = getResources().getString(R.string.car_attestation);
            } else {
                tvMineUserState.setBackgroundResource(R.drawable.bg_corners_c5_solid_c1);
                tvMineUserState.setTextColor(getResources().getColor(R.color.c5));
                tvMineUserState.setEnabled(false);
                ivDentife.setImageResource(R.mipmap.btn_identifed);
                attestation = getResources().getString(R.string.user_attestation);
            }
        } else {
            if (fg == 1) {
                tvMineCarState.setEnabled(true);
                tvMineCarState.setBackgroundResource(R.drawable.bg_corners_c13_solid_c1);
                tvMineCarState.setTextColor(getResources().getColor(R.color.c13));
                attestation = getResources().getString(R.string.car_no_attestation);
            } else {
                tvMineUserState.setEnabled(true);
                tvMineUserState.setBackgroundResource(R.drawable.bg_corners_c13_solid_c1);
                tvMineUserState.setTextColor(getResources().getColor(R.color.c13));
                ivDentife.setImageResource(R.mipmap.btn_no_identifed);
                attestation = getResources().getString(R.string.user_no_attestation);
            }
        }
        return attestation;
    }

    /**
     * EventBus delivers this on the main thread, which is required because getViewModel() work
     * here may lead to view updates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onYDEventMain(YDEvent ydEvent) {
        // Any of the four push types triggers a fresh authentication fetch; other event types are
        // ignored.
        if (ydEvent.whatEquals(C.PUSH_TYPE.TENANT_AUTHENTICATION)
        || ydEvent.whatEquals(C.PUSH_TYPE.OWNER_AUTHENTICATION)
        || ydEvent.whatEquals(C.PUSH_TYPE.OWNER_CAR_BANKINFORMATION)
         || ydEvent.whatEquals(C.PUSH_TYPE.OWNER_PHOTO_CHECK)) {
            getViewModel().getAuth();
            // The nickname call is added only when arg1 is 0, and always after getAuth.
            if (ydEvent.arg1 == 0) {
                //给极光设置名字
                getViewModel().setJPNickName();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Umeng share SDK must see activity results to finish its share flows, so the fragment
        // forwards each one after the base handling.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Each callback shows a short toast through the base class's context.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(context, "分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

}
