/*
 * Lets the user pick a place by typing a keyword, choosing a suggestion, running a POI search or
 * tapping a saved history row, then returns it with any picked city as an activity result.
 * Keystrokes send suggestion requests through YDSuggestionSearch, and its non-empty results go to
 * the view model; an emptied box instead lists up to twenty recent history rows read through
 * DbUtil. Public methods such as loadInputtips, notifyDataList, noSearchAddress,
 * setCurrtenLocation and selecteDistrict let other code push results into the screen.
 * selectedLocation is the shared choice: a row tap or setCurrtenLocation sets it, and
 * saveSearchHistory and returnSelectedLocation read it. Searches use the city picked here first,
 * then the cached selected area, then the located area.
 */
package com.obtavex.user.zhuanche.activity;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.CityChoiceActivity;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.adapter.AddressAdapter;
import com.obtavex.user.base.bean.CLocationModel;
import com.obtavex.user.base.bean.CityBean;
import com.obtavex.user.base.db.entity.SearchHistoryBean;
import com.obtavex.user.base.db.help.DbUtil;
import com.obtavex.user.base.utils.AMapUtil;
import com.obtavex.user.base.utils.DialogUtils;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.widget.CommonDialog;
import com.obtavex.user.zhuanche.viewmodel.SearchAddressSpecialCarVM;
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

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class SearchAddressSpecialCarActivity extends BaseActivity<SearchAddressSpecialCarActivity, SearchAddressSpecialCarVM> implements IView {

    /**
     * Request code for the city picker started from the city label; onActivityResult accepts a
     * reply only when it carries this code.
     */
    public static final int REQUEST_CODE = 200;
    /**
     * Result code this screen sets when it returns a chosen place to its caller.
     */
    public static final int RESULT_CODE = 100;
    /**
     * Extra key read in getBundleExtras. Any non-empty value puts the screen in the call-car flow,
     * where a chosen place is saved and returned with no service-area check.
     */
    public static final String CALLCAR = "call_car";
    /**
     * GETON is 300 and GETOFF is 400. The int read under GETYPE is compared with them to pick the
     * input hint; any other value, including the default 0, leaves the layout's hint.
     */
    public static final int GETON = 0x012C;      // 上车
    public static final int GETOFF = 0x0190;      // 下车
    public static final String GETYPE = "GETYPE";

    @Bind(R.id.lv_listview)
    ListView mListview;
    @Bind(R.id.tv_keyWord)
    AutoCompleteTextView keyWord;
    @Bind(R.id.tv_search_address)
    TextView tvSearchAddress;
    @Bind(R.id.iv_search_address)
    ImageView iv_search_address;
    @Bind(R.id.tv_nodata)
    TextView tv_nodata;
    @Bind(R.id.tv_noSearchResult)
    TextView tv_noSearchResult;
    @Bind(R.id.tv_cityName)
    TextView tv_cityName;
    @Bind(R.id.ll_rootView)
    LinearLayout ll_rootView;

    private AddressAdapter addressAdapter;
    private CLocationModel selectedLocation;
    /**
     * Starts as an empty CityBean, so the shortName checks below have an object to read before the
     * user picks a city; the picker's result replaces it.
     */
    private CityBean selectedCityBean = new CityBean();
    private String callCar;
    /**
     * Only ever set to true, when history rows are shown, and then passed to notifyDataList so the
     * clear-history footer is kept.
     */
    private boolean historyShown;
    /**
     * selectedCity and adCode come from the cached area model in initView and are overwritten by
     * the city picker's result.
     */
    public String selectedCity;
    public String adCode;
    private YDSuggestionSearch suggestionSearch;
    private List<SearchHistoryBean> historyBeans = new ArrayList<SearchHistoryBean>();
    /**
     * Footer row holding the clear-history button; notifyDataList attaches it only while history
     * is listed.
     */
    private View footerView;
    private TextView clearHistoryView;
    private int searchType;




    private final String validationRegex = "^([a-z]|[A-Z]|[0-9]|[\u2E80-\u9FFF]){3,}|@(?:[\\w](?:[\\w-]*[\\w])?\\.)+[\\w](?:[\\w-]*[\\w])?|[wap.]{4}|[www.]{4}|[blog.]{5}|[bbs.]{4}|[.com]{4}|[.cn]{3}|[.net]{4}|[.org]{4}|[http://]{7}|[ftp://]{6}$"; //如过想添加多个判断，就用|分隔
    private Pattern validationPattern =
            Pattern.compile(validationRegex);

    public TextView getCityNameView() {
        return tv_cityName;
    }

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_searchaddressspecialcar;
    }

    @Override
    public Class<SearchAddressSpecialCarVM> getViewModelClass() {
        return SearchAddressSpecialCarVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // A cached city is used only when it has coordinates. The selected area model wins if its
        // city, latitude and longitude are all set; otherwise the located area is used if its
        // areaCode and coordinates are set. With neither, the label keeps its layout text and
        // selectedCity and adCode stay null.
        if (!TextUtils.isEmpty(DataCache.getInstance().getSelectedAreaModel().city) && !TextUtils.isEmpty(DataCache.getInstance().getSelectedAreaModel().latitude) && !TextUtils.isEmpty(DataCache.getInstance().getSelectedAreaModel().longitude)) {
            tv_cityName.setText(DataCache.getInstance().getSelectedAreaModel().city);
            selectedCity = DataCache.getInstance().getSelectedAreaModel().fullName;
            adCode = DataCache.getInstance().getSelectedAreaModel().areaCode;
        } else if (!TextUtils.isEmpty(DataCache.getInstance().getLocationAreaModel().areaCode) && !TextUtils.isEmpty(DataCache.getInstance().getLocationAreaModel().latitude) && !TextUtils.isEmpty(DataCache.getInstance().getLocationAreaModel().longitude)) {
            tv_cityName.setText(DataCache.getInstance().getLocationAreaModel().city);
            selectedCity = DataCache.getInstance().getLocationAreaModel().fullName;
            adCode = DataCache.getInstance().getLocationAreaModel().areaCode;
        }

        if (searchType==GETON) {
            keyWord.setHint("您在哪儿上车");
        } else if (searchType==GETOFF){
            keyWord.setHint("您在哪儿下车");
        }
        addressAdapter = new AddressAdapter(this);
        mListview.setAdapter(addressAdapter);
        // The suggestion listener is attached to this instance later, in setListeners, so
        // this must be assigned first.
        suggestionSearch = YDSuggestionSearchContext.instance.getResult();
        initTitle();

        // 增加footer
        footerView = View.inflate(context, R.layout.search_foot, null);
        clearHistoryView = (TextView) footerView.findViewById(R.id.tv_clearDb);
        setListeners();
    }

    private void initTitle() {
        setTitleRes(getResources().getString(R.string.search), 0, 0);
    }

    @Override
    public void leftBtnClick() {
        super.leftBtnClick();
        SystemTool.hideKeyBoard(activity);
    }

    private void setListeners() {

        addressAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View view, int position) {

            }
        });
        // Tapping a row takes one of two paths: the call-car flow saves and returns at once,
        // otherwise the view model reverse-geocodes the point and the keyboard is hidden.
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the adapter data directly, so the list needs to keep its rows
                // in the same order as getDatas(); the history footer row sits past its last item.
                if (position >= addressAdapter.getDatas().size()) {
                    return;
                }
                selectedLocation = addressAdapter.getDatas().get(position);
                // Sets the map coordinate from the model's own latitude and longitude strings
                // before the place is saved, returned or reverse-geocoded.
                selectedLocation.setYDLatLng(selectedLocation.latitude, selectedLocation.longitude);
                // 叫车流程直接保存并返回所选地点
                if (!TextUtils.isEmpty(callCar)) {
                    saveSearchHistory();
                    returnSelectedLocation();
                } else {
                    getViewModel().reverseGeoCode(selectedLocation.ydLatLng, selectedLocation);
                    SystemTool.hideKeyBoard(activity);
                }
            }
        });
        keyWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is trimmed first, so a box holding only spaces counts as empty and
                // brings history back instead of sending a request.
                final String newText = s.toString().trim();
                String Id = null;
                // City for the suggestion request, in order: the city picked on this screen, then
                // the cached selected area, then the located area. If none is set, the request is
                // sent with a null city.
                if (!TextUtils.isEmpty(selectedCityBean.shortName)) {
                    Id = selectedCityBean.shortName;
                } else if (!TextUtils.isEmpty(DataCache.getInstance().getSelectedAreaModel().city)) {
                    Id = DataCache.getInstance().getSelectedAreaModel().city;
                } else if (!TextUtils.isEmpty(DataCache.getInstance().getLocationAreaModel().city)) {
                    Id = DataCache.getInstance().getLocationAreaModel().city;
                }
                if (!AMapUtil.IsEmptyOrNullString(newText)) {
                    suggestionSearch.requestSuggestion(context, YDSuggestionSearchOptionContext.instance.getResult()
                            .city(Id)
                            .keyword(newText));
                } else {
                    loadHistorySearch();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        tv_cityName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readyGoForResult(CityChoiceActivity.class, REQUEST_CODE);
            }
        });
        // Empty result lists are dropped, so the dropdown keeps the previous suggestions instead
        // of being cleared.
        suggestionSearch.setOnGetYDSuggestionResultListener(new OnGetYDSuggestionResultListener() {
            @Override
            public void onGetSuggestionResult(List<YDSuggestionInfo> result) {
                if (result.size() > 0) {
                    getViewModel().setInputtipsData(result);
                }
            }
        });
        // position indexes the view model's input tip list, so that list must match the adapter
        // given to loadInputtips. This handler and both search buttons fall back to
        // getLocationCity() rather than the located area model's city used for suggestions. They
        // do nothing when no city is found.
        keyWord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SystemTool.hideKeyBoard(activity);
                if (!TextUtils.isEmpty(selectedCityBean.shortName)) {
                    getViewModel().poiResult(selectedCityBean.shortName, getViewModel().getInputtipsList().get(position), 0, false);
                } else if (!TextUtils.isEmpty(DataCache.getInstance().getSelectedAreaModel().city)) {
                    getViewModel().poiResult(DataCache.getInstance().getSelectedAreaModel().city, getViewModel().getInputtipsList().get(position), 0, false);
                } else if (!TextUtils.isEmpty(DataCache.getInstance().getLocationCity())) {
                    getViewModel().poiResult(DataCache.getInstance().getLocationCity(), getViewModel().getInputtipsList().get(position), 0, false);
                }
            }
        });
        tvSearchAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemTool.hideKeyBoard(activity);
                // This check uses the untrimmed text, so whitespace passes it. If no city was
                // picked and neither cache has a city, the click does nothing.
                if (TextUtils.isEmpty(keyWord.getText().toString())) {
                    ToastUtils.showCustomMessage("请输入关键字");
                } else if (!TextUtils.isEmpty(selectedCityBean.shortName)) {
                    getViewModel().poiResult(selectedCityBean.shortName, keyWord.getText().toString(), 0, false);
                } else if (!TextUtils.isEmpty(DataCache.getInstance().getSelectedAreaModel().city)) {
                    getViewModel().poiResult(DataCache.getInstance().getSelectedAreaModel().city, keyWord.getText().toString(), 0, false);
                } else if (!TextUtils.isEmpty(DataCache.getInstance().getLocationCity())) {
                    getViewModel().poiResult(DataCache.getInstance().getLocationCity(), keyWord.getText().toString(), 0, false);
                }
            }
        });
        // Behaves the same as the search text beside it: the icon and the label both run a keyword
        // POI search in the first available city.
        iv_search_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemTool.hideKeyBoard(activity);
                if (TextUtils.isEmpty(keyWord.getText().toString())) {
                    ToastUtils.showCustomMessage("请输入关键字");
                } else if (!TextUtils.isEmpty(selectedCityBean.shortName)) {
                    getViewModel().poiResult(selectedCityBean.shortName, keyWord.getText().toString(), 0, false);
                } else if (!TextUtils.isEmpty(DataCache.getInstance().getSelectedAreaModel().city)) {
                    getViewModel().poiResult(DataCache.getInstance().getSelectedAreaModel().city, keyWord.getText().toString(), 0, false);
                } else if (!TextUtils.isEmpty(DataCache.getInstance().getLocationCity())) {
                    getViewModel().poiResult(DataCache.getInstance().getLocationCity(), keyWord.getText().toString(), 0, false);
                }
            }
        });
        // Only the right button of the confirm dialog clears anything. It deletes every history
        // row and reloads, which then shows the no-data text and hides the list.
        clearHistoryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showDoubleButtonDialog(DialogUtils.RIGHT, context, "说明",
                        "您确定要清空历史记录？", "取消", "确定",
                        R.color.c5, R.color.c15_2, false,
                        new CommonDialog.OnDialogDoubleButtonCallback() {
                            @Override
                            public void leftClick() {
                            }

                            @Override
                            public void rightClick() {
                                DbUtil.instance.getSearchHistoryBeanRealDao()
                                        .deleteAll();
                                loadHistorySearch();
                            }
                        });

            }
        });
    }

    /**
     * Finishes the choice held in selectedLocation. Outside the call-car flow, compareCityData
     * checks the place's province, city and areaCode against the cached city list. On a mismatch a
     * dialog is shown, nothing is saved and the screen stays open.
     */
    public void selecteDistrict() {
        if (!TextUtils.isEmpty(callCar)) {
            saveSearchHistory();
            returnSelectedLocation();
        } else if (getViewModel().compareCityData(DataCache.getInstance().cityBeanList, selectedLocation.province, selectedLocation.city, selectedLocation.areaCode)) {
            saveSearchHistory();
            returnSelectedLocation();
        } else {
            DialogUtils.showSingleButtonDialog(context, "说明", "该区域暂时不提供租车业务，请前往首页切换可选城市", "知道了", R.color.c15_2, false, new CommonDialog.OnDialogSingleButtonCallback() {
                @Override
                public void onClick() {

                }
            });
        }
    }

    /**
     * Saves the place to search history. It skips the save when a row with
     * the same title already exists, so two different places with one title keep only the first.
     */
    private void saveSearchHistory() {
        // 保存搜索记录
        if (DbUtil.instance.getSearchHistoryBeanRealDao()
                .querySearchHistory(selectedLocation.title)
                .isEmpty()) {
            // Only the title, address, areaCode, city and coordinate strings are stored;
            // loadHistorySearch rebuilds the map coordinate from those strings.
            SearchHistoryBean info = new SearchHistoryBean();
            info.setTitle(selectedLocation.title);
            info.setAddress(selectedLocation.address);
            info.setAreaCode(selectedLocation.areaCode);
            info.setCity(selectedLocation.city);
            info.setLatitude(selectedLocation.latitude);
            info.setLongitude(selectedLocation.longitude);
            DbUtil.instance.getSearchHistoryBeanRealDao().saveOrUpdate(info);
        }

    }

    private void returnSelectedLocation() {
        Intent intent = new Intent();
        // selectedCityBean is sent even when no city was picked; in that case it is the empty bean
        // created with the field.
        intent.putExtra("LOCATIONMODEL", selectedLocation);
        intent.putExtra("CITYBEAN", selectedCityBean);
        setResult(RESULT_CODE, intent);
        // Closes the screen through ActivityManager's finishActivity() only after setResult, so
        // the result is set before the screen closes.
        ActivityManager.getAppManager().finishActivity();
    }

    /**
     * Installs the suggestion adapter on the keyword box, which shows its entries as the
     * autocomplete dropdown.
     */
    public void loadInputtips(ArrayAdapter<String> adapter) {
        keyWord.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle bundle) {
        callCar = bundle.getString(CALLCAR);
        // Missing extras fall back to Bundle defaults: callCar becomes null, which selects the
        // normal flow, and searchType becomes 0, which matches neither hint.
        searchType = bundle.getInt(GETYPE); //在哪上车 在哪下车

        if (!TextUtils.isEmpty(callCar) && DataCache.getInstance().cityBeanList.size() <= 0) {
        }
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields through the generated binder, which throws if any of the eight
        // ids is missing from the layout.
        ButterKnife.bind(this);
    }

    /**
     * Replaces the place that selecteDistrict and saveSearchHistory read.
     */
    public void setCurrtenLocation(CLocationModel lth) {
        this.selectedLocation = lth;
    }



    private static boolean isValidXmlChar(char ch) {
        return ch != 0x0 && ch != 0x9 && ch != 0xA && ch != 0xD && (ch < 0x20 || ch > 0xD7FF)
                || (ch >= 0xE000 && ch <= 0xFFFD) || (ch >= 0x10000 && ch <= 0x10FFFF);
    }

    /**
     * Shows the list, hides the no-result text and swaps in the new rows. The footer count check
     * keeps the footer from being added twice or removed when absent; search results never carry
     * it.
     */
    public void notifyDataList(List<CLocationModel> list, boolean isHistory) {
        mListview.setVisibility(View.VISIBLE);
        tv_noSearchResult.setVisibility(View.GONE);
        if (isHistory) {
            if (mListview.getFooterViewsCount() <= 0)
                mListview.addFooterView(footerView);
        } else {
            if (mListview.getFooterViewsCount() > 0)
                mListview.removeFooterView(footerView);
        }
        addressAdapter.setDatas(list);
    }

    public void loadHistorySearch() {
        historyBeans = DbUtil.instance.getSearchHistoryBeanRealDao().queryAllSearch();
        if (historyBeans.size() > 0) {
            tv_nodata.setVisibility(View.GONE);
            // Walks the stored rows from the end backwards, so later rows appear first. count
            // grows on every row read, skipped or not, so at most 20 rows are examined. For
            // example, with 25 stored rows where 3 of the last 20 lack coordinates, 17 are listed.
            int length = historyBeans.size() - 1;
            int count = 0;
            List<CLocationModel> list = new ArrayList<CLocationModel>();
            while (count < 20 && length >= 0) {
                count++;
                CLocationModel historyBean = new CLocationModel();
                historyBean.title = (historyBeans.get(length).getTitle());
                historyBean.address = (historyBeans.get(length).getAddress());
                historyBean.city = (historyBeans.get(length).getCity());
                historyBean.areaCode = (historyBeans.get(length).getAreaCode());
                historyBean.latitude = (historyBeans.get(length).getLatitude());
                historyBean.longitude = (historyBeans.get(length).getLongitude());

                // Rows with an empty latitude or longitude are dropped here; a coordinate that is
                // set but not numeric makes Double.parseDouble throw.
                if (TextUtils.isEmpty(historyBeans.get(length).getLatitude()) || TextUtils.isEmpty(historyBeans.get(length).getLongitude())) {
                    length--;
                } else {
                    historyBean.ydLatLng = new YDLatLng(Double.parseDouble(historyBeans.get(length).getLatitude()),
                            Double.parseDouble(historyBeans.get(length).getLongitude()));
                    list.add(historyBean);
                    length--;
                }

            }
            historyShown = true;
            notifyDataList(list, historyShown);
        } else {
            // With no history at all, the list is hidden along with its footer.
            tv_nodata.setVisibility(View.VISIBLE);
            mListview.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 300 is the result code expected from the city picker. The new city updates only this
        // screen, not DataCache; suggestions and POI searches on this screen use it.
        if (data != null && requestCode == REQUEST_CODE && resultCode == CityChoiceActivity.RESULT_CODE) {
            // The picked city is used for later suggestion and POI searches on this screen and is
            // sent back in the result as CITYBEAN.
            selectedCityBean = (CityBean) data.getSerializableExtra("citymodel");
            tv_cityName.setText(selectedCityBean.shortName);
            adCode = selectedCityBean.areaCode;
            selectedCity = selectedCityBean.areaName;
        }
    }

    /**
     * Only shows the no-result text. The list keeps its visibility and rows until notifyDataList
     * runs again, which hides this text.
     */
    public void noSearchAddress() {
        tv_noSearchResult.setVisibility(View.VISIBLE);
    }

}
