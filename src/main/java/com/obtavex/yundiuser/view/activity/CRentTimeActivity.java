/*
 * Shows a rent time passed in the launching intent above a month calendar that opens on the
 * current month with day selection turned off. getBundleExtras gives the car id to the view model
 * and tells it that no day is selected. initView sets the title bar, the calendar's theme and its
 * starting month. updateHandler redraws the calendar whenever it receives a message, and onDestroy
 * empties and drops it.
 */
package com.obtavex.yundiuser.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.widget.datepicker.bizs.themes.DPCNTheme;
import com.obtavex.user.base.widget.datepicker.bizs.themes.DPTManager;
import com.obtavex.user.base.widget.datepicker.views.DatePicker;
import com.obtavex.yundiuser.viewmodel.CRentTimeVM;

import java.util.Calendar;

public class CRentTimeActivity extends BaseActivity<CRentTimeActivity, CRentTimeVM> implements IView{

    @Bind(R.id.tx_rent_time)
    TextView txRentTime;
    @Bind(R.id.datapicker)
    DatePicker datapicker;
    @Bind(R.id.title)
    View idToolbar;
    public static final String RENTTIME = "RENTTIME";
    public static final String CARID = "CARID";
    /**
     * Created during field initialization with the no-argument Handler constructor, so it runs on
     * the thread that creates the activity. Every message, whatever its what, only invalidates the
     * calendar.
     */
    public Handler updateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            datapicker.invalidate();
        }
    };

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_crenttime;
    }

    @Override
    public Class<CRentTimeVM> getViewModelClass() {
        return CRentTimeVM.class;
    }

    @Override
    protected void initView(Bundle arg0) {
        super.initView(arg0);
        setTitle(R.string.time_range_title);
        setLeftRes("", R.mipmap.nav_back, 0);
        setTitleColors(R.color.c1);
        Calendar calDate = Calendar.getInstance();
        // The theme is set on the shared DPTManager before setDate, so the calendar draws with it.
        DPTManager.getInstance().setTheme(new DPCNTheme());
        // Calendar.MONTH counts from zero, so the +1 turns January's 0 into 1 for setDate.
        datapicker.setDate(calDate.get(Calendar.YEAR),calDate.get(Calendar.MONTH)+1);
        datapicker.setIsSelectDay(false);
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        // getLong returns 0 when CARID is missing. getString returns null for a missing RENTTIME,
        // which the TextView shows as empty text.
        getViewModel().setCarId(extras.getLong(CARID));
        getViewModel().setNoSelectDay();
        txRentTime.setText(extras.getString(RENTTIME));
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
    public void onDestroy() {
        super.onDestroy();
        if (updateHandler != null) {
            // Removes every pending message and callback so none reaches the calendar after
            // destruction. Nulling the field makes a second call skip this block.
            updateHandler.removeCallbacksAndMessages(null);
            updateHandler = null;
        }
    }
}
