/*
 * Shows one rental car's details and launches the follow-on screens: ordering, reviews, the rental
 * calendar, login and the pickup place. The screen holds a photo carousel, prices, rental terms,
 * owner statistics, the latest review, configuration labels and a pickup map. Fetching is left to
 * the CarDetailsVM view model, which this activity asks to reload on retry and after a login
 * attempt. The public load and set methods take already-fetched values and fill the bound views.
 * Some of them also store state that later click handlers read: carDetailModel, fee, description,
 * carId, carUserId and the pickup address and coordinates. setCarDetailModel must therefore run
 * before the load methods and clicks that read the model. The map view is driven through onCreate,
 * onResume, onPause and onDestroy in step with the activity.
 */
package com.obtavex.yundiuser.view.activity;

import com.obtavex.user.base.activity.HtmlActivity;
import com.obtavex.user.base.activity.ShowBigPhotoActivity;
import com.obtavex.user.rentcar.activity.CRenantAuthenticationActivity;

import android.app.Dialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtavex.user.pcenter.activity.GLoginActivity;
import com.obtavex.ydmap.map.mapview.YDLatLng;
import com.obtavex.ydmap.map.mapview.YDMapView;
import com.obtavex.ydmap.map.mapview.event.OnYDMapClickListener;
import com.obtavex.ydmap.map.mapview.map.YDMap;
import com.obtavex.ydmap.map.mapview.overlay.Bitmap.YDBitmapDescriptor;
import com.obtavex.ydmap.map.mapview.overlay.Bitmap.YDBitmapDescriptorFactoryContext;
import com.obtavex.ydmap.map.mapview.overlay.marker.YDMarker;
import com.obtavex.ydmap.map.mapview.overlay.marker.YDMarkerOptions;
import com.obtavex.ydmap.map.mapview.overlay.marker.YDMarkerOptionsContext;
import com.obtavex.ydmap.map.mapview.setting.YDUiSetting;
import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.NetWorkUtils;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.user.base.C;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.CanRentTimeModel;
import com.obtavex.yundiuser.bean.CarConfigBean;
import com.obtavex.yundiuser.bean.CarDetailModel;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.ArithUtil;
import com.obtavex.user.base.utils.DateUtils;
import com.obtavex.user.base.utils.DialogUtils;
import com.obtavex.user.base.utils.TimeUtil;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.adapter.CommonAdapter;
import com.obtavex.user.base.widget.CommonDialog;
import com.obtavex.user.base.widget.NoScrollListView;
import com.obtavex.yundiuser.viewmodel.CarDetailsVM;
import com.example.sinmon.flowtaglayout.FlowTagLayout;
import com.youth.banner.Banner;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class CarDetailsActivity extends BaseActivity<CarDetailsActivity, CarDetailsVM> implements View.OnClickListener, OnYDMapClickListener, IView {

    /**
     * Keys of the intent extras read in getBundleExtras. Callers opening this screen put the car
     * id, brand name, take and return times, day count, source marker and price flag under these
     * keys.
     */
    public static final String CARID = "CARID";
    public static final String BRANDNAME = "BRANDNAME";
    public static final String CARUSERID = "CARUSERID";
    public static final String TAKECAR = "TAKECAR";
    public static final String RETURNCAR = "RETURNCAR";
    public static final String DAY = "DAY";
    public static final String FROMACCURATE = "FROMACCURATE";
    public static final String SHOWPRICE = "SHOWPRICE";

    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.ll_canRentTime)
    LinearLayout llCanRentTime;
    @Bind(R.id.tv_rentCar)
    TextView tvRentCar;
    @Bind(R.id.lv_baseDataList)
    NoScrollListView lvBaseDataList;//出租基本条件List
    @Bind(R.id.rl_serviceCenter)
    RelativeLayout rlServiceCenter;//监管中心
    @Bind(R.id.rb_carGrade)
    RatingBar carGrade;
    @Bind(R.id.discountFlowTag)
    FlowTagLayout discountFlowTag;
    @Bind(R.id.carDataFlowTag)
    FlowTagLayout carDataFlowTag;
    @Bind(R.id.tv_marketPrice)
    TextView tvMarketPrice;
    @Bind(R.id.ll_date_root)
    LinearLayout llDateRoot;
    @Bind(R.id.tv_tenancy)
    TextView tvTenancy;
    @Bind(R.id.tv_cost)
    TextView tvCost;
    @Bind(R.id.tv_deposit)
    TextView tvDeposit;
    @Bind(R.id.tv_mileage)
    TextView tvMileage;
    @Bind(R.id.tv_drivingYears)
    TextView tvDrivingYears;
    @Bind(R.id.tv_trafficControls)
    TextView tvTrafficControls;
    @Bind(R.id.tv_userName)
    TextView tvUserName;
    @Bind(R.id.tv_percent)
    TextView tvPercent;
    @Bind(R.id.tv_bargain)
    TextView tvBargain;
    @Bind(R.id.tv_response)
    TextView tvResponse;
    @Bind(R.id.tv_collect)
    TextView tvCollect;
    @Bind(R.id.tv_evaluateList)
    TextView tvEvaluateList;
    @Bind(R.id.tv_evaluateContent)
    TextView tvEvaluateContent;
    @Bind(R.id.tv_showMoreEvaluate)
    TextView tvShowMoreEvaluate;
    @Bind(R.id.tv_description)
    TextView tvDescription;
    @Bind(R.id.rb_evaluateGrade)
    RatingBar rbEvaluateGrade;
    @Bind(R.id.tv_brandName)
    TextView tvBrandName;
    @Bind(R.id.tv_carLicense)
    TextView tvCarLicense;
    @Bind(R.id.tv_styleYear)
    TextView tvStyleYear;
    @Bind(R.id.tv_point)
    TextView tvPoint;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.im_address)
    ImageView imAddress;
    @Bind(R.id.item_evaluate)
    View item_evaluate;
    @Bind(R.id.map)
    YDMapView ydMapView;
    @Bind(R.id.tv_takeInfo)
    TextView tvTakeInfo;
    @Bind(R.id.tv_takeCarAdress)
    TextView tvTakeCarAdress;
    @Bind(R.id.item_car_description)
    View item_car_description;
    @Bind(R.id.v_carConfigLine)
    View v_carConfigLine;
    @Bind(R.id.tv_showDescription)
    TextView tvShowDescription;
    @Bind(R.id.nslv)
    NestedScrollView nslv;
    @Bind(R.id.rl_carConfig)
    RelativeLayout rl_carConfig;
    @Bind(R.id.iv_carConfig)
    ImageView iv_carConfig;
    @Bind(R.id.ll_carConfig)
    LinearLayout ll_carConfig;
    /**
     * Built by loadCarConfigFlowTag from the full configuration list and shown when iv_carConfig
     * is tapped.
     */
    private Dialog carDataDialog;
    @Bind(R.id.tv_points)
    TextView tv_points;//评论星级文字
    @Bind(R.id.tv_day)
    TextView tv_day;//日均等文字


    /**
     * Day count from the DAY extra. The cost dialog uses it only when the fee carries no carDay.
     */
    private int rentDays;
    private String fromAccurate;
    /**
     * From the SHOWPRICE extra, and false when the extra is absent. When false, the tenancy, cost
     * and deposit rows are hidden and the headline price comes from intelligencePriceStr, labelled
     * as today's price.
     */
    private boolean showPrice;

    /**
     * map and uiSetting are obtained once in initMap. Until then uiSetting is null, which is why
     * setScroll and setZoom check it.
     */
    private YDMap map;
    private YDUiSetting uiSetting;
    /**
     * The pickup marker and its icon. updateStartOverlay replaces both on each call, recycling the
     * old icon first.
     */
    private YDMarker startMarker;
    private YDBitmapDescriptor startMarkerIcon;

    /**
     * Stored by loadTakeCarAddress and read by onMapClick. A map tap does nothing until all three
     * are non-empty.
     */
    private String takeCarAddress;
    private String takeCarLatitude;
    private String takeCarLongitude;

    /**
     * Starts as the CARID extra; loadEvaluate overwrites it with the first review's carId.
     * carUserId is assigned only in loadEvaluate, so it stays null when no reviews were loaded.
     */
    private String carId;
    private String carUserId;
    private String description;//车辆描述

    private List<CarConfigBean> carConfigs;

    /**
     * Set through setCarDetailModel. initTitle, onClick, loadBaseDataList, loadCarConfigFlowTag,
     * loadEvaluate and loadCarInfo dereference it.
     */
    private CarDetailModel carDetailModel;
    private View costView;

    private Dialog transDialog;

    /**
     * Copied from carDetailModel.fee by loadBaseDataList, but only when prices and both times are
     * shown. The cost and deposit dialogs read it.
     */
    private CarDetailModel.Fee fee;
    //上次收藏的时间
    private long lastCollectClickTime = 0;

    /**
     * Taken once in initView. dayOfWeek uses Calendar's numbering, Sunday 1 through Saturday 7.
     * today is a yyyy-MM-dd string that notifyPrice looks up in the holiday map.
     */
    private int dayOfWeek;
    private String today;

    private String brandName;
    private Calendar calendar;//用于获取当前时间
    private Dialog ageLimitDialog;
    /**
     * Set just before the login screen opens. onResume consumes it once and refetches the details
     * if the user is then logged in.
     */
    public boolean tryLogin;
    private View mileageView;
    private Dialog costDialog;
    private String priceText;
    private List<CarDetailModel.RepliesBean> evaluates = new ArrayList<>();
    private Toast toast;


    @Override
    protected int tellMeLayout() {
        return R.layout.activity_cardetails;
    }

    @Override
    public Class<CarDetailsVM> getViewModelClass() {
        return CarDetailsVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The date is captured here once, so notifyPrice prices by the day the screen was opened,
        // even if it stays open past midnight.
        super.initView(savedInstanceState);
        //获取当前日期
        calendar = Calendar.getInstance();
        dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // This yyyy-MM-dd format must match the keys of the holiday map passed to notifyPrice, or
        // containsKey never hits.
        today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

        initTitle();
        initMap(savedInstanceState);
        //中划线
        tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * The null check makes the map, its UI settings and the tap listener get configured only once.
     * ydMapView.onCreate still receives the saved state on every call, matching the map view's
     * lifecycle.
     */
    public void initMap(Bundle savedInstanceState) {

        if (map == null) {
            map = ydMapView.getMyMap();
            uiSetting = map.getUiSetting();
            uiSetting.setOverlookEnable(false);
            map.setOnYDMapClickListener(this);
        }
        ydMapView.onCreate(savedInstanceState);
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        // A missing key leaves the matching value empty: getString returns null, getInt returns 0
        // and getBoolean returns false. An absent SHOWPRICE therefore hides the price rows.
        if (extras != null) {
            carId = extras.getString(CARID);
            brandName = extras.getString(BRANDNAME);
            getViewModel().setCarId(carId);
            // The take and return times are kept in the view model. loadBaseDataList, loadCarInfo
            // and openSubmitOrder read them back from there.
            getViewModel().setEstimateTakeCarTime(extras.getString(TAKECAR));
            getViewModel().setEstimateStillCarTime(extras.getString(RETURNCAR));
            rentDays = extras.getInt(DAY);
            fromAccurate = extras.getString(FROMACCURATE);
            showPrice = extras.getBoolean(SHOWPRICE);

        }

    }

    @Override
    protected View getStatusTargetView() {
        return nslv;
    }

    /**
     * Handles the title's right button, which toggles the collected state. When the user is not
     * logged in it opens login instead and sets tryLogin.
     */
    @Override
    public void rightClick() {
        if (!DataCache.getInstance().getLoginState()) {
            tryLogin = true;
            readyGo(GLoginActivity.class);
        } else {
            // A tap is accepted only if more than 3000 ms have passed since the last accepted one.
            // With last at 10000, a tap at 12000 (2000 ms later) is ignored and one at 13001 goes
            // through. The stamp is set before the request, so a request that fails still blocks
            // taps for three seconds.
            if (System.currentTimeMillis() - lastCollectClickTime > 3000) {//频繁点击按钮进行相应处理
                lastCollectClickTime = System.currentTimeMillis();
                // isCollect mirrors the state set by initTitle, and it decides whether this tap
                // cancels the collection or creates one.
                if (getViewModel().isCollect()) {//是否收藏 调用不同接口
                    getViewModel().cancelCollectCar(carId);
                } else {
                    getViewModel().collectCar(carId);
                }
            }
        }
    }

    /**
     * imageUrls feed the carousel. photoList and titleList are only handed to the full-screen
     * viewer when a slide is tapped.
     */
    public void loadBanner(final List<String> photoList, String[] imageUrls, final List<String> titleList) {
        //设置banner样式
        banner.setBannerStyle(1);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        //设置是否自动播放
        banner.isAutoPlay(true);
        //设置是否循环播放
        banner.isCirculation(true);
        //设置轮播间隔时间
        banner.setDelayTime(5000);
        // The carousel shows a fixed background colour while images load, and each slide uses
        // car_defult as both placeholder and error image.
        banner.setBackgroundColor(getResources().getColor(R.color.c6));
        //设置图片集合
        banner.setImages(imageUrls, ImageView.ScaleType.CENTER_CROP, new Banner.OnLoadImageListener() {
            @Override
            public void OnLoadImage(ImageView view, Object url) {
                Net.imageLoader(CarDetailsActivity.this, (String) url, view, R.mipmap.car_defult, R.mipmap.car_defult);
            }
        });

        banner.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            @Override
            public void OnBannerClick(View view, int pos) {
                Bundle bundle = new Bundle();
                // The casts require the passed lists to be Serializable implementations, such as
                // ArrayList. Any other List throws ClassCastException here on tap.
                bundle.putSerializable("PHOTO_LIST", (Serializable) photoList);
                bundle.putSerializable("PHOTO_TITLE_LIST", (Serializable) titleList);
                // The viewer index is the reported position minus one, so a tap reported as 1
                // opens the photo at index 0.
                bundle.putInt("position", pos - 1);
                readyGo(ShowBigPhotoActivity.class, bundle);
            }
        });
    }

    /**
     * Sets the title to the brand name and sets the collect button's text. A logged-out user
     * always sees the uncollected text. A logged-in user sees the collected text only when
     * carDetailModel is set and its carCollectionFlag is true. Each branch also updates the view
     * model's collect flag so that rightClick calls the matching request.
     */
    public void initTitle() {
        setTitleBtnVisibility(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE);
        setTitleRes(brandName, 0, 0);

        if (!DataCache.getInstance().getLoginState()) {
            setRightRes("收藏", 0, 0);
            getViewModel().setIsCollect(false);
        } else {
            if (carDetailModel != null && carDetailModel.carCollectionFlag) {
                setRightRes("已收藏", 0, 0);
                getViewModel().setIsCollect(true);
            } else {
                setRightRes("收藏", 0, 0);
                getViewModel().setIsCollect(false);
            }
        }
    }

    public void restRightBtn(String str) {
        setRightRes(str, 0, 0);
    }

    /**
     * Removes the previous children first, so reloading does not stack rows. Each model becomes
     * one child with width 0 and weight 1, which splits the row evenly; seven models give each day
     * a seventh of the width. An empty list leaves the row empty.
     */
    public void loadRentTime(List<CanRentTimeModel> models) {
        //先删除之前的数据
        llCanRentTime.removeAllViews();
        //把子控件添加进去（注意权重）
        for (int i = 0; i < models.size(); i++) {
            View v = View.inflate(context, R.layout.item_can_rent, null);
            v.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            final TextView tvWeek = (TextView) v.findViewById(R.id.tv_week);
            final TextView tvDay = (TextView) v.findViewById(R.id.tv_day);
            TextView tvPrice = (TextView) v.findViewById(R.id.tv_price);

            tvWeek.setText(DateUtils.getWeek(models.get(i).calendar.get(Calendar.DAY_OF_WEEK)));  //获得星期
            // Appending "" turns the day number into text. setText with an int argument would
            // instead treat it as a string resource id.
            tvDay.setText(models.get(i).calendar.get(Calendar.DAY_OF_MONTH) + ""); //获得日期
            tvPrice.setText(models.get(i).price);

            llCanRentTime.addView(v);

        }
    }

    @Override
    @OnClick({R.id.tv_rentCar, R.id.rl_serviceCenter, R.id.ll_date_root, R.id.tv_evaluateList, R.id.tv_showMoreEvaluate, R.id.im_address, R.id.item_evaluate, R.id.map, R.id.tv_showDescription, R.id.iv_carConfig})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_rentCar://立即租车
                // If the view model reports that required data is missing, the tap does nothing,
                // matching the disabled state set in setBtnEnable.
                if (getViewModel().checkData()) {//部分必要数据为空不让点击
                    if (DataCache.getInstance().getLoginState()) {
                        // The tenant status code picks the outcome. 4 gives the suspended-account
                        // notice and 2 the in-review notice. 0, 1 and 5 offer to open tenant
                        // authentication. Any other value proceeds as an authenticated tenant.
                        if (DataCache.getInstance().getUser().getPersonalTenant() == 4) {
                            DialogUtils.showSingleButtonDialog(context, "提示", "您的租客账号已被停用", "知道了", R.color.c15_2, true, new CommonDialog.OnDialogSingleButtonCallback() {
                                @Override
                                public void onClick() {

                                }
                            });
                        } else if (DataCache.getInstance().getUser().getPersonalTenant() == 2) {
                            DialogUtils.showSingleButtonDialog(context, "提示", "您的租客身份正在认证中", "知道了", R.color.c15_2, true, new CommonDialog.OnDialogSingleButtonCallback() {
                                @Override
                                public void onClick() {

                                }
                            });
                        } else if (DataCache.getInstance().getUser().getPersonalTenant() == 1
                                || DataCache.getInstance().getUser().getPersonalTenant() == 5
                                || DataCache.getInstance().getUser().getPersonalTenant() == 0) {
                            DialogUtils.showDoubleButtonDialog(context, "提示", "您还没有做租客认证，暂时无法下单，是否立即前往？", "取消", "立即认证", R.color.c5, R.color.c15_2, true, new CommonDialog.OnDialogDoubleButtonCallback() {
                                @Override
                                public void leftClick() {

                                }

                                @Override
                                public void rightClick() {
                                    readyGo(CRenantAuthenticationActivity.class);
                                }
                            });
                        } else if (DataCache.getInstance().getUser().getPersonalTenant() == 4) {
                            DialogUtils.showSingleButtonDialog(context, "提示", "您的账号已被冻结，无法下单", "知道了", R.color.c15_2, true, new CommonDialog.OnDialogSingleButtonCallback() {
                                @Override
                                public void onClick() {

                                }
                            });
                        } else {//认证通过
                            // The car's owner id is compared with the logged-in user's id, and an
                            // owner cannot order their own car. carDetailModel and its car must
                            // already be set at this point.
                            if (carDetailModel.car.userId.equals(DataCache.getInstance().getUser().getUserId())) {
                                showDialog("租赁公司不能给自己下单！");
                                return;
                            }
                            //准驾年限为0不限制
                            if (carDetailModel.car.driving == 0) {
                                openSubmitOrder();
                            } else {
                                try {
                                    Calendar driverCreateTimeCalendar = Calendar.getInstance();
                                    //获得日历
                                    driverCreateTimeCalendar.setTime(DateUtils.stringToDate(DataCache.getInstance().getUser().getInitialTime(), "yyyy-MM-dd HH:mm:ss"));
                                    //给日历添加准驾年限
                                    driverCreateTimeCalendar.set(Calendar.YEAR, driverCreateTimeCalendar.get(Calendar.YEAR) + carDetailModel.car.driving);

                                    // Ordering goes ahead only when the current time is strictly
                                    // after that shifted date. Otherwise the requirement is passed
                                    // on in months, years times 12, and showAgeLimitDialog divides
                                    // it back into years.
                                    Calendar todayCalendar = Calendar.getInstance();
                                    todayCalendar.setTimeInMillis(System.currentTimeMillis());
                                    //如果今天的日历在 租客初领证时间+准驾年限 之后
                                    if (todayCalendar.after(driverCreateTimeCalendar)) {
                                        openSubmitOrder();
                                    } else {
                                        showAgeLimitDialog(carDetailModel.car.driving * 12);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // Any exception thrown while reading or parsing the stored
                                    // licence time shows the invalid-authentication-time message,
                                    // and no order is opened.
                                    showDialog("租客认证时间不正确！");
                                }
                            }

                        }
                    } else {
                        // tryLogin makes onResume refetch the details after the login screen
                        // returns, so the collect flag and price reflect the logged-in user.
                        tryLogin = true;
                        readyGo(GLoginActivity.class);
                    }
                }
                break;

            case R.id.item_evaluate:  //显示点评列表
            case R.id.tv_showMoreEvaluate:  //显示点评列表
            case R.id.tv_evaluateList:  //显示点评列表
                // All three review entry points open the same list. It needs carDetailModel for
                // the title, and it passes carUserId, which is set only by loadEvaluate.
                Bundle bundle = new Bundle();
                bundle.putInt("USER_TYPE", 1);
                bundle.putString("CARID", carId);
                bundle.putString("BRANDNAME", carDetailModel.car.brandName + " " + carDetailModel.car.genreName);
                //车主Id
                bundle.putString("CARUSERID", carUserId);
                readyGo(BCommentDetailListActivity.class, bundle);
                break;

            case R.id.rl_serviceCenter://服务监管中心
                // The service centre opens the generic HTML screen, with a title under the key
                // yundi and the help page address under yundi1.
                Bundle b = new Bundle();
                b.putString("yundi", "服务中心");
                b.putString("yundi1", C.NET.H5_HELP);//服务中心
                readyGo(HtmlActivity.class, b);
                break;

            case R.id.ll_date_root: //显示日历  出租时间设定
                Bundle bundle_rentTime = new Bundle();
                // carId, shortestTime and longestTime are parsed as numbers, and non-numeric text
                // throws NumberFormatException. The two durations are formatted and joined with
                // "~" as the rentable range.
                bundle_rentTime.putLong("CARID", Long.parseLong(carDetailModel.car.carId));
                //租期时间
                bundle_rentTime.putString("RENTTIME", TimeUtil.getFormatDayHour(Integer.parseInt(carDetailModel.car.shortestTime)) + "~" + TimeUtil.getFormatDayHour(Integer.parseInt(carDetailModel.car.longestTime)));
                readyGo(CRentTimeActivity.class, bundle_rentTime);
                break;

            case R.id.tv_cost: //提示框 费用计算明细
                // Builds the cost breakdown dialog from the fee stored by loadBaseDataList. The
                // day count prefers the fee's carDay and falls back to rentDays.
                costView = View.inflate(context, R.layout.cost_view, null);
                TextView tvCost = (TextView) costView.findViewById(R.id.tv_cost);
                TextView tvAvgPrice = (TextView) costView.findViewById(R.id.tv_avgPrice);
                TextView tvRentDay = (TextView) costView.findViewById(R.id.tv_rentDay);
                if (!TextUtils.isEmpty(carDetailModel.fee.carDay)) {
                    tvRentDay.setText(context.getString(R.string.rent_day, carDetailModel.fee.carDay));
                } else {
                    tvRentDay.setText(context.getString(R.string.rent_day, rentDays));
                }

                tvAvgPrice.setText(context.getString(R.string.avgprice, fee.carRentMoney));
                // The total adds actualMoney and platformEnsureMoney as floats. "300" and "20"
                // give 320.0 for the total, followed by 300 as rent and 20 as the platform fee.
                tvCost.setText("  租金" + (Float.parseFloat(fee.actualMoney) + Float.parseFloat(fee.platformEnsureMoney)) + "=租金" + fee.actualMoney + "元+平台保障费" + fee.platformEnsureMoney);
                costDialog = DialogUtils.showCustomSingleButtonDialog(context, "费用计算明细", costView, "我知道了", R.color.c15_2, true, new CommonDialog.OnDialogSingleButtonCallback() {
                    @Override
                    public void onClick() {

                    }
                });
                break;

            case R.id.tv_deposit://显示提示框
                // The deposit notice embeds the fee's separate traffic-violation deposit amount in
                // its third point.
                DialogUtils.showSingleButtonDialog(context, "押金说明", "1.押金将在订单结束1-3个工作日内归还;\n2.押金可使用微信、支付宝支付;\n3."
                        + "该押金为租车押金，不包括" + fee.illegalDeposit + "违章押金;", "我知道了", R.color.c15_2, true, new CommonDialog.OnDialogSingleButtonCallback() {
                    @Override
                    public void onClick() {
                    }
                });
                break;

            case R.id.tv_mileage:  //超里程收费说明
                mileageView = View.inflate(context, R.layout.dialog_webview, null);
                WebView webView = (WebView) mileageView.findViewById(R.id.webView);
                ProgressBar progressBar = (ProgressBar) mileageView.findViewById(R.id.progressBar);
                // The view model loads the mileage-charge page into the dialog's WebView and
                // drives the progress bar while it loads.
                getViewModel().initMileageDialog(C.NET.H5_CHAOLICHENGSHOUFEISHUOMING, webView, progressBar);
                DialogUtils.showCustomSingleButtonDialog(context, getResources().getString(R.string.chaolichengshuoming), mileageView, "我知道了", R.color.c15_2, true, new CommonDialog.OnDialogSingleButtonCallback() {
                    @Override
                    public void onClick() {

                    }
                });
                break;

            case R.id.iv_carConfig://车辆配置图标点击  提示框
                // Shows the dialog prepared in loadCarConfigFlowTag, which holds every
                // configuration entry rather than only the four shown in the row.
                carDataDialog.show();
                break;
            case R.id.tv_showDescription:  //车辆描述提示框
                // Shows the text stored by the last non-empty setDescription call.
                DialogUtils.showCloseButtonDialog(context, "车辆描述", description, false);
                break;

        }

    }

    private void showAgeLimitDialog(int driver) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // The date part of the stored licence time must parse as yyyy-MM-dd. If it does not,
            // the ParseException is printed and no dialog appears.
            Date drivingDate = sdf.parse(DataCache.getInstance().getUser().getInitialTime().split(" ")[0]);
            Date nowDate = sdf.parse(sdf.format(Calendar.getInstance().getTime()));

            // The dialog is created on the first call and only reshown afterwards, so it keeps the
            // year count from that first call.
            if (ageLimitDialog == null) {
                ageLimitDialog = DialogUtils.showSingleButtonDialog(context, "提示", "该车对租客有" + driver / 12 + "年驾龄限制，您的驾龄未达要求无法下单！", "知道了", R.color.c15_2, false, new CommonDialog.OnDialogSingleButtonCallback() {
                    @Override
                    public void onClick() {

                    }
                });
            } else {
                ageLimitDialog.show();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts order submission, passing the full model and the chosen take
     * and return times.
     */
    private void openSubmitOrder() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("CARDETAILMODEL", carDetailModel);
        // These are the view model's current times, which start as the TAKECAR and RETURNCAR
        // extras.
        bundle.putString("TAKECARTIME", getViewModel().getEstimateTakeCarTime());
        bundle.putString("RETURNCARTIME", getViewModel().getEstimateStillCarTime());
        readyGo(CSubmitOrderActivity.class, bundle);
    }

    public void showDialog(String msg) {
        // The dialog is created once with the first message. Later calls reshow it and do not use
        // msg, so the text of the first call is what appears.
        if (transDialog == null) {
            transDialog = DialogUtils.showTransDialog(msg, activity);
        } else {
            transDialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound right after the base setup, and the binder's fields are usable from here
        // on.
        ButterKnife.bind(this);

        // Without a network, ActivityManager's finishActivity is called. onCreate has no return
        // after it, so the rest of this method still runs.
        if (!NetWorkUtils.isNetworkAvailable()) {
            ActivityManager.getAppManager().finishActivity();
        }
    }

    public void loadCarTypeFlowTag(List<String> mDatas, CommonAdapter<String> adapter) {

        // The adapter already holds the tag data, and notifying it after attaching makes the
        // layout draw those tags.
        discountFlowTag.setAdapter(adapter);

        // 可以通过代码动态设置FlowTagLayout的选择模式
        discountFlowTag.setTagCheckedMode(0);

        //刷新
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds configuration labels in a fixed order: age, gearbox, mileage, seats, displacement,
     * fuel. Any of the first five is skipped when its field is empty; fuel is always added, using
     * a fallback text when unset. Entries from listBean are appended after these. The dialog gets
     * the whole list, while the row shows at most the first four. For example, with age and seats
     * missing and two extra entries there are six items: the row shows gearbox, mileage,
     * displacement and fuel, and the more icon becomes visible.
     */
    public void loadCarConfigFlowTag(final CarDetailModel carDetailModel, List<CarConfigBean> listBean) {

        //实例化一个本地固定的车辆数据集合
        int[] carDatas = {R.mipmap.hand_type
                , R.mipmap.car_ic_at
                , R.mipmap.car_ic_m
                , R.mipmap.car_ic_people
                , R.mipmap.displacement
                , R.mipmap.oil_type};

        List<CarConfigBean> carConfigs = new ArrayList<>();

        for (int i = 0; i < carDatas.length; i++) {

            CarConfigBean carConfig = new CarConfigBean();

            // The loop index chooses both the icon in carDatas and the field read, so reordering
            // the array needs the branches reordered to match.
            if (i == 0) {//车龄
                if (TextUtils.isEmpty(carDetailModel.car.carAge)) {
                    continue;
                }
                carConfig.cfImg = carDatas[i];
                carConfig.setConfigName("车龄" + carDetailModel.car.carAge + "年");
            }
            if (i == 1) {//档位
                if (TextUtils.isEmpty(carDetailModel.car.gearbox)) {
                    continue;
                }
                carConfig.cfImg = carDatas[i];
                // "0" means manual, and any other non-empty value is labelled automatic.
                if ("0".equals(carDetailModel.car.gearbox)) {
                    carConfig.setConfigName("手动挡");
                } else {
                    carConfig.setConfigName("自动挡");
                }
            }
            if (i == 2) {//行驶里程
                if (TextUtils.isEmpty(carDetailModel.car.travelMileage)) {
                    continue;
                }
                carConfig.cfImg = carDatas[i];
                carConfig.setConfigName("行驶" + carDetailModel.car.travelMileage + "万公里");
            }
            if (i == 3) {//乘坐人数
                if (TextUtils.isEmpty(carDetailModel.car.seats)) {
                    continue;
                }
                carConfig.cfImg = carDatas[i];
                carConfig.setConfigName("可载" + carDetailModel.car.seats + "人");
            }
            if (i == 4) {//排放量
                if (TextUtils.isEmpty(carDetailModel.car.displacement)) {
                    continue;
                }
                carConfig.cfImg = carDatas[i];
                carConfig.setConfigName("排量" + carDetailModel.car.displacement);
            }
            if (i == 5) {//燃油
                carConfig.cfImg = carDatas[i];
                if (!TextUtils.isEmpty(carDetailModel.car.fuelName)) {
                    carConfig.setConfigName("燃油类型" + carDetailModel.car.fuelName);
                } else {
                    carConfig.setConfigName("租赁公司未设置");
                }
            }
            carConfigs.add(carConfig);
        }

        if (listBean != null && listBean.size() > 0) {
            carConfigs.addAll(listBean);
        }

        rl_carConfig.setVisibility(View.VISIBLE);
        v_carConfigLine.setVisibility(View.VISIBLE);
        // The dialog receives the full list before the row below shows only part of it.
        carDataDialog = getViewModel().initCarDataDialog(carConfigs);

        // Old labels are removed before up to four new ones are added. Each label has width 0 and
        // weight 1, so three labels share the row in thirds.
        ll_carConfig.removeAllViews();//先删除之前的数据集
        //把子控件添加进去（注意权重），最多显示4个
        for (int i = 0; i < 4 && i < carConfigs.size(); i++) {
            View v = View.inflate(context, R.layout.item_cardata_label, null);
            v.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            final TextView label_name = (TextView) v.findViewById(R.id.label_name);
            final ImageView carProperty = (ImageView) v.findViewById(R.id.iv_icon);

            label_name.setText(carConfigs.get(i).getConfigName());
            // A non-zero cfImg is one of the local icons set above. Entries whose cfImg is 0 load
            // their image from getConfigImg, with a default shown while loading or on failure.
            if (carConfigs.get(i).cfImg != 0) {
                carProperty.setImageResource(carConfigs.get(i).cfImg);
            } else {
                Net.imageLoader(this, carConfigs.get(i).getConfigImg(), carProperty, R.mipmap.car_rental_business, R.mipmap.car_rental_business);
            }
            ll_carConfig.addView(v);
        }

        if (carConfigs.size() > 4) {
            iv_carConfig.setVisibility(View.VISIBLE);
        } else {
            iv_carConfig.setVisibility(View.GONE);
        }
    }

    /**
     * Hides both the configuration row and its divider together, the reverse of what
     * loadCarConfigFlowTag shows.
     */
    public void setGoneCarConfigFlowTag() {
        //隐藏车辆参数配置
        rl_carConfig.setVisibility(View.GONE);
        v_carConfigLine.setVisibility(View.GONE);
    }


    public void loadBaseDataList(String fromTime, String toTime, String putCarAdressInfo, String seatNum, String marketPrice, int drivingYears, CarDetailModel.Fee fee) {
        // The tenancy, cost and deposit rows appear only when showPrice is true, both estimated
        // times are non-empty and carDetailModel.fee is present. When the fee is null the rows
        // keep whatever visibility they had.
        if (!showPrice) {
            tvTenancy.setVisibility(View.GONE);
            tvCost.setVisibility(View.GONE);
            tvDeposit.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(getViewModel().getEstimateTakeCarTime()) || TextUtils.isEmpty(getViewModel().getEstimateStillCarTime())) {
                tvTenancy.setVisibility(View.GONE);
                tvCost.setVisibility(View.GONE);
                tvDeposit.setVisibility(View.GONE);
            } else {
                if (carDetailModel.fee == null) {
                } else {
                    // this.fee is taken from carDetailModel.fee. In the rest of this block,
                    // though, fee names the parameter, so the cost and deposit text come from the
                    // argument.
                    this.fee = carDetailModel.fee;
                    tvTenancy.setVisibility(View.VISIBLE);
                    tvCost.setVisibility(View.VISIBLE);
                    tvDeposit.setVisibility(View.VISIBLE);
                    tvTenancy.setText("租期：" + getViewModel().getEstimateTakeCarTime() + " 至 " + getViewModel().getEstimateStillCarTime());
                    if (!TextUtils.isEmpty(fee.actualMoney) && !TextUtils.isEmpty(fee.platformEnsureMoney)) {
                        // Only actualMoney is shown, although both amounts must be non-empty.
                        // "300" is displayed as 300.0 because of the float conversion.
                        float cost = Float.parseFloat(fee.actualMoney);
                        tvCost.setText("租金：" + cost + "元");
                    }

                    if (!TextUtils.isEmpty(fee.carDeposit)) {
                        tvDeposit.setText("押金：" + fee.carDeposit + "元");
                    }
                }
            }
        }

        // The value passed as marketPrice is shown as the kilometre limit. "0" or "0.0" means
        // unlimited, and empty text hides the row.
        if (!TextUtils.isEmpty(marketPrice)) {//"0"或"0.0"表示不限里程
            if ("0".equals(marketPrice) || "0.0".equals(marketPrice)) {
                tvMileage.setVisibility(View.VISIBLE);
                tvMileage.setText("里程限制：不限");
            } else {
                tvMileage.setVisibility(View.VISIBLE);
                //显示超里程收费
                if (!TextUtils.isEmpty(carDetailModel.car.displacement)) {
                    // The displacement is split into a number and its last character. "2.0L" gives
                    // 2.0 and "L", which falls in the 1.6 to 2.0 tier at 0.8 per kilometre.
                    String s = carDetailModel.car.displacement.substring(0, carDetailModel.car.displacement.length() - 1);
                    float num = Float.parseFloat(s);
                    String lt = carDetailModel.car.displacement.substring(carDetailModel.car.displacement.length() - 1, carDetailModel.car.displacement.length());
                    if ("L".equals(lt)) {
                        // L tiers: up to 1.5 charges 0.7, 1.6 to 2.0 charges 0.8, 2.1 to 2.5
                        // charges 1, and 2.6 and up charges 1.3. A number outside every listed
                        // range sets no text.
                        if (num <= 1.5) {
                            tvMileage.setText("里程限制：" + marketPrice + "公里 超出每公里租赁公司加收0.7元");
                        } else if (num >= 1.6 && num <= 2.0) {
                            tvMileage.setText("里程限制：" + marketPrice + "公里 超出每公里租赁公司加收0.8元");
                        } else if (num >= 2.1 && num <= 2.5) {
                            tvMileage.setText("里程限制：" + marketPrice + "公里 超出每公里租赁公司加收1元");
                        } else if (num >= 2.6) {
                            tvMileage.setText("里程限制：" + marketPrice + "公里 超出每公里租赁公司加收1.3元");
                        }
                    }
                    String tt = carDetailModel.car.displacement.substring(carDetailModel.car.displacement.length() - 1, carDetailModel.car.displacement.length());
                    // T tiers: up to 1.6 charges 0.8, 1.7 to 2.0 charges 1, and 2.1 and up charges
                    // 1.3. A suffix other than L or T leaves the row visible with its previous
                    // text.
                    if ("T".equals(tt)) {
                        if (num <= 1.6) {
                            tvMileage.setText("里程限制：" + marketPrice + "公里 超出每公里租赁公司加收0.8元");
                        } else if (num <= 2.0 && num >= 1.7) {
                            tvMileage.setText("里程限制：" + marketPrice + "公里 超出每公里租赁公司加收1元");
                        } else if (num >= 2.1) {
                            tvMileage.setText("里程限制：" + marketPrice + "公里 超出每公里租赁公司加收1.3元");
                        }
                    }
                } else {
                    // With a mileage limit but no displacement, the surcharge cannot be worked
                    // out, so the row is hidden.
                    tvMileage.setVisibility(View.GONE);
                }
            }
        } else {
            tvMileage.setVisibility(View.GONE);
        }

        // 0 means no requirement. 1 and 3 use written-out numbers, and every other value is shown
        // as digits.
        if (drivingYears == 0) {
            tvDrivingYears.setText("租客驾龄要求：不限");
            tvDrivingYears.setVisibility(View.VISIBLE);
        } else if (drivingYears == 1) {
            tvDrivingYears.setVisibility(View.VISIBLE);
            tvDrivingYears.setText("租客驾龄要求：至少一年驾龄");
        } else if (drivingYears == 3) {
            tvDrivingYears.setVisibility(View.VISIBLE);
            tvDrivingYears.setText("租客驾龄要求：至少三年驾龄");
        } else {
            tvDrivingYears.setVisibility(View.VISIBLE);
            tvDrivingYears.setText("租客驾龄要求：至少" + drivingYears + "年驾龄");
        }

    }

    public void loadUserData(String userName, String serviceRate, int replyTime, String orderCount, String contractOrderCount) {
        // Empty statistics fall back to zero texts, but an empty user name leaves the previous
        // name in place.
        if (!TextUtils.isEmpty(userName))
            tvUserName.setText(userName);
        if (!TextUtils.isEmpty(serviceRate)) {
            tvPercent.setText(serviceRate + "%");
        } else {
            tvPercent.setText("0%");
        }
        if (!TextUtils.isEmpty(contractOrderCount)) {
            tvBargain.setText(contractOrderCount + "单");
        } else {
            tvBargain.setText("0单");
        }
        if (replyTime > 0) {
            // replyTime is in seconds and is rounded up to whole minutes. 1 to 60 gives 1 minute,
            // 61 gives 2, 120 gives 2, and 0 or a negative value gives 0.
            if (replyTime <= 60) {
                tvResponse.setText("1分钟");
            } else if (replyTime % 60 != 0) {
                tvResponse.setText((replyTime / 60 + 1) + "分钟");
            } else if (replyTime % 60 == 0) {
                tvResponse.setText((replyTime / 60) + "分钟");
            }
        } else {
            tvResponse.setText("0分钟");
        }

        if (!TextUtils.isEmpty(orderCount)) {
            tvCollect.setText(orderCount + "次");
        } else {
            tvCollect.setText("0次");
        }

    }

    public void loadEvaluate(List<CarDetailModel.RepliesBean> replies) {
        evaluates.clear();
        evaluates = replies;
        // replies must be non-empty, because everything here reads the first entry. Its car id and
        // owner id overwrite the stored values used by the review-list click.
        carId = replies.get(0).carId;//获得车辆id
        carUserId = replies.get(0).carUserId;//车主id

        if (TextUtils.isEmpty(replies.get(0).interstellar)) {
            rbEvaluateGrade.setRating(0);
            tv_points.setText(" (0.0)");
        } else {
            // interstellar is parsed as the star rating and shown with one decimal, so "4" becomes
            // " (4.0)".
            rbEvaluateGrade.setRating(Float.parseFloat(replies.get(0).interstellar));
            tv_points.setText(" (" + ArithUtil.getDF("#0.0").format(Double.parseDouble(replies.get(0).interstellar)) + ")");
        }
        if (TextUtils.isEmpty(replies.get(0).replyContent)) {
            tvEvaluateContent.setText("这家伙很懒，只评星不说话！");
        } else {
            tvEvaluateContent.setText(replies.get(0).replyContent);
        }
        // The count shown is the size of replies. It appears only when the model's replyTotal is
        // non-empty; otherwise 0 is shown.
        if (!TextUtils.isEmpty(carDetailModel.car.replyTotal)) { //评论次数
            tvEvaluateList.setText("查看全部评论（" + replies.size() + "）");
        } else {
            tvEvaluateList.setText("查看全部评论（0）");
        }
    }

    public void setDescription(String description) {
        // Empty text hides the description section but leaves the earlier stored description in
        // place.
        if (!TextUtils.isEmpty(description)) {
            item_car_description.setVisibility(View.VISIBLE);
            tvDescription.setText(description);
            this.description = description;
        } else {
            item_car_description.setVisibility(View.GONE);
        }
    }


    public void loadCarInfo(CarDetailModel carDetailModel, int carYear, String brandName, String type
            , String color, String carLicense, String styleNumber
            , String styleYearName, String grade, String marketPrice
            , String displacement, String gearbox, String fuelName, String intelligencePriceStr) {

        String gearTypeStr = "";
        // The gearbox comes from the model, not the gearbox parameter. "0" is manual, "1" is
        // automatic, and any other non-empty value leaves the brand line unchanged.
        if (!TextUtils.isEmpty(carDetailModel.car.gearbox)) {
            if ("0".equals(carDetailModel.car.gearbox)) {
                gearTypeStr = "手动挡";
                tvBrandName.setText(brandName + " " + type + " " + gearTypeStr);
            } else if ("1".equals(carDetailModel.car.gearbox)) {
                gearTypeStr = "自动挡";
                tvBrandName.setText(brandName + " " + type + " " + gearTypeStr);
            }
        } else {
            tvBrandName.setText(brandName + " " + type);
        }
        if (!TextUtils.isEmpty(carLicense)) {
            // The plate is masked to its first two characters, four asterisks and its last
            // character. "AB12345" shows as (AB****5). A plate shorter than two characters throws
            // here.
            tvCarLicense.setText("(" + carLicense.substring(0, 2) + "****" + carLicense.substring(carLicense.length() - 1, carLicense.length()) + ")");
        }
        // Style number and style-year name are combined when both exist, and either one is shown
        // alone otherwise.
        if (!TextUtils.isEmpty(styleNumber)) {
            tvStyleYear.setText(styleNumber + "款 ");
            if (!TextUtils.isEmpty(styleYearName)) {
                tvStyleYear.setText(styleNumber + "款 " + styleYearName);
            }
        } else {
            if (!TextUtils.isEmpty(styleYearName)) {
                tvStyleYear.setText(styleYearName);
            }
        }
        // A positive grade shows the number; zero shows the no-reviews text. Non-numeric text
        // throws NumberFormatException.
        if (!TextUtils.isEmpty(grade)) {
            carGrade.setRating(Float.parseFloat(grade));
            if (Float.parseFloat(grade) > 0) {
                tvPoint.setText(" (" + grade + ")");
            } else {
                tvPoint.setText(" (暂无评价)");
            }
        }
        if (showPrice) {
            if (!TextUtils.isEmpty(getViewModel().getEstimateStillCarTime())) {
                // The fee's daily average is used, labelled as average, only when prices are
                // shown, a return time is set and the fee has carRentMoney. Every other case falls
                // back to intelligencePriceStr labelled as today, so that string must be non-null.
                if (carDetailModel.fee != null && !TextUtils.isEmpty(carDetailModel.fee.carRentMoney)) {
                    // Splitting on the dot drops the decimals, so "199.50" is shown as 199.
                    tvPrice.setText("￥" + carDetailModel.fee.carRentMoney.split("\\.")[0] + "/");
                    tv_day.setText("日均");
                    updateMarketPrice(carDetailModel.fee.carRentMoney, marketPrice);
                } else {
                    tvPrice.setText("￥" + intelligencePriceStr.split("\\.")[0] + "/");
                    tv_day.setText("今日");
                    updateMarketPrice(intelligencePriceStr, marketPrice);
                }
            } else {
                tvPrice.setText("￥" + intelligencePriceStr.split("\\.")[0] + "/");
                tv_day.setText("今日");
                updateMarketPrice(intelligencePriceStr, marketPrice);
            }
        } else {
            tvPrice.setText("￥" + intelligencePriceStr.split("\\.")[0] + "/");
            tv_day.setText("今日");
            updateMarketPrice(intelligencePriceStr, marketPrice);
        }
    }

    private void updateMarketPrice(String basicPrice, String marketPrice) {
        // The comparison is on exact text, so "199" and "199.0" count as different and the market
        // price is shown.
        if (basicPrice.equals(marketPrice)) {
            tvMarketPrice.setVisibility(View.GONE);
        } else {
            tvMarketPrice.setVisibility(View.VISIBLE);
            tvMarketPrice.setText("市场价：" + marketPrice + "元");
        }

    }


    public void notifyPrice(Map<String, String> holidaysMap, CarDetailModel carDetailModel) {

        // A null or empty holiday map skips the holiday check. Otherwise today's yyyy-MM-dd key
        // selects the holiday price before the weekday rules apply.
        if (holidaysMap == null || holidaysMap.size() <= 0) {
            // Calendar numbers Friday 6, Saturday 7 and Sunday 1, so Friday, Saturday and Sunday
            // all get the weekend price.
            if (dayOfWeek == 6 || dayOfWeek == 7 || dayOfWeek == 1) {  //周末
                tvPrice.setText("￥" + carDetailModel.car.weekendPrice.split("\\.")[0] + "/");
                priceText = carDetailModel.car.weekendPrice.split("\\.")[0];
            } else {  //工作日
                tvPrice.setText("￥" + carDetailModel.car.workingPrice.split("\\.")[0] + "/");
                priceText = carDetailModel.car.workingPrice.split("\\.")[0];
            }
        } else {
            if (holidaysMap.containsKey(today)) {
                tvPrice.setText("￥" + carDetailModel.car.holidaysPrice.split("\\.")[0] + "/");
                priceText = carDetailModel.car.holidaysPrice.split("\\.")[0];
            } else if (dayOfWeek == 6 || dayOfWeek == 7 || dayOfWeek == 1) {  //周末
                tvPrice.setText("￥" + carDetailModel.car.weekendPrice.split("\\.")[0] + "/");
                priceText = carDetailModel.car.weekendPrice.split("\\.")[0];
            } else {  //工作日
                tvPrice.setText("￥" + carDetailModel.car.workingPrice.split("\\.")[0] + "/");
                priceText = carDetailModel.car.workingPrice.split("\\.")[0];
            }
        }
        // intelligencePrice 0 shows basicPrice as the market price and 1 hides it. Any other value
        // leaves the row as it was.
        if (carDetailModel.car.intelligencePrice == 0) {
            tvMarketPrice.setVisibility(View.VISIBLE);
            tvMarketPrice.setText("市场价：" + carDetailModel.car.basicPrice + "元");
        } else if (carDetailModel.car.intelligencePrice == 1) {
            tvMarketPrice.setVisibility(View.GONE);
        }
    }

    public void setGoneEvaluate() {
        item_evaluate.setVisibility(View.GONE);
    }

    public void loadTakeCarAddress(String flag, String remark, final String addressName, final String latitude, final String longitude) {
        takeCarAddress = addressName;
        takeCarLatitude = latitude;
        takeCarLongitude = longitude;

        // flag "0" means no delivery, and any other number means delivery, using the remark or a
        // negotiable default. With no flag, a non-empty remark alone counts as delivery. A
        // non-numeric flag throws NumberFormatException.
        if (!TextUtils.isEmpty(flag)) {
            if (Integer.parseInt(flag) == 0) {
                tvTakeInfo.setText("租赁公司不提供送车上门服务，租客需到指定交车地点自取。");
            } else {
                if (!TextUtils.isEmpty(remark)) {
                    tvTakeInfo.setText("租赁公司提供送车上门服务。\n送车上门说明：" + remark);
                } else {
                    tvTakeInfo.setText("租赁公司提供送车上门服务。\n送车上门说明：视情况协商");
                }
            }
        } else {
            if (!TextUtils.isEmpty(remark)) {
                tvTakeInfo.setText("租赁公司提供送车上门服务。\n送车上门说明：" + remark);
            } else {
                tvTakeInfo.setText("租赁公司不提供送车上门服务，租客需到指定交车地点自取。");
            }
        }
        tvTakeCarAdress.setText(takeCarAddress);
        // The map is centred and marked only when both coordinates are present. It needs map from
        // initMap, and the coordinates must parse as numbers.
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            getViewModel().setMapStatus(map, Double.parseDouble(latitude), Double.parseDouble(longitude));
            updateStartOverlay(new YDLatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)));
        }

        // Scrolling, zooming and zoom controls are turned off so the map acts as a fixed preview.
        // Tapping it opens the pickup place screen through onMapClick.
        setScroll(false);
        setZoom(false);
        showZoomControls(false);
    }

    public void setScroll(boolean bool) {
        // This does nothing before initMap has set uiSetting.
        if (uiSetting != null) {
            uiSetting.setScrollEnable(bool);
        }

    }

    public void setZoom(boolean bool) {
        if (uiSetting != null) {
            uiSetting.setZoomEnable(bool);
        }

    }

    private void showZoomControls(boolean on) {
        ydMapView.showZoomControls(on);
    }

    /**
     * 添加地图坐标
     */
    private void updateStartOverlay(YDLatLng latLng) {
        // A non-null position removes any previous marker and recycles its icon before adding a
        // new one, so only one pickup marker is kept. A null position only removes the current
        // marker.
        Log.i("setStartOverlay");
        if (latLng != null) {
            if (startMarker != null) {
                startMarker.remove();
                startMarker = null;
            }
            if (startMarkerIcon != null) {
                startMarkerIcon.recycle();
                startMarkerIcon = null;
            }
            // The icon and marker options come from shared factory instances. The new marker sits
            // at layer 0 and is draggable.
            startMarkerIcon = YDBitmapDescriptorFactoryContext.instance.getResult().fromResource(R.mipmap.map_position_sel);
            YDMarkerOptions markerOption = YDMarkerOptionsContext.instance.getResult().position(latLng).icon(startMarkerIcon).zIndex(0).draggable(true);
            startMarker = map.addMarker(markerOption);
        } else {
            if (startMarker != null) {
                startMarker.remove();
            }
        }
    }

    public void setCarDetailModel(CarDetailModel carDetailModel) {
        // Later load methods and click handlers read this reference, so it must be set before they
        // run.
        this.carDetailModel = carDetailModel;
    }


    public void setTvRentCar(int visibility) {
        tvRentCar.setVisibility(visibility);
    }


    @Override
    protected void onRetryListener() {
        super.onRetryListener();
        // A retry refetches the full details through the view model.
        getViewModel().getCarDetails();//重试
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is consumed once, and the details are refetched only if the login that was
        // attempted succeeded.
        if (tryLogin) {
            tryLogin = false;
            if (DataCache.getInstance().getLoginState()) {
                getViewModel().getCarDetails();
            }
        }
        // The map view follows the activity's resume and pause so that its rendering starts and
        // stops with the screen.
        ydMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ydMapView.onPause();
    }


    @Override
    public void onDestroy() {
        // Teardown order: the banner timer stops, the map tap listener is detached before the map
        // is cleared and destroyed, and pending handler messages are dropped. super.onDestroy runs
        // last.
        if (banner != null) {
            banner.stopImageTimerTask();
        }

        if (map != null) {
            map.setOnYDMapClickListener(null);
        }
        if (map != null) {
            map.clear();
        }
        if (ydMapView != null) {
            ydMapView.destroy();

        }
        if (finishHandler != null) {
            finishHandler.removeCallbacksAndMessages(null);
            finishHandler = null;
        }
        super.onDestroy();
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity. Any
     * message it handles asks ActivityManager to finish CarDetailsActivity.
     */
    private Handler finishHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            ActivityManager.getAppManager().finishActivity(CarDetailsActivity.class);
        }
    };

    public void setBtnEnable() {

        // This uses the same check as the rent tap. When data is missing the button is disabled
        // and shows the not-rentable-now text.
        if (getViewModel().checkData()) {
            tvRentCar.setEnabled(true);
            tvRentCar.setText("立即租用");
        } else {
            tvRentCar.setEnabled(false);
            tvRentCar.setText("暂不可租");
        }
    }

    @Override
    public void onMapClick(YDLatLng ydLatLng) {
        // The tapped coordinates are ignored. The pickup screen gets the stored pickup coordinates
        // and address, and only when all three are non-empty.
        if (!TextUtils.isEmpty(takeCarAddress) && !TextUtils.isEmpty(takeCarLatitude) && !TextUtils.isEmpty(takeCarLongitude)) {
            Bundle bundle = new Bundle();
            bundle.putDouble("guide_latitude", Double.parseDouble(takeCarLatitude));
            bundle.putDouble("guide_longitude", Double.parseDouble(takeCarLongitude));
            bundle.putString("guide_detail_address", takeCarAddress);
            readyGo(CTakeCarPlaceActivity.class, bundle);
        }
    }

    /**
     * A single Toast is reused. The custom view is built once; each call sets the text of its
     * content view.
     */
    public void showToast(String str) {
        if (toast == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.toast, null);
            TextView textView = (TextView) view.findViewById(R.id.content);
            textView.setText(str);
            // makeText supplies the duration, and setView then replaces its default view. The text
            // shown therefore comes from the custom layout's content view.
            toast = Toast.makeText(context, str, Toast.LENGTH_SHORT);
            toast.setView(view);
            toast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            ((TextView) toast.getView().findViewById(R.id.content)).setText(str);
            // A reused Toast gets its duration set again on each call before being shown.
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }
}
