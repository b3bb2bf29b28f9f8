/*
 * Lets the user pick a pickup location by searching, by tapping a suggestion, or by choosing from
 * stored search history. initView creates the list adapter, the suggestion searcher and the
 * history footer, then setListeners wires the input, search, list and clear-history actions. Typed
 * text becomes suggestion requests for a city chosen in this order: cityName from the extras or
 * the city chooser, then the cached selected area, then the located city. Suggestions and searches
 * go through the view model. The public methods notifyDataList, loadInputtips, loadHistorySearch,
 * setCurrtenLocation and selecteDistrict update the screen, and selecteDistrict finishes the
 * activity with the chosen location.
 */
package com.obtavex.user.ddt.activity;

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
import com.obtavex.user.ddt.viewmodel.DdtSearchAddressVM;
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

public class DdtSearchAddressActivity extends BaseActivity<DdtSearchAddressActivity, DdtSearchAddressVM> implements IView {

  @Bind(R.id.id_toolbar)
  RelativeLayout idToolbar;
  @Bind(R.id.tv_keyWord)
  AutoCompleteTextView keyWord;
  @Bind(R.id.lv_listview)
  ListView mListview;
  @Bind(R.id.rl_search)
  RelativeLayout rlSearch;
  @Bind(R.id.rl_select_city)
  RelativeLayout rlSelectCity;
  @Bind(R.id.tv_city)
  TextView tvCity;
  @Bind(R.id.tv_nodata)
  TextView tvNodata;
  private TextView clearDbView;
  /**
   * Backs the main list; its rows are the CLocationModel items that list taps read by position.
   */
  private AddressAdapter adapter;
  /**
   * Footer holding the clear-history button; notifyDataList adds or removes it so it is attached
   * at most once.
   */
  private View footerView;
  private YDSuggestionSearch suggestionSearch;
  private List<SearchHistoryBean> historyList = new ArrayList<>();
  /**
   * The location that selecteDistrict stores and returns; it is set by a list tap or by
   * setCurrtenLocation.
   */
  private CLocationModel selectedLocation;

  /**
   * Extras key for the starting city name, read in getBundleExtras.
   */
  public static final String FIRST_CITY_NAME = "frist_city_name";
  /**
   * Result code sent back with the chosen location by selecteDistrict.
   */
  public static final int RESULT_CODE = 100;
  /**
   * Request code that onActivityResult accepts for a city-chooser result.
   */
  public static final int REQUEST_CODE = 200;
  /**
   * Preferred city for searches; it is empty rather than null when the extra is missing, so the
   * cached cities take over.
   */
  private String cityName;
  private boolean showFooter;
  private boolean flag;
  private int extraCount;

  private final String inputPattern = "^([a-z]|[A-Z]|[0-9]|[\u2e80-\u9fff]){3,}|@(?:[\\w](?:[\\w-]*[\\w])?\\.)" +
      "+[\\w](?:[\\w-]*[\\w])?|[wap.]{4}|[www" +
      ".]{4}|[blog.]{5}|[bbs.]{4}|[.com]{4}|[.cn]{3}|[.net]{4}|[.org]{4}|[http://]{7}|[ftp://]{6}$";
  private Pattern compiledPattern = Pattern.compile(inputPattern);
  private String pendingKeyword;

  @Override
  protected int tellMeLayout() {
    return R.layout.ddt_activity_ddtsearchaddress;
  }

  @Override
  public Class<DdtSearchAddressVM> getViewModelClass() {
    return DdtSearchAddressVM.class;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    setTitle("选择上车位置");
    adapter = new AddressAdapter(this);
    mListview.setAdapter(adapter);
    // The searcher is shared for the whole screen; its result listener is registered once in
    // setListeners.
    suggestionSearch = YDSuggestionSearchContext.instance.getResult();
    initTitle();
    footerView = View.inflate(context, R.layout.search_foot, null);
    clearDbView = (TextView) footerView.findViewById(R.id.tv_clearDb);
    setListeners();
  }

  private void initTitle() {
    setTitleRes("选择上车位置", 0, 0);
  }

  private void setListeners() {

    adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
      @Override
      public void onItemChildClick(ViewGroup parent, View view, int position) {
      }
    });

    mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With no header views, the footer sits at position adapter.getCount(), so this bound
        // ignores footer taps: with five rows, a tap on position 5 does nothing.
        if (position >= 0 && position < adapter.getCount()) {
          selectedLocation = adapter.getDatas().get(position);
          // Builds the coordinate object from the latitude and longitude fields before the view
          // model reverse-geocodes it.
          selectedLocation.setYDLatLng(selectedLocation.latitude, selectedLocation.longitude);
          getViewModel().reverseGeoCode(selectedLocation.ydLatLng, selectedLocation);
        }
      }
    });

    keyWord.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        String newText = s.toString().trim();
        // city can stay null when no source has a value; the request is still sent with a null
        // city.
        String city = null;
        if (!TextUtils.isEmpty(cityName)) {
          city = cityName;
        } else {
          if (!TextUtils.isEmpty(DataCache.getInstance().getSelectedAreaModel().city)) {
            city = DataCache.getInstance().getSelectedAreaModel().city;
          } else {
            if (!TextUtils.isEmpty(DataCache.getInstance().getLocationAreaModel().city)) {
              city = DataCache.getInstance().getLocationAreaModel().city;
            }
          }
        }
        // Text that is empty after trimming sends no request, so the old suggestions stay shown.
        if (!AMapUtil.IsEmptyOrNullString(newText)) {
          suggestionSearch.requestSuggestion(context, YDSuggestionSearchOptionContext.instance.getResult().city(city).keyword(newText));
        }
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
    suggestionSearch.setOnGetYDSuggestionResultListener(new OnGetYDSuggestionResultListener() {
      @Override
      public void onGetSuggestionResult(List<YDSuggestionInfo> resultList) {
        // An empty result is ignored, so an empty lookup does not clear the previous suggestions.
        if (resultList.size() > 0) {
          getViewModel().setInputtipsData(resultList);
        }
      }
    });
    keyWord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the view model's input-tips list, which has to match the adapter
        // given to loadInputtips.
        SystemTool.hideKeyboardSafe(context);
        // This tries only the selected area, then the located city; cityName is not used here.
        // With neither set, a tap does nothing.
        if (!TextUtils.isEmpty(DataCache.getInstance().getSelectedAreaModel().city)) {
          getViewModel().poiResult(DataCache.getInstance().getSelectedAreaModel().city, getViewModel().getInputtipsList().get(position), 0, false);
        } else if (!TextUtils.isEmpty(DataCache.getInstance().getLocationCity())) {
          getViewModel().poiResult(DataCache.getInstance().getLocationCity(), getViewModel().getInputtipsList().get(position), 0, false);
        }
      }
    });
    rlSearch.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        SystemTool.hideKeyboardSafe(context);
        // The check uses the untrimmed text, so spaces alone still start a search.
        if (TextUtils.isEmpty(keyWord.getText().toString())) {
          ToastUtils.showCustomMessage("请输入关键字");
        } else {
          // Like the text watcher, this search prefers cityName, then the cached cities.
          if (!TextUtils.isEmpty(cityName)) {
            getViewModel().poiResult(cityName, keyWord.getText().toString(), 0, false);
          } else if (!TextUtils.isEmpty(DataCache.getInstance().getSelectedAreaModel().city)) {
            getViewModel().poiResult(DataCache.getInstance().getSelectedAreaModel().city, keyWord.getText().toString(), 0, false);
          } else if (!TextUtils.isEmpty(DataCache.getInstance().getLocationCity())) {
            getViewModel().poiResult(DataCache.getInstance().getLocationCity(), keyWord.getText().toString(), 0, false);
          }
        }
      }
    });
    clearDbView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        DialogUtils.showDoubleButtonDialog(DialogUtils.RIGHT, context, "说明", "您确定要清空历史记录？",
            "取消", "确定", R.color.c5, R.color.c15_2,
            false, new CommonDialog.OnDialogDoubleButtonCallback() {
              @Override
              public void leftClick() {

              }

              @Override
              public void rightClick() {
                // Runs only on the right-hand confirm button. Reloading right after clearing finds
                // no records, which hides the list and shows tvNodata.
                DbUtil.instance.getSearchHistoryBeanRealDao().deleteAll();
                loadHistorySearch();
              }
            });
      }
    });
    rlSelectCity.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
      }
    });
  }

  public void selecteDistrict() {
    // History is checked by title, so a place with the same title as a stored record is not saved
    // again, even if its address differs.
    List<SearchHistoryBean> shList = DbUtil.instance.getSearchHistoryBeanRealDao().querySearchHistory(selectedLocation.title);
    if (shList.isEmpty()) {
      SearchHistoryBean shb = new SearchHistoryBean();
      shb.setTitle(selectedLocation.title);
      shb.setAddress(selectedLocation.address);
      shb.setAreaCode(selectedLocation.areaCode);
      shb.setCity(selectedLocation.city);
      shb.setLatitude(selectedLocation.latitude);
      shb.setLongitude(selectedLocation.longitude);
      // The history record is written before the result is set and the activity is finished.
      // selectedLocation must not be null here.
      DbUtil.instance.getSearchHistoryBeanRealDao().saveOrUpdate(shb);
    }
    Intent i = new Intent();
    i.putExtra("LOCATIONMODEL", selectedLocation);
    setResult(RESULT_CODE, i);
    ActivityManager.getAppManager().finishActivity();
  }

  public void loadInputtips(ArrayAdapter<String> adapter) {
    // The new adapter replaces any earlier one on the input field, so only the latest suggestions
    // are offered.
    keyWord.setAdapter(adapter);
    adapter.notifyDataSetChanged();
  }


  @Override
  protected void getBundleExtras(@NonNull Bundle extras) {
    // The "" default keeps cityName non-null. tvCity shows whatever was passed, including an empty
    // string.
    cityName = extras.getString(FIRST_CITY_NAME, "");
    tvCity.setText(cityName);
  }

  @Override
  protected View getStatusTargetView() {
    return mListview;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binding runs after super.onCreate has returned.
    ButterKnife.bind(this);
  }

  public void setCurrtenLocation(CLocationModel cLocationModel) {
    selectedLocation = cLocationModel;
  }

  private static boolean isValidXmlChar(char c) {
    return c != '\0' && c != '\t' && c != '\n' && c != '\r' && (c < ' ' || c > '\ud7ff')
        || c >= '\ue000' && c <= '\ufffd' || c >= 65536 && c <= 1114111;
  }

  public void notifyDataList(List<CLocationModel> datas, boolean showFooter) {
    mListview.setVisibility(View.VISIBLE);
    if (showFooter) {
      // The footer count covers every footer, so the footer is added only when the list has none,
      // and never twice.
      if (mListview.getFooterViewsCount() <= 0) {
        mListview.addFooterView(footerView);
      }
    } else {
      if (mListview.getFooterViewsCount() > 0) {
        mListview.removeFooterView(footerView);
      }
    }
    // The data is set even when empty, so old rows are cleared before the empty message shows.
    adapter.setDatas(datas);
    if (datas.size() == 0) {
      showEmptyView("搜索无结果，请尝试其他搜索词");
    } else {
      showDataView();
    }
  }

  public void loadHistorySearch() {
    // Records are read in stored order; the loop below walks them from the last backwards, so the
    // newest entries appear first if the records are stored oldest first.
    historyList = DbUtil.instance.getSearchHistoryBeanRealDao().queryAllSearch();
    if (historyList.size() > 0) {
      tvNodata.setVisibility(View.GONE);
      List<CLocationModel> datas = new ArrayList<>();
      // j counts records looked at, not rows added. With 25 records, indexes 24 down to 5 are
      // checked; if two of them lack coordinates, only 18 rows are shown.
      for (int i = historyList.size() - 1, j = 0; i >= 0 && j < 20; i--, j++) {
        CLocationModel cLocationModel = new CLocationModel();
        cLocationModel.title = historyList.get(i).getTitle();
        cLocationModel.address = historyList.get(i).getAddress();
        cLocationModel.city = historyList.get(i).getCity();
        cLocationModel.areaCode = historyList.get(i).getAreaCode();
        cLocationModel.latitude = historyList.get(i).getLatitude();
        cLocationModel.longitude = historyList.get(i).getLongitude();
        // Records missing either coordinate are skipped, because a row without a YDLatLng cannot
        // be used.
        if (!TextUtils.isEmpty(historyList.get(i).getLatitude()) && !TextUtils.isEmpty(historyList.get(i).getLongitude())) {
          cLocationModel.ydLatLng = new YDLatLng(Double.parseDouble(historyList.get(i).getLatitude()),
              Double.parseDouble(historyList.get(i).getLongitude()));
          datas.add(cLocationModel);
        }
      }
      // History lists always show the clear-history footer.
      showFooter = true;
      notifyDataList(datas, showFooter);
    } else {
      // With no history, the list is hidden entirely rather than given an empty data set.
      tvNodata.setVisibility(View.VISIBLE);
      mListview.setVisibility(View.GONE);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a city-chooser result for request code 200 is handled; other results are left to the
    // base class.
    if (requestCode == REQUEST_CODE && resultCode == CityChoiceActivity.RESULT_CODE) {
      CityBean config = (CityBean) data.getSerializableExtra("citymodel");
      if (config != null) {
        tvCity.setText(config.shortName);
        // The chosen area code goes into the shared cache, and cityName becomes the first city
        // used by later searches.
        DataCache.getInstance().cDdtSelectCode = config.areaCode;
        cityName = config.shortName;
      }
    }
  }

}
