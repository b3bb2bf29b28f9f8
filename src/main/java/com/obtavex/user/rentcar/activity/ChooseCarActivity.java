/*
 * Lists rental cars for a chosen pickup time, return time and pair of stores, with a header of
 * special-offer cars above the regular list. Trip parameters arrive in the launch bundle through
 * getBundleExtras and are kept in ChooseCarVM. User actions edit those values and then call
 * getPagedCar(0, true) to reload, while refreshData, moreData and endRefresh are the public
 * methods that apply loaded results to the list. Times are picked in two chained dialogs, pickup
 * then return, through onDateSet. Stores and filters come back from other screens through
 * onActivityResult, routed by request code, and tapping a car or an offer copies the whole trip
 * state into a bundle for RentCarSureOrderActivity.
 */
package com.obtavex.user.rentcar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.TimeUtil;
import com.obtavex.user.base.utils.ToastUtil;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.base.widget.pickerview.TimePickerDialog2;
import com.obtavex.user.base.widget.pickerview.data.Type;
import com.obtavex.user.base.widget.pickerview.listener.OnDateSetListener2;
import com.obtavex.user.rentcar.adapter.ChooseCarAdapter;
import com.obtavex.user.rentcar.bean.CarStoreBean;
import com.obtavex.user.rentcar.bean.ChooseCarBean;
import com.obtavex.user.rentcar.bean.ChooseSpecialOfferCarBean;
import com.obtavex.user.rentcar.bean.RentCarIntentBean;
import com.obtavex.user.rentcar.viewmodel.ChooseCarVM;
import com.obtavex.yundilibrary.utils.adapter.core.OnItemChildClickListener;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshHolderUtil;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 选择车型界面
 */
public class ChooseCarActivity extends BaseActivity<ChooseCarActivity, ChooseCarVM>
        implements View.OnClickListener, OnDateSetListener2, IView {
    @Bind(R.id.rl_refresh)
    YDRefreshLayout mRefreshLayout;
    @Bind(R.id.lv_listview)
    ListView mListview;
    @Bind(R.id.im_static1)
    ImageView imStatic1;
    @Bind(R.id.tv_start_time)
    TextView tvStartTime;
    @Bind(R.id.tv_end_time)
    TextView tvEndTime;
    @Bind(R.id.im_static2)
    ImageView imStatic2;
    @Bind(R.id.tv_take_address)
    TextView tvTakeAddress;
    @Bind(R.id.im_static3)
    ImageView imStatic3;
    @Bind(R.id.tv_return_address)
    TextView tvReturnAddress;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;
    @Bind(R.id.im_price)
    ImageView imPrice;
    @Bind(R.id.rl_price)
    RelativeLayout rlPrice;
    @Bind(R.id.im_distance)
    ImageView imDistance;
    @Bind(R.id.rl_distance)
    RelativeLayout rlDistance;
    @Bind(R.id.ll_time)
    LinearLayout llTime;
    @Bind(R.id.ll_take_address)
    LinearLayout llTakeAddress;
    @Bind(R.id.ll_return_address)
    LinearLayout llReturnAddress;
    @Bind(R.id.rv_sort_price)
    TextView rvSortPrice;
    @Bind(R.id.rv_sort_dinstace)
    TextView rvSortDinstace;
    private TimePickerDialog2 startTimeDialog;
    private TimePickerDialog2 returnTimeDialog;
    /**
     * 选择时间的时候是选择取车时间还是选择还车时间
     */
    private boolean pickingStartTime = true;
    private ChooseCarAdapter chooseCarAdapter;
    /**
     * Set by the pickup and return address clicks just before the store picker opens.
     * onActivityResult reads it to decide which side the returned store fills.
     */
    boolean pickingTakeAddress = true;
    /**
     * 存储开始时间，在选择还车时间的时候有用
     */
    private long pickedStartTime;



    private long storedTime;
    /**
     * The two arrows use separate Animation objects, so flipping fillAfter on one does not change
     * how the other arrow rests.
     */
    private Animation priceArrowAnimation, distanceArrowAnimation;
    /**
     * Inflated on the first setHeadView call and reused afterwards; it holds one child row per
     * special-offer car.
     */
    LinearLayout headerView = null;

    /**
     * Keys for bundles and intent extras exchanged with the order, store, map and filter screens.
     * A value may only change together with the screen that reads or writes it.
     */
    public static final String START_TIME = "start_time";
    public static final String END_TIME = "end_time";
    public static final String TAKE_ADDRESS = "take_addresss";
    public static final String RETURN_ADDRESS = "return_address";
    public static final String START_CITY_ID = "start_city_id";
    public static final String END_CITY_ID = "end_city_id";
    public static final String STOREID = "store_id";
    public static final String START_STORE_BEAN = "start_store_bean";
    public static final String END_STORE_BEAN = "end_store_bean";
    public static final String TAKE_CITY = "take_city";
    public static final String RETURN_CITY = "return_city";
    public static final String TAKE_PARENT_CITY = "take_parent_city";
    public static final String RETURN_PARENT_CITY = "return_parent_ccity";
    public static final String START_PARENT_CITY_ID = "start_parent_city_id";
    public static final String END_PARENT_CITY_ID = "end_parent_city_id";
    public static final String LATITUDE = "LATITUDE";
    public static final String LONGITUDE = "LONGITUDE";
    public static final String STORESTARTTIME = "store_start_time";
    public static final String STOREENDTIME = "store_end_time";

    public static final String STARTSTORELATITUDE = "STARTSTORELATITUDE";
    public static final String STARTSTORELONGITUDE = "STARTSTORELONGITUDE";
    public static final String STARTSTORETYPE = "STARTSTORETYPE";
    public static final String STORE_NAME = "store_name";
    public static final String STARTSTOREID = "start_store_id";

    public static final String ENDLATITUDE = "ENDLATITUDE";
    public static final String ENDLONGITUDE = "ENDLONGITUDE";


    @Override
    protected int tellMeLayout() {
        return R.layout.rentcar_activity_choosecar;
    }

    @Override
    public Class<ChooseCarVM> getViewModelClass() {
        return ChooseCarVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("选择车型");
        setRightRes("筛选", R.mipmap.choose, 0);
        // The adapter's child-click hook does nothing, so taps on a car are handled only by the
        // list's item click below.
        chooseCarAdapter = new ChooseCarAdapter(this);
        chooseCarAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {

            }
        });
        // ListView positions count header views, so while the special-offer header is attached it
        // occupies position 0.
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The offset assumes the header is present exactly when the view model's offer
                // list is non-empty. With offers present, tapping the first car gives position 1,
                // which becomes 0. Tapping the header gives -1, which the bounds check then
                // ignores.
                if (getViewModel().getChooseSpecialOffCarBeans().size() > 0)
                    position = position - 1;

                if (position < 0 || position >= chooseCarAdapter.getCount())
                    return;
                // The bundle carries the whole trip state, so the order screen can show and submit
                // it without this view model.
                Bundle bundle = new Bundle();
                bundle.putLong(START_TIME, getViewModel().getStartTime());
                bundle.putLong(END_TIME, getViewModel().getEndTime());
                bundle.putString(TAKE_ADDRESS, getViewModel().getTakeAddress());
                bundle.putString(RETURN_ADDRESS, getViewModel().getReturnAddress());
                bundle.putString(START_CITY_ID, getViewModel().getStartCityCode());
                bundle.putString(END_CITY_ID, getViewModel().getEndCityCode());
                bundle.putString(LATITUDE, getViewModel().getStartLat());
                bundle.putString(LONGITUDE, getViewModel().getStartLon());
                bundle.putString(STOREID, getViewModel().getStoreId());
                bundle.putString(TAKE_CITY, getViewModel().getStartCityName());
                bundle.putString(RETURN_CITY, getViewModel().getEndCityName());
                bundle.putSerializable(START_STORE_BEAN, getViewModel().getStartStoreBean());
                bundle.putSerializable(END_STORE_BEAN, getViewModel().getEndStoreBean());
                RentCarIntentBean rentCarIntentBean = new RentCarIntentBean();
                rentCarIntentBean.setChooseCarBean(getViewModel().getChooseCarBeans().get(position));
                // The car type tells the order screen what kind of order this is: 1 for cars
                // flagged isNoNear and 3 otherwise. Special offers use 2 in onClick.
                if (getViewModel().getChooseCarBeans().get(position).isNoNear()) {
                    rentCarIntentBean.setCarType(1);//不支持自送的车辆
                }else {
                    rentCarIntentBean.setCarType(3);//普通车辆
                }

                bundle.putSerializable("car_model", rentCarIntentBean);
                readyGo(RentCarSureOrderActivity.class, bundle);
            }
        });
        mListview.setAdapter(chooseCarAdapter);
        mRefreshLayout.setRefreshViewHolder(YDRefreshHolderUtil.getHolder(this));
        mRefreshLayout.setDelegate(new YDRefreshLayout.RefreshLayoutDelegate() {
            @Override
            public void onRefreshLayoutBeginRefreshing(YDRefreshLayout refreshLayout) {
                // Pull-to-refresh makes the same getPagedCar(0, true) call that every parameter
                // change in this class makes.
                getViewModel().getPagedCar(0, true);
            }

            @Override
            public boolean onRefreshLayoutBeginLoadingMore(YDRefreshLayout refreshLayout) {
                // Load-more passes the carId of the last car shown, so it needs at least one item
                // in the adapter. With an empty list no request is made.
                if (chooseCarAdapter.getDatas().size() > 0) {
                    getViewModel().getPagedCar(chooseCarAdapter.getDatas().get(chooseCarAdapter.getCount() - 1).getCarId(), false);
                }
                return false;
            }
        });
        tvStartTime.setText(TimeUtil.getDateToString(getViewModel().getStartTime(), "MM/dd HH:mm"));
        tvEndTime.setText(TimeUtil.getDateToString(getViewModel().getEndTime(), "MM/dd HH:mm"));
        tvTakeAddress.setText(getViewModel().getTakeAddress());
        tvReturnAddress.setText(getViewModel().getReturnAddress());
        // Both arrows load the same half-turn resource. The linear interpolator keeps the rotation
        // speed even.
        priceArrowAnimation = AnimationUtils.loadAnimation(ChooseCarActivity.this, R.anim.half_rotate);
        priceArrowAnimation.setInterpolator(new LinearInterpolator());
        distanceArrowAnimation = AnimationUtils.loadAnimation(ChooseCarActivity.this, R.anim.half_rotate);
        distanceArrowAnimation.setInterpolator(new LinearInterpolator());
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        // Bundle getters return 0 for missing numbers and null for missing strings, so absent
        // extras reach the view model as zeros or nulls rather than failing here.
        getViewModel().setStartTime(extras.getLong(START_TIME));
        getViewModel().setEndTime(extras.getLong(END_TIME));
        getViewModel().setTakeAddress(extras.getString(TAKE_ADDRESS));
        getViewModel().setReturnAddress(extras.getString(RETURN_ADDRESS));
        getViewModel().setStartCityCode(extras.getString(START_CITY_ID));
        getViewModel().setEndCityCode(extras.getString(END_CITY_ID));
        getViewModel().setStartParentCityCode(extras.getString(START_PARENT_CITY_ID));
        getViewModel().setEndParentCityCode(extras.getString(END_PARENT_CITY_ID));
        getViewModel().setStartLat(extras.getString(LATITUDE));
        getViewModel().setStartLon(extras.getString(LONGITUDE));

        getViewModel().setEndLat(extras.getString(ENDLATITUDE));
        getViewModel().setEndLon(extras.getString(ENDLONGITUDE));

        getViewModel().setStoreId(extras.getString(STOREID));
        getViewModel().setStartCityName(extras.getString(TAKE_CITY));
        getViewModel().setEndCityName(extras.getString(RETURN_CITY));
        getViewModel().setStoreStartTime(extras.getString(STORESTARTTIME));
        getViewModel().setStoreEndTime(extras.getString(STOREENDTIME));
        getViewModel().setStartStoreLat(extras.getString(STARTSTORELATITUDE));
        getViewModel().setStartStoreLon(extras.getString(STARTSTORELONGITUDE));
        getViewModel().setStartStoreType(extras.getInt(STARTSTORETYPE));
        getViewModel().setStartStorePid(extras.getString(STARTSTOREID));
        getViewModel().setStartStoreBean((CarStoreBean) extras.getSerializable(START_STORE_BEAN));
        getViewModel().setEndStoreBean((CarStoreBean) extras.getSerializable(END_STORE_BEAN));
        // This requires END_STORE_BEAN in the extras. The end store type is read from that bean,
        // and a missing bean makes this call throw.
        getViewModel().setEndStoreType(getViewModel().getEndStoreBean().getType());
    }

    @Override
    protected View getStatusTargetView() {
        return mListview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the @Bind fields and the @OnClick handler to this activity's content view.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_price, R.id.ll_time, R.id.ll_take_address, R.id.ll_return_address, R.id.rl_distance})
    @Override
    public void onClick(View view) {
        // The named cases are the five bound controls. Header rows built in setHeadView fall
        // through to the default branch.
        switch (view.getId()) {
            case R.id.rl_price:
                // The arrow turns only when getOrderSortBy() is already 1, that is, on a repeat
                // tap of this control. Each such tap flips fillAfter, so the arrow alternately
                // stays turned after the half turn or springs back. A first tap only switches the
                // sort and the highlighted control.
                if (getViewModel().getOrderSortBy() == 1){
                    priceArrowAnimation.setFillAfter(!priceArrowAnimation.getFillAfter());
                    imPrice.startAnimation(priceArrowAnimation);
                }
                getCarForPrice(true);
                setSortStatic(true);
                break;
            case R.id.rl_distance:
                // The same toggle as the price control, but keyed on getOrderSortBy() being 2 and
                // using the distance arrow.
                if (getViewModel().getOrderSortBy() == 2){
                    distanceArrowAnimation.setFillAfter(!distanceArrowAnimation.getFillAfter());
                    imDistance.startAnimation(distanceArrowAnimation);
                }
                getCarForPrice(false);
                setSortStatic(false);
                break;
            case R.id.ll_time:
                // Starts the two-step time choice. onDateSet treats the first confirmed value as
                // the pickup time and then opens the return picker itself.
                pickingStartTime = true;
                showTimePicker("取车时间", startTimeDialog, getViewModel().getStartTime());
                break;
            case R.id.ll_take_address:
                pickingTakeAddress = true;
                Bundle takeBundle = new Bundle();
                // The pickup search centres on the current start store's coordinates and sends 0
                // for the start store id and type with FINDTYPE 1. The return branch sends the
                // real start store values with FINDTYPE 2.
                takeBundle.putString(LATITUDE, getViewModel().getStartStoreLat());
                takeBundle.putString(LONGITUDE, getViewModel().getStartStoreLon());
                takeBundle.putString("cityid", getViewModel().getStartParentCityCode());
                takeBundle.putString("cityname", getViewModel().getStartCityName());
                takeBundle.putLong("start_store_id", 0);
                takeBundle.putInt("start_store_type", 0);
                takeBundle.putInt("FINDTYPE", 1);
                readyGoForResult(ChooseStoreActivity.class, ChooseStoreActivity.REQUEST_CODE, takeBundle);
                break;
            case R.id.ll_return_address:
                pickingTakeAddress = false;
                Bundle bundle = new Bundle();
                bundle.putString(LATITUDE, getViewModel().getEndLat());
                bundle.putString(LONGITUDE, getViewModel().getEndLon());
                bundle.putString("cityid", getViewModel().getEndParentCityCode());
                bundle.putString("cityname", getViewModel().getEndCityName());
                // Long.parseLong needs a numeric start store id. A null or non-numeric value
                // throws NumberFormatException here, before the store screen opens.
                bundle.putLong("start_store_id", Long.parseLong(getViewModel().getStartStorePid()));
                bundle.putInt("start_store_type", getViewModel().getStartStoreType());
                bundle.putInt("FINDTYPE", 2);
                bundle.putString("start_cityid", getViewModel().getStartCityCode());
                readyGoForResult(ChooseStoreActivity.class, ChooseStoreActivity.REQUEST_CODE, bundle);
                break;
            default:
                try {
                    // Header rows carry their index as an Integer tag. A view with no Integer tag,
                    // or an index outside the view model's offer list, throws here. The catch then
                    // leaves the tap without effect.
                    int tag=(int)view.getTag();
                    Bundle bundle1 = new Bundle();
                    bundle1.putLong(START_TIME, getViewModel().getStartTime());
                    bundle1.putLong(END_TIME, getViewModel().getEndTime());
                    bundle1.putString(TAKE_ADDRESS, getViewModel().getTakeAddress());
                    bundle1.putString(RETURN_ADDRESS, getViewModel().getReturnAddress());
                    bundle1.putString(START_CITY_ID, getViewModel().getStartCityCode());
                     bundle1.putString(END_CITY_ID, getViewModel().getEndCityCode());
                    bundle1.putString(LATITUDE, getViewModel().getStartLat());
                     bundle1.putString(LONGITUDE, getViewModel().getStartLon());
                    bundle1.putString(STOREID, getViewModel().getStoreId());
                    bundle1.putString(TAKE_CITY, getViewModel().getStartCityName());
                    bundle1.putString(RETURN_CITY, getViewModel().getEndCityName());
                    bundle1.putSerializable(START_STORE_BEAN, getViewModel().getStartStoreBean());
                    bundle1.putSerializable(END_STORE_BEAN, getViewModel().getEndStoreBean());
                    RentCarIntentBean rentCarIntentBean1 = new RentCarIntentBean();
                    // Type 2 marks a special-offer order, and the offer bean takes the place of
                    // the regular car bean used by the list click.
                    rentCarIntentBean1.setCarType(2);
                    rentCarIntentBean1.setChooseSpecialOfferCarBean(getViewModel().getChooseSpecialOffCarBeans().get(tag));
                    bundle1.putSerializable("car_model", rentCarIntentBean1);
                    readyGo(RentCarSureOrderActivity.class, bundle1);
                }catch (Exception e){

                }
                break;
        }
    }

    public void setHeadView(List<ChooseSpecialOfferCarBean> specialOfferCarBeans) {
        if (headerView==null)
        headerView=(LinearLayout)getLayoutInflater().inflate(R.layout.item_choose_car_sup_layout,null);
        // The old header is removed and cleared before rebuilding, so it is never attached twice
        // and old rows do not linger. The removal runs whenever any header is attached.
        if (mListview.getHeaderViewsCount()>0){
            mListview.removeHeaderView(headerView);
            headerView.removeAllViews();
        }
        // With no offers the method returns after the removal, leaving the list without a header.
        // refreshData then shows the empty view if there are no cars either.
        if (specialOfferCarBeans == null || specialOfferCarBeans.size() == 0)
            return;
        int num=0;
        for (ChooseSpecialOfferCarBean specialOfferBean : specialOfferCarBeans) {
            View view= getLayoutInflater().inflate(R.layout.item_choose_car_sup,null);
            // The tag is the row's index in specialOfferCarBeans. onClick looks that index up in
            // the view model's offer list, so both lists must hold the same offers in the same
            // order.
            view.setTag(num);
            // Rows share the activity's onClick and are handled in its default branch, provided
            // the row's id is none of the switch cases.
            view.setOnClickListener(this);
            ImageView car_icon = (ImageView) view.findViewById( R.id.iv_carIcon);
            TextView car_type = (TextView)view.findViewById( R.id.tv_car_name);
            TextView car_sn = (TextView)view.findViewById(R.id.tv_tag);
            TextView address = (TextView)view.findViewById(R.id.tv_address);
            TextView price = (TextView)view.findViewById( R.id.tv_money);
            TextView storeName = (TextView)view.findViewById(R.id.tv_store_name);
            Net.imageLoaderSmall(mContext, specialOfferBean.getCarCoverImgApp(), car_icon,
                    R.mipmap.group, R.mipmap.group);
            car_type.setText(specialOfferBean.getBrandName() + specialOfferBean.getGenreName());
            car_sn.setText(specialOfferBean.getAttribute());
            address.setText(specialOfferBean.getCurrentStoreAddr());
            // The returned amount is a string that must parse as a float. A null or non-numeric
            // value throws here and stops the header build partway.
            price.setText(Tools.getMoneyFomat(Float.parseFloat(specialOfferBean.getStrReturnAmount())) + "");
            storeName.setText(specialOfferBean.getCurrentStoreName());
            headerView.addView(view);
            num++;
        }
        // The header is attached only after all its rows are added, so it appears with its
        // complete content.
        mListview.addHeaderView(headerView);
    }

    public void refreshData(List<ChooseCarBean> chooseCarBeans, List<ChooseSpecialOfferCarBean> chooseSpecialPriceCarBeans, boolean isFilter) {
        // The header is rebuilt only when isFilter is true. Otherwise the current header and its
        // rows stay as they are while the car list is replaced.
        if (isFilter)
            setHeadView(chooseSpecialPriceCarBeans);
        chooseCarAdapter.setDatas(chooseCarBeans);
        // The empty view appears only when there are neither regular cars nor a header, so a
        // result with offers alone still shows the list.
        if (chooseCarAdapter.getCount() == 0&&mListview.getHeaderViewsCount()==0) {
            setEmptyViewIco(R.mipmap.no_list_cio);
            showEmptyView("没有适合的车辆");
        } else
            showDataView();
        mRefreshLayout.endRefreshing();
    }

    public void moreData(List<ChooseCarBean> chooseCarBeans) {
        // A null page leaves the load-more indicator running. endRefresh stops both the refresh
        // and load-more indicators.
        if (chooseCarBeans != null) {
            chooseCarAdapter.addMoreDatas(chooseCarBeans);
            mRefreshLayout.endLoadingMore();
        }
    }

    public void endRefresh() {
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }

    @Override
    public void rightClick() {
        // Sends the current filter so the filter screen opens with it. The chosen values come back
        // under the same four keys in onActivityResult.
        Bundle bundle = new Bundle();
        bundle.putInt("from_price", getViewModel().getFromPrice());
        bundle.putInt("to_price", getViewModel().getToPrice());
        bundle.putStringArrayList("vehicle_tType", getViewModel().getVehicleType());
        bundle.putStringArrayList("brand_id", getViewModel().getBrandId());
        readyGoForResult(RentCarFilterActivity.class, RentCarFilterActivity.REQUEST_CODE, bundle);
    }

    /**
     * 显示时间选择对话框，可选范围为当前时间起90天内
     *
     * @param dialog
     * @param currentTime
     */
    private void showTimePicker(String title, TimePickerDialog2 dialog, long currentTime) {
        // The selectable range runs from now to now plus 90 days. currentTime only sets the
        // initially selected value and the minute given to setSpecialCurrMinute. For example, a
        // picker opened at 10:00 allows 10:00 now through 10:00 ninety days later.
        Calendar c = Calendar.getInstance();
        Calendar currCalendar = Calendar.getInstance();
        currCalendar.setTime(new Date(currentTime));
        // curr must be read before add, because add moves c forward in place and c then supplies
        // the maximum.
        long curr = c.getTime().getTime();
        c.add(Calendar.DAY_OF_YEAR, 90);
        long max = c.getTime().getTime();
        // Confirmed values reach onDateSet through setCallBack2(this). The title is the only thing
        // that tells the two steps apart on screen.
        new TimePickerDialog2.Builder()
                .setSpecialMinType(true)
                .setSpecialCurrMinute(currCalendar.get(Calendar.MINUTE))
                .setCallBack2(this)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId(title)
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setCyclic(false)
                .setMinMillseconds(curr)
                .setMaxMillseconds(max)
                .setCurrentMillseconds(currentTime)
                .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                .setType(Type.MONTH_DAY_HOUR_MIN)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.c5))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.c7))
                .setWheelItemTextSize(15)
                .build()
                .show(getSupportFragmentManager(), "month_day_hour_min");

    }


    @Override
    public void onDateSet(TimePickerDialog2 timePickerView, long millseconds) {
        // pickingStartTime selects the step. It is true for the pickup step opened from ll_time
        // and false for the return step opened after a pickup time is accepted.
        if (pickingStartTime) {
            // The pickup time is checked by the view model, which answers through a callback. Only
            // on success is the value kept and the return picker opened at the current end time.
            getViewModel().checkStartTime(millseconds, new ChooseCarVM.CheckTimeCallBack() {
                @Override
                public void callback(boolean succ) {
                    if (succ) {
                        // The pickup time is kept here rather than in the view model, so
                        // cancelling the return picker leaves the previous trip times unchanged.
                        pickedStartTime = millseconds;
                        pickingStartTime = false;
                        showTimePicker("还车时间",returnTimeDialog, getViewModel().getEndTime());
                    }
                }
            });
        } else {
            // The return time is first checked against the return store through the view model. On
            // failure, showStoreTime reports that store's opening hours and nothing is saved.
            if (!getViewModel().checkStoreTime(millseconds)) {

                showStoreTime();
                return;
            } else if (millseconds <= pickedStartTime) {
                ToastUtil.showShortToast(ChooseCarActivity.this, "取车时间不能在还车时间之前");
                return;
            }
            // Both times are saved together, and the list is reloaded, only after the return time
            // passes both checks.
            getViewModel().setStartTime(pickedStartTime);
            getViewModel().setEndTime(millseconds);
            tvStartTime.setText(TimeUtil.getDateToString(pickedStartTime, "MM/dd HH:mm"));
            tvEndTime.setText(TimeUtil.getDateToString(millseconds, "MM/dd HH:mm"));
            getViewModel().getPagedCar(0, true);
        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each case handles one picker screen. Other request codes, and results with any other
        // result code, change nothing.
        switch (requestCode) {

            case SelectStoreMapActivity.REQUEST_CODE://选择地址
                if (resultCode == SelectStoreMapActivity.RESULT_CODE) {
                    String address = data.getStringExtra("address");
                    String lat=data.getStringExtra(LATITUDE);
                    String lng=data.getStringExtra(LONGITUDE);
                    // A map result updates only the pickup side, and only when the address is
                    // non-empty. Its coordinates replace the start search position.
                    if (address != null && !address.isEmpty() && pickingTakeAddress) {
                        tvTakeAddress.setText(address);
                        getViewModel().setTakeAddress(address);
                        getViewModel().setStartLat(lat);
                        getViewModel().setStartLon(lng);
                        getViewModel().getPagedCar(0, true);
                    }
                }
                break;
            case ChooseStoreActivity.REQUEST_CODE://选择门店
                if (resultCode == ChooseStoreActivity.RESULT_CODE) {
                    String storeName = data.getStringExtra(STORE_NAME);
                    String storeId = data.getStringExtra(STOREID);
                    String storeStartTime = data.getStringExtra(STORESTARTTIME);
                    String storeEndTime = data.getStringExtra(STOREENDTIME);
                    String lat=data.getStringExtra(LATITUDE);
                    String lng=data.getStringExtra(LONGITUDE);
                    int type = data.getIntExtra("store_type", 0);
                    // pickingTakeAddress was set by the click that opened the store picker. The
                    // pickup side also moves the search coordinates, and the return side stores
                    // the opening hours that showStoreTime later reports.
                    if (pickingTakeAddress) {
                        tvTakeAddress.setText(storeName);
                        getViewModel().setStartStorePid(storeId);
                        getViewModel().setTakeAddress(storeName);
                        getViewModel().setStartLat(lat);
                        getViewModel().setStartLon(lng);
                        getViewModel().setStartStoreType(type);
                        getViewModel().setStartStoreBean((CarStoreBean) data.getSerializableExtra("store_bean"));
                    } else {
                        tvReturnAddress.setText(storeName);
                        getViewModel().setStoreId(storeId);
                        getViewModel().setEndStoreType(type);
                        getViewModel().setReturnAddress(storeName);
                        getViewModel().setStoreStartTime(storeStartTime);
                        getViewModel().setStoreEndTime(storeEndTime);
                        getViewModel().setEndStoreBean((CarStoreBean) data.getSerializableExtra("store_bean"));
                    }
                    // Either side triggers a reload from the first page, so the list always
                    // matches the stores now shown.
                    getViewModel().getPagedCar(0, true);
                }
                break;
            case RentCarFilterActivity.REQUEST_CODE://筛选
                if (resultCode == RentCarFilterActivity.RESULT_CODE) {
                    // -1 is the fallback when a price bound is missing from the result, and it is
                    // stored as received.
                    int fromPrice = data.getIntExtra("from_price", -1);
                    int toPrice = data.getIntExtra("to_price", -1);
                    ArrayList<String> vehicle_tType = data.getStringArrayListExtra("vehicle_tType");
                    ArrayList<String> brand_id = data.getStringArrayListExtra("brand_id");
                    getViewModel().setFromPrice(fromPrice);
                    getViewModel().setToPrice(toPrice);
                    getViewModel().setVehicleType(vehicle_tType);
                    getViewModel().setBrandId(brand_id);
                    // A new filter is applied by the same first-page reload used for time and
                    // store changes.
                    getViewModel().getPagedCar(0, true);
                }
                break;
        }
    }

    private Handler handler6 = new Handler();

    public void getCarForPrice(boolean isByPrice) {

        // The price control passes true and the distance control false; the view model decides
        // what sorting each means.
        getViewModel().getCarForPrice(isByPrice);

    }

    /**
     * 设置字体和图标（true：价格排序要选中状态，里程排序要非选中状态，false 相反）
     */
    public void setSortStatic(boolean state) {
        // Each branch sets both controls, so after any call exactly one label and arrow look
        // selected and the other is greyed.
        if (state) {
            rvSortPrice.setTextColor(getResources().getColor(R.color.c9_7));
            imPrice.setImageResource(R.mipmap.price_up);
            rvSortDinstace.setTextColor(getResources().getColor(R.color.c6_10));
            imDistance.setImageResource(R.mipmap.price_up_gray);
        } else {
            rvSortDinstace.setTextColor(getResources().getColor(R.color.c9_7));
            imDistance.setImageResource(R.mipmap.price_up);
            rvSortPrice.setTextColor(getResources().getColor(R.color.c6_10));
            imPrice.setImageResource(R.mipmap.price_up_gray);
        }
    }


    public void showStoreTime() {
        // The hours are the return store's start and end strings as stored in the view model,
        // joined with a dash.
        ToastUtil.showShortToast(ChooseCarActivity.this, "还车门店营业时间为" + getViewModel().getStoreStartTime() + "-" + getViewModel().getStoreEndTime() + "，请重新选择");

    }

    /**
     * Checks a pickup time against curr. A start store of type 1 needs at least 30 minutes' lead
     * (1,800,000 ms), and any other type needs 2 hours (7,200,000 ms). For example, with curr at
     * 12:00 and a type-2 store, 13:30 is refused and 14:00 accepted. Each refusal shows a toast
     * before returning false.
     */
    public boolean checkStartTime(long millseconds, long curr){
        if (getViewModel().getStartStoreBean() != null) {
            if (getViewModel().getStartStoreBean().getType() == 1) {
                if (millseconds < curr + 30 * 60 * 1000) {
                    ToastUtil.showShortToast(ChooseCarActivity.this, "取车时间应大于当前时间30分钟");
                    return false;
                }
            } else {
                if (millseconds < curr + 2 * 60 * 60 * 1000) {
                    ToastUtil.showShortToast(ChooseCarActivity.this, "取车时间应大于当前时间2小时");
                    return false;
                }
            }
        } else {
            // Without a start store, the 30-minute rule is measured from
            // System.currentTimeMillis() rather than from curr.
            if (millseconds < System.currentTimeMillis() + 30 * 60 * 1000) {
                ToastUtil.showShortToast(ChooseCarActivity.this, "取车时间应大于当前时间30分钟");
                return false;
            }
        }
        return true;
    }
}
