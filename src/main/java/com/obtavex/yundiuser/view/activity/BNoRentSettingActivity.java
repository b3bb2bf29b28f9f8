/*
 * Lets the user pick several days on a month calendar and submits them as strings through
 * BNoRentSettingVM. The save button and the leave dialog both go through submitSelectedDates.
 * isSelect, set by the picker listener, decides whether the left toolbar button asks before
 * leaving. updateHandler redraws the picker on any message and is cleared in onDestroy.
 */
package com.obtavex.yundiuser.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.widget.CommonDialog;
import com.obtavex.yundiuser.view.widget.datepicker.bizs.themes.DPCNTheme2;
import com.obtavex.user.base.widget.datepicker.bizs.themes.DPTManager;
import com.obtavex.user.base.widget.datepicker.cons.DPMode;
import com.obtavex.user.base.widget.datepicker.views.DatePicker;
import com.obtavex.yundiuser.viewmodel.BNoRentSettingVM;

import java.util.Calendar;
import java.util.List;

/**
 * description ：不可租日期设置页面
 */
public class BNoRentSettingActivity extends BaseActivity<BNoRentSettingActivity, BNoRentSettingVM> implements IView {

    @Bind(R.id.saveBtn)
    Button saveBtn;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_b_norentsetting;
    }

    @Override
    public Class<BNoRentSettingVM> getViewModelClass() {
        return BNoRentSettingVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setRightRes("", 0, 0);
        setTitle(R.string.set_no_rent_title);
        initDataPicker();
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitSelectedDates();
            }
        });

    }

    @Bind(R.id.datapicker)
    public DatePicker datapicker;
    public boolean isSelect=false;

    public void initDataPicker() {
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so adding 1 gives the 1-based month the picker takes; in
        // March get returns 2 and 3 is passed.
        datapicker.setDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);
        datapicker.setMode(DPMode.MULTIPLE);
        DPTManager.getInstance().setTheme(new DPCNTheme2());
        datapicker.setOnClickSelectListener(new DatePicker.OnClickSelectListener() {
            @Override
            public void onSelect(boolean isSelected, String rpDate) {
                // Any select event marks the page as changed, even when isSelected is false, and
                // nothing here sets it back to false.
                isSelect=true;

            }
        });

    }
    /**
     * Built with no Looper, so it uses the looper of the thread that creates the activity.
     */
    public Handler updateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BNoRentSettingActivity.this.datapicker.invalidate();
        }
    };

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
    public void leftBtnClick() {
        // With changes, a dialog asks first: leftClick closes without submitting, rightClick
        // submits and leaves the screen open here; without changes the base handling runs.
        if (isSelect){
            showSelectDialog(getString(R.string.set_no_rent_tips),getString(R.string.save),getString(R.string.cancle_svae),new CommonDialog.OnDialogDoubleButtonCallback() {
                @Override
                public void leftClick() {
                    ActivityManager.getAppManager().finishActivity();
                }

                @Override
                public void rightClick() {
                    submitSelectedDates();
                }
            });
        }else {
            super.leftBtnClick();
        }
    }

    /**
     * Reads the picked dates and submits them through the view model.
     */
    private void submitSelectedDates() {
        List<String> selectTime = datapicker.getDateSelect();
        Log.e("lin","selectTime-->"+selectTime);
        getViewModel().submitNoRentTimes(selectTime);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing queued messages stops them from invalidating the picker after destroy; setting
        // null makes a repeated call skip this block.
        if (updateHandler != null) {
            updateHandler.removeCallbacksAndMessages(null);
            updateHandler = null;
        }
    }
}
