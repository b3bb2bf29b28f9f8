/*
 * Car-rental search screen where the user picks a pickup city and store, a return city and store,
 * and pickup and return times, then moves on to car selection. City and store choosers are started
 * for a result, and onActivityResult copies what they return into RentcarIndexMainVM and into the
 * text views. The three selecting flags record which side a pending chooser or picker was opened
 * for, so onClick sets them before launching and the result handlers read them back. After each
 * result, checkAllInfo enables the Next button only when all four location views show text. Next
 * runs a minute-level equality check and the view model's asynchronous start-time check, then
 * goToChooseCar packs the view model's state into a Bundle for ChooseCarActivity.
 */
package com.obtavex.user.rentcar.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obtavex.user.R;
import com.obtavex.user.base.C;
import com.obtavex.user.base.activity.CityChoiceActivity;
import com.obtavex.user.base.activity.HtmlActivity;
import com.obtavex.user.base.bean.CityBean;
import com.obtavex.user.base.fragment.base.BaseFragment;
import com.obtavex.user.base.utils.TimeUtil;
import com.obtavex.user.base.utils.ToastUtil;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.widget.pickerview.TimePickerDialog2;
import com.obtavex.user.base.widget.pickerview.data.Type;
import com.obtavex.user.base.widget.pickerview.listener.OnDateSetListener2;
import com.obtavex.user.rentcar.activity.ChooseCarActivity;
import com.obtavex.user.rentcar.activity.ChooseStoreActivity;
import com.obtavex.user.rentcar.activity.SelectStoreMapActivity;
import com.obtavex.user.rentcar.bean.CarStoreBean;
import com.obtavex.user.rentcar.viewmodel.RentcarIndexMainVM;
import com.obtavex.yundilibrary.utils.mvvm.IView;

import java.util.Calendar;
import java.util.Date;

public class RentcarIndexMainFragment extends BaseFragment<RentcarIndexMainFragment, RentcarIndexMainVM>
        implements View.OnClickListener, OnDateSetListener2, IView {
    /**
     * Request code for CityChoiceActivity; onActivityResult matches on it and then on
     * CityChoiceActivity.RESULT_CODE.
     */
    public static final int REQUEST_CODE = 200;
    public final static String START_CITY_NAME = "start_city_name";   // 选择起始城市
    public final static String START_CITY_ID = "start_city_id";  // 起始城市id
    public final static String START_CITY_PARENT_ID = "start_city_parent_id";
    public final static String START_CITY_PARENT_NAME = "start_city_parent_name";
    /**
     * Used as Bundle keys both for extras sent to the store chooser and for extras read back from
     * the store and map pickers.
     */
    public final static String LATITUDE = "LATITUDE"; // 纬度
    public final static String LONGITUDE = "LONGITUDE"; // 经度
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
     * Set in onClick before CityChoiceActivity is launched; true routes the returned city to the
     * pickup side, false to the return side.
     */
    boolean selectingStart = true;
    /**
     * Chooses which side a ChooseStoreActivity or SelectStoreMapActivity result updates; the map
     * result is applied only when this is true.
     */
    boolean selectingStartStore = true;
    /**
     * Tells onDateSet whether the chosen time is a pickup time (server and store-hours checks) or
     * a return time (must be after pickup).
     */
    boolean selectingTakeTime = true;
    /**
     * Rebuilt on every showTimePicker call; only the latest dialog is kept.
     */
    private TimePickerDialog2 timePickerDialog;
    @Override
    protected int tellMeLayout() {
        return R.layout.rentcar_fragment_rentcarindexmain;
    }

    @Override
    public Class<RentcarIndexMainVM> getViewModelClass() {
        return RentcarIndexMainVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (DataCache.getInstance().getSelectedAreaModel() != null) {
            tvStartCity.setText(DataCache.getInstance().getSelectedAreaModel().city);
            getViewModel().setStartInfo(DataCache.getInstance().getSelectedAreaModel().areaId,
                    DataCache.getInstance().getSelectedAreaModel().areaId,
                    DataCache.getInstance().getSelectedAreaModel().latitude,
                    DataCache.getInstance().getSelectedAreaModel().longitude,
                    DataCache.getInstance().getSelectedAreaModel().city);
        } else if (DataCache.getInstance().getLocationAreaModel() != null) {
            tvStartCity.setText(DataCache.getInstance().getLocationAreaModel().city);
            getViewModel().setStartInfo(DataCache.getInstance().getLocationAreaModel().areaId,
                    DataCache.getInstance().getLocationAreaModel().areaId,
                    DataCache.getInstance().getLocationAreaModel().latitude,
                    DataCache.getInstance().getLocationAreaModel().longitude,
                    DataCache.getInstance().getLocationAreaModel().city);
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
     * 设置起始地
     */
    public void setStartCity(String subName, String subId, String latitude, String longitude) {
        if (subId.equals(subId)) {
            tvStartCity.setText(subName);
        } else {
            tvStartCity.setText(subName + " " + subName);
        }
        getViewModel().setStartInfo(subId, subId, latitude, longitude, subName);
    }

    /**
     * 设置城市
     */
    public void setSelectCity(CityBean parent, CityBean sub) {
        String subName = sub.shortName;//辅助名字,下级城市
        String subId = sub.areaCode;//辅助ID。下级城市ID
        String name = parent.shortName;//城市名字，上级城市
        String cityId = parent.areaCode;//城市ID，上级城市
        String latitude = sub.latitude;
        String longitude = sub.longitude;
        if (subId.equals(cityId)) {
            tvStartCity.setText(subName);
        } else {
            tvStartCity.setText(name + " " + subName);
        }
        getViewModel().setStartInfo(subId, cityId, latitude, longitude, subName);
    }

    @Override
    @OnClick({R.id.tv_start_city, R.id.tv_start_address, R.id.tv_end_city, R.id.tv_end_address, R.id.tv_tip, R.id
            .tv_rent, R.id.rl_take_time, R.id.rl_return_time})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_start_city://选择城市
                selectingStart = true;
                readyGoForResult(CityChoiceActivity.class, REQUEST_CODE);
                break;
            // A return city can only be picked once a pickup store exists, and a pickup store
            // whose getSupportDiffAddress() is 1 blocks picking one.
            case R.id.tv_end_city://选择城市
                if (getViewModel().getStartStoreBean() == null) {
                    ToastUtil.showShortToast(getActivity(), "请先选择取车门店");
                } else if (getViewModel().getStartStoreBean() != null && getViewModel().getStartStoreBean()
                        .getSupportDiffAddress() == 1) {
                    ToastUtil.showShortToast(getActivity(), "取车门店不支持异地还车");
                } else {
                    selectingStart = false;
                    readyGoForResult(CityChoiceActivity.class, REQUEST_CODE);
                }
                break;
            case R.id.tv_tip:
                // Opens an HTML page, passing a title and a URL under the keys HtmlActivity reads.
                Bundle bundle = new Bundle();
                bundle.putString("yundi", "异地还车");
                bundle.putString("yundi1", C.NET.H5_RENT_CAR_OTHER_RETURN);
                readyGo(HtmlActivity.class, bundle);
                break;
            case R.id.tv_start_address://选择取车地
                // With no start city shown, the tap is ignored without a message. FINDTYPE 1 marks
                // a pickup search, and a store id and type of 0 mean no pickup store is known yet.
                if (!tvStartCity.getText().toString().isEmpty()) {
                    selectingStartStore = true;
                    Bundle bundle1 = new Bundle();
                    bundle1.putString(LATITUDE, getViewModel().getStartLatitude());
                    bundle1.putString(LONGITUDE, getViewModel().getStartLongitude());
                    bundle1.putString("cityid", getViewModel().getStartParentId());
                    bundle1.putString("cityname", getViewModel().getStartCityName());
                    bundle1.putInt("FINDTYPE", 1);
                    bundle1.putLong("start_store_id", 0);
                    bundle1.putInt("start_store_type", 0);
                    readyGoForResult(ChooseStoreActivity.class, ChooseStoreActivity.REQUEST_CODE, bundle1);
                }
                break;
            case R.id.tv_end_address://选择还车地
                // A return store needs a pickup store and a shown end city. FINDTYPE 2 marks a
                // return search, and the pickup store id (0 when the view model has none), start
                // city and store type are passed on so the chooser can relate the return store to
                // the pickup.
                if (getViewModel().getStartStoreBean() == null) {
                    ToastUtil.showShortToast(getActivity(), "请先选择取车门店");
                } else if (!tvEndCity.getText().toString().isEmpty()) {
                    selectingStartStore = false;
                    Bundle bundle2 = new Bundle();
                    bundle2.putString(LATITUDE, getViewModel().getEndLatitude());
                    bundle2.putString(LONGITUDE, getViewModel().getEndLongitude());
                    bundle2.putString("cityid", getViewModel().getEndCityId());
                    bundle2.putString("cityname", getViewModel().getEndCityName());
                    bundle2.putInt("FINDTYPE", 2);
                    if (getViewModel().getStartStorePid() != null) {
                        bundle2.putLong("start_store_id", Long.parseLong(getViewModel().getStartStorePid()));
                    } else {
                        bundle2.putLong("start_store_id", 0);
                    }
                    bundle2.putString("start_cityid", getViewModel().getStartCityId());
                    bundle2.putInt("start_store_type", getViewModel().getStartStoreType());
                    readyGoForResult(ChooseStoreActivity.class, ChooseStoreActivity.REQUEST_CODE, bundle2);
                }
                break;
            case R.id.tv_rent://下一步
                // The local same-minute check runs first. Only a true result from the view model's
                // asynchronous check proceeds, and a false result does nothing more here.
                if (checkStartAndEndTime()) {
                    getViewModel().checkStartTime(getViewModel().getStartTime(), new RentcarIndexMainVM
                            .CheckTimeCallBack() {
                        @Override
                        public void callback(boolean isEnable) {
                            if (isEnable) {
                                goToChooseCar();
                            }
                        }
                    });
                }
                break;
            case R.id.rl_take_time:
                // The flag must be set before the picker opens, because onDateSet reads it when
                // the user confirms.
                selectingTakeTime = true;
                // The picker opens on the currently stored pickup time.
                showTimePicker("取车时间", getViewModel().getStartTime());
                break;
            case R.id.rl_return_time:
                selectingTakeTime = false;
                showTimePicker("还车时间", getViewModel().getEndTime());
                break;
        }
    }

    /**
     * 设置时间
     *
     * @param startTimeDay
     * @param endTimeDay
     * @param totalDay
     * @param startTimeHour
     * @param endTimeHour
     */
    public void setTime(String startTimeDay, String endTimeDay, String totalDay, String startTimeHour, String
            endTimeHour) {
        tvStartTimeDay.setText(startTimeDay);
        tvEndTimeDay.setText(endTimeDay);
        tvTotalDay.setText(totalDay);
        tvStartTimeHour.setText(startTimeHour);
        tvEndTimeHour.setText(endTimeHour);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE:
                if (resultCode == CityChoiceActivity.RESULT_CODE) {
                    // Expects a CityBean under "citymodel"; a null bean skips the updates, but the
                    // tip check below still runs.
                    CityBean mCity = (CityBean) data.getSerializableExtra("citymodel");
                    if (mCity != null) {
                        // A new pickup city clears the pickup address and all return-store data,
                        // then makes the return city equal to the pickup city, so the pair starts
                        // out in-city and the tip is hidden.
                        if (selectingStart) {
                            getViewModel().setStartParentId(mCity.areaId);
                            getViewModel().setStartCityId(mCity.areaId);
                            getViewModel().setStartLatitude(mCity.latitude);
                            getViewModel().setStartLongitude(mCity.longitude);
                            getViewModel().setStartCityName(mCity.shortName);
                            getViewModel().setTakeAddress("");
                            tvStartAddress.setText("");
                            tvStartCity.setText(mCity.shortName);
                            tvEndCity.setText(mCity.shortName);
                            tvEndAddress.setText("");
                            tvEndAddress.setHint("请输入还车门店");
                            getViewModel().setStorePid("");
                            getViewModel().setReturnAddress("");
                            getViewModel().setStoreStartTime("");
                            getViewModel().setStoreEndTime("");
                            getViewModel().setEndStoreType(0);

                            getViewModel().setEndParentId(mCity.areaId);
                            getViewModel().setEndCityId(mCity.areaId);
                            getViewModel().setEndCityName(mCity.shortName);
                            getViewModel().setEndLatitude(mCity.latitude);
                            getViewModel().setEndLongitude(mCity.longitude);
                        } else {
                            // A new return city keeps the return store type and times and clears
                            // only the return address.
                            getViewModel().setEndParentId(mCity.areaId);
                            getViewModel().setEndCityId(mCity.areaId);
                            getViewModel().setEndLatitude(mCity.latitude);
                            getViewModel().setEndLongitude(mCity.longitude);
                            getViewModel().setEndCityName(mCity.shortName);
                            getViewModel().setReturnAddress("");
                            tvEndAddress.setText("");
                            tvEndCity.setText(mCity.shortName);
                            tvEndCity.setHint("");
                        }
                    }
                    // The tip about returning in another city shows only when the start and end
                    // city ids differ.
                    if (getViewModel().getStartCityId().equals(getViewModel().getEndCityId())) {
                        tvTip.setVisibility(View.GONE);
                    } else {
                        tvTip.setVisibility(View.VISIBLE);
                    }
                }
                break;
            // Request 5001 with result 5002 carries a parent and a sub city. The sub's areaId
            // becomes the city id, while coordinates and the stored name come from the parent.
            // Unlike the city chooser branch, picking a pickup city here leaves the return side as
            // it was.
            case 5001:
                if (resultCode == 5002) {
                    CityBean parentBean = (CityBean) data.getSerializableExtra("parent_city");
                    CityBean subBean = (CityBean) data.getSerializableExtra("sub_city");
                    if (parentBean != null && subBean != null) {
                        if (selectingStart) {
                            getViewModel().setStartParentId(parentBean.areaId);
                            getViewModel().setStartCityId(subBean.areaId);
                            getViewModel().setStartLatitude(parentBean.latitude);
                            getViewModel().setStartLongitude(parentBean.longitude);
                            getViewModel().setStartCityName(parentBean.shortName);
                            getViewModel().setTakeAddress("");
                            tvStartAddress.setText("");
                            if (subBean.areaId.equals(parentBean.areaId)) {
                                tvStartCity.setText(subBean.shortName);
                            } else {
                                tvStartCity.setText(parentBean.shortName + " " + subBean.shortName);
                            }
                        } else {
                            getViewModel().setEndParentId(parentBean.areaId);
                            getViewModel().setEndCityId(subBean.areaId);
                            getViewModel().setEndLatitude(parentBean.latitude);
                            getViewModel().setEndLongitude(parentBean.longitude);
                            getViewModel().setEndCityName(parentBean.shortName);
                            getViewModel().setReturnAddress("");
                            tvEndAddress.setText("");
                            if (subBean.areaId.equals(parentBean.areaId)) {
                                tvEndCity.setText(subBean.shortName);
                            } else {
                                tvEndCity.setText(parentBean.shortName + " " + subBean.shortName);
                            }
                            tvEndCity.setHint("");
                        }
                        if (getViewModel().getStartCityId().equals(getViewModel().getEndCityId())) {
                            tvTip.setVisibility(View.GONE);
                        } else {
                            tvTip.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            case SelectStoreMapActivity.REQUEST_CODE:
                // Only a non-empty address updates state, and only for the pickup side; a map
                // result while the return side is selecting is dropped.
                if (resultCode == SelectStoreMapActivity.RESULT_CODE) {
                    String address = data.getStringExtra("address");
                    String latitude = data.getStringExtra(LATITUDE);
                    String longitude = data.getStringExtra(LONGITUDE);
                    if (address != null && !address.isEmpty()) {
                        if (selectingStartStore) {
                            tvStartAddress.setText(address);
                            getViewModel().setTakeAddress(address);
                            getViewModel().setStartLatitude(latitude);
                            getViewModel().setStartLongitude(longitude);
                        }
                    }
                }
                break;
            case ChooseStoreActivity.REQUEST_CODE:
                if (resultCode == ChooseStoreActivity.RESULT_CODE) {
                    // type defaults to 0 when the chooser sends no "store_type".
                    String name = data.getStringExtra("store_name");
                    String id = data.getStringExtra("store_id");
                    int type = data.getIntExtra("store_type", 0);
                    String startTime = data.getStringExtra("store_start_time");
                    String endTime = data.getStringExtra("store_end_time");
                    String latitude = data.getStringExtra(LATITUDE);
                    String longitude = data.getStringExtra(LONGITUDE);
                    // Picking the pickup store also fills the return side with the same store,
                    // city and coordinates, so a one-way rental needs a later return-store choice.
                    // The same Serializable extra is read twice, so the start and end bean fields
                    // are set from separate reads.
                    if (selectingStartStore) {
                        tvStartAddress.setText(name);
                        getViewModel().setStartStorePid(id);
                        getViewModel().setTakeAddress(name);
                        getViewModel().setStartStoreLat(latitude);
                        getViewModel().setStartStoreLon(longitude);
                        getViewModel().setStartStoreType(type);
                        getViewModel().setStartStoreBean((CarStoreBean) data.getSerializableExtra("store_bean"));
                        tvEndCity.setHint("");
                        tvEndCity.setText(tvStartCity.getText().toString());
                        tvEndAddress.setText(name);
                        getViewModel().setStorePid(id);
                        getViewModel().setReturnAddress(name);
                        getViewModel().setStoreStartTime(startTime);
                        getViewModel().setStoreEndTime(endTime);
                        getViewModel().setEndStoreType(type);
                        getViewModel().setEndParentId(getViewModel().getStartParentId());
                        getViewModel().setEndCityId(getViewModel().getStartCityId());
                        getViewModel().setEndCityName(getViewModel().getStartCityName());
                        getViewModel().setEndLatitude(latitude);
                        getViewModel().setEndLongitude(longitude);
                        getViewModel().setEndStoreBean((CarStoreBean) data.getSerializableExtra("store_bean"));
                    } else {
                        // A return-store choice updates only the return fields and leaves the end
                        // city unchanged.
                        tvEndAddress.setText(name);
                        getViewModel().setStorePid(id);
                        getViewModel().setReturnAddress(name);
                        getViewModel().setStoreStartTime(startTime);
                        getViewModel().setStoreEndTime(endTime);
                        getViewModel().setEndStoreType(type);
                        getViewModel().setEndStoreBean((CarStoreBean) data.getSerializableExtra("store_bean"));
                    }
                    if (getViewModel().getStartCityId().equals(getViewModel().getEndCityId())) {
                        tvTip.setVisibility(View.GONE);
                    } else {
                        tvTip.setVisibility(View.VISIBLE);
                    }

                }
                break;
        }
        checkAllInfo();
    }

    @Override
    public void reLoadData() {
    }


    /**
     * The lower bound is now plus one hour, plus a further hour when the minute is past 30. For
     * example, at 10:45 the bound becomes 11:45, then 12:45, while at 10:20 it stays 11:20. The
     * upper bound is 90 days after that lower bound. Seconds are not cleared, so the bounds carry
     * the current seconds.
     */
    private void showTimePicker(String title, long time) {
        Calendar calendarMin = Calendar.getInstance();
        Calendar selectTime = Calendar.getInstance();
        selectTime.setTime(new Date(time));
        calendarMin.add(Calendar.HOUR, 1);//最小限制为1个小时
        if (calendarMin.get(Calendar.MINUTE) > 30) {
            calendarMin.add(Calendar.HOUR, 1);//不足取最大的
        }
        long min = calendarMin.getTime().getTime();
        calendarMin.add(Calendar.DAY_OF_YEAR, 90);//最大限制为最小时间之后的90天内
        long max = calendarMin.getTime().getTime();
        timePickerDialog = new TimePickerDialog2.Builder()
                .setSpecialMinType(true)
                .setSpecialCurrMinute(selectTime.get(Calendar.MINUTE))
                .setCallBack2(this)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId(title)
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setCyclic(false)
                .setMinMillseconds(min)
                .setMaxMillseconds(max)
                .setCurrentMillseconds(time)
                .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                .setType(Type.MONTH_DAY_HOUR_MIN)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.c5))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.c7))
                .setWheelItemTextSize(15)
                .build();
        timePickerDialog.show(getFragmentManager(), "month_day_hour_min");
    }

    @Override
    public void onDateSet(TimePickerDialog2 timePickerView, final long millseconds) {
        if (selectingTakeTime) {
            getViewModel().checkStartTime(millseconds, new RentcarIndexMainVM.CheckTimeCallBack() {

                @Override
                public void callback(boolean isEnable) {
                    if (isEnable) {
                        if (getViewModel().checkStoreTime(true, millseconds)) {
                            getViewModel().setStartTime(millseconds);
                        } else {
                            showStoreTime(true);
                        }
                    }
                }
            });
        } else {
            long startTime = getViewModel().getStartTime();
            if (millseconds <= startTime) {
                ToastUtil.showShortToast(getActivity(), "取车时间不能在还车时间之前");
            } else {
                // Zero-padded "yyyy-MM-dd HH:mm" strings sort like the times they format, so
                // compareTo works as a minute-level test. For example, pickup at 10:00:30 and
                // return at 10:00:50 pass the millisecond test but both format to 10:00 and are
                // rejected.
                String start = TimeUtil.getDateToString(millseconds, "yyyy-MM-dd HH:mm");
                String end = TimeUtil.getDateToString(startTime, "yyyy-MM-dd HH:mm");
                if (!Tools.isNullString(start) && !Tools.isNullString(end)) {
                    if (start.compareTo(end) <= 0) {  //取车时间不能在还车时间之前
                        ToastUtil.showShortToast(getActivity(), "取车时间不能在还车时间之前");
                        return;
                    }
                }
                if (getViewModel().checkStoreTime(false, millseconds)) {
                    getViewModel().setEndTime(millseconds);
                } else {
                    showStoreTime(false);
                }
            }
        }
    }

    /**
     * The button is enabled only when the start city, start address, end city and end address all
     * show text; after only a start city is chosen, the empty start address keeps it disabled.
     */
    public void checkAllInfo() {
        if (tvStartCity.getText().toString().isEmpty() || tvStartAddress.getText().toString().isEmpty() || tvEndCity
                .getText()
                .toString().isEmpty() || tvEndAddress.getText().toString().isEmpty()) {
            tvRent.setEnabled(false);
        } else {
            tvRent.setEnabled(true);
        }
    }

    /**
     * 门店营业时间检查，目前总是通过
     *
     * @return
     */
    public boolean checkStoreTime() {
        return true;
    }

    /**
     * Both messages read the hours from getStartStoreBean(), which must be non-null when this is
     * called.
     */
    public void showStoreTime(boolean isStart) {
        if (isStart) {
            ToastUtil.showShortToast(getActivity(), "取车门店营业时间为" + getViewModel().getStartStoreBean()
                    .getStoreStartTime() + "-" + getViewModel().getStartStoreBean().getStoreEndTime() + "，请重新选择");
        } else {
            ToastUtil.showShortToast(getActivity(), "还车门店营业时间为" + getViewModel().getStartStoreBean()
                    .getStoreStartTime() + "-" + getViewModel().getStartStoreBean().getStoreEndTime() + "，请重新选择");
        }
    }

    /**
     * Compares only at minute level, so two times within the same minute count as equal. When
     * either formatted string fails Tools.isNullString, the check passes. Order is enforced in
     * onDateSet, not here.
     */
    public boolean checkStartAndEndTime() {
        String start = TimeUtil.getDateToString(getViewModel().getStartTime(), "yyyy-MM-dd HH:mm");
        String end = TimeUtil.getDateToString(getViewModel().getEndTime(), "yyyy-MM-dd HH:mm");
        if (!Tools.isNullString(start) && !Tools.isNullString(end)) {
            if (start.equals(end)) {  //判断是否为同一时间
                ToastUtil.showShortToast(getActivity(), "租车时间和还车时间不能一样，请重新选择");
                return false;
            }
        }
        return true;
    }

    /**
     * For a store of type 1, the required lead is 30 min (1,800,000 ms) over serverTime; for any
     * other store type it is 2 h (7,200,000 ms). With no store, the 30 min lead is measured from
     * the device clock and serverTime is not used. The int products fit and widen to long in the
     * comparison.
     */
    public boolean checkStartTime(long startTime, long serverTime) {
        if (getViewModel().getStartStoreBean() != null) {
            if (getViewModel().getStartStoreBean().getType() == 1) {
                if (startTime < serverTime + 30 * 60 * 1000) {
                    ToastUtil.showShortToast(getActivity(), "取车时间应大于当前时间30分钟");
                    return false;
                }
            } else {
                if (startTime < serverTime + 2 * 60 * 60 * 1000) {
                    ToastUtil.showShortToast(getActivity(), "取车时间应大于当前时间2小时");
                    return false;
                }
            }
        } else {
            if (startTime < System.currentTimeMillis() + 30 * 60 * 1000) {
                ToastUtil.showShortToast(getActivity(), "取车时间应大于当前时间30分钟");
                return false;
            }
        }
        return true;
    }

    /**
     * 跳转到选车页面
     **/
    private void goToChooseCar() {
        // The receiving activity must read these exact keys. The store beans travel as
        // Serializable extras, and either may be null if no store was chosen.
        if(checkStoreTime()) {
            Bundle bundle = new Bundle();
            bundle.putLong("start_time", getViewModel().getStartTime());
            bundle.putLong("end_time", getViewModel().getEndTime());
            bundle.putString("take_addresss", getViewModel().getTakeAddress());
            bundle.putString("return_address", getViewModel().getReturnAddress());
            bundle.putString("start_city_id", getViewModel().getStartCityId());
            bundle.putString("end_city_id", getViewModel().getEndCityId());
            bundle.putString("start_parent_city_id", getViewModel().getStartParentId());
            bundle.putString("end_parent_city_id", getViewModel().getEndParentId());
            bundle.putString(LATITUDE, getViewModel().getStartLatitude());
            bundle.putString(LONGITUDE, getViewModel().getStartLongitude());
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
        }else
        {
            ToastUtil.showShortToast(getActivity(), "取车门店营业时间为" + getViewModel().getStartStoreBean()
                    .getStoreStartTime() + "-" + getViewModel().getStartStoreBean().getStoreEndTime() + ",还车门店营业时间为" + getViewModel().getStartStoreBean()
                    .getStoreStartTime() + "-" + getViewModel().getStartStoreBean().getStoreEndTime() + "，请重新选择");
        }
    }
}
