/*
 * Lets an owner switch renting of the cached car on or off, pick the shortest and longest rental
 * time with a range slider, and submit both to the view model. initData fills the toggle, slider
 * and labels from DataCache.tagetCarBean. The toggle listeners, the slider callback and onClick
 * all read or write the shared selectedMinTime, selectedMaxTime and settingsChanged fields. Any
 * change sets settingsChanged, which updateSaveButton turns into the enabled state of the save
 * button. Turning renting off always goes through a confirmation dialog first.
 */
package com.obtavex.yundiuser.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.user.base.utils.TimeUtil;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.widget.CommonDialog;
import com.obtavex.user.base.widget.ItemView;
import com.obtavex.yundiuser.view.widget.seekbar.RangeSeekBar;
import com.obtavex.yundiuser.viewmodel.BRentSetttingVM;

/**
 * 租车设置
 */

public class BRentSetttingActivity extends BaseActivity<BRentSetttingActivity, BRentSetttingVM> implements View
        .OnClickListener, IView, RangeSeekBar.OnRangeSeekBarChangeListener {

    @Bind(R.id.id_toolbar)
    RelativeLayout idToolbar;
    @Bind(R.id.rentSetTitleTv)
    TextView rentSetTitleTv;
    @Bind(R.id.rentSetDesTv)
    TextView rentSetDesTv;

    @Bind(R.id.tb_soundSwitch)
    ToggleButton tbSoundSwitch;
    /**
     * Starts false and is only ever set to true in this class, so once any change is made the save
     * button stays enabled even if the user restores the original values.
     */
    private boolean settingsChanged = false;//设置是否被改变

    @Bind(R.id.timeRangeTv)
    TextView timeRangeTv;//时间范围

    @Bind(R.id.rangeSeekBar)
    RangeSeekBar rangeSeekBar;

    @Bind(R.id.minTimeTv)
    TextView minTimeTv;//最小时间

    @Bind(R.id.maxTimeTv)
    TextView maxTimeTv;//最大时间

    @Bind(R.id.noRentIv)
    ItemView noRentIv; // 不出租时段

    @Bind(R.id.rentLin)
    LinearLayout rentLin;

    @Bind(R.id.saveBtn)
    Button saveBtn; // 保存

    /**
     * Last slider values in the slider's own units; seeded from the cached car in initData and
     * overwritten on every slider change.
     */
    int selectedMinTime; //用户所选最小值
    int selectedMaxTime; //用户所选最大值

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_b_rentsettting;
    }

    @Override
    public Class<BRentSetttingVM> getViewModelClass() {
        return BRentSetttingVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setRightRes("", 0, 0);
        setTitleRes(ResUtil.getString(R.string.rentSetting), 0, 0);
        rangeSeekBar.setOnRangeSeekBarChangeListener(this);
        // 出租状态变化
        tbSoundSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ToggleButton flips its checked state before dispatching the click, so isChecked
                // already holds the new value; this path is only reached when switching on,
                // because the touch listener consumes touches while checked.
                changeState(tbSoundSwitch.isChecked());
                settingsChanged = true;
                updateSaveButton();
            }
        });
        tbSoundSwitch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming ACTION_DOWN while checked stops the toggle from flipping off by
                // itself, so it only turns off if the user confirms in the dialog; when unchecked,
                // returning false lets the normal click turn it on.
                if (event.getAction() == MotionEvent.ACTION_DOWN && tbSoundSwitch.isChecked()) { // 开通状态下设置为不出租状态
                    showSelectDialog("开启关闭出租后，会让租客在平台上无法看到您的车辆，导致无法下单。", "确定暂时不出租",
                            ResUtil.getString(R.string.cancel), new CommonDialog.OnDialogDoubleButtonCallback() {
                                // Cancelling leaves the toggle checked and does not mark anything
                                // as changed.
                                @Override
                                public void leftClick() {

                                }

                                @Override
                                public void rightClick() {
                                    // Unchecking first makes isChecked() return false, so
                                    // changeState shows the renting-off texts and hides the time
                                    // section.
                                    tbSoundSwitch.setChecked(false);
                                    changeState(tbSoundSwitch.isChecked());
                                    settingsChanged = true;
                                    updateSaveButton();
                                }
                            });
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 改变出租状态
     */
    public void changeState(boolean isOpen) {
        // Keeps the toggle in step when called from initData, where the state comes from the cache
        // rather than a tap.
        tbSoundSwitch.setChecked(isOpen); // 按钮状态设置
        if (isOpen) {
            rentLin.setVisibility(View.VISIBLE);
            rentSetTitleTv.setText(ResUtil.getString(R.string.rentSetTitleYes));
            rentSetDesTv.setText(ResUtil.getString(R.string.rentSetDesYes));
        } else {
            // INVISIBLE rather than GONE keeps the space of the time-range section in the layout.
            rentLin.setVisibility(View.INVISIBLE);
            rentSetTitleTv.setText(ResUtil.getString(R.string.rentSetTitleNo));
            rentSetDesTv.setText(ResUtil.getString(R.string.rentSetDesNo));
        }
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

    @OnClick({R.id.noRentIv, R.id.saveBtn})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.noRentIv: // 不出租时段
                readyGo(BNoRentSettingActivity.class);
                break;
            case R.id.saveBtn:
                int minTime = selectedMinTime;
                int maxTime = selectedMaxTime;
                // With renting off, the slider choice is ignored and the cached car's current
                // times are sent back unchanged; this requires DataCache.tagetCarBean to be set.
                if (!tbSoundSwitch.isChecked()) {
                    minTime = DataCache.tagetCarBean.getShortestTime();
                    maxTime = DataCache.tagetCarBean.getLongestTime();
                }
                // Both times go through TimeUtil.getAppDayOrHour before submission, so the view
                // model receives converted values rather than raw slider values.
                getViewModel().submitData(tbSoundSwitch.isChecked(), TimeUtil.getAppDayOrHour(minTime), TimeUtil
                        .getAppDayOrHour(maxTime));
                break;
        }
    }

    @Override
    public void onRangeSeekBarValuesChanged(RangeSeekBar bar, Number minValue, Number maxValue) {
        selectedMinTime = minValue.intValue();
        selectedMaxTime = maxValue.intValue();
        int minTime = DataCache.tagetCarBean.getShortestTime();
        int maxTime = DataCache.tagetCarBean.getLongestTime();
        // Compares against the cached car, not the previous slider position: with a cached range
        // of 4 to 72 and a drag to 4 to 48, 48 differs from 72, so save is enabled; dragging back
        // to 4 to 72 leaves it enabled.
        if (maxTime != selectedMaxTime || minTime != selectedMinTime) {
            settingsChanged = true;
            updateSaveButton();
        }
        // The label is refreshed on every callback, even when the range equals the cached one.
        timeRangeTv.setText(TimeUtil.getFormatDayHour(selectedMinTime) + " - " + TimeUtil.getFormatDayHour
                (selectedMaxTime));
    }

    /**
     * Puts the cached car's id, converted to a string, under the key "yundi"; with no cached car
     * the bundle is returned empty.
     */
    private Bundle createCarIdBundle() {
        Bundle bundle = new Bundle();
        if (DataCache.tagetCarBean != null) {
            bundle.putString("yundi", DataCache.tagetCarBean.getCarId() + "");//加上统计用的车辆id
        }
        return bundle;
    }


    public void initData() {
        // With no cached car, nothing on the screen is filled in and the save button keeps its
        // current state.
        if (DataCache.tagetCarBean != null) {
        // Car category 1 shows the renting-on state; any other value shows renting off.
        if (DataCache.tagetCarBean.getCarCategory() == 1) {
            changeState(true);
        } else {
            changeState(false);
        }
        int shortestTime = DataCache.tagetCarBean.getShortestTime();
        int longestTime = DataCache.tagetCarBean.getLongestTime();
        rangeSeekBar.setSelectedMinValue(shortestTime);
        rangeSeekBar.setSelectedMaxValue(longestTime);
        // Set directly because otherwise only the slider callback writes these fields.
        selectedMinTime = shortestTime;
        selectedMaxTime = longestTime;
        timeRangeTv.setText(TimeUtil.getFormatDayHour(selectedMinTime) + " - " + TimeUtil
                .getFormatDayHour(selectedMaxTime));
        // Unless a change was already recorded, settingsChanged is false here, so the save button
        // starts disabled.
        updateSaveButton(); }

    }

    /**
     * 根据设置是否被改变
     * 更新 saveBtn 的可点击状态
     */
    private void updateSaveButton() {
        if (settingsChanged) {
            saveBtn.setEnabled(true);
        } else {
            saveBtn.setEnabled(false);
        }
    }

}
