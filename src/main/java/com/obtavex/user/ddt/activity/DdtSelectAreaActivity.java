/*
 * Screen for picking a city and then an area inside it, and returning the pick to the caller as an
 * activity result. A city list on one side has a header holding the current city and history
 * chips. Tapping a city row, the current-city entry or a history chip asks the view model to load
 * that city's areas into the area list. The public methods loadCity, loadArea, setSideBar and
 * setHistorcalLine take the data to show. Through clearHistorySelection and setCurrCity, each of
 * these clicks leaves only one of the row, the current-city entry or a chip drawn as selected, and
 * tapping an area ends the screen with the result.
 */
package com.obtavex.user.ddt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.bean.CLocationModel;
import com.obtavex.user.base.bean.CityBean;
import com.obtavex.user.base.bean.CselectedAreaModel;
import com.obtavex.user.base.bean.SortModel;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.widget.SideBar;
import com.obtavex.user.ddt.adapter.SelectAreaAdapter;
import com.obtavex.user.ddt.adapter.SelectAreaHistroyAdapter;
import com.obtavex.user.ddt.adapter.SelectCityAdapter;
import com.obtavex.user.ddt.bean.DdtAreaHistroyBean;
import com.obtavex.user.ddt.viewmodel.DdtSelectAreaVM;
import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.mvvm.IView;

import java.util.List;

public class DdtSelectAreaActivity extends BaseActivity<DdtSelectAreaActivity, DdtSelectAreaVM> implements IView {
    public static final int REQUEST_CODE = 0x1389;
    /**
     * Passed to setResult when an area is tapped; the chosen parent city and area travel as the
     * PARENT_CITY and SUB_CITY extras.
     */
    public static final int RESULT_CODE = 0x138A;
    public static final String PARENT_CITY = "parent_city";
    public static final String SUB_CITY = "sub_city";
    /**
     * Extra keys read in getBundleExtras, each holding an id handed to the view model.
     */
    public static final String SELECT_CITY = "select_city";
    public static final String SELECT_PARENT_CITY = "select_parent_city";

    /**
     * 城市列表
     */
    SelectCityAdapter cityAdapter;
    /**
     * 区域列表
     */
    SelectAreaAdapter areaAdapter;
    /**
     * 历史记录
     */
    SelectAreaHistroyAdapter historyAdapter;
    /**
     * 历史线路线路
     */
    ListView historyList;
    /**
     * 历史内容
     */
    LinearLayout historyContent;
    /**
     * 当前城市
     */
    TextView currCityView;
    /**
     * Divider views around the current-city entry; setCurrCity swaps which of them are visible to
     * draw the entry as selected or not.
     */
    View currCityLine;
    View currCityLineTop;
    View currCityLineBottom;

    @Bind(R.id.id_toolbar)
    RelativeLayout idToolbar;
    @Bind(R.id.ls_city)
    ListView lsCity;
    @Bind(R.id.ll_history)
    LinearLayout llHistory;
    @Bind(R.id.sidebar)
    SideBar sidebar;
    @Bind(R.id.ll_sidebar)
    LinearLayout llSidebar;
    @Bind(R.id.ls_area)
    ListView lsArea;
    /**
     * Placeholder shown instead of the history chips when there is no history.
     */
    RelativeLayout recordLayout;

    @Override
    protected int tellMeLayout() {
        return R.layout.ddt_activity_ddtselectarea;
    }


    @Override
    public Class<DdtSelectAreaVM> getViewModelClass() {
        return DdtSelectAreaVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("选择地点");
        // The header is inflated without a parent and added to lsCity, so it takes list position 0
        // and each city row's list position is one more than its adapter index.
        View view = View.inflate(context, R.layout.item_select_area_head, null);
        historyContent = (LinearLayout) view.findViewById(R.id.ll_history_content);
        historyList = (ListView) view.findViewById(R.id.ls_histroy);
        recordLayout= (RelativeLayout) view.findViewById(R.id.rl_record);
        currCityView= (TextView) view.findViewById(R.id.tv_curr_city);
        currCityLine= view.findViewById(R.id.ve_curr_line);
        currCityLineTop= view.findViewById(R.id.ve_curr_line_top);
        currCityLineBottom= view.findViewById(R.id.ve_curr_line_bottom);
        lsCity.addHeaderView(view);
        cityAdapter = new SelectCityAdapter(mContext);
        areaAdapter = new SelectAreaAdapter(mContext);
        lsCity.setAdapter(cityAdapter);
        lsArea.setAdapter(areaAdapter);

        CityBean currCity=new CityBean();

            // A stored user selection wins over the located area. The label keeps only the text
            // before the first 市, and a name without that character shows unchanged.
            if(DataCache.getInstance().getSelectedAreaModel()!=null){
                fillAreaFromSelected(currCity, DataCache.getInstance().getSelectedAreaModel());
                currCityView.setText(DataCache.getInstance().getSelectedAreaModel().city.split("市")[0]);
            }else if(DataCache.getInstance().getLocationAreaModel()!=null){
                fillAreaFromLocation(currCity,DataCache.getInstance().getLocationAreaModel());
                currCityView.setText(DataCache.getInstance().getLocationAreaModel().city.split("市")[0]);
            }


        currCityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same priority as above. The row is selected and its areas requested, then
                // setCurrCity(true) clears the row highlight and the history chips, so the header
                // entry alone looks selected.
                if(DataCache.getInstance().getSelectedAreaModel()!=null){
                    cityAdapter.select(getViewModel().getCityPosition(DataCache.getInstance().getSelectedAreaModel().areaId));
                    getViewModel().getCityList(getViewModel().getCityPosition(DataCache.getInstance().getSelectedAreaModel().areaId));

                    setCurrCity(true);

                }else if(DataCache.getInstance().getLocationAreaModel()!=null){
                    cityAdapter.select(getViewModel().getCityPosition(DataCache.getInstance().getLocationAreaModel().areaId));
                    getViewModel().getCityList(getViewModel().getCityPosition(DataCache.getInstance().getLocationAreaModel().areaId));

                    currCityView.setBackgroundColor(getResources().getColor(R.color.white));
                    setCurrCity(true);

                }
            }
        });

        setListeners();
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        String select_city = extras.getString(DdtSelectAreaActivity.SELECT_CITY);
        String select_parent_city = extras.getString(DdtSelectAreaActivity.SELECT_PARENT_CITY);
        // Null or empty extras are ignored, leaving whatever the view model already holds.
        if (select_city != null && !select_city.isEmpty()) {
            getViewModel().setSelectCityId(select_city);
        }
        if (select_parent_city != null && !select_parent_city.isEmpty()) {
            getViewModel().setSelectParentCityId(select_parent_city);
        }

    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    private void setListeners() {

        lsCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the header view
                if (position >0&&position <= cityAdapter.getCount()) {
                    // Example: tapping list position 3 selects adapter index 2 and loads that
                    // city's areas. The history chips and current-city entry are then reset, so
                    // only this row looks selected.
                    cityAdapter.select(position - 1);
                    getViewModel().getCityList(position - 1);
                    clearHistorySelection();
                    setCurrCity(false);
                }
            }
        });
        lsArea.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // lsArea has no header, so position is the adapter index directly.
                if (position >= 0&&position <areaAdapter.getCount()) {
                    CityBean cityBean = areaAdapter.getDatas().get(position);
                    // The chosen area is stored before insertHistory runs and before the extras
                    // are read back from the view model, so the result carries this pick.
                    getViewModel().setSelectCity(cityBean);
                    getViewModel().insertHistory();
                    Intent intent = new Intent();
                    intent.putExtra(PARENT_CITY, getViewModel().getSelectParentCity());
                    intent.putExtra(SUB_CITY, getViewModel().getSelectCity());
                    setResult(DdtSelectAreaActivity.RESULT_CODE, intent);
                    // The result is set before finishing so the caller receives it.
                    ActivityManager.getAppManager().finishActivity();
                }

            }
        });


        sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Only the first character of the touched letter is used; a negative position
                // scrolls the list to the top instead of to a row.
                int position = cityAdapter.getPositionForSection(s.charAt(0));
                if (position < 0) {
                    lsCity.setSelection(0);
                } else {
                    lsCity.setSelection(position);
                }
            }
        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated ViewBinder.
        ButterKnife.bind(this);
        openPageStatistics("Page_city_departureCity");
    }

    public void setSideBar(List<String> sections) {
        // An empty list leaves the sidebar's previous letters in place; invalidate forces a redraw
        // with the new ones.
        if (sections.size() > 0) {
            sidebar.setB(sections);
            sidebar.invalidate();
        }

    }

    /**
     * After the city data is replaced, the view model's current city is looked up by areaId. If it
     * is found, that row is selected, its areas are requested and the list is scrolled to it; a
     * negative position leaves the list unselected.
     */
    public void loadCity(List<SortModel> cityBeanList) {
        cityAdapter.setDatas(cityBeanList);
        if (getViewModel().getCurrCity() != null) {
            int pos = getViewModel().getCityPosition(getViewModel().getCurrCity().areaId);
            if (pos >= 0) {
                cityAdapter.select(pos);
                getViewModel().getCityList(pos);
                lsCity.setSelection(pos);

            }
        }

    }

    public void loadArea(List<CityBean> cityBeanList) {
        areaAdapter.setDatas(cityBeanList);
    }

    /**
     * Builds one chip per history entry inside historyContent, or shows the placeholder when data
     * is null or empty. Each chip's reset action is stored in historyClearers at the chip's index
     * so clearHistorySelection can reset it later.
     */
    public void setHistorcalLine(List<DdtAreaHistroyBean> data) {
        if (data != null && data.size() > 0) {
            historyContent.setVisibility(View.VISIBLE);
            recordLayout.setVisibility(View.GONE);
            int i = 0;
            for (DdtAreaHistroyBean bean : data) {
                final View itemView = View.inflate(context, R.layout.item_select_area_histroy, null);
                final TextView nameView =(TextView) itemView.findViewById(R.id.tv_name);
                 final View lineView = itemView.findViewById(R.id.ve_line);
                final View lineBottomView =  itemView.findViewById(R.id.ve_line_bottom);
                final View lineTopView =  itemView.findViewById(R.id.ve_line_top);

                nameView.setText(bean.parentCityBean.shortName);

                historyContent.addView(itemView);
                // item tag: 0 = not selected, 1 = selected; name tag: index in history list
                itemView.setTag(0);
                nameView.setTag(i);

                lineView.setVisibility(View.VISIBLE);
                lineBottomView.setVisibility(View.GONE);
                lineTopView.setVisibility(View.GONE);

                nameView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tags are read at click time. The item tag says whether this chip is
                        // already selected, and the name tag gives its index into the view model's
                        // history list.
                        int state = (int) itemView.getTag();
                        int pos = (int) nameView.getTag();
                        // Clicking a chip that is already selected does nothing, since only state
                        // 0 is handled.
                        if (state == 0) {
                                clearHistorySelection();

                            nameView.setTextColor(getResources().getColor(R.color.c15_2));
                            nameView.setBackgroundColor(getResources().getColor(R.color.white));
                            lineView.setVisibility(View.GONE);
                            lineBottomView.setVisibility(View.VISIBLE);
                            lineTopView.setVisibility(View.VISIBLE);

                            CityBean gotoParentCity=getViewModel().getmHistoricalLines().get(pos).parentCityBean;

                            // The chip's parent city is matched to a city row and that city's
                            // areas are loaded. The row itself stays unhighlighted because the
                            // chip now shows the selection.
                            cityAdapter.clearSelect();
                            setCurrCity(false);
                            List<SortModel> sortModels=cityAdapter.getDatas();
                            for(int i=0;i<sortModels.size();i++){
                                // Rows with a null areaId are skipped, and the first match ends
                                // the search.
                                if(sortModels.get(i).cityBean.areaId!=null&&sortModels.get(i).cityBean.areaId.equals(gotoParentCity.areaId)){
                                    getViewModel().getCityList(i);

                                    break;
                                }
                            }
                            // Marked selected only after the highlight is applied; the clear
                            // callback sets it back to 0.
                            itemView.setTag(1);
                        }

                    }
                });
                clearHistory clear = new clearHistory() {
                    @Override
                    public void clear() {
                        nameView.setTextColor(getResources().getColor(R.color.c7));
                        nameView.setBackgroundColor(getResources().getColor(R.color.c2_4));
                        lineView.setVisibility(View.VISIBLE);
                        lineBottomView.setVisibility(View.GONE);
                        lineTopView.setVisibility(View.GONE);
                        itemView.setTag(0);
                    }
                };
                historyClearers[i] = clear;
                i++;
            }

        } else {
            recordLayout.setVisibility(View.VISIBLE);
            historyContent.setVisibility(View.GONE);

        }
        lsCity.invalidate();
    }

    /**
     * One reset callback per history chip, filled by setHistorcalLine and called by
     * clearHistorySelection.
     */
    clearHistory[] historyClearers = new clearHistory[4];


    /**
     * Callback that returns one history chip to its unselected look and resets its state tag.
     */
    public interface clearHistory {
        void clear();
    }

    /**
     * Resets the history chips to the unselected look. Empty slots are
     * skipped.
     */
    private void clearHistorySelection() {
        for (int i = 0; i < 4; i++) {
            if (historyClearers[i] != null) {
                historyClearers[i].clear();
            }
        }
    }

    /**
     * Copies the id, code and full name of a stored selection into a CityBean, with the model's
     * city used as the short name.
     */
    private void fillAreaFromSelected(CityBean area,CselectedAreaModel selectedAreaModel){
        area.areaId = selectedAreaModel.areaId;
        area.areaCode =selectedAreaModel.areaCode;
        area.areaName =selectedAreaModel.fullName;
        area.shortName =selectedAreaModel.city;
    }
    /**
     * Same mapping as fillAreaFromSelected, applied to the located area.
     */
    private void fillAreaFromLocation(CityBean area,CLocationModel selectedAreaModel){
        area.areaId = selectedAreaModel.areaId;
        area.areaCode =selectedAreaModel.areaCode;
        area.areaName =selectedAreaModel.fullName;
        area.shortName =selectedAreaModel.city;
    }

    /**
     * Sets the list's height to the sum of each row's natural height plus one divider between each
     * pair of rows. Example: three 40-pixel rows with 2-pixel dividers give 120 + 2 × 2 = 124.
     */
    private void fitListViewHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        int count = adapter.getCount();
        int totleHeight = 0;
        for (int i = 0; i < count; i++) {
            View listItem = adapter.getView(i, null, listView);
            // measure(0, 0) passes MeasureSpec.UNSPECIFIED for both dimensions, so each row
            // reports its natural size.
            listItem.measure(0, 0);
            totleHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totleHeight + listView.getDividerHeight() * (listView.getCount() - 1);
        listView.setLayoutParams(params);
    }


    /**
     * Created while the activity is constructed, so posted runnables run on that thread's looper.
     */
    Handler handler5 = new Handler();

    /**
     * Selects and scrolls to the city row 100 ms later. The bounds check runs when the runnable
     * fires, against the adapter count at that moment.
     */
    public void showSelectCity(final int pos) {
        handler5.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (pos >= 0 && pos < cityAdapter.getCount()) {
                    cityAdapter.select(pos);
                    lsCity.setSelection(pos);
                }
            }
        }, 100);

    }

    public void showHistroyCity(final int pos) {
        handler5.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (pos >= 0 && pos < cityAdapter.getCount()) {
                }
            }
        }, 100);
    }

    /**
     * true draws the current-city entry as selected and clears the city row and history
     * highlights. false only restores the entry's unselected look and leaves other selections
     * alone.
     */
    public void setCurrCity(boolean select){
        if(select){
            currCityView.setTextColor(getResources().getColor(R.color.c15_2));
            currCityView.setBackgroundColor(getResources().getColor(R.color.white));
            currCityLine.setVisibility(View.GONE);
            currCityLineTop.setVisibility(View.VISIBLE);
            currCityLineBottom.setVisibility(View.VISIBLE);
            cityAdapter.clearSelect();
            clearHistorySelection();
        }else{
            currCityView.setTextColor(getResources().getColor(R.color.c7));
            currCityView.setBackgroundColor(getResources().getColor(R.color.c2_4));
            currCityLine.setVisibility(View.VISIBLE);
            currCityLineTop.setVisibility(View.GONE);
            currCityLineBottom.setVisibility(View.GONE);
        }
    }

}
