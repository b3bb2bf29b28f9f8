/*
 * Runs a trip form with a trip type, start and end area, passenger count, and one or two times,
 * mirroring each choice into a BaocheMainVM. initView seeds default areas. onClick routes to
 * setTable, to the area picker activity (answered in onActivityResult), or to showTimePicker,
 * whose result returns through onDateSet and the timeTarget field to setTime. checkCanGo enables
 * tvCheckTrick once the area texts and passenger count are filled. goBaoche copies the view model
 * into the bean shared through DataCache before opening the hybrid page or login, and
 * setInfoFromCache reads that bean back into the form.
 */
package com.obtavex.user.baoche.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obtavex.user.R;
import com.obtavex.user.baoche.activity.BaocheSelectAreaActivity;
import com.obtavex.user.baoche.bean.BaocheInputBean;
import com.obtavex.user.baoche.viewmodel.BaocheMainVM;
import com.obtavex.user.base.activity.HybridActivity;
import com.obtavex.user.base.bean.ThreeAreaBean;
import com.obtavex.user.base.fragment.base.BaseFragment;
import com.obtavex.user.base.hybrid.HybridUrlUtils;
import com.obtavex.user.base.utils.TimeUtil;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.widget.pickerview.TimePickerDialog2;
import com.obtavex.user.base.widget.pickerview.data.Type;
import com.obtavex.user.base.widget.pickerview.listener.OnDateSetListener2;
import com.obtavex.user.pcenter.activity.GLoginActivity;

import java.util.Calendar;
import java.util.Date;

/**
 * Acts as its own click handler, the passenger-count TextWatcher, and the time picker callback, so
 * all three kinds of events land on this instance.
 */
public class BaocheMainFragment extends
		BaseFragment<BaocheMainFragment, BaocheMainVM> implements
		TextWatcher, View.OnClickListener,OnDateSetListener2 {
	/**
	 * Values of timeTarget: STARTTIME is the single time in rlTime; DOUBLESTARTTIME and
	 * DOUBLEENDTIME are the two ends of rlDoubleTime.
	 */
	public final static int STARTTIME = 0;
	public final static int DOUBLESTARTTIME = 1;
	public final static int DOUBLEENDTIME = 2;
	@Bind(R.id.tv_dangcheng)
	TextView tvDangcheng;
	@Bind(R.id.vw_dangcheng)
	View vwDangcheng;
	@Bind(R.id.rl_dangcheng)
	RelativeLayout rlDangcheng;
	@Bind(R.id.tv_wangfang)
	TextView tvWangfang;
	@Bind(R.id.vw_wangfang)
	View vwWangfang;
	@Bind(R.id.rl_wangfan)
	RelativeLayout rlWangfan;
	@Bind(R.id.tv_baotian)
	TextView tvBaotian;
	@Bind(R.id.vw_baotian)
	View vwBaotian;
	@Bind(R.id.rl_baotian)
	RelativeLayout rlBaotian;
	@Bind(R.id.tv_start_city_name)
	TextView tvStartCityName;
	@Bind(R.id.tv_start_city_area)
	TextView tvStartCityArea;
	@Bind(R.id.et_start_city)
	TextView etStartCity;
	@Bind(R.id.rl_start_point)
	RelativeLayout rlStartPoint;
	@Bind(R.id.tv_end_city_name)
	TextView tvEndCityName;
	@Bind(R.id.tv_end_city_area)
	TextView tvEndCityArea;
	@Bind(R.id.et_end_city)
	TextView etEndCity;
	@Bind(R.id.rl_end_point)
	RelativeLayout rlEndPoint;
	@Bind(R.id.iv_static)
	ImageView ivStatic;
	@Bind(R.id.et_people_num)
	EditText etPeopleNum;
	@Bind(R.id.tv_people_num)
	TextView tvPeopleNum;
	@Bind(R.id.rl_people_num)
	RelativeLayout rlPeopleNum;
	@Bind(R.id.et_time)
	TextView etTime;
	@Bind(R.id.tv_time_info)
	TextView tvTimeInfo;
	@Bind(R.id.rl_time)
	RelativeLayout rlTime;
	@Bind(R.id.tv_check_trick)
	TextView tvCheckTrick;

	@Bind(R.id.tv_time_hour)
	TextView tvTimeHour;

	@Bind(R.id.tv_start_time_day)
	TextView tvStartTimeDay;
	@Bind(R.id.tv_start_time_info)
	TextView tvStartTimeInfo;
	@Bind(R.id.tv_start_time_hour)
	TextView tvStartTimeHour;
	@Bind(R.id.ll_start_time)
	LinearLayout llStartTime;

	@Bind(R.id.tv_end_time_day)
	TextView tvEndTimeDay;
	@Bind(R.id.tv_end_time_info)
	TextView tvEndTimeInfo;
	@Bind(R.id.tv_end_time_hour)
	TextView tvEndTimeHour;
	@Bind(R.id.ll_end_time)
	LinearLayout llEndTime;

	@Bind(R.id.rl_double_time)
	RelativeLayout rlDoubleTime;

	/**
	 * Written by onClick right before showTimePicker and read in onDateSet, so the most recent
	 * click decides which slot a picked time fills.
	 */
	private int timeTarget = STARTTIME;


	@Override
	protected int tellMeLayout() {
		return R.layout.baoche_fragment_baochemain;
	}
  
	@Override
	protected View getStatusTargetView() {
		return null;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		// Every edit of the passenger count reruns checkCanGo via afterTextChanged.
		etPeopleNum.addTextChangedListener(this);


		// Puts non-empty area texts in place so that, for checkCanGo, only the passenger count
		// still has to be filled.
		setDefultArea();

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
	@Nullable
	public Class<BaocheMainVM> getViewModelClass() {
		return BaocheMainVM.class;
	}

	@Override
	public void reLoadData() {

	}

	@Override
	@OnClick({ R.id.tv_check_trick, R.id.rl_time, R.id.rl_dangcheng,
			R.id.rl_wangfan, R.id.rl_baotian, R.id.rl_start_point,
			R.id.rl_end_point,R.id.ll_start_time,R.id.ll_end_time
	})
	public void onClick(View v) {
		switch (v.getId()) {	
		case R.id.tv_check_trick:
			// Login state is checked here and checked again inside goBaoche before the hybrid page
			// opens.
			if(DataCache.getInstance().getLoginState()){
				goBaoche();
			}else{
				readyGo(GLoginActivity.class);
			}
			
			break;
		case R.id.rl_time:
			timeTarget = STARTTIME;
			// Each picker opens on the time the view model already holds for that slot.
			showTimePicker("出发时间", getViewModel().getStartTime());
			break;
		case R.id.rl_dangcheng:
			setTable(1);
			break;
		case R.id.rl_wangfan:
			setTable(2);
			break;
		case R.id.rl_baotian:
			setTable(3);
			break;
		case R.id.rl_start_point:
			// IsStartPoint marks which end is being picked. onActivityResult reads the same key
			// from the result Intent, treating a missing key as the start point.
			Bundle start = new Bundle();
			start.putBoolean("IsStartPoint",true);
			readyGoForResult(BaocheSelectAreaActivity.class,BaocheSelectAreaActivity.REQUEST_CODE,start);
			break;
		case R.id.rl_end_point:
			Bundle end = new Bundle();
			end.putBoolean("IsStartPoint",false);
			readyGoForResult(BaocheSelectAreaActivity.class,BaocheSelectAreaActivity.REQUEST_CODE,end);
			break;

		case R.id.ll_start_time:

			timeTarget = DOUBLESTARTTIME;
			showTimePicker("出发时间", getViewModel().getDoubleStartTime());

			break;
		case R.id.ll_end_time:
			timeTarget = DOUBLEENDTIME;
			showTimePicker("到达时间", getViewModel().getDoubleEndTime());

			break;
		default:
			break;
		}
	}

	/**
	 * 包车类型设置
	 * 
	 * @param i
	 *            1:单程 2：往返 3：包天
	 */
	public void setTable(int i) {
		// The run type is stored first. All three tabs are then reset to c7_11 with their
		// underlines hidden, and only the chosen one is highlighted. Example: setTable(2) colours
		// tvWangfang with c15_2, shows vwWangfang, hides rlTime and shows rlDoubleTime. A value
		// outside 1–3 leaves every tab unselected and both time blocks as they were.
		getViewModel().setRunType(i);
		tvDangcheng.setTextColor(getResources().getColor(
				R.color.c7_11));
		tvWangfang.setTextColor(getResources().getColor(
				R.color.c7_11));
		tvBaotian.setTextColor(getResources().getColor(
				R.color.c7_11));
		vwDangcheng.setVisibility(View.GONE);
		vwWangfang.setVisibility(View.GONE);
		vwBaotian.setVisibility(View.GONE);
		switch (i) {
		case 1:
			tvDangcheng.setTextColor(getResources().getColor(
					R.color.c15_2));
			vwDangcheng.setVisibility(View.VISIBLE);

			rlTime.setVisibility(View.VISIBLE);
			rlDoubleTime.setVisibility(View.GONE);

			break;
		case 2:
			tvWangfang.setTextColor(getResources().getColor(
					R.color.c15_2));
			vwWangfang.setVisibility(View.VISIBLE);
			rlTime.setVisibility(View.GONE);
			rlDoubleTime.setVisibility(View.VISIBLE);

			break;
		case 3:
			tvBaotian.setTextColor(getResources().getColor(
					R.color.c15_2));
			vwBaotian.setVisibility(View.VISIBLE);
			rlTime.setVisibility(View.GONE);
			rlDoubleTime.setVisibility(View.VISIBLE);

			break;

		default:
			break;
		}
	}

	/**
	 * 设置初始城市
	 */
	public void setDefultArea(){
		// Shows the name and area pair instead of etStartCity and etEndCity, then writes matching
		// defaults into both views and view model so goBaoche has values even if no picker is
		// used.
		etStartCity.setVisibility(View.GONE);
		tvStartCityName.setVisibility(View.VISIBLE);
		tvStartCityArea.setVisibility(View.VISIBLE);
		etEndCity.setVisibility(View.GONE);
		tvEndCityName.setVisibility(View.VISIBLE);
		tvEndCityArea.setVisibility(View.VISIBLE);
		tvStartCityName.setText("大理");
		tvStartCityArea.setText("大理市");
		getViewModel().setStartCityName("大理");
		getViewModel().setStartCityId("532900");
		getViewModel().setStartAreaName("大理市");
		getViewModel().setStartAreaId("532900");
		tvEndCityName.setText("昆明");
		tvEndCityArea.setText("官渡区");
		getViewModel().setEndCityName("昆明");
		getViewModel().setEndCityId("530100");
		getViewModel().setEndAreaName("官渡区");
		getViewModel().setEndAreaId("530100");
	}
	/**
	 * 地址选择赋值
	 * @param city
	 */
	public void setThreeArea(ThreeAreaBean city,int area,boolean isStart) {

			// area must be a valid index into city.getSonList(). Appending "" turns the sub-area
			// code into the String the id setters take, while the city code is passed as is.
			if(isStart){
				tvStartCityName.setText(city.getAreaName());
				tvStartCityArea.setText(city.getSonList().get(area).getAreaName());
				getViewModel().setStartCityName(city.getAreaName());
				getViewModel().setStartCityId(city.getAreaCode());
				getViewModel().setStartAreaName(city.getSonList().get(area).getAreaName());
				getViewModel().setStartAreaId(city.getSonList().get(area).getAreaCode()+"");
			}else {

				tvEndCityName.setText(city.getAreaName());
				tvEndCityArea.setText(city.getSonList().get(area).getAreaName());
				getViewModel().setEndCityName(city.getAreaName());
				getViewModel().setEndCityId(city.getAreaCode());
				getViewModel().setEndAreaName(city.getSonList().get(area).getAreaName());
				getViewModel().setEndAreaId(city.getSonList().get(area).getAreaCode()+"");
			}


	}

    //获取选中的城市
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_CODE for REQUEST_CODE is handled; other results leave the form unchanged. On
		// that path data is read without a null check, so the result must carry an Intent.
		// checkCanGo runs even when no area came back.
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode){
			case BaocheSelectAreaActivity.REQUEST_CODE:
				switch (resultCode){
					case BaocheSelectAreaActivity.RESULT_CODE:
						ThreeAreaBean area = (ThreeAreaBean)data.getSerializableExtra("City");
						int i = data.getIntExtra("AREAINDEX",0);
						boolean isStart = data.getBooleanExtra("IsStartPoint",true);
						if(area!=null){
							setThreeArea(area,i,isStart);
						}
						checkCanGo();
						break;
					default:
						break;

				}
				break;
			default:
				break;

		}
	}

	private TimePickerDialog2 timePickerDialog;

	/**
	 * 月日时间
	 */
	private void showTimePicker(String titleStringId,long millseconds) {
		//设置一小时后可预约
		Calendar c = Calendar.getInstance();
		// d holds the slot's current time only so its minute can be passed to
		// setSpecialCurrMinute.
		Calendar d = Calendar.getInstance();
		d.setTime(new Date(millseconds));
		// Worked example: at 10:40 the minimum becomes 11:40, then 12:40 since the minute is over
		// 30. At 10:20 it stays 11:20. The maximum is that minimum plus 90 days.
		c.add(Calendar.HOUR, 1);
		if(c.get(Calendar.MINUTE)>30){
			c.add(Calendar.HOUR, 1);
		}
		long nowTime = c.getTime().getTime();
		c.add(Calendar.DAY_OF_YEAR, 90);
		long outTime = c.getTime().getTime();
		timePickerDialog = new TimePickerDialog2.Builder()
				.setIsHalfHour(false)
				.setSpecialMinType(true)
				.setSpecialCurrMinute(d.get(Calendar.MINUTE))
				.setCallBack2(this)
				.setCancelStringId("取消")
				.setSureStringId("确定")
				.setTitleStringId(titleStringId)
				.setYearText("年")
				.setMonthText("月")
				.setDayText("日")
				.setCyclic(false)
				.setMinMillseconds(nowTime)
				.setMaxMillseconds(outTime)
				.setCurrentMillseconds(millseconds)
				.setThemeColor(getResources().getColor
						(R.color.timepicker_dialog_bg))
				.setType(Type.MONTH_DAY_HOUR_MIN)
				.setWheelItemTextNormalColor(getResources().getColor
						(R.color.c5))
				.setWheelItemTextSelectorColor(getResources().getColor
						(R.color.c7))
				.setWheelItemTextSize(15)
				.build();
		// The tag names the wheel type; getFragmentManager must be non-null, so this runs only
		// while the fragment is attached.
		timePickerDialog.show(getFragmentManager(), "month_day_hour_min");
	}

	@Override
	public void onDateSet(TimePickerDialog2 timePickerview, long millseconds) {
		// The picked time goes to whichever slot the last clicked time view set in timeTarget.
		setTime(timeTarget,millseconds);
	}

	/**
	 * 设置时间
	 */
	public void setTime(int target,long millseconds){
		// The single time is accepted as is. For the two-time block, checkTime compares start with
		// end (start first), using the stored value for the other end. When it returns false the
		// pick is dropped, leaving both views and view model unchanged. Any other target value
		// does nothing.
		switch (target){
			case STARTTIME:
				setRealTime(millseconds,etTime,tvTimeInfo,tvTimeHour);
				getViewModel().setStartTime(millseconds);
				break;
			case DOUBLESTARTTIME:
				if(getViewModel().checkTime(millseconds, getViewModel().getDoubleEndTime()))
				{
					setRealTime(millseconds,tvStartTimeDay,tvStartTimeInfo,tvStartTimeHour);
					getViewModel().setDoubleStartTime(millseconds);

				}
				break;
			case DOUBLEENDTIME:
				if(getViewModel().checkTime(getViewModel().getDoubleStartTime(), millseconds))
				{
					setRealTime(millseconds,tvEndTimeDay,tvEndTimeInfo,tvEndTimeHour);
					getViewModel().setDoubleEndTime(millseconds);
				}
				break;
		}
	}
	/**
	 * Fills one day/weekday/hour trio. For example, a time of 14:05 gives hour text 14:05, day
	 * text in MM-dd form, and the weekday from TimeUtil.getDayofWeek.
	 */
	public void setRealTime(long millseconds,TextView tvDay,TextView tvWeekday,TextView tvHour){
		tvDay.setText(TimeUtil.getDateToString(millseconds, "MM-dd"));
		tvWeekday.setText(TimeUtil.getDayofWeek(millseconds));
		tvHour.setText(TimeUtil.getDateToString(millseconds, "HH:mm"));
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		checkCanGo();
	}

	public void checkCanGo() {
		// Only the four area texts and the passenger count are tested; times are not.
		// TextUtils.isEmpty checks only for null or zero length, so a count of spaces passes.
		String st = tvStartCityName.getText().toString();
		String s = tvStartCityArea.getText().toString();
		String es = tvEndCityName.getText().toString();
		String e = tvEndCityArea.getText().toString();
		String num = etPeopleNum.getText().toString();

		if (TextUtils.isEmpty(st) || TextUtils.isEmpty(s)
				|| TextUtils.isEmpty(es) || TextUtils.isEmpty(e)
				|| TextUtils.isEmpty(num) ) {
			tvCheckTrick.setEnabled(false);
		} else {
			tvCheckTrick.setEnabled(true);
		}
	}

	/**
	 * 去详情
	 */
	public void goBaoche() {
		// Writes into the bean held by DataCache itself, which setInfoFromCache later reads back.
		// The bean is used without a null check, so it must already exist.
		BaocheInputBean inputBean = DataCache.getInstance().baocheInputBean;
		inputBean.setOrderType("" + getViewModel().getRunType());
		inputBean.setPassengerNum(etPeopleNum.getText().toString());
		inputBean.setStartCityName(getViewModel().getStartCityName());
		inputBean.setStartCityCode(getViewModel().getStartCityId());
		inputBean.setStartDistrict(getViewModel().getStartAreaName());
		// The address is city name plus area name. setInfoFromCache depends on this and strips the
		// city name's length from the front to get the area back: city "AB" with area "C" stores
		// "ABC", and substring(2) yields "C".
		inputBean.setStartAddress(getViewModel().getStartCityName()+getViewModel().getStartAreaName());

		// Type 1 takes the single time; types 2 and 3 take the block's start, and only types above
		// 1 get an end time below.
		if (getViewModel().getRunType() == 1) {
			inputBean.setStartTime(TimeUtil.getDateToString(getViewModel().getStartTime(),
					"yyyy-MM-dd HH:mm"));
		} else {
			inputBean.setStartTime(TimeUtil.getDateToString(getViewModel().getDoubleStartTime(),
					"yyyy-MM-dd HH:mm"));
		}

		inputBean.setEndCityName(getViewModel().getEndCityName());
		inputBean.setEndCityCode(getViewModel().getEndCityId());
		inputBean.setEndDistrict(getViewModel().getEndAreaName());
		inputBean.setEndAddress(getViewModel().getEndCityName()+getViewModel().getEndAreaName());
		if (getViewModel().getRunType() > 1) {
			inputBean.setEndTime(TimeUtil.getDateToString(getViewModel().getDoubleEndTime(),
					"yyyy-MM-dd HH:mm"));
		}

		if (DataCache.getInstance().getLoginState()){
			Bundle bundle = new Bundle();
			// The key yundi1 carries the URL HybridUrlUtils builds from the cached user's id and
			// telephone.
			bundle.putString("yundi1", HybridUrlUtils.getBaocheUrl(DataCache.getInstance().getUser().getUserId(),
					DataCache.getInstance().getUser().getTelephone()));
			readyGo(HybridActivity.class,bundle);
		}else {
			readyGo(GLoginActivity.class);
		}
	}

	public void setInfoFromCache(){
		BaocheInputBean tempBean;
		// Any exception here is swallowed, such as a non-numeric order type, an unparsable time,
		// or a null address or name. The form then stays as restored up to the failing step.
		try {
			tempBean = DataCache.getInstance().baocheInputBean;
			if(tempBean!=null){
				//包车类型
				setTable(Integer.parseInt(tempBean.getOrderType()));
				//乘坐人数
				etPeopleNum.setText(tempBean.getPassengerNum());
				//出发时间
				getViewModel().setRunType(Integer.parseInt(tempBean.getOrderType()));
				// The start time is parsed before the type branch so that type 1 can show it
				// through setTime(STARTTIME).
				getViewModel().setStartTime(TimeUtil.getTimeLong(tempBean.getStartTime(),"yyyy-MM-dd HH:mm"));
				if (Integer.parseInt(tempBean.getOrderType()) ==1){
					setTime(STARTTIME,getViewModel().getStartTime());
				}else {
					if (tempBean.getStartTime() != null){
						// The view model value is set before setTime, but setTime still runs
						// checkTime against the other end as currently stored, so a pair that
						// fails it is not shown.
						getViewModel().setDoubleStartTime(TimeUtil.getTimeLong(tempBean.getStartTime(),"yyyy-MM-dd HH:mm"));
						setTime(DOUBLESTARTTIME,getViewModel().getDoubleStartTime());
					}
					if (tempBean.getEndTime() != null){
						//结束时间
						getViewModel().setDoubleEndTime(TimeUtil.getTimeLong(tempBean.getEndTime(),"yyyy-MM-dd HH:mm"));
						setTime(DOUBLEENDTIME,getViewModel().getDoubleEndTime());
					}
				}
				//出发地
				String starting,endting;
				// Reverses goBaoche's address concatenation. An address shorter than its city name
				// throws, which the catch below absorbs.
				starting = tempBean.getStartAddress().substring(tempBean.getStartCityName().length());
				endting=tempBean.getEndAddress().substring(tempBean.getEndCityName().length());
				tvStartCityName.setText(tempBean.getStartCityName());
				tvStartCityArea.setText(starting);
				getViewModel().setStartCityId(tempBean.getStartCityCode());
				getViewModel().setStartCityName(tempBean.getStartCityName());
				getViewModel().setStartAreaName(starting);
				// goBaoche writes no area id into the bean, so area ids come back empty.
				getViewModel().setStartAreaId("");
				//到达地
				tvEndCityName.setText(tempBean.getEndCityName());
				tvEndCityArea.setText(endting);
				getViewModel().setEndCityId(tempBean.getEndCityCode());
				getViewModel().setEndCityName(tempBean.getEndCityName());
				getViewModel().setEndAreaName(endting);
				getViewModel().setEndAreaId("");
			}
		} catch (Exception e) {

		}
	}

}
