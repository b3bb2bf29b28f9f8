/*
 * Lets the user pick a car brand from an alphabetical list that has hot entries supplied
 * separately, a side letter bar that scrolls to a letter, and a search box whose matches come from
 * BCarSelectVM.search. The list data arrives through initCityList, which also creates the search
 * result adapter, while initListAndSearch attaches the letter, search and click listeners. A pick
 * from either list goes through selectCarPlat, which stores the choice in DataCache.tempCarPlat.
 * It then either has ActivityManager finish this activity class or opens BSelectCarTypeActivity
 * with the brand id. The CHOOSEBRAND extra only changes the title and whether the add-car action
 * appears.
 */
package com.obtavex.yundiuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtavex.ydzuchecommon.citychooser.model.City;
import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.CarPlatInfo;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.yundiuser.view.adapter.CarListAdapter;
import com.obtavex.yundiuser.view.adapter.CarResultListAdapter;
import com.obtavex.user.base.widget.BSideLetterBar;
import com.obtavex.yundiuser.viewmodel.BCarSelectVM;

import java.util.Comparator;
import java.util.List;

/**
 * getViewModel() returns the BCarSelectVM named here, which provides the search results and the
 * endStepType that selectCarPlat branches on.
 */
public class BCarSelectActivity extends BaseActivity<BCarSelectActivity, BCarSelectVM> implements IView {
    /**
     * Extra keys read in getBundleExtras; COMEFROM is also forwarded to BSelectCarTypeActivity.
     */
    public static final String CHOOSEBRAND = "CHOOSEBRAND";
    public static final String COMEFROM = "COMEFROM";
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.empty_view)
    LinearLayout emptyView;
    @Bind(R.id.listview_all_city)
    ListView listviewAllCity;
    @Bind(R.id.listview_search_result)
    ListView listviewSearchResult;
    @Bind(R.id.side_letter_bar)
    BSideLetterBar sideLetterBar;
    @Bind(R.id.id_toolbar)
    RelativeLayout idToolbar;
    @Bind(R.id.hindTv)
    TextView hindTv;
    @Bind(R.id.tv_letter_overlay)
    TextView tvLetterOverlay;
    @Bind(R.id.iv_search_clear)
    ImageView ivSearchClear;
    /**
     * Defaults to false when the CHOOSEBRAND extra is absent, which gives the brand-and-series
     * title with the add-car action.
     */
    private boolean chooseBrand;
    private CarListAdapter cityAdapter;
    private CarResultListAdapter searchResultAdapter;
    /**
     * Null when the COMEFROM extra is absent; selectCarPlat only checks whether it is empty.
     */
    public String comeFrom;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_b_carselect;
    }

    @Override
    public Class<BCarSelectVM> getViewModelClass() {
        return BCarSelectVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitle();
        initListAndSearch();
    }

    private void initTitle() {
        // The titles read brand and brand-and-series. Only the second mode sets a right-hand
        // action, which rightClick turns into opening BAddCarActivity. Because chooseBrand comes
        // from getBundleExtras, the extras must have been read before this runs.
        if (chooseBrand) {
            setTitleRes("品牌", 0, 0);
        } else {
            setTitleRes("品牌车系", 0, 0);
            setRightRes(ResUtil.getString(R.string.applyAddCar), 0, 0);
        }
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        chooseBrand = extras.getBoolean(CHOOSEBRAND);
        comeFrom = extras.getString(COMEFROM);
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    public void initCityList(List<CarPlatInfo> carPlates, List<CarPlatInfo> carPlatsHot) {
        // cityAdapter is null until this runs, which is why the letter bar listener checks for it;
        // this adapter replaces whatever initListAndSearch set on listviewAllCity.
        cityAdapter = new CarListAdapter(this, carPlates);
        cityAdapter.setHotCities(carPlatsHot);
        cityAdapter.setOnCityClickListener(new CarListAdapter.OnCityClickListener() {
            @Override
            public void onCityClick(CarPlatInfo city) {
                selectCarPlat(city);
            }

            @Override
            public void onLocateClick() {
                // Passes the fixed state value 111 with no data back to the adapter.
                cityAdapter.updateLocateState(111, null);
            }
        });
        // Starts without data; the search watcher fills it through changeData only when a search
        // returns matches.
        searchResultAdapter = new CarResultListAdapter(this, null);
        listviewAllCity.setAdapter(cityAdapter);
    }

    private void initListAndSearch() {
        // Each view this method uses directly is fetched again with findViewById, so attaching the
        // listeners does not depend on the @Bind fields; hindTv is only read later, inside the
        // text watcher.
        listviewAllCity = (ListView) findViewById(R.id.listview_all_city);
        listviewAllCity.setAdapter(cityAdapter);
        TextView overlay = (TextView) findViewById(R.id.tv_letter_overlay);
        sideLetterBar = (BSideLetterBar) findViewById(R.id.side_letter_bar);
        sideLetterBar.setOverlay(overlay);
        sideLetterBar.setOnLetterChangedListener(new BSideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // The letter bar can be touched before initCityList has supplied data, and then
                // the touch does nothing. Otherwise the adapter maps the letter to a row and the
                // list jumps to it.
                if (cityAdapter != null) {
                    int position = cityAdapter.getLetterPosition(letter);
                    listviewAllCity.setSelection(position);
                }
            }
        });
        etSearch = (EditText) findViewById(R.id.et_search);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString();
                // The hint's visibility follows Tools.isNullString while the other views follow
                // TextUtils.isEmpty, so the two checks decide separately.
                if (Tools.isNullString(keyword)) {
                    hindTv.setVisibility(View.VISIBLE);
                } else {
                    hindTv.setVisibility(View.GONE);
                }
                // An empty box hides the clear button, the no-match view and the result list,
                // leaving the full list in view.
                if (TextUtils.isEmpty(keyword)) {
                    ivSearchClear.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                    listviewSearchResult.setVisibility(View.GONE);

                } else {
                    ivSearchClear.setVisibility(View.VISIBLE);
                    listviewSearchResult.setVisibility(View.VISIBLE);
                    // The view model is queried on every edit. With no matches the result list
                    // stays visible with the empty view shown, and the adapter keeps its previous
                    // rows. For example, typing "a" with matches and then "ax" with none leaves
                    // the "a" rows under the empty view.
                    List<CarPlatInfo> result = getViewModel().search(keyword);
                    if (result == null || result.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        // changeData swaps in the new rows, and the adapter is set on the list
                        // again each time.
                        searchResultAdapter.changeData(result);
                        listviewSearchResult.setAdapter(searchResultAdapter);
                    }
                }
            }
        });
        emptyView = (LinearLayout) findViewById(R.id.empty_view);
        listviewSearchResult = (ListView) findViewById(R.id.listview_search_result);
        listviewSearchResult.setAdapter(searchResultAdapter);
        listviewSearchResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the search adapter's current rows, which are the rows shown in
                // listviewSearchResult.
                CarPlatInfo city = searchResultAdapter.getItem(position);
                selectCarPlat(city);
            }
        });
        ivSearchClear = (ImageView) findViewById(R.id.iv_search_clear);
        ivSearchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires the watcher above with an empty keyword, which also
                // hides these views and re-evaluates the hint.
                etSearch.setText("");
                ivSearchClear.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                listviewSearchResult.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through BCarSelectActivity$$ViewBinder; every field there is a
        // required view, so the layout must already be in place when this runs.
        ButterKnife.bind(this);
    }

    /**
     * Orders cities by the first letter of their pinyin only, so "beijing" and "baoding" compare
     * as equal (0). An empty pinyin throws StringIndexOutOfBoundsException from substring, and a
     * null one throws NullPointerException.
     */
    private class PinyinComparator2 implements Comparator<City> {

        @Override
        public int compare(City lhs, City rhs) {
            String str1 = lhs.getPinyin().substring(0, 1);
            String str2 = rhs.getPinyin().substring(0, 1);
            return str1.compareTo(str2);
        }
    }

    private void returnCity(String city) {
        // Hands the city name back to the caller under "CHOOSED_CITY" with RESULT_OK, then closes
        // this screen.
        Intent data = new Intent();
        data.putExtra("CHOOSED_CITY", city);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * 跳到车系选择
     * @param city
     */
    private void selectCarPlat(CarPlatInfo city) {

        // The choice is cached before branching, so whichever screen comes next can read it from
        // DataCache.tempCarPlat.
        DataCache.tempCarPlat = city;
        // equals is called on the resource string, so a null brand name simply fails the match.
        // endStepType 3 or that brand ends the flow here instead of opening the series screen.
        if (getViewModel().endStepType == 3 || ResUtil.getString(R.string.azonic).equals
                (city.getBrandName())) {
            ActivityManager.getAppManager().finishActivity(BCarSelectActivity.class);
        } else {
            Bundle bundle = new Bundle();
            // The next screen gets yundi fixed at 1, the brand id under yundi1 and endStepType
            // under yundi2.
            bundle.putInt("yundi", 1);
            bundle.putInt("yundi1", city.getBrandId());
            bundle.putInt("yundi2", getViewModel().endStepType);

            // COMEFROM is forwarded only when this screen received a non-empty value, and the
            // value stored is the key itself, so the next screen can only test whether it is
            // present.
            if(!TextUtils.isEmpty(comeFrom)) {
                bundle.putString(BCarSelectActivity.COMEFROM, BCarSelectActivity.COMEFROM);
            }
            Intent intent = new Intent();
            intent.setClass(mContext, BSelectCarTypeActivity.class);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        }
    }

    @Override
    public void rightClick() {
        // Runs the base handling first, then opens the add-car screen; the right-hand action is
        // only set up when chooseBrand is false.
        super.rightClick();
        readyGo(BAddCarActivity.class);
    }
}
