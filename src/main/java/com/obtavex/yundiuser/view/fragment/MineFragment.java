/*
 * Drives the user's personal "mine" page. It shows either a logged-in or logged-out layout, shows
 * the renter and owner authentication states, and turns each tapped row into navigation to another
 * activity. Most rows send a logged-out user to GLoginActivity instead. Views are filled by
 * ButterKnife in onCreateView and cleared in onDestroyView, so every method that touches them only
 * works between those two calls. onResume and the YDEvent handler ask MineVM for auth data or a
 * refresh, read login state and the user from DataCache, and set views through
 * refreshView(boolean) and the two show…Authentication methods. exit clears the session and
 * refreshes the page.
 */
package com.obtavex.yundiuser.view.fragment;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.im.android.api.JMessageClient;

import com.obtavex.circleimageview.CircleImageView;
import com.obtavex.yundilibrary.utils.event.YDEvent;
import com.obtavex.user.base.C;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.utils.interfac.ScrollViewListener;
import com.obtavex.user.base.request.Net;
import com.obtavex.yundiuser.utils.DensityUtil;
import com.obtavex.user.base.utils.ZucheShareDialog;
import com.obtavex.yundiuser.view.activity.BOwnerAuthInfoInputActivity;
import com.obtavex.yundiuser.view.activity.CRenantAuthenticationActivity;
import com.obtavex.yundiuser.view.activity.GAccountBindingActivity;
import com.obtavex.yundiuser.view.activity.GAccountSettingActivity;
import com.obtavex.yundiuser.view.activity.GAddContactActivity;
import com.obtavex.yundiuser.view.activity.GCarCollectActivity;
import com.obtavex.user.pcenter.activity.GLoginActivity;
import com.obtavex.yundiuser.view.activity.GOrderEvaluateActivity;
import com.obtavex.yundiuser.view.activity.GSystemMessageActivity;
import com.obtavex.yundiuser.view.activity.MainActivity;
import com.obtavex.yundiuser.view.activity.PersonalInformationActivity;
import com.obtavex.yundiuser.view.activity.ddt.SelectContactActivity;
import com.obtavex.yundiuser.view.activity.rentcar.GFeedBackActivity;
import com.obtavex.user.pcenter.activity.GMoreActivity;
import com.obtavex.yundiuser.view.activity.zhuanche.InvoiceManagerActivityActivity;
import com.obtavex.yundiuser.view.fragment.base.BaseFragment;
import com.obtavex.user.base.widget.CommonDialog;
import com.obtavex.yundiuser.view.widget.ObservableScrollView;
import com.obtavex.yundiuser.viewmodel.MineVM;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is its own click listener for all rows, so routing lives in one switch in onClick,
 * keyed by view id.
 */
public class MineFragment extends BaseFragment<MineFragment, MineVM> implements View.OnClickListener {
    @Bind(R.id.mine_ll_contact)
    LinearLayout mineLlContact;
    @Bind(R.id.mine_ll_account_management)
    LinearLayout mineLlAccountManagement;
    @Bind(R.id.mine_ll_service_center)
    LinearLayout mineLlServiceCenter;
    @Bind(R.id.mine_ll_insurance_cover)
    LinearLayout mineLlInsuranceCover;
    @Bind(R.id.mine_ll_user_agreement)
    LinearLayout mineLlUserAgreement;
    @Bind(R.id.mine_ll_terrace_rule)
    LinearLayout mineLlTerraceRule;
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
    @Bind(R.id.fragment_mine_layout_login_info)
    LinearLayout fragmentMineLayoutLoginInfo;
    @Bind(R.id.mine_ll_violation_of_laws)
    LinearLayout mineLlViolationOfLaws;
    @Bind(R.id.mine_info_ll_finish_order)
    LinearLayout mineInfoLlFinishOrder;
    @Bind(R.id.mine_info_ll_coupons)
    LinearLayout mineInfoLlCoupons;
    @Bind(R.id.mine_info_ll_order_evaluate)
    LinearLayout mineInfoLlOrderEvaluate;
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
    LinearLayout mineInfoLlCoupon;
    @Bind(R.id.ll_switch)
    LinearLayout llSwitch;
    @Bind(R.id.ll_info)
    LinearLayout llInfo;
    @Bind(R.id.iv_dentife)
    ImageView ivDentife;
    @Bind(R.id.tv_noNick)
    TextView tvNoNick;

    public static boolean needRefreshState = true;
    /**
     * Passed to the invite share dialog. It shows a short toast in Chinese for success, failure or
     * cancellation. It uses the base class's context field, so it relies on the fragment still
     * being attached when the result arrives.
     */
    private UMShareListener shareResultListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(context, "分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected int tellMeLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //通过代码的方式设置沉浸式状态栏
        if (Build.VERSION.SDK_INT >= 19) {
            // On API 19 and up, llSwitch gets full-width, wrap-content RelativeLayout params with
            // a 20dp top margin converted to pixels, keeping the row clear of the status bar. This
            // replaces any params set in XML, and it assumes llSwitch sits directly in a
            // RelativeLayout.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(DensityUtil.dip2px(context,0),DensityUtil.dip2px(context,20),DensityUtil.dip2px(context,0),DensityUtil.dip2px(context,0));
            llSwitch.setLayoutParams(lp);
        }
        // The listener body is empty, so scrolling currently changes nothing on this page.
        mineMainScroll.setScrollViewListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
            }
        });

        // Registers this fragment for 22 views. A view listed here with no case in onClick, such
        // as mineInfoLlFinishOrder or mineInfoLlCoupon, simply falls through the switch.
        setClickListeners(mineLlContact, mineLlAccountManagement, mineLlServiceCenter, mineLlInsuranceCover,
                mineLlUserAgreement, mineLlTerraceRule, mineLlInviteFriend,
                mineLlMore, tvMineUserState, tvMineCarState, mineInfoLlFinishOrder, mineInfoLlCoupons,
                mineInfoLlOrderEvaluate, mineInfoLlCollect, mineLlViolationOfLaws, mine_ll_mymsg, mine_ll_user_contact,
                mine_ll_invoice_management, mineLlFeedback, mineInfoLlCoupon, llInfo, ivDentife);
    }

    /**
     * Sets the same listener on each argument in order. A null element throws
     * NullPointerException, so this must run after binding.
     */
    private void setClickListeners(View... v) {
        for (int i = 0; i < v.length; i++) {
            v[i].setOnClickListener(this);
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
     * Names MineVM as the view model type behind getViewModel().
     */
    @Nullable
    @Override
    public Class<MineVM> getViewModelClass() {
        return MineVM.class;
    }

    @Override
    public void onResume() {
        // Chooses between fetching auth state and just redrawing. When logged in and neither the
        // tenant state nor the owner state is 3, it calls getAuth. Otherwise, or when logged out,
        // it calls refreshView. For example, tenant 2 and owner 1 fetch, while tenant 3 and owner
        // 2 only refresh. super.onResume runs after this choice, not before it.
        if (DataCache.getInstance().getLoginState()) {


            if (DataCache.getInstance().getUser().getPersonalTenant() != 3 && DataCache.getInstance().getUser().getPersonalOwner() != 3) {
                // 获取认证状态
                getViewModel().getAuth();

            } else {
                getViewModel().refreshView();
            }

        } else {
            getViewModel().refreshView();

        }
        super.onResume();
    }


    @Override
    public void onClick(View v) {
        // A fresh Bundle per click carries extras to the target activity. Most cases leave it
        // empty and call readyGo without it.
        Bundle b = new Bundle();
        switch (v.getId()) {
            // The rows from here to the account case share one pattern. A logged-in user opens the
            // row's activity, and anyone else is sent to GLoginActivity.
            case R.id.mine_ll_mymsg://我的消息
                if (DataCache.getInstance().getLoginState()) {
                    readyGo(GSystemMessageActivity.class);
                } else {
                    readyGo(GLoginActivity.class);
                }
                break;
            case R.id.mine_info_ll_collect://我的收藏
                if (DataCache.getInstance().getLoginState()) {
                    readyGo(GCarCollectActivity.class);
                } else {
                    readyGo(GLoginActivity.class);
                }
                break;
            case R.id.mine_ll_contact:// 紧急联系人
                if (DataCache.getInstance().getLoginState()) {
                    readyGo(GAddContactActivity.class);
                } else {
                    readyGo(GLoginActivity.class);
                }
                break;
            case R.id.mine_ll_invoice_management:// 发票管理
                if (DataCache.getInstance().getLoginState()) {
                    readyGo(InvoiceManagerActivityActivity.class);
                } else {

                    readyGo(GLoginActivity.class);
                }
                break;
            case R.id.mine_ll_account_management:// 账户管理
                // This row has no login check and reads the cached user's bank number directly.
                // TextUtils.isEmpty treats both null and "" as no bank account, which opens
                // GAccountSettingActivity; any other value opens GAccountBindingActivity.
                if (TextUtils.isEmpty(DataCache.getInstance().getUser().getBankNumber())) {
                    readyGo(GAccountSettingActivity.class);
                } else {
                    readyGo(GAccountBindingActivity.class);
                }
                break;
            case R.id.mine_ll_service_center:// 服务中心
                // The five web-page rows need no login. Each passes a title under "yundi" and a
                // URL constant from C.NET under "yundi1" to HtmlActivity, so both keys must match
                // what that activity reads.
                b.putString("yundi", "服务中心");
                b.putString("yundi1", C.NET.H5_HELP);
                readyGo(com.obtavex.yundiuser.view.activity.HtmlActivity.class, b);

                break;
            case R.id.mine_ll_insurance_cover:// 保险保障
                b.putString("yundi", "保险保障");
                b.putString("yundi1", C.NET.H5_BAOXIANBAOZHANG);
                readyGo(com.obtavex.yundiuser.view.activity.HtmlActivity.class, b);

                break;
            case R.id.mine_ll_violation_of_laws:// 违章专区
                b.putString("yundi", "违章专区");
                b.putString("yundi1", C.NET.H5_WEIZHANGZHUANQU);
                readyGo(com.obtavex.yundiuser.view.activity.HtmlActivity.class, b);

                break;
            case R.id.mine_ll_user_agreement:// 用户协议
                b.putString("yundi", "用户协议");
                b.putString("yundi1", C.NET.H5_XIEYISHUOMING);
                readyGo(com.obtavex.yundiuser.view.activity.HtmlActivity.class, b);


                break;
            case R.id.mine_ll_terrace_rule:// 平台规则
                b.putString("yundi", "平台规则");
                b.putString("yundi1", C.NET.H5_PINGTAIGUIZE);
                readyGo(com.obtavex.yundiuser.view.activity.HtmlActivity.class, b);

                break;
            case R.id.mine_ll_feedback:// 反馈
                if (DataCache.getInstance().getLoginState()) {
                    readyGo(GFeedBackActivity.class);
                } else {
                    readyGo(GLoginActivity.class);
                }
                break;
            case R.id.mine_ll_invite_friend:// 邀请好友
                if (DataCache.getInstance().getLoginState()) {
                    // The invite dialog shows the cached invitation code, so it is only offered to
                    // a logged-in user.
                    showInviteShareDialog();
                } else {
                    readyGo(GLoginActivity.class);

                }

                break;
            case R.id.mine_ll_more:// 更多
                readyGo(GMoreActivity.class);
                break;
            // No break here, so tapping the identity icon runs exactly the same code as tapping
            // the renter-state label.
            case R.id.iv_dentife:

            case R.id.tv_mine_user_state:// 个人认证
                //未认证的前往认证
                if (DataCache.getInstance().getUser().getPersonalTenant() == 5 || DataCache.getInstance().getUser().getPersonalTenant() == 1) {
                    readyGo(CRenantAuthenticationActivity.class);

                }
                break;
            case R.id.tv_mine_car_state:// 车主认证
                //车主状态为2时前往车主界面
                if (DataCache.getInstance().getUser().getPersonalOwner() == 2) {
                    // Owner state 2 switches the main screen to the owner tab instead of opening a
                    // new activity. The fragment shown, the page index saved in DataCache and the
                    // tab index are all 2, so they stay consistent. The title is reset to its
                    // value 3. Casting activity to MainActivity means this fragment must be hosted
                    // by MainActivity.
                    FragmentFactory.showFragment(2, getActivity().getSupportFragmentManager());
                    DataCache.getInstance().saveFragmentPag(2);
                    ((MainActivity) activity).getMainTitleManager().initTitle(getActivity(), getContext());

                    ((MainActivity)activity).getMainTitleManager().setTitle(3);
                    MainActivity.mCommonTabLayout.setCurrentTab(2);
                    //否则前往车主认证
                } else {
                    // Every other owner state opens the owner authentication form. Disabled labels
                    // never get here, because getAuthenticationState disables the car label for
                    // states 3 and 4.
                    readyGo(BOwnerAuthInfoInputActivity.class);
                }
                break;
            case R.id.mine_info_ll_order_evaluate:// 我的评价
                if (DataCache.getInstance().getLoginState()) {
                    readyGo(GOrderEvaluateActivity.class);
                } else {
                    readyGo(GLoginActivity.class);


                }
                break;
            case R.id.mine_info_ll_coupons:// 优惠卷
                // Opens the coupon list with type 2 and no login check.
                b.putInt("type", 2);
                readyGo(com.obtavex.yundiuser.view.activity.GCouponsActivity.class, b);
                break;
            case R.id.mine_ll_user_contact://选择联系人
                if (DataCache.getInstance().getLoginState()) {
                    // Replaces the bundle made at the top of onClick and passes max_passenger as 0
                    // to SelectContactActivity.
                    b = new Bundle();
                    b.putInt("max_passenger", 0);
                    readyGo(SelectContactActivity.class, b);
                } else {
                    readyGo(GLoginActivity.class);
                }
                break;
            case R.id.ll_info://个人信息
                if (DataCache.getInstance().getLoginState()) {
                    readyGo(PersonalInformationActivity.class);
                } else {
                    readyGo(GLoginActivity.class);
                }
                break;
        }
    }

    @Override

    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Turns on YDEvent registration before super.onCreate, so the flag is already set for
        // anything the base class does during creation. onYDEventMain depends on that registration
        // to receive events.
        setIsRegistYDEvent(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout. Binding here fills every @Bind field from that view
        // and throws if a required id is missing or has the wrong type.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super.onDestroyView nulls all view fields. refreshView, exit's refresh
        // path and getAuthenticationState must not reach the views after this, or they throw
        // NullPointerException.
        ButterKnife.unbind(this);
    }

    @Override
    public void reLoadData() {

    }

    /**
     * Sets the page for logged-in or logged-out use. The contact, violation and invite rows end up
     * with the same visibility in both branches. The account row is shown when logged in and
     * hidden when logged out.
     */
    public void refreshView(boolean isLogin) {
        if (isLogin) {
            mineLlContact.setVisibility(View.VISIBLE);
            mineLlAccountManagement.setVisibility(View.VISIBLE);
            mineNoLoginLayout.setVisibility(View.GONE);
            mineLoginLayout.setVisibility(View.VISIBLE);
            fragmentMineTel.setVisibility(View.VISIBLE);
            mineIv.setClickable(true);
            // The violation row stays hidden whether the user is logged in or not, and the contact
            // and invite rows stay visible in both branches.
            mineLlViolationOfLaws.setVisibility(View.GONE);
            // A non-empty nickname replaces the text of fragmentMineTel. An empty or null one
            // hides that view again, right after it was shown above, and shows tvNoNick instead.
            // The logged-out branch leaves tvNoNick as it was.
            if (!TextUtils.isEmpty(DataCache.getInstance().getUser().getNickName())) {
                fragmentMineTel.setText(DataCache.getInstance().getUser().getNickName());
                tvNoNick.setVisibility(View.GONE);
            } else {
                fragmentMineTel.setVisibility(View.GONE);
                tvNoNick.setVisibility(View.VISIBLE);
            }

            mineLlInviteFriend.setVisibility(View.VISIBLE);


        } else {
            mineLlContact.setVisibility(View.VISIBLE);
            mineLlAccountManagement.setVisibility(View.GONE);

            mineNoLoginLayout.setVisibility(View.VISIBLE);
            mineLoginLayout.setVisibility(View.GONE);
            fragmentMineTel.setVisibility(View.GONE);
            mineIv.setClickable(false);
            mineLlViolationOfLaws.setVisibility(View.GONE);
            mineLlInviteFriend.setVisibility(View.VISIBLE);

        }
    }

    public void isAddContact() {
    }

    public void exit() {
        // Asks for confirmation first. The left button does nothing, so the session only ends
        // through rightClick.
        showSelectDialog("确定退出当前帐号?", "确定", "取消", new CommonDialog.OnDialogDoubleButtonCallback() {
            @Override
            public void leftClick() {

            }

            @Override
            public void rightClick() {
                // Ends the session in several places: the view model's logout, the cached login
                // flag and token, the default request in Net, OwnerFragment's car-list flag and
                // the JMessage login. Login state is cleared before refreshView runs, so anything
                // that refresh reads from DataCache already sees a logged-out user.
                getViewModel().exitLogin();
                DataCache.getInstance().saveLoginState(false);
                DataCache.getInstance().clearToken();
                Net.NetInstance.clearDefaultRequest();
                //重置OwnerFragment的需要刷新车列表的标识
                OwnerFragment.needRefreshOwnCar = true;
                JMessageClient.logout();
                getViewModel().refreshView();
            }
        });
    }

    /**
     * Writes the label text that getAuthenticationState returns. That call also restyles the car
     * label as it works.
     */
    public void showOwnerAuthentication(int type) {
        tvMineCarState.setText(getAuthenticationState(ITYPE_CAR, type));
    }

    /**
     * Like showOwnerAuthentication, but for the renter label. Its call also swaps the identity
     * icon.
     */
    public void showRenterAuthentication(int type) {
        tvMineUserState.setText(getAuthenticationState(ITYPE_USER, type));
    }

    /**
     * Selectors for getAuthenticationState; any type other than ITYPE_CAR is handled as the user
     * label.
     */
    private static final int ITYPE_CAR = 1;
    private static final int ITYPE_USER = 0;


    /**
     * Maps a state code to label text and restyles the matching label as a side effect. States 1,
     * 5 and any unlisted code show not authenticated, with the c13 style, and stay enabled. State
     * 2 shows in progress. States 3 and 4 show authenticated, with the c5 style, and are disabled.
     * Every branch assigns res, so the result is never null. For example, type ITYPE_USER with
     * state 2 disables tvMineUserState, sets the in-progress icon and returns
     * user_attestation_ing.
     */
    public String getAuthenticationState(int type, int state) {
        String res = null;
        if (state == 1 || state == 5) {
            if (type == ITYPE_CAR) {
                tvMineCarState.setEnabled(true);
                tvMineCarState.setBackgroundResource(R.drawable.bg_corners_c13_solid_c1);
                tvMineCarState.setTextColor(getResources().getColor(R.color.c13));
                res = getResources().getString(R.string.car_no_attestation);
            } else {
                tvMineUserState.setBackgroundResource(R.drawable.bg_corners_c13_solid_c1);
                tvMineUserState.setTextColor(getResources().getColor(R.color.c13));
                tvMineUserState.setEnabled(true);
                ivDentife.setImageResource(R.mipmap.btn_no_identifed);
                res = getResources().getString(R.string.user_no_attestation);
            }
        } else if (state == 2) {
            if (type == ITYPE_CAR) {
                // In state 2 the car label stays enabled, unlike the user label below, because
                // onClick uses owner state 2 to jump to the owner tab.
                tvMineCarState.setEnabled(true);
                tvMineCarState.setBackgroundResource(R.drawable.bg_corners_c13_solid_c1);
                tvMineCarState.setTextColor(getResources().getColor(R.color.c13));
                res = getResources().getString(R.string.car_attestation_ing);
            } else {
                tvMineUserState.setBackgroundResource(R.drawable.bg_corners_c13_solid_c1);
                tvMineUserState.setTextColor(getResources().getColor(R.color.c13));
                // Disabling the renter label while review is in progress means a tap on it never
                // reaches onClick.
                tvMineUserState.setEnabled(false);
                ivDentife.setImageResource(R.mipmap.btn_identif_ing);
                res = getResources().getString(R.string.user_attestation_ing);
            }
        } else if (state == 3 || state == 4) {
            if (type == ITYPE_CAR) {
                tvMineCarState.setBackgroundResource(R.drawable.bg_corners_c5_solid_c1);
                tvMineCarState.setTextColor(getResources().getColor(R.color.c5));
                tvMineCarState.setEnabled(false);
                res = getResources().getString(R.string.car_attestation);
            } else {
                tvMineUserState.setBackgroundResource(R.drawable.bg_corners_c5_solid_c1);
                tvMineUserState.setTextColor(getResources().getColor(R.color.c5));
                tvMineUserState.setEnabled(false);
                ivDentife.setImageResource(R.mipmap.btn_identifed);
                res = getResources().getString(R.string.user_attestation);
            }
        } else {
            //不知道什么情况,默认显示可以认证的状态
            if (type == ITYPE_CAR) {
                tvMineCarState.setEnabled(true);
                tvMineCarState.setBackgroundResource(R.drawable.bg_corners_c13_solid_c1);
                tvMineCarState.setTextColor(getResources().getColor(R.color.c13));
                res = getResources().getString(R.string.car_no_attestation);
            } else {
                tvMineUserState.setEnabled(true);
                tvMineUserState.setBackgroundResource(R.drawable.bg_corners_c13_solid_c1);
                tvMineUserState.setTextColor(getResources().getColor(R.color.c13));
                ivDentife.setImageResource(R.mipmap.btn_no_identifed);
                res = getResources().getString(R.string.user_no_attestation);
            }


        }
        return res;

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onYDEventMain(YDEvent ydEvent) {
        // Runs on the main thread, so it may touch the view through the view model. Any of the
        // four event codes re-fetches authentication. When arg1 is also 0, it additionally calls
        // setJPNickName.
        if (ydEvent.whatEquals(1001)
                || ydEvent.whatEquals(2001)
                || ydEvent.whatEquals(2008)
                || ydEvent.whatEquals(2006)
                ) {
            getViewModel().getAuth();
            if (ydEvent.arg1 == 0) {
                getViewModel().setJPNickName();
            }

        }
    }


    private void showInviteShareDialog() {
        // Builds the invite share dialog. The invitation code appears in the title and is also
        // passed as the code, the link is C.NET.H5_YAOQINGMA, and the image is decoded from
        // R.mipmap.qq on every call. Share results come back to shareResultListener.
        new ZucheShareDialog.Builder(getActivity())
                .setTitle("邀请码：" + DataCache.getInstance().getUser().getInvitationCode())
                .setText("不用再担心出行服务质量差，云滴出行，轻松自驾游")
                .setTargetUrl(C.NET.H5_YAOQINGMA)
                .setImageBitmap(getActivity(), BitmapFactory.decodeResource(
                        getResources(),
                        R.mipmap.qq
                ))
                .setUMShareListener(shareResultListener)
                .setCode(DataCache.getInstance().getUser().getInvitationCode())
                .create().show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to UMShareAPI, which needs them to finish share flows that
        // return through another app and then report to shareResultListener.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }
}
