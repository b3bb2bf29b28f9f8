/*
 * Shows the owner's view of a single car and links to each of its settings screens. onResume asks
 * the view model for the car detail whenever the static needRefreshCarDetail flag is set, and
 * initDatas fills the header, photo banner, fuel row, rate, comment count and calendar prices from
 * the returned bean. initView and the @OnClick binding both send taps to onClick, which opens a
 * screen according to the view id. initDatas copies the brand and car id into recommendCar, which
 * the Preview action in rightClick later reads. A one-shot flag limits the fuel-type reminder to a
 * single showing per activity instance.
 */
package com.obtavex.yundiuser.view.activity;

import com.obtavex.user.base.activity.HtmlActivity;
import com.obtavex.user.pcenter.activity.GAccountBindingActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtavex.yundilibrary.utils.event.YDEvent;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.user.base.C;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.BCarDetailBean;
import com.obtavex.yundiuser.bean.RecommendCarModel;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.widget.ItemView;
import com.obtavex.user.base.widget.datepicker.bizs.calendars.DPCManager;
import com.obtavex.yundiuser.viewmodel.BCarDetailVM;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BCarDetailActivity extends BaseActivity<BCarDetailActivity, BCarDetailVM> implements View.OnClickListener, IView {
    @Bind(R.id.id_toolbar)
    RelativeLayout idToolbar;
    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.noPhotoTv)
    TextView noPhotoTv;
    @Bind(R.id.carNameTv)
    TextView carNameTv;
    @Bind(R.id.carLicenseTv)
    TextView carLicenseTv;
    @Bind(R.id.carModleTv)
    TextView carModleTv;
    @Bind(R.id.carInfoLin)
    LinearLayout carInfoLin;
    @Bind(R.id.acceptRateTv)
    TextView acceptRateTv;
    @Bind(R.id.acceptLin)
    LinearLayout acceptLin;
    @Bind(R.id.carCommentCountTv)
    TextView carCommentCountTv;
    @Bind(R.id.commontLin)
    LinearLayout commontLin;
    @Bind(R.id.orderManIv)
    ItemView orderManIv;
    @Bind(R.id.acountIv)
    ItemView acountIv;
    @Bind(R.id.oilTypeIv)
    ItemView oilTypeIv;
    @Bind(R.id.rentSetIv)
    ItemView rentSetIv;
    @Bind(R.id.priceSettingIv)
    ItemView priceSettingIv;
    @Bind(R.id.changeCarSetIv)
    ItemView changeCarSetIv;
    @Bind(R.id.acceptSetIv)
    ItemView acceptSetIv;
    @Bind(R.id.carTraIv)
    ItemView carTraIv;
    @Bind(R.id.carSetIv)
    ItemView carSetIv;
    @Bind(R.id.outSv)
    ScrollView outSv;

    /**
     * Static, so every instance and any other class share one value. onCreate sets it to true, and
     * onResume reloads only while it is true.
     */
    public static boolean needRefreshCarDetail = true;

    /**
     * Filled by initDatas and read by rightClick, so the preview uses the data from the most
     * recent load.
     */
    RecommendCarModel recommendCar = new RecommendCarModel();
    /**
     * True until the fuel-type reminder has been shown once. Later reloads from onResume then skip
     * the dialog for the rest of this instance's life.
     */
    boolean oilTypeTipShown = true;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_b_cardetail;
    }

    @Override
    public Class<BCarDetailVM> getViewModelClass() {
        return BCarDetailVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The right toolbar text is "预览" (preview). Tapping it calls rightClick.
        setRightRes("预览", 0, 0);
        // Nine rows plus the banner use the activity as their listener. The other three clickable
        // rows are wired through the binder's @OnClick, and both paths end in onClick.
        carInfoLin.setOnClickListener(this);
        acceptLin.setOnClickListener(this);
        commontLin.setOnClickListener(this);
        orderManIv.setOnClickListener(this);
        carSetIv.setOnClickListener(this);
        acceptSetIv.setOnClickListener(this);
        rentSetIv.setOnClickListener(this);
        changeCarSetIv.setOnClickListener(this);
        carTraIv.setOnClickListener(this);
        banner.setOnClickListener(this);
        // Tapping any banner slide opens the photo screen, the same screen as the R.id.banner case
        // in onClick.
        banner.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            @Override
            public void OnBannerClick(View view, int position) {
                readyGo(BCarPhotoActivity.class);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The detail is refetched on every resume while the flag is set. Returning from a settings
        // screen therefore shows the updated values.
        if (needRefreshCarDetail)
            getViewModel().getCarDetail();
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    @Override
    protected View getStatusTargetView() {
        return outSv;
    }

    @Override
    protected void onRetryListener() {
        // Reloads the detail before the base class handles the retry.
        getViewModel().getCarDetail();
        super.onRetryListener();
    }

    /**
     * Configures the banner to auto-play in a loop with 5000 ms between slides, stretching each
     * image to fill (FIT_XY). Each URL is passed to Net.imageLoader together with two mipmap
     * resources, so a slot whose URL is missing or fails still shows an image.
     */
    public void loadBunderView(String urls[]) {
        banner.setBannerStyle(0);
        banner.isAutoPlay(true);
        banner.isCirculation(true);
        banner.setDelayTime(5000);
        banner.setImages(urls, ImageView.ScaleType.FIT_XY, new Banner.OnLoadImageListener() {
            @Override
            public void OnLoadImage(ImageView view, Object object) {
                Net.imageLoader(BCarDetailActivity.this, (String) object, view, R.mipmap.sel_car_photo, R.mipmap.sel_siftings_photo);
            }
        });
    }

    @Override
    @OnClick({R.id.acountIv, R.id.oilTypeIv, R.id.priceSettingIv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.carSetIv://车型设置
                readyGo(BCarConfigurationActivity.class);
                break;
            case R.id.carTraIv://车辆介绍
                readyGo(BCarIntroduceActivity.class);
                break;
            case R.id.acceptSetIv://接单设置
                readyGo(BCarAcceptSettingActivity.class);
                break;
            case R.id.changeCarSetIv://换车规则设置
                readyGo(BChangeCarSettingActivity.class);
                break;
            case R.id.rentSetIv://租金设置
                readyGo(BRentSetttingActivity.class);
                break;
            case R.id.acceptLin://接单率
                // HtmlActivity reads the page title under "yundi" and the H5 address under
                // "yundi1".
                Bundle bundle = new Bundle();
                bundle.putString("yundi", "接单率说明");
                bundle.putString("yundi1", C.NET.H5_JIEDANLVSHUOMING);
                readyGo(HtmlActivity.class, bundle);
                break;
            case R.id.carInfoLin://车辆信息详情
                readyGo(BCarInfoDetailActivity.class);
                break;
            case R.id.commontLin://点评
                readyGo(BCommentDetailListActivity.class);
                break;
            case R.id.orderManIv://订单管理
                goToOrdersManagement(getViewModel().carId);
                break;


            case R.id.acountIv://收款账号管理
                // TextUtils.isEmpty treats null as empty. A cached user with no bank number
                // therefore opens the account setup screen, and a user with one opens the binding
                // screen.
                if (!TextUtils.isEmpty(DataCache.getInstance().getUser().getBankNumber()))
                    readyGo(GAccountBindingActivity.class);//已经有账号设置
                else
                    readyGo(GAccountSettingActivity.class);//没有账号进行设置
                break;
            case R.id.oilTypeIv:
                readyGo(BOilTypeSelectActivity.class);
                break;
            case R.id.priceSettingIv:
                readyGo(BPriceSettingActivity.class);
                break;
            case R.id.banner://图片详情
                readyGo(BCarPhotoActivity.class);
                break;
        }
    }

    public void initDatas(BCarDetailBean carDetail) {
        // A null bean is ignored, so the views keep whatever the previous load put in them.
        if (null != carDetail) {
            // Concatenating with "" turns a null license into the text "null" rather than
            // throwing.
            setTitleRes(carDetail.getCarLicense() + "", 0, 0);
            recommendCar.brandName = carDetail.getBrandName();
            recommendCar.carId =carDetail.getCarId()+"";
            carNameTv.setText(carDetail.getBrandName() + " " + carDetail.getGenreName());
            carLicenseTv.setText("(" + carDetail.getCarLicense() + ")");

            // When the style year is set, for example "2016" with model "1.6L", the text becomes
            // "2016款 1.6L". When it is empty, only the model name is shown.
            if (Tools.isNullString(carDetail.getStyleYear()))
                carModleTv.setText(carDetail.getModelName());
            else
                carModleTv.setText(carDetail.getStyleYear() + "款" + " " + carDetail.getModelName());

            // The face photo decides the whole branch. Without it only the no-photo label is shown
            // and the banner is left untouched. With it, four URLs in the fixed order face,
            // left-rear, interior and back row go to the banner, even if some of the last three
            // are null.
            if (Tools.isNullString(carDetail.getCarImgFace()))//车图片为空
                noPhotoTv.setVisibility(View.VISIBLE);
            else {
                noPhotoTv.setVisibility(View.GONE);
                String urls[] = new String[4];
                urls[0] = carDetail.getCarImgFace();//车正面照

                urls[1] = carDetail.getCarImgLeftAfter();
                urls[2] = carDetail.getCarImgInsideCenter();
                urls[3] = carDetail.getCarImgBackRow();//后排
                loadBunderView(urls);
            }

            // A fuelParamId of 0 is read as not set. The row then shows "未设置" (not set) in color
            // c13, otherwise "已设置" (set) in c5.
            if (carDetail.getFuelParamId() == 0) {//燃油类型
                oilTypeIv.setRightText("未设置");
                oilTypeIv.setRightTextColor(ResUtil.getColor(R.color.c13));
                if (oilTypeTipShown) {
                    showTipDialog("请设置燃油类型以便租客给您的车辆加油", ResUtil.getString(R.string.kown));
                    oilTypeTipShown = false;
                }
            } else {
                oilTypeIv.setRightText("已设置");
                oilTypeIv.setRightTextColor(ResUtil.getColor(R.color.c5));
            }

            //接单率
            acceptRateTv.setText(carDetail.getAcceptOrderPecent() + "%");
            //点评数
            carCommentCountTv.setText(carDetail.getReplyTotal() + "");

            //价格设置
            DPCManager dpcManager = DPCManager.getInstance();
            // Writes the basic, working-day, weekend and holiday prices as strings into the
            // DPCManager singleton, in that order. Any screen that reads the singleton sees these
            // values.
            dpcManager.setFee(carDetail.getBasicPrice() + "", carDetail.getWorkingPrice() + "", carDetail.getWeekendPrice() + "", carDetail.getHolidaysPrice() + "");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resetting the flag here means a new instance always loads on its first onResume, even if
        // the flag was cleared before.
        needRefreshCarDetail = true;
        // Binding runs after super.onCreate so that the fields are set before the later lifecycle
        // calls, such as onResume, use them.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // Stops the banner's auto-play timer before the activity is torn down. The null check
        // covers a banner field that was never bound.
        if (banner != null) {
            banner.stopImageTimerTask();
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onYDEventMain(YDEvent event) {
    }

    /**
     * BOrdersManagementActivity receives the car id as a long under "yundi".
     */
    private void goToOrdersManagement(long carId) {
        Bundle bundle = new Bundle();
        bundle.putLong("yundi", carId);
        readyGo(BOrdersManagementActivity.class, bundle);
    }

    /**
     * Opens CarDetailsActivity with CARID, BRANDNAME and SHOWPRICE = true. BRANDNAME is the brand
     * followed by genreName when genreName is non-empty, otherwise the brand alone.
     */
    @Override
    public void rightClick() {
        super.rightClick();
        Bundle bundle = new Bundle();
        bundle.putString("CARID", recommendCar.carId);

        if (!TextUtils.isEmpty(recommendCar.genreName)) {
            bundle.putString("BRANDNAME", recommendCar.brandName + recommendCar.genreName);
        } else {
            bundle.putString("BRANDNAME", recommendCar.brandName);
        }
        bundle.putBoolean("SHOWPRICE", true);
        context.startActivity(new Intent(context, CarDetailsActivity.class).putExtras(bundle));
    }
}
