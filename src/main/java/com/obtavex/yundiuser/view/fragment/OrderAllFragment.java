/*
 * Hosts the order page: a title bar whose switch row opens a drop-down popup for choosing between
 * the rent-car, special-car and DDT order lists, each shown as a child fragment through
 * OrderFragmentFactory. initView gets the child fragment manager and shows the DDT list first. The
 * popup's item handlers switch the child, update the title text and mark one icon. popupShowing
 * and popupWindow carry the popup state across onClick, onBackPressed and setFragment. When the
 * page resumes or is shown again, reLoadData refreshes the main title and sends a logged-out user
 * back to the first tab, and onDestroy empties the factory's shared map.
 */
package com.obtavex.yundiuser.view.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtavex.yundilibrary.utils.event.YDEvent;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.yundiuser.utils.DensityUtil;
import com.obtavex.yundiuser.view.activity.MainActivity;
import com.obtavex.yundiuser.view.fragment.base.BaseFragment;
import com.obtavex.yundiuser.viewmodel.OrderAllVM;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的订单
 */
public class OrderAllFragment extends BaseFragment<OrderAllFragment, OrderAllVM> implements View.OnClickListener {

    /**
     * Equals OrderFragmentFactory.DDT (2), so passing it to showOrderFragment picks the DDT list.
     */
    public static final int CARTICKET = 2;// 直通车 ~


    @Bind(R.id.iv_down)
    ImageView ivDown;  // 下拉控制

    @Bind(R.id.tv_switch)
    TextView tvSwitch; // 当前页
    @Bind(R.id.ll_switch)
    LinearLayout ll_switch;
    @Bind(R.id.rl_titleBar)
    RelativeLayout rl_titleBar;
    /**
     * Child fragment manager in which the factory adds, shows and hides the order lists; it is set
     * in initView and must exist before any switch.
     */
    private FragmentManager childManager;



    @Override
    protected int tellMeLayout() {
        return R.layout.fragment_orderall;
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    @Nullable
    public Class<OrderAllVM> getViewModelClass() {
        return OrderAllVM.class;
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

    @Override
    protected void initView(Bundle savedInstanceState) {
        childManager = getChildFragmentManager();

        // Passing CARTICKET (2) selects the DDT list as the first child, which matches the title
        // text set below.
        OrderFragmentFactory.showOrderFragment(CARTICKET, childManager);

        ivDown.setVisibility(View.VISIBLE);
        tvSwitch.setText("直通车");
        ll_switch.setEnabled(true);
        // Only on API 19 and up does the switch row get new layout params: full width, wrap
        // height, 60dp side margins and a 20dp top margin, each converted to pixels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(DensityUtil.dip2px(context , 60) , DensityUtil.dip2px(context , 20) , DensityUtil.dip2px(context , 60) , DensityUtil.dip2px(context , 0));
            ll_switch.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("zheng" ,"OrderAllFragment-onResume") ;
        // Every resume runs the title and login check, not only the first one.
        reLoadData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d("zheng" ,"OrderAllFragment-onHiddenChanged") ;
        if (!hidden) {
            // This uses the same getFragmentPag() == 1 test as reLoadData; the current child list
            // is reloaded whenever the page is shown, whatever that value is.
            if (DataCache.getInstance().getFragmentPag() == 1) {
                reLoadData();
            }
            OrderFragmentFactory.reloadData();
        }
    }

    /**
     * Casts context and activity to MainActivity, so the host must be one. A logged-out user is
     * moved to tab 0 in both the content and the tab bar.
     */
    @Override
    public void reLoadData() {
        // 当前处于订单页时更新顶部标题
        if (DataCache.getInstance().getFragmentPag() == 1) {
            ((MainActivity) context).getMainTitleManager().setTitle(1);
        }

        // 未登录时切回第一个标签页
        if (!DataCache.getInstance().getLoginState()) {
            ((MainActivity) activity).switchFragment(0);
            ((MainActivity) activity).getCommonTabLayout().setCurrentTab(0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The factory map is static and outlives this fragment; clearing it stops a later instance
        // from showing fragments that belonged to this one's child manager.
        OrderFragmentFactory.clearFragmentMap();
    }

    @OnClick({R.id.ll_switch})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_switch: // 切换直通车/租车/专车
                // Closing through this row also sets popupWindow to null, so the next open goes
                // through showSwitchPopup's creation branch and rebuilds the popup views.
                if (popupWindow != null && popupShowing) {
                    popupShowing = false;
                    popupWindow.dismiss();
                    popupWindow = null;
                } else {
                    popupShowing = true;
                    showSwitchPopup(); // 显示下拉框
                }
                break;
        }
    }

    /**
     * Popup state is shared by onClick, showSwitchPopup, onBackPressed and setFragment; the view
     * fields are filled only when showSwitchPopup builds the popup.
     */
    private PopupWindow popupWindow;
    private LinearLayout popRoot; // 弹窗根布局;
    private TextView rentCarText, specialCarText;
    private TextView buyTicketText;
    private ImageView rentCarIcon,specialCarIcon;
    private ImageView buyTicketIcon;
    /**
     * Set to true when this class opens the popup and to false by its close handlers.
     */
    private boolean popupShowing;
    private View popupView;

    /**
     * With no popup yet, it inflates the layout, looks up the item views, wires their handlers and
     * shows the popup below the title bar; otherwise it shows the kept popup again at the same
     * anchor.
     */
    private void showSwitchPopup() {
        // 首次显示时创建弹窗
        if (popupWindow == null) {
            popupView = View.inflate(mContext, R.layout.pop_switch_order, null);
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            popRoot = (LinearLayout) popupView.findViewById(R.id.ll_popRoot);
            rentCarText = (TextView) popupView.findViewById(R.id.tv_rentCar);//租车
            specialCarText = (TextView) popupView.findViewById(R.id.tv_specialCar); // 专车
            buyTicketText = (TextView) popupView.findViewById(R.id.tv_buyTicket); // 直通车
            rentCarIcon = (ImageView) popupView.findViewById(R.id.iv_rentCar); // 租车
            specialCarIcon = (ImageView) popupView.findViewById(R.id.iv_specialCar); // 专车
            buyTicketIcon = (ImageView) popupView.findViewById(R.id.iv_buyTicket); // 直通车

            // The popup is not focusable, so the fragment keeps key and back events; with outside
            // touch on, a tap outside the popup can dismiss it.
            popupWindow.setFocusable(false);
            popupWindow.setOutsideTouchable(true); // 设置可以让她外触发
            // 0x000000 has alpha zero, so the background is fully transparent; older platform
            // versions need a PopupWindow background before outside touches can dismiss it.
            ColorDrawable cd = new ColorDrawable(0x000000);
            popupWindow.setBackgroundDrawable(cd);

            // 在标题栏下面显示此布局;
            popupWindow.showAsDropDown(rl_titleBar);

            getResources().getDrawable(R.mipmap.order_swithc_selected);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });

            // 租车界面点击
            rentCarText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each item handler runs the same steps: switch the child list, dismiss, clear
                    // the flag, set the title, then show only its own icon after hideSwitchIcons.
                    OrderFragmentFactory.showOrderFragment(OrderFragmentFactory.RENT, childManager);
                    popupWindow.dismiss();
                    popupShowing = false;
                    tvSwitch.setText("租车");
                    hideSwitchIcons();
                    rentCarIcon.setVisibility(View.VISIBLE);
                }
            });

            // 专车界面点击
            specialCarText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OrderFragmentFactory.showOrderFragment(OrderFragmentFactory.SPCAR, childManager);
                    popupWindow.dismiss();
                    popupShowing = false;
                    tvSwitch.setText("专车");
                    hideSwitchIcons();
                    specialCarIcon.setVisibility(View.VISIBLE);
                }
            });

            // 直通车界面点击
            buyTicketText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OrderFragmentFactory.showOrderFragment(OrderFragmentFactory.DDT, childManager);
                    popupWindow.dismiss();
                    popupShowing = false;
                    tvSwitch.setText("直通车");
                    hideSwitchIcons();
                    buyTicketIcon.setVisibility(View.VISIBLE);
                }
            });

            // 点击空白处，popupWindow消失
            popRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // popRoot fills the popup, so a tap on its empty area closes it while keeping
                    // the popup for reuse.
                    popupWindow.dismiss();
                    popupShowing = false;
                }
            });
        } else {
            popupWindow.showAsDropDown(rl_titleBar);
        }
    }

    /**
     * Makes all three marks invisible but keeps their space, before the caller shows the chosen
     * one.
     */
    private void hideSwitchIcons() {
        rentCarIcon.setVisibility(View.INVISIBLE);
        specialCarIcon.setVisibility(View.INVISIBLE);
        buyTicketIcon.setVisibility(View.INVISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onYDEventMain(YDEvent event) {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after the base view is created fills ivDown, tvSwitch, ll_switch and rl_titleBar
        // and sets the switch row's click handler.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the four view fields, so nothing may use them after the view is gone.
        ButterKnife.unbind(this);
    }

    @Override
    public boolean onBackPressed() {
        // Returns true when the back press was used to close the popup; false lets the caller
        // handle it.
        if (popupShowing) {
            popupShowing = false;
            popupWindow.dismiss();
            return true;
        }
        return false;
    }

    /**
     * Only index CARTICKET (2) is handled; any other index does nothing.
     */
    public void setFragment(int index) {
        switch (index) {
            case CARTICKET: // 直通车订单列表
                // The popup is shown and then dismissed at once because showSwitchPopup creates
                // popupWindow and the icon views on first use, which gives the dismiss and
                // buyTicketIcon calls below objects to act on.
                showSwitchPopup();
                OrderFragmentFactory.showOrderFragment(OrderFragmentFactory.DDT, childManager);
                popupWindow.dismiss();
                popupShowing = false;
                tvSwitch.setText("直通车");
                hideSwitchIcons();
                buyTicketIcon.setVisibility(View.VISIBLE);
                break;
        }
    }
}
