/*
 * Shows two lists, one of areas and one of stores, and returns the store the user picks to the
 * caller. getBundleExtras reads the search inputs and hands coordinates, find type and start-store
 * values to ChooseStoreVM, while setAreaData and setStoreData fill the two lists. A tap on an area
 * marks it in the adapter and passes its index to the view model. A store is returned either by
 * tapping it in the list or by picking it in SelectStoreMapActivity, which the search bar opens
 * with the same inputs; both paths set RESULT_CODE with the STORE* extras and finish.
 */
package com.obtavex.user.rentcar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.rentcar.adapter.ChooseAreaAdapter;
import com.obtavex.user.rentcar.adapter.ChooseStoreAdapter;
import com.obtavex.user.rentcar.bean.CarStoreBean;
import com.obtavex.user.rentcar.bean.ChooseAreaBean;
import com.obtavex.user.rentcar.viewmodel.ChooseStoreVM;
import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.mvvm.IView;

import java.util.List;

public class ChooseStoreActivity extends BaseActivity<ChooseStoreActivity, ChooseStoreVM>
        implements View.OnClickListener, IView {

    /**
     * Extra keys shared with the caller and with SelectStoreMapActivity. The same STORE* keys
     * carry a store both in the returned intent and in the result read back from the map screen,
     * so renaming one affects both paths.
     */
    public static final String STORENAME = "store_name";
    public static final String STOREID = "store_id";
    public static final String STORESTARTTIME = "store_start_time";
    public static final String STOREENDTIME = "store_end_time";
    public static final String FINDTYPE = "FINDTYPE";
    public static final String LATITUDE = "LATITUDE";
    public static final String LONGITUDE = "LONGITUDE";
    public static final String CITYID = "cityid";
    public static final String CITYNAME = "cityname";
    public static final String STORETYPE = "store_type";
    public static final String STORE_BEAN = "store_bean";

    /**
     * Start-store values pass through this screen unchanged: getBundleExtras stores them in the
     * view model, and onClick sends them on in the search bundle.
     */
    public static final String STARTSTOREID = "start_store_id";
    public static final String STARTSTORETYPE = "start_store_type";
    public static final String STARTCITYID = "start_cityid";

    public static final int REQUEST_CODE = 7001;
    public static final int RESULT_CODE = 7000;


    @Bind(R.id.ll_empty)
    RelativeLayout llEmpty;
    @Bind(R.id.ll_list)
    LinearLayout llList;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_hint)
    TextView tvHint;
    @Bind(R.id.rl_sreach)
    RelativeLayout rlSreach;
    @Bind(R.id.ls_area)
    ListView lsArea;
    @Bind(R.id.ls_store)
    ListView lsStore;

    ChooseAreaAdapter areaAdapter;
    ChooseStoreAdapter storeAdapter;

    /**
     * Kept as received so the search bar can forward them, even when the view model was given the
     * cached location instead (see getBundleExtras).
     */
    public String latitude;// 纬度
    public String longitude;// 经度
    public int findType;// 地址查询类型
    public String cityId;// 查找门店的城市编号
    public String cityName;// 查找门店的城市名称

    @Override
    protected int tellMeLayout() {
        return R.layout.rentcar_activity_choosestore;
    }

    @Override
    public Class<ChooseStoreVM> getViewModelClass() {
        return ChooseStoreVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // The adapters must exist before the lists receive them below and before setAreaData or
        // setStoreData is called.
        areaAdapter = new ChooseAreaAdapter(this);
        storeAdapter = new ChooseStoreAdapter(this);

        // btnBack comes from the base class and may be absent, hence the null checks; back and
        // cancel both end in leftBtnClick.
        if (btnBack != null) {
            btnBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    leftBtnClick();
                }
            });
        }
        if (tvCancel != null) {
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    leftBtnClick();
                }
            });
        }
        lsArea.setAdapter(areaAdapter);
        lsStore.setAdapter(storeAdapter);

        lsArea.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores positions outside the adapter. For example, with 3 areas a position of 3
                // or -1 returns without changing the selection.
                if (position < 0 || position >= areaAdapter.getCount()) {
                    return;
                }
                // The adapter marks the row first, then the view model is told the index so it can
                // act on the chosen area.
                areaAdapter.setSelect(position);
                getViewModel().selectArea(position);
            }
        });

        lsStore.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position < 0 || position >= storeAdapter.getCount()) {
                    return;
                }
                // Every value is read from the bean at this position and sent twice: as separate
                // extras, and below as the whole bean under STORE_BEAN, so the caller can read
                // fields that are not copied one by one.
                List<CarStoreBean> storeBeanList = storeAdapter.getDatas();
                Intent intent = new Intent();
                intent.putExtra(STORENAME, storeBeanList.get(position).getName());
                intent.putExtra(STOREID, storeBeanList.get(position).getPid());
                intent.putExtra(STORESTARTTIME, storeBeanList.get(position).getStoreStartTime());
                intent.putExtra(STOREENDTIME, storeBeanList.get(position).getStoreEndTime());
                intent.putExtra(LATITUDE, storeBeanList.get(position).getLatitude());
                intent.putExtra(LONGITUDE, storeBeanList.get(position).getLongitude());
                intent.putExtra(STORETYPE, storeBeanList.get(position).getType());
                Bundle bundle  = new Bundle();
                bundle.putSerializable(STORE_BEAN, storeBeanList.get(position));
                intent.putExtras(bundle);
                // setResult has to come before finishing, or the caller would not receive
                // RESULT_CODE and this intent.
                setResult(RESULT_CODE, intent);
                ActivityManager.getAppManager().finishActivity();

            }
        });
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        latitude = extras.getString(LATITUDE);
        longitude = extras.getString(LONGITUDE);
        findType = extras.getInt(FINDTYPE);
        cityId = extras.getString(CITYID, "");
        extras.getString(STARTCITYID, "");

        String cid = DataCache.getInstance().getLocationAreaModel().areaCode;
        // Compares the first four characters of the cached location area code with the start of
        // cityId. For example, cid "110105" gives "1101", so cityId "110100" matches and the
        // cached coordinates go to the view model. A cid of exactly four characters always takes
        // the else branch with the passed coordinates. On a match with no cached coordinates,
        // neither coordinate is set here.
        if (cid != null  && cid.length() > 4  && cityId.startsWith(cid.substring(0, 4))){            // 如果定位cityid和当前cityid相同,则传定位的经纬度,否则传入的经纬度
            if (DataCache.getInstance().getLocationYDLatLng() !=null) {
                getViewModel().setLatitude("" + DataCache.getInstance().getLocationYDLatLng().latitude);
                getViewModel().setLongitude("" + DataCache.getInstance().getLocationYDLatLng().longitude);

            }
        } else {
            getViewModel().setLatitude(latitude);
            getViewModel().setLongitude(longitude);
        }
        getViewModel().setFindType(findType);
        // When the caller sends no start-store values, the view model gets 0, 0 and "". onClick
        // later reads them back from the view model for the search bundle.
        getViewModel().setStartStoreId(extras.getLong(STARTSTOREID, 0));
        getViewModel().setStartStroreType(extras.getInt(STARTSTORETYPE, 0));
        getViewModel().setStartCityId(extras.getString(STARTCITYID, ""));
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the rl_sreach click through
        // ChooseStoreActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.rl_sreach)
    @Override
    public void onClick(View view) {
        // Only rl_sreach is handled; a click from any other view passed here does nothing.
        switch (view.getId()) {
            case R.id.rl_sreach: {// 搜索
                Bundle bundle = new Bundle();
                bundle.putInt(FINDTYPE, findType);
                bundle.putString(LATITUDE, latitude);
                bundle.putString(LONGITUDE, longitude);
                bundle.putString(CITYID, cityId);
                bundle.putString(CITYNAME, cityName);

                bundle.putBoolean("is_sreach_address", false);//表明是查询门店选择地图
                bundle.putLong(STARTSTOREID, getViewModel().getStartStoreId());
                bundle.putInt(STARTSTORETYPE, getViewModel().getStartStroreType());
                bundle.putString(STARTCITYID, getViewModel().getStartCityId());
                // The map screen answers through onActivityResult under
                // SelectStoreMapActivity.REQUEST_CODE.
                readyGoForResult(SelectStoreMapActivity.class, SelectStoreMapActivity.REQUEST_CODE, bundle);
                break;
            }
        }
    }

    /**
     * 设置区域列表数据
     */
    public void setAreaData(List<ChooseAreaBean> areaDatas) {
        // The adapter receives the list even when it is null or empty. In that case the empty
        // layout replaces the list layout, hiding both lists together.
        areaAdapter.setDatas(areaDatas);
        if (areaDatas == null || areaDatas.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            llList.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            llList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置门店列表数据
     */
    public void setStoreData(List<CarStoreBean> datas) {
        // Leaves the empty and list layouts alone; their visibility depends only on the area data.
        storeAdapter.setDatas(datas);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case SelectStoreMapActivity.REQUEST_CODE:
                // Only SelectStoreMapActivity.RESULT_CODE is handled; any other result code keeps
                // this screen open.
                if (resultCode == SelectStoreMapActivity.RESULT_CODE) {
                    String storeName = data.getStringExtra(STORENAME);
                    String storeId = data.getStringExtra(STOREID);
                    String startTime = data.getStringExtra(STORESTARTTIME);
                    String endTime = data.getStringExtra(STOREENDTIME);
                    String storeLat = data.getStringExtra(LATITUDE);
                    String storeLng = data.getStringExtra(LONGITUDE);
                    int storeType = data.getIntExtra(STORETYPE, 0);
                    // A store is passed on only when both name and id are non-empty. The same
                    // STORE* keys are then copied into a new intent, without STORE_BEAN, and this
                    // screen finishes with RESULT_CODE, so the caller gets the map choice the same
                    // way as a list tap.
                    if (storeName != null && !storeName.isEmpty() && storeId != null && !storeId.isEmpty()) {
                        Intent intent = new Intent();
                        intent.putExtra(STORENAME, storeName);
                        intent.putExtra(STOREID, storeId);
                        intent.putExtra(STORESTARTTIME, startTime);
                        intent.putExtra(STOREENDTIME, endTime);
                        intent.putExtra(LATITUDE, storeLat);
                        intent.putExtra(LONGITUDE, storeLng);
                        intent.putExtra(STORETYPE, storeType);
                        setResult(RESULT_CODE, intent);
                        ActivityManager.getAppManager().finishActivity();
                    }
                }
                break;
            default:
                break;
        }
    }
}
