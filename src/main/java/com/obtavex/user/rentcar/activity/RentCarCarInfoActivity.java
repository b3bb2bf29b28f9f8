/*
 * Shows a rentable car's details: a photo banner, a grid of configuration icons, a two-week rent
 * calendar and mileage and driving-age limits. getBundleExtras hands the car id and selected days
 * to the view model, and the public methods loadBanner, loadConfig, loadRentTime and setCarDesInfo
 * each fill one block of the layout. onClick opens the help page, opens the day-selection screen
 * with the view model's date and price lists, or folds the extra configuration rows. A retry
 * re-requests the details, and onDestroy stops the banner's timer.
 */
package com.obtavex.user.rentcar.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtavex.user.R;
import com.obtavex.user.base.C;
import com.obtavex.user.base.activity.HtmlActivity;
import com.obtavex.user.base.activity.ShowBigPhotoActivity;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.user.base.utils.TimeUtil;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.rentcar.bean.CarDetailBean;
import com.obtavex.user.rentcar.viewmodel.RentCarCarInfoVM;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.youth.banner.Banner;

import java.io.Serializable;
import java.util.List;

/**
 * 租车 车辆详情
 */

public class RentCarCarInfoActivity extends BaseActivity<RentCarCarInfoActivity, RentCarCarInfoVM> implements View.OnClickListener, IView {
    /**
     * Both keys are read in getBundleExtras; a missing CARID yields 0 and a missing SELECTDAY
     * yields null.
     */
    public static final String CARID = "carid";
    public static final String SELECTDAY = "select_day";
    @Bind(R.id.zoom_banner)
    Banner zoom_banner;
    @Bind(R.id.nslv)
    NestedScrollView nslv;
    @Bind(R.id.ll_first_show)
    LinearLayout llFirstShow;
    @Bind(R.id.ll_second_show)
    LinearLayout llSecondShow;
    @Bind(R.id.tv_mileage_limit)
    TextView tvMileageLimit;
    @Bind(R.id.tv_driving_age_limit)
    TextView tvDrivingAgeLimit;
    @Bind(R.id.tv_car_info)
    TextView tvCarInfo;
    @Bind(R.id.tv_service_center)
    TextView tvServiceCenter;
    @Bind(R.id.rl_service_center)
    LinearLayout rlServiceCenter;
    @Bind(R.id.ll_first_row)
    LinearLayout llFirstRow;
    @Bind(R.id.ll_second_row)
    LinearLayout llSecondRow;
    @Bind(R.id.im_show_second)
    RelativeLayout imShowSecond;
    @Bind(R.id.ll_rent_time_mian)
    LinearLayout llRentTimeMian;
    @Bind(R.id.ll_mileage_limit)
    LinearLayout llMileageLimit;
    @Bind(R.id.ll_age_limit)
    LinearLayout llAgeLimit;
    @Bind(R.id.ll_car_info)
    LinearLayout llCarInfo;

    @Override
    protected int tellMeLayout() {
        return R.layout.rentcar_activity_rentcarcarinfo;
    }

    @Override
    public Class<RentCarCarInfoVM> getViewModelClass() {
        return RentCarCarInfoVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("车辆详情");
        // Starts at 180 degrees, the angle onClick sets when it hides llSecondShow, so the arrow
        // begins in its collapsed pose.
        imShowSecond.setRotation(180);
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        if (null != extras) {
            getViewModel().setCarid(extras.getLong(CARID));
            getViewModel().setSelectDay(extras.getStringArrayList(SELECTDAY));
        }
    }

    @Override
    protected View getStatusTargetView() {
        return nslv;
    }

    @Override
    @OnClick({R.id.rl_service_center, R.id.ll_rent_time_mian, R.id.im_show_second})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_service_center://在线服务 跳转HTML
                Bundle bundle = new Bundle();
                // The keys "yundi" and "yundi1" carry the title string and the help URL, so
                // HtmlActivity has to read the same keys.
                bundle.putString("yundi", ResUtil.getString(R.string.service_center));
                bundle.putString("yundi1", C.NET.H5_HELP);
                readyGo(HtmlActivity.class, bundle);
                break;
            case R.id.ll_rent_time_mian://租期选择面板
                Bundle b = new Bundle();
                // The three lists are fetched from the view model at the moment of the click, not
                // cached here.
                b.putBoolean("DAYTYPE", false);
                b.putStringArrayList("NORENTTIME", getViewModel().getNoRentTimeDP());
                b.putStringArrayList("BEENTTIME", getViewModel().getBeRentTimeDP());
                b.putStringArrayList("MONEY", getViewModel().getMoneyDP());
                readyGo(RentCarDaySelectActivity.class, b);
                break;
            case R.id.im_show_second://点击箭头展开或收起其余配置项
                // Only VISIBLE and GONE are handled; if llSecondShow were INVISIBLE, a click would
                // change nothing.
                if (llSecondShow.getVisibility() == View.VISIBLE) {
                    imShowSecond.setRotation(180);
                    llSecondShow.setVisibility(View.GONE);
                } else if (llSecondShow.getVisibility() == View.GONE) {
                    llSecondShow.setVisibility(View.VISIBLE);
                    imShowSecond.setRotation(0);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onRetryListener() {
        super.onRetryListener();
        // Re-runs the detail request after the base class's retry handling.
        getViewModel().getCarDetails();//重新请求接口
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Stopped before super.onDestroy so the banner's image timer does not keep running; the
        // null check covers an unbound field.
        if (zoom_banner != null) {
            zoom_banner.stopImageTimerTask();
        }
        super.onDestroy();
    }

    //设置banner
    public void loadBanner(final List<String> photoList, String[] imageUrls, final List<String> photoTitles) {
        zoom_banner.setBannerStyle(1);
        zoom_banner.setIndicatorGravity(6);
        zoom_banner.isAutoPlay(true);
        zoom_banner.isCirculation(true);
        zoom_banner.setDelayTime(5000);
        zoom_banner.setBackgroundColor(getResources().getColor(R.color.c6));
        zoom_banner.setImages(imageUrls, ImageView.ScaleType.CENTER_CROP, new Banner.OnLoadImageListener() {
            @Override
            public void OnLoadImage(ImageView view, Object url) {
                // R.mipmap.group serves as both the placeholder and the error image for every
                // banner URL.
                Net.imageLoader(RentCarCarInfoActivity.this, (String) url, view, R.mipmap.group, R.mipmap.group);
            }
        });
        zoom_banner.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            @Override
            public void OnBannerClick(View view, int position) {
                Bundle bundle = new Bundle();
                // Both casts require Serializable list implementations; an ArrayList passes, while
                // a list type that is not Serializable throws ClassCastException here.
                bundle.putSerializable("PHOTO_LIST", (Serializable) photoList);
                bundle.putSerializable("PHOTO_TITLE_LIST", (Serializable) photoTitles);
                // Shifts the banner's click position down by one so it indexes photoList, e.g.
                // position 1 opens photo 0.
                bundle.putInt("position", position - 1);//传递
                readyGo(ShowBigPhotoActivity.class, bundle);
            }
        });
    }

    //设置配置
    public void loadConfig(List<CarDetailBean.ConfigBean> config) {
        // Null or empty config adds nothing and leaves the arrow as it was.
        if (config == null || config.size() == 0) {
            return;
        }
        // Ceiling division by three: 7 items give 7 / 3 = 2 with remainder 1, so 3 rows.
        int row = (config.size()) / 3;//计算应该展示的行数
        if (config.size() % 3 != 0) {//如果除不尽 行数需要+1
            row++;
        }
        // More than two rows means more than six items; the arrow is only ever shown here, never
        // hidden again.
        if (row > 2) {//超过2行时显示展开箭头
            imShowSecond.setVisibility(View.VISIBLE);
        }
        // j is the index of the row's first item, so row i covers items 3i to 3i+2; with 7 items
        // row 2 starts at j = 6.
        for (int i = 0, j = 0; i < row; i++, j += 3) {//比如有3行 循环三次 每循环一次 i+1 j+3
            LayoutInflater m = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            LinearLayout item = (LinearLayout) m.inflate(R.layout.item_car_configure_item, null);
            ImageView img1 = (ImageView) item.findViewById(R.id.im_ico1);
            ImageView img2 = (ImageView) item.findViewById(R.id.im_ico2);
            ImageView img3 = (ImageView) item.findViewById(R.id.im_ico3);
            TextView tv1 = (TextView) item.findViewById(R.id.tv_des1);
            TextView tv2 = (TextView) item.findViewById(R.id.tv_des2);
            TextView tv3 = (TextView) item.findViewById(R.id.tv_des3);

            // Each slot is filled only if its index exists; with 7 items row 2 fills slot 1 only,
            // and slots 2 and 3 keep their layout defaults.
            if (j < config.size()) {//如果这行数足够显示
                Net.imageLoader(this, config.get(j).getConfigImg(), img1, R.mipmap.group, R.mipmap.group);
                tv1.setText(config.get(j).getConfigName());
            }
            if ((j + 1) < config.size()) {//如果这行数足够显示
                Net.imageLoader(this, config.get(j + 1).getConfigImg(), img2, R.mipmap.group, R.mipmap.group);
                tv2.setText(config.get(j + 1).getConfigName());
            }
            if ((j + 2) < config.size()) {//如果这行数足够显示
                Net.imageLoader(this, config.get(j + 2).getConfigImg(), img3, R.mipmap.group, R.mipmap.group);
                tv3.setText(config.get(j + 2).getConfigName());
            }
            // Rows 0 and 1 (items 0 to 5) go to the always-visible block, later rows to the
            // foldable one; nothing clears either block first, so a second call appends another
            // copy.
            if (i < 2) {//默认显示2行 显示的就放到ll_first_show里面去
                llFirstShow.addView(item);
            } else {//其余行放到ll_second_show里面去
                llSecondShow.addView(item);
            }
        }
    }

    //设置租期选择 租金
    public void loadRentTime(List<CarDetailBean.RentSetupBean> rentSetup) {
        // Only a list of exactly 14 days is drawn; any other size, including empty, leaves both
        // rows untouched, and a null list throws.
        if (rentSetup.size() == 14) {
            //先获取第0项的dayofweek
            int firstDayoWeek = TimeUtil.getDayofWeekInt(rentSetup.get(0).getDate(), "yyyy-MM-dd");
            // Treats the value as Calendar numbering (Sunday 1, Monday 2, up to Saturday 7) and
            // turns it into a Monday-first column: Monday 2 becomes 0, Saturday 7 becomes 5,
            // Sunday 1 becomes 6.
            if (firstDayoWeek == 1) {//判断第0项是星期几 因为日历的周日是1
                firstDayoWeek = 6;//把他设置成6如果星期一就是0天周二就是1 周日已经变成6 所以如果不是周日就减去2
            } else {
                firstDayoWeek = firstDayoWeek - 2;
            }
            //如果星期一到星期日 对应的日期在linearlayout的位置为0-6；那么+到7 只是显示排布
            addRentTimeRow(rentSetup, 0, firstDayoWeek, llFirstRow);
            addRentTimeRow(rentSetup, 7 - firstDayoWeek, 0, llSecondRow);
        }
    }

    /**
     * Fills one week row, putting entries k, k+1 and onward into columns firstDayoWeek to 6, so
     * the row holds 7 - firstDayoWeek entries, then appends the row to linearLayout with weight 1.
     */
    private void addRentTimeRow(List<CarDetailBean.RentSetupBean> rentSetup, int k, int firstDayoWeek, LinearLayout linearLayout) {
        // 通过布局填充器获得的XML字符串资源来渲染构造出一个View对象
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout timeRow = (LinearLayout) inflater.inflate(R.layout.item_rent_time_row, null);
        for (int i = 0; i + firstDayoWeek < 7; i++) {
            CarDetailBean.RentSetupBean item = rentSetup.get(k + i);
            // Slot views are looked up by name "la_day0" to "la_day6" in the package
            // com.obtavex.user, so the row layout must keep those ids.
            View tiem = timeRow.findViewById(getResources().getIdentifier("la_day" + (i + firstDayoWeek), "id", "com.obtavex.user"));
            RelativeLayout rl_main = (RelativeLayout) tiem.findViewById(R.id.rl_main);
            TextView tv_day = (TextView) tiem.findViewById(R.id.tv_day);
            TextView tv_price = (TextView) tiem.findViewById(R.id.tv_price);
            // Unavailable and selected days get their own circle backgrounds; any other state
            // keeps the layout's default.
            if (item.getIsRent() == RentCarCarInfoVM.ISRENT) {//不可选
                rl_main.setBackgroundResource(R.drawable.circle_bg3);
            } else if (item.getIsRent() == RentCarCarInfoVM.ISSELECT) {//已选
                rl_main.setBackgroundResource(R.drawable.circle_bg2);
            }
            // The yyyy-MM-dd date is parsed and re-formatted with pattern "d", so only the day of
            // the month is shown.
            tv_day.setText(TimeUtil.getDateToString(TimeUtil.getDate(item.getDate(), "yyyy-MM-dd").getTime(), "d"));
            // A negative amount leaves the price blank; otherwise it is divided by 100 before
            // RemoveDcimalPoint, e.g. 15000 gives 150.
            if (item.getRentMoney() >= 0) {
                tv_price.setText("¥" + Tools.RemoveDcimalPoint(item.getRentMoney() / 100));
            }
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        linearLayout.addView(timeRow, layoutParams);
    }

    //设置用户设置
    public void setCarDesInfo(int kilometreLimit, int ageLimit, String otherDesc, int overKilometreAmount) {
        // Zero means no limit and hides the whole row, so its text is not updated.
        if (kilometreLimit == 0) {//无限制 隐藏当前项信息
            llMileageLimit.setVisibility(View.GONE);
        } else {
            llMileageLimit.setVisibility(View.VISIBLE);
            // The float cast keeps the fraction: 250 becomes 2.5 before RemoveDcimalPoint, where
            // integer division would give 2.
            tvMileageLimit.setText("日" + kilometreLimit + "公里 超出每公里加收" + Tools.RemoveDcimalPoint((float) overKilometreAmount / 100) + "元");
        }
        if (ageLimit == 0) {//无限制 隐藏当前项信息
            llAgeLimit.setVisibility(View.GONE);
        } else {
            llAgeLimit.setVisibility(View.VISIBLE);
            tvDrivingAgeLimit.setText("至少" + ageLimit + "年以上");
        }
        // The description is set even when null or empty; neither limit affects it.
        tvCarInfo.setText(otherDesc);
    }


}
