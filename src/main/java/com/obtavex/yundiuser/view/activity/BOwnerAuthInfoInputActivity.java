/*
 * Collects a car owner's authentication data and hands it to BOwnerAuthInfoInputVM: plate region
 * and number, car model, licence owner and owner type, plus either a handover location or a net
 * address (NetAddrBean). Pickers are opened for a result, and onActivityResult stores each choice
 * in a public field; choosing a location and choosing a net address clear each other. Text
 * watchers, focus changes, onResume and refreshOwnerLayout all call updateSaveButton, which asks
 * the view model whether the inputs are complete. gotoNext validates the inputs again step by
 * step, copies the temporary car choice in DataCache into its committed fields and submits.
 * leftBtnClick clears those shared choices before leaving.
 */
package com.obtavex.yundiuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.BCarBean;
import com.obtavex.user.base.bean.CLocationModel;
import com.obtavex.yundiuser.bean.CompanyBean;
import com.obtavex.yundiuser.bean.LeftRightBean;
import com.obtavex.yundiuser.bean.NetAddrBean;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.widget.ItemView;
import com.obtavex.yundiuser.viewmodel.BOwnerAuthInfoInputVM;

/**
 * 车主认证信息录入页面（个人/企业）
 */
public class BOwnerAuthInfoInputActivity extends BaseActivity<BOwnerAuthInfoInputActivity, BOwnerAuthInfoInputVM>
        implements View.OnClickListener, IView {

    /**
     * Request codes that route picker results in onActivityResult. The plate-region picker uses
     * the literal 1 instead, so none of these may be 1.
     */
    private static final int REQUEST_CODE_LOCATION = 1001;
    private static final int REQUEST_CODE_COMPANY = 1002;
    private static final int REQUEST_CODE_NET = 1003;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_b_owner_auth_info_input;
    }

    @Override
    public Class<BOwnerAuthInfoInputVM> getViewModelClass() {
        return BOwnerAuthInfoInputVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleRes(ResUtil.getString(R.string.ownerAuthFirst), 0, 0);
        // The first call lays out the screen for the radio state set in the layout. setChecked
        // below fires the group listener and lays it out again if it changes which button is
        // checked.
        refreshOwnerLayout();
        // These two rows are not in the @OnClick list, so the activity registers itself here;
        // onClick handles both ids.
        carTypeIv.setOnClickListener(this);
        placeIv.setOnClickListener(this);

        cardEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The plate is checked only when the field loses focus. A non-empty entry whose
                // length is not 5 gets a format-error toast ("12345" passes, "1234" warns). The
                // text is kept either way, and the save button is refreshed.
                if (!hasFocus) {
                    String carNo = cardEt.getText().toString();
                    if (!Tools.isNullString(carNo) && carNo.length() != 5) {
                        ToastUtils.showCustomMessage("车牌号格式错误");
                    }
                    updateSaveButton();
                }
            }
        });

        // Each change in either field re-runs updateSaveButton through the watcher.
        cardEt.addTextChangedListener(new AuthInfoTextWatcher());
        licenseOwnerEt.addTextChangedListener(new AuthInfoTextWatcher());
        licenseOwnerEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    updateSaveButton();
                }
            }
        });

        ownRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                refreshOwnerLayout();
            }
        });
        // Checking companyRb and hiding the owner-type group leaves the company layout as the only
        // one the user can reach.
        companyRb.setChecked(true);
        ownRg.setVisibility(View.GONE);
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    @Override
    protected View getStatusTargetView() {
        return outLin;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onRetryListener() {
        super.onRetryListener();
        // A retry reloads the screen's data through the view model.
        getViewModel().getDatas();
    }

    /**
     * Set only from the net-address picker and cleared whenever a location or a company is chosen;
     * when non-null it takes precedence over the location in gotoNext.
     */
    public NetAddrBean netAddrBean;//选择的网点
    @Bind(R.id.addrTv)
    TextView addrTv;//车牌地
    @Bind(R.id.carTypeIv)
    ItemView carTypeIv;//选择车辆类型
    @Bind(R.id.selectNetIv)
    public ItemView selectNetIv;//取车网点
    @Bind(R.id.companySelectIv)
    ItemView companySelectIv;//所属公司
    @Bind(R.id.id_toolbar)
    RelativeLayout idToolbar;
    /**
     * The current plate region, sent to the region picker as its starting choice and replaced by
     * the picker's result.
     */
    private String sortName = "云";
    private String sortItem = "A";
    public CompanyBean companyBean;
    @Bind(R.id.cardEt)
    EditText cardEt;
    @Bind(R.id.licenseOwnerEt)
    EditText licenseOwnerEt;//行驶证所有人
    @Bind(R.id.licenseOwnerTipTv)
    TextView licenseOwnerTipTv;
    @Bind(R.id.companyRb)
    public RadioButton companyRb;//企业
    @Bind(R.id.personRb)
    public RadioButton personRb;//个人
    @Bind(R.id.ownRg)
    RadioGroup ownRg;//个人/公司租赁车认证
    @Bind(R.id.companyLin)
    LinearLayout companyLin;//企业租赁
    @Bind(R.id.outLin)
    LinearLayout outLin;
    @Bind(R.id.placeIv)
    ItemView placeIv;//选择交车地点
    @Bind(R.id.licenseOwnerTipIv)
    ImageView licenseOwnerTipIv;//行驶证所有人提示
    /**
     * Set from the location picker, which also fills its ydLatLng because gotoNext reads
     * coordinates from there. Cleared when a net address is picked.
     */
    public CLocationModel changeLocationModel;//选择的交接车地点
    @Bind(R.id.saveBtn)
    Button saveBtn;
    @Bind(R.id.addrOrNetSelectTv)
    TextView addrOrNetSelectTv;//取车地点或网点
    /**
     * carLicense is rebuilt in gotoNext as the region label plus the typed number.
     */
    public String licenseOwner, carLicense;
    @Bind(R.id.selectedConpanyLin)
    LinearLayout selectedConpanyLin;//公司信息layout

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The region picker answers request 1 with result 2, returning the LeftRightBean and the
        // chosen index. The label is the sort name plus the item at that index: "云" with item "A"
        // gives "云A".
        if (requestCode == 1 && resultCode == 2) {
            LeftRightBean leftRightBean = (LeftRightBean) data.getSerializableExtra("yundi");
            int position = data.getIntExtra("yundi1", 0);
            String sLine = leftRightBean.getSortName() + leftRightBean.getSortList().get(position);
            addrTv.setText(sLine);
            sortName = leftRightBean.getSortName();
            sortItem = (String) leftRightBean.getSortList().get(position);
        }
        // A chosen location replaces any net address, so only one handover target is held at a
        // time.
        if (requestCode == REQUEST_CODE_LOCATION && resultCode == CTakeCarLocationActivity2.LOCATIONMODEL) {
            if (data != null) {
                changeLocationModel = (CLocationModel) data.getSerializableExtra("CLocationModel");
                changeLocationModel.setYDLatLng(changeLocationModel.latitude, changeLocationModel.longitude);
                placeIv.setRightText(changeLocationModel.address);
                netAddrBean = null;
                selectNetIv.setRightText(ResUtil.getString(R.string.noSelect));
            }
        }
        // A company result is accepted for any result code as long as data is present. A new
        // company clears the net address, because the net-address list is fetched by the company's
        // id. The layout is then refreshed so the company block and place row can appear.
        if (REQUEST_CODE_COMPANY == requestCode) {
            if (data != null) {
                companyBean = (CompanyBean) data.getSerializableExtra("yundi");
                if (companyBean != null) {
                    companySelectIv.setRightText(companyBean.getCompanyName());
                    netAddrBean = null;
                    selectNetIv.setRightText(ResUtil.getString(R.string.noSelect));
                }
                refreshOwnerLayout();
            }
        } else if (REQUEST_CODE_NET == requestCode && data != null) {
            netAddrBean = (NetAddrBean) data.getSerializableExtra("yundi");
            if (netAddrBean != null) {
                selectNetIv.setRightText(netAddrBean.getStoreName());
                changeLocationModel = null;
                placeIv.setRightText(ResUtil.getString(R.string.noSelect));
            }
        }
    }


    @Override
    @OnClick({R.id.addrTv, R.id.selectNetIv
            , R.id.saveBtn, R.id.licenseOwnerTipIv, R.id.licenseOwnerTipTv, R.id.companySelectIv})
    public void onClick(View v) {
        // One Bundle is made per click; only some branches fill it and pass it on.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.selectNetIv: {
                // The net-address list depends on a company, so one must be chosen first. Its
                // return-company id goes along with TYPE_NET.
                if (companyBean == null) {
                    ToastUtils.showCustomMessage("请先选择租赁公司");
                } else {
                    bundle.putInt("yundi", BCompanyListActivity.TYPE_NET);
                    bundle.putInt("yundi1", companyBean.getReturnCompanyId());
                    readyGoForResult(BCompanyListActivity.class, REQUEST_CODE_NET, bundle);
                }
            }
            break;
            case R.id.saveBtn:
                gotoNext();
                break;
            case R.id.addrTv:// 车牌地
                // Passes the current region so the picker can preselect it; the answer comes back
                // under request code 1.
                bundle.putSerializable("yundi", new LeftRightBean(sortName, sortItem));
                readyGoForResult(BSelectPlatActivity.class, 1, bundle);
                break;
            case R.id.carTypeIv://选择车辆品牌、型号等
                // No result is awaited here. gotoNext later requires DataCache.tempCarPlat,
                // tempCarSer and tempCarModel to be non-null.
                readyGo(BCarSelectActivity.class);
                break;
            case R.id.licenseOwnerTipIv:// 行驶证所有人
                showTipDialog("当前系统只支持同一个租赁公司", "知道了");
                break;
            case R.id.placeIv:
                bundle.putInt("CAR_TYPE", CTakeCarLocationActivity2.RETURN_CAR);
                // Coordinates come from the selected area when both of its values are non-empty,
                // and otherwise from the located area.
                if (!TextUtils.isEmpty(DataCache.getInstance().getSelectedAreaModel().latitude)
                        && !TextUtils.isEmpty(DataCache.getInstance().getSelectedAreaModel().longitude)) {
                    bundle.putString("LATITUDE", DataCache.getInstance().getSelectedAreaModel().latitude);
                    bundle.putString("LONGITUDE", DataCache.getInstance().getSelectedAreaModel().longitude);
                } else if (!TextUtils.isEmpty(DataCache.getInstance().getLocationAreaModel().latitude)
                        && !TextUtils.isEmpty(DataCache.getInstance().getLocationAreaModel().longitude)) {
                    bundle.putString("LATITUDE", DataCache.getInstance().getLocationAreaModel().latitude);
                    bundle.putString("LONGITUDE", DataCache.getInstance().getLocationAreaModel().longitude);
                }
                // The result is accepted in onActivityResult only with the picker's LOCATIONMODEL
                // result code.
                readyGoForResult(CTakeCarLocationActivity2.class, REQUEST_CODE_LOCATION);
                break;
            case R.id.companySelectIv:
                bundle.putInt("yundi", BCompanyListActivity.TYPE_COMPANY);
                readyGoForResult(BCompanyListActivity.class, REQUEST_CODE_COMPANY, bundle);
                break;
        }
    }

    /**
     * Public so that code outside this class can show the chosen car type on its row.
     */
    public void setCarTypeRightText(String text) {
        carTypeIv.setRightText(text);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The view model's resume hook runs first. The save button is then re-evaluated, which
        // also picks up choices just returned from pickers.
        getViewModel().onResume();
        updateSaveButton();
    }

    public void initData(BCarBean carBean) {
        // When the car already carries a driving-permit person, that name is filled in, the field
        // is locked and the tip icon is shown. A null car or an empty name leaves the field
        // editable.
        if (carBean != null
                && !Tools.isNullString(carBean.getDrivingPermitPersion())) {
            licenseOwnerEt.setText(carBean.getDrivingPermitPersion());
            licenseOwnerEt.setEnabled(false);
            licenseOwnerTipIv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only onTextChanged does work: it re-evaluates the save button on every change to the plate
     * or owner field.
     */
    class AuthInfoTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateSaveButton();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * 根据已填写的内容启用或禁用保存按钮
     */
    private void updateSaveButton() {
        String carNo = cardEt.getText().toString();
        String licenseOwner = licenseOwnerEt.getText().toString();
        // The view model decides enablement from the plate text, the owner text and the chosen
        // location.
        if (getViewModel().checkContent(carNo, licenseOwner, changeLocationModel)) {
            saveBtn.setEnabled(true);
        } else {
            saveBtn.setEnabled(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 下一步
     */
    public void gotoNext() {
        String carNo = cardEt.getText().toString();
        String licenseOwner = licenseOwnerEt.getText().toString();
        int ownType;
        // Checks run in a fixed order and stop at the first failure with a single toast: plate
        // number, car model choice, licence owner, then the choices for the owner type.
        if (Tools.isNullString(carNo)) {
            ToastUtils.showCustomMessage("请输入车牌号");
            return;
        } else if (DataCache.tempCarPlat == null
                || DataCache.tempCarSer == null
                || DataCache.tempCarModel == null) {
            ToastUtils.showCustomMessage("请选择车辆型号");
            return;
        } else if (Tools.isNullString(licenseOwner)) {
            ToastUtils.showCustomMessage("请输入行驶证所有人");
            return;
        } else {
            // Person owners (ownType 1) need a handover location. Company owners (ownType 2) need
            // a company, then either a location or a net address. With neither type checked, the
            // user is asked for the ownership type.
            if (personRb.isChecked()) {
                ownType = 1;
                if (changeLocationModel == null) {
                    ToastUtils.showCustomMessage("请选择交接车地点");
                    return;
                }
            } else if (companyRb.isChecked()) {
                ownType = 2;
                if (companyBean == null) {
                    ToastUtils.showCustomMessage("请选择租赁公司");
                    return;
                } else if (changeLocationModel == null && netAddrBean == null) {
                    ToastUtils.showCustomMessage("请选择交接车地点/网点");
                    return;
                }
            } else {
                ToastUtils.showCustomMessage("请选择车辆归属");
                return;
            }
        }

        String areaCode, address, takeCarLongitude, takeCarLatidude;
        // A net address wins over a location. The else branch runs only when changeLocationModel
        // is set, which the checks above guarantee for both owner types.
        if (netAddrBean != null) {
            areaCode = netAddrBean.getAreaCode();
            address = netAddrBean.getAddress();
            takeCarLongitude = netAddrBean.getLongitude();
            takeCarLatidude = netAddrBean.getLatitude();
        } else {
            areaCode = changeLocationModel.areaCode;
            address = changeLocationModel.address;
            // String concatenation turns the stored coordinates into the text form the submit call
            // takes.
            takeCarLongitude = changeLocationModel.ydLatLng.longitude + "";
            takeCarLatidude = changeLocationModel.ydLatLng.latitude + "";
        }
        // The temporary car choices are copied to DataCache's committed fields only here, so a
        // failed validation leaves the committed ones unchanged.
        DataCache.carPlat = DataCache.tempCarPlat;
        DataCache.carSer = DataCache.tempCarSer;
        DataCache.carModel = DataCache.tempCarModel;
        // The full plate is the region label plus the typed number: "云A" and "12345" give
        // "云A12345".
        carLicense = addrTv.getText().toString() + carNo;
        getViewModel().sumbitData(
                ownType, areaCode, address, takeCarLongitude, takeCarLatidude
                , licenseOwner, carLicense);
    }

    private void showPersonLayout() {
        companyLin.setVisibility(View.GONE);
        placeIv.setVisibility(View.VISIBLE);
    }

    private void showCompanyLayout() {
        companyLin.setVisibility(View.VISIBLE);
        placeIv.setVisibility(View.VISIBLE);
    }

    private void refreshOwnerLayout() {
        // Both optional parts are hidden first and then shown for the checked type. In company
        // mode the company block and the place row appear only after a company is chosen.
        companyLin.setVisibility(View.GONE);
        placeIv.setVisibility(View.GONE);
        if (personRb.isChecked()) {
            showPersonLayout();
        }
        if (companyRb.isChecked()) {
            showCompanyLayout();
            if (companyBean == null) {
                selectedConpanyLin.setVisibility(View.GONE);
                placeIv.setVisibility(View.GONE);
            } else {
                selectedConpanyLin.setVisibility(View.VISIBLE);
                placeIv.setVisibility(View.VISIBLE);
            }
        }
        // Ends by re-evaluating the save button, since the required inputs depend on the owner
        // type.
        updateSaveButton();
    }

    @Override
    public void leftBtnClick() {
        // Going back discards the temporary car choice, location, company and net address. The car
        // fields are static in DataCache, so without this they would carry over to the next visit.
        DataCache.tempCarPlat = null;
        DataCache.tempCarSer = null;
        DataCache.tempCarModel = null;
        changeLocationModel = null;
        companyBean = null;
        netAddrBean = null;
        super.leftBtnClick();
    }

}
