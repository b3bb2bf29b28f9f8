/*
 * Lets the user pick a start city, an end city and a travel date, then opens the line list with
 * them. The three selection fields share one watcher, which enables the next-step button only when
 * all three hold text. Both city picks go through CityChoiceActivity with one request code. The
 * ViewModel's start/end flag, set before launching the picker, decides which field the result
 * fills, while the ViewModel keeps the city ids that go with the names shown. The ViewModel
 * supplies the month/day picker data and receives the chosen date, and history is requested from
 * it on every resume.
 */
package com.obtavex.user.ddt.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.CityChoiceActivity;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.bean.CityBean;
import com.obtavex.user.base.utils.DialogUtils;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.widget.CommonDialog;
import com.obtavex.user.base.widget.saticwheelviews.DoublePickerLayout;
import com.obtavex.user.ddt.adapter.DdtHistorcalLineAdapter;
import com.obtavex.user.ddt.bean.DdtSreachLineHistoryBean;
import com.obtavex.user.ddt.viewmodel.DdtSreachLineVM;
import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.adapter.core.OnItemChildClickListener;
import com.obtavex.yundilibrary.utils.mvvm.IView;

import java.util.List;

/**
 * 描述：搜索线路
 *
 */
public class DdtSreachLineActivity extends BaseActivity<DdtSreachLineActivity, DdtSreachLineVM> implements View.OnClickListener, IView {

    /**
     * One watcher instance is shared by the time, start and end fields. Any change re-checks all
     * three fields, not just the one that changed.
     */
    private InputWatcher inputWatcher = new InputWatcher();

    @Bind(R.id.lv_listview)
    ListView mListview;
    @Bind(R.id.id_toolbar)
    RelativeLayout idToolbar;
    @Bind(R.id.et_select_start_point)
    TextView etSelectStartPoint;
    @Bind(R.id.et_select_end_point)
    TextView etSelectEndPoint;
    @Bind(R.id.et_select_time)
    TextView etSelectTime;
    @Bind(R.id.tv_check_trick)
    TextView tvCheckTrick;
    @Bind(R.id.im_switch_city)
    ImageView imSwitchCity;

    /**
     * The same request code serves both the start and the end city pick. The ViewModel's isStart
     * flag, not the code, tells onActivityResult which field to fill.
     */
    public static final int REQUEST_CODE = 200;
    public static final int RESULT_CODE = 100;
    /**
     * The popup is rebuilt on every showDatePickerPopup call. This field keeps the latest one so
     * the cancel and save listeners dismiss the popup that is currently showing.
     */
    private PopupWindow datePickerPopup;
    private DdtHistorcalLineAdapter lineHistoryAdapter;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_ddtsreachline;
    }

    @Override
    public Class<DdtSreachLineVM> getViewModelClass() {
        return DdtSreachLineVM.class;
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("购车票");
        lineHistoryAdapter = new DdtHistorcalLineAdapter(this);
        lineHistoryAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View child, int adapterPosition) {

            }
        });
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked row index goes straight to the ViewModel, which resolves the history
                // entry from its own data.
                getViewModel().selectHistorcalLine(position);
            }
        });
        mListview.setAdapter(lineHistoryAdapter);
        // Watchers are attached before any text is set, so the setText calls that follow already
        // run afterTextChanged and give the next-step button its first enabled state.
        etSelectTime.addTextChangedListener(inputWatcher);
        etSelectStartPoint.addTextChangedListener(inputWatcher);
        etSelectEndPoint.addTextChangedListener(inputWatcher);
        etSelectTime.setText(getViewModel().initTime(null));
        // The shuttle-service notice repeats on every open until the right-hand "不再提示" button
        // stores true. The left button only closes it.
        if(!DataCache.getInstance().getDdtShuttleService()) {
            DialogUtils.showDoubleButtonDialog(DialogUtils.RIGHT, this, "提示", "购买车票可以提供接送到起始站点的服务哦~", "我知道了", "不再提示", R.color.c5, R.color.c15_2, true, new CommonDialog.OnDialogDoubleButtonCallback() {
                @Override
                public void leftClick() {

                }

                @Override
                public void rightClick() {
                    DataCache.getInstance().setDdtShuttleService(true);
                }
            });
        }
        // A city the user selected earlier takes priority over the located city. If neither
        // exists, the start field stays empty and the next-step button stays disabled.
        if (DataCache.getInstance().getSelectedAreaModel() != null) {
            etSelectStartPoint.setText(DataCache.getInstance().getSelectedAreaModel().city);
            getViewModel().setStartCity(DataCache.getInstance().getSelectedAreaModel().areaId);
        } else if (DataCache.getInstance().getLocationAreaModel() != null) {
            etSelectStartPoint.setText(DataCache.getInstance().getLocationAreaModel().city);
            getViewModel().setStartCity(DataCache.getInstance().getLocationAreaModel().areaId);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // History is fetched again on each resume, so a line inserted by goSelectLineActivity is
        // listed when the user comes back.
        getViewModel().getHistorcalLine();
    }

    public void setSelectTime(String time){
        etSelectTime.setText(time);
    }

    @Override
    @OnClick({R.id.tv_check_trick,R.id.im_switch_city, R.id.et_select_start_point, R.id.et_select_end_point, R.id.et_select_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_check_trick://下一步
                goSelectLineActivity();
                break;
            case R.id.im_switch_city://交换城市
                switchStartAndEnd();
                break;
            case R.id.et_select_start_point://选择起点
                // The flag must be set before launching the picker, because the result arrives
                // later in onActivityResult with no other hint of which field was tapped.
                getViewModel().setIsStart(true);
                readyGoForResult(CityChoiceActivity.class, REQUEST_CODE);
                break;
            case R.id.et_select_end_point://选择终点
                getViewModel().setIsStart(false);
                readyGoForResult(CityChoiceActivity.class, REQUEST_CODE);
                break;
            case R.id.et_select_time://选择出发时间
                showDatePickerPopup();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE:
                // Any other result code, such as the user backing out, leaves both fields and city
                // ids unchanged.
                if (resultCode == CityChoiceActivity.RESULT_CODE) {
                    CityBean chooseCity = (CityBean) data.getSerializableExtra("citymodel");
                    if (chooseCity != null) {
                        if (getViewModel().getIsStart()) {
                            // The short name is displayed, while the area code goes to the
                            // ViewModel as the id used for history and the search arguments.
                            etSelectStartPoint.setText(chooseCity.shortName);
                            getViewModel().setStartCity(chooseCity.areaCode);
                        } else {
                            etSelectEndPoint.setText(chooseCity.shortName);
                            getViewModel().setEndCity(chooseCity.areaCode);
                        }
                    }
                }
                break;
        }
    }

    private class InputWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only emptiness is tested, so a field holding just spaces still counts as filled.
            if (!etSelectEndPoint.getText().toString().isEmpty() && !etSelectStartPoint.getText().toString().isEmpty() && !etSelectTime.getText().toString().isEmpty()) {
                tvCheckTrick.setEnabled(true);
            } else {
                tvCheckTrick.setEnabled(false);
            }
        }
    }

    /**
     * 选择时间
     */
    private void showDatePickerPopup() {
        View pickView = getLayoutInflater().inflate(R.layout.popup_select_day, null);
        TextView cancelDate = (TextView) pickView.findViewById(R.id.tv_cancel);
        cancelDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (datePickerPopup != null) {
                    datePickerPopup.dismiss();
                }
            }
        });
        final TextView saveDate = (TextView) pickView.findViewById(R.id.tv_sure);
        // The popup fills the screen, and the picker layout inside it carries the visible sheet.
        // The transparent background drawable lets the back key and outside touches dismiss it.
        datePickerPopup = new PopupWindow(pickView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        datePickerPopup.setBackgroundDrawable(new ColorDrawable(0));
        datePickerPopup.setFocusable(true);
        datePickerPopup.setBackgroundDrawable(new ColorDrawable(0));
        datePickerPopup.setOutsideTouchable(true);
        datePickerPopup.setAnimationStyle(R.style.popwin_anim_style_bottom);
        datePickerPopup.showAtLocation(pickView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        final DoublePickerLayout picker = (DoublePickerLayout) pickView.findViewById(R.id.double_piacker);
        // The picker's first column holds the ViewModel's keys and the second its dates, titled
        // month and day.
        picker.setData(getViewModel().getKey(), getViewModel().getDates());
        picker.setTitle("月", "日");
        saveDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String month = "";
                String day = "";
                String moString = picker.getFirstSelectText();
                String daString = picker.getSecondSelectText();
                // A missing or empty selection returns early and leaves the popup open. A
                // one-character value is zero-padded, so "3" becomes "03" and "12" stays "12".
                if (moString == null || moString.equals("")) {
                    return;
                } else {
                    if (moString.length() > 1) {
                        month = moString;
                    } else {
                        month = "0" + moString;
                    }
                }
                if (daString == null || daString.equals("")) {
                    return;
                } else {
                    if (daString.length() > 1) {
                        day = daString;
                    } else {
                        day = "0" + daString;
                    }
                }
                // The popup closes only after both parts pass the checks and the padded month and
                // day reach the ViewModel.
                getViewModel().setTimeData(month, day);
                if (datePickerPopup != null) {
                    datePickerPopup.dismiss();
                }
            }
        });
    }

    /**
     * 切换起点与终点
     */
    private void switchStartAndEnd() {
        // The swap runs whenever the start field has text. If the end field is empty, the toast is
        // shown and the swap still happens: start "A" and end "" become start "" and end "A".
        if (!etSelectStartPoint.getText().toString().isEmpty()) {
            if(etSelectEndPoint.getText().toString().isEmpty()){
                ToastUtils.showCustomMessage(getString(R.string.plase_select_end_city));
            }
            String cityName = etSelectStartPoint.getText().toString();
            etSelectStartPoint.setText(etSelectEndPoint.getText());
            etSelectEndPoint.setText(cityName);
            // The ViewModel swaps its stored ids so they stay paired with the swapped names.
            getViewModel().switchCity();
        }
    }

    /**
     * Only the displayed names change here. The matching ids must already be set in the ViewModel.
     */
    public void setStartEndCity(String startCity,String endCity){
        etSelectStartPoint.setText(startCity);
        etSelectEndPoint.setText(endCity);
    }

    public void setHistorcalLine(List<DdtSreachLineHistoryBean> list) {
        lineHistoryAdapter.setDatas(list);
    }

    /**
     * 选择行程信息
     */
    public void goSelectLineActivity() {
        // The guard repeats the watcher's enable rule and returns without any message when a field
        // is empty.
        if (etSelectStartPoint.getText().toString().isEmpty() || etSelectEndPoint.getText().toString().isEmpty() || etSelectTime.getText().toString().isEmpty()) {
            return;
        }
        // History is stored by display names before navigating, which is why onResume reloads it.
        getViewModel().insertHistory(etSelectStartPoint.getText().toString(), etSelectEndPoint.getText().toString());
        // The start id is also placed in the shared cache for code that reads it outside this
        // screen's arguments.
        DataCache.getInstance().cDdtSelectCode = getViewModel().getStartCityId();
        Bundle args = new Bundle();
        args.putString("sreach_time", etSelectTime.getText().toString());
        args.putString("sreach_start_city", etSelectStartPoint.getText().toString());
        args.putString("sreach_end_city", etSelectEndPoint.getText().toString());
        args.putString("sreach_start_id", getViewModel().getStartCityId());
        args.putString("sreach_end_id", getViewModel().getEndCityId());
        // The chosen cities are the parents whose districts the line list offers, as from the home page.
        args.putString("sreach_start_parent_city", etSelectStartPoint.getText().toString());
        args.putString("sreach_end_parent_city", etSelectEndPoint.getText().toString());
        // The parent ids reuse the same start and end ids as the plain id arguments.
        args.putString("sreach_start_parent_id", getViewModel().getStartCityId());
        args.putString("sreach_end_parent_id", getViewModel().getEndCityId());
        readyGo( DdtSelectLineActivity.class, args);
    }
}
