/*
 * Lets the user search for a pickup location and returns the chosen place to the screen that
 * opened it. initView creates the list adapter, the suggestion search, the history footer and all
 * listeners. Typing asks for suggestions in the current city, and the results go to the view
 * model. Picking a suggestion or pressing search calls poiResult, and tapping a list row
 * reverse-geocodes that place. selecteDistrict saves the place to search history when its title is
 * new, sets RESULT_CODE with the place and finishes. loadHistorySearch shows up to 20 saved places
 * with a clear-history footer.
 */
package com.obtavex.yundiuser.view.activity.ddt;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtavex.ydmap.map.mapview.YDLatLng;
import com.obtavex.ydmap.map.mapview.event.OnGetYDSuggestionResultListener;
import com.obtavex.ydmap.map.mapview.poi.YDSuggestionInfo;
import com.obtavex.ydmap.map.mapview.poi.YDSuggestionSearch;
import com.obtavex.ydmap.map.mapview.poi.YDSuggestionSearchContext;
import com.obtavex.ydmap.map.mapview.poi.YDSuggestionSearchOptionContext;
import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.SystemTool;
import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.adapter.core.OnItemChildClickListener;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.CLocationModel;
import com.obtavex.yundiuser.bean.zhuanche.CityBean;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.yundiuser.db.entity.SearchHistoryBean;
import com.obtavex.user.base.db.help.DbUtil;
import com.obtavex.user.base.utils.AMapUtil;
import com.obtavex.yundiuser.utils.DialogUtils;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.yundiuser.view.activity.zhuanche.CityChoiceActivity;
import com.obtavex.yundiuser.view.adapter.AddressAdapter;
import com.obtavex.user.base.widget.CommonDialog;
import com.obtavex.yundiuser.viewmodel.ddt.DdtSearchAddressVM;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 输入搜索上车位置页面
 */
public class DdtSearchAddressActivity extends BaseActivity<DdtSearchAddressActivity, DdtSearchAddressVM> implements IView {

    /**
     * RESULT_CODE goes back with the chosen place in selecteDistrict, and REQUEST_CODE tags the
     * city-choice launch that onActivityResult matches.
     */
    public final static int RESULT_CODE = 100;
    public final static int REQUEST_CODE = 200;
    /**
     * These view fields are filled by the generated binder during ButterKnife.bind in onCreate and
     * nulled when it unbinds.
     */
    @Bind(R.id.lv_listview)
    ListView mListview;
    @Bind(R.id.id_toolbar)
    RelativeLayout idToolbar;
    @Bind(R.id.rl_search)
    RelativeLayout rlSearch;
    @Bind(R.id.tv_keyWord)
    AutoCompleteTextView keyWord;
    @Bind(R.id.tv_nodata)
    TextView tvNodata;
    @Bind(R.id.tv_city)
    TextView tvCity;
    @Bind(R.id.rl_select_city)
    RelativeLayout rlSelectCity;
    private AddressAdapter addressAdapter;//搜索结果列表适配器
    private CLocationModel selectedLocation;//用户选择的位置
    /**
     * Obtained in initView before setListeners runs, because setListeners registers its result
     * listener on it.
     */
    private YDSuggestionSearch suggestionSearch;
    private int pendingCount;
    private boolean searching;
    private String lastKeyword;

    /**
     * Replaced with the full DAO result on each loadHistorySearch call.
     */
    private List<SearchHistoryBean> historyBeans = new ArrayList<>();
    private TextView clearHistoryView;
    private View footView;
    /**
     * Set true by loadHistorySearch and passed as showFoot, so the clear-history footer appears
     * only with the history list.
     */
    private boolean historyMode;//是否处于搜索历史
    /**
     * Comes from the launch extras, or "" when the extra is absent, and is replaced by the city
     * picked in CityChoiceActivity. It is the first city tried for every search.
     */
    private String cityName;
    private final String patternSource;

    public DdtSearchAddressActivity() {
        patternSource = "^([a-z]|[A-Z]|[0-9]|[\\u2e80-\\u9fff]){3,}|" +
                "@(?:[\\w](?:[\\w-]*[\\w])?\\.)+[\\w](?:[\\w-]*[\\w])?|[wap.]{4}|[www.]{4}|[blog.]{5}|[bbs.]{4}|[.com]{4}|[.cn]{3}|[.net]{4}|[.org]{4}|[http://]{7}|[ftp://]{6}$";
        // The pattern is compiled once per instance here, so it is ready before any lifecycle
        // callback runs.
        pattern = Pattern.compile(patternSource);
    }

    private Pattern pattern;

    @Override
    public Class<DdtSearchAddressVM> getViewModelClass() {
        return DdtSearchAddressVM.class;
    }

    @Override
    protected int tellMeLayout() {
        return R.layout.ddt_activity_ddtsearchaddress;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("选择上车位置");
        addressAdapter = new AddressAdapter(this);
        mListview.setAdapter(addressAdapter);
        // This must come before setListeners, which uses suggestionSearch.
        suggestionSearch = YDSuggestionSearchContext.instance.getResult();
        initTitle();
        // The footer is inflated once and reused, so notifyDataList can add and remove this same
        // instance while checking only the footer count.
        footView = View.inflate(context, R.layout.search_foot, null);
        clearHistoryView = (TextView) footView.findViewById(R.id.tv_clearDb);
        setListeners();
    }


    private void initTitle() {
        setTitleBtnVisibility(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE);
        setLeftRes("", R.mipmap.nav_back, 0);
        setTitleRes("选择上车位置", 0, 0);
    }

    private void setListeners() {
        addressAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View child, int position) {
            }
        });
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Items come from the adapter's own list; the footer row sits past its last item
                // and is not a location.
                if (position >= addressAdapter.getDatas().size()) {
                    return;
                }
                // The tapped row becomes selectedLocation, which selecteDistrict later stores and
                // returns.
                selectedLocation = addressAdapter.getDatas().get(position);
                // ydLatLng is rebuilt from latitude and longitude so the reverse geocode receives
                // coordinates.
                selectedLocation.setYDLatLng(selectedLocation.latitude, selectedLocation.longitude);
                getViewModel().reverseGeoCode(selectedLocation.ydLatLng, selectedLocation);
            }
        });
        //编辑框事件
        keyWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimming means text made only of spaces sends no request.
                String newText = s.toString().trim();
                // cityCode takes the first non-empty value of cityName, the selected area's city,
                // then the location area's city. If all three are empty it stays null, and the
                // request still goes out with that null city.
                String cityCode = null;
                if (!TextUtils.isEmpty(cityName)) {
                    cityCode = cityName;
                } else if (!TextUtils.isEmpty(DataCache.getInstance().getSelectedAreaModel().city)) {
                    cityCode = DataCache.getInstance().getSelectedAreaModel().city;
                } else if (!TextUtils.isEmpty(DataCache.getInstance().getLocationAreaModel().city)) {
                    cityCode = DataCache.getInstance().getLocationAreaModel().city;
                }
                // A request goes out on every text change that leaves non-empty text, so fast
                // typing sends several.
                if (!AMapUtil.IsEmptyOrNullString(newText)) {
                    //设置查询
                    suggestionSearch.requestSuggestion(context, YDSuggestionSearchOptionContext.instance.getResult()
                            .city(cityCode).keyword(newText));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        suggestionSearch.setOnGetYDSuggestionResultListener(new OnGetYDSuggestionResultListener() {
            @Override
            public void onGetSuggestionResult(List<YDSuggestionInfo> res) {


                // An empty result leaves the previous suggestions in place instead of clearing
                // them.
                if (res.size() > 0) {//查询到输入提示
                    getViewModel().setInputtipsData(res);
                }
            }
        });

        //输入提示点击事件
        keyWord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SystemTool.hideKeyboardSafe(context);
                // cityName is only checked for null here, so the "" default from the extras is
                // passed to poiResult as is. The cached cities are used only when cityName was
                // never set. This fallback reads getLocationCity, not the location area model used
                // by the text watcher.
                if (null != cityName) {
                    // The position indexes getInputtipsList, so that list must match the order of
                    // the adapter given to loadInputtips.
                    getViewModel().poiResult(cityName, getViewModel().getInputtipsList().get(position), 0, false);
                } else {
                    if (!TextUtils.isEmpty(DataCache.getInstance().getSelectedAreaModel().city)) {
                        getViewModel().poiResult(DataCache.getInstance().getSelectedAreaModel().city,
                                getViewModel().getInputtipsList().get(position), 0, false);
                    } else if (!TextUtils.isEmpty(DataCache.getInstance().getLocationCity())) {
                        getViewModel().poiResult(DataCache.getInstance().getLocationCity(),
                                getViewModel().getInputtipsList().get(position), 0, false);
                    }
                }
            }
        });
        rlSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemTool.hideKeyboardSafe(context);
                // The check runs on the untrimmed text, so input made only of spaces passes it and
                // is searched.
                if (TextUtils.isEmpty(keyWord.getText().toString())) {
                    ToastUtils.showCustomMessage("请输入关键字");
                    return;
                }

                // Like the text watcher, this search prefers cityName, then the cached cities;
                // if all are empty, nothing is searched and no message is shown.
                if (!TextUtils.isEmpty(cityName)) {
                    getViewModel().poiResult(cityName, keyWord.getText().toString(), 0, false);
                } else if (!TextUtils.isEmpty(DataCache.getInstance().getSelectedAreaModel().city)) {
                    getViewModel().poiResult(DataCache.getInstance().getSelectedAreaModel().city,
                            keyWord.getText().toString(), 0, false);
                } else if (!TextUtils.isEmpty(DataCache.getInstance().getLocationCity())) {
                    getViewModel().poiResult(DataCache.getInstance().getLocationCity(),
                            keyWord.getText().toString(), 0, false);
                }
            }
        });

        clearHistoryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showDoubleButtonDialog(context, "说明",
                        "您确定要清空历史记录？", "取消", "确定", R.color.c5, R.color.c15_2, false,
                        new CommonDialog.OnDialogDoubleButtonCallback() {
                            @Override
                            public void leftClick() {

                            }

                            @Override
                            public void rightClick() {
                                // After deleteAll, loadHistorySearch finds no rows, so it shows
                                // tvNodata and hides the list.
                                DbUtil.instance.getSearchHistoryBeanRealDao().deleteAll();
                                loadHistorySearch();
                            }
                        });

            }
        });

        rlSelectCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked city returns in onActivityResult with result code 300.
                readyGoForResult(CityChoiceActivity.class, REQUEST_CODE);
            }
        });
    }

    /**
     * 添加历史搜索结果
     */
    public void selecteDistrict() {

        // Duplicates are detected by title alone, so a second place with the same title is not
        // saved. selectedLocation must be non-null here, set either by a row tap or by
        // setCurrtenLocation.
        List<SearchHistoryBean> list = DbUtil.instance.getSearchHistoryBeanRealDao().querySearchHistory(selectedLocation.title);

        if (list.isEmpty()) {//如果未搜索过该地点才插入到数据库
            SearchHistoryBean searchHistoryBean = new SearchHistoryBean();
            searchHistoryBean.setTitle(selectedLocation.title);
            searchHistoryBean.setAddress(selectedLocation.address);
            searchHistoryBean.setAreaCode(selectedLocation.areaCode);
            searchHistoryBean.setCity(selectedLocation.city);
            searchHistoryBean.setLatitude(selectedLocation.latitude);
            searchHistoryBean.setLongitude(selectedLocation.longitude);
            DbUtil.instance.getSearchHistoryBeanRealDao().saveOrUpdate(searchHistoryBean);
        }
        // The place travels under the key "LOCATIONMODEL" with RESULT_CODE (100).
        Intent intent = new Intent();
        intent.putExtra("LOCATIONMODEL", selectedLocation);
        setResult(RESULT_CODE, intent);
        ActivityManager.getAppManager().finishActivity();

    }

    public void loadInputtips(ArrayAdapter<String> adapter) {
        // A new adapter is attached on every call, replacing the previous suggestions.
        keyWord.setAdapter(adapter);
        // 刷新
        adapter.notifyDataSetChanged();
    }

    private static boolean isValidXmlChar(char ch) {
        return ch != 0x0 && ch != 0x9 && ch != 0xA && ch != 0xD
                && (ch < 0x20 || ch > 0xD7FF)
                || ch >= 0xE000 && ch <= 0xFFFD
                || ch >= 0x10000 && ch <= 0x10FFFF;
    }

    /**
     * 显示地址列表
     *
     * @param view     要显示的地址数据
     * @param showFoot 是否显示清空历史记录的底部栏
     */
    public void notifyDataList(List<CLocationModel> view, boolean showFoot) {
        // The list is made visible first because loadHistorySearch hides it when the history is
        // empty.
        mListview.setVisibility(View.VISIBLE);
        // Checking the footer count keeps the footer from being added twice or removed when it is
        // absent.
        if (showFoot) {
            if (mListview.getFooterViewsCount() <= 0) {
                mListview.addFooterView(footView);
            }
        } else {
            if (mListview.getFooterViewsCount() > 0) {
                mListview.removeFooterView(footView);
            }
        }

        addressAdapter.setDatas(view);
        // An empty list shows the no-results message instead of the data view.
        if (view.size() == 0) {
            showEmptyView("搜索无结果，请尝试其他搜索词");
        } else {
            showDataView();
        }
    }

    public void setCurrtenLocation(CLocationModel currtenLocation) {
        // This replaces the place that selecteDistrict will save and return.
        this.selectedLocation = currtenLocation;
    }

    public void loadHistorySearch() {
        // The list is rebuilt from the whole table each time.
        historyBeans = DbUtil.instance.getSearchHistoryBeanRealDao().queryAllSearch();
        if (historyBeans.size() > 0) {
            tvNodata.setVisibility(View.GONE);
            List<CLocationModel> list = new ArrayList<CLocationModel>();
            // The walk goes from the last row backward and covers at most 20 rows. With 25 rows it
            // visits indexes 24 down to 5.
            int start = historyBeans.size() - 1;
            int MaxSize = 20;
            for (int i = 0; i < MaxSize; ) {
                if (start < 0) {
                    break;
                }
                CLocationModel cLocationModel = new CLocationModel();
                cLocationModel.title = historyBeans.get(start).getTitle();
                cLocationModel.address = historyBeans.get(start).getAddress();
                cLocationModel.city = historyBeans.get(start).getCity();
                cLocationModel.areaCode = historyBeans.get(start).getAreaCode();
                cLocationModel.latitude = historyBeans.get(start).getLatitude();
                cLocationModel.longitude = historyBeans.get(start).getLongitude();
                // Rows missing a latitude or longitude are skipped but still count toward the 20.
                // For example, 20 rows with 3 lacking coordinates show 17 entries.
                if (!TextUtils.isEmpty(historyBeans.get(start).getLatitude())
                        && !TextUtils.isEmpty(historyBeans.get(start).getLongitude())) {
                    cLocationModel.ydLatLng = new YDLatLng(Double.parseDouble(historyBeans.get(start).getLatitude()),
                            Double.parseDouble(historyBeans.get(start).getLongitude()));
                    list.add(cLocationModel);
                }
                // i and start move together, and the loop ends when 20 rows are visited or start
                // drops below 0.
                i++;
                start--;
            }
            historyMode = true;
            notifyDataList(list, historyMode);
        } else {
            // With no history, only the no-data text is shown.
            tvNodata.setVisibility(View.VISIBLE);
            mListview.setVisibility(View.GONE);

        }

    }

    @Override
    protected View getStatusTargetView() {
        return mListview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle b) {
        // A missing extra yields "", which tvCity shows as blank.
        cityName = b.getString(FIRST_CITY_NAME, "");
        tvCity.setText(cityName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            // Any other result code, such as a cancelled picker, leaves the current city
            // unchanged.
            if (resultCode == 300) {
                CityBean cityBean = (CityBean) data.getSerializableExtra("citymodel");
                if (cityBean != null) {
                    tvCity.setText(cityBean.areaName);
                    // The area code goes into the shared cache while cityName takes the area name,
                    // and that name then leads every later search.
                    DataCache.getInstance().cDdtSelectCode = cityBean.areaCode;
                    cityName = cityBean.areaName;

                }
            }
        }
    }

    /**
     * The key under which getBundleExtras reads the starting city name.
     */
    public static final String FIRST_CITY_NAME = "frist_city_name";
}
