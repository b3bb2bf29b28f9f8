/*
 * Drives the second step of owner verification, where the user supplies four sets of document
 * photos and then submits them. Tapping a row opens a photo-upload screen for a result under its
 * request code. onActivityResult stores the returned list and its comma-joined names on the view
 * model and sets that document's ready flag. The flags drive the row check icons, and onResume
 * enables submit only when all four are set, since Android delivers a result before resuming.
 * Submitting passes through a confirmation dialog to the view model, and every finish opens the
 * main activity.
 */
package com.obtavex.yundiuser.view.activity;

import com.obtavex.user.base.activity.MainActivity;
import com.obtavex.user.base.activity.BPhotoUploadActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.user.base.C;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.bean.BPhotoUploadBean;
import com.obtavex.user.base.bean.BRuleBean;
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.widget.CommonDialog;
import com.obtavex.user.base.widget.ItemView;
import com.obtavex.yundiuser.viewmodel.BOwnerAuthUploadResVM;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 功能：资料
 */

public class BOwnerAuthUploadResActivity extends BaseActivity<BOwnerAuthUploadResActivity, BOwnerAuthUploadResVM> implements View.OnClickListener, IView {

    @Bind(R.id.idCardIv)
    ItemView idCardIv;
    @Bind(R.id.platCardIv)
    ItemView platCardIv;
    @Bind(R.id.insuranceIv)
    ItemView insuranceIv;
    @Bind(R.id.yearCheckIv)
    ItemView yearCheckIv;
    @Bind(R.id.submitBtn)
    Button submitBtn;

    /**
     * One ready flag per document, true only when the last list returned for it had a name on
     * every entry; all start false, so the icons are hidden and submit is disabled until four
     * complete uploads have come back.
     */
    private boolean idCardReady;
    private boolean licenseReady;
    private boolean insuranceReady;
    private boolean yearCheckReady;
    /**
     * Request codes sent with each upload launch and matched in onActivityResult to pick which
     * view-model fields receive the returned photos, so the four values must stay distinct.
     */
    private static final int REQ_ID_CARD = 1;  //上传身份证
    private static final int REQ_DRIVING_LICENSE = 2;  //上传行驶证
    private static final int REQ_INSURANCE = 3;  //上传交强险
    private static final int REQ_YEAR_CHECK = 4;  //上传行驶证年检页
    @Override
    protected int tellMeLayout() {
        return R.layout.activity_b_owner_auth_uploadres;
    }

    @Override
    public Class<BOwnerAuthUploadResVM> getViewModelClass() {
        return BOwnerAuthUploadResVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setRightRes("", 0, 0);
        setTitleRes(ResUtil.getString(R.string.ownerAuthSecond), 0, 0);
        idCardIv.setOnClickListener(this);
        platCardIv.setOnClickListener(this);
        insuranceIv.setOnClickListener(this);
        yearCheckIv.setOnClickListener(this);
        submitBtn.setOnClickListener(this);

        // Called once here so the icons match the initial all-false flags.
        updateReadyIcons();
    }

    /**
     * Shows a row's right-hand image only while that document's flag is set, so it has to run
     * after any flag change, as onActivityResult does.
     */
    private void updateReadyIcons() {
        if (idCardReady) {
            idCardIv.setRightImageVisibility(View.VISIBLE);
        } else {
            idCardIv.setRightImageVisibility(View.GONE);
        }

        if (licenseReady) {
            platCardIv.setRightImageVisibility(View.VISIBLE);
        } else {
            platCardIv.setRightImageVisibility(View.GONE);
        }

        if (insuranceReady) {
            insuranceIv.setRightImageVisibility(View.VISIBLE);
        } else {
            insuranceIv.setRightImageVisibility(View.GONE);
        }

        if (yearCheckReady) {
            yearCheckIv.setRightImageVisibility(View.VISIBLE);
        } else {
            yearCheckIv.setRightImageVisibility(View.GONE);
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

    /**
     * Returned photos come under the "data_list" extra; a null intent or a missing or empty list
     * leaves the view model, flags and icons untouched, so a cancelled upload keeps whatever was
     * stored before.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            List<BPhotoUploadBean> photos = (List<BPhotoUploadBean>) data
                    .getSerializableExtra("data_list");
            if (photos != null && photos.size() > 0) {
                switch (requestCode) {
                    case REQ_ID_CARD: //身份证
                        // The view model receives both the joined names and the bean list itself;
                        // the list is handed back to the upload screen on the next tap, so earlier
                        // picks reappear there.
                        getViewModel().cardScannerId = joinPhotoNames(photos);
                        getViewModel().cardScannerIdPhotoUploadBeens = photos;
                        // If any slot lacks a name, for example one of two ID-card sides, the flag
                        // is cleared even though the other name is still stored in the joined
                        // string.
                        if (hasAllPhotoNames(photos))
                            idCardReady = true;
                        else
                            idCardReady = false;

                        break;

                    case REQ_DRIVING_LICENSE: //行驶证
                        getViewModel().drivingLicense = joinPhotoNames(photos);
                        getViewModel().drivingLicensePhotoUploadBeens = photos;
                        if (hasAllPhotoNames(photos))
                            licenseReady = true;
                        else
                            licenseReady = false;

                        break;

                    case REQ_INSURANCE:  //保险
                        getViewModel().strongInsurance = joinPhotoNames(photos);
                        getViewModel().strongInsurancePhotoUploadBeens = photos;
                        if (hasAllPhotoNames(photos))
                            insuranceReady = true;
                        else
                            insuranceReady = false;

                        break;

                    case REQ_YEAR_CHECK: //年检
                        getViewModel().drivingLicenseinfo = joinPhotoNames(photos);
                        getViewModel().drivingLicenseinfoPhotoUploadBeens = photos;
                        if (hasAllPhotoNames(photos))
                            yearCheckReady = true;
                        else
                            yearCheckReady = false;

                        break;
                }
                // Runs for any request code once a non-empty list arrived; the submit button is
                // not updated here but in onResume.
                updateReadyIcons();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Submit only opens a confirmation; the view model's sumbitData runs when the dialog
            // button is pressed.
            case R.id.submitBtn:
                showTipDialog("资料提交后不可更改，您确认上传吗？", "确定", new CommonDialog.OnDialogSingleButtonCallback() {
                    @Override
                    public void onClick() {
                        getViewModel().sumbitData();
                    }
                });
                break;

            case R.id.idCardIv: //上传身份证
                // Each row builds a rule bean pairing a heading with a C.NET page and names the
                // slots to create on first open: two for the ID card, three for the licence, and a
                // single untitled slot for insurance and for the inspection page.
                BRuleBean idCardRuleBean = new BRuleBean("身份证照片审核规则", C.NET.H5_SHENFENZHENGSHENHE);
                launchPhotoUpload(REQ_ID_CARD, ResUtil.getString(R.string.resIdCarTitle), getViewModel().cardScannerIdPhotoUploadBeens, new String[]{"身份证正面", "身份证反面"}, idCardRuleBean);
                break;

            case R.id.platCardIv://上传行驶证
                BRuleBean licenseRuleBean = new BRuleBean("行驶证照片审核规则", C.NET.H5_XINGSHIZHENGSHENHEGUIZE);
                launchPhotoUpload(REQ_DRIVING_LICENSE, ResUtil.getString(R.string.resLicenseTitle), getViewModel().drivingLicensePhotoUploadBeens, new String[]{"行驶证左边", "行驶证右边", "行驶证背面"}, licenseRuleBean);
                break;

            case R.id.insuranceIv: //上传交强险
                BRuleBean insuranceBean = new BRuleBean("交强险照片审核规则", C.NET.H5_JIAOQIANGXIANSHENHE);
                launchPhotoUpload(REQ_INSURANCE, ResUtil.getString(R.string.resInsuranceTitle), getViewModel().strongInsurancePhotoUploadBeens, new String[]{""}, insuranceBean);
                break;

            case R.id.yearCheckIv: //上传年检
                BRuleBean yearCheckBean = new BRuleBean("行驶证年检页照片审核规则", C.NET.H5_XINGSHIZHENGNIANJIAN);
                launchPhotoUpload(REQ_YEAR_CHECK, ResUtil.getString(R.string.resYearCheckTitle), getViewModel().drivingLicenseinfoPhotoUploadBeens, new String[]{""}, yearCheckBean);
                break;
        }
    }

    public void showSubmitOkDialog() {
        // Closes this screen through the activity manager once the user acknowledges the success
        // message.
        showTipDialog("您的资料已成功提交，审核时间约为1-3个工作日，请您耐心等待。","知道了", new CommonDialog.OnDialogSingleButtonCallback() {
            @Override
            public void onClick() {
                ActivityManager.getAppManager().finishActivity();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-evaluated on every resume, which includes coming back from the upload screen after
        // onActivityResult, so submit becomes enabled as soon as the fourth complete set arrives.
        if (idCardReady && licenseReady && insuranceReady && yearCheckReady) {
            submitBtn.setEnabled(true);
        } else {
            submitBtn.setEnabled(false);
        }
    }

    @Override
    public void finish() {
        // Every call to finish also opens MainActivity with the boolean "yundi" set to true.
        super.finish();
        Bundle b = new Bundle();
        b.putBoolean("yundi",true);
        readyGo(MainActivity.class,b);
    }

    /**
     * 启动上传照片界面
     *
     * @param requestCode
     * @param title
     * @param phtos
     * @param titles
     * @param ruleBean
     */
    private void launchPhotoUpload(int requestCode, String title, List<BPhotoUploadBean> phtos, String[] titles, BRuleBean ruleBean) {
        // On the first open of a document no list is stored yet, so one placeholder bean per title
        // is built; later opens reuse the stored list and ignore the titles.
        List<BPhotoUploadBean> photos;
        if (phtos == null) {
            photos = new ArrayList<>();

            for (String title1 : titles) {
                BPhotoUploadBean bean = new BPhotoUploadBean(title1);
                photos.add(bean);
            }
        } else {
            photos = phtos;
        }

        // The photo list, screen title and rule bean travel under "yundi", "yundi1" and "yundi2";
        // the Serializable cast holds for the ArrayList built above.
        Bundle b = new Bundle();
        b.putSerializable("yundi", (Serializable) photos);
        b.putString("yundi1", title);
        b.putSerializable("yundi2", ruleBean);
        readyGoForResult(BPhotoUploadActivity.class, requestCode, b);
    }

    /**
     * 获取实拍照片名称
     *
     * @param uploadBeans 从上传界面获取的数据列表
     * @return 以逗号分隔的照片名称
     */
    private String joinPhotoNames(List<BPhotoUploadBean> uploadBeans) {
        // Names that Tools.isNullString flags are skipped, and a comma is added only before the
        // second and later kept names, so names a, x, b with x flagged give "a,b".
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < uploadBeans.size(); i++) {
            if (!Tools.isNullString(uploadBeans.get(i).getPhtoName())) {
                if (!Tools.isNullString(stringBuffer.toString())) {
                    stringBuffer.append(",");
                }
                stringBuffer.append(uploadBeans.get(i).getPhtoName());
            }
        }
        return stringBuffer.toString();
    }

    /**
     * 是否拥有全部照片名称
     *
     * @param photos
     * @return true 已经拥有全部   false 尚有部分未包含
     */
    private boolean hasAllPhotoNames(List<BPhotoUploadBean> photos) {
        // Returns false for a null list or at the first entry whose name is flagged; an empty list
        // returns true, though onActivityResult only calls this with at least one entry.
        if (photos != null) {
            Iterator<BPhotoUploadBean> iterator = photos.iterator();
            while (iterator.hasNext()) {
                if (Tools.isNullString(iterator.next().getPhtoName())) {
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }


}
