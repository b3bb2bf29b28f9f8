/*
 * Drives the order-taking settings screen: a switch that turns accepting orders on or off, two tag
 * groups picked from lists, and a seek bar that chooses a daily price inside a range. The
 * ViewModel pushes data in through initData, loadCarTypeFlowTag and loadCarConfigFlowTag. These
 * seed the controls from the cached DataCache.tagetCarBean and copy the initial tag choices back
 * to the ViewModel. Each user edit sets priceChanged and calls updateSubmitState, so the submit
 * button starts disabled and turns on after the first change; pressing it asks the ViewModel to
 * save. Turning the switch on is blocked with a dialog for some getPersonalTenant values.
 */
package com.obtavex.yundiuser.view.activity;

import com.obtavex.user.base.activity.HtmlActivity;
import com.obtavex.user.rentcar.activity.CRenantAuthenticationActivity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.user.base.C;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.InsteadBean;
import com.obtavex.yundiuser.bean.LinerBean;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.yundiuser.view.adapter.BCarAcceptAdapter;
import com.obtavex.user.base.widget.CommonDialog;
import com.obtavex.yundiuser.viewmodel.BCarAcceptSettingVM;
import com.example.sinmon.flowtaglayout.FlowTagLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 接单设置
 */
public class BCarAcceptSettingActivity extends BaseActivity<BCarAcceptSettingActivity, BCarAcceptSettingVM> implements IView {
    @Bind(R.id.tb_soundSwitch)
    public ToggleButton tbSoundSwitch; //自愿代驾是否接单
    @Bind(R.id.workDaypriceTv)
    public TextView workDaypriceTv;
    @Bind(R.id.limitFlow)
    FlowTagLayout limitFlow;
    @Bind(R.id.kileFlow)
    FlowTagLayout kileFlow;
    @Bind(R.id.submitBtn)
    Button submitBtn;
    @Bind(R.id.id_toolbar)
    RelativeLayout idToolbar;
    @Bind(R.id.titleTv)
    TextView titleTv;
    @Bind(R.id.workDaybasePriceTv)
    TextView workDaybasePriceTv; //市场参考价
    @Bind(R.id.workDayseekBar)
    SeekBar workDayseekBar;
    @Bind(R.id.workDayMinPriceTv)
    TextView workDayMinPriceTv; //最小值
    @Bind(R.id.workDayMaxPriceTv)
    TextView workDayMaxPriceTv; //最大值
    @Bind(R.id.workDayLin)
    LinearLayout workDayLin;
    @Bind(R.id.companyLin)
    LinearLayout companyLin; //企业认证 未认证
    /**
     * There is one adapter per tag group, and each is created anew whenever its load method runs.
     */
    private BCarAcceptAdapter limitTagAdapter;
    private BCarAcceptAdapter kileTagAdapter;
    @Bind(R.id.outLin)
    LinearLayout outLin;
    @Bind(R.id.overTimeDesTv)
    TextView overTimeDesTv;

    /**
     * These are price bounds in whole units, computed in initPriceRange from percentage rates. The
     * seek bar listener reads them to map progress back to a price.
     */
    int maxDriverPrice = 0; //最大
    int minDriverPrice = 0; //最小

    /**
     * Set true by user edits and by an out-of-range cached price, and never reset here. Once any
     * setting has been touched, the submit button stays enabled.
     */
    private boolean priceChanged = false;
    private boolean submitEnabledFlag = true;
    @Override
    protected int tellMeLayout() {
        return R.layout.activity_b_caracceptsetting;
    }

    @Override
    public Class<BCarAcceptSettingVM> getViewModelClass() {
        return BCarAcceptSettingVM.class;
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle bundle) {

    }

    /**
     * The base activity receives the outer container as the target view for its status handling.
     */
    @Override
    protected View getStatusTargetView() {
        return outLin;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setRightRes("", 0, 0);
        setTitleRes("接单设置", 0, 0);
        // The click only triggers the ViewModel save; the tag choices are already held by the
        // ViewModel through the select listeners.
        submitBtn.setOnClickListener(v -> {
            getViewModel().updateOrderTakersConfig();
        });
        tbSoundSwitch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The checks run on the press, before the ToggleButton flips on its click, so
                // isChecked still reports the old state here.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Only switching from off to on is gated; switching off always goes through.
                    if (!tbSoundSwitch.isChecked()) {
                        //判断接单认证中的状态
                        if (DataCache.getInstance().getUser().getPersonalTenant() == 1) {
                            showGoAuthenticationDialog();
                            return true;
                        }
                        if (DataCache.getInstance().getUser().getPersonalTenant() == 2) {
                            showCheckingTip();
                            return true;
                        }
                        if (DataCache.getInstance().getUser().getPersonalTenant() == 4) {
                            showStoppedDialog();
                            return true;
                        }
                    }
                    // The state here is still the old one, so negating it shows or hides the
                    // company row for the state the switch is about to take.
                    setCompanyVisibility(!tbSoundSwitch.isChecked());
                    priceChanged = true;
                    updateSubmitState();
                }
                // Returning false lets the ToggleButton handle the rest of the gesture and toggle
                // itself.
                return false;
            }
        });
        //链接h5
        overTimeDesTv.setOnClickListener(view -> {
            // HtmlActivity receives the overDes resource text under key "yundi" and the H5 address
            // constant under "yundi1".
            Bundle bundle = new Bundle();
            bundle.putString("yundi", ResUtil.getString(R.string.overDes));
            bundle.putString("yundi1", C.NET.H5_CHAOLICHENGSHOUFEISHUOMING);
            BCarAcceptSettingActivity.this.readyGo(HtmlActivity.class, bundle);
        });
    }

    /**
     *到认证中心认证
     * */
    private void showGoAuthenticationDialog() {
        // The left button only closes the dialog; the right one opens the tenant authentication
        // screen. The switch stays off either way.
        showSelectDialog(ResUtil.getString(R.string.acceptNoCheck), ResUtil.getString(R.string.goCheck), ResUtil.getString(R.string.cancel), new CommonDialog.OnDialogDoubleButtonCallback() {
            @Override
            public void leftClick() {
            }

            @Override
            public void rightClick() {
                BCarAcceptSettingActivity.this.readyGo(CRenantAuthenticationActivity.class);
            }
        });
    }

    /**
     *接单认证中提示
     * */
    private void showCheckingTip() {
        // This is a single-button notice, and the switch stays off.
        showTipDialog(ResUtil.getString(R.string.acceptChecking), ResUtil.getString(R.string.kown));
    }

    /**
     * 接单已停用，提示联系客服
     */
    private void showStoppedDialog() {
        // The right button leads to a call to the support number, and the left button does
        // nothing.
        showSelectDialog(ResUtil.getString(R.string.acceptStop), ResUtil.getString(R.string.contact_customer), ResUtil.getString(R.string.cancel), new CommonDialog.OnDialogDoubleButtonCallback() {
            @Override
            public void leftClick() {

            }

            @Override
            public void rightClick() {
                // ACTION_CALL dials the number directly when the call permission is granted.
                // Otherwise the dialer opens with the number. Both branches start the intent. When the
                // permission is missing, a toast asking for it is shown first.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:01234567890"));
                if (mContext.checkCallingOrSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    intent.setAction(Intent.ACTION_DIAL);
                }
                if (Tools.isGetPermission(mContext, Manifest.permission.CALL_PHONE)) {
                    ((Activity) mContext).startActivity(intent);
                } else {
                    ToastUtils.showCustomMessage("没有权限或总是提示，请在设置中设置运行拨打拨打电话权限");
                    ((Activity) mContext).startActivity(intent);
                }

            }
        });
    }

    /**
     * flowtag代驾限制
     */
    public void loadCarTypeFlowTag(List<LinerBean> carTypeList) {
        // The first selection is built from the cached car bean and handed to the ViewModel before
        // any tap. A save without touching the tags therefore still carries a value.
        List<Integer> checkedList = new ArrayList<>();
        // A cached driving value of 3 checks tag index 2. Every other value is used directly as
        // the index, so 1 checks index 1.
        if (DataCache.tagetCarBean.getDriving() == 3) {
            limitFlow.getmCheckedTagArray().put(2, true);
            checkedList.add(2);
        } else {
            limitFlow.getmCheckedTagArray().put(DataCache.tagetCarBean.getDriving(), true);
            checkedList.add(DataCache.tagetCarBean.getDriving());
        }
        // The ViewModel gets the same index that was marked in the layout's checked array, so the
        // two agree before the adapter is attached.
        getViewModel().setCarTypeSelectedList(checkedList);

        Log.d("zheng","carTypeList" + carTypeList.size());
        limitTagAdapter = new BCarAcceptAdapter(context);
        limitTagAdapter.setDatas(carTypeList);
        limitFlow.setAdapter(limitTagAdapter);
        limitFlow.setTagCheckedMode(1);
        limitTagAdapter.notifyDataSetChanged();

        // Each selection change replaces the ViewModel list with the layout's current selected
        // indexes and enables submit.
        limitFlow.setOnTagSelectListener(new FlowTagLayout.OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                getViewModel().setCarTypeSelectedList(selectedList);
                priceChanged = true;
                updateSubmitState();
            }
        });
    }

    /**
     * flowTag车辆
     */
    public void loadCarConfigFlowTag(List<LinerBean> carConfigList) {
        // Only two indexes are used: a cached mileage of exactly 300 checks index 1, and any other
        // value, such as 200, checks index 0.
        List<Integer> checkedList = new ArrayList<>();
        if (DataCache.tagetCarBean.getMileageNum() != 300) {
            kileFlow.getmCheckedTagArray().put(0, true);
            checkedList.add(0);
            getViewModel().setCarConfigSelectedList(checkedList);
        } else {
            kileFlow.getmCheckedTagArray().put(1, true);
            checkedList.add(1);
            getViewModel().setCarConfigSelectedList(checkedList);
        }
        kileTagAdapter = new BCarAcceptAdapter(context);
        kileTagAdapter.setDatas(carConfigList);
        kileFlow.setAdapter(kileTagAdapter);
        kileFlow.setTagCheckedMode(1);
        kileTagAdapter.notifyDataSetChanged();

        // This works like the driving tags: each change overwrites the ViewModel's config list and
        // enables submit.
        kileFlow.setOnTagSelectListener(new FlowTagLayout.OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                getViewModel().setCarConfigSelectedList(selectedList);
                priceChanged = true;
                updateSubmitState();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This fills every @Bind field from the layout; each annotated field is null until this
        // call.
        ButterKnife.bind(this);
    }

    /**
     * 初始化接单设置
     */
    public void initData(InsteadBean insteadBean) {
        // The switch follows getIsReceiveEnterprise: 1 checks it and any other value leaves it
        // unchecked. The company row is then shown or hidden to match.
        if (DataCache.tagetCarBean.getIsReceiveEnterprise() == 1) {
            tbSoundSwitch.setChecked(true);
        } else {
            tbSoundSwitch.setChecked(false);
        }
        setCompanyVisibility(tbSoundSwitch.isChecked());
        // On first load priceChanged is still false, so this disables submit.
        updateSubmitState();
        // The switch has to be set before initPriceRange, which checks it to decide whether an
        // out-of-range cached price should prompt the user.
        workDaybasePriceTv.setText("市场参考价：" + insteadBean.getDefaultDriverMoney() + "元/天");
        //初始化价格区间
        initPriceRange(insteadBean);
    }

    /**
     * 初始化价格范围
     *
     * */
    private void initPriceRange(InsteadBean insteadBean) {
        // The rates are percentages of the reference price. For example, rates 80 and 120 with a
        // reference of 200 give a minimum of 160 and a maximum of 240, truncated to ints.
        float minDriverPriceRate = insteadBean.getMinPriceRange();
        float maxDriverPriceRate = insteadBean.getMaxPriceRange();
        float defaultDriverMoney = insteadBean.getDefaultDriverMoney();

        maxDriverPrice = (int) (maxDriverPriceRate * defaultDriverMoney * 0.01);
        minDriverPrice = (int) (minDriverPriceRate * defaultDriverMoney * 0.01);

        workDayMaxPriceTv.setText("￥" + maxDriverPrice);
        workDayMinPriceTv.setText("￥" + minDriverPrice);
        // The bar runs from 0 to max minus min, so progress is an offset above minDriverPrice;
        // with the example bounds its max is 80.
        workDayseekBar.setMax(maxDriverPrice - minDriverPrice);
        workDayseekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags count. The setProgress call below reports fromUser as false, so
                // it neither rewrites the text nor marks a change.
                if (fromUser) {
                    // For example, progress 30 over a minimum of 160 shows 190.
                    int currentPrice = minDriverPrice + progress;
                    workDaypriceTv.setText(currentPrice + "");
                    //判断价格变化
                    if (currentPrice != (int) DataCache.tagetCarBean.getDriverMoney()) {
                        priceChanged = true;
                        updateSubmitState();
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        float driverMoney = DataCache.tagetCarBean.getDriverMoney();
        // The cached price is kept when it lies inside the inclusive range from min to max.
        if (driverMoney >= minDriverPrice && driverMoney <= maxDriverPrice) {

        } else {

            //价格不在区间内时使用市场参考价
            driverMoney = insteadBean.getDefaultDriverMoney();

            //判断开关状态，是则提示更改
            if (tbSoundSwitch.isChecked()) {
                // When the switch is on, the fallback counts as a change so the corrected price
                // can be submitted right away, and a tip explains the reset.
                priceChanged = true;
                updateSubmitState();
                showTipDialog("您之前设置的代驾费不在市场参考价区间范围内，请重新设置。", ResUtil.getString(R.string.kown));
            }
        }

        workDaypriceTv.setText(driverMoney + "");
        // The shown price becomes a bar offset; for example, a reference of 200 with a minimum of
        // 160 gives progress 40.
        int process = (int) (driverMoney - minDriverPrice);
        workDayseekBar.setProgress(process);
    }


    /**
     * 更新提交按钮状态
     */
    private void updateSubmitState() {
        if (priceChanged) {
            submitBtn.setEnabled(true);
        } else {
            submitBtn.setEnabled(false);
        }
    }

    /**
     * 设置企业选项的显示状态
     */
    private void setCompanyVisibility(boolean on) {
        if (on) {
            companyLin.setVisibility(View.VISIBLE);
        } else {
            companyLin.setVisibility(View.GONE);
        }
    }
}
