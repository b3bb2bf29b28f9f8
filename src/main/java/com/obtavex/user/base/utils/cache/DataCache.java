/*
 * Keeps the app's small persisted settings and shared in-memory state behind one lazily created
 * singleton. The private constructor opens three SharedPreferences files once: a general data
 * file, a login file and a version-control file. Each getter reads a key from one of these files
 * with a fixed default, and each setter writes that same key and commits it. Object-shaped data
 * such as the user, the located and selected areas, or the tenant certification record is saved
 * field by field under separate keys and rebuilt into a new bean on each read; history lists are
 * stored as fastjson strings. Static and public fields are plain shared state that screens read
 * and write directly.
 */
package com.obtavex.user.base.utils.cache;

import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.jpush.im.android.api.model.UserInfo;

import com.alibaba.fastjson.JSON;
import com.obtavex.user.baoche.bean.BaocheInputBean;
import com.obtavex.user.base.bean.CLocationModel;
import com.obtavex.user.base.bean.CityBean;
import com.obtavex.user.base.bean.CselectedAreaModel;
import com.obtavex.user.base.bean.HuodongListBean;
import com.obtavex.user.base.bean.RenantAuthenBean;
import com.obtavex.user.base.utils.ApplicationUser;
import com.obtavex.user.base.widget.datepicker.bean.SaveBean;
import com.obtavex.user.base.widget.datepicker.bizs.calendars.DPCManager;
import com.obtavex.user.ddt.bean.DdtAreaHistroyBean;
import com.obtavex.user.ddt.bean.DdtFrequencyCarListBean;
import com.obtavex.user.ddt.bean.DdtSeatsBean;
import com.obtavex.user.ddt.bean.DdtSelectLineAdapterBean;
import com.obtavex.user.ddt.bean.DdtSreachLineHistoryBean;
import com.obtavex.user.pcenter.bean.UserBean;
import com.obtavex.user.zhuanche.bean.SpecialCarInfoDetail;
import com.obtavex.ydmap.map.mapview.YDLatLng;
import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.SPUtils;
import com.obtavex.yundiuser.bean.BCarDetailBean;
import com.obtavex.yundiuser.bean.BOrderDetailInfo;
import com.obtavex.yundiuser.bean.COrderInfoModel;
import com.obtavex.yundiuser.bean.RentCarInfo;
import com.obtavex.yundiuser.bean.CarPlatInfo;
import com.obtavex.yundiuser.bean.CarSeriesInfo;
import com.obtavex.yundiuser.bean.CarModel;
import com.obtavex.yundiuser.bean.HomeCityModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataCache
{
	/**
	 * Global app status flag; it starts at UnStart (-1), and Start (0) is the other value defined
	 * here.
	 */
	public static int AppStatus = -1;
	public static final int UnStart = -1;// 未开始
	public static final int Start = 0;// 已开始

	public static final String UNREAD = "UNREAD";
	public static final String ISFIRSTOPENAPP = "isFirstOpenApp";
	public static final String FRAGMENTPAG = "fragmentPag";// 当前打开的Fragment页
	public static final String MarketPop = "MarketPop";
	public static final String MarketDodge = "MarketDod";
	public static final String CURRENTCITY = "currentCity";// 当前選擇城市
	public static final String LOCATIONCITY = "locationCity";// 定位城市
	public static final String ADDRESS = "address";// 当前位置
	public static final String LATITUDE = "Latitude";// 纬度
	public static final String LONGITUDE = "Longitude";// 经度
	public static final String CITYJSON = "CityJson";// 城市JSON数据

	// 区域管理控件模块
	private CLocationModel locationAreaModel;// 最后选择提交的地址信息
	private CselectedAreaModel selectedAreaModel;// 最后选择提交的地址信息

	public static final String SHARENAME = "share_data";
	public static final String SHARE_LOGIN = "SHARE_LOGIN";
	public static final String VERSION_IGNORE = "VERSION_IGNORE";
	public static final String SHARE_VERSION_CONTROL = "SHARE_VERSION_CONTROL";
	public static final String BANKCARDRECORD = "bankcardrecord";// 最近的绑定银行卡号

	/**
	 * Volatile so that the double-checked locking in getInstance publishes a fully constructed
	 * object to other threads.
	 */
	private static volatile DataCache instance = null;
	/**
	 * The three preference handles are static and are set together in the constructor, so every
	 * method assumes getInstance has run before it is used.
	 */
	private static SharedPreferences shareDataPrefs = null;
	private static SharedPreferences loginPrefs = null;
	private static SharedPreferences versionControlPrefs = null;
	public static UserInfo userInfo;
	public static SpecialCarInfoDetail specialCarInfoDetail;
	public static HuodongListBean huodongListBean;
	//登录对象
	private RenantAuthenBean renantAuthen;// 租客认证资料
	private UserBean userBean;// 登陆用户信息

	// 城市管理控件模块
	public boolean isChangeCity;// 是否更换城市;
	public CityBean selectStartCity;
	public CityBean selectStartParentCity;
	/**
	 * City lists are held only in memory on the singleton; nothing in this class persists or
	 * reloads them.
	 */
	public List<CityBean> cityBeanList = new ArrayList<CityBean>();
	public List<CityBean> allCityBeanList = new ArrayList<CityBean>();
	public boolean isGetCityFormNet = false;
	public int PayState = 0;

	// 用车选择上车城市模块
	public static String cDdtStartCity;
	public static String cDdtEndCity;
	public static String cDdtStartCityId;

	// 选座相关数据: 预定座位, 选择的班次, 选择日期
	public static List<DdtSeatsBean> cDdtSelectSeats = new ArrayList<DdtSeatsBean>();
	public static DdtSelectLineAdapterBean cDdtSelectLineAdapterBean;
	public static String cDdtSelectTimeDay;
	public static DdtFrequencyCarListBean cDdtFrequencyCarListBean;
	public static String cDdtSelectCode = "";

	// 早期版本(com.obtavex.yundiuser)的车主/租客页面: 当前车辆, 订单详情, 选择的品牌/车系/车型
	public static BCarDetailBean tagetCarBean;
	public static BOrderDetailInfo bOrderDetailInfo;
	public static COrderInfoModel cOrderInfoModel;
	public static RentCarInfo cRentCarInfo;
	public static CarPlatInfo carPlat;
	public static CarSeriesInfo carSer;
	public static CarModel carModel;
	public static CarPlatInfo tempCarPlat;
	public static CarSeriesInfo tempCarSer;
	public static CarModel tempCarModel;
	public static List<HomeCityModel> cityDataList = new ArrayList<HomeCityModel>();

	/**
	 * Mode 0 is Context.MODE_PRIVATE. Only shareDataPrefs is null-checked, because all three
	 * handles are assigned in the same block.
	 */
	private DataCache()
	{
		if (shareDataPrefs == null)
		{
			shareDataPrefs = ApplicationUser.getInstance().getSharedPreferences(SHARENAME, 0);
			loginPrefs = ApplicationUser.getInstance().getSharedPreferences(SHARE_LOGIN, 0);
			versionControlPrefs = ApplicationUser.getInstance().getSharedPreferences(SHARE_VERSION_CONTROL, 0);
		}
	}

	/**
	 * Builds a new model on every call and also stores it in the selectedAreaModel field. Missing
	 * keys come back as empty strings, and isSelected defaults to true.
	 */
	public CselectedAreaModel getSelectedAreaModel()
	{
		selectedAreaModel = new CselectedAreaModel();
		selectedAreaModel.title = shareDataPrefs.getString("SELECTED_TITLE", "");
		selectedAreaModel.address = shareDataPrefs.getString("SELECTED_ADDRESS", "");
		selectedAreaModel.isSelected = shareDataPrefs.getBoolean("SELECTED_ISELECTED", true);
		// ydLatLng is built only when both coordinate strings are non-empty, so Double.parseDouble
		// never sees the empty default. If either one is missing, ydLatLng stays unset while
		// latitude and longitude still hold their raw strings.
		if (!TextUtils.isEmpty(shareDataPrefs.getString("SELECTED_LATITUDE", "")) && !TextUtils.isEmpty(shareDataPrefs.getString("SELECTED_LONGITUDE", "")))
		{
			selectedAreaModel.ydLatLng = new YDLatLng(Double.parseDouble(shareDataPrefs.getString("SELECTED_LATITUDE", "")), Double.parseDouble(shareDataPrefs.getString("SELECTED_LONGITUDE", "")));
		}
		selectedAreaModel.latitude = shareDataPrefs.getString("SELECTED_LATITUDE", "");
		selectedAreaModel.longitude = shareDataPrefs.getString("SELECTED_LONGITUDE", "");
		selectedAreaModel.country = shareDataPrefs.getString("SELECTED_country", "");
		selectedAreaModel.province = shareDataPrefs.getString("SELECTED_province", "");
		selectedAreaModel.city = shareDataPrefs.getString("SELECTED_city", "");
		selectedAreaModel.district = shareDataPrefs.getString("SELECTED_district", "");
		selectedAreaModel.areaId = shareDataPrefs.getString("SELECTED_AREAID", "");
		selectedAreaModel.parentId = shareDataPrefs.getString("SELECTED_parentId", "");
		selectedAreaModel.level = shareDataPrefs.getString("SELECTED_level", "");
		selectedAreaModel.areaCode = shareDataPrefs.getString("SELECTED_areaCode", "");
		selectedAreaModel.cityCode = shareDataPrefs.getString("SELECTED_cityCode", "");
		selectedAreaModel.fullName = shareDataPrefs.getString("SELECTED_fullName", "");
		return selectedAreaModel;
	}


	/**
	 * Removes the selected-area keys one by one through SPUtils, using the same literal key names
	 * that saveSelectedAreaModel writes.
	 */
	public void removeSelectedAreaAreaModel()
	{
		SPUtils.remove("SELECTED_TITLE");
		SPUtils.remove("SELECTED_ADDRESS");
		SPUtils.remove("SELECTED_ISELECTED");
		SPUtils.remove("SELECTED_LATITUDE");
		SPUtils.remove("SELECTED_LONGITUDE");
		SPUtils.remove("SELECTED_country");
		SPUtils.remove("SELECTED_province");
		SPUtils.remove("SELECTED_city");
		SPUtils.remove("SELECTED_district");
		SPUtils.remove("SELECTED_AREAID");
		SPUtils.remove("SELECTED_parentId");
		SPUtils.remove("SELECTED_level");
		SPUtils.remove("SELECTED_areaCode");
		SPUtils.remove("SELECTED_cityCode");
	}

	/**
	 * Rebuilds a fresh UserBean from loginPrefs. Absent strings come back as null, the
	 * personalTenant, personalOwner and enterpriseUserType codes default to -1, firstCarRental to
	 * "0", sex to 1, and the counters to 0.
	 */
	public UserBean getUser()
	{
		userBean = new UserBean();
		userBean.setTelephone(loginPrefs.getString("user_telephone", null));
		userBean.setPublicKey(loginPrefs.getString("user_publicKey", null));
		userBean.setToken(loginPrefs.getString("user_token", null));
		userBean.setUserId(loginPrefs.getString("user_id", null));
		userBean.setMd5Key(loginPrefs.getString("user_md5key", null));
		userBean.setState(loginPrefs.getBoolean("login_state", false));
		userBean.setEmergencyContact(loginPrefs.getString("user_contact_tel", null));
		userBean.setPersonalTenant(loginPrefs.getInt("personalTenant", -1));
		userBean.setPersonalOwner(loginPrefs.getInt("personalOwner", -1));
		userBean.setBankNumber(loginPrefs.getString("bank_number", null));
		userBean.setBankName(loginPrefs.getString("bank_name", null));
		userBean.setBankBranchName(loginPrefs.getString("bankBranchName", null));
		userBean.setCollectionsCount(loginPrefs.getInt("collectionsCount", 0));
		userBean.setNickName(loginPrefs.getString("nickname", null));
		userBean.setFirstCarRental(loginPrefs.getString("firstCarRental", "0"));
		userBean.setInitialTime(loginPrefs.getString("initialTime", null));
		// The password is stored only through saveUserPassWord; saveUser does not write this key.
		userBean.setUserPassWord(loginPrefs.getString("user_password", null));
		userBean.setInvitationCode(loginPrefs.getString("invitationCode", null));
		userBean.setIsRelatedEnterprise(loginPrefs.getString("isRelatedEnterprise", null));
		userBean.setImState(loginPrefs.getInt("im_state", 0));
		userBean.setInitialTime(loginPrefs.getString("initialTime", null));
		userBean.setEnterpriseUserType(loginPrefs.getInt("enterpriseUserType", -1));
		userBean.setSex(loginPrefs.getInt("sex", 1));
		return userBean;
	}

	/**
	 * 假日集合
	 */
	private Map<String, String> holidayMap = new HashMap<String, String>();

	/**
	 * Returns the live map held by the singleton, not a copy.
	 */
	public Map<String, String> getHolidayMap()
	{
		return holidayMap;
	}

	/**
	 * Stores the map and also hands the same map to the date picker calendar, so both always share
	 * one instance.
	 */
	public void setHolidayMap(Map<String, String> holidayMap)
	{
		this.holidayMap = holidayMap;
		DPCManager.getInstance().getCalaendar().setHolidayMap(holidayMap);
	}

	/**
	 * Double-checked locking: the first null test skips the lock once the instance exists, and the
	 * second test, made inside the lock, keeps two threads from both creating one.
	 */
	public static DataCache getInstance()
	{
		if (instance == null)
		{
			synchronized (DataCache.class)
			{
				if (instance == null)
				{// ⇦防止多线程并发时重复创建
					instance = new DataCache();
				}
			}
		}
		return instance;
	}

	public int getUnReadNum()
	{
		// The unread count is kept in the version-control file rather than the general data file,
		// and it defaults to 0.
		return versionControlPrefs.getInt(UNREAD, 0);
	}


	public void setUnReadNum(int num)
	{
		versionControlPrefs.edit().putInt(UNREAD, num).commit();
	}


	public void setMarketPopNum(String marketId, int popNum)
	{
		// Uses one key per market, for example marketId "12" gives "MarketPop_12".
		shareDataPrefs.edit().putInt(MarketPop + "_" + marketId, popNum).commit();
	}

	public int getMarketPopNum(String marketId)
	{
		// Returns -1 when no count has been stored for that market.
		return shareDataPrefs.getInt(MarketPop + "_" + marketId, -1);
	}



	public void setMarketDodgeNum(String marketId, int dodgeNum)
	{
		// Keys are built from the MarketDodge value, so marketId "12" gives "MarketDod_12".
		shareDataPrefs.edit().putInt(MarketDodge + "_" + marketId, dodgeNum).commit();
	}

	public int getMarketDodgeNum(String marketId)
	{
		return shareDataPrefs.getInt(MarketDodge + "_" + marketId, -1);
	}

	/**
	 * 保存已忽略更新的版本
	 *
	 * @param version
	 */
	public void saveIgnoreVersion(String version)
	{
		if (version != null)
		{
			// A null version is ignored, so null cannot clear an ignored version;
			// obtainIgnoreVersion returns "" when none was saved.
			versionControlPrefs.edit().putString(VERSION_IGNORE, version).commit();
		}
	}

	/**
	 * 获取已忽略更新的版本
	 */
	public String obtainIgnoreVersion()
	{
		return versionControlPrefs.getString(VERSION_IGNORE, "");
	}

	/**
	 * 是否第一次打开APP
	 */
	public void setIsFirstOpenApp(boolean isOpen)
	{
		shareDataPrefs.edit().putBoolean(ISFIRSTOPENAPP, isOpen).commit();
	}

	/**
	 * 是否第一次打开APP
	 */
	public boolean isFirstOpenApp()
	{
		// Returns false until setIsFirstOpenApp has stored a value.
		return shareDataPrefs.getBoolean(ISFIRSTOPENAPP, false);
	}



	/**
	 * 保存当前打开的Fragment页
	 */
	public void saveFragmentPag(int position)
	{
		Log.d("zheng", "保存当前所打开的Fragment页");
		shareDataPrefs.edit().putInt(FRAGMENTPAG, position).commit();
	}

	/**
	 * 获取当前打开的Fragment页
	 */
	public int getFragmentPag()
	{
		// Defaults to page index 0 when nothing has been saved.
		return shareDataPrefs.getInt(FRAGMENTPAG, 0);
	}

	/**
	 * 保存当前选择城市
	 */
	public void saveCurrentCity(String currentCity)
	{
		Log.d("zheng", "保存当前定位城市");
		shareDataPrefs.edit().putString(CURRENTCITY, currentCity).commit();
	}

	/**
	 * 获取当前选择城市
	 */
	public String getCurrentCity()
	{
		return shareDataPrefs.getString(CURRENTCITY, "");
	}

	/**
	 * 保存当前定位城市
	 */
	public void saveLocationCity(String locationCity)
	{
		Log.d("zheng", "保存当前定位城市");
		shareDataPrefs.edit().putString(LOCATIONCITY, locationCity).commit();
	}

	/**
	 * 获取当前定位城市
	 */
	public String getLocationCity()
	{
		return shareDataPrefs.getString(LOCATIONCITY, "");
	}

	/**
	 * 保存当前的经纬度
	 *
	 */
	public void saveLocationYDLatLng(YDLatLng ydLatLng)
	{
		Log.d("zheng", "保存当前定位坐标");
		SharedPreferences.Editor editor = shareDataPrefs.edit();
		// Coordinates are saved as strings by concatenating the double, so 31.2 is stored as
		// "31.2" and parsed back by getLocationYDLatLng.
		editor.putString(LATITUDE, ydLatLng.latitude + "");
		editor.putString(LONGITUDE, ydLatLng.longitude + "");
		editor.commit();
	}

	/**
	 * Requires that saveLocationYDLatLng has run; otherwise the "" default reaches
	 * Double.parseDouble, which throws NumberFormatException.
	 */
	public YDLatLng getLocationYDLatLng()
	{
		YDLatLng ydLatLng = new YDLatLng();
		ydLatLng.latitude = Double.parseDouble(shareDataPrefs.getString(LATITUDE, ""));
		ydLatLng.longitude = Double.parseDouble(shareDataPrefs.getString(LONGITUDE, ""));

		return ydLatLng;
	}


	/**
	 * 保存当前的地址
	 */
	public void saveLocationAddress(String address)
	{
		Log.d("zheng", "保存当前定位地址");
		shareDataPrefs.edit().putString(ADDRESS, address).commit();
	}


	public String getLocationAddress()
	{
		return shareDataPrefs.getString(ADDRESS, "");
	}

	/**
	 * 保存个人认证id
	 *
	 * @param Id
	 */
	public void saveAuthId(String Id)
	{
		// Individual certification fields share the "REALNAME", "IDCAR", "INITIALTIME",
		// "DRIVETYPE" and "FILEID" keys with saveRenantAuthenBean, so a single setter changes what
		// getRenantAuthenBean later returns. The "ID" key is written only here.
		shareDataPrefs.edit().putString("ID", Id).commit();
	}

	/**
	 * 保存个人认证者真实姓名
	 *
	 * @param realName
	 */
	public void saveRealName(String realName)
	{
		shareDataPrefs.edit().putString("REALNAME", realName).commit();
	}

	/**
	 * 获取个人Id
	 *
	 */
	public String getAuthId()
	{
		return shareDataPrefs.getString("ID", "");
	}

	/**
	 * 获取个人真实姓名
	 */
	public String getRealName()
	{
		return shareDataPrefs.getString("REALNAME", "");
	}

	/**
	 * 保存身份证
	 *
	 * @param idCar
	 */
	public void saveIdCar(String idCar)
	{
		shareDataPrefs.edit().putString("IDCAR", idCar).commit();
	}

	/**
	 * 获取身份证
	 */
	public String getIdCar()
	{
		return shareDataPrefs.getString("IDCAR", "");
	}

	/**
	 * 保存领证日期
	 *
	 * @param initialTime
	 */
	public void saveInitialTime(String initialTime)
	{
		shareDataPrefs.edit().putString("INITIALTIME", initialTime).commit();
	}

	/**
	 * 获取领证日期
	 */
	public String getInitialTime()
	{
		return shareDataPrefs.getString("INITIALTIME", "");
	}

	/**
	 * 保存驾驶执照类型
	 *
	 * @param driverType
	 */
	public void saveDriveType(int driverType)
	{
		shareDataPrefs.edit().putInt("DRIVETYPE", driverType).commit();
	}

	/**
	 * 获取驾驶执照类型
	 */
	public int getDriveType()
	{
		return shareDataPrefs.getInt("DRIVETYPE", 0);
	}

	/**
	 * 保存驾驶证件Id
	 *
	 * @param fileId
	 */
	public void saveFileId(String fileId)
	{
		shareDataPrefs.edit().putString("FILEID", fileId).commit();
	}

	/**
	 * 获取驾驶证件Id
	 */
	public String getFileId()
	{
		return shareDataPrefs.getString("FILEID", "");

	}


	/**
	 * 保存租客认证信息
	 *
	 * @param renantAuthen
	 */
	public void saveRenantAuthenBean(RenantAuthenBean renantAuthen)
	{
		// Writes all six certification fields in one editor and one commit, overwriting any values
		// set through the single-field setters.
		SharedPreferences.Editor editor = shareDataPrefs.edit();
		editor.putString("REALNAME", renantAuthen.realName);
		editor.putString("IDCAR", renantAuthen.idCar);
		editor.putString("INITIALTIME", renantAuthen.initialTime);
		editor.putInt("DRIVETYPE", renantAuthen.driveType);
		editor.putString("FILEID", renantAuthen.fileId);
		editor.putString("DRIVINGLICENSE", renantAuthen.drivingLicense);
		editor.commit();
	}

	/**
	 * 获取租客认证信息
	 */
	public RenantAuthenBean getRenantAuthenBean()
	{
		// Rebuilds a new bean on each call from the shared keys; missing strings are "" and
		// driveType defaults to 0.
		renantAuthen = new RenantAuthenBean();
		renantAuthen.realName = shareDataPrefs.getString("REALNAME", "");
		renantAuthen.idCar = shareDataPrefs.getString("IDCAR", "");
		renantAuthen.initialTime = shareDataPrefs.getString("INITIALTIME", "");
		renantAuthen.driveType = shareDataPrefs.getInt("DRIVETYPE", 0);
		renantAuthen.fileId = shareDataPrefs.getString("FILEID", "");
		renantAuthen.drivingLicense = shareDataPrefs.getString("DRIVINGLICENSE", "");

		return renantAuthen;
	}


	/**
	 * 删除保存的Fragment页和地址
	 */
	public static void clearSharedPreferencesData()
	{
		// Literal keys equal the values of FRAGMENTPAG and ADDRESS, which saveFragmentPag and
		// saveLocationAddress write.
		SPUtils.remove("fragmentPag");
		SPUtils.remove("address");
	}

	/**
	 * 保存当前定位对象信息
	 */
	public void saveLocationAreaModel(CLocationModel locationAreaModel)
	{
		Log.d("zheng", "保存当前定位相关数据");
		SharedPreferences.Editor editor = shareDataPrefs.edit();
		editor.putString("LOCATION_TITLE", locationAreaModel.title);
		editor.putString("LOCATION_ADDRESS", locationAreaModel.address);
		editor.putBoolean("LOCATION_ISELECTED", locationAreaModel.isSelected);
		// Latitude and longitude are stored as strings. A null field is stored as the empty
		// string, so the reader skips parsing it.
		editor.putString("LOCATION_LATITUDE", locationAreaModel.latitude == null ? "" : locationAreaModel.latitude + "");
		editor.putString("LOCATION_LONGITUDE", locationAreaModel.longitude == null ? "" : locationAreaModel.longitude + "");
		// Android's putString with a null value removes the key, so a null area field reads back
		// as the "" default in getLocationAreaModel.
		editor.putString("LOCATION_country", locationAreaModel.country);
		editor.putString("LOCATION_province", locationAreaModel.province);
		editor.putString("LOCATION_city", locationAreaModel.city);
		editor.putString("LOCATION_district", locationAreaModel.district);
		editor.putString("LOCATION_AREAID", locationAreaModel.areaId);
		editor.putString("LOCATION_parentId", locationAreaModel.parentId);
		editor.putString("LOCATION_level", locationAreaModel.level);
		editor.putString("LOCATION_areaCode", locationAreaModel.areaCode);
		// The city code key is uppercase "LOCATION_CITYCODE" here, and getLocationAreaModel reads
		// the same spelling; the two must stay matched.
		editor.putString("LOCATION_CITYCODE", locationAreaModel.cityCode);
		editor.commit();
	}

	/**
	 * 获取定位对象信息
	 */
	public CLocationModel getLocationAreaModel()
	{
		locationAreaModel = new CLocationModel();
		locationAreaModel.title = shareDataPrefs.getString("LOCATION_TITLE", "");
		locationAreaModel.address = shareDataPrefs.getString("LOCATION_ADDRESS", "");
		locationAreaModel.isSelected = shareDataPrefs.getBoolean("LOCATION_ISELECTED", true);
		// Same guard as the selected model: ydLatLng is rebuilt only when both stored strings are
		// non-empty.
		if (!TextUtils.isEmpty(shareDataPrefs.getString("LOCATION_LATITUDE", "")) && !TextUtils.isEmpty(shareDataPrefs.getString("LOCATION_LONGITUDE", "")))
		{
			locationAreaModel.ydLatLng = new YDLatLng(Double.parseDouble(shareDataPrefs.getString("LOCATION_LATITUDE", "")), Double.parseDouble(shareDataPrefs.getString("LOCATION_LONGITUDE", "")));
		}
		locationAreaModel.latitude = shareDataPrefs.getString("LOCATION_LATITUDE", "");
		locationAreaModel.longitude = shareDataPrefs.getString("LOCATION_LONGITUDE", "");
		locationAreaModel.country = shareDataPrefs.getString("LOCATION_country", "");
		locationAreaModel.province = shareDataPrefs.getString("LOCATION_province", "");
		locationAreaModel.city = shareDataPrefs.getString("LOCATION_city", "");
		locationAreaModel.district = shareDataPrefs.getString("LOCATION_district", "");
		locationAreaModel.areaId = shareDataPrefs.getString("LOCATION_AREAID", "");
		locationAreaModel.parentId = shareDataPrefs.getString("LOCATION_parentId", "");
		locationAreaModel.level = shareDataPrefs.getString("LOCATION_level", "");
		locationAreaModel.areaCode = shareDataPrefs.getString("LOCATION_areaCode", "");
		locationAreaModel.cityCode = shareDataPrefs.getString("LOCATION_CITYCODE", "");
		return locationAreaModel;
	}

	/**
	 * 保存选择地址对象信息
	 */
	public void saveSelectedAreaModel(CselectedAreaModel locationAreaModel)
	{
		Log.d("zheng", "保存当前选择的地区信息");
		SharedPreferences.Editor editor = shareDataPrefs.edit();
		editor.putString("SELECTED_TITLE", locationAreaModel.title);
		editor.putString("SELECTED_ADDRESS", locationAreaModel.address);
		editor.putBoolean("SELECTED_ISELECTED", locationAreaModel.isSelected);
		// As with the location model, a null latitude or longitude is saved as the empty string.
		editor.putString("SELECTED_LATITUDE", locationAreaModel.latitude == null ? "" : locationAreaModel.latitude + "");
		editor.putString("SELECTED_LONGITUDE", locationAreaModel.longitude == null ? "" : locationAreaModel.longitude + "");
		editor.putString("SELECTED_country", locationAreaModel.country);
		editor.putString("SELECTED_province", locationAreaModel.province);
		editor.putString("SELECTED_city", locationAreaModel.city);
		// fullName is saved here and read back by getSelectedAreaModel under "SELECTED_fullName".
		editor.putString("SELECTED_fullName", locationAreaModel.fullName);
		editor.putString("SELECTED_district", locationAreaModel.district);
		editor.putString("SELECTED_AREAID", locationAreaModel.areaId);
		editor.putString("SELECTED_parentId", locationAreaModel.parentId);
		editor.putString("SELECTED_level", locationAreaModel.level);
		editor.putString("SELECTED_areaCode", locationAreaModel.areaCode);
		editor.putString("SELECTED_cityCode", locationAreaModel.cityCode);
		editor.commit();
	}

	public void saveFirstCarRental(String isFirstCarRental)
	{
		SharedPreferences.Editor editor = loginPrefs.edit();
		editor.putString("firstCarRental", isFirstCarRental);
		editor.commit();
	}

	public void saveUser(UserBean user)
	{
		// Writes each user field into loginPrefs in one commit; null string fields remove their
		// keys, so getUser returns null for them.
		SharedPreferences.Editor editor = loginPrefs.edit();
		editor.putString("user_telephone", user.getTelephone());
		editor.putString("user_publicKey", user.getPublicKey());
		editor.putString("user_token", user.getToken());
		editor.putString("user_id", user.getUserId());
		editor.putString("user_md5key", user.getMd5Key());
		editor.putBoolean("login_state", user.isState());
		editor.putString("user_contact_tel", user.getEmergencyContact());
		editor.putInt("personalTenant", user.getPersonalTenant());
		editor.putInt("personalOwner", user.getPersonalOwner());
		editor.putString("bank_name", user.getBankName());
		editor.putString("bank_number", user.getBankNumber());
		editor.putString("bankBranchName", user.getBankBranchName());
		editor.putInt("collectionsCount", user.getCollectionsCount());
		editor.putString("nickname", user.getNickName());
		editor.putString("firstCarRental", user.getFirstCarRental());
		editor.putString("initialTime", user.getInitialTime());
		editor.putString("invitationCode", user.getInvitationCode());
		editor.putString("isRelatedEnterprise", user.getIsRelatedEnterprise());
		editor.putInt("im_state", user.getImState());
		editor.putString("initialTime", user.getInitialTime());
		editor.putInt("enterpriseUserType", user.getEnterpriseUserType());
		editor.putInt("sex", user.getSex());
		editor.commit();
	}

	/**
	 * 保存城市json文件
	 *
	 * @param json
	 */
	public void saveCityJson(String json)
	{
		shareDataPrefs.edit().putString(CITYJSON, json).commit();
	}

	public String getCityJson()
	{
		return shareDataPrefs.getString(CITYJSON, "");
	}

	public void saveLoginState(boolean state)
	{
		// Writes the same "login_state" key that saveUser and clearLoginData write and that
		// getUser reads.
		loginPrefs.edit().putBoolean("login_state", state).commit();
	}

	public boolean getLoginState()
	{
		return loginPrefs.getBoolean("login_state", false);
	}

	public void saveUserPassWord(String password)
	{
		loginPrefs.edit().putString("user_password", password).commit();
	}

	public void saveSex(int sex)
	{
		loginPrefs.edit().putInt("sex", sex).commit();
	}

	/**
	 * sp 保存用户手机号
	 *
	 * @param telephone
	 */
	public void saveUserTel(String telephone)
	{
		loginPrefs.edit().putString("user_telephone", telephone).commit();
	}

	/**
	 * sp 保存用户紧急联系人
	 *
	 * @param contact
	 */
	public void saveUserContact(String contact)
	{
		loginPrefs.edit().putString("user_contact_tel", contact).commit();
	}

	/**
	 * sp 保存租客信息认证状态
	 *
	 * @param state
	 */
	public void saveRenterAuthenticationState(int state)
	{
		loginPrefs.edit().putInt("personalTenant", state).commit();
	}

	/**
	 * 保存银行卡号
	 */
	public void saveBankNUmber(String bankNumber)
	{
		loginPrefs.edit().putString("bank_number", bankNumber).commit();
	}

	public void saveBankName(String name)
	{
		loginPrefs.edit().putString("bank_name", name).commit();
	}

	/**
	 * 保存银行卡开户支行
	 */
	public void saveBankBranchName(String branchName)
	{
		loginPrefs.edit().putString("bankBranchName", branchName).commit();
	}


	public void saveBaseOwnerAuthenticationState(int state)
	{
		loginPrefs.edit().putInt("personalBaseOwner", state).commit();
	}

	/**
	 * 保存车主信息认证状态
	 *
	 * @param state
	 */
	public void saveOwnerAuthenticationState(int state)
	{
		loginPrefs.edit().putInt("personalOwner", state).commit();
	}


	public String getUserContact()
	{
		return loginPrefs.getString("user_contact_tel", null);
	}

	/**
	 * 获取收藏数量
	 */
	public int getCollectCount()
	{
		return loginPrefs.getInt("collectionsCount", 0);
	}

	public void saveCollectCount(int count)
	{
		loginPrefs.edit().putInt("collectionsCount", count).commit();
	}

	/**
	 * 清除token
	 */
	public void clearToken()
	{
		// Writing null removes the token key, so getUser later returns a null token.
		loginPrefs.edit().putString("user_token", null).commit();
	}

	/**
	 * 注销用户
	 */
	public void clearLoginData()
	{
		// Logs out by removing the token and user id and setting login_state to false; other
		// profile keys such as telephone and nickname stay in place.
		SharedPreferences.Editor editor = loginPrefs.edit();
		editor.putString("user_token", null);
		editor.putString("user_id", null);
		editor.putBoolean("login_state", false);
		editor.commit();
	}

	/**
	 * 记录银行卡使用情况
	 */
	public void saveBankCardRecord(String recordStr)
	{
		// A record that is already stored is not added again and keeps its position.
		if (isHasBankCardRecord(recordStr))
		{
			return;
		}
		int last = shareDataPrefs.getInt(
				BANKCARDRECORD + "LAST", 0);
		int num = shareDataPrefs.getInt(BANKCARDRECORD + "NUM",
				0);

		// After five records the slots act as a ring: "LAST" points at the oldest slot. For
		// example, with num=5 and last=0, a sixth card overwrites "bankcardrecord0", then last
		// becomes 1 and num becomes 6.
		if (num >= 5)
		{
			shareDataPrefs.edit()
					.putString(
							BANKCARDRECORD + last,
							recordStr).commit();
			last++;
			// Wraps the ring index, so after slot 4 the next overwrite goes back to slot 0.
			if (last >= 5)
			{
				last = 0;
			}
		}
		else
		{
			shareDataPrefs.edit()
					.putString(
							BANKCARDRECORD + num,
							recordStr).commit();
		}
		// num keeps counting past 5, so it records how many cards were saved, not how many slots
		// are filled.
		num++;

		shareDataPrefs.edit().putInt(BANKCARDRECORD + "LAST",
				last)
				.commit();
		shareDataPrefs.edit().putInt(BANKCARDRECORD + "NUM", num)
				.commit();
	}

	/**
	 * 获取银行卡使用情况
	 */
	public List<String> getBankCardRecord()
	{
		List<String> record = new ArrayList<String>();
		int num = shareDataPrefs.getInt(BANKCARDRECORD + "NUM",
				0);
		// Reads slots 0 to num-1. Slots 5 and up are never written by saveBankCardRecord, so they
		// read as "" and are skipped by the length test.
		for (int i = 0; i < num; i++)
		{
			String temp = shareDataPrefs.getString(
					BANKCARDRECORD + i, "");
			if (temp.length() > 0)
			{
				record.add(temp);
			}
		}
		return record;
	}

	public boolean isHasBankCardRecord(String recordStr)
	{
		boolean result = false;
		int num = shareDataPrefs.getInt(BANKCARDRECORD + "NUM",
				0);
		for (int i = 0; i < num; i++)
		{
			String temp = shareDataPrefs.getString(
					BANKCARDRECORD + i, "");
			// Skips empty slots, so an empty recordStr never counts as already stored.
			if (temp.length() > 0 && temp.equals(recordStr))
			{
				result = true;
				break;
			}
		}
		return result;

	}

	/**
	 * 清除银行卡使用情况
	 */
	public void clearBankCardRecord()
	{
		// Clears the five ring slots, each by writing null, then resets both counters so the next
		// save starts at slot 0.
		for (int i = 0; i < 5; i++)
		{
			shareDataPrefs.edit().putString(BANKCARDRECORD + i, null)
					.commit();
		}
		shareDataPrefs.edit().putInt(BANKCARDRECORD + "LAST", 0).commit();
		shareDataPrefs.edit().putInt(BANKCARDRECORD + "NUM", 0).commit();
	}

	public void setIMState(int im_state)
	{
		loginPrefs.edit().putInt("im_state", im_state).commit();
	}

	public void saveNickName(String nickName)
	{
		loginPrefs.edit().putString("nickname", nickName).commit();

	}

	public void saveEnterpriseUserType(int EnterpriseUserType)
	{
		loginPrefs.edit().putInt("enterpriseUserType", EnterpriseUserType).commit();

	}

	public void saveIsRelatedEnterprise(String IsRelatedEnterprise)
	{
		loginPrefs.edit().putString("isRelatedEnterprise", IsRelatedEnterprise).commit();

	}

	public void saveImageWidth(int width)
	{
		// Width and height share the general data file and read back as 0 when never saved.
		shareDataPrefs.edit().putInt(imageWidthKey, width).commit();
	}


	public void saveImageHeight(int height)
	{
		shareDataPrefs.edit().putInt(imageHeightKey, height).commit();
	}

	public int getImageWidth()
	{
		return shareDataPrefs.getInt(imageWidthKey, 0);
	}

	public int getImageHeight()
	{
		return shareDataPrefs.getInt(imageHeightKey, 0);
	}

	/**
	 * These key fields are instance initializers, so they are already set when the methods above
	 * run, even though they are declared below them.
	 */
	private String imageWidthKey = "image_width";
	private String imageHeightKey = "image_height";

	private static final String DDT_SREACH_LINE_HISTORY = "ddt_sreach_line_history";
	private static final String DDT_HISTROY_AREA = "ddt_histroy_area";

	public void saveDdtSreachLineHistory(List<DdtSreachLineHistoryBean> list)
	{
		if (list != null)
		{
			// The whole list is serialized to one JSON string and replaces any earlier history. A
			// null list leaves the stored history unchanged.
			String textStr = JSON.toJSONString(list);//将list转为Json
			shareDataPrefs.edit().putString(DDT_SREACH_LINE_HISTORY, textStr).commit();
		}
	}

	public List<DdtSreachLineHistoryBean> getDdtSreachLineHistory()
	{
		String textStr = shareDataPrefs.getString(DDT_SREACH_LINE_HISTORY, "");
		// Returns null, not an empty list, when no history has been saved, so callers must
		// null-check.
		if (textStr.equals(""))
		{
			return null;
		}
		else
		{
			return JSON.parseArray(textStr, DdtSreachLineHistoryBean.class);
		}
	}


	public void saveDdtAreaHistory(List<DdtAreaHistroyBean> list)
	{
		if (list != null)
		{
			String textStr = JSON.toJSONString(list);//将list转为Json


			// Stored under its own key, so area history and line-search history do not overwrite
			// each other.
			shareDataPrefs.edit().putString(DDT_HISTROY_AREA, textStr).commit();
		}
	}

	public List<DdtAreaHistroyBean> getDdtAreaHistory()
	{
		String textStr = shareDataPrefs.getString(DDT_HISTROY_AREA, "");
		if (textStr.equals(""))
		{
			// As with the line history, null means nothing has been stored yet.
			return null;
		}
		else
		{
			return JSON.parseArray(textStr, DdtAreaHistroyBean.class);
		}
	}


	private static final String DDT_SHUTTLE_SERVICE = "ddt_ShuttleService";

	public boolean getDdtShuttleService()
	{
		// Defaults to false until setDdtShuttleService stores a value.
		return shareDataPrefs.getBoolean(DDT_SHUTTLE_SERVICE, false);
	}

	public void setDdtShuttleService(boolean issuccess)
	{
		shareDataPrefs.edit().putBoolean(DDT_SHUTTLE_SERVICE, issuccess).commit();
	}


	//城市间班车-下单时用到的参数
	public static SaveBean DatepiakerSaveBean = new SaveBean();//datepiker参数封装对象
	public static String TakeTimeSave = "";//接车时间封装对象
	public static String ReturnTimeSave = "";//送车时间封装对象

	/**
	 * An instance field on the singleton, so every caller of getInstance shares and changes this
	 * one input bean.
	 */
	public BaocheInputBean baocheInputBean = new BaocheInputBean();//包车参数封装对象

}
