/*
 * Screen for picking an address by keyword. Typing sends suggestion requests scoped to the current
 * city, and choosing a suggestion or pressing search hands the query to SearchAddressVM. The
 * public methods notifyDataList and loadInputtips fill the result list and the dropdown. A tapped
 * row is reverse-geocoded by the view model. selecteDistrict then checks the picked place against
 * the served cities, saves it to the search history table and returns it to the caller.
 * loadHistorySearch reloads earlier picks from that table in reverse order, with a clear-history
 * footer.
 */
package com.obtavex.user.base.activity;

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

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.adapter.AddressAdapter;
import com.obtavex.user.base.bean.CLocationModel;
import com.obtavex.user.base.db.entity.SearchHistoryBean;
import com.obtavex.user.base.db.help.DbUtil;
import com.obtavex.user.base.utils.AMapUtil;
import com.obtavex.user.base.utils.DialogUtils;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.viewmodel.SearchAddressVM;
import com.obtavex.user.base.widget.CommonDialog;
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

public class SearchAddressActivity extends BaseActivity<SearchAddressActivity, SearchAddressVM> implements IView {

    /**
     * Result code passed to setResult when a served address is chosen; the picked model travels
     * under the extra key LOCATIONMODEL.
     */
    public static final int RESULT_CODE = 100;//搜索返回VALUE
    @Bind(R.id.lv_listview)
    ListView mListview;
    @Bind(R.id.tv_keyWord)
    AutoCompleteTextView keyWord;
    @Bind(R.id.tv_search_address)
    TextView tvSearchAddress;
    @Bind(R.id.tv_nodata)
    TextView tv_nodata;
    /**
     * Footer row holding the clear-history button; notifyDataList attaches it to the list only
     * while history is shown.
     */
    private View footerView;
    private TextView clearHistoryView;
    private AddressAdapter addressAdapter;
    private YDSuggestionSearch suggestionSearch;
    private String searchKeyword;
    /**
     * Set to true when loadHistorySearch fills the list, then passed on as the history flag to
     * notifyDataList.
     */
    private boolean historyShown;
    private boolean unusedFlag;
    private List<SearchHistoryBean> historyList = new ArrayList<>();
    private final String addressPatternText = "^([a-z]|[A-Z]|[0-9]|[\u2e80-\u9fff]){3,}|@(?:[\\w](?:[\\w-]*[\\w])?\\.)+[\\w](?:[\\w-]*[\\w])?|[wap.]{4}|[www.]{4}|[blog.]{5}|[bbs.]{4}|[.com]{4}|[.cn]{3}|" +
            "[.net]{4}|[.org]{4}|[http://]{7}|[ftp://]{6}$";
    private Pattern addressPattern = Pattern.compile(addressPatternText);

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_c_searchaddress;
    }

    @Override
    public Class<SearchAddressVM> getViewModelClass() {
        return SearchAddressVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The adapter must exist before setListeners() runs, because that method
        // registers listeners on it.
        addressAdapter = new AddressAdapter(this);
        mListview.setAdapter(addressAdapter);
        //创建搜索结果实例
        suggestionSearch = YDSuggestionSearchContext.instance.getResult();
        //标题
        initTitle();
        //尾布局
        footerView = View.inflate(context, R.layout.search_foot, null);
        // The clear-history view lives inside the footer, so its click listener stays registered
        // even while the footer is detached from the list.
        clearHistoryView = (TextView) footerView.findViewById(R.id.tv_clearDb);
        setListeners();
    }


    private void initTitle() {
        setTitleRes(getResources().getString(R.string.search), 0, 0);
    }

    /**
     * 设置监听
     */
    private void setListeners() {
        addressAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View itemView, int position) {
            }
        });
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A footer added after the rows takes the position just past the data, so a tap at
                // position size() or later, such as on the clear-history row, is ignored here.
                if (position >= addressAdapter.getDatas().size()) {
                    return;
                }
                selectedLocation = addressAdapter.getDatas().get(position);
                // The model's coordinate object is rebuilt from its latitude and longitude fields
                // before the view model reverse-geocodes it together with the model itself.
                selectedLocation.setYDLatLng(selectedLocation.latitude, selectedLocation.longitude);
                getViewModel().reverseGeoCode(selectedLocation.ydLatLng, selectedLocation);
            }
        });
        //输入框
        keyWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // The trimmed text decides whether a request goes out, so input made only of
                // spaces sends nothing.
                String newText = charSequence.toString().trim();
                String city = null;
                // City scope prefers the user's selected area, then the located area; when both
                // are empty the request is sent with a null city.
                if (!TextUtils.isEmpty(DataCache.getInstance().getSelectedAreaModel().city)) {
                    city = DataCache.getInstance().getSelectedAreaModel().city;
                } else if (!TextUtils.isEmpty(DataCache.getInstance().getLocationAreaModel().city)) {
                    city = DataCache.getInstance().getLocationAreaModel().city;
                }
                if (!AMapUtil.IsEmptyOrNullString(newText)) {
                    suggestionSearch.requestSuggestion(context, YDSuggestionSearchOptionContext.instance.getResult().city(city).keyword(newText));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        suggestionSearch.setOnGetYDSuggestionResultListener(new OnGetYDSuggestionResultListener() {
            @Override
            public void onGetSuggestionResult(List<YDSuggestionInfo> list) {
                // Empty suggestion lists are not forwarded to the view model.
                if (list.size() > 0) {
                    getViewModel().setInputtipsData(list);
                }
            }
        });
        keyWord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The keyboard is hidden first. The tapped tip is then read at the same position
                // in the view model's tip list and searched in the selected city, or else the
                // located city. With neither city known, the tap does nothing further.
                SystemTool.hideKeyboardSafe(context);
                //城市名
                if (!TextUtils.isEmpty(DataCache.getInstance().getSelectedAreaModel().city)) {
                    getViewModel().poiResult(DataCache.getInstance().getSelectedAreaModel().city, getViewModel().getInputtipsList().get(position), 0, false);
                } else if (!TextUtils.isEmpty(DataCache.getInstance().getLocationCity())) {
                    getViewModel().poiResult(DataCache.getInstance().getLocationCity(), getViewModel().getInputtipsList().get(position), 0, false);
                }
            }
        });

        tvSearchAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SystemTool.hideKeyboardSafe(context);
                // Emptiness is checked on the raw text, and the search sends that same untrimmed
                // text; with no city known, nothing is searched and no message appears.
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
                DialogUtils.showDoubleButtonDialog(DialogUtils.RIGHT, context, "说明", "您确定要清空历史记录？", "取消", "确定", R.color.c5, R.color.c15_2, false, new CommonDialog.OnDialogDoubleButtonCallback() {
                    @Override
                    public void leftClick() {
                    }

                    @Override
                    public void rightClick() {
                        // Every history row is deleted. loadHistorySearch then runs again and,
                        // finding no rows, shows the no-data text and hides the list.
                        DbUtil.instance.getSearchHistoryBeanRealDao().deleteAll();
                        loadHistorySearch();
                    }
                });

            }
        });
    }

    /**
     * Location the user picked; set by a list tap or by setCurrtenLocation, and read by
     * selecteDistrict.
     */
    private CLocationModel selectedLocation;
    private int selectedIndex;

    /**
     * Requires selectedLocation to be set. When the view model finds no match for its province,
     * city and area code in the cached city list, only an info dialog appears and the screen stays
     * open. Otherwise the place is stored and returned to the caller.
     */
    public void selecteDistrict() {
        if (!(getViewModel().compareCityData(DataCache.getInstance().cityBeanList, selectedLocation.province,
                selectedLocation.city, selectedLocation.areaCode))) {
            DialogUtils.showSingleButtonDialog(context, "说明", "该区域暂时不提供服务，请选择其它地址", "知道了",
                    R.color.c15_2, false, new CommonDialog.OnDialogSingleButtonCallback() {
                        @Override
                        public void onClick() {

                        }
                    });
        } else {
            // History is deduplicated by title. A row is written only when no stored row has this
            // title, so an existing entry with the same title keeps its old address and
            // coordinates.
            if (DbUtil.instance.getSearchHistoryBeanRealDao().querySearchHistory(selectedLocation.title).isEmpty()) {
                SearchHistoryBean bean = new SearchHistoryBean();
                bean.setTitle(selectedLocation.title);
                bean.setAddress(selectedLocation.address);
                bean.setAreaCode(selectedLocation.areaCode);
                bean.setCity(selectedLocation.city);
                bean.setLatitude(selectedLocation.latitude);
                bean.setLongitude(selectedLocation.longitude);
                DbUtil.instance.getSearchHistoryBeanRealDao().saveOrUpdate(bean);
            }
            Intent data = new Intent();
            data.putExtra("LOCATIONMODEL", selectedLocation);
            setResult(SearchAddressActivity.RESULT_CODE, data);
            ActivityManager.getAppManager().finishActivity();
        }
    }

    //加载输入提示
    public void loadInputtips(ArrayAdapter<String> adapter) {
        // The dropdown reads its entries from the given adapter; notifyDataSetChanged makes it
        // redraw with the adapter's current data.
        keyWord.setAdapter(adapter);
        adapter.notifyDataSetChanged();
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
        // Fills the @Bind fields from the inflated layout; they stay null until this call.
        ButterKnife.bind(this);
    }

    public void setCurrtenLocation(CLocationModel selectedLocation) {
        this.selectedLocation = selectedLocation;
    }

    private static boolean isValidXmlChar(char ch) {
        return (ch != 0x0) && (ch != 0x9) && (ch != 0xA) && (ch != 0xD)
                && ((ch < 0x20) || (ch > 0xD7FF)) ||
                ((ch >= 0xE000) && (ch <= 0xFFFD)) || ((ch >= 0x10000) && (ch <= 0x10FFFF));
    }

    public void notifyDataList(List<CLocationModel> locations, boolean isHistory) {
        // Search results and history share one list and adapter; only the footer differs between
        // the two modes.
        mListview.setVisibility(View.VISIBLE);
        if (isHistory) {
            // The count checks keep the footer from being added twice or removed when absent, so
            // repeated calls in the same mode change nothing.
            if (mListview.getFooterViewsCount() <= 0) {
                mListview.addFooterView(footerView);
            }
        } else {
            if (mListview.getFooterViewsCount() > 0) {
                mListview.removeFooterView(footerView);
            }
        }
        addressAdapter.setDatas(locations);
    }

    public void loadHistorySearch() {
        // The rows are walked from the last one backwards, so they appear in reverse of the order
        // queryAllSearch returns them.
        historyList = DbUtil.instance.getSearchHistoryBeanRealDao().queryAllSearch();
        if (historyList.size() > 0) {
            tv_nodata.setVisibility(View.GONE);
            List<CLocationModel> searchList = new ArrayList<>();
            int index = historyList.size() - 1;
            // At most 20 rows are examined. With 25 rows, index runs from 24 down to 5; with 3
            // rows the loop stops after index 0. Rows missing a latitude or longitude are skipped
            // but still use one of the 20 slots, so fewer than 20 may be shown.
            for (int i = 0; i < 20; i++, index--) {
                if (index < 0) {
                    break;
                }
                CLocationModel locationModel = new CLocationModel();
                locationModel.title = historyList.get(index).getTitle();
                locationModel.address = historyList.get(index).getAddress();
                locationModel.city = historyList.get(index).getCity();
                locationModel.areaCode = historyList.get(index).getAreaCode();
                locationModel.latitude = historyList.get(index).getLatitude();
                locationModel.longitude = historyList.get(index).getLongitude();
                if (!TextUtils.isEmpty(historyList.get(index).getLatitude())
                        && !TextUtils.isEmpty(historyList.get(index).getLongitude())) {
                    // Coordinates are stored as text and parsed here; a value that is not a number
                    // makes parseDouble throw NumberFormatException.
                    locationModel.ydLatLng = new YDLatLng(Double.parseDouble(historyList.get(index).getLatitude()),
                            Double.parseDouble(historyList.get(index).getLongitude()));
                    searchList.add(locationModel);
                }
            }
            historyShown = true;
            notifyDataList(searchList, historyShown);
        } else {
            // With no history, the list is hidden and the no-data text is shown instead.
            tv_nodata.setVisibility(View.VISIBLE);
            mListview.setVisibility(View.GONE);
        }

    }
}
