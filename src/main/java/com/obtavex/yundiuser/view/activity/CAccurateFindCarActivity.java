/*
 * Runs a car search screen: a paged car list with pull-to-refresh and load-more, a slide-out
 * filter drawer (price range, car type and config tags, gearbox, brand), a sort popup under the
 * title bar, and a wheel popup for pick-up and return times. Filter controls write into
 * AccurateFindCarVM, and every reload goes through setIsRefresh(true) plus getPagedCar(""). Public
 * methods such as refreshData, moreData, loadSortList and the tag loaders take results back in.
 * Committed times live in takeCarTime and returnCarTime; wheel picks wait in takeCarDateTime and
 * returnCarDateTime until the popup's confirm button copies them.
 */
package com.obtavex.yundiuser.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtavex.multidirectionslidingdrawer.MultiDirectionSlidingDrawer;
import com.obtavex.ydmap.map.mapview.YDLatLng;
import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.adapter.core.OnItemChildClickListener;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshHolderUtil;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshLayout;
import com.obtavex.yundilibrary.utils.widget.YDPopupWindow;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.bean.CLocationModel;
import com.obtavex.yundiuser.bean.CarConfigBean;
import com.obtavex.yundiuser.bean.CarLevelBean;
import com.obtavex.yundiuser.bean.CarListModel;
import com.obtavex.yundiuser.bean.LikeCarModel;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.utils.DateUtils;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.pcenter.adapter.BaseRecyclerAdapter;
import com.obtavex.yundiuser.view.adapter.CarConfigAdapter;
import com.obtavex.yundiuser.view.adapter.CarTypeAdapter;
import com.obtavex.yundiuser.view.adapter.IndexCarAdapter;
import com.obtavex.yundiuser.view.adapter.IndexCarRecyclerAdapter;
import com.obtavex.yundiuser.view.adapter.SortAdapter;
import com.obtavex.user.base.widget.RecycleViewDivider;
import com.obtavex.user.base.widget.WheelViews;
import com.obtavex.yundiuser.view.widget.seekbar.RangeSeekBar2;
import com.obtavex.yundiuser.viewmodel.AccurateFindCarVM;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.example.sinmon.flowtaglayout.FlowTagLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * 精准找车
 */
public class CAccurateFindCarActivity extends BaseActivity<CAccurateFindCarActivity, AccurateFindCarVM> implements View.OnClickListener, IView, RangeSeekBar2.OnRangeSeekBarChangeListener {
    public static final int AIRPORT = 5;
    public static final String ARRCONFIG = "ARRCONFIG";
    public static final int BUSINESS = 3;
    public static final int LOCATIONMODEL = 1;
    public static final int PERSONALITYCAR = 4;
    public static final int SELFDRIVE = 2;

    /**
     * Built once by showSortPopup and reused after that; onBackPressed nulls it, which makes the
     * next showSortPopup build a new popup and register its listeners again.
     */
    private PopupWindow sortPopupWindow = null;
    private View sortPopupView;
    private View timePopupView;
    private ListView sortListView;
    /**
     * Set when rightClick opens the sort popup and cleared when rightClick closes it or a sort row
     * is picked; rightClick uses it to decide whether to close or open.
     */
    private boolean sortPopupShowing;
    /**
     * Built lazily by showTimePopup; onBackPressed nulls it, so the next open rebuilds it and puts
     * the wheel indices back to their defaults.
     */
    private YDPopupWindow timePopupWindow;
    private LinearLayout takeCarLayout;
    private LinearLayout returnCarLayout;
    /**
     * true while the pick-up tab is active, false for return; the wheel listener writes to the
     * take or return values according to it.
     */
    private boolean isTakeCarSelected;
    private String takeCarAddressDetail;
    private String takeCarAddress;
    private YDLatLng takeCarLatLng;
    private TextView filterMoreText;
    private CarConfigAdapter carConfigAdapter;
    private CarTypeAdapter carTypeAdapter;
    private View takeCarLineHead;
    private View returnCarLineHead;
    /**
     * Committed times, set by initTime and by the time popup's confirm button; updateDayCount
     * parses them with the pattern yyyy-MM-dd HH:mm, and the car detail screen receives both.
     */
    private String returnCarTime;
    private String takeCarTime;
    private IndexCarRecyclerAdapter indexCarRecyclerAdapter;//车辆列表适配器
    private List<CarListModel> carList = new ArrayList<>();
    private List<String> levelIdList = new ArrayList<>();
    private List<String> configIdList = new ArrayList<>();

    @Bind(R.id.rl_refresh)
    YDRefreshLayout mRefreshLayout;//下拉刷新布局
    @Bind(R.id.recyclerview)
    ShimmerRecyclerView shimmerRecycler;//RecyclerView
    @Bind(R.id.masking)
    View masking;//遮罩层
    @Bind(R.id.tv_price_day)
    TextView tv_price_day;
    @Bind(R.id.rangeSeekBar)
    RangeSeekBar2 rangeSeekBar;
    @Bind(R.id.car_type)
    FlowTagLayout carTypeFlowTag;
    @Bind(R.id.rl_brand_carSeries)
    RelativeLayout rl_brand_carSeries;//选择车的系列品牌
    @Bind(R.id.car_config)
    FlowTagLayout carConfigFlowTag;
    @Bind(R.id.tv_startFindCar)
    TextView tvStartFindCar;//开始找车
    @Bind(R.id.drawer)
    MultiDirectionSlidingDrawer multiDirectionSlidingDrawer;
    @Bind(R.id.handle)
    ImageView handle;
    @Bind(R.id.rl_takeCarAdress)
    LinearLayout rlTakeCarAdress;//取车地址
    @Bind(R.id.title)
    View idToolbar;//顶部标题栏
    @Bind(R.id.rl_parent)
    RelativeLayout rlParent;
    @Bind(R.id.tv_takeCarAdress)
    TextView tvTakeCarAdress;
    @Bind(R.id.rb_auto)
    RadioButton rbAuto;
    @Bind(R.id.rb_hand)
    RadioButton rbHand;
    @Bind(R.id.rb_noLimit)
    RadioButton rbNoLimit;
    @Bind(R.id.rg_select_type)
    RadioGroup rgSelectType;
    @Bind(R.id.takeCarLine)
    View takeCarLine;
    @Bind(R.id.ll_take_car)
    LinearLayout llTakeCar;
    @Bind(R.id.returnCarLine)
    View returnCarLine;
    @Bind(R.id.tv_carName)
    TextView tv_carName;
    @Bind(R.id.tv_take_time)
    TextView tvTakeTime;
    @Bind(R.id.tv_return_time)
    TextView tvReturnTime;
    @Bind(R.id.tv_day)
    TextView tv_day;
    @Bind(R.id.ll_day)
    LinearLayout ll_day;
    @Bind(R.id.divider)
    View divider;
    @Bind(R.id.tv_take_car)
    TextView tv_take_car;
    @Bind(R.id.ll_takeCar)
    LinearLayout ll_takeCar;
    @Bind(R.id.tv_return_car)
    TextView tv_return_car;
    @Bind(R.id.ll_returnCar)
    LinearLayout ll_returnCar;

    /**
     * Header layout, inflated once in initView and never attached here. initHeadView reads
     * its take/return controls by id.
     */
    private View headView;

    public String getReturnCarTime() {
        return returnCarTime;
    }

    public String getTakeCarTime() {
        return takeCarTime;
    }

    private LikeCarModel likeCarModel;

    public LikeCarModel getLikeCarModel() {
        return likeCarModel;
    }


    @Override
    protected int tellMeLayout() {
        return R.layout.activity_accuratefindcar;
    }

    @Override
    public Class<AccurateFindCarVM> getViewModelClass() {
        return AccurateFindCarVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Order matters here: initHeadView creates indexCarAdapter, which setListeners uses, and
        // initTitle reads pageTitle, which getBundleExtras fills.
        super.initView(savedInstanceState);
        initTitle();
        getViewModel().initArea();
        headView = LayoutInflater.from(context).inflate(R.layout.accuratefindcar_headview, null, false);
        initHeadView();
        ll_day.setVisibility(View.VISIBLE);
        divider.setVisibility(View.GONE);
        masking.setVisibility(View.GONE);
        // After a city change the label shows the city, plus the district unless the district is
        // 不限 (no limit): city C with district D shows "CD". Otherwise the label shows the located
        // address. An empty city or address leaves the text as laid out.
        if (DataCache.getInstance().isChangeCity) {
            if (!TextUtils.isEmpty(DataCache.getInstance().getSelectedAreaModel().city)) {
                if ("不限".equals(DataCache.getInstance().getSelectedAreaModel().district)) {
                    tvTakeCarAdress.setText(DataCache.getInstance().getSelectedAreaModel().city);
                } else {
                    tvTakeCarAdress.setText(DataCache.getInstance().getSelectedAreaModel().city + DataCache.getInstance().getSelectedAreaModel().district);
                }
            }
        } else {
            if (!TextUtils.isEmpty(DataCache.getInstance().getLocationAddress())) {
                tvTakeCarAdress.setText(DataCache.getInstance().getLocationAddress());
            }
        }
        initRecyclerView();
        setListeners();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        indexCarRecyclerAdapter = new IndexCarRecyclerAdapter(context);
        shimmerRecycler.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 2, R.color.c3, 1));
        shimmerRecycler.setLayoutManager(layoutManager);
        shimmerRecycler.setHasFixedSize(true);
        shimmerRecycler.setAdapter(indexCarRecyclerAdapter);
        // Placeholder shimmer rows stay until hideShimmer is called.
        shimmerRecycler.showShimmerAdapter();
    }

    public void hideShimmer() {
        shimmerRecycler.hideShimmerAdapter();
    }

    public void showShimmer() {
        shimmerRecycler.showShimmerAdapter();
    }

    /**
     * 各个按钮的回调
     */
    private void setListeners() {
        // indexCarAdapter is non-null only after initHeadView has run; the listener registered
        // here does nothing.
        indexCarAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
            }
        });
        indexCarRecyclerAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.d("zheng", "onItemClick");
                Bundle bundle = new Bundle();
                // The row at position supplies the car id and a name made of brand plus genre. The
                // committed times and dayCount, as last stored by setDayCountText, are passed
                // along too.
                bundle.putString("CARID", indexCarRecyclerAdapter.getData().get(position).carId);//车的ID
                bundle.putString("BRANDNAME", indexCarRecyclerAdapter.getData().get(position).brandName + indexCarRecyclerAdapter.getData().get(position).genreName);//车的名字
                bundle.putString("TAKECAR", takeCarTime);//取车时间、
                bundle.putString("RETURNCAR", returnCarTime);
                bundle.putInt("DAY", dayCount);
                bundle.putBoolean("SHOWPRICE", true);
                bundle.putString("FROMACCURATE", "FROMACCURATE");
                readyGo(CarDetailsActivity.class, bundle);
            }
        });
        mRefreshLayout.setRefreshViewHolder(YDRefreshHolderUtil.getHolder(this));
        mRefreshLayout.setDelegate(new YDRefreshLayout.RefreshLayoutDelegate() {
            @Override
            public void onRefreshLayoutBeginRefreshing(YDRefreshLayout refreshLayout) {
                // Pull-to-refresh restarts paging: it clears isNoMore and passes an empty start
                // key, as every first-page load does.
                getViewModel().isNoMore = false;
                getViewModel().setIsRefresh(true);
                getViewModel().getPagedCar("");
            }

            @Override
            public boolean onRefreshLayoutBeginLoadingMore(YDRefreshLayout refreshLayout) {
                getViewModel().setIsRefresh(false);
                // Paging continues from the limitIndex of the last row shown. This expects at
                // least one row in the adapter, so an empty list does not load more.
                if (indexCarRecyclerAdapter.getData().isEmpty()) {
                    return false;
                }
                // The key for the next page is the limitIndex of the last row: with 10 rows shown,
                // row 9's value is passed on. moreData calls endLoadingMore when that page
                // arrives.
                getViewModel().getPagedCar(indexCarRecyclerAdapter.getData().get(indexCarRecyclerAdapter.getData().size() - 1).limitIndex);
                return true;
            }
        });
        rgSelectType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Gearbox codes sent to the view model are manual 1, automatic 2 and no limit 0.
                // resetFilter checks rbNoLimit, which lands here with 0 when the selection
                // changes.
                switch (checkedId) {
                    case R.id.rb_hand:
                        Log.d("zheng", "手动");
                        getViewModel().setGearbox(1);
                        break;
                    case R.id.rb_auto:
                        Log.d("zheng", "自动");
                        getViewModel().setGearbox(2);
                        break;
                    case R.id.rb_noLimit:
                        Log.d("zheng", "不限");
                        getViewModel().setGearbox(0);
                        break;
                }
            }
        });
    }


    /**
     * Looks up the header controls and attaches click and seek bar listeners. It also creates
     * indexCarAdapter, which setListeners needs.
     */
    private void initHeadView() {
        // The header layout reuses the activity layout's ids ll_take_car, ll_return_car and
        // tv_filter_more, so clicks on these header views reach the same onClick cases.
        takeCarLayout = (LinearLayout) headView.findViewById(R.id.ll_take_car);//取车
        returnCarLayout = (LinearLayout) headView.findViewById(R.id.ll_return_car);//还车
        filterMoreText = (TextView) headView.findViewById(R.id.tv_filter_more);//筛选控件
        takeCarLineHead = headView.findViewById(R.id.takeCarLine);
        returnCarLineHead = headView.findViewById(R.id.returnCarLine);
        // These four fields are also bound by ButterKnife; the lookups repeat that against the
        // activity's own layout.
        carTypeFlowTag = (FlowTagLayout) findViewById(R.id.car_type);
        carConfigFlowTag = (FlowTagLayout) findViewById(R.id.car_config);
        tv_price_day = (TextView) findViewById(R.id.tv_price_day);
        rl_brand_carSeries = (RelativeLayout) findViewById(R.id.rl_brand_carSeries);
        takeCarLine.setVisibility(View.GONE);
        returnCarLine.setVisibility(View.GONE);
        takeCarLayout.setOnClickListener(this);
        returnCarLayout.setOnClickListener(this);
        filterMoreText.setOnClickListener(this);
        // Moves of the price bar arrive in onRangeSeekBarValuesChanged.
        rangeSeekBar.setOnRangeSeekBarChangeListener(this);
        takeCarLineHead.setVisibility(View.GONE);
        returnCarLineHead.setVisibility(View.GONE);
        indexCarAdapter = new IndexCarAdapter(this);
    }


    //刷新controll里面的数据
    public void refreshData(List<CarListModel> datas) {
        setDataVisibility(View.GONE, View.VISIBLE);
        carList.clear();
        carList = datas;
        // The adapter is given singleElement(datas), while carList keeps the list as received.
        indexCarRecyclerAdapter.setData(getViewModel().singleElement(datas));
        Log.d("zheng", "刷新：" + getViewModel().singleElement(datas).size());
        mRefreshLayout.endRefreshing();
    }

    public void setDataVisibility(int dateVisibility, int noCardVisibility) {

    }

    //加载更多的controll数据
    public void moreData(List<CarListModel> datas) {
        // Returns early when any of the lists is null. Otherwise it appends the page to the
        // adapter's rows, resets the adapter with singleElement of the combined rows, and ends the
        // load-more indicator.
        if (datas == null || carList == null || indexCarRecyclerAdapter.getData() == null) return;
        setDataVisibility(View.GONE, View.VISIBLE);
        indexCarRecyclerAdapter.getData().addAll(datas);
        indexCarRecyclerAdapter.setData(getViewModel().singleElement(indexCarRecyclerAdapter.getData()));
        Log.d("zheng", "加载：" + getViewModel().singleElement(indexCarRecyclerAdapter.getData()).size());
        mRefreshLayout.endLoadingMore();
    }

    public void notifyCiarList(Map<String, String> map) {

    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        // A non-empty search type clears any sort type that was set.
        getViewModel().setSearchType(extras.getString(SEARCHTYPE));
        if (!TextUtils.isEmpty(getViewModel().getSearchType())) {
            /**
             * 有搜索类型时清空排序
             */
            getViewModel().setSortType("");
        }
        // initTitle shows pageTitle when it is non-empty and falls back to the accurate_findcar
        // string otherwise.
        pageTitle = extras.getString(TITLE);

    }

    @Override
    protected View getStatusTargetView() {
        return shimmerRecycler;
    }


    public void initTitle() {
        setTitleBtnVisibility(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE);
        setTitleColors(R.color.c1);
        setLeftRes("", R.mipmap.ic_back, 0);
        setRightRes("", R.mipmap.filtrate, 0);
        if (!TextUtils.isEmpty(pageTitle)) {
            setTitleRes(pageTitle, 0, 0);
        } else {
            setTitleRes(getResources().getString(R.string.accurate_findcar), 0, 0);
        }

    }


    public static final String LEVEL = "LEVEL";
    private String currentYear;
    private int takeDayIndex;
    private int takeHourIndex;
    private int takeMinuteIndex;

    private int returnDayIndex;
    private int returnHourIndex;
    private int returnMinuteIndex;
    private int dayCount;
    private int extraDayCount;
    private String errorMessage;
    public static final String TITLE = "TITLE";
    private String pageTitle;
    public static final String COMEFROM = "CACCURATEFINDCARACTIVITY";
    public static final String RENT_TYPE = "RENT_TYPE";
    public static final String SEARCHTYPE = "SEARCHTYPE";
    private SortAdapter sortAdapter;
    private WheelViews wheelViews;
    private IndexCarAdapter indexCarAdapter;//车辆列表适配器
    @Override
    @OnClick({R.id.tv_filter_more,
            R.id.tv_startFindCar, R.id.rl_takeCarAdress, R.id.rl_brand_carSeries,
            R.id.ll_take_car, R.id.ll_return_car})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_startFindCar:
                /**
                 * tvStartFindCar
                 * 开始筛选
                 */
                getViewModel().setIsRefresh(true);
                getViewModel().getPagedCar("");
                multiDirectionSlidingDrawer.animateClose();
                break;
            case R.id.tv_filter_more:
                initDrawerListeners();
                break;
            case R.id.rl_takeCarAdress:
                /**
                 * 选择取车地址
                 */
                Bundle bundle = new Bundle();
                // Request code 1 is matched in onActivityResult. Coordinates are sent only when
                // both latitude and longitude are non-empty.
                bundle.putInt("CAR_TYPE", CTakeCarLocationActivity2.TAKE_CAR);
                if (!TextUtils.isEmpty(getViewModel().getLatitude()) && !TextUtils.isEmpty(getViewModel().getLongitude())) {
                    bundle.putString("LATITUDE", getViewModel().getLatitude());
                    bundle.putString("LONGITUDE", getViewModel().getLongitude());
                }
                readyGoForResult(CTakeCarLocationActivity2.class, 1, bundle);
                break;
            case R.id.rl_brand_carSeries:
                /**
                 * 选择品牌
                 */
                bundle = new Bundle();
                // No result is requested here; when this screen returns, onResume reads the brand,
                // series and model from DataCache's temp fields.
                bundle.putInt("yundi2", 1);
                bundle.putBoolean("CHOOSEBRAND", true);
                bundle.putString("COMEFROM", COMEFROM);
                readyGo(BCarSelectActivity.class, bundle);
                break;
            case R.id.ll_take_car:
                // Sets the active tab before showTimePopup, which uses it to choose between the
                // take and return wheel positions.
                isTakeCarSelected = true;
                updateTimeTabColors();
                showTimePopup();
                break;
            case R.id.ll_return_car:
                isTakeCarSelected = false;
                updateTimeTabColors();
                showTimePopup();
                break;
            default:
                break;
        }
    }

    /**
     * Switch take/return tab colors based on which one is selected
     */
    private void updateTimeTabColors() {
        // The active tab gets c15_2 text and strip; the inactive tab gets c7 text and a c2_2
        // strip.
        if (isTakeCarSelected) {
            tvTakeTime.setTextColor(getResources().getColor(R.color.c15_2));
            tvReturnTime.setTextColor(getResources().getColor(R.color.c7));
            tv_take_car.setTextColor(getResources().getColor(R.color.c15_2));
            ll_takeCar.setBackgroundColor(getResources().getColor(R.color.c15_2));
            tv_return_car.setTextColor(getResources().getColor(R.color.c7));
            ll_returnCar.setBackgroundColor(getResources().getColor(R.color.c2_2));
        } else {
            tvTakeTime.setTextColor(getResources().getColor(R.color.c7));
            tvReturnTime.setTextColor(getResources().getColor(R.color.c15_2));
            tv_take_car.setTextColor(getResources().getColor(R.color.c7));
            ll_takeCar.setBackgroundColor(getResources().getColor(R.color.c2_2));
            tv_return_car.setTextColor(getResources().getColor(R.color.c15_2));
            ll_returnCar.setBackgroundColor(getResources().getColor(R.color.c15_2));
        }
    }

    @Override
    public void leftBtnClick() {
        // The back arrow closes an open drawer instead of leaving the screen.
        if (multiDirectionSlidingDrawer.isOpened()) {
            multiDirectionSlidingDrawer.animateClose();
        } else {
            super.leftBtnClick();
        }
    }

    @Override
    public void rightClick() {
        // With the drawer open, the right title button is the reset text set by the drawer's open
        // listener. Otherwise the button toggles the sort popup through sortPopupShowing.
        if (multiDirectionSlidingDrawer.isOpened()) {
            /**
             * 重置筛选条件
             */
            resetFilter();
        } else if (sortPopupWindow != null && sortPopupShowing) {
            sortPopupShowing = false;
            sortPopupWindow.dismiss();
        } else {
            sortPopupShowing = true;
            showSortPopup();
        }
    }

    private void resetFilter() {
        //价格
        if (rangeSeekBar != null) {
            rangeSeekBar.resetSelectedValues();
        }
        getViewModel().setStartPrice("");
        getViewModel().setEndPrice("");
        //车配置
        carConfigFlowTag.getmCheckedTagArray().clear();
        getViewModel().loadCarConfigFlowTag(getViewModel().getCarConfigList());
        //车类型
        carTypeFlowTag.getmCheckedTagArray().clear();
        getViewModel().loadCarTypeFlowTag(getViewModel().getCarLeveList());
        getViewModel().setLevel("");
        getViewModel().setArrConfig("");
        //车品牌
        getViewModel().setBrandId("");
        getViewModel().setGenreId("");
        getViewModel().setGenreName("");
        getViewModel().setCarSerName("");
        getViewModel().setBrandName("");
        getViewModel().setGearbox(0);

        // Checking rbNoLimit can fire the radio listener, which sets gearbox 0 again.
        rbNoLimit.setChecked(true);

        // Clearing the temp brand, series and model keeps onResume from putting the old brand
        // filter back.
        DataCache.getInstance().tempCarPlat = null;
        DataCache.getInstance().tempCarSer = null;
        DataCache.getInstance().tempCarModel = null;

        // Both labels return to their no-limit texts.
        tv_carName.setText("不限");
        tv_price_day.setText("不限/天");
    }

    private void showSortPopup() {
        // sortAdapter is assigned only in loadSortList(SortAdapter), so that method must have run
        // by the time setOnItemClickListener is reached below. Later calls just show the existing
        // popup again.
        if (sortPopupWindow == null) {
            sortPopupView = View.inflate(
                    getApplicationContext(), R.layout.popup_sort, null);
            sortListView = (ListView) sortPopupView.findViewById(R.id.lv_soft);
            sortPopupWindow = new PopupWindow(activity);
            sortPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            sortPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            sortPopupWindow.setContentView(sortPopupView);
            sortPopupWindow.setOutsideTouchable(false);
            sortPopupWindow.setBackgroundDrawable(new ColorDrawable(
                    Color.TRANSPARENT));
            getViewModel().loadSortList();
            sortPopupWindow.showAsDropDown(idToolbar, 0, 0);
            sortPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });
            // Tapping the popup's background dismisses it.
            sortPopupView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    sortPopupWindow.dismiss();
                }
            });
            sortAdapter.setOnItemClickListener(new SortAdapter.OnItemClickListener() {

                @Override
                public void onItemClick(final int position) {
                    sortAdapter.setSelected(position);
                    sortAdapter.notifyDataSetChanged();
                    sortPopupWindow.dismiss();
                    sortPopupShowing = false;
                    // Row positions 0 to 5 map to sort types "0" to "5". Any other position keeps
                    // the old sort type but still reloads.
                    switch (position) {
                        case 0:
                            getViewModel().setSortType("0");
                            break;
                        case 1:
                            getViewModel().setSortType("1");
                            break;
                        case 2:
                            getViewModel().setSortType("2");
                            break;
                        case 3:
                            getViewModel().setSortType("3");
                            break;
                        case 4:
                            getViewModel().setSortType("4");
                            break;
                        case 5:
                            getViewModel().setSortType("5");
                            break;
                    }
                    getViewModel().setIsRefresh(true);
                    getViewModel().getPagedCar("");

                }
            });
        } else {
            sortPopupWindow.showAsDropDown(idToolbar, 0, 0);
        }
    }


    private void showTimePopup() {
        // The popup, its listeners and the default wheel indices are built once; later opens reuse
        // them and restore the saved indices for the active tab.
        if (timePopupWindow == null) {
            timePopupView = getLayoutInflater().inflate(
                    R.layout.popup_take_cartime, null);

            final View takeCarLineView = timePopupView.findViewById(R.id.takeCarLine);
            TextView sureButton = (TextView) timePopupView.findViewById(R.id.tv_sure);
            final TextView takeTimeText = (TextView) timePopupView.findViewById(R.id.tv_take_time);
            final TextView returnTimeText = (TextView) timePopupView.findViewById(R.id.tv_return_time);
            final View returnCarLineView = timePopupView.findViewById(R.id.returnCarLine);
            final LinearLayout takeOption = (LinearLayout) timePopupView.findViewById(R.id.ll_take_car);
            final LinearLayout returnOption = (LinearLayout) timePopupView.findViewById(R.id.ll_return_car);
            LinearLayout pwRoot = (LinearLayout) timePopupView.findViewById(R.id.ll_pwRoot);
            TextView cancelButton = (TextView) timePopupView.findViewById(R.id.tv_cancel);
            final TextView cleanButton = (TextView) timePopupView.findViewById(R.id.tv_cleanTime);

            timePopupWindow = new YDPopupWindow(activity,
                    timePopupView, FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            timePopupWindow.setBackgroundDrawable(new ColorDrawable(
                    Color.TRANSPARENT));
            timePopupWindow.setFocusable(true);
            timePopupWindow.setBackgroundDrawable(new ColorDrawable(
                    Color.TRANSPARENT));
            timePopupWindow.setOutsideTouchable(true);
            timePopupWindow.setAnimationStyle(R.style.popwin_anim_style);
            highlightTimeTab(takeTimeText, takeCarLineView, returnTimeText, returnCarLineView);

            sureButton.setOnClickListener(this);
            wheelViews = (WheelViews) timePopupView.findViewById(R.id.wheelviews);

            wheelViews.setOffset(2);
            wheelViews.setSelectBgColor(R.color.c1);
            wheelViews.setSelectTextColor(R.color.c7);
            wheelViews.setSelectLineColor(R.color.c3);
            // Pending picks start empty each time the popup is built.
            takeCarDateTime = "";
            returnCarDateTime = "";

            wheelViews.setOnDataChangeListener(new WheelViews.OnDataChangeListener() {

                @Override
                public void onDataChange(Map<String, Map<String, Object>> current, String key, int position) {
                    // Each wheel reports its selected text under WheelViews.ITEM. key names the
                    // wheel that moved: "a" is the day wheel, "b" the hour and "c" the minute, as
                    // the index updates below show.
                    String date = (String) current.get(AccurateFindCarVM.DATE).get(
                            WheelViews.ITEM);
                    String time_h = (String) current.get(AccurateFindCarVM.TIME_h).get(
                            WheelViews.ITEM);
                    String time_m = (String) current.get(AccurateFindCarVM.TIME_m).get(
                            WheelViews.ITEM);
                    if ("a".equals(key)) {
                        // Positions are shifted by 2, the same 2 passed to setOffset, so position
                        // 5 reads year list entry 3; currentYear only changes when the day wheel
                        // moves.
                        currentYear = getViewModel().getYearList().get(position - 2);
                        Log.d("zheng", "currentYear==" + currentYear);
                    }

                    Log.d("zheng", "currentYear=" + currentYear + " date=" + date + " time_h=" + time_h + " time_m=" + time_m + " key=" + key);
                    if (isTakeCarSelected) {
                        /**
                         * 选择了取车时间
                         */
                        if ("今天".equals(date)) {
                            // For today, the pick is today's date plus the chosen hour and minute.
                            // hour counts the whole hours left after whole days in the gap from
                            // now; a gap of 40 minutes gives 0, so the pick becomes now plus 60
                            // minutes.
                            takeCarDateTime = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime()) + " " + time_h + ":" + time_m;
                            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(Calendar.getInstance().getTime());
                            Long between = getViewModel().betweenTime(null, "yyyy-MM-dd", now, takeCarDateTime);
                            Integer hour = new Long(between % 86400000L / 3600000L).intValue();
                            if (hour < 1) {//不足一小时则取当前时间加一小时
                                takeCarDateTime = DateUtils.addTime(DateUtils.dateToLong(DateUtils.stringToDate(now, "yyyy-MM-dd HH:mm")), 60, "yyyy-MM-dd HH:mm");
                            }
                        } else {
                            // Other days arrive as text split on 月 and cut at 日: month 3 and day
                            // 15 give currentYear + "-3-15 " + hour + ":" + minute.
                            takeCarDateTime = currentYear + "-" + date.split("月")[0] + "-" + date.split("月")[1].substring(0, date.split("月")[1].indexOf("日")) + " " + time_h + ":" + time_m;
                        }

                        // If the committed return time is not a whole day after the new pick (days
                        // <= 0), a return time one day after the pick is kept in
                        // suggestedReturnTime for the confirm button; otherwise no return time is
                        // suggested.
                        Long between = getViewModel().betweenTime(null, "yyyy-MM-dd", takeCarDateTime, returnCarTime);
                        Integer days = new Long(between / 86400000L).intValue();
                        if (days <= 0) {
                            Calendar tempCalendar = DateUtils.getCusCalendar(DateUtils.stringToDate(takeCarDateTime, "yyyy-MM-dd HH:mm"));
                            //在当前取车时间基础上，加一天
                            tempCalendar.add(Calendar.DATE, 1);
                            suggestedReturnTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(tempCalendar.getTime());
                            int temTimeDay = tempCalendar.get(Calendar.DAY_OF_WEEK);
                        } else {
                            suggestedReturnTime = "";
                        }
                        // Both labels show the committed takeCarTime, not the pending pick, which
                        // is only copied over on confirm. The header label drops everything up to
                        // the first '-', which removes the year.
                        takeTimeText.setText(takeCarTime);
                        if (!TextUtils.isEmpty(takeCarTime)) {
                            tvTakeTime.setText(takeCarTime.substring(takeCarTime.indexOf("-") + 1, takeCarTime.length()));
                        }
                        // A new pick-up discards any pending return pick and its error.
                        returnCarDateTime = "";
                        errorMessage = "";

                        // Stores position minus 2 in the index of the wheel that moved, so
                        // reopening the popup restores it.
                        if ("a".equals(key)) {
                            takeDayIndex = position - 2;
                        } else if ("b".equals(key)) {
                            takeHourIndex = position - 2;
                        } else if ("c".equals(key)) {
                            takeMinuteIndex = position - 2;
                        }
                    } else {
                        /**
                         * 选择了还车时间
                         */
                        if ("今天".equals(date)) {
                            returnCarDateTime = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime()) + " " + time_h + ":" + time_m;
                        } else {
                            returnCarDateTime = currentYear + "-" + date.split("月")[0] + "-" + date.split("月")[1].substring(0, date.split("月")[1].indexOf("日")) + " " + time_h + ":" + time_m;
                        }
                        // The gap is measured from the committed takeCarTime. 26 hours gives days
                        // 1 and is accepted. 30 minutes gives days 0 and hour 0, too short. Minus
                        // one hour gives days 0, because integer division truncates toward zero,
                        // and hour -1, hence the hour < 0 check. Minus 25 hours gives days -1,
                        // which is rejected as before pick-up.
                        Long between = getViewModel().betweenTime(null, "yyyy-MM-dd", takeCarTime, returnCarDateTime);
                        Integer days = new Long(between / 86400000L).intValue();
                        Integer hour = new Long(between % 86400000L / 3600000L).intValue();
                        Integer minute = new Long(between % 86400000L % 3600000L / 60000L).intValue();
                        Log.d("zheng", "hour<1" + hour);
                        if (days <= 0) {
                            if (days < 0) {
                                returnCarDateTime = "";
                                errorMessage = "还车时间必须大于取车时间，请重新选择";
                            } else if (days == 0) {
                                if (hour < 0) {
                                    returnCarDateTime = "";
                                    errorMessage = "取还车时间间隔太短，请重新选择";
                                } else if (hour < 1) {
                                    returnCarDateTime = "";
                                    errorMessage = "取还车时间间隔太短，请重新选择";
                                } else {
                                    errorMessage = "";
                                    if ("a".equals(key)) {
                                        returnDayIndex = position - 2;
                                    } else if ("b".equals(key)) {
                                        returnHourIndex = position - 2;
                                    } else if ("c".equals(key)) {
                                        returnMinuteIndex = position - 2;
                                    }
                                }
                            } else {
                                errorMessage = "";
                                if ("a".equals(key)) {
                                    returnDayIndex = position - 2;
                                } else if ("b".equals(key)) {
                                    returnHourIndex = position - 2;
                                } else if ("c".equals(key)) {
                                    returnMinuteIndex = position - 2;
                                }
                            }
                        } else if (days > 30) {
                            returnCarDateTime = "";
                            errorMessage = "取还车时间不能大于30天";
                        } else {
                            errorMessage = "";
                            if ("a".equals(key)) {
                                returnDayIndex = position - 2;
                            } else if ("b".equals(key)) {
                                returnHourIndex = position - 2;
                            } else if ("c".equals(key)) {
                                returnMinuteIndex = position - 2;
                            }
                        }
                        // Shows the committed returnCarTime; the substring call expects
                        // returnCarTime to be non-null, as initTime sets it.
                        returnTimeText.setText(returnCarTime);
                        tvReturnTime.setText(returnCarTime.substring(returnCarTime.indexOf("-") + 1, returnCarTime.length()));
                    }

                }
            });

            // On first build, the popup appears at the bottom only once the wheel data has loaded.
            wheelViews.setOnInitDataSuccessListener(new WheelViews.OnInitDataSuccessListener() {

                @Override
                public void initDataSuc() {
                    timePopupWindow.showAtLocation(rlParent, Gravity.BOTTOM, 0,
                            0, false);
                }
            });

            timePopupWindow.beginBgAnimation();

            // Default wheel indices put pick-up on day 1 and return on day 3, both at hour index
            // 10 and minute 0; the tab listeners below move the wheels to these same values.
            takeDayIndex = 1;
            takeHourIndex = 10;
            takeMinuteIndex = 0;
            returnDayIndex = 3;
            returnHourIndex = 10;
            returnMinuteIndex = 0;
            if (isTakeCarSelected) {
                wheelViews.setSelection(takeDayIndex, takeHourIndex, takeMinuteIndex);
            } else {
                wheelViews.setSelection(returnDayIndex, returnHourIndex, returnMinuteIndex);
            }

            wheelViews.setData(getViewModel().getWheelViewsData());
            takeOption.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    isTakeCarSelected = true;
                    takeTimeText.setTextColor(getResources().getColor(R.color.c10));
                    takeCarLineView.setBackgroundColor(getResources().getColor(R.color.c13));
                    returnTimeText.setTextColor(getResources().getColor(R.color.c6));
                    returnCarLineView.setBackgroundColor(getResources().getColor(R.color.transparent));
                    wheelViews.getWheelViewList().get(0).setSeletion(1);
                    wheelViews.getWheelViewList().get(1).setSeletion(10);
                    wheelViews.getWheelViewList().get(2).setSeletion(0);

                }
            });
            returnOption.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    isTakeCarSelected = false;
                    takeTimeText.setTextColor(getResources().getColor(R.color.c6));
                    takeCarLineView.setBackgroundColor(getResources().getColor(R.color.transparent));
                    returnTimeText.setTextColor(getResources().getColor(R.color.c10));
                    returnCarLineView.setBackgroundColor(getResources().getColor(R.color.c13));
                    wheelViews.getWheelViewList().get(2).setSeletion(2);
                    wheelViews.getWheelViewList().get(0).setSeletion(3);
                    wheelViews.getWheelViewList().get(1).setSeletion(10);
                    wheelViews.getWheelViewList().get(2).setSeletion(0);
                }
            });
            // Tapping the popup root or cancel dismisses the popup without committing any pick.
            pwRoot.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    timePopupWindow.dismiss();
                }
            });
            cancelButton.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    timePopupWindow.dismiss();
                }
            });

            // tv_cleanTime commits the picks. The pending pick-up replaces takeCarTime only if
            // takeCarTime already holds a value and the pick is non-empty. A suggested return time
            // then replaces returnCarTime, and the return day index becomes the pick-up day index
            // plus one.
            cleanButton.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    timePopupWindow.dismiss();
                    if (!TextUtils.isEmpty(takeCarTime)) {
                        if (!TextUtils.isEmpty(takeCarDateTime)) {
                            takeCarTime = takeCarDateTime;
                        }
                        tvTakeTime.setText(takeCarTime.substring(takeCarTime.indexOf("-") + 1, takeCarTime.length()));
                        if (!TextUtils.isEmpty(suggestedReturnTime)) {
                            returnCarTime = suggestedReturnTime;
                            returnDayIndex = takeDayIndex + 1;
                            returnHourIndex = takeHourIndex;
                            returnMinuteIndex = takeMinuteIndex;
                            suggestedReturnTime = "";
                        }
                    }

                    // A pending return pick replaces returnCarTime by the same rule. It is empty
                    // whenever the last return pick was rejected, so the old return time stays.
                    if (!TextUtils.isEmpty(returnCarTime)) {
                        if (!TextUtils.isEmpty(returnCarDateTime)) {
                            returnCarTime = returnCarDateTime;
                        }
                        tvReturnTime.setText(returnCarTime.substring(returnCarTime.indexOf("-") + 1, returnCarTime.length()));
                    }
                    ///判断是否出错
                    if (!TextUtils.isEmpty(errorMessage)) {
                        ToastUtils.showCustomMessage(errorMessage);
                    } else {
                        /**
                         *刷新车列表
                         */
                        getViewModel().setIsRefresh(true);
                        getViewModel().getPagedCar("");
                    }
                    /**
                     * 刷新天数
                     */
                    updateDayCount(takeCarTime, returnCarTime);
                    highlightTimeTab(takeTimeText, takeCarLineView, returnTimeText, returnCarLineView);
                }
            });
        } else {
            // Reopening restores the saved indices for the active tab and shows the popup centred.
            if (isTakeCarSelected) {
                wheelViews.setCurrentWheelView(takeDayIndex, takeHourIndex, takeMinuteIndex);
            } else {
                wheelViews.setCurrentWheelView(returnDayIndex, returnHourIndex, returnMinuteIndex);
            }
            timePopupWindow.showAtLocation(rlParent, Gravity.CENTER, 0,
                    0);
        }
    }

    /**
     * Highlight the correct take/return tab based on isTakeCarSelected
     *
     * @param takeTimeText
     * @param takeCarLineView
     * @param returnTimeText
     * @param returnCarLineView
     */
    private void highlightTimeTab(TextView takeTimeText, View takeCarLineView, TextView returnTimeText, View returnCarLineView) {
        // Labels keep their current text while the committed times are empty.
        if (!TextUtils.isEmpty(takeCarTime)) {
            takeTimeText.setText(takeCarTime);
        }
        if (!TextUtils.isEmpty(returnCarTime)) {
            returnTimeText.setText(returnCarTime);
        }

        if (isTakeCarSelected) {
            takeTimeText.setTextColor(getResources().getColor(R.color.c10));
            takeCarLineView.setBackgroundColor(getResources().getColor(R.color.c13));
            returnTimeText.setTextColor(getResources().getColor(R.color.c6));
            returnCarLineView.setBackgroundColor(getResources().getColor(R.color.transparent));
        } else {
            takeTimeText.setTextColor(getResources().getColor(R.color.c6));
            takeCarLineView.setBackgroundColor(getResources().getColor(R.color.transparent));
            returnTimeText.setTextColor(getResources().getColor(R.color.c10));
            returnCarLineView.setBackgroundColor(getResources().getColor(R.color.c13));
        }
    }


    /**
     * This is the only place sortAdapter is set, and showSortPopup relies on it. sortListView must
     * already exist here, which showSortPopup ensures by inflating it before asking the view model
     * for the list.
     */
    public void loadSortList(SortAdapter sortAdapter) {
        this.sortAdapter = sortAdapter;
        sortListView.setAdapter(sortAdapter);
    }

    /**
     * 侧滑栏的监听
     */
    private void initDrawerListeners() {
        // The open and close listeners are set again on every press of tv_filter_more.
        toggleDrawer();
        /**
         * 打开侧滑生命周期
         */
        multiDirectionSlidingDrawer
                .setOnDrawerOpenListener(new MultiDirectionSlidingDrawer.OnDrawerOpenListener() {

                    @Override
                    public void onDrawerOpened() {
                        // While the drawer is open, the title bar becomes the filter header with a
                        // reset text on the right, which rightClick maps to resetFilter, and the
                        // mask covers the list.
                        setTitleBtnVisibility(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE);
                        setLeftRes("", R.mipmap.nav_back, 0);
                        setTitleRes("筛选", 0, 0);
                        setTitleColors(R.color.c1);
                        setRightRes(getResources().getString(R.string.rest), 0, 0);
                        setRightTextColor(R.color.c1);
                        masking.setVisibility(View.VISIBLE);
                    }
                });
        /**
         * 关闭侧滑生命周期
         */
        multiDirectionSlidingDrawer
                .setOnDrawerCloseListener(new MultiDirectionSlidingDrawer.OnDrawerCloseListener() {

                    @Override
                    public void onDrawerClosed() {
                        // Closing the drawer restores the normal title bar and hides the mask.
                        initTitle();
                        masking.setVisibility(View.GONE);

                    }
                });
    }

    private void toggleDrawer() {
        if (multiDirectionSlidingDrawer.isOpened()) {
            multiDirectionSlidingDrawer.animateClose();
        } else {
            multiDirectionSlidingDrawer.animateOpen();
        }
    }

    public void loadCarTypeFlowTag(final List<CarLevelBean> carLevels) {
        Log.d("zheng", "carTypeList" + carLevels.size());
        // Each call builds a new adapter over carLevels and a new select listener that reads from
        // the same list.
        carTypeAdapter = new CarTypeAdapter(context);
        carTypeAdapter.setDatas(carLevels);
        carTypeFlowTag.setAdapter(carTypeAdapter);
        carTypeFlowTag.setTagCheckedMode(2);
        carTypeAdapter.notifyDataSetChanged();
        carTypeFlowTag.setOnTagSelectListener(new FlowTagLayout.OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                // Selected indexes map to parmId values joined by commas, and the trailing comma
                // is cut: indexes 0 and 2 with ids 11 and 13 give "11,13". An empty selection
                // clears the level filter.
                if (selectedList.size() > 0) {
                    StringBuilder levelSelected = new StringBuilder();
                    for (int index : selectedList) {
                        levelSelected.append(carLevels.get(index).parmId + ",");
                    }
                    String selectedStr = levelSelected.toString().substring(0, levelSelected.toString().length() - 1);
                    Log.d("zheng", levelSelected.toString().substring(0, levelSelected.toString().length()));
                    Log.d("zheng", levelSelected.toString().substring(0, levelSelected.toString().length() - 1));
                    getViewModel().setLevel(selectedStr);
                } else {
                    Log.d("zheng", "车辆类型为空");
                    getViewModel().setLevel("");
                }
            }
        });
    }

    /**
     * 车配置的适配器加载数据
     *
     * @param carConfigs
     */
    public void loadCarConfigFlowTag(final List<CarConfigBean> carConfigs) {
        carConfigAdapter = new CarConfigAdapter(context);
        carConfigAdapter.setDatas(carConfigs);
        carConfigFlowTag.setAdapter(carConfigAdapter);
        carConfigFlowTag.setTagCheckedMode(2);
        carConfigAdapter.notifyDataSetChanged();
        carConfigFlowTag.setOnTagSelectListener(new FlowTagLayout.OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                if (selectedList.size() > 0) {
                    StringBuilder levelSelected = new StringBuilder();
                    // Joined the same way as car types, using each config's id; an empty selection
                    // clears arrConfig.
                    for (int index : selectedList) {
                        levelSelected.append(carConfigs.get(index).getCarConfigId() + ",");
                    }
                    String selectedStr = levelSelected.toString().substring(0, levelSelected.toString().length() - 1);
                    Log.d("zheng", levelSelected.toString().substring(0, levelSelected.toString().length() - 1));
                    getViewModel().setArrConfig(selectedStr);
                } else {
                    Log.d("zheng", "配置为空");
                    getViewModel().setArrConfig("");
                }
            }
        });
    }

    @Override
    public void onRangeSeekBarValuesChanged(RangeSeekBar2 bar, Number minValue, Number maxValue, int leftPricePosition, int rightPricePosition) {
        // Prices are sent as the bar's positions. A right end of 2000 shows as open-ended: 200 and
        // 2000 give "200-不限/天", while 200 and 500 give "200-500元/天".
        getViewModel().setStartPrice(leftPricePosition + "");
        getViewModel().setEndPrice(rightPricePosition + "");
        if ((rightPricePosition) == 2000) {
            tv_price_day.setText(leftPricePosition + "-" + "不限" + "/天");
        } else {
            tv_price_day.setText(leftPricePosition + "-" + rightPricePosition + "元/天");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields and the @OnClick handler through the ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches request code 1 from the pick-up address click. A result with an empty title is
        // ignored; otherwise the model's area code and coordinates become the search location.
        if (requestCode == 1 && resultCode == CTakeCarLocationActivity2.LOCATIONMODEL) {
            if (data != null) {
                CLocationModel temCLocationModel = (CLocationModel) data.getSerializableExtra("CLocationModel");
                if (!TextUtils.isEmpty(temCLocationModel.title)) {
                    takeCarAddressDetail = temCLocationModel.address;
                    takeCarAddress = temCLocationModel.title;
                    getViewModel().setCityCode(temCLocationModel.areaCode);
                    getViewModel().setLatitude(temCLocationModel.latitude);
                    getViewModel().setLongitude(temCLocationModel.longitude);
                    tvTakeCarAdress.setText(takeCarAddress);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the temp brand, series and model so a later visit starts without them.
        DataCache.getInstance().tempCarPlat = null;
        DataCache.getInstance().tempCarSer = null;
        DataCache.getInstance().tempCarModel = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        //暂存的品牌 车系 车型
        StringBuilder builder = new StringBuilder();
        // Builds the car label from the temp brand, series and model in that order, each step
        // overwriting tv_carName with the text so far: brand B, series S and model market M give
        // "B S M". A series named 不限 adds no text, a genre id of -1 becomes an empty filter, and a
        // model then overrides the genre id.
        if (DataCache.getInstance().tempCarPlat != null && !TextUtils.isEmpty(DataCache.getInstance().tempCarPlat.getBrandId() + "")) {
            getViewModel().setBrandId(DataCache.getInstance().tempCarPlat.getBrandId() + "");
            getViewModel().setBrandName(DataCache.getInstance().tempCarPlat.getBrandName());
            builder.append(DataCache.getInstance().tempCarPlat.getBrandName() + " ");
            tv_carName.setText(builder.toString());
        }
        if (DataCache.getInstance().tempCarSer != null && !TextUtils.isEmpty(DataCache.getInstance().tempCarSer.getName())) {
            if (DataCache.getInstance().tempCarSer.getGenreId() == -1)
                getViewModel().setGenreId("");
            else
                getViewModel().setGenreId(DataCache.getInstance().tempCarSer.getGenreId() + "");
            getViewModel().setCarSerName(DataCache.getInstance().tempCarSer.getName());
            if (!"不限".equals(DataCache.getInstance().tempCarSer.getName()))
                builder.append(DataCache.getInstance().tempCarSer.getName() + " ");
            tv_carName.setText(builder.toString());
        }
        if (DataCache.getInstance().tempCarModel != null && !TextUtils.isEmpty(DataCache.getInstance().tempCarModel.getModelId() + "")) {
            getViewModel().setGenreId(DataCache.getInstance().tempCarModel.getGenreId() + "");
            getViewModel().setGenreName(DataCache.getInstance().tempCarModel.getMarket());
            builder.append(DataCache.getInstance().tempCarModel.getMarket());
            tv_carName.setText(builder.toString());
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes, in order, the time popup, the sort popup, then the drawer, and only then
        // finishes. Closing a popup also drops it, so it is rebuilt on the next open.
        if (timePopupWindow != null && timePopupWindow.isShowing()) {
            timePopupWindow.dismiss();
            timePopupWindow = null;
        } else if (sortPopupWindow != null && sortPopupWindow.isShowing()) {
            sortPopupWindow.dismiss();
            sortPopupWindow = null;
        } else if (multiDirectionSlidingDrawer != null && multiDirectionSlidingDrawer.isOpened()) {
            multiDirectionSlidingDrawer.animateClose();
        } else {
            this.finish();
        }
    }

    /**
     * Stops both the refresh and the load-more indicators, whichever one is running.
     */
    public void endRefresh() {
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }

    /**
     * Pending picks from the time wheels, copied into the committed times on confirm. An empty
     * value means nothing is pending or the last return pick was rejected.
     */
    private String takeCarDateTime;
    private String returnCarDateTime;

    /**
     * Return time one day after a new pick-up, set when the committed return would not be at least
     * a day later; the confirm button applies it and clears it.
     */
    private String suggestedReturnTime;

    @Override
    protected void onRetryListener() {
        // Retrying reloads from the first page.
        super.onRetryListener();
        getViewModel().setIsRefresh(true);
        getViewModel().getPagedCar("");
    }

    public void setDayCountText(long day, long hour, long min) {
        // Whole days go into dayCount for the detail screen. A count above 0 shows as days;
        // otherwise 1 or more whole hours show as hours, so 0 days and 5 hours give "5小时", and 0
        // days with 0 hours leave the label unchanged.
        dayCount = new Long(day).intValue();
        if (day > 0) {
            tv_day.setText(day + "天");
        } else {
            if (hour >= 1) {
                tv_day.setText(hour + "小时");
            }
        }
    }

    public void initTime(String takeCarTime, String returnCarTime) {
        // Sets both the committed and pending times to the given values. Header labels drop the
        // text up to the first '-', so "yyyy-MM-dd HH:mm" shows as "MM-dd HH:mm". Both arguments
        // must be non-null.
        this.takeCarTime = takeCarTime;
        this.returnCarTime = returnCarTime;
        takeCarDateTime = takeCarTime;
        tvTakeTime.setText(takeCarTime.substring(takeCarTime.indexOf("-") + 1, takeCarTime.length()));
        returnCarDateTime = returnCarTime;
        tvReturnTime.setText(returnCarTime.substring(returnCarTime.indexOf("-") + 1, returnCarTime.length()));
        updateDayCount(takeCarTime, returnCarTime);
    }

    /**
     * 更新天数
     *
     * @param beginTime
     * @param endTime
     */
    private void updateDayCount(String beginTime, String endTime) {
        // The difference is taken with the pattern yyyy-MM-dd HH:mm and handed to the view model,
        // which turns it into a day count.
        long countTime = DateUtils.dateDiff(beginTime, endTime, "yyyy-MM-dd HH:mm");
        getViewModel().calculateDayCount(countTime);
    }

}
