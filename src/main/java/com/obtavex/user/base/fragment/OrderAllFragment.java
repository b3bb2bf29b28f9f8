/*
 * Hosts the order tab: a title bar whose switch row opens a dropdown of rental, special-car, taxi
 * and charter orders, and a child area where OrderFragmentFactory shows the chosen list. Each
 * choice passes a category code and the child fragment manager to the factory, retitles the switch
 * row and moves the selection icon. isPopShowing and popupWindow together track the dropdown
 * across onClick, the item handlers and onBackPressed. setFragment lets a caller pick a category
 * before the view exists; the request waits in pendingPosition until initView replays it. Resuming
 * or becoming visible re-checks the title and login state on the host MainActivity.
 */
package com.obtavex.user.base.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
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

import com.obtavex.user.R;
import com.obtavex.user.base.activity.MainActivity;
import com.obtavex.user.base.fragment.base.BaseFragment;
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.viewmodel.OrderAllVM;
import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.event.YDEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单主Fragment
 */
public class OrderAllFragment extends BaseFragment<OrderAllFragment, OrderAllVM>
    implements View.OnClickListener {
  /**
   * These are setFragment's codes. ZHUANCHE (1) and CARTICKET (2) equal the factory's SPCAR and
   * DDT and are passed straight through. RENT_CAR (3) and BAOCHE (4) are translated to the
   * factory's RENT (0) and BAO (3).
   */
  public static final int ZHUANCHE = 1;
  public static final int CARTICKET = 2;
  public static final int RENT_CAR = 3;
  public static final int BAOCHE = 4;

  @Bind(R.id.tv_switch) TextView tvSwitch;
  @Bind(R.id.ll_switch) LinearLayout ll_switch;
  @Bind(R.id.rl_titleBar) RelativeLayout rl_titleBar;
  @Bind(R.id.iv_down) ImageView ivDown;

  /**
   * The popup views stay null until showPopup first builds them, so hideSelectedIcons and the item
   * handlers depend on showPopup having run.
   */
  private LinearLayout llPopRoot;
  private View popView;
  private PopupWindow popupWindow;
  private TextView tvRentCar, tvSpecialCar, tvBuyTicket, tvBaoche;
  private ImageView ivRentCar, ivSpecialCar, ivBuyTicket, ivBaoche;
  /**
   * True while the dropdown should be open; onClick and onBackPressed read it to decide whether a
   * tap or a back press closes the popup.
   */
  private boolean isPopShowing;
  private FragmentManager fragmentManager;

  /**
   * fragmentReady and pendingPosition hold a setFragment request made before initView set
   * fragmentManager.
   */
  private boolean fragmentReady = true;
  private int pendingPosition = 0;

  @Override protected int tellMeLayout() {return R.layout.fragment_orderall;}

  @Override protected void initView(Bundle savedInstanceState) {
    fragmentManager = getChildFragmentManager();
    // The taxi list is the default. CARTICKET is 2, the factory's DDT, so a DdtOrderListFragment
    // is shown, and the title text matches it.
    OrderFragmentFactory.showOrderFragment(CARTICKET, fragmentManager);
    ivDown.setVisibility(View.VISIBLE);
    tvSwitch.setText(ResUtil.getString(R.string.ddt_car));
    ll_switch.setEnabled(true);
    // Example: an earlier setFragment(RENT_CAR) found a null manager and stored 3; replaying it
    // here swaps the default list for the rental one.
    if (!fragmentReady) {
      setFragment(pendingPosition);
    }
  }

  @Override protected View getStatusTargetView() {return null;}

  @Override protected void onFirstUserVisible() {

  }

  @Override protected void onUserVisible() {

  }

  @Override protected void onUserInvisible() {

  }

  @Nullable
  @Override public Class<OrderAllVM> getViewModelClass() {
    return OrderAllVM.class;
  }

  @Override public void onResume() {
    super.onResume();
    Log.d("order_trace", "OrderAllFragment-onResume");
    reLoadData();
  }

  @Override public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    Log.d("order_trace", "OrderAllFragment-onHiddenChanged");
    // Runs only when the fragment is shown. The title is refreshed if the host reports page 1, and
    // the child list currently shown always reloads.
    if (!hidden) {
      if (DataCache.getInstance().getFragmentPag() == 1) {
        reLoadData();
      }
      OrderFragmentFactory.reloadData();
    }
  }

  /**
   * Both context and activity are cast to MainActivity, so the host must be one. A logged-out user
   * is switched back to fragment and tab 0.
   */
  @Override public void reLoadData() {
    if (DataCache.getInstance().getFragmentPag() == 1) {
      //主页面切换回订单页面，设置标题栏
      ((MainActivity) context).getMainTitleManager().setTitle(1);
    }
    //未登录时切换回首页
    if (!DataCache.getInstance().getLoginState()) {
      ((MainActivity) activity).switchFragment(0);
      ((MainActivity) activity).getCommonTabLayout().setCurrentTab(0);
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // The factory's cache is static and outlives this fragment. Emptying it stops a later instance
    // from showing fragments held by this instance's child manager.
    OrderFragmentFactory.clearFragmentMap();
  }

  @OnClick({ R.id.ll_switch }) @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ll_switch:
        // Closing by this path also drops the popup, so the next open inflates a new one. A popup
        // closed by an item or the backdrop is kept and only shown again.
        if (popupWindow != null && isPopShowing) {
          isPopShowing = false;
          popupWindow.dismiss();
          popupWindow = null;
        } else {
          isPopShowing = true;
          showPopup();
        }
        break;
    }
  }

  private void showPopup() {
    // The popup is built once: inflate it, find the item views, set up the window and attach the
    // handlers, then show it under the title bar.
    if (popupWindow == null) {
      popView = View.inflate(mContext, R.layout.pop_switch_order, null);
      popupWindow = new PopupWindow(popView, LinearLayout.LayoutParams.MATCH_PARENT,
          LinearLayout.LayoutParams.MATCH_PARENT);
      //定位各个视图
      llPopRoot = (LinearLayout) popView.findViewById(R.id.ll_popRoot);
      tvRentCar = (TextView) popView.findViewById(R.id.tv_rentCar);
      tvSpecialCar = (TextView) popView.findViewById(R.id.tv_specialCar);
      tvBuyTicket = (TextView) popView.findViewById(R.id.tv_buyTicket);
      tvBaoche = (TextView) popView.findViewById(R.id.tv_baoche);
      ivRentCar = (ImageView) popView.findViewById(R.id.iv_rentCar);
      ivSpecialCar = (ImageView) popView.findViewById(R.id.iv_specialCar);
      ivBuyTicket = (ImageView) popView.findViewById(R.id.iv_buyTicket);
      ivBaoche = (ImageView) popView.findViewById(R.id.iv_baoche);
      //PopupWindow基本设置
      popupWindow.setFocusable(false);
      popupWindow.setOutsideTouchable(true);
      popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      popupWindow.showAsDropDown(rl_titleBar);
      getResources().getDrawable(R.mipmap.order_swithc_selected);
      popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
        @Override public void onDismiss() {
        }
      });
      //租车
      tvRentCar.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          // The factory's RENT code (0) is used here, not this class's RENT_CAR (3).
          OrderFragmentFactory.showOrderFragment(OrderFragmentFactory.RENT, fragmentManager);
          popupWindow.dismiss();
          isPopShowing = false;
          tvSwitch.setText("租车");
          hideSelectedIcons();
          ivRentCar.setVisibility(View.VISIBLE);
        }
      });
      //专车
      tvSpecialCar.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          OrderFragmentFactory.showOrderFragment(ZHUANCHE, fragmentManager);
          popupWindow.dismiss();
          isPopShowing = false;
          tvSwitch.setText(ResUtil.getString(R.string.special_car));
          hideSelectedIcons();
          ivSpecialCar.setVisibility(View.VISIBLE);
        }
      });
      //打车
      tvBuyTicket.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          OrderFragmentFactory.showOrderFragment(CARTICKET, fragmentManager);
          popupWindow.dismiss();
          isPopShowing = false;
          tvSwitch.setText(ResUtil.getString(R.string.ddt_car));
          hideSelectedIcons();
          ivBuyTicket.setVisibility(View.VISIBLE);
        }
      });
      tvBaoche.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          OrderFragmentFactory.showOrderFragment(OrderFragmentFactory.BAO, fragmentManager);
          popupWindow.dismiss();
          isPopShowing = false;
          tvSwitch.setText(ResUtil.getString(R.string.baoche));
          hideSelectedIcons();
          ivBaoche.setVisibility(View.VISIBLE);
        }
      });
      //点击外部
      llPopRoot.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          popupWindow.dismiss();
          isPopShowing = false;
        }
      });
    } else {
      popupWindow.showAsDropDown(rl_titleBar);
    }
  }

  /**
   * All four markers are cleared before the caller shows one. INVISIBLE keeps each icon's space,
   * so the rows do not shift.
   */
  private void hideSelectedIcons() {
    ivRentCar.setVisibility(View.INVISIBLE);
    ivSpecialCar.setVisibility(View.INVISIBLE);
    ivBuyTicket.setVisibility(View.INVISIBLE);
    ivBaoche.setVisibility(View.INVISIBLE);
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onYDEventMain(YDEvent event) {

  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    ButterKnife.unbind(this);
  }

  /**
   * Returns true when the back press was used to close the dropdown, false when the caller should
   * handle it.
   */
  @Override public boolean onBackPressed() {
    boolean flag = false;
    if (isPopShowing) {
      isPopShowing = false;
      popupWindow.dismiss();
      flag = true;
    }
    return flag;
  }

  /**
   * Selects a category without a tap. showPopup runs first only so the popup views exist for
   * hideSelectedIcons and the icon update; the popup is then dismissed at once. A code other than
   * the four constants changes nothing but still marks the request as done.
   */
  public void setFragment(int pendingPosition) {
    if (fragmentManager != null) {
      switch (pendingPosition) {
        case RENT_CAR:
          showPopup();
          OrderFragmentFactory.showOrderFragment(OrderFragmentFactory.RENT, fragmentManager);
          popupWindow.dismiss();
          isPopShowing = false;
          tvSwitch.setText("租车");
          hideSelectedIcons();
          ivRentCar.setVisibility(View.VISIBLE);
          break;
        case CARTICKET:
          showPopup();
          OrderFragmentFactory.showOrderFragment(CARTICKET, fragmentManager);
          popupWindow.dismiss();
          isPopShowing = false;
          tvSwitch.setText(ResUtil.getString(R.string.ddt_car));
          hideSelectedIcons();
          ivBuyTicket.setVisibility(View.VISIBLE);
          break;
        case ZHUANCHE:
          showPopup();
          OrderFragmentFactory.showOrderFragment(ZHUANCHE, fragmentManager);
          popupWindow.dismiss();
          isPopShowing = false;
          tvSwitch.setText("网约专车");
          hideSelectedIcons();
          ivSpecialCar.setVisibility(View.VISIBLE);
          break;
        case BAOCHE:
          showPopup();
          // BAOCHE is 4 here, but the factory's charter code is BAO (3).
          OrderFragmentFactory.showOrderFragment(OrderFragmentFactory.BAO, fragmentManager);
          popupWindow.dismiss();
          isPopShowing = false;
          tvSwitch.setText("包车");
          hideSelectedIcons();
          ivBaoche.setVisibility(View.VISIBLE);
          break;
      }
      fragmentReady = true;
    } else {
      // Before initView the manager is null, so only the code is kept. A second early call
      // overwrites the first.
      fragmentReady = false;
      this.pendingPosition = pendingPosition;
    }
  }
}
