/*
 * Shows one rental store's or station's details (picture, name, hours, phone, address) above a
 * list of evaluations, and opens navigation or the full evaluation list on tap. Store id, station
 * id and choice type arrive in the start bundle and are passed to the view model. setData,
 * setStationData and refreshData are the entry points for loaded data. When choiceType is 2 the
 * header is split: setStationData writes picture, name and address from the station, setData
 * writes only hours and phone, and the address tap navigates to the station rather than the store.
 */
package com.obtavex.user.rentcar.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.widget.RecycleViewDivider;
import com.obtavex.user.rentcar.adapter.RentcarEvaluateAdapter;
import com.obtavex.user.rentcar.bean.RentCarEvaluateBean;
import com.obtavex.user.rentcar.bean.RentCarStoreBean;
import com.obtavex.user.rentcar.bean.StationBean;
import com.obtavex.user.rentcar.viewmodel.RentcarStoreInfoVM;
import com.obtavex.ydmap.map.guide.AMapNaviActivity;
import com.obtavex.ydmap.map.mapview.YDLatLng;
import com.obtavex.yundilibrary.utils.mvvm.IView;

import java.util.List;

/**
 * @Classname RentcarStoreInfoActivity
 * @Description 门店信息
 */
public class RentcarStoreInfoActivity extends BaseActivity<RentcarStoreInfoActivity,RentcarStoreInfoVM> implements View.OnClickListener, IView {

    /**
     * These are the bundle keys read in getBundleExtras. All three values, choice type included,
     * are read with getLong, so a missing key or a value stored as another type reads as 0.
     */
    public static final String STORE_ID = "store_id";

    public static final String SERVICE_ID = "service_id";

    public static final String CHOICE_TYPE = "choice_type";

    @Bind(R.id.im_car)
    ImageView imCar;
    @Bind(R.id.tv_store_name)
    TextView tvStoreName;
    @Bind(R.id.store_ll_name)
    LinearLayout storeLlName;
    @Bind(R.id.tv_store_time)
    TextView tvStoreTime;
    @Bind(R.id.store_ll_time)
    LinearLayout storeLlTime;
    @Bind(R.id.tv_store_tel)
    TextView tvStoreTel;
    @Bind(R.id.store_ll_tel)
    LinearLayout storeLlTel;
    @Bind(R.id.tv_store_addr)
    TextView tvStoreAddr;
    @Bind(R.id.store_ll_addr)
    LinearLayout storeLlAddr;
    @Bind(R.id.tv_check_all)
    TextView tvCheckAll;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    RentcarEvaluateAdapter evaluateAdapter;

    @Override
    protected int tellMeLayout() {
        return R.layout.rentcar_activity_rentcarstoreinfo;
    }

    @Override
    public Class<RentcarStoreInfoVM> getViewModelClass() {
        return RentcarStoreInfoVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleRes(getResources().getString(R.string.store_title), 0, 0);
        initRecyclerView();
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle bundle) {
        if (bundle != null) {
            getViewModel().setStoreId(bundle.getLong(STORE_ID));
            getViewModel().setStationId(bundle.getLong(SERVICE_ID));
            // The long is narrowed to int. For example, a stored 2 becomes choiceType 2, which is
            // the value setData and onClick test for.
            getViewModel().setChoiceType((int) bundle.getLong(CHOICE_TYPE));
        }
    }

    @Override
    protected View getStatusTargetView() {
        return recyclerView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @Bind fields and the @OnClick listeners; any of those views
        // touched before this returns is still null.
        ButterKnife.bind(this);
    }

    private void initRecyclerView() {
        evaluateAdapter = new RentcarEvaluateAdapter(context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext,0,2, R.color.c3,1));
        recyclerView.setLayoutManager(linearLayoutManager);
        // setHasFixedSize tells RecyclerView that adapter changes do not alter its own size, so it
        // can skip re-measuring itself on updates.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(evaluateAdapter);
    }

    /**
     * 更新数据
     *
     */
    public void refreshData(List<RentCarEvaluateBean> list) {
        // Replaces the evaluation rows. This depends on evaluateAdapter having been created in
        // initRecyclerView.
        evaluateAdapter.setData(list);
    }

    @OnClick({R.id.store_ll_addr, R.id.tv_check_all,R.id.store_ll_tel})
    @Override
    public void onClick(View v) {
        // A fresh bundle is built for each tap and is filled only by the branch that starts an
        // activity.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.store_ll_addr: // 查看导航地址
                // Start defaults to (0.0, 0.0) and is replaced by the cached current location when
                // one exists, so navigation always receives a start point.
                YDLatLng startYD = new YDLatLng(0.0,0.0);
                if(DataCache.getInstance().getLocationYDLatLng() != null){
                    startYD = new YDLatLng(DataCache.getInstance().getLocationYDLatLng().latitude,DataCache.getInstance().getLocationYDLatLng().longitude);
                }
                RentCarStoreBean rentCarStoreBean = getViewModel().getStoreBean();
                // End defaults to the store's coordinates. When choiceType is 2 and a station has
                // been loaded, the station's coordinates replace them.
                YDLatLng endYD = new YDLatLng(rentCarStoreBean.getLatitude(),rentCarStoreBean.getLongitude());

                if(getViewModel().choiceType == 2 && getViewModel().stationBean != null){
                    endYD = new YDLatLng(getViewModel().stationBean.getLat(),getViewModel().stationBean.getLng());
                }

                // Both points go to the navigation activity as serializable extras under the keys
                // start and end.
                bundle.putSerializable("start",startYD);
                bundle.putSerializable("end",endYD);
                readyGo(AMapNaviActivity.class,bundle);
                break;
            case R.id.tv_check_all://查看全部评论
                // The store id is passed under the same key string as STORE_ID.
                bundle.putLong("store_id", getViewModel().getStoreId());
                readyGo(AllEvaluateActivity.class,bundle);
                break;
        }
    }

    /**
     * Null input is ignored. When choiceType is 2, only hours and phone are written, since
     * setStationData writes the picture, name and address; any other choice type fills every
     * header field from the store.
     */
    public void setData(RentCarStoreBean rentCarStoreBean){
        if(rentCarStoreBean != null){
            if(getViewModel().choiceType == 2){
                // Hours are shown as start-end; for example, 08:00 and 20:00 give 08:00-20:00.
                tvStoreTime.setText(rentCarStoreBean.getStoreStartTime() + "-" + rentCarStoreBean.getStoreEndTime());
                tvStoreTel.setText(rentCarStoreBean.getStorePhone());
            }else{
                Net.imageLoader(mContext, rentCarStoreBean.getPicture(), imCar,R.mipmap.rentcar_no_image,R.mipmap.rentcar_no_image);
                tvStoreName.setText(rentCarStoreBean.getStoreName());
                tvStoreTime.setText(rentCarStoreBean.getStoreStartTime() + "-" + rentCarStoreBean.getStoreEndTime());
                tvStoreTel.setText(rentCarStoreBean.getStorePhone());
                // The address joins city, area and street with no separator and skips any part
                // Tools.isNullString rejects. For example, city A, an empty area and street C give
                // AC.
                String address = "";
                if(!Tools.isNullString(rentCarStoreBean.getCityName()))address += rentCarStoreBean.getCityName();
                if(!Tools.isNullString(rentCarStoreBean.getAreaName()))address += rentCarStoreBean.getAreaName();
                if(!Tools.isNullString(rentCarStoreBean.getAddress()))address += rentCarStoreBean.getAddress();
                tvStoreAddr.setText(address);
            }
        }
    }

    public void setStationData(StationBean stationBean){
        if(stationBean != null){
            // The same no-image mipmap is passed for both fallback image arguments.
            Net.imageLoader(mContext, stationBean.getPicture(), imCar,R.mipmap.rentcar_no_image,R.mipmap.rentcar_no_image);
            tvStoreName.setText(stationBean.getStationName());

            // The address is built the same way as in setData, with the district in place of the
            // area.
            String s = "";
            if(!Tools.isNullString(stationBean.getCityName()))s += stationBean.getCityName();
            if(!Tools.isNullString(stationBean.getDistrictName()))s += stationBean.getDistrictName();
            if(!Tools.isNullString(stationBean.getAddress()))s += stationBean.getAddress();
            tvStoreAddr.setText(s);
        }
    }

}
