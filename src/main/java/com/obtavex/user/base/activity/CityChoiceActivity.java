/*
 * Lets the user pick a city and returns it to the caller as a CityBean under CITYMODEL with result
 * code 300, then finishes. The choice can come from the cached current area, from either of two
 * history grids, or from the alphabetical list, whose header holds one of the history grids and
 * whose letter sidebar scrolls it. A pick from the full list is also stored in the history table
 * unless a city with the same short name is already there. Public load and set methods fill the
 * adapters and switch the empty and history views, and a retry reloads the data through the view
 * model.
 */
package com.obtavex.user.base.activity;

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

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.adapter.CityChoiceAdapter;
import com.obtavex.user.base.adapter.HistoryCityAdapter;
import com.obtavex.user.base.adapter.HotCityAdapter;
import com.obtavex.user.base.bean.CityBean;
import com.obtavex.user.base.bean.CselectedAreaModel;
import com.obtavex.user.base.bean.SortModel;
import com.obtavex.user.base.db.entity.HistoryCity;
import com.obtavex.user.base.db.help.DbUtil;
import com.obtavex.user.base.utils.CharacterParser;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.viewmodel.CityChoiceVM;
import com.obtavex.user.base.widget.NoScrollGridView;
import com.obtavex.user.base.widget.SideBar;
import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.http.net.NetRequest;
import com.obtavex.yundilibrary.utils.mvvm.IView;

import java.util.List;

/**
 * 选择城市
 */
public class CityChoiceActivity extends BaseActivity<CityChoiceActivity, CityChoiceVM> implements IView {
    public static final String CITYMODEL = "citymodel";
    public static final int RESULT_CODE = 300;
    @Bind(R.id.tv_city_text)
    TextView tvCityText;
    @Bind(R.id.tv_city_current)
    TextView tv_city_current;
    @Bind(R.id.lv_city)
    ListView mLv_city;
    @Bind(R.id.dialog)
    TextView mDialog;
    @Bind(R.id.sidebar)
    SideBar mSidrbar;
    @Bind(R.id.fl_allCity)
    FrameLayout mFl_allCity;
    @Bind(R.id.historyGridView)
    NoScrollGridView historyGridView;
    @Bind(R.id.tv_noMatching)
    TextView mTv_noMatching;
    @Bind(R.id.il_historycity)
    View il_historycity;
    /**
     * Grid inside the list header, separate from the layout-bound historyGridView; both use
     * historyCityAdapter.
     */
    private NoScrollGridView historyGrid;
    private HistoryCityAdapter historyCityAdapter;
    /**
     * Read again from the database on each isInHistory call.
     */
    private List<HistoryCity> historyCities;
    private CityChoiceAdapter cityAdapter;
    private HotCityAdapter hotCityAdapter;
    private CharacterParser characterParser;
    private View headerView;
    private View historyContainer;
    private NetRequest netRequest;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitle();
        mSidrbar.setTextView(mDialog);
        // Inflated without a parent so that it can be added as a list header.
        headerView = View.inflate(context, R.layout.topview_historycity, null);
        historyContainer = headerView.findViewById(R.id.ll_history);
        historyGrid = (NoScrollGridView) headerView.findViewById(R.id.historyGridView);
        cityAdapter = new CityChoiceAdapter(context);
        historyCityAdapter = new HistoryCityAdapter(context);
        hotCityAdapter = new HotCityAdapter(context);
        characterParser = CharacterParser.getInstance();
        // The header is added before setAdapter, which older Android versions require for header
        // views.
        mLv_city.addHeaderView(headerView);
        mLv_city.setAdapter(cityAdapter);
        // Both history grids share one adapter, so loading history updates both, and both click
        // handlers read the same data.
        historyGridView.setAdapter(historyCityAdapter);
        historyGrid.setAdapter(historyCityAdapter);
        // Shows the cached selected area's city, or hides the label when that city is empty.
        setCurrentCity(DataCache.getInstance().getSelectedAreaModel().city);
        setListeners();
    }

    public void setCurrentCity(String city) {
        if (!TextUtils.isEmpty(city)) {
            // Keeps only the text before the first 市, so 杭州市 is shown as 杭州.
            tv_city_current.setText(city.split("市")[0]);
        } else {
            tv_city_current.setVisibility(View.GONE);
        }
    }

    private void initTitle() {
        setTitleRes("选择城市", 0, 0);
    }

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_citychoice;
    }

    /**
     * The city list is given to the base class as its status target view.
     */
    @Override
    protected View getStatusTargetView() {
        return mLv_city;
    }

    @Override
    public Class<CityChoiceVM> getViewModelClass() {
        return CityChoiceVM.class;
    }

    @Override
    protected void onRetryListener() {
        super.onRetryListener();
        // A retry asks the view model to fetch the city data again.
        getViewModel().loadCityData();
    }

    private void setListeners() {
        tv_city_current.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the current city returns the cached area, with city copied to shortName
                // and fullName to areaName; this choice is not written to history.
                CselectedAreaModel cselect = DataCache.getInstance().getSelectedAreaModel();
                Intent intent = new Intent();
                CityBean cityBean = new CityBean();
                cityBean.shortName = cselect.city;
                cityBean.areaName = cselect.fullName;
                cityBean.latitude = cselect.latitude;
                cityBean.longitude = cselect.longitude;
                cityBean.level = cselect.level;
                cityBean.areaId = cselect.areaId;
                cityBean.areaCode = cselect.areaCode;
                intent.putExtra(CITYMODEL, cityBean);
                setResult(RESULT_CODE, intent);
                // setResult runs before finishing, so the caller gets the result when the activity
                // closes.
                ActivityManager.getAppManager().finishActivity();
            }
        });
        historyGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A history pick is returned as it is and is not saved again.
                Intent intent = new Intent();
                CityBean cityBean = new CityBean();
                cityBean.shortName = historyCityAdapter.getDatas().get(position).getShortName();
                cityBean.areaName = historyCityAdapter.getDatas().get(position).getAreaName();
                cityBean.latitude = historyCityAdapter.getDatas().get(position).getLatitude();
                cityBean.longitude = historyCityAdapter.getDatas().get(position).getLongitude();
                cityBean.level = historyCityAdapter.getDatas().get(position).getLevel();
                cityBean.areaId = historyCityAdapter.getDatas().get(position).getAreaId();
                cityBean.areaCode = historyCityAdapter.getDatas().get(position).getAreaCode();
                intent.putExtra(CITYMODEL, cityBean);
                setResult(RESULT_CODE, intent);
                ActivityManager.getAppManager().finishActivity();

            }
        });
        // Same handling as the header grid, for the grid bound from the activity layout.
        historyGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                CityBean cityBean = new CityBean();
                cityBean.shortName = historyCityAdapter.getDatas().get(position).getShortName();
                cityBean.areaName = historyCityAdapter.getDatas().get(position).getAreaName();
                cityBean.latitude = historyCityAdapter.getDatas().get(position).getLatitude();
                cityBean.longitude = historyCityAdapter.getDatas().get(position).getLongitude();
                cityBean.level = historyCityAdapter.getDatas().get(position).getLevel();
                cityBean.areaId = historyCityAdapter.getDatas().get(position).getAreaId();
                cityBean.areaCode = historyCityAdapter.getDatas().get(position).getAreaCode();
                intent.putExtra(CITYMODEL, cityBean);
                setResult(RESULT_CODE, intent);
                ActivityManager.getAppManager().finishActivity();
            }
        });
        // Position counts the header row, so position - 1 is the adapter index; a tap on the
        // header itself is ignored.
        mLv_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, View view, int position, long id) {
                if (position < mLv_city.getHeaderViewsCount())
                    return;
                // A city is saved only if its short name is not yet stored, so picking it again
                // adds no duplicate row.
                if (!isInHistory(cityAdapter.getDatas().get(position - 1).cityBean.shortName))
                    saveToHistory(position - 1);
                Intent intent = new Intent();
                // Returns the selected row's own CityBean, with every field the list data carries.
                intent.putExtra(CITYMODEL, cityAdapter.getDatas().get(position - 1).cityBean);
                setResult(RESULT_CODE, intent);
                ActivityManager.getAppManager().finishActivity();
            }
        });
        mSidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Maps the touched letter to an adapter position; a negative result jumps to the
                // top, otherwise the header count is added, so with one header, adapter position 5
                // selects list row 6.
                int position = cityAdapter.getPositionForSection(s.charAt(0));
                if (position < 0)
                    mLv_city.setSelection(0);
                else
                    mLv_city.setSelection(position + mLv_city.getHeaderViewsCount());
            }
        });
    }

    /**
     * Returns true when any stored history city has this short name; the database is read on each
     * call, and a null shortName would throw.
     */
    private boolean isInHistory(String shortName) {
        historyCities = DbUtil.instance.getHistoryCityRealDao().queryAllHCity();
        for (int i = 0; i < historyCities.size(); i++) {
            if (shortName.equals(historyCities.get(i).getShortName())) {
                return true;
            }

        }
        return false;

    }

    /**
     * Copies each field of the CityBean at this adapter index into a new HistoryCity and saves it;
     * the caller has already checked the short name against the table.
     */
    private void saveToHistory(int position) {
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
    protected void getBundleExtras(@NonNull Bundle bundle) {

    }

    /**
     * 加载城市列表
     *
     * @param list
     */
    public void loadCity(List<SortModel> list) {
        // Replaces the alphabetical list's data; the header is not affected.
        cityAdapter.setDatas(list);
    }

    /**
     * 设置Textview显示
     *
     * @param isVisibility
     */
    public void setVisibility(int isVisibility, int isVisibility1) {
        // The first value applies to the all-cities frame and the second to the no-match text, so
        // GONE and VISIBLE shows only the no-match text.
        mFl_allCity.setVisibility(isVisibility);
        mTv_noMatching.setVisibility(isVisibility1);
    }

    /**
     * 加载历史城市
     *
     * @param historyCities
     */
    public void loadHistoryCity(List<HistoryCity> historyCities) {
        historyCityAdapter.setDatas(historyCities);
        // A null or empty list hides the history container, and any entries show it.
        if (historyCities != null && historyCities.size() > 0) {
            setHistoryCityViewVisibility(View.VISIBLE);
        } else {
            setHistoryCityViewVisibility(View.GONE);
        }
    }

    public void setHistoryCityView(int isVisibility) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void setSideBar(List<String> list) {
        // An empty list leaves the sidebar's letters as they were.
        if (list.size() > 0)
            mSidrbar.setB(list);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void loadHotCity(List<CityBean> list) {
        hotCityAdapter.setDatas(list);
    }

    public void setHistoryCityViewVisibility(int visible) {
        // The layout-bound history view is always hidden; only the container inside the list
        // header takes the given visibility.
        il_historycity.setVisibility(View.GONE);
        historyContainer.setVisibility(visible);
    }
}
