/*
 * Collects a renter's identity details and submits them through the view model: name, ID number,
 * first-licence date, licence type from a spinner, file number and a certificate photo. Every edit
 * mirrors its value into DataCache and re-runs updateCommitButton. That method asks the view
 * model's checkContent whether the six current values allow the commit button to be enabled. The
 * date comes from a lazily built TimePickerDialog that calls back into onDateSet. The photo path
 * returns from CpapersPhotoActivity through onActivityResult. initData restores cached entries
 * only when the cached auth id matches the signed-in user.
 */
package com.obtavex.user.rentcar.activity;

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

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.bean.RenantAuthenBean;
import com.obtavex.user.base.utils.PictureUtil;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.widget.pickerview.TimePickerDialog;
import com.obtavex.user.base.widget.pickerview.data.Type;
import com.obtavex.user.base.widget.pickerview.listener.OnDateSetListener;
import com.obtavex.user.rentcar.viewmodel.CRenantAuthenticationVM;
import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.mvvm.IView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CRenantAuthenticationActivity extends BaseActivity<CRenantAuthenticationActivity, CRenantAuthenticationVM> implements View.OnClickListener, OnDateSetListener, IView {

    /**
     * Built on the first showDatePicker call and reused afterwards.
     */
    private TimePickerDialog datePickerDialog;
    /**
     * Holds the spinner's labels. onItemSelected indexes this same array, so a position always
     * maps to the label shown.
     */
    private String[] driveTypes;
    /**
     * The label at the last selected spinner position. It stays null until the spinner reports a
     * selection.
     */
    private String driveType;
    /**
     * compressPathOne is set only from the photo activity's result. It is kept in memory and not
     * in DataCache, so initData cannot restore it.
     */
    private String compressPathOne, compressPathTwo;
    /**
     * Request code for the photo activity. onActivityResult accepts a path only when the code
     * matches.
     */
    public static final int COMPRESSPATH = 1;

    /**
     * 用户名
     */
    @Bind(R.id.et_name)
    EditText etName;
    /**
     * 下一步按钮
     */
    @Bind(R.id.btn_commit)
    Button btn_commit;
    /**
     * 身份证
     */
    @Bind(R.id.et_idCar)
    EditText etIdCar;
    /**
     * 初领驾照日期
     */
    @Bind(R.id.tv_jzclrq)
    TextView tvJzclrq;
    @Bind(R.id.sp_zjcx)
    Spinner spZjcx;
    @Bind(R.id.et_jzda)
    EditText etJzda;
    @Bind(R.id.tv_jt_right)
    TextView tvJtRight;
    /**
     * 证照照片
     */
    @Bind(R.id.rl_papersPhoto)
    RelativeLayout rlPapersPhoto;

    private RenantAuthenBean authenBean = new RenantAuthenBean();
    @Override
    protected int tellMeLayout() {
        return R.layout.activity_c_renantauthentication;
    }

    @Override
    public Class<CRenantAuthenticationVM> getViewModelClass() {
        return CRenantAuthenticationVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        //初始化适配器
        driveTypes = getResources().getStringArray(R.array.driver_type);
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(context, R.layout.item_spinner, driveTypes);
        spZjcx.setAdapter(spinnerAdapter);
        // Index 0 is the default licence type until the user or initData picks another.
        spZjcx.setSelection(0);
        // Listeners are attached only after the spinner has its adapter and initial selection.
        setListeners();

    }

    /**
     * Fills the form from DataCache only when the cached auth id equals the current user's id. An
     * empty auth id, or one from another user, wipes the cached text values instead, so one user's
     * entries are not shown to another. Each text field is set only when its cached value is
     * non-empty, while the drive-type index is applied without a check. Setting text fires the
     * watchers, which re-save the same values and recheck the button.
     */
    public void initData() {
        if (TextUtils.isEmpty(DataCache.getInstance().getAuthId())) {
            clearCachedInput();
        } else {
            if (!DataCache.getInstance().getUser().getUserId().equals(DataCache.getInstance().getAuthId())) {
                clearCachedInput();
            } else {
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
        }
    }

    /**
     * Blanks the four cached text values. The cached drive-type index is left as it is.
     */
    private void clearCachedInput() {
        DataCache.getInstance().saveRealName("");
        DataCache.getInstance().saveIdCar("");
        DataCache.getInstance().saveInitialTime("");
        DataCache.getInstance().saveFileId("");
    }


    private void setListeners() {

        // Each watcher saves the full text in afterTextChanged, so the cache always holds the
        // latest value, and then rechecks the button.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                DataCache.getInstance().saveRealName(editable.toString());
                updateCommitButton();
            }
        });

        etIdCar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.d("zheng", "sss=" + editable);
                DataCache.getInstance().saveIdCar(editable.toString());
                updateCommitButton();
            }
        });

        // Only the characters in R.string.login_only_can_input are accepted. TYPE_CLASS_PHONE
        // makes the soft keyboard a phone pad.
        etIdCar.setKeyListener(new DigitsKeyListener() {
            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_PHONE;
            }

            @Override
            protected char[] getAcceptedChars() {
                return getStringData(R.string.login_only_can_input)
                        .toCharArray();
            }
        });

        spZjcx.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The label is kept for submission, and the index goes to the cache, where
                // initData restores it through setSelection.
                driveType = driveTypes[i];
                DataCache.getInstance().saveDriveType(i);
                updateCommitButton();
                Log.d("zheng", driveType);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        etJzda.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                DataCache.getInstance().saveFileId(editable.toString());
                updateCommitButton();
            }
        });


    }

    public String getStringData(int id) {
        return getResources().getString(id);
    }

    public void initTtitle() {
        setTitleRes(getResources().getString(R.string.yenant_authentication), 0, 0);
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }


    /**
     * Receives the binder's debounced clicks for the date field, the photo row and the commit
     * button.
     */
    @OnClick({R.id.tv_jzclrq, R.id.rl_papersPhoto, R.id.btn_commit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_jzclrq:
                showDatePicker();
                break;
            case R.id.rl_papersPhoto:
                Intent intent = new Intent(context, CpapersPhotoActivity.class);
                // The result comes back to onActivityResult under COMPRESSPATH.
                startActivityForResult(intent, COMPRESSPATH);
                break;

            case R.id.btn_commit:
                // The text fields are trimmed, but the date text is sent as shown. driveType and
                // compressPathOne are sent as currently held.
                getViewModel().userAuthenticate(etName.getText().toString().trim(), etIdCar.getText().toString().trim(), tvJzclrq.getText().toString(), driveType, etJzda.getText().toString().trim(), compressPathOne);
                break;
        }

    }


    /**
     * The first call builds the dialog. Its range runs from 30 × 31536000000 ms, which is 30 spans
     * of 365 days, before now, up to now, and it starts at now. The wheels cover year, month and
     * day. Because the dialog is reused, those bounds stay fixed at the moment it was first built.
     */
    private void showDatePicker() {

        if (datePickerDialog == null) {
            datePickerDialog = new TimePickerDialog.Builder()
                    .setCallBack(this)
                    .setCancelStringId("取消")
                    .setSureStringId("确定")
                    .setYearText("年")
                    .setMonthText("月")
                    .setDayText("日")
                    .setCyclic(true)
                    .setMinMillseconds(System.currentTimeMillis() - 31536000000L * 30)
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate connects the @Bind fields and the @OnClick handler through
        // the generated binder.
        ButterKnife.bind(this);
        // 默认隐藏软键盘
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getViewModel().clearCache();
    }

    //获取路径
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == COMPRESSPATH && data != null) {
            compressPathOne = data.getStringExtra("compressPathOne");
            updateCommitButton();
            Log.d("zheng", compressPathOne + "******" + compressPathTwo);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateCommitButton();
        if (!TextUtils.isEmpty(PictureUtil.getCompressBitmapPath("PHOTO_FIRST"))) {
            tvJtRight.setText("已添加");
        } else {
            tvJtRight.setText("");
        }
    }

    /**
     * Reads the current view text rather than the cached values. The local etJzda shadows the
     * field, hence the this.etJzda reference. The button's enabled state follows checkContent
     * exactly.
     */
    private void updateCommitButton() {
        String username = etName.getText().toString();
        String idCar = etIdCar.getText().toString();
        String jzclrq = tvJzclrq.getText().toString();
        String etJzda = this.etJzda.getText().toString();
        String compressPaperPhotos = this.compressPathOne;
        if (getViewModel().checkContent(username, idCar, jzclrq, driveType, etJzda, compressPaperPhotos)) {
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
     * A new SimpleDateFormat is created on each call and uses the device's default locale and time
     * zone. The same millisecond value can therefore give a different day on devices in other
     * zones.
     */
    public String getDateToString(long time) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        return sf.format(d);
    }


}
