/*
 * Lets the user set per-day prices for working days, weekends and holidays, either by taking the
 * automatic prices from the view model's AutoPriceSettingBean or by moving one seek bar per price
 * within bounds derived from those automatic prices. initData takes the automatic settings and the
 * cached car in DataCache.tagetCarBean, computes the six integer bounds in setupPriceRange, sets
 * the toggle from the car's intelligence flag and fills the labels through applyPriceMode. Toggle
 * clicks and seek bar moves set priceChanged, which enables the save button and makes the back
 * button ask before leaving. savePrices parses the three price labels and passes them, with the
 * toggle state, to the view model.
 */
package com.obtavex.yundiuser.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.AutoPriceSettingBean;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.widget.CommonDialog;
import com.obtavex.yundiuser.view.widget.seekbar.RangeSeekBar;
import com.obtavex.yundiuser.viewmodel.BPriceSettingVM;

/**
 * The RangeSeekBar listener is implemented with an empty body. The three price controls actually
 * used are plain SeekBars, which are wired up in setupPriceRange.
 */
public class BPriceSettingActivity extends BaseActivity<BPriceSettingActivity, BPriceSettingVM> implements View.OnClickListener, IView, RangeSeekBar.OnRangeSeekBarChangeListener {

    @Bind(R.id.titleTv)
    TextView titleTv;
    @Bind(R.id.workDaybasePriceTv)
    TextView workDaybasePriceTv;
    @Bind(R.id.workDaypriceTv)
    TextView workDaypriceTv;
    @Bind(R.id.workDayMinPriceTv)
    TextView workDayMinPriceTv;
    @Bind(R.id.workDayMaxPriceTv)
    TextView workDayMaxPriceTv;
    @Bind(R.id.workDayLin)
    LinearLayout workDayLin;
    @Bind(R.id.weekendPriceTv)
    TextView weekendPriceTv;
    @Bind(R.id.weekendMinPriceTv)
    TextView weekendMinPriceTv;
    @Bind(R.id.weekendMaxPriceTv)
    TextView weekendMaxPriceTv;
    @Bind(R.id.weekendSeekLin)
    LinearLayout weekendSeekLin;
    @Bind(R.id.holidaysPriceTv)
    TextView holidaysPriceTv;
    @Bind(R.id.holidaysMinPriceTv)
    TextView holidaysMinPriceTv;
    @Bind(R.id.holidaysMaxPriceTv)
    TextView holidaysMaxPriceTv;
    @Bind(R.id.holidaysSeekLin)
    LinearLayout holidaysSeekLin;
    @Bind(R.id.tb_soundSwitch)
    ToggleButton tbSoundSwitch;
    @Bind(R.id.saveBtn)
    Button saveBtn;
    @Bind(R.id.platPriceIv)
    TextView platPriceIv;
    @Bind(R.id.id_toolbar)
    RelativeLayout idToolbar;
    @Bind(R.id.workDayseekBar)
    SeekBar workDayseekBar;
    @Bind(R.id.holidaysSeekBar)
    SeekBar holidaysSeekBar;
    @Bind(R.id.weekendSeekBar)
    SeekBar weekendSeekBar;
    @Bind(R.id.outLin)
    LinearLayout outLin;

    /**
     * Bounds in whole currency units, filled in by setupPriceRange. Until then they are all 0, so
     * applyPriceMode's manual branch treats any cached price other than 0 as out of range.
     */
    int workDayMaxPrice = 0;
    int workDayMinPrice = 0;
    int holidaysMaxPrice = 0;
    int holidaysMinPrice = 0;
    int weekendMaxPrice = 0;
    int weekendMinPrice = 0;


    /**
     * Set to true by a toggle click or by a seek bar landing on a price that differs from the
     * cached one, and never reset in this class. It drives both the save button and the
     * back-button prompt.
     */
    private boolean priceChanged; //判断价格是否修改
    @Override
    protected int tellMeLayout() {
        return R.layout.activity_b_pricesetting;
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    @Override
    public Class<BPriceSettingVM> getViewModelClass() {
        return BPriceSettingVM.class;
    }

    @Override
    protected View getStatusTargetView() {
        return outLin;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind goes through the ViewBinder, which fills every @Bind field and attaches
        // the title and save click handlers.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setRightRes("", 0, 0);//set right icon if need
        setTitleRes("价格设置", 0, 0);//set title if need

        // A click listener is used instead of a checked-change listener, so the setChecked calls
        // in initData do not mark the prices as changed.
        tbSoundSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ToggleButton toggles itself before calling its click listener, so isChecked
                // already holds the new state here.
                applyPriceMode(tbSoundSwitch.isChecked());
                priceChanged = true;
                updateSaveButton();
            }
        });
    }
    @Override
    protected void onRetryListener() {
        super.onRetryListener();
        // Retrying asks the view model to fetch the price settings again.
        getViewModel().getPriceSettingData();
    }
    @Override
    public void onRangeSeekBarValuesChanged(RangeSeekBar bar, Number minValue, Number maxValue) {


    }

    /**
     * When on is true, the seek bar rows are hidden and the automatic prices are shown. When
     * false, the rows are shown and the car's cached prices go into the labels, except that a
     * cached price outside its bound is replaced by the automatic one. Nothing happens while the
     * view model has no settings loaded.
     */
    private void applyPriceMode(boolean on) {
        AutoPriceSettingBean autoPriceSettingBean = getViewModel().autoPriceSettingBean;
        if (autoPriceSettingBean!=null) {

            double basePriceStr ;
            double workingPrice ;
            double weekendPrice ;
            double holidaysPrice ;

            if (on) {
                workDayLin.setVisibility(View.GONE);
                weekendSeekLin.setVisibility(View.GONE);
                holidaysSeekLin.setVisibility(View.GONE);

                 basePriceStr = autoPriceSettingBean.getBasicPrice();

                 workingPrice = autoPriceSettingBean.getWorkingPrice();
                 weekendPrice = autoPriceSettingBean.getWeekendPrice();
                 holidaysPrice = autoPriceSettingBean.getHolidaysPrice();

            }else {
                workDayLin.setVisibility(View.VISIBLE);
                weekendSeekLin.setVisibility(View.VISIBLE);
                holidaysSeekLin.setVisibility(View.VISIBLE);

                 // initData returns early when DataCache.tagetCarBean is null, but the toggle click
                 // can still reach this branch, so it is checked here.
                 if (DataCache.tagetCarBean == null) {
                     return;
                 }
                 basePriceStr = DataCache.tagetCarBean.getBasicPrice();
                 workingPrice = DataCache.tagetCarBean.getWorkingPrice();
                 weekendPrice = DataCache.tagetCarBean.getWeekendPrice();
                 holidaysPrice = DataCache.tagetCarBean.getHolidaysPrice();


                // Example with workDayMinPrice 160 and workDayMaxPrice 240: a cached 210 is kept,
                // while a cached 300 is replaced by the automatic price.
                if (!(workingPrice>=workDayMinPrice && workingPrice<=workDayMaxPrice)) {
                    workingPrice = autoPriceSettingBean.getWorkingPrice();
                }
                if (!(weekendPrice>=weekendMinPrice && weekendPrice<=weekendMaxPrice)) {
                    weekendPrice = autoPriceSettingBean.getWeekendPrice();
                }
                if (!(holidaysPrice>=holidaysMinPrice && holidaysPrice<=holidaysMaxPrice)) {
                    holidaysPrice = autoPriceSettingBean.getHolidaysPrice();
                }
            }

            // These labels are what savePrices parses, so they must stay plain numbers. The
            // "元/天" suffix goes only on the reference-price label.
            workDaybasePriceTv.setText("市场参考价："+basePriceStr +"元/天");
            // Concatenating a double prints values such as "200.0", which Float.parseFloat in
            // savePrices accepts. The seek bar listeners write whole numbers such as "210" into
            // the same labels.
            workDaypriceTv.setText(""+workingPrice);
            weekendPriceTv.setText(""+weekendPrice);
            holidaysPriceTv.setText(""+holidaysPrice);

        }
    }


    /**
     * The enabled state simply mirrors priceChanged. It is refreshed after each change and once at
     * the end of initData.
     */
    private void updateSaveButton() {
        if (priceChanged) {
            saveBtn.setEnabled(true);
        } else {
            saveBtn.setEnabled(false);
        }
    }


    /**
     * This must run before applyPriceMode, which reads the bound fields it sets.
     */
    private void setupPriceRange(AutoPriceSettingBean autoPriceSettingBean) {
        // Each range value is applied as a percentage of the automatic price, which is why the
        // products below are multiplied by 0.01.
        float minPriceRange = autoPriceSettingBean.getMinPriceRange();
        float maxPriceRange = autoPriceSettingBean.getMaxPriceRange();
        double workingPrice = autoPriceSettingBean.getWorkingPrice();
        double weekendPrice = autoPriceSettingBean.getWeekendPrice();
        double holidaysPrice = autoPriceSettingBean.getHolidaysPrice();




        // Example: with maxPriceRange 120, minPriceRange 80 and workingPrice 200, the bounds are
        // 240 and 160. The int cast truncates, so 120 × 199 × 0.01 = 238.8 becomes 238.
        workDayMaxPrice = (int) ((double) maxPriceRange * workingPrice * 0.01);
        workDayMinPrice = (int) ((double) minPriceRange * workingPrice * 0.01);

        holidaysMaxPrice = (int) ((double) maxPriceRange * holidaysPrice * 0.01);
        holidaysMinPrice = (int) ((double) minPriceRange * holidaysPrice * 0.01);


        weekendMaxPrice = (int) ((double) maxPriceRange * weekendPrice * 0.01);
        weekendMinPrice = (int) ((double) minPriceRange * weekendPrice * 0.01);


        workDayMaxPriceTv.setText("￥" + workDayMaxPrice);
        workDayMinPriceTv.setText("￥" + workDayMinPrice);

        holidaysMaxPriceTv.setText("￥" + holidaysMaxPrice);
        holidaysMinPriceTv.setText("￥" + holidaysMinPrice);


        weekendMaxPriceTv.setText("￥" + weekendMaxPrice);
        weekendMinPriceTv.setText("￥" + weekendMinPrice);

        // The seek bar works in offsets from the minimum. With bounds 160..240 its max is 80, and
        // progress 0 stands for 160.
        workDayseekBar.setMax(workDayMaxPrice - workDayMinPrice);
        workDayseekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The offset is turned back into a price and compared with the cached price
                // truncated to an int. The listener does not check fromUser, so the setProgress
                // calls at the end of this method run it as well.
                progress = workDayMinPrice + progress;
                workDaypriceTv.setText("" + progress);

                if (progress!= (int)(DataCache.tagetCarBean.getWorkingPrice())) {
                    priceChanged = true;
                    updateSaveButton();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        holidaysSeekBar.setMax(holidaysMaxPrice - holidaysMinPrice);
        holidaysSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                progress = holidaysMinPrice + progress;
                holidaysPriceTv.setText("" + progress);
                if (progress!= (int)(DataCache.tagetCarBean.getHolidaysPrice())) {
                    priceChanged = true;
                    updateSaveButton();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        weekendSeekBar.setMax(weekendMaxPrice - weekendMinPrice);
        weekendSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                progress = weekendMinPrice + progress;
                weekendPriceTv.setText("" + progress);
                if (progress!= (int)(DataCache.tagetCarBean.getWeekendPrice())) {
                    priceChanged = true;
                    updateSaveButton();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The cached prices place the thumbs. A cached price outside its bound is replaced by the
        // automatic price, so the progress stays within 0..max. The tip dialog appears only when
        // the toggle is unchecked at this point.
        double cloudWorkingPrice = DataCache.tagetCarBean.getWorkingPrice();
        double cloudWeekendPrice = DataCache.tagetCarBean.getWeekendPrice();
        double cloudHolidaysPrice = DataCache.tagetCarBean.getHolidaysPrice();

        boolean showDialog = false;
        // Example: a cached 300 is outside 160..240, so the automatic 200 is used and the progress
        // becomes 40.
        if (!(cloudWorkingPrice>=workDayMinPrice && cloudWorkingPrice<=workDayMaxPrice)) {
            if (!tbSoundSwitch.isChecked()) {
                priceChanged = true;
                updateSaveButton();
                showDialog = true;
                showTipDialog("您之前设置的工作日/周末/节假日价格不在市场参考价区间范围内，请重新设置。", ResUtil.getString(R.string.kown));
            }
            cloudWorkingPrice = (workingPrice);
        }
        if (!(cloudWeekendPrice>=weekendMinPrice && cloudWeekendPrice<=weekendMaxPrice)) {
            if (!tbSoundSwitch.isChecked()) {
                priceChanged = true;
                updateSaveButton();
                // showDialog makes sure the shared tip is shown at most once, even when several
                // prices are out of range.
                if (!showDialog) {
                    showTipDialog("您之前设置的工作日/周末/节假日价格不在市场参考价区间范围内，请重新设置。", ResUtil.getString(R.string.kown));
                    showDialog = true;
                }
            }
            cloudWeekendPrice = (weekendPrice);
        }
        if (!(cloudHolidaysPrice>=holidaysMinPrice && cloudHolidaysPrice<=holidaysMaxPrice)) {
            if (!tbSoundSwitch.isChecked()) {
                priceChanged = true;
                updateSaveButton();
                if (!showDialog) {
                    showTipDialog("您之前设置的工作日/周末/节假日价格不在市场参考价区间范围内，请重新设置。", ResUtil.getString(R.string.kown));
                    showDialog = true;
                }
            }
            cloudHolidaysPrice = (holidaysPrice);
        }

        // Example: a cached 210 minus 160 gives progress 50. Any fractional part of the price is
        // dropped by the cast.
        int workDayPrice = (int)(cloudWorkingPrice -  workDayMinPrice);
        int holidaysPricePrice = (int)(cloudHolidaysPrice -  holidaysMinPrice);
        int weekendPricePrice = (int)(cloudWeekendPrice -  weekendMinPrice);

        // These calls run the listeners above, which rewrite the price labels and may set
        // priceChanged.
        workDayseekBar.setProgress(workDayPrice);
        holidaysSeekBar.setProgress(holidaysPricePrice);
        weekendSeekBar.setProgress(weekendPricePrice);

    }

    /**
     * Runs only when both the cached car and the settings are present. The bounds must come first,
     * then the toggle state, then the labels. applyPriceMode runs last, so it overwrites whatever
     * the seek bar listeners wrote into the labels during setupPriceRange.
     */
    public void initData(AutoPriceSettingBean autoPriceSettingBean) {
        if (DataCache.tagetCarBean == null || autoPriceSettingBean ==null) {
            return;
        }
        // The service charge is shown with a percent sign only when it is non-empty; otherwise the
        // label keeps its layout text.
        if (!TextUtils.isEmpty(DataCache.tagetCarBean.getPlatformServiceCharge())) {
            platPriceIv.setText(DataCache.tagetCarBean.getPlatformServiceCharge()+"%");
        }

        setupPriceRange(autoPriceSettingBean);

        // A value of 1 turns the automatic mode on, and any other value turns it off.
        if (DataCache.tagetCarBean.getIntelligencePrice()==1) {
            tbSoundSwitch.setChecked(true);
        }else {
            tbSoundSwitch.setChecked(false);
        }

        applyPriceMode(tbSoundSwitch.isChecked());
        updateSaveButton();
    }

    @Override
    public void leftBtnClick() {
        if (priceChanged) {//有修改
            // The right button saves through savePrices without finishing the activity here. The
            // left button discards the changes and finishes the activity.
            showSelectDialog(ResUtil.getString(R.string.autoPriceBackChangeTip), ResUtil.getString(R.string.save), ResUtil.getString(R.string.cancle_svae), new CommonDialog.OnDialogDoubleButtonCallback() {
                @Override
                public void rightClick() {
                    //保存
                    savePrices();
                }
                @Override
                public void leftClick() {
                    ActivityManager.getAppManager().finishActivity();
                }
            });
        } else {//退出
            ActivityManager.getAppManager().finishActivity();
        }
    }

    @Override
    @OnClick({R.id.titleTv, R.id.saveBtn})
    public void onClick(View v) {
        // Both ids reach this method through the debounced listeners attached in the ViewBinder.
        switch (v.getId()) {
            case R.id.titleTv:
                showTipDialog(ResUtil.getString(R.string.autoPriceTip), ResUtil.getString(R.string.kown));
                break;
            case R.id.saveBtn:
                savePrices();
                break;
        }
    }
    /**
     * The three price labels are parsed. Text that is not numeric stops the save with a prompt.
     */
    private void savePrices() {
        // In automatic mode the labels hold the automatic prices from applyPriceMode.
        try {
            // The arguments are passed in this order: toggle state, working-day, weekend, holiday.
            // In manual mode the labels hold seek bar prices, so "210" becomes 210.0f.
            getViewModel().submitData(tbSoundSwitch.isChecked(), Float.parseFloat(workDaypriceTv.getText().toString()), Float.parseFloat(weekendPriceTv.getText().toString()), Float.parseFloat(holidaysPriceTv.getText().toString()));
        } catch (NumberFormatException e) {
            // Any label that fails to parse, an empty one for example, stops the submit and shows
            // a toast instead.
            ToastUtils.showCustomMessage("请输入正确的价格");
        }
    }
}
