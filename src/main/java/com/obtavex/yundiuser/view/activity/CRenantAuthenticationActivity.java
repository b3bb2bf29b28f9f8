/*
 * Runs the tenant authentication form. The user enters a name, an id number and the etJzda text,
 * picks a date from a dialog, chooses a type from a spinner and adds a papers photo on a separate
 * screen. Each edit is written to the DataCache singleton, and then updateCommitButton asks the
 * view model's checkContent whether the six current values allow submission, enabling btn_commit
 * only when it does. The photo path comes back through onActivityResult under request code
 * COMPRESSPATH, and tapping commit hands all values to the view model's userAuthenticate. onResume
 * rechecks the button and the photo marker each time the screen returns.
 */
package com.obtavex.yundiuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.bean.RenantAuthenBean;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.utils.PictureUtil;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.yundiuser.view.widget.pickerview.TimePickerDialog;
import com.obtavex.yundiuser.view.widget.pickerview.data.Type;
import com.obtavex.yundiuser.view.widget.pickerview.listener.OnDateSetListener;
import com.obtavex.yundiuser.viewmodel.CRenantAuthenticationVM;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 租户认证
 */
public class CRenantAuthenticationActivity extends
        BaseActivity<CRenantAuthenticationActivity, CRenantAuthenticationVM> implements View.OnClickListener, IView, OnDateSetListener {
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_idCar)
    EditText etIdCar;
    @Bind(R.id.tv_jzclrq)
    TextView tvJzclrq;
    @Bind(R.id.sp_zjcx)
    Spinner spZjcx;
    @Bind(R.id.et_jzda)
    EditText etJzda;
    @Bind(R.id.btn_commit)
    Button btn_commit;
    @Bind(R.id.rl_papersPhoto)
    RelativeLayout rlPapersPhoto;
    @Bind(R.id.tv_jt_right)
    TextView tvJtRight;

    private RenantAuthenBean authenBean = new RenantAuthenBean();  //租户本地保存对象
    /**
     * Filled from R.array.driver_type in initView and used by both the spinner adapter and
     * onItemSelected, so a selected position always indexes this same array.
     */
    private String[] driveTypes;  //证件类型
    /**
     * Null until the spinner reports a selection, and passed as it is to checkContent and
     * userAuthenticate.
     */
    private String driveTypeName;  //证件类型
    /**
     * Path returned by the photo screen. It is null until a result with data arrives, and each
     * later result overwrites it, possibly with null.
     */
    private String compressPath;
    private String compressPathTwo;
    /**
     * Request code for the photo screen. onActivityResult ignores results that carry any other
     * code.
     */
    public static final int COMPRESSPATH = 1;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_c_renantauthentication;
    }

    @Override
    public Class<CRenantAuthenticationVM> getViewModelClass() {
        return CRenantAuthenticationVM.class;
    }

    @Override
    protected void initView(Bundle arg0) {
        super.initView(arg0);
        driveTypes = getResources().getStringArray(R.array.driver_type);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.item_spinner, driveTypes);
        spZjcx.setAdapter(adapter);
        // Starts at index 0. Only initData restores the cached type index.
        spZjcx.setSelection(0);
        setListeners();
    }

    /**
     * Refills the form from DataCache and skips empty values so those fields are left untouched.
     * If the watchers from setListeners are already attached, each setText fires them, which
     * writes the same value back to the cache and rechecks the button. The spinner index is
     * restored even when nothing was cached for the other fields.
     */
    public void initData() {
        if (!TextUtils.isEmpty(DataCache.getInstance().getRealName())) {
            etName.setText(DataCache.getInstance().getRealName());
        }
        if (!TextUtils.isEmpty(DataCache.getInstance().getIdCar())) {
            etIdCar.setText(DataCache.getInstance().getIdCar());
        }
        if (!TextUtils.isEmpty(DataCache.getInstance().getInitialTime())) {
            tvJzclrq.setText(DataCache.getInstance().getInitialTime());
        }
        spZjcx.setSelection(DataCache.getInstance().getDriveType());
        if (!TextUtils.isEmpty(DataCache.getInstance().getFileId())) {
            etJzda.setText(DataCache.getInstance().getFileId());
        }

    }

    // 输入框与下拉框的监听：保存到缓存并重新校验
    private void setListeners() {
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only afterTextChanged acts. Each change saves the whole current text, so
                // clearing the field stores an empty string rather than leaving the old name.
                String temp = s.toString();
                DataCache.getInstance().saveRealName(temp);
                updateCommitButton();
            }
        });
        etIdCar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                Log.d("zheng", "sss="+s);
                DataCache.getInstance().saveIdCar(temp);
                updateCommitButton();
            }
        });

        // Limits etIdCar to the characters of R.string.login_only_can_input, which are read again
        // from resources each time the listener asks. TextView.setKeyListener also applies
        // getInputType, so the keyboard opens in phone layout. The text watcher added above stays
        // in effect.
        etIdCar.setKeyListener(new DigitsKeyListener() {
            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_PHONE;
            }

            @Override
            protected char[] getAcceptedChars() {
                return getStringData(R.string.login_only_can_input).toCharArray();
            }
        });

        spZjcx.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position comes from the adapter built on driveTypes, so it is within range.
                // The cache stores the index, while the field keeps the name for checkContent and
                // submission.
                driveTypeName = driveTypes[position];
                DataCache.getInstance().saveDriveType(position);
                updateCommitButton();
                Log.d("zheng", driveTypeName);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        etJzda.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                DataCache.getInstance().saveFileId(temp);
                updateCommitButton();
            }
        });
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }


    /**
     * All three bound views share this handler, and the switch picks the action by view id. Any
     * other id passes through without effect.
     */
    @OnClick({
            R.id.tv_jzclrq, R.id.rl_papersPhoto, R.id.btn_commit
    })
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_jzclrq:
                showDatePicker();
                break;
            case R.id.rl_papersPhoto:
                //上传资料页
                startActivityForResult(new Intent(context, CpapersPhotoActivity.class), COMPRESSPATH);
                break;
            case R.id.btn_commit:       //点击上传
                // Name, id and etJzda are trimmed here but checked untrimmed in
                // updateCommitButton. The date text is passed unchanged, and a null driveTypeName
                // or compressPath reaches the view model as null.
                getViewModel().userAuthenticate(etName.getText().toString().trim(), etIdCar.getText().toString().trim(), tvJzclrq.getText().toString(), driveTypeName, etJzda.getText().toString().trim(), compressPath);

                break;
        }
    }

    /**
     * 显示日期选择对话框
     */
    private void showDatePicker() {
        // The dialog is built on first use and then reused, so its minimum, maximum and current
        // times are fixed at that first opening and later openings keep that range.
        if (datePickerDialog == null) {
            // The lower bound is 30*365*24*60*60 = 946,080,000 seconds, which still fits in an
            // int. The 1000L factor makes the last product a long, 946,080,000,000 ms, where an
            // int would overflow. Because it counts 365-day years, the bound falls a few days
            // short of thirty calendar years.
            datePickerDialog = new TimePickerDialog.Builder()
                    .setCallBack(this)
                    .setCancelStringId("取消")
                    .setSureStringId("确定")
                    .setYearText("年")
                    .setMonthText("月")
                    .setDayText("日")
                    .setCyclic(true)
                    .setMinMillseconds(System.currentTimeMillis() - (30 * 365 * 24 * 60 * 60 * 1000L)) //三十年之前
                    .setMaxMillseconds(System.currentTimeMillis())
                    .setCurrentMillseconds(System.currentTimeMillis())
                    .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                    .setType(Type.YEAR_MONTH_DAY)
                    .setWheelItemTextNormalColor(getResources().getColor(R.color.c5))
                    .setWheelItemTextSelectorColor(getResources().getColor(R.color.c7))
                    .setWheelItemTextSize(15)
                    .build();
            datePickerDialog.show(getSupportFragmentManager(), "year_month_day");
        } else {
            datePickerDialog.show(getSupportFragmentManager(), "year_month_day");
        }
    }

    private TimePickerDialog datePickerDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Keeps the soft keyboard hidden when the screen opens, although the first fields are
        // editable.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getViewModel().clearCache();     //清除缓存
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code is accepted as long as data is non-null. getStringExtra returns null
        // when the "compressPathOne" extra is missing, and the button is then rechecked against
        // that null.
        if (requestCode == COMPRESSPATH) {
            if (data != null) {
                compressPath = data.getStringExtra("compressPathOne");
                updateCommitButton();
                Log.d("zheng", compressPath + "******" + compressPathTwo);
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        updateCommitButton();
        // The marker follows PictureUtil's stored path for "PHOTO_FIRST", not compressPath. It is
        // refreshed on every resume, including the return from the photo screen.
        if (!TextUtils.isEmpty(PictureUtil.getCompressBitmapPath("PHOTO_FIRST"))) {
            tvJtRight.setText("已添加");
        } else {
            tvJtRight.setText("");
        }
    }

    //校验输入框的值
    private void updateCommitButton() {
        String name = etName.getText().toString();
        String idCar = etIdCar.getText().toString();
        String jzclrq = tvJzclrq.getText().toString();
        String driveTypeName = this.driveTypeName;
        String etJzda = this.etJzda.getText().toString();
        String compressPath = this.compressPath;
        if (getViewModel().checkContent(name, idCar, jzclrq, driveTypeName, etJzda, compressPath)) {
            btn_commit.setEnabled(true);
        } else {
            btn_commit.setEnabled(false);
        }
    }


    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        String text = getDateToString(millseconds);
        tvJzclrq.setText(text);
        DataCache.getInstance().saveInitialTime(text);
        updateCommitButton();
    }

    /**
     * Formats the millisecond time as zero-padded year-month-day in the device's default time
     * zone, giving ten characters with dashes after the year and the month.
     */
    public String getDateToString(long time) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        return sf.format(d);
    }

    /**
     * Thin wrapper over Resources.getString, which throws Resources.NotFoundException for an
     * unknown id.
     */
    public String getStringData(int id){
        return getResources().getString(id);
    }

    public void initTtitle(){
        //公共标题初始化,注意这里View的基本隐藏,隐藏原因是有些页面View需要隐藏
        setTitleBtnVisibility(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE);
        setLeftRes("", R.mipmap.nav_back, 0);
        setTitleRes(getResources().getString(R.string.yenant_authentication), 0, 0);
    }
}
