/*
 * Shows the owner's cars and sends each tap on the list, its row buttons and the help items to the
 * matching screen or view-model action. Data is fetched through the view model's getDatas.
 * refreshData starts it from onResume and onHiddenChanged, and pull-to-refresh, retry, the order
 * dialogs and a delayed handler reload after certain events start it too. initView must run before
 * initListView, because it creates the adapter and footer that initListView installs. The static
 * flags haveData and needRefreshOwnCar are visible to other classes, and payOverTime carries a
 * value from an agree tap to showAgreenOkDialog.
 */
package com.obtavex.yundiuser.view.fragment;

import com.obtavex.user.base.fragment.FragmentFactory;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.adapter.core.OnItemChildClickListener;
import com.obtavex.yundilibrary.utils.event.YDEvent;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshHolderUtil;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshLayout;
import com.obtavex.user.base.C;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.BCarBean;
import com.obtavex.yundiuser.bean.BCarDetailBean;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.yundiuser.view.activity.BCarDetailActivity;
import com.obtavex.yundiuser.view.activity.BCarPhotoActivity;
import com.obtavex.yundiuser.view.activity.BOrderDetailActivity;
import com.obtavex.yundiuser.view.activity.BOrdersManagementActivity;
import com.obtavex.yundiuser.view.activity.BOwnerAuthInfoInputActivity;
import com.obtavex.yundiuser.view.activity.BOwnerAuthUploadResActivity;
import com.obtavex.yundiuser.view.activity.BPriceSettingActivity;
import com.obtavex.yundiuser.view.activity.BRentSetttingActivity;
import com.obtavex.yundiuser.view.activity.GAccountSettingActivity;
import com.obtavex.user.pcenter.activity.GLoginActivity;
import com.obtavex.user.base.activity.HtmlActivity;
import com.obtavex.user.base.activity.MainActivity;
import com.obtavex.yundiuser.view.adapter.BCarListAdapter;
import com.obtavex.user.base.fragment.base.BaseFragment;
import com.obtavex.user.base.widget.CommonDialog;
import com.obtavex.user.base.widget.ItemView;
import com.obtavex.user.base.widget.datepicker.bizs.calendars.DPCManager;
import com.obtavex.yundiuser.viewmodel.OwnerVM;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 车主
 */
public class OwnerFragment extends BaseFragment<OwnerFragment, OwnerVM> implements View.OnClickListener {

    @Bind(R.id.lv_listview)
    ListView mListview;
    /**
     * Inflated once in initView and reused on every list setup. initListView removes it before
     * adding it, so the list keeps a single footer.
     */
    View footerView;

    @Bind(R.id.addIv)
    ImageView addIv;
    @Bind(R.id.haveCarRel)
    RelativeLayout haveCarRel;

    @Bind(R.id.showIv)
    ImageView showIv;

    @Bind(R.id.addBtn)
    Button addBtn;

    @Bind(R.id.howIv)
    ItemView howIv;

    @Bind(R.id.priceIv)
    ItemView priceIv;

    @Bind(R.id.platformIv)
    ItemView platformIv;

    @Bind(R.id.outLin)
    RelativeLayout outLin;


    /**
     * Static, so its value outlives this instance. showHaveCarView sets it to true and
     * showNoCarView sets it to false.
     */
    public static boolean haveData = false;
    private BCarListAdapter carListAdapter;

    @Bind(R.id.rl_refresh)
    YDRefreshLayout mRefreshLayout;

    @Bind(R.id.noCarLin)
    LinearLayout noCarLin;

    /**
     * Message codes for mainHandler. REFRESH_DATA is accepted but does nothing.
     */
    public static final int REFRESH_LAYOUT = 0;
    public static final int REFRESH_DATA = 1;
    public static final int REFRESH_LIST = 2;
    /**
     * Set from the order tapped with agree, and read by showAgreenOkDialog to fill its hint. It
     * stays 0 until an agree tap.
     */
    private int payOverTime = 0;

    /**
     * 用来判断是否需要刷新数据
     */
    public static boolean needRefreshOwnCar = true;


    /**
     * Created with the no-argument constructor, so it handles messages on the looper of the thread
     * that constructs the fragment.
     */
    private final Handler mainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REFRESH_LAYOUT:
                    mRefreshLayout.endRefreshing();
                    break;
                case REFRESH_DATA:

                    break;
                // Reached through the one-second delayed runnable that onYDEventMain posts.
                case REFRESH_LIST:
                    reloadCarList();
                    break;
            }
        }
    };
    /**
     * Every send and post goes through this reference. The adapter gets the same handler, and
     * onDestroyView clears its pending messages and sets it to null.
     */
    private Handler messageHandler = mainHandler;

    @Override
    protected int tellMeLayout() {
        return R.layout.fragment_owner;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registers for YDEvent delivery so that onYDEventMain receives pushed events. The three
        // help items forward to the shared onClick.
        setIsRegistYDEvent(true);
        howIv.setOnClickListener(this);
        priceIv.setOnClickListener(this);
        platformIv.setOnClickListener(this);

        addBtn.setOnClickListener(this);

        // 设置下拉刷新和上拉加载更多的风格
        mRefreshLayout.setRefreshViewHolder(YDRefreshHolderUtil.getHolder(getActivity()));

        // Inflated with no parent, because the list view attaches it as a footer later.
        footerView = LayoutInflater.from(context).inflate(R.layout.tool_footer, null);
        carListAdapter = new BCarListAdapter(getActivity());

        messageHandler = mainHandler;
        // The adapter is given the fragment's own handler, so anything the adapter sends lands in
        // the same switch.
        carListAdapter.setHandler(messageHandler);
    }



    /**
     * Installs the given cars in the adapter and attaches the child, item, long-press and refresh
     * listeners. Each position lookup reads the view model's mCarList rather than result, so the
     * two lists must hold the same entries in the same order. Calling this again replaces the
     * listeners.
     */
    public void initListView(List<BCarBean> result) {
        carListAdapter.setDatas(result);
        carListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, final int position) {
                // Guards both ends, because a child click can report a position outside the
                // current list.
                if (position >= 0 && position < getViewModel().mCarList.size()) {
                    // Sends the car's four prices to the date picker's manager as strings. It then
                    // caches the car as the target, before any branch below opens a screen.
                    DPCManager.getInstance().setFee("" + getViewModel().mCarList.get(position).getBasicPrice(), "" + getViewModel()
                            .mCarList.get(position).getWorkingPrice(), "" + getViewModel().mCarList.get(position).getWeekendPrice(), ""
                            + getViewModel().mCarList.get(position).getHolidaysPrice());
                    //点击了我的车的item
                    saveTargetCar(getViewModel().mCarList.get(position));

                    // needDealBtn and orderManLin both open order management for the car id.
                    if (childView.getId() == R.id.needDealBtn) {
                        openOrdersManagement(getViewModel().mCarList.get(position).getCarId());
                    } else if (childView.getId() == R.id.orderManLin) {
                        openOrdersManagement(getViewModel().mCarList.get(position).getCarId());
                    } else if (childView.getId() == R.id.priceManLin) {
                        readyGo(BPriceSettingActivity.class);
                    } else if (childView.getId() == R.id.rentTimeLin) {
                        readyGo(BRentSetttingActivity.class);
                    } else if (childView.getId() == R.id.needUploadResLin) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("yundi", getViewModel().mCarList.get(position).getCarCheckId());
                        readyGo(BOwnerAuthUploadResActivity.class, bundle);
                    } else if (childView.getId() == R.id.b_order_rb_refuse) {
                        final BCarBean refuseCar = getViewModel().mCarList.get(position);
                        showSelectDialog(ResUtil.getString(R.string.state_refuse_renter), ResUtil.getString(R.string.sure), ResUtil
                                .getString(R.string.cancel), new CommonDialog.OnDialogDoubleButtonCallback() {
                            @Override
                            public void rightClick() {
                                // The car is taken when the dialog opens, so a list reload
                                // while it is shown does not change which order is refused.
                                getViewModel().dealOrder(refuseCar.getCarOrderVo(), false);
                            }

                            @Override
                            public void leftClick() {

                            }
                        });
                    } else if (childView.getId() == R.id.b_order_rb_agree) {
                        //点击了同意按钮
                        payOverTime = getViewModel().mCarList.get(position).getCarOrderVo().getOrderPayOverTime();
                        getViewModel().dealOrder(getViewModel().mCarList.get(position).getCarOrderVo(), true);
                    }
                }
            }
        });
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener
                () {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The check `position < size` skips the footer row. For example, with 3 cars the
                // footer is at position 3, and tapping it does nothing.
                if (position < getViewModel().mCarList.size()) {
                    BCarBean clickedCar = getViewModel().getCarList().get(position);
                    // State 2 routes by image and bank category, and state 3 opens resource
                    // upload. States 5 and 6 only show a toast. Every other state opens the car
                    // detail screen with the car id.
                    switch (clickedCar.getStateType()) {
                        case 2:
                            BCarBean carBean = getViewModel().getCarList().get(position);
                            dispatchCarAction(carBean);
                            break;
                        case 3:
                            Bundle bundle = new Bundle();
                            bundle.putLong("yundi", clickedCar.getCarCheckId());
                            readyGo(BOwnerAuthUploadResActivity.class, bundle);
                            break;
                        case 5:
                            //审核中
                            ToastUtils.showCustomMessage(R.string.toastCarChecking);
                            break;
                        case 6:
                            //验证不成功
                            ToastUtils.showCustomMessage(R.string.toastCarCheckNoPass);
                            break;
                        default:
                            carBean = getViewModel().getCarList().get(position);
                            Bundle b3 = new Bundle();
                            b3.putLong("yundi", carBean.getCarId());
                            readyGo(BCarDetailActivity.class, b3);
                            break;
                    }
                }
            }

        });


        mListview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                if (position < getViewModel().mCarList.size()) {
                    // The car is captured when the dialog opens, so the delete uses the entry that
                    // was pressed even if the list reloads before confirmation.
                    final BCarBean deleteTarget = getViewModel().mCarList.get(position);
                    showSelectDialog(ResUtil.getString(R.string.tipDeleteCar), ResUtil.getString(R.string.sure), ResUtil.getString(R.string
                                    .cancel),
                            new CommonDialog
                                    .OnDialogDoubleButtonCallback() {
                                @Override
                                public void rightClick() {
                                    // Delete needs both the check id and the car id of the same
                                    // entry, taken when the dialog opens.
                                    getViewModel().deleteCar(deleteTarget.getCarCheckId(), deleteTarget
                                            .getCarId());
                                }

                                @Override
                                public void leftClick() {

                                }
                            });
                }
                // Returns true even on the footer row, so a long press is always consumed and
                // never also triggers the item click.
                return true;
            }
        });
        // Removing the footer first keeps a second call from adding a duplicate footer.
        mListview.removeFooterView(footerView);
        mListview.addFooterView(footerView);
        carListAdapter.setListView(mListview);
        carListAdapter.setFragment(this);
        mListview.setAdapter(carListAdapter);

        // init refreshLayout
        mRefreshLayout.setDelegate(new YDRefreshLayout.RefreshLayoutDelegate() {
            @Override
            public void onRefreshLayoutBeginRefreshing(YDRefreshLayout refreshLayout) {
                // A pull-to-refresh fetches again through the view model. Loading more does
                // nothing here and returns false.
                getViewModel().getDatas();
            }

            @Override
            public boolean onRefreshLayoutBeginLoadingMore(YDRefreshLayout refreshLayout) {
                return false;
            }
        });
    }



    @Override
    public void onPause() {
        super.onPause();
        if (carListAdapter != null) {
            // Stops the adapter; onResume starts it again.
            carListAdapter.stop();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }



    private void saveTargetCar(BCarBean carBean) {
        // Parses carBean.toString() as JSON into a BCarDetailBean. This depends on toString
        // producing JSON whose keys match BCarDetailBean's fields. The result replaces the static
        // DataCache.tagetCarBean.
        DataCache.tagetCarBean = JSONObject.parseObject(carBean.toString(), BCarDetailBean.class);
    }

    private void openOrdersManagement(long carId) {
        Bundle bundle = new Bundle();
        // The car id goes under the key "yundi".
        bundle.putLong("yundi", carId);
        readyGo(BOrdersManagementActivity.class, bundle);
    }

    /**
     * 按车辆图片和银行信息的状态打开对应页面
     */
    private void dispatchCarAction(BCarBean carBean) {
        int carImgCategory = carBean.getCarImgCategory();
        int bankCategory = carBean.getBankCategory();
        Bundle bundle = new Bundle();
        bundle.putLong("yundi", carBean.getCarCheckId());
        // With image category 0, every bank category from 0 to 3 opens the photo screen. With
        // image category 1 or 2, bank category 0 or 3 opens account settings. With image category
        // 3, bank category 0 opens account settings and 1 to 3 open photos. For example, image 3
        // with bank 0 opens account settings. Pairs not listed, such as image 1 with bank 2, open
        // nothing.
        switch (carImgCategory) {
            case 0:
                switch (bankCategory) {
                    case 0:
                        openCarPhoto(carBean);
                        break;
                    case 1:
                        openCarPhoto(carBean);
                        break;
                    case 2:
                        openCarPhoto(carBean);
                        break;
                    case 3:
                        openCarPhoto(carBean);
                        break;
                }
                break;
            case 1:
                switch (bankCategory) {
                    case 0:
                        openAccountSetting(carBean);
                        break;
                    case 3:
                        openAccountSetting(carBean);
                        break;
                }
                break;
            case 2:
                switch (bankCategory) {
                    case 0:
                        openAccountSetting(carBean);
                        break;
                    case 3:
                        openAccountSetting(carBean);
                        break;
                }
                break;
            case 3:
                switch (bankCategory) {
                    case 0:
                        openAccountSetting(carBean);
                        break;
                    case 1:
                        openCarPhoto(carBean);
                        break;
                    case 2:
                        openCarPhoto(carBean);
                        break;
                    case 3:
                        openCarPhoto(carBean);
                        break;
                }
                break;

        }
    }

    private void openAccountSetting(BCarBean carBean) {
        Bundle bundle = new Bundle();
        // Passes the car's check id, not the car id.
        bundle.putLong("yundi", carBean.getCarCheckId());
        readyGo(GAccountSettingActivity.class, bundle);
    }


    private void openCarPhoto(BCarBean carBean) {
        Bundle bundle = new Bundle();
        bundle.putLong("yundi", carBean.getCarCheckId());
        // Sends the check id together with a true flag under "yundi1".
        bundle.putBoolean("yundi1", true);
        readyGo(BCarPhotoActivity.class, bundle);
    }


    public void endRefresh() {
        // Goes through the handler, so endRefreshing runs on the handler's thread even when the
        // caller is on another thread.
        messageHandler.sendEmptyMessage(REFRESH_LAYOUT);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refreshes only when FragmentFactory.currentPosition is 3. The adapter is restarted
        // either way, provided initView has created it.
        if (FragmentFactory.currentPosition == 3) {
            refreshData();
        }
        if (carListAdapter != null) {
            carListAdapter.start();
        }
    }



    @Override
    protected View getStatusTargetView() {
        // outLin is the view handed to the base class as its status target.
        return outLin;
    }

    @Override
    public void reLoadData() {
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

    @Nullable
    @Override
    public Class<OwnerVM> getViewModelClass() {
        return OwnerVM.class;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Resets the flag on every view creation, so the first refreshData after it fetches fresh
        // data instead of reusing mCarList.
        needRefreshOwnCar = true;
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views. Clearing the handler then drops pending messages and
        // the delayed reload, so neither runs against the torn-down view.
        ButterKnife.unbind(this);
        if (messageHandler != null) {
            messageHandler.removeCallbacksAndMessages(null);
            messageHandler = null;
        }
    }



    public void refreshList() {
        carListAdapter.notifyDataSetChanged();
    }

    public void showNoCarView() {
        // Hides the car list and shows the empty layout. The main title is reset only when the
        // cached fragment page is 3, and this casts activity to MainActivity.
        haveData = false;
        noCarLin.setVisibility(View.VISIBLE);

        haveCarRel.setVisibility(View.GONE);
        int currentPostion = DataCache.getInstance().getFragmentPag();
        if (currentPostion == 3) {
            ((MainActivity) activity).getMainTitleManager().setTitle(3);
        }
    }

    public void showHaveCarView() {
        // Mirrors showNoCarView: it sets haveData to true and swaps which layout is visible.
        haveData = true;
        noCarLin.setVisibility(View.GONE);
        haveCarRel.setVisibility(View.VISIBLE);
        int currentPostion = DataCache.getInstance().getFragmentPag();
        if (currentPostion == 3) {
            ((MainActivity) activity).getMainTitleManager().setTitle(3);
        }
    }


    @Override
    protected void onRetryListener() {
        super.onRetryListener();
        // Retrying after an error repeats the same fetch that pull-to-refresh uses.
        getViewModel().getDatas();
    }

    /**
     * The annotation covers the add button and the add icon. The help items reach this method
     * through the listeners set in initView.
     */
    @OnClick({R.id.addBtn, R.id.addIv})
    @Override
    public void onClick(View v) {
        // Each help item opens HtmlActivity with a title under "yundi" and a page address constant
        // under "yundi1".
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.howIv:
                bundle.putString("yundi", "如何出租");
                bundle.putString("yundi1", C.NET.H5_AICHECHUZUSHUOMING);
                readyGo(HtmlActivity.class, bundle);
                break;
            case R.id.priceIv:
                bundle.putString("yundi", "定价收益");
                bundle.putString("yundi1", C.NET.H5_DINGJIASHOUYI);
                readyGo(HtmlActivity.class, bundle);
                break;
            case R.id.platformIv:
                bundle.putString("yundi", "平台保障");
                bundle.putString("yundi1", C.NET.H5_BAOXIANBAOZHANG);
                readyGo(HtmlActivity.class, bundle);
                break;
            case R.id.addBtn:
            case R.id.addIv:
                // Users whose state flag is set go to owner authentication input. Everyone else is
                // sent to login first.
                if (DataCache.getInstance().getUser().isState()) {

                    readyGo(BOwnerAuthInfoInputActivity.class);
                } else {
                    readyGo(GLoginActivity.class);

                }
                break;

        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Log.e("lin", "onHiddenChanged");
        super.onHiddenChanged(hidden);
        // Refreshes only when the fragment becomes visible, not when it is hidden.
        if (!hidden) {
            refreshData();
        }
    }

    public void refreshData() {
        // When logged out, the list is emptied without a fetch. When logged in, the flag chooses
        // between fetching and redrawing from the cached mCarList. Only onCreateView sets the flag
        // in this class.
        if (!DataCache.getInstance().getLoginState()) {
            getViewModel().clearCarList();
            showNoCarView();
        } else {
            if (needRefreshOwnCar) {
                getViewModel().getDatas();
            } else {
                // A null list and an empty list both lead to the no-car view.
                if (getViewModel().mCarList != null && getViewModel().mCarList.size() > 0) {
                    showHaveCarView();
                } else {
                    showNoCarView();
                }

            }
        }
    }

    private void reloadCarList() {
        getViewModel().getDatas();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onYDEventMain(YDEvent event) {
        // For any of these event codes, a reload is queued one second later through the handler. A
        // burst of matching events queues one reload per event.
        if (event.whatEquals(2007) || event.whatEquals(2001) || event.whatEquals(2006) || event.whatEquals(2008) || event.whatEquals(1002)) {
            Log.e("主页面推送");

            messageHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    messageHandler.sendEmptyMessage(REFRESH_LIST);
                }
            }, 1000);
        }
    }

    public void showAgreenOkDialog(final long orderId) {
        // Formats the agree hint with the payOverTime captured at the agree tap. Both buttons
        // refetch the list, and the right button also opens the order's detail screen.
        String hintStr = String.format(ResUtil.getString(R.string.state_agree_renter), payOverTime);
        showSelectDialog(hintStr, ResUtil.getString(R.string.seeOrder), ResUtil.getString(R.string.kown), new CommonDialog
                .OnDialogDoubleButtonCallback() {
            @Override
            public void rightClick() {
                getViewModel().getDatas();
                Bundle bundle = new Bundle();
                bundle.putLong("yundi", orderId);
                readyGo(BOrderDetailActivity.class, bundle);
            }

            @Override
            public void leftClick() {
                getViewModel().getDatas();
            }
        });
    }
}
