/*
 * Lets the user find an address by typing keywords, picking a suggestion or tapping a saved
 * search, then returns the chosen CLocationModel to the caller. Typing sends a suggestion request
 * whose non-empty results go to SearchAddressVM. Suggestion taps and the search button ask the
 * view model for a POI search in the current city. notifyDataList and loadInputtips are the public
 * entry points that fill the result list and the suggestion dropdown. A list tap stores the row in
 * currentLocation and asks the view model to reverse-geocode it. selecteDistrict then checks the
 * area against the cached city list, records the search in history and finishes with the model.
 */
package com.obtavex.yundiuser.view.activity;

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
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.yundiuser.db.entity.SearchHistoryBean;
import com.obtavex.user.base.db.help.DbUtil;
import com.obtavex.user.base.utils.AMapUtil;
import com.obtavex.yundiuser.utils.DialogUtils;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.yundiuser.view.adapter.AddressAdapter;
import com.obtavex.user.base.widget.CommonDialog;
import com.obtavex.yundiuser.viewmodel.SearchAddressVM;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class SearchAddressActivity extends BaseActivity<SearchAddressActivity, SearchAddressVM> implements IView {
    /**
     * Sent with setResult when a supported address is chosen; the chosen model travels in the
     * LOCATIONMODEL extra.
     */
    public static final int RESULT_CODE = 100;

    @Bind(R.id.lv_listview)
    ListView mListview;

    @Bind(R.id.tv_keyWord)
    AutoCompleteTextView keyWord;

    @Bind(R.id.tv_search_address)
    TextView tvSearchAddress;
    @Bind(R.id.tv_nodata)
    TextView tv_nodata;

    private AddressAdapter addressAdapter;
    /**
     * The text inside footView; tapping it asks for confirmation before deleting all saved
     * searches.
     */
    private TextView clearHistoryView;
    private int selectedIndex;
    private List<SearchHistoryBean> historyBeans = new ArrayList<>();
    /**
     * Set when history rows are loaded and passed to notifyDataList, so the clear-history footer
     * appears.
     */
    private boolean historyMode;
    /**
     * Holds the tapped row, or the model handed in through setCurrtenLocation. selecteDistrict
     * reads its fields, so it must be set before that method runs.
     */
    private CLocationModel currentLocation;
    /**
     * Footer row shown under history results only; notifyDataList attaches or detaches it
     * depending on the mode.
     */
    private View footView;

    private String lastInput;
    private YDSuggestionSearch suggestionSearch;

    private final String searchRegex = "^([a-z]|[A-Z]|[0-9]|[\u2E80-\u9FFF]){3,}|@(?:[\\w](?:[\\w-]*[\\w])?\\.)+[\\w](?:[\\w-]*[\\w])?|[wap.]{4}|[www.]{4}|[blog.]{5}|[bbs.]{4}|[.com]{4}|[.cn]{3}|[.net]{4}|[.org]{4}|[http://]{7}|[ftp://]{6}$";
    private Pattern searchPattern = Pattern.compile(searchRegex);
    private boolean searchPending;


    @Override
    protected int tellMeLayout() {
        return R.layout.activity_c_searchaddress;
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public Class<SearchAddressVM> getViewModelClass() {
        return SearchAddressVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        addressAdapter = new AddressAdapter(this);
        mListview.setAdapter(addressAdapter);
        // The suggestion search must exist before setListeners registers its result listener.
        suggestionSearch = YDSuggestionSearchContext.instance.getResult();
        /**
         * 设置导航
         */
        initTitle();
        // The footer and its clear button must exist before setListeners, because it attaches the
        // clear-history click listener to clearHistoryView.
        footView = View.inflate(context, R.layout.search_foot, null);
        clearHistoryView = (TextView) footView.findViewById(R.id.tv_clearDb);
        setListeners();
    }

    private void initTitle() {
        setTitleBtnVisibility(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE);
        setLeftRes("", R.mipmap.nav_back, 0);
        setTitleRes(getResources().getString(R.string.search), 0, 0);
    }

    private void setListeners() {
        addressAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup container, View itemView, int position) {
            }
        });

        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is the tapped row index; taps on the footer row in history mode
                // are ignored.
                if (position >= addressAdapter.getDatas().size()) {
                    return;
                }
                // Rows are cast back to CLocationModel, the type notifyDataList fills the adapter
                // with, and kept for selecteDistrict.
                currentLocation = (CLocationModel) addressAdapter.getDatas().get(position);
                // Builds the map coordinate from the row's stored latitude and longitude, so the
                // reverse geocode has a point to resolve.
                currentLocation.setYDLatLng(currentLocation.latitude, currentLocation.longitude);
                getViewModel().reverseGeoCode(currentLocation.ydLatLng, currentLocation);
            }
        });

        keyWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String newText = s.toString().trim();
                // The city filter prefers the user-selected area and falls back to the located
                // area. If both are empty, the request goes out with a null city.
                String city = null;
                if (!TextUtils.isEmpty(DataCache.getInstance().getSelectedAreaModel().city)) {
                    city = DataCache.getInstance().getSelectedAreaModel().city;
                } else if (!TextUtils.isEmpty(DataCache.getInstance().getLocationAreaModel().city)) {
                    city = DataCache.getInstance().getLocationAreaModel().city;
                }
                // Input that is blank after trimming sends no request, so clearing the field
                // starts no search.
                if (!AMapUtil.IsEmptyOrNullString(newText)) {
                    // The options object comes from the shared context, with the city and the
                    // keyword set on each request.
                    suggestionSearch.requestSuggestion(context, YDSuggestionSearchOptionContext.instance.getResult().city(city).keyword(newText));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        suggestionSearch.setOnGetYDSuggestionResultListener(new OnGetYDSuggestionResultListener() {
            @Override
            public void onGetSuggestionResult(List<YDSuggestionInfo> list) {
                // An empty result list is not passed to the view model.
                if (list.size() > 0) {
                    getViewModel().setInputtipsData(list);
                }
            }
        });
        /**
         * 点击输入字段
         */
        keyWord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The keyword is the suggestion string at the tapped position in the view model's
                // list, so that list must stay in the dropdown's order. The city comes from the
                // selected area, else from getLocationCity. When neither is set, the tap only
                // hides the keyboard.
                SystemTool.hideKeyboardSafe(context);
                if (!TextUtils.isEmpty(DataCache.getInstance().getSelectedAreaModel().city)) {
                    getViewModel().poiResult(DataCache.getInstance().getSelectedAreaModel().city, (String) getViewModel().getInputtipsList().get(position), 0, false);
                } else if (!TextUtils.isEmpty(DataCache.getInstance().getLocationCity())) {
                    getViewModel().poiResult(DataCache.getInstance().getLocationCity(), (String) getViewModel().getInputtipsList().get(position), 0, false);
                }
            }
        });
        tvSearchAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemTool.hideKeyboardSafe(context);
                // Unlike the text watcher, this check and the keyword sent use the untrimmed text.
                // When no city is known, the button only hides the keyboard.
                if (TextUtils.isEmpty(keyWord.getText().toString())) {
                    ToastUtils.showCustomMessage("请输入关键字");
                } else if (!TextUtils.isEmpty(DataCache.getInstance().getSelectedAreaModel().city)) {
                    getViewModel().poiResult(DataCache.getInstance().getSelectedAreaModel().city, keyWord.getText().toString(), 0, false);
                } else if (!TextUtils.isEmpty(DataCache.getInstance().getLocationCity())) {
                    getViewModel().poiResult(DataCache.getInstance().getLocationCity(), keyWord.getText().toString(), 0, false);
                }
            }
        });
        clearHistoryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming with the right button deletes every saved search and reloads history,
                // which then shows the no-data view. The left button's callback does nothing.
                DialogUtils.showDoubleButtonDialog(context, "说明", "您确定要清空历史记录？", "取消", "确定", R.color.c5, R.color.c15_2,
                        false, new CommonDialog.OnDialogDoubleButtonCallback() {
                            @Override
                            public void leftClick() {
                            }

                            @Override
                            public void rightClick() {
                                DbUtil.instance.getSearchHistoryBeanRealDao().deleteAll();
                                loadHistorySearch();
                            }
                        });
            }
        });
    }

    /**
     * 选择区域定位
     */
    public void selecteDistrict() {
        // The area check runs first, and only an address in a supported area is saved and
        // returned. Otherwise a one-button notice is shown and the activity stays open.
        if (getViewModel().compareCityData(DataCache.getInstance().cityBeanList, currentLocation.province, currentLocation.city, currentLocation.district)) {
            // History is keyed by title: if an entry with the same title already exists, it is
            // left as it is rather than updated.
            if (DbUtil.instance.getSearchHistoryBeanRealDao().querySearchHistory(currentLocation.title).isEmpty()) {
                SearchHistoryBean searchHistoryBean = new SearchHistoryBean();
                searchHistoryBean.setTitle(currentLocation.title);
                searchHistoryBean.setAddress(currentLocation.address);
                searchHistoryBean.setAreaCode(currentLocation.areaCode);
                searchHistoryBean.setCity(currentLocation.city);
                searchHistoryBean.setLatitude(currentLocation.latitude);
                searchHistoryBean.setLongitude(currentLocation.longitude);
                DbUtil.instance.getSearchHistoryBeanRealDao().saveOrUpdate(searchHistoryBean);
            }
            Intent intent = new Intent();
            // The whole CLocationModel goes into the intent extra, which requires it to be
            // Parcelable or Serializable.
            intent.putExtra("LOCATIONMODEL", currentLocation);
            setResult(RESULT_CODE, intent);
            ActivityManager.getAppManager().finishActivity();
        } else {
            DialogUtils.showSingleButtonDialog(context, "说明", "该区域暂时不提供服务，请选择其它地址", "知道了", R.color.c15_2, false, new CommonDialog.OnDialogSingleButtonCallback() {
                @Override
                public void onClick() {
                }
            });
        }
    }


    /**
     * Replaces the autocomplete field's adapter on each call, then notifies it so an open dropdown
     * redraws with the new suggestions.
     */
    public void loadInputtips(ArrayAdapter<String> mAdapter) {
        keyWord.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces currentLocation, the model that selecteDistrict validates and returns.
     */
    public void setCurrtenLocation(CLocationModel model) {
        currentLocation = model;
    }

    private static boolean isValidXmlChar(char c) {
        return (c != 0x0 && c != 0x9 && c != 0xA && c != 0xD && (c < 0x20 || c > 0xD7FF)) ||
                (c >= 0xE000 && c <= 0xFFFD) ||
                (c >= 0x10000 && c <= 0x10FFFF);
    }

    /**
     * The footer-count checks keep footView from being added twice across repeated history loads,
     * and they remove it whenever non-history results are shown.
     */
    public void notifyDataList(List<CLocationModel> data, boolean isHistory) {
        mListview.setVisibility(View.VISIBLE);
        if (isHistory) {
            if (mListview.getFooterViewsCount() <= 0) {
                mListview.addFooterView(footView);
            }
        } else {
            if (mListview.getFooterViewsCount() > 0) {
                mListview.removeFooterView(footView);
            }
        }
        addressAdapter.setDatas(data);
    }


    public void loadHistorySearch() {
        // Reads every saved search. The loop below starts at the last stored entry and walks
        // backwards, taking at most 20.
        historyBeans = DbUtil.instance.getSearchHistoryBeanRealDao().queryAllSearch();
        if (historyBeans.size() > 0) {
            tv_nodata.setVisibility(View.GONE);
        } else {
            // With no history, the list is hidden and the method returns before historyMode is
            // set.
            tv_nodata.setVisibility(View.VISIBLE);
            mListview.setVisibility(View.GONE);
            return;
        }
        List<CLocationModel> locationModels = new ArrayList<>();
        int historySize = 20;
        int length = historyBeans.size() - 1;
        // Each pass uses up one stored entry whether or not the entry is kept. For example, with
        // 25 saved entries, indices 24 down to 5 are visited. An entry with an empty latitude or
        // longitude is skipped, so 20 rows or fewer are shown.
        for (int i = 0; i < historySize; i++) {
            if (length >= 0) {
                CLocationModel cLocationModel = new CLocationModel();
                cLocationModel.title = historyBeans.get(length).getTitle();
                cLocationModel.address = historyBeans.get(length).getAddress();
                cLocationModel.city = historyBeans.get(length).getCity();
                cLocationModel.areaCode = historyBeans.get(length).getAreaCode();
                cLocationModel.latitude = historyBeans.get(length).getLatitude();
                cLocationModel.longitude = historyBeans.get(length).getLongitude();
                if (!TextUtils.isEmpty(historyBeans.get(length).getLatitude()) && !TextUtils.isEmpty(historyBeans.get(length).getLongitude())) {
                    YDLatLng ydLatLng = new YDLatLng(Double.parseDouble(historyBeans.get(length).getLatitude()), Double.parseDouble(historyBeans.get(length).getLongitude()));
                    cLocationModel.ydLatLng = ydLatLng;
                    locationModels.add(cLocationModel);
                }
                length--;
            } else {
                break;
            }
        }
        // historyMode makes notifyDataList attach the clear-history footer under these rows.
        historyMode = true;
        notifyDataList(locationModels, historyMode);

    }
}
