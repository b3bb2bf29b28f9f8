/*
 * Rental search screen where the user picks a pickup city and store, a return city and store, and
 * pickup and return times, then continues to car selection. Each picker is a separate screen or
 * dialog; before launching one, the activity sets a flag saying which side, pickup or return, is
 * being edited, and onActivityResult or onDateSet reads that flag to decide where the result goes.
 * Every choice is written into the RentcarMainVM view model, which holds the booking state, while
 * the TextViews only mirror it. After each returned result, checkAllInfo enables the rent button
 * only once all four location labels are filled, and the rent button runs a local time check and
 * then an asynchronous view-model check before goChooseCar copies the whole state into a bundle.
 */
package com.obtavex.user.rentcar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtavex.user.R;
import com.obtavex.user.base.C;
import com.obtavex.user.base.activity.CityChoiceActivity;
import com.obtavex.user.base.activity.HtmlActivity;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.bean.CityBean;
import com.obtavex.user.base.utils.TimeUtil;
import com.obtavex.user.base.utils.ToastUtil;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.base.widget.pickerview.TimePickerDialog2;
import com.obtavex.user.base.widget.pickerview.data.Type;
import com.obtavex.user.base.widget.pickerview.listener.OnDateSetListener2;
import com.obtavex.user.rentcar.bean.CarStoreBean;
import com.obtavex.user.rentcar.viewmodel.RentcarMainVM;
import com.obtavex.yundilibrary.utils.mvvm.IView;

import java.util.Calendar;
import java.util.Date;

/**
 * Implements View.OnClickListener so the binder's listeners can call onClick, and
 * OnDateSetListener2 so the time picker dialog can report a chosen time back through onDateSet.
 */
public class RentcarMainActivity extends BaseActivity<RentcarMainActivity, RentcarMainVM> implements View.OnClickListener, OnDateSetListener2, IView {


    @Bind(R.id.tv_start_city)
    TextView tvStartCity;
    @Bind(R.id.tv_start_address)
    TextView tvStartAddress;
    @Bind(R.id.tv_end_city)
    TextView tvEndCity;
    @Bind(R.id.tv_end_address)
    TextView tvEndAddress;
    @Bind(R.id.tv_static1)
    ImageView tvStatic1;
    @Bind(R.id.tv_start_time_hour)
    TextView tvStartTimeHour;
    @Bind(R.id.tv_start_time_day)
    TextView tvStartTimeDay;
    @Bind(R.id.tv_end_time_hour)
    TextView tvEndTimeHour;
    @Bind(R.id.tv_end_time_day)
    TextView tvEndTimeDay;
    @Bind(R.id.tv_total_day)
    TextView tvTotalDay;
    @Bind(R.id.tv_rent)
    TextView tvRent;
    @Bind(R.id.rl_take_time)
    RelativeLayout rlTakeTime;
    @Bind(R.id.rl_return_time)
    RelativeLayout rlReturnTime;
    @Bind(R.id.tv_tip)
    TextView tvTip;
    /**
     * Rebuilt by every showTimePicker call, so it refers to the most recently opened dialog only.
     */
    private TimePickerDialog2 timePicker;
    /**
     * True while the city picker is editing the pickup side, false for the return side;
     * onActivityResult reads it to decide which city fields to overwrite.
     */
    boolean isPickingStartCity = true;
    /**
     * True while the store picker is choosing the pickup store. Choosing a pickup store also fills
     * in the return store, whereas choosing a return store touches only the return fields.
     */
    boolean isPickingStartStore = true;
    /**
     * Tells onDateSet whether the chosen time is the pickup time, which needs the asynchronous
     * availability check, or the return time, which must come after the pickup time.
     */
    boolean isPickingTakeTime = true;

    @Override
    public Class<RentcarMainVM> getViewModelClass() {
        return RentcarMainVM.class;
    }

    @Override

    protected int tellMeLayout() {
        // Layout resource that the base activity inflates for this screen.
        return R.layout.rentcar_activity_rentcarmain;
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Sets the screen title shown in the header.
        setTitle("租车");
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        // The starting city arrives as six strings stored under the key constants declared at the
        // end of the class. START_CITY_ID must be present, because a missing value leaves city_id
        // null and the equals call below throws a NullPointerException.
        String city_name = extras.getString(START_CITY_NAME);
        String city_id = extras.getString(START_CITY_ID);
        String parent_city_name = extras.getString(START_CITY_PARENT_NAME);
        String parent_city_id = extras.getString(START_CITY_PARENT_ID);
        String latitude = extras.getString(LATITUDE);
        String longitude = extras.getString(LONGITUDE);
        // A city that is its own parent is shown by its name alone; otherwise the label reads
        // parent then child, for example a child district of a larger city appears as the parent
        // name, a space, then the district name.
        if (city_id.equals(parent_city_id)) {
            tvStartCity.setText(city_name);
        } else {
            tvStartCity.setText(parent_city_name + " " + city_name);
        }
        // Seeds the view model with the starting city so later pickers and the store search have
        // coordinates and ids to work from.
        getViewModel().setStartInfo(city_id, parent_city_id, latitude, longitude, city_name);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // ButterKnife.bind looks views up in the activity's current content view, so it has to run
        // after whatever super.onCreate sets up; before this call every @Bind field is null.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_start_city, R.id.tv_end_city, R.id.tv_rent, R.id.rl_take_time, R.id.rl_return_time, R.id.tv_start_address, R.id.tv_end_address, R.id.tv_tip})
    @Override
    public void onClick(View v) {
        // A single bundle is created for every click, but only the store pickers and the tip page
        // fill it and pass it on.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tv_start_city:
                //选取城市
                isPickingStartCity = true;
                // The pickup and return city clicks share REQUEST_CODE, so isPickingStartCity is
                // the only thing that tells the result handler which side to update.
                readyGoForResult(CityChoiceActivity.class, REQUEST_CODE);
                break;
            case R.id.tv_end_city:
                // The return city cannot be chosen until a pickup store exists, because whether a
                // different return location is allowed depends on that store's settings.
                if (getViewModel().getStartStoreBean() == null) {
                    ToastUtil.showShortToast(this, "请先选择取车门店");
                } else {
                    if (getViewModel().getStartStoreBean() != null && getViewModel().getStartStoreBean().getSupportDiffAddress() == 1) {
                        ToastUtil.showShortToast(this, "取车门店不支持异地还车");
                    } else {
                        isPickingStartCity = false;
                        readyGoForResult(CityChoiceActivity.class, REQUEST_CODE);
                    }
                }
                break;
            case R.id.tv_tip:
                // Opens a web page with a title string and the H5 address constant for returning a
                // car in another city.
                bundle.putString("yundi", "异地还车");
                bundle.putString("yundi1", C.NET.H5_RENT_CAR_OTHER_RETURN);
                readyGo(HtmlActivity.class, bundle);
                break;
            case R.id.tv_start_address:
                // The pickup store search runs only once a pickup city label is shown; the search
                // is centered on the pickup coordinates and uses the parent city id.
                if (!tvStartCity.getText().toString().isEmpty()) {
                    isPickingStartStore = true;
                    bundle.putString("LATITUDE", getViewModel().getStartLatitude());
                    bundle.putString("LONGITUDE", getViewModel().getStartLongitude());
                    bundle.putString("cityid", getViewModel().getStartParentId());
                    bundle.putString("cityname", getViewModel().getStartCityName());
                    bundle.putInt("FINDTYPE", 1);//1.取车门店
                    // Find type 1 searches for pickup stores, so no existing pickup store id or
                    // type is passed and both are sent as zero.
                    bundle.putLong("start_store_id", 0);
                    bundle.putInt("start_store_type", 0);
                    readyGoForResult(ChooseStoreActivity.class, ChooseStoreActivity.REQUEST_CODE, bundle);
                }
                break;
            case R.id.tv_end_address:
                if (getViewModel().getStartStoreBean() == null) {
                    ToastUtil.showShortToast(this, "请先选择取车门店");
                } else {
                    if (!tvEndCity.getText().toString().isEmpty()) {
                        isPickingStartStore = false;
                        bundle.putString("LATITUDE", getViewModel().getEndLatitude());
                        bundle.putString("LONGITUDE", getViewModel().getEndLongitude());
                        bundle.putString("cityid", getViewModel().getEndCityId());
                        bundle.putString("cityname", getViewModel().getEndCityName());
                        bundle.putInt("FINDTYPE", 2);//2.还车门店
                        // A non-null pickup store pid must be a decimal number, since
                        // Long.parseLong throws NumberFormatException on anything else, including
                        // an empty string. Find type 2 also sends the pickup store's id, city and
                        // type so the return-store search can take the pickup store into account.
                        if (getViewModel().getStartStorePid() != null) {
                            bundle.putLong("start_store_id", Long.parseLong(getViewModel().getStartStorePid()));
                        } else {
                            bundle.putLong("start_store_id", 0);
                        }
                        bundle.putString("start_cityid", getViewModel().getStartCityId());
                        bundle.putInt("start_store_type", getViewModel().getStartStoreType());
                        readyGoForResult(ChooseStoreActivity.class, ChooseStoreActivity.REQUEST_CODE, bundle);
                    }

                }
                break;
            case R.id.tv_rent:
                // Booking needs two checks. checkStartAndEndTime runs here and rejects pickup and
                // return times in the same minute; then the view model checks the pickup time
                // asynchronously, and only a positive callback opens car selection. A rejection
                // produces no action on this screen.
                if (checkStartAndEndTime())
                    //判断开始时间是否能预约
                    getViewModel().checkStartTime(getViewModel().getStartTime(), new RentcarMainVM.CheckTimeCallBack() {
                        @Override
                        public void callback(boolean isAllow) {
                            if (isAllow) {
                                goChooseCar();
                            }
                        }
                    });
                break;
            case R.id.rl_take_time:
                isPickingTakeTime = true;
                // The picker opens on the current pickup time from the view model; the return-time
                // case below opens on the current return time.
                showTimePicker("取车时间", getViewModel().getStartTime());
                break;
            case R.id.rl_return_time:
                isPickingTakeTime = false;
                showTimePicker("还车时间", getViewModel().getEndTime());
                break;
        }
    }

    /**
     * The arguments come in the order start day, end day, total days, start hour, end hour, which
     * is not the order the labels are written in, so callers must match positions and not visual
     * layout.
     */
    public void setTime(String startTimeDay, String endTimeDay, String totalDay, String startTimeHour, String endTimeHour) {
        tvStartTimeDay.setText(startTimeDay);
        tvEndTimeDay.setText(endTimeDay);
        tvTotalDay.setText(totalDay);
        tvStartTimeHour.setText(startTimeHour);
        tvEndTimeHour.setText(endTimeHour);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The locals are shared by all result branches; only those that a branch reads are
        // assigned there.
        CityBean cityBean;
        CityBean city;
        String address;
        String storeName;
        String storeId;
        int storeType;
        String store_start_time;
        String store_end_time;
        String latitude;
        String longitude;
        switch (requestCode) {
            // City picker result. data is read without a null check, so a result with this code
            // must carry an intent.
            case REQUEST_CODE:
                switch (resultCode) {
                    case CityChoiceActivity.RESULT_CODE:
                        // If no city bean comes back, the view model is left unchanged, but the
                        // tip visibility below is still recomputed.
                        cityBean = (CityBean) data.getSerializableExtra("citymodel");
                        if (cityBean != null) {
                            // Picking a new pickup city resets the whole trip: both store choices
                            // and store hours are cleared and the return side is set to the same
                            // city, so an earlier store from another city can never stay selected.
                            if (isPickingStartCity) {
                                getViewModel().setStartParentId(cityBean.areaId);
                                getViewModel().setStartCityId(cityBean.areaId);
                                getViewModel().setStartLatitude(cityBean.latitude);
                                getViewModel().setStartLongitude(cityBean.longitude);
                                getViewModel().setStartCityName(cityBean.shortName);
                                // The pickup address is cleared in both the view model and the
                                // label, and checkAllInfo at the end of this method then sees an
                                // empty label and disables the rent button.
                                getViewModel().setTakeAddress("");
                                tvStartAddress.setText("");
                                tvStartCity.setText(cityBean.shortName);
                                tvEndCity.setText(cityBean.shortName);
                                tvEndAddress.setText("");
                                tvEndAddress.setHint("请输入还车门店");
                                // setStorePid, setReturnAddress and the store time setters hold
                                // the return store state, so these lines clear the return store;
                                // the pickup store pid is not touched here.
                                getViewModel().setStorePid("");
                                getViewModel().setReturnAddress("");
                                getViewModel().setStoreStartTime("");
                                getViewModel().setStoreEndTime("");
                                getViewModel().setEndStoreType(0);
                                getViewModel().setEndParentId(cityBean.areaId);
                                getViewModel().setEndCityId(cityBean.areaId);
                                getViewModel().setEndCityName(cityBean.shortName);
                                getViewModel().setEndLatitude(cityBean.latitude);
                                getViewModel().setEndLongitude(cityBean.longitude);
                            } else {
                                getViewModel().setEndParentId(cityBean.areaId);
                                getViewModel().setEndCityId(cityBean.areaId);
                                getViewModel().setEndLatitude(cityBean.latitude);
                                getViewModel().setEndLongitude(cityBean.longitude);
                                getViewModel().setEndCityName(cityBean.shortName);
                                getViewModel().setReturnAddress("");
                                tvEndAddress.setText("");
                                tvEndCity.setText(cityBean.shortName);
                                tvEndCity.setHint("");
                            }
                        }
                        // The tip link about returning in another city is shown only when the
                        // pickup and return city ids differ, for example when both are the same
                        // area id it is hidden. getStartCityId must be non-null here.
                        if (getViewModel().getStartCityId().equals(getViewModel().getEndCityId())) {
                            tvTip.setVisibility(View.GONE);
                        } else {
                            tvTip.setVisibility(View.VISIBLE);
                        }
                        break;
                }
                break;
            // This result carries a parent city and a sub city. The id comes from the sub city,
            // while the coordinates and stored name come from the parent; both beans must be
            // present for anything to change.
            case 5001:
                switch (resultCode) {
                    case 5002:
                        cityBean = (CityBean) data.getSerializableExtra("parent_city");
                        city = (CityBean) data.getSerializableExtra("sub_city");
                        if (cityBean != null && city != null) {
                            if (isPickingStartCity) {
                                getViewModel().setStartParentId(cityBean.areaId);
                                getViewModel().setStartCityId(city.areaId);
                                getViewModel().setStartLatitude(cityBean.latitude);
                                getViewModel().setStartLongitude(cityBean.longitude);
                                getViewModel().setStartCityName(cityBean.shortName);
                                getViewModel().setTakeAddress("");
                                tvStartAddress.setText("");

                                // When the sub city has the parent's area id, only its name is
                                // shown; otherwise the label joins the two names with a space, the
                                // same rule getBundleExtras uses.
                                if (city.areaId.equals(cityBean.areaId)) {
                                    tvStartCity.setText(city.shortName);
                                } else {
                                    tvStartCity.setText(cityBean.shortName + " " + city.shortName);
                                }
                            } else {
                                getViewModel().setEndParentId(cityBean.areaId);
                                getViewModel().setEndCityId(city.areaId);
                                getViewModel().setEndLatitude(cityBean.latitude);
                                getViewModel().setEndLongitude(cityBean.longitude);
                                getViewModel().setEndCityName(cityBean.shortName);
                                getViewModel().setReturnAddress("");
                                tvEndAddress.setText("");
                                if (city.areaId.equals(cityBean.areaId)) {
                                    tvEndCity.setText(city.shortName);
                                } else {
                                    tvEndCity.setText(cityBean.shortName + " " + city.shortName);
                                }

                                tvEndCity.setHint("");
                            }

                            if (getViewModel().getStartCityId().equals(getViewModel().getEndCityId())) {
                                tvTip.setVisibility(View.GONE);
                            } else {
                                tvTip.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                }
                break;
            // The map-based address picker only updates the pickup side; when isPickingStartStore
            // is false the result is ignored. A null or empty address also changes nothing.
            case SelectStoreMapActivity.REQUEST_CODE:
                switch (resultCode) {
                    case SelectStoreMapActivity.RESULT_CODE:
                        address = data.getStringExtra("address");
                        latitude = data.getStringExtra("LATITUDE");
                        longitude = data.getStringExtra("LONGITUDE");
                        if (address != null && !address.isEmpty()) {
                            if (isPickingStartStore) {
                                tvStartAddress.setText(address);
                                getViewModel().setTakeAddress(address);
                                getViewModel().setStartLatitude(latitude);
                                getViewModel().setStartLongitude(longitude);
                            }
                        }
                        break;
                }

                break;
            // Store picker result. The store bean is stored as a serializable extra, and the other
            // extras hold its name, id, type, opening hours and coordinates.
            case ChooseStoreActivity.REQUEST_CODE:
                switch (resultCode) {
                    case ChooseStoreActivity.RESULT_CODE:
                        storeName = data.getStringExtra("store_name");
                        storeId = data.getStringExtra("store_id");
                        storeType = data.getIntExtra("store_type", 0);
                        store_start_time = data.getStringExtra("store_start_time");
                        store_end_time = data.getStringExtra("store_end_time");
                        latitude = data.getStringExtra("LATITUDE");
                        longitude = data.getStringExtra("LONGITUDE");
                        // A newly chosen pickup store is copied into every return field as well,
                        // so the user can rent and return at one store without opening the return
                        // picker.
                        if (isPickingStartStore) {
                            tvStartAddress.setText(storeName);
                            getViewModel().setStartStorePid(storeId);
                            getViewModel().setTakeAddress(storeName);
                            getViewModel().setStartStoreLat(latitude);
                            getViewModel().setStartStoreLon(longitude);
                            getViewModel().setStartStoreType(storeType);
                            getViewModel().setStartStoreBean((CarStoreBean) data.getSerializableExtra("store_bean"));
                            //同取车门店
                            tvEndCity.setHint("");
                            tvEndCity.setText(tvStartCity.getText().toString());
                            tvEndAddress.setText(storeName);
                            getViewModel().setStorePid(storeId);
                            getViewModel().setReturnAddress(storeName);
                            getViewModel().setStoreStartTime(store_start_time);
                            getViewModel().setStoreEndTime(store_end_time);
                            getViewModel().setEndStoreType(storeType);
                            // The return city ids and name are taken from the pickup side, not
                            // from the store extras, so the return location stays in the pickup
                            // city.
                            getViewModel().setEndParentId(getViewModel().getStartParentId());
                            getViewModel().setEndCityId(getViewModel().getStartCityId());
                            getViewModel().setEndCityName(getViewModel().getStartCityName());
                            getViewModel().setEndLatitude(latitude);
                            getViewModel().setEndLongitude(longitude);
                            getViewModel().setEndStoreBean((CarStoreBean) data.getSerializableExtra("store_bean"));

                        } else {
                            tvEndAddress.setText(storeName);
                            getViewModel().setStorePid(storeId);
                            getViewModel().setReturnAddress(storeName);
                            getViewModel().setStoreStartTime(store_start_time);
                            getViewModel().setStoreEndTime(store_end_time);
                            getViewModel().setEndStoreType(storeType);
                            getViewModel().setEndStoreBean((CarStoreBean) data.getSerializableExtra("store_bean"));
                        }


                        // Recomputed after either branch, because choosing a pickup store can move
                        // the return city back to the pickup city and hide the tip.
                        if (getViewModel().getStartCityId().equals(getViewModel().getEndCityId())) {
                            tvTip.setVisibility(View.GONE);
                        } else {
                            tvTip.setVisibility(View.VISIBLE);
                        }

                        break;
                }
                break;
        }
        // Runs after every result, including request or result codes that match no case, so the
        // rent button always reflects the current labels.
        checkAllInfo();
    }

    /**
     * Opens the month, day, hour and minute wheel. The earliest selectable time is at least an
     * hour from now and the latest is ninety days after that earliest time; currentMillseconds is
     * the time the wheel opens on.
     */
    private void showTimePicker(String title, long currentMillseconds) {
        Calendar beforCalendar = Calendar.getInstance();
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTime(new Date(currentMillseconds));

        // Earliest time example: at 14:10 one hour is added, giving 15:10; at 14:40 the first hour
        // gives 15:40 and, since the minute is over 30, another hour gives 16:40.
        beforCalendar.add(Calendar.HOUR, 1);
        if (beforCalendar.get(Calendar.MINUTE) > 30) {
            beforCalendar.add(Calendar.HOUR, 1);
        }
        // minTime is taken before the ninety-day shift below, because that shift moves the same
        // Calendar object.
        long minTime = beforCalendar.getTime().getTime();

        // maxTime is ninety days after minTime, for example a minTime of 16:40 on one day gives a
        // maxTime of 16:40 ninety days later.
        beforCalendar.add(Calendar.DAY_OF_YEAR, 90);
        long maxTime = beforCalendar.getTime().getTime();


        // Only the minute of the currently chosen time is passed as the special current minute; it
        // comes from currentCalendar, not from minTime.
        timePicker = new TimePickerDialog2.Builder()
                .setSpecialMinType(true)
                .setSpecialCurrMinute(currentCalendar.get(Calendar.MINUTE))
                .setCallBack2(this)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId(title)
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setCyclic(false)
                .setMinMillseconds(minTime)
                .setMaxMillseconds(maxTime)
                .setCurrentMillseconds(currentMillseconds)
                .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                .setType(Type.MONTH_DAY_HOUR_MIN)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.c5))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.c7))
                .setWheelItemTextSize(15)
                .build();
        // The tag string identifies this dialog in the fragment manager; each show adds a new
        // dialog instance.
        timePicker.show(getSupportFragmentManager(), "month_day_hour_min");



    }

    @Override
    public void onDateSet(TimePickerDialog2 timePickerDialog, final long millseconds) {
        // The pickup time is set only if the view model first allows it and the store hours then
        // accept it; otherwise a toast shows the pickup store's hours, and that path reads the
        // pickup store bean, which must be non-null.
        if (isPickingTakeTime) {
            //判断营业时间是否可以预约
            getViewModel().checkStartTime(millseconds, new RentcarMainVM.CheckTimeCallBack() {
                @Override
                public void callback(boolean isAllow) {
                    if (isAllow) {
                        if (getViewModel().checkStoreTime(true, millseconds)) {
                            getViewModel().setStartTime(millseconds);
                        } else {
                            showStoreTime(true);
                        }
                    }
                }
            });
        } else {

            // A return time must be strictly later than the pickup time in milliseconds and also
            // differ once both are formatted to the minute. For example, pickup at 10:00:30 and
            // return at 10:00:50 pass the first test but both format to 10:00, so the second test
            // rejects them.
            long startTime = getViewModel().getStartTime();
            if (millseconds <= startTime) {
                ToastUtil.showShortToast(this, "取车时间不能在还车时间之前");
                return;
            }else {
                // Comparing these strings works because the fixed-width pattern puts year first,
                // so string order equals time order.
                String takeTime = TimeUtil.getDateToString(millseconds, "yyyy-MM-dd HH:mm");
                String returnTime = TimeUtil.getDateToString(startTime, "yyyy-MM-dd HH:mm");
                if (!Tools.isNullString(takeTime) && !Tools.isNullString(returnTime) && takeTime.compareTo(returnTime) <= 0) {
                    ToastUtil.showShortToast(this, "取车时间不能在还车时间之前");
                    return;
                }
            }
            //判断营业时间是否可以预约
            if (getViewModel().checkStoreTime(false, millseconds)) {
                getViewModel().setEndTime(millseconds);
            } else {
                showStoreTime(false);
            }

        }

    }

    /**
     * Enables the rent button only when all four location labels hold text; for example a chosen
     * pickup store with an empty return store label keeps it disabled. The time labels are not
     * checked.
     */
    public void checkAllInfo() {

        if (tvStartCity.getText().toString().isEmpty() || tvStartAddress.getText().toString().isEmpty() || tvEndCity.getText().toString().isEmpty() || tvEndAddress.getText().toString().isEmpty()) {
            tvRent.setEnabled(false);
        } else {
            tvRent.setEnabled(true);
        }

    }

    /**
     * Returns true on every call, so goChooseCar always builds the bundle and opens car selection.
     */
    public boolean checkStoreTime() {
        return true;
    }

    /**
     * Shows the opening hours of the store whose time was rejected, then asks the user to choose
     * again; the pickup branch reads the pickup store bean, which must be non-null.
     */
    public void showStoreTime(boolean isTakeStore) {
        if (isTakeStore) {
            ToastUtil.showShortToast(this, "取车门店营业时间为" + getViewModel().getStartStoreBean().getStoreStartTime() + "-" + getViewModel().getStartStoreBean().getStoreEndTime() + "，请重新选择");
        } else {
            // The return message reads its hours from the return store times kept in the view model.
            ToastUtil.showShortToast(this, "还车门店营业时间为" + getViewModel().getStoreStartTime() + "-" + getViewModel().getStoreEndTime() + "，请重新选择");
        }
    }

    /**
     * Allows booking unless pickup and return fall in the same minute. If either time formats to a
     * string that Tools.isNullString treats as null, the check is skipped and booking is allowed.
     */
    public boolean checkStartAndEndTime() {
        boolean isAllow = true;
        String take = TimeUtil.getDateToString(getViewModel().getStartTime(), "yyyy-MM-dd HH:mm");
        String return1 = TimeUtil.getDateToString(getViewModel().getEndTime(), "yyyy-MM-dd HH:mm");
        if (!Tools.isNullString(take) && !Tools.isNullString(return1)) {
            if (take.equals(return1)) {
                isAllow = false;
                ToastUtil.showShortToast(this, "租车时间和还车时间不能一样，请重新选择");
            }
        }

        return isAllow;
    }

    /**
     * serverTime is the base time. A store of type 1 needs 30 minutes of lead time (1,800,000 ms)
     * and any other type needs 2 hours (7,200,000 ms). With no store, the 30 minutes are counted
     * from the current time.
     */
    public boolean checkStartTime(long millseconds, long serverTime) {
        if (getViewModel().getStartStoreBean() != null) {
            if (getViewModel().getStartStoreBean().getType() == 1) {
                // Worked example: with a type 1 store and a server time of 10:00, a pickup at
                // 10:20 is rejected and one at 10:30 passes; with another store type the first
                // allowed time is 12:00.
                if (millseconds < serverTime + 30 * 60 * 1000) {
                    ToastUtil.showShortToast(this, "取车时间应大于当前时间30分钟");
                    return false;
                }
            } else {
                if (millseconds < serverTime + 120 * 60 * 1000) {
                    ToastUtil.showShortToast(this, "取车时间应大于当前时间2小时");
                    return false;
                }
            }
        } else {
            if (millseconds < System.currentTimeMillis() + 30 * 60 * 1000) {
                ToastUtil.showShortToast(this, "取车时间应大于当前时间30分钟");
                return false;
            }
        }
        return true;
    }

    /**
     * Copies every piece of the booking state from the view model into one bundle and opens
     * ChooseCarActivity. The key strings are the hand-off contract with that screen, so renaming
     * one here alone breaks what it reads.
     */
    private void goChooseCar() {
        if (checkStoreTime()) {

            Bundle bundle = new Bundle();
            bundle.putLong("start_time", getViewModel().getStartTime());
            bundle.putLong("end_time", getViewModel().getEndTime());
            bundle.putString("take_addresss", getViewModel().getTakeAddress());
            bundle.putString("return_address", getViewModel().getReturnAddress());
            bundle.putString("start_city_id", getViewModel().getStartCityId());
            bundle.putString("end_city_id", getViewModel().getEndCityId());
            bundle.putString("start_parent_city_id", getViewModel().getStartParentId());
            bundle.putString("end_parent_city_id", getViewModel().getEndParentId());
            // The plain LATITUDE and LONGITUDE keys carry the pickup city or address coordinates,
            // while the STARTSTORE keys carry the pickup store's own coordinates.
            bundle.putString("LATITUDE", getViewModel().getStartLatitude());
            bundle.putString("LONGITUDE", getViewModel().getStartLongitude());
            bundle.putString("STARTSTORELATITUDE", getViewModel().getStartStoreLat());
            bundle.putString("STARTSTORELONGITUDE", getViewModel().getStartStoreLon());
            bundle.putInt("STARTSTORETYPE", getViewModel().getStartStoreType());
            bundle.putString("ENDLATITUDE", getViewModel().getEndLatitude());
            bundle.putString("ENDLONGITUDE", getViewModel().getEndLongitude());
            bundle.putString("store_id", getViewModel().getStorePid());
            bundle.putString("start_store_id", getViewModel().getStartStorePid());
            bundle.putString("take_city", getViewModel().getStartCityName());
            bundle.putString("return_city", getViewModel().getEndCityName());
            bundle.putString("store_start_time", getViewModel().getStoreStartTime());
            bundle.putString("store_end_time", getViewModel().getStoreEndTime());
            bundle.putSerializable("start_store_bean", getViewModel().getStartStoreBean());
            bundle.putSerializable("end_store_bean", getViewModel().getEndStoreBean());
            readyGo(ChooseCarActivity.class, bundle);

        } else {
            ToastUtil.showShortToast(this, "取车门店营业时间为" + getViewModel().getStartStoreBean().getStoreStartTime() + "-" + getViewModel().getStartStoreBean().getStoreEndTime() + ",还车门店营业时间为" + getViewModel().getStartStoreBean().getStoreStartTime() + "-" + getViewModel().getStartStoreBean().getStoreEndTime() + "，请重新选择");
        }
    }

    /**
     * Request code used for both the pickup and return city pickers.
     */
    public static final int REQUEST_CODE = 200;

    /**
     * Bundle keys that getBundleExtras reads to set the starting city.
     */
    public static final String START_CITY_NAME = "start_city_name";
    public static final String START_CITY_ID = "start_city_id";
    public static final String START_CITY_PARENT_NAME = "start_city_parent_name";
    public static final String START_CITY_PARENT_ID = "start_city_parent_id";

    /**
     * Bundle keys for the starting coordinates; the store pickers are also sent coordinates under
     * these same key strings.
     */
    public static final String LATITUDE = "LATITUDE";
    public static final String LONGITUDE = "LONGITUDE";
}
