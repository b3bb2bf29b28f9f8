/*
 * Lets the user pick an address for the rental-car flow and hands it back to the calling screen.
 * Typing in the keyword box sends a suggestion request for a resolved city, and any non-empty
 * result is passed to the view model. loadInputtips installs whatever dropdown adapter it
 * receives. Pressing the search key or picking a dropdown entry runs a POI search in the view
 * model, while loadHistorySearch fills the list from the local search-history table with a
 * clear-history footer. Tapping a row stores it in selectedLocation and calls reverseGeoCode;
 * selecteDistrict then records it in history and finishes with it as the result.
 */
package com.obtavex.user.rentcar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.bean.CLocationModel;
import com.obtavex.user.base.db.entity.SearchHistoryBean;
import com.obtavex.user.base.db.help.DbUtil;
import com.obtavex.user.base.utils.AMapUtil;
import com.obtavex.user.base.utils.DialogUtils;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.widget.CommonDialog;
import com.obtavex.user.rentcar.adapter.RentcarAddressAdapter;
import com.obtavex.user.rentcar.viewmodel.RentCarSearchAddressVM;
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

/**
 * 选择最近的定位地址,并传递给上一级返回
 */
public class RentCarSearchAddressActivity extends BaseActivity<RentCarSearchAddressActivity, RentCarSearchAddressVM> implements IView {
    /**
     * getBundleExtras reads these keys with an empty-string default, so callers must build the
     * bundle with these constants and not with retyped strings.
     */
    public static final String FIRST_CITY_NAME = "frist_city_name";//第一个城市
    public static final String FIRST_CITY_CODE = "frist_city_code";//第一个城市code
    public static final int REQUEST_CODE = 200;
    /**
     * The result code selecteDistrict sets alongside the LOCATIONMODEL extra.
     */
    public static final int RESULT_CODE = 100;
    @Bind(R.id.tv_keyWord)
    AutoCompleteTextView keyWord;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.tv_nodata)
    TextView tvNodata;
    @Bind(R.id.lv_listview)
    ListView mListview;
    private RentcarAddressAdapter addressAdapter;
    private YDSuggestionSearch suggestionSearch;
    private String cityName;
    /**
     * The location that selecteDistrict saves and returns. It is set by a list tap or by
     * setCurrtenLocation and must be non-null before selecteDistrict runs.
     */
    private CLocationModel selectedLocation;
    /**
     * Inflated once in initView so notifyDataList can add and remove the same footer instance.
     */
    private View footerView;
    /**
     * loadHistorySearch sets this to true before passing it to notifyDataList.
     */
    private boolean showFooter;
    private int position;
    private String keyText;
    private boolean searching;

    //历史
    private List<SearchHistoryBean> historyList = new ArrayList<>();
    private TextView clearHistoryView;
    /**
     * Bound to the looper of the thread that constructs the activity, and used only for the
     * delayed focus request in initView.
     */
    private Handler handler = new Handler();

    // 字母、数字、汉字或网址格式的正则
    private final String regex = "^([a-z]|[A-Z]|[0-9]|[\u2e80-\u9fff]){3,}|@(?:[\\w](?:[\\w-]*[\\w])?\\.)+[\\w](?:[\\w-]*[\\w])?|[wap.]{4}|[www.]{4}|[blog.]{5}|[bbs.]{4}|[.com]{4}|[.cn]{3}|[.net]{4}|[.org]{4}|[http://]{7}|[ftp://]{6}$";
    private Pattern pattern = Pattern.compile(regex);

    @Override
    protected int tellMeLayout() {
        return R.layout.rentcar_activity_searchaddress;
    }

    @Override
    public Class<RentCarSearchAddressVM> getViewModelClass() {
        return RentCarSearchAddressVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        addressAdapter = new RentcarAddressAdapter(this);
        mListview.setAdapter(addressAdapter);
        // setListeners registers the result listener on this client, so it has to be fetched
        // first.
        suggestionSearch = YDSuggestionSearchContext.instance.getResult();
        // Inflated with no parent, so it can be attached later as a list footer.
        footerView = View.inflate(context, R.layout.search_foot, null);
        clearHistoryView = (TextView) footerView.findViewById(R.id.tv_clearDb);

        // Must come after the adapter, the suggestion client and the footer are created above,
        // because the listeners it registers dereference all three.
        setListeners();

        // Back and cancel both route to the base class's leftBtnClick. The null checks let a
        // layout without either button skip the wiring.
        if (null != btnBack) {
            btnBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    leftBtnClick();
                }
            });
        }
        if (null != tvCancel) {
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    leftBtnClick();
                }
            });
        }
        // Hides the list while the newly set adapter reports no rows, and shows it otherwise.
        updateListVisibility(mListview);
        /**
         * 获取编辑框焦点
         * 延迟300ms, 等界面初始化完成
         */
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 获取编辑框焦点
                SystemTool.getEditFocus(keyWord);
            }
        }, 300);
    }

    private void setListeners() {
        //item内部点击事件回调
        addressAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View view, int position) {

            }
        });
        //地址列表item点击回调
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With the footer attached, the footer's position equals the adapter count. For
                // example, with 5 history rows the footer is position 5, and 5 < 5 fails, so
                // footer taps are ignored here.
                if (0 <= position && position < addressAdapter.getCount()) {
                    selectedLocation = addressAdapter.getDatas().get(position);
                    // Rebuilds ydLatLng from the row's latitude and longitude strings before it is
                    // handed to reverseGeoCode together with the row.
                    selectedLocation.setYDLatLng(selectedLocation.latitude, selectedLocation.longitude);
                    getViewModel().reverseGeoCode(selectedLocation.ydLatLng, selectedLocation);
                }
            }
        });
        //关键字监听
        keyWord.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // The city is resolved in order: the city passed in by the caller, then the
                // selected area's city, then the located area's city. If all three are empty, city
                // stays null and the request is still sent with it.
                String newText = s.toString().trim();
                String city = null;
                if (!TextUtils.isEmpty(cityName)) {
                    city = cityName;
                } else if (!TextUtils.isEmpty(DataCache.getInstance().getSelectedAreaModel().city)) {
                    city = DataCache.getInstance().getSelectedAreaModel().city;
                } else if (!TextUtils.isEmpty(DataCache.getInstance().getLocationAreaModel().city)) {
                    city = DataCache.getInstance().getLocationAreaModel().city;
                }
                // Blank or whitespace-only text sends no request, so clearing the box does not
                // query suggestions.
                if (!AMapUtil.IsEmptyOrNullString(newText)) {
                    //建议搜索请求
                    suggestionSearch.requestSuggestion(RentCarSearchAddressActivity.this.context, YDSuggestionSearchOptionContext.instance.getResult().city(city).keyword(newText));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

        keyWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled, and both paths return false, so the editor
                // event is never reported as consumed.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH)) {
                    //隐藏键盘
                    SystemTool.hideKeyboardSafe(context);
                    //直接搜索,并带回搜索结果
                    if (TextUtils.isEmpty(keyWord.getText().toString())) {
                        ToastUtils.showCustomMessage("请输入关键字");
                    } else {
                        //传入第一个城市,直接搜索
                        if (!cityName.isEmpty()) {
                            // cityName is dereferenced directly; getBundleExtras sets it to an
                            // empty string when the extra is missing. Unlike the text watcher, the
                            // fallback here uses getLocationCity, and when neither fallback city
                            // is set, no search is run.
                            getViewModel().poiResult(cityName, keyWord.getText().toString(), 0, false);
                        } else {
                            if (!TextUtils.isEmpty(DataCache.getInstance().getSelectedAreaModel().city)) {
                                getViewModel().poiResult(DataCache.getInstance().getSelectedAreaModel().city, keyWord.getText().toString(), 0, false);
                            } else if (!TextUtils.isEmpty(DataCache.getInstance().getLocationCity())) {
                                getViewModel().poiResult(DataCache.getInstance().getLocationCity(), keyWord.getText().toString(), 0, false);
                            }
                        }
                    }
                    return false;
                }
                return false;
            }
        });
        //建议搜索结果回调
        suggestionSearch.setOnGetYDSuggestionResultListener(new OnGetYDSuggestionResultListener() {
            @Override
            public void onGetSuggestionResult(List<YDSuggestionInfo> suggestionInfos) {
                // Empty results are dropped, so the view model's suggestion data is only replaced
                // by a non-empty list.
                if (suggestionInfos.size() > 0) {
                    //刷新下拉提示适配器
                    getViewModel().setInputtipsData(suggestionInfos);
                }
            }
        });
        //关键字item点击
        keyWord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //隐藏键盘
                SystemTool.hideKeyboardSafe(context);
                //下拉关键字点击,并带回搜索结果
                if (!cityName.isEmpty()) {
                    // The dropdown position indexes getInputtipsList directly, so that list must
                    // be in the same order as the dropdown adapter's rows. The same fallback chain
                    // as the search key applies.
                    getViewModel().poiResult(cityName, getViewModel().getInputtipsList().get(position), 0, false);
                } else {
                    if (!TextUtils.isEmpty(DataCache.getInstance().getSelectedAreaModel().city)) {
                        getViewModel().poiResult(DataCache.getInstance().getSelectedAreaModel().city, getViewModel().getInputtipsList().get(position), 0, false);
                    } else if (!TextUtils.isEmpty(DataCache.getInstance().getLocationCity())) {
                        getViewModel().poiResult(DataCache.getInstance().getLocationCity(), getViewModel().getInputtipsList().get(position), 0, false);
                    }
                }
            }
        });

        clearHistoryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right-hand button confirms, and the left-hand callback does nothing.
                DialogUtils.showDoubleButtonDialog(DialogUtils.RIGHT, context, "说明",
                        "您确定要清空历史记录？", "取消", "确定",
                        R.color.c5, R.color.c15_2, false,
                        new CommonDialog.OnDialogDoubleButtonCallback() {
                            @Override
                            public void leftClick() {

                            }

                            @Override
                            public void rightClick() {
                                // Confirming removes every row from the search-history table
                                // through the DAO.
                                DbUtil.instance.getSearchHistoryBeanRealDao().deleteAll();
                            }
                        });
            }
        });
    }

    @Override
    protected View getStatusTargetView() {
        // The list is the view handed to the base class as its status target.
        return mListview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through RentCarSearchAddressActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    //刷新适配器
    public void notifyDataList(List<CLocationModel> addressModels, boolean showFooter) {

        // 显示内容
        mListview.setVisibility(View.VISIBLE);
        // 有历史搜索, 显示footer
        if (showFooter) {
            // The count checks keep the footer from being added twice or removed when absent. A
            // second call with showFooter true leaves the single footer in place.
            if (mListview.getFooterViewsCount() <= 0) {
                // 添加footer
                mListview.addFooterView(footerView);
            }
        } else {
            // 否则, 移除footer
            if (mListview.getFooterViewsCount() > 0) {
                mListview.removeFooterView(footerView);
            }
        }
        addressAdapter.setDatas(addressModels);
        // An empty list shows the no-results message in place of calling showDataView. This
        // includes a history list whose rows all lacked coordinates.
        if (addressModels.size() == 0) {
            showEmptyView("搜索无结果，请尝试其他搜索词");
        } else {
            showDataView();
            //重置listview高度
            updateListVisibility(mListview);
        }
    }

    public void loadHistorySearch() {
        // The whole table is read on each call.
        historyList = DbUtil.instance.getSearchHistoryBeanRealDao().queryAllSearch();
        if (historyList.size() > 0) {
            tvNodata.setVisibility(View.GONE);
            // 最多显示20条历史记录
            List<CLocationModel> addressModels = new ArrayList<CLocationModel>();
            // Rows are read from the end of the query result backwards, so they appear in reverse
            // query order, and at most 20 are examined. For example, with 25 rows, indices 24 down
            // to 5 are read.
            int size = historyList.size() - 1;
            for (int i = 0; i < 20 && size >= 0; i++, size--) {
                CLocationModel addressModel = new CLocationModel();

                addressModel.title = historyList.get(size).getTitle();
                addressModel.address = historyList.get(size).getAddress();
                addressModel.city = historyList.get(size).getCity();
                addressModel.areaCode = historyList.get(size).getAreaCode();
                addressModel.latitude = historyList.get(size).getLatitude();
                addressModel.longitude = historyList.get(size).getLongitude();
                // Rows with an empty latitude or longitude are skipped but still use up one of the
                // 20 slots. A non-numeric coordinate string would throw from parseDouble.
                if (!TextUtils.isEmpty(historyList.get(size).getLatitude()) && !TextUtils.isEmpty(historyList.get(size).getLongitude())) {
                    addressModel.ydLatLng = new YDLatLng(Double.parseDouble(historyList.get(size).getLatitude()), Double.parseDouble(historyList.get(size).getLongitude()));
                    addressModels.add(addressModel);
                }
            }
            // History always brings the clear-history footer.
            showFooter = true;
            notifyDataList(addressModels, showFooter);
        } else {
            // 列表数据为空
            tvNodata.setVisibility(View.VISIBLE);
            // With no history, only the no-data text is shown; the footer is left as it was.
            mListview.setVisibility(View.GONE);
        }
    }

    public void selecteDistrict() {
        // Duplicates are judged by title alone: a location whose title already exists is not saved
        // again, even if its address differs.
        if (DbUtil.instance.getSearchHistoryBeanRealDao().querySearchHistory(selectedLocation.title).isEmpty()) {
            //数据库没有相关信息插入数据库
            SearchHistoryBean searchHistoryBean = new SearchHistoryBean();
            searchHistoryBean.setTitle(selectedLocation.title);
            searchHistoryBean.setAddress(selectedLocation.address);
            searchHistoryBean.setAreaCode(selectedLocation.areaCode);
            searchHistoryBean.setCity(selectedLocation.city);
            searchHistoryBean.setLatitude(selectedLocation.latitude);
            searchHistoryBean.setLongitude(selectedLocation.longitude);
            DbUtil.instance.getSearchHistoryBeanRealDao().saveOrUpdate(searchHistoryBean);
        }

        Intent intent = new Intent();
        // The caller receives the chosen location under the LOCATIONMODEL extra with RESULT_CODE.
        intent.putExtra("LOCATIONMODEL", selectedLocation);
        this.setResult(RESULT_CODE, intent);
        // The activity is closed through the app-wide activity manager rather than finish() on
        // this instance.
        ActivityManager.getAppManager().finishActivity();
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle bundle) {
        // The empty-string defaults keep cityName non-null for the isEmpty checks in the
        // listeners, and the city code goes to the view model.
        String cityName = bundle.getString(FIRST_CITY_NAME, "");
        String cityCode = bundle.getString(FIRST_CITY_CODE, "");
        this.cityName = cityName;
        getViewModel().setCode(cityCode);
    }

    //下拉
    public void loadInputtips(ArrayAdapter<String> aucompleteAdapter) {
        // The dropdown adapter is swapped in and then notified, so it shows the newest
        // suggestions.
        keyWord.setAdapter(aucompleteAdapter);
        aucompleteAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Only toggles visibility: the list is hidden when the adapter is empty
     * and shown otherwise. The height is never changed.
     */
    public void updateListVisibility(ListView listView) {

        // 获取ListView对应的Adapter

        ListAdapter listAdapter = listView.getAdapter();

        // Without an adapter, the current visibility is left unchanged.
        if (listAdapter == null) {

            return;

        }

        if (listAdapter.getCount() == 0) {
            listView.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.VISIBLE);

        }
    }

    public void setCurrtenLocation(CLocationModel currtenlocation) {
        // Replaces the location that selecteDistrict will save and return.
        selectedLocation = currtenlocation;
    }

    private static boolean isValidXmlChar(char c) {
        return c != 0x0 && c != 0x9 && c != 0xA && c != 0xD && (c < 0x20 || c > 0xD7FF)
                || c >= 0xE000 && c <= 0xFFFD
                || c >= 0x10000 && c <= 0x10FFFF;
    }
}
