/*
 * Lets the user pick a city and returns the pick to the caller. The screen has a sorted city
 * ListView whose header holds a history grid, a letter sidebar that jumps through that list, and a
 * row showing the cached current city. Public methods such as loadCity, loadHistoryCity,
 * loadHotCity, setSideBar and setVisibility put data and visibility into the adapters and views.
 * Each pick puts a CityBean under CITYMODEL, sets RESULT_CODE as the result and finishes through
 * ActivityManager. A city picked from the main list is also written to the history table in
 * DbUtil, unless a stored city has the same short name. initView reads the bound fields, so
 * binding must have happened before it runs.
 */
package com.obtavex.yundiuser.view.activity.zhuanche;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.http.net.NetRequest;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.CselectedAreaModel;
import com.obtavex.yundiuser.bean.zhuanche.CityBean;
import com.obtavex.user.base.bean.SortModel;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.yundiuser.db.entity.HistoryCity;
import com.obtavex.user.base.db.help.DbUtil;
import com.obtavex.yundiuser.utils.CharacterParser;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.yundiuser.view.adapter.zhuanche.CityChoiceAdapter;
import com.obtavex.yundiuser.view.adapter.zhuanche.HistoryCityAdapter;
import com.obtavex.yundiuser.view.adapter.zhuanche.HotCityAdapter;
import com.obtavex.user.base.widget.NoScrollGridView;
import com.obtavex.yundiuser.view.widget.SideBar;
import com.obtavex.yundiuser.viewmodel.zhuanche.CityChoiceVM;

import java.util.List;

/**
 * <p>
 * PS:选择城市
 */

public class CityChoiceActivity extends BaseActivity<CityChoiceActivity, CityChoiceVM> implements IView {

    /**
     * 城市返回界面
     */
    public static final String CITYMODEL = "citymodel";
    /**
     * 城市选择
     */
    public static final int RESULT_CODE = 300;

    private CharacterParser characterParser;
    @Bind(R.id.tv_city_text)
    TextView tvCityText;
    @Bind(R.id.tv_city_current)
    TextView tv_city_current;

    @Bind(R.id.lv_city)
    ListView mLv_city;
    /**
     * The popup letter view; initView hands it to the sidebar through setTextView.
     */
    @Bind(R.id.dialog)
    TextView mDialog;
    @Bind(R.id.sidebar)
    SideBar mSidrbar;
    @Bind(R.id.fl_allCity)
    FrameLayout mFl_allCity;
    /**
     * The grid in the activity layout. It shares historyCityAdapter with the header grid, so one
     * setDatas call fills both.
     */
    @Bind(R.id.historyGridView)
    NoScrollGridView historyGridView;
    @Bind(R.id.tv_noMatching)
    TextView mTv_noMatching;
    /**
     * setHistoryCityViewVisibility hides this view on every call, whatever argument it gets.
     */
    @Bind(R.id.il_historycity)
    View il_historycity;
    /**
     * Holds the SortModel rows of the main list. Because of the history header, list position p
     * maps to adapter index p - 1.
     */
    private CityChoiceAdapter cityAdapter;
    /**
     * The history grid inside the inflated header view. It is separate from the historyGridView
     * field, which comes from the activity layout.
     */
    private NoScrollGridView headerHistoryGridView;
    private View placeholderView;

    private NetRequest netRequest;
    private HistoryCityAdapter historyCityAdapter;
    private HotCityAdapter hotCityAdapter;
    private View historyHeaderView;
    /**
     * isInHistory overwrites this with a fresh database query on each call.
     */
    private List<HistoryCity> historyCities;
    /**
     * The ll_history block inside the header. setHistoryCityViewVisibility shows or hides it.
     */
    private View historyContainer;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitle();
        mSidrbar.setTextView(mDialog);

        // Inflated with no parent; addHeaderView below attaches it to the list.
        historyHeaderView = View.inflate(context, R.layout.topview_historycity, null);
        historyContainer = historyHeaderView.findViewById(R.id.ll_history);
        headerHistoryGridView = (NoScrollGridView) historyHeaderView.findViewById(R.id.historyGridView);

        cityAdapter = new CityChoiceAdapter(context);
        historyCityAdapter = new HistoryCityAdapter(context);
        hotCityAdapter = new HotCityAdapter(context);
        characterParser = CharacterParser.getInstance();
        mLv_city.setAdapter(cityAdapter);
        historyGridView.setAdapter(historyCityAdapter);
        // Both grids use the same adapter, so history data loaded once appears in both.
        headerHistoryGridView.setAdapter(historyCityAdapter);
        // The header takes list position 0, which shifts every city row down by one. The item
        // listener relies on this.
        mLv_city.addHeaderView(historyHeaderView);
        // The cached area model is dereferenced directly, so it must be non-null by the time this
        // screen opens.
        CselectedAreaModel selectedAreaModel = DataCache.getInstance().getSelectedAreaModel();

        String citString = selectedAreaModel.city;
        setCurrentCity(citString);
        setListeners();
    }

    /**
     * Shows the part of the name before the first "市". For example "杭州市" splits to ["杭州"] and
     * shows "杭州". A name without "市" is shown whole, and a null or empty name hides the row.
     */
    public void setCurrentCity(String currCity) {
        if (!TextUtils.isEmpty(currCity)) {
            tv_city_current.setText(currCity.split("市")[0]);
        } else {
            tv_city_current.setVisibility(View.GONE);
        }
    }

    /**
     * 设置标题
     */
    private void initTitle() {
        setTitleRes("选择城市", 0, 0);
    }


    @Override
    protected int tellMeLayout() {
        return R.layout.activity_citychoice;
    }

    @Override
    protected View getStatusTargetView() {
        return mLv_city;
    }

    @Override
    public Class<CityChoiceVM> getViewModelClass() {
        return CityChoiceVM.class;
    }

    /**
     * On retry, after the base handling, the city data is requested again from the view model.
     */
    @Override
    protected void onRetryListener() {
        super.onRetryListener();
        getViewModel().loadCityData();
    }

    private void setListeners() {
        //定位当前城市
        tv_city_current.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the cache at click time, so the result reflects the current cached area
                // rather than the one read in initView.
                CselectedAreaModel selectedAreaModel = DataCache.getInstance().getSelectedAreaModel();

                Intent intent = new Intent();
                CityBean cityModel = new CityBean();
                cityModel.shortName = (selectedAreaModel.city);
                cityModel.areaName = (selectedAreaModel.fullName);
                cityModel.latitude = (selectedAreaModel.latitude);
                cityModel.longitude = (selectedAreaModel.longitude);
                cityModel.level = (selectedAreaModel.level);
                cityModel.areaId = (selectedAreaModel.areaId);
                cityModel.areaCode = (selectedAreaModel.areaCode);
                // putExtra accepts only Serializable or Parcelable objects, so CityBean must be
                // one of those for this to compile.
                intent.putExtra(CITYMODEL, cityModel);
                // The caller must check for result code 300, not the standard OK code.
                setResult(RESULT_CODE, intent);
                ActivityManager.getAppManager().finishActivity();
            }
        });

        //历史城市
        headerHistoryGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                CityBean cityModel = new CityBean();
                // Only seven location fields are copied into the returned bean, fewer than
                // saveToHistory stores.
                cityModel.shortName = (historyCityAdapter.getDatas().get(position).getShortName());
                cityModel.areaName = (historyCityAdapter.getDatas().get(position).getAreaName());
                cityModel.latitude = (historyCityAdapter.getDatas().get(position).getLatitude());
                cityModel.longitude = (historyCityAdapter.getDatas().get(position).getLongitude());
                cityModel.level = (historyCityAdapter.getDatas().get(position).getLevel());
                cityModel.areaId = (historyCityAdapter.getDatas().get(position).getAreaId());
                cityModel.areaCode = (historyCityAdapter.getDatas().get(position).getAreaCode());
                intent.putExtra(CITYMODEL, cityModel);
                setResult(RESULT_CODE, intent);
                ActivityManager.getAppManager().finishActivity();
            }
        });
        // Same handling as the header grid, for the grid in the activity layout.
        historyGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                CityBean cityModel = new CityBean();
                cityModel.shortName = (historyCityAdapter.getDatas().get(position).getShortName());
                cityModel.areaName = (historyCityAdapter.getDatas().get(position).getAreaName());
                cityModel.latitude = (historyCityAdapter.getDatas().get(position).getLatitude());
                cityModel.longitude = (historyCityAdapter.getDatas().get(position).getLongitude());
                cityModel.level = (historyCityAdapter.getDatas().get(position).getLevel());
                cityModel.areaId = (historyCityAdapter.getDatas().get(position).getAreaId());
                cityModel.areaCode = (historyCityAdapter.getDatas().get(position).getAreaCode());
                intent.putExtra(CITYMODEL, cityModel);
                setResult(RESULT_CODE, intent);
                ActivityManager.getAppManager().finishActivity();
            }
        });
        mLv_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 位置0是历史城市的头部视图
                if (position < 1)
                    return;

                // Tapping list position 3, for example, reads adapter item 2. Matching is by
                // shortName only.
                boolean isInHistory = isInHistory(cityAdapter.getDatas().get(position - 1).cityBean.shortName);
                //保存历史数据
                if (!isInHistory)
                    saveToHistory(position - 1);

                Intent intent = new Intent();
                // Returns the adapter's own CityBean, with all of its fields, rather than a copy.
                intent.putExtra(CITYMODEL, cityAdapter.getDatas().get(position - 1).cityBean);
                setResult(RESULT_CODE, intent);
                ActivityManager.getAppManager().finishActivity();
            }
        });
        /**
         * 右侧的索引键
         */
        mSidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String letter) {
                // 该字母首次出现的位置
                int position = cityAdapter.getPositionForSection(letter.charAt(0));
                if (position < 0) {
                    mLv_city.setSelection(0);
                } else {
                    mLv_city.setSelection(position);
                }

            }
        });
    }

    //判断城市在历史数据中是否存在，若存在则不再保存，若不存在则进行保存，防止保存多个名称一样的数据
    private boolean isInHistory(String selectedCity) {
        // Queries the whole history table on every call and scans it in a linear pass. The
        // comparison is an exact string match on shortName, so "杭州" and "杭州市" count as different
        // cities.
        boolean isInHistory = false;
        historyCities = DbUtil.instance.getHistoryCityRealDao().queryAllHCity();

        for (int i = 0; i < historyCities.size(); i++) {
            if (selectedCity.equals(historyCities.get(i).getShortName())) {
                isInHistory = true;
                break;
            }
        }
        return isInHistory;

    }

    //保存历史数据
    private void saveToHistory(int position) {

        // position is already an adapter index (list position minus one). The CityBean's fields
        // are copied one by one into a new HistoryCity row, then saveOrUpdate writes that row.
        // Duplicate names are kept out only by the isInHistory check made before this call.
        HistoryCity historyCity = new HistoryCity();
        historyCity.setLevel(cityAdapter.getDatas().get(position).cityBean.level);
        historyCity.setLatitude(cityAdapter.getDatas().get(position).cityBean.latitude);
        historyCity.setLongitude(cityAdapter.getDatas().get(position).cityBean.longitude);
        historyCity.setStart(cityAdapter.getDatas().get(position).cityBean.start);
        historyCity.setUpdateTime(cityAdapter.getDatas().get(position).cityBean.updateTime);
        historyCity.setSort(cityAdapter.getDatas().get(position).cityBean.sort);
        historyCity.setLicensePlateCode(cityAdapter.getDatas().get(position).cityBean.licensePlateCode);
        historyCity.setRent(cityAdapter.getDatas().get(position).cityBean.rent);
        historyCity.setHot(cityAdapter.getDatas().get(position).cityBean.hot);
        historyCity.setParentId(cityAdapter.getDatas().get(position).cityBean.parentId);
        historyCity.setAreaCode(cityAdapter.getDatas().get(position).cityBean.areaCode);
        historyCity.setSale(cityAdapter.getDatas().get(position).cityBean.sale);
        historyCity.setShuttle(cityAdapter.getDatas().get(position).cityBean.shuttle);
        historyCity.setAreaId(cityAdapter.getDatas().get(position).cityBean.areaId);
        historyCity.setAreaName(cityAdapter.getDatas().get(position).cityBean.areaName);
        historyCity.setCreateTime(cityAdapter.getDatas().get(position).cityBean.createTime);
        historyCity.setLimit(cityAdapter.getDatas().get(position).cityBean.limit);
        historyCity.setShortName(cityAdapter.getDatas().get(position).cityBean.shortName);
        historyCity.setOpen(cityAdapter.getDatas().get(position).cityBean.open);

        DbUtil.instance.getHistoryCityRealDao().saveOrUpdate(historyCity);

    }


    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    /**
     * Replaces the main list's rows with the given sorted models.
     */
    public void loadCity(List<SortModel> sortModels) {
        cityAdapter.setDatas(sortModels);

    }

    /**
     * Sets the list area and the no-match text independently. For example, (View.GONE,
     * View.VISIBLE) hides the list and shows the no-match message.
     */
    public void setVisibility(int vis, int noMatchvis) {
        mFl_allCity.setVisibility(vis);
        mTv_noMatching.setVisibility(noMatchvis);
    }

    /**
     * The data is set even when it is null or empty, which clears both history grids; the
     * container is then hidden in that case.
     */
    public void loadHistoryCity(List<HistoryCity> historyCities) {
        historyCityAdapter.setDatas(historyCities);
        if (historyCities != null && historyCities.size() > 0) {
            setHistoryCityViewVisibility(View.VISIBLE);
        } else {
            setHistoryCityViewVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding needs the content view to exist, so it runs after super.onCreate has set up the
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Fills hotCityAdapter. The shown code does not attach that adapter to any view.
     */
    public void loadHotCity(List<CityBean> hotCities) {
        hotCityAdapter.setDatas(hotCities);
    }

    public void setHistoryCityView(int view) {
    }

    /**
     * An empty list leaves the sidebar's current letters unchanged.
     */
    public void setSideBar(List<String> list) {
        if (list.size() > 0) {
            mSidrbar.setB(list);

        }
    }

    public void setHistoryCityViewVisibility(int visible) {
        // il_historycity is hidden on every call; only the header's container follows the visible
        // argument.
        il_historycity.setVisibility(View.GONE);
        historyContainer.setVisibility(visible);
    }

}
