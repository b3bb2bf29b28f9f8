/*
 * Shows the rental order confirmation screen: the chosen car, pick-up and return times and stores,
 * a cost breakdown, an optional no-deductible add-on, the deposit and the total, and from it the
 * user creates the order. getBundleExtras copies the launch extras into RentCarSureOrderVM. The
 * screen is then filled through the public methods initCarData, initCalculatePriceData, setTime
 * and showChangeStorePop, which read their state from that view model. The add-on toggle switches
 * the shown total between the two totals of the calculated price bean and records a matching flag
 * in the view model. btn_ok asks the view model to create the order only after canCreateOrder's
 * account and driving-age checks pass.
 */
package com.obtavex.user.rentcar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtavex.user.R;
import com.obtavex.user.base.C;
import com.obtavex.user.base.activity.HtmlActivity;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.DateUtils;
import com.obtavex.user.base.utils.DialogUtils;
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.user.base.utils.TimeUtil;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.widget.CommonDialog;
import com.obtavex.user.base.widget.NoScrollListView;
import com.obtavex.user.pcenter.activity.GLoginActivity;
import com.obtavex.user.rentcar.adapter.RentCarCastDetailSureOrderAdapter;
import com.obtavex.user.rentcar.bean.CarStoreBean;
import com.obtavex.user.rentcar.bean.CityStoreBean;
import com.obtavex.user.rentcar.bean.RentCarCastBean;
import com.obtavex.user.rentcar.bean.RentCarCreateCalculateBean;
import com.obtavex.user.rentcar.bean.RentCarIntentBean;
import com.obtavex.user.rentcar.bean.StroeBean;
import com.obtavex.user.rentcar.utils.ChangeStorePop;
import com.obtavex.user.rentcar.viewmodel.RentCarSureOrderVM;
import com.obtavex.yundilibrary.utils.adapter.core.OnItemChildClickListener;
import com.obtavex.yundilibrary.utils.mvvm.IView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 确认订单
 */
public class RentCarSureOrderActivity extends BaseActivity<RentCarSureOrderActivity, RentCarSureOrderVM> implements View.OnClickListener, IView {

    @Bind(R.id.im_car)
    ImageView imCar;
    @Bind(R.id.tv_car_name)
    TextView tvCarName;
    @Bind(R.id.tv_car_operation)
    TextView tvCarOperation;
    @Bind(R.id.tv_car_engine)
    TextView tvCarEngine;
    @Bind(R.id.tv_car_brand)
    TextView tvCarBrand;
    @Bind(R.id.arrIv)
    ImageView arrIv;
    @Bind(R.id.ll_car_info)
    LinearLayout llCarInfo;
    @Bind(R.id.tv_static1)
    ImageView tvStatic1;
    @Bind(R.id.tv_start_time_day)
    TextView tvStartTimeDay;
    @Bind(R.id.tv_start_time_hour)
    TextView tvStartTimeHour;
    @Bind(R.id.rl_take_time)
    RelativeLayout rlTakeTime;
    @Bind(R.id.tv_end_time_day)
    TextView tvEndTimeDay;
    @Bind(R.id.tv_end_time_hour)
    TextView tvEndTimeHour;
    @Bind(R.id.rl_return_time)
    RelativeLayout rlReturnTime;
    @Bind(R.id.tv_total_day)
    TextView tvTotalDay;
    @Bind(R.id.ll_start)
    LinearLayout llStart;
    @Bind(R.id.ll_end)
    LinearLayout llEnd;
    /**
     * Checked means the no-deductible add-on is included. setNoIndemnity keeps this toggle, the
     * view model's flag and the displayed total in step.
     */
    @Bind(R.id.tg_send_service)
    ToggleButton tgSendService;
    @Bind(R.id.btn_ok)
    Button btnOk;
    @Bind(R.id.ll_rent_time)
    LinearLayout llRentTime;
    @Bind(R.id.tv_insurance_money_des)
    TextView tvInsuranceMoneyDes;
    @Bind(R.id.tv_insurance_money_total)
    TextView tvInsuranceMoneyTotal;
    @Bind(R.id.tv_agreement)
    TextView tvAgreement;
    @Bind(R.id.tv_total_price)
    TextView tvTotalPrice;
    @Bind(R.id.lv_cast_detail)
    NoScrollListView lvCastDetail;
    @Bind(R.id.cb_agreeXy)
    CheckBox cbAgreeXy;
    @Bind(R.id.tv_freeze_money)
    TextView tvFreezeMoney;
    @Bind(R.id.outLin)
    LinearLayout outLin;
    /**
     * Holds the per-item cost lines shown in lvCastDetail. initView creates it and attaches it,
     * and initCalculatePriceData replaces its data with bean.getMoneys().
     */
    private RentCarCastDetailSureOrderAdapter castDetailAdapter;
    @Bind(R.id.ve_line1)
    View veLine1;
    @Bind(R.id.ve_line2)
    View veLine2;
    @Bind(R.id.tv_attribute)
    TextView tvAttribute;
    @Bind(R.id.tv_cost_explain3)
    TextView tvCostExplain3;
    @Bind(R.id.tv_total_couponn_price)
    TextView tvTotalCouponnPrice;
    @Bind(R.id.tv_check_start)
    TextView tvCheckStart;
    @Bind(R.id.tv_check_end)
    TextView tvCheckEnd;
    @Bind(R.id.tv_cost_explain_title)
    TextView tvCostExplainTitle;
    @Bind(R.id.tv_start_city)
    TextView tvStartCity;
    @Bind(R.id.tv_start_store)
    TextView tvStartStore;
    @Bind(R.id.tv_end_city)
    TextView tvEndCity;
    @Bind(R.id.tv_end_store)
    TextView tvEndStore;

    /**
     * 车型
     */
    public static final String CAR_MODEL = "car_model";


    @Override
    protected int tellMeLayout() {
        return R.layout.rentcar_activity_rentcarsureorder;
    }

    @Override
    public Class<RentCarSureOrderVM> getViewModelClass() {
        return RentCarSureOrderVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleRes("确认订单", 0, 0);


        castDetailAdapter = new RentCarCastDetailSureOrderAdapter(this);
        // Only clicks on a child with id iv_tip act. They open HtmlActivity with the item's title
        // under "yundi" and its description URL under "yundi1", the same keys the agreement link
        // uses.
        castDetailAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup view, View childView, int position) {
                switch (childView.getId()) {
                    case R.id.iv_tip:
                        // Checks the position against the adapter's current count, so a position
                        // left over from before setDatas replaced the list cannot reach getItem
                        // out of range.
                        if (position >= 0 && position < castDetailAdapter.getCount()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("yundi", castDetailAdapter.getItem(position).getTitle());
                            bundle.putString("yundi1", castDetailAdapter.getItem(position).getDescUrl());
                            readyGo(HtmlActivity.class, bundle);
                        }
                        break;
                }
            }
        });
        lvCastDetail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
            }
        });
        lvCastDetail.setAdapter(castDetailAdapter);

        // A ToggleButton flips its checked state before its click listener runs, so isChecked()
        // here is the new state. Checking applies the add-on at once. Unchecking waits for the
        // dialog: the left button re-checks through setNoIndemnity(true), and the right button
        // confirms the unchecked state.
        tgSendService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tgSendService.isChecked()) {
                    //有免赔
                    setNoIndemnity(true);
                } else {
                    //无免赔
                    DialogUtils.showDoubleButtonDialog(DialogUtils.LEFT, mContext, "温馨提示", "购买不计免赔，出险不用赔", "立即购买", "下次再说", R.color.c15_2, R.color.c5, false, false, new CommonDialog.OnDialogDoubleButtonCallback() {
                        @Override
                        public void leftClick() {
                            //有免赔
                            setNoIndemnity(true);
                        }

                        @Override
                        public void rightClick() {
                            //无免赔
                            setNoIndemnity(false);
                        }
                    });

                }
            }
        });

    }


    /**
     * 有免赔或无免赔
     *
     * @param status
     */
    private void setNoIndemnity(boolean status) {
        // Without a calculated price bean nothing changes, not even the toggle. A tap before the
        // price arrives therefore leaves the toggle flipped while the flag and total stay as they
        // were. With a bean, flag 1 pairs with getTotalMoney and flag 2 with
        // getTotalMoneyNotNoIndemnity.
        RentCarCreateCalculateBean bean = getViewModel().getRentCarCreateCalculateBean();
        if (bean != null) {
            // setChecked matters on the dialog path. When the left button picks the add-on, the
            // toggle is currently unchecked and has to be turned back on.
            tgSendService.setChecked(status);
            if (status) {
                //1有免赔
                getViewModel().setNoIndemnityFlag(1);
                showTotalPrice(bean.getTotalMoney(), bean);
            } else {
                //2无免赔
                getViewModel().setNoIndemnityFlag(2);
                showTotalPrice(bean.getTotalMoneyNotNoIndemnity(), bean);
            }
        }
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        // Copies every extra into the view model. getLong gives 0 and getString gives null for an
        // absent key, so a missing time or city arrives as 0 or null instead of failing here. The
        // caller must use the key "take_addresss" exactly as spelled.
        if (extras != null) {

            RentCarIntentBean rentCarIntentBean = (RentCarIntentBean) extras.getSerializable(CAR_MODEL);
            getViewModel().setRentCarIntentBean(rentCarIntentBean);
            getViewModel().setStartTime(extras.getLong("start_time"));
            getViewModel().setEndTime(extras.getLong("end_time"));
            getViewModel().setTakeAddress(extras.getString("take_addresss"));
            getViewModel().setReturnAddress(extras.getString("return_address"));
            getViewModel().setStartCityCode(extras.getString("start_city_id"));
            getViewModel().setEndCityCode(extras.getString("end_city_id"));
            getViewModel().setStartLat(extras.getString("LATITUDE"));
            getViewModel().setStartLon(extras.getString("LONGITUDE"));
            getViewModel().startCityName = extras.getString("take_city");
            getViewModel().endCityName = extras.getString("return_city");

            // The store beans are cast straight from getSerializable, so an extra stored under one
            // of these keys with a different type throws ClassCastException.
            getViewModel().setStartStoreBean((CarStoreBean) extras.getSerializable("start_store_bean"));
            getViewModel().setEndStoreBean((CarStoreBean) extras.getSerializable("end_store_bean"));

        }
    }

    @Override
    protected View getStatusTargetView() {
        // Hands outLin, the outer content layout, to the base class as its status target;
        // showChangeStorePop also anchors its popup on this view.
        return outLin;
    }

    @Override
    protected void onRetryListener() {
        super.onRetryListener();
        // Retry repeats the price calculation with the end store id and type of the last request.
        // It passes true, whereas a popup selection passes false and uses the temporary store
        // values.
        getViewModel().getCalculatePrice(true, getViewModel().requestEndStoreId, getViewModel().requestEndStoreType);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 初始化车的信息
     */
    public void initCarData() {


        // A car type of 2 with a special-offer bean takes the image, names and attribute from that
        // bean, and every other case uses the regular chosen-car bean. The two beans are read
        // through different attribute getters, getAttribute and getAttributeApp.
        RentCarIntentBean bean = getViewModel().getRentCarIntentBean();

        String carCoverImgApp = "";
        String brandName = "";
        String genreName = "";
        String attribute = "";
        if (bean != null && bean.getCarType() == 2 && bean.getChooseSpecialOfferCarBean() != null) {
            carCoverImgApp = bean.getChooseSpecialOfferCarBean().getCarCoverImgApp();
            brandName = bean.getChooseSpecialOfferCarBean().getBrandName();
            genreName = bean.getChooseSpecialOfferCarBean().getGenreName();
            attribute = bean.getChooseSpecialOfferCarBean().getAttribute();
        } else if (bean != null && bean.getChooseCarBean() != null) {
            carCoverImgApp = bean.getChooseCarBean().getCarCoverImgApp();
            brandName = bean.getChooseCarBean().getBrandName();
            genreName = bean.getChooseCarBean().getGenreName();
            attribute = bean.getChooseCarBean().getAttributeApp();
        }
        // If neither car bean exists, the strings stay empty but this block still runs whenever
        // the intent bean is present.
        if (bean!=null){
            //汽车图片
            Net.imageLoader(mContext, carCoverImgApp, imCar, R.mipmap.rentcar_no_image, R.mipmap.rentcar_no_image);
            // Brand and genre are joined with no separator: "X" and "Y" give "XY".
            tvCarName.setText(brandName + genreName);
            tvAttribute.setText(attribute);
            getViewModel().setTwoTime();
            tvStartCity.setText(getViewModel().startCityName);
            tvStartStore.setText(getViewModel().startStoreName);
            tvEndCity.setText(getViewModel().endCityName);
            tvEndStore.setText(getViewModel().endStoreName);
        }

    }

    public void initCalculatePriceData() {
        // Nothing is updated until a calculated price bean exists. The city and store labels are
        // rewritten from the view model, so any name it changed before this call reaches the
        // screen.
        RentCarCreateCalculateBean bean = getViewModel().getRentCarCreateCalculateBean();
        if (bean != null) {
            tvStartCity.setText(getViewModel().startCityName);
            tvStartStore.setText(getViewModel().startStoreName);
            tvEndCity.setText(getViewModel().endCityName);
            tvEndStore.setText(getViewModel().endStoreName);
            tvInsuranceMoneyTotal.setText("¥" + Tools.getMoneyFomat(bean.getTotalNoIndemnity()));
            // The line reads "¥", then the formatted per-day price, "/天 * ", the formatted day
            // count and " =". tvInsuranceMoneyTotal shows the product beside it, and the day count
            // also goes through the money formatter.
            tvInsuranceMoneyDes.setText("¥" + Tools.getMoneyFomat(bean.getPerNoIndemnity()) + "/天 * "
                    + Tools.getMoneyFomat(bean.getOrderIntTime()) + " =");
            castDetailAdapter.setDatas(bean.getMoneys());
            // Uses getTotalMoney, the same figure setNoIndemnity(true) shows, whatever state the
            // toggle is in.
            showTotalPrice(bean.getTotalMoney(), bean);

            tvFreezeMoney.setText(Tools.getMoneyFomat(bean.getDeposit()) + "元");
            // cast_explain_detail3 is a format string, and its single placeholder receives the
            // formatted getIllegal() amount.
            tvCostExplain3.setText(String.format(ResUtil.getString(R.string.cast_explain_detail3), Tools.getMoneyFomat(bean.getIllegal())));
        }
    }

    /**
     * 展示价格和优惠信息
     *
     * @param totalMoney
     */
    private void showTotalPrice(float totalMoney, RentCarCreateCalculateBean bean) {
        // Stores the displayed total as the view model's actual total first, so the shown figure
        // and the stored one always match. A negative coupon amount is a discount. For example,
        // -20 shows "(已优惠¥" plus the formatted 20 plus ")", and zero or a positive amount hides
        // the label.
        getViewModel().setActualTotalMoney(totalMoney);
        tvTotalPrice.setText("¥" + Tools.getMoneyFomat(totalMoney));
        if (bean.getTotalCouponMoney() < 0) {
            tvTotalCouponnPrice.setVisibility(View.VISIBLE);
            tvTotalCouponnPrice.setText("(已优惠¥" + Tools.getMoneyFomat(Math.abs(bean.getTotalCouponMoney())) + ")");
        } else {
            tvTotalCouponnPrice.setVisibility(View.GONE);
        }
    }


    /**
     * 设置时间
     *
     * @param startDay
     * @param endDay
     * @param totalDay
     * @param startHour
     * @param endHour
     */
    public void setTime(String startDay, String endDay, String totalDay, String startHour, String endHour) {
        // Takes five preformatted strings; nothing is parsed or checked here.
        tvStartTimeDay.setText(startDay);
        tvEndTimeDay.setText(endDay);
        tvTotalDay.setText(totalDay);
        tvStartTimeHour.setText(startHour);
        tvEndTimeHour.setText(endHour);
    }


    @OnClick({R.id.btn_ok, R.id.ll_car_info, R.id.ll_rent_time, R.id.tv_agreement, R.id.tv_end_store, R.id.tv_check_start, R.id.tv_check_end})
    @Override
    public void onClick(View v) {
        // One Bundle serves whichever case runs. pickupStore sits outside the switch because all
        // cases share one scope.
        Bundle bundle = new Bundle();
        RentCarCreateCalculateBean.StoresBean pickupStore = null;
        switch (v.getId()) {
            case R.id.btn_ok:
                // canCreateOrder itself opens the login or authentication screen or shows a dialog
                // when it fails, so a false result needs no further handling here.
                if (canCreateOrder()) {
                    getViewModel().rentCarCreateOrder();
                }
                break;
            case R.id.tv_agreement:
                //协议

                bundle.putString("yundi", "橙途租车服务协议");
                bundle.putString("yundi1", C.NET.H5_XIEYISHUOMING);
                readyGo(HtmlActivity.class, bundle);
                break;
            case R.id.ll_car_info:
                //车辆详情
                ArrayList<String> listDate1 = new ArrayList<>();
                // Turns the rental span into date strings in yyyy-MM-dd form and sends them as
                // select_day, together with carid, to the car info screen.
                List<Date> listDate = TimeUtil.getDatesBetweenTwoDate(new Date(getViewModel().getStartTime()), new Date(getViewModel().getEndTime()));
                listDate1.addAll(TimeUtil.getFomatDates(listDate, "yyyy-MM-dd"));

                bundle.putStringArrayList("select_day", listDate1);
                bundle.putLong("carid", getViewModel().carId);
                context.startActivity(new Intent(context, RentCarCarInfoActivity.class).putExtras(bundle));
                break;
            case R.id.tv_end_store:
                //换门店弹出
                getViewModel().findStoreByOrderInfo();

                break;
            case R.id.tv_check_start:
                //跳转到取还车地点详情
                RentCarCreateCalculateBean rentCarCreateCalculateBean1 = getViewModel().getRentCarCreateCalculateBean();
                // Looks for the stores entry whose code is "startStore". If there is no calculated
                // bean, no store list or no such entry, the click does nothing.
                List<RentCarCreateCalculateBean.StoresBean> stores1 = rentCarCreateCalculateBean1 == null ? null : rentCarCreateCalculateBean1.getStores();
                if (stores1 != null) {
                    for (RentCarCreateCalculateBean.StoresBean bean1 : stores1) {
                        if ("startStore".equals(bean1.getCode())) {
                            pickupStore = bean1;
                            break;
                        }
                    }
                }
                if (pickupStore != null) {
                    // Choice type 1 sends only store_id. Type 2 also sends service_id from
                    // getStationId and choice_type. Any other type opens the store screen with an
                    // empty bundle.
                    if (pickupStore.getChoiceType() == 1) {
                        bundle.putLong("store_id", pickupStore.getPid()); //门店id
                    } else if (pickupStore.getChoiceType() == 2) {
                        bundle.putLong("store_id", pickupStore.getPid());
                        bundle.putLong("service_id", pickupStore.getStationId());
                        bundle.putLong("choice_type", pickupStore.getChoiceType());
                    }

                    readyGo(RentcarStoreInfoActivity.class, bundle);
                }


                break;
            case R.id.tv_check_end:
                RentCarCreateCalculateBean rentCarCreateCalculateBean = getViewModel().getRentCarCreateCalculateBean();
                // Same lookup as the pick-up case, but for the entry coded "endStore", with the
                // same choice-type handling.
                List<RentCarCreateCalculateBean.StoresBean> stores = rentCarCreateCalculateBean == null ? null : rentCarCreateCalculateBean.getStores();
                RentCarCreateCalculateBean.StoresBean returnStore = null;
                if (stores != null) {
                    for (RentCarCreateCalculateBean.StoresBean bean1 : stores) {
                        if ("endStore".equals(bean1.getCode())) {
                            returnStore = bean1;
                            break;
                        }
                    }
                }
                if (returnStore != null) {
                    if (returnStore.getChoiceType() == 1) {
                        bundle.putLong("store_id", returnStore.getPid()); //门店id
                    } else if (returnStore.getChoiceType() == 2) {
                        bundle.putLong("store_id", returnStore.getPid());
                        bundle.putLong("service_id", returnStore.getStationId());
                        bundle.putLong("choice_type", returnStore.getChoiceType());
                    }

                    readyGo(RentcarStoreInfoActivity.class, bundle);
                }


                break;
        }
    }

    /**
     * 展示修改门店的弹出框
     *
     * @param list
     */
    public void showChangeStorePop(List<CityStoreBean> list) {
        // dealStoreList receives the list before the popup does, and both use the same list
        // object.
        getViewModel().dealStoreList(list);
        ChangeStorePop changeStorePop = new ChangeStorePop(this);
        changeStorePop.setData(list);
        changeStorePop.shouPopupWindow(outLin);
        changeStorePop.setSelectCallBack(new ChangeStorePop.SelectCallBack() {
            @Override
            public void onSelect(StroeBean stroeBean) {
                // A selection fills only the view model's temporary end-store fields, then asks
                // for a recalculation with that store's id and type.
                getViewModel().tempEndCityName = stroeBean.getCityName();
                getViewModel().tempEndStoreId = stroeBean.getPid();
                getViewModel().tempEndStoreType = stroeBean.getType();
                getViewModel().tempEndStoreName = stroeBean.getName();
                getViewModel().getCalculatePrice(false, getViewModel().tempEndStoreId, getViewModel().tempEndStoreType);
            }
        });
    }


    private boolean canCreateOrder() {
        // Runs checks in order, and the first one that fails acts and makes the result false.
        // personalTenant 4 shows the frozen-account dialog. Values 0, 1 and 5 open the
        // authentication screen, and 2 shows the under-review dialog. Any other value, such as 3,
        // moves on to the driving-age check, where a driving value of 0 means the car has no
        // requirement.
        boolean isLogin = true;
        if (!DataCache.getInstance().getLoginState()) {
            // 没有登录
            readyGo(GLoginActivity.class);
            isLogin = false;
        } else if (DataCache.getInstance().getUser().getPersonalTenant() == 4) {
            //被冻结
            DialogUtils.showSingleButtonDialog(context, "提示", "账号被冻结，请联系客服。", "知道了", R.color.c15_2, true, new CommonDialog.OnDialogSingleButtonCallback() {
                @Override
                public void onClick() {
                }
            });
            isLogin = false;
        } else if (DataCache.getInstance().getUser().getPersonalTenant() == 1 || DataCache.getInstance().getUser().getPersonalTenant() == 5 || DataCache.getInstance().getUser().getPersonalTenant() == 0) {
            //去认证
            readyGo(CRenantAuthenticationActivity.class);
            isLogin = false;
        } else if (DataCache.getInstance().getUser().getPersonalTenant() == 2) {
            //认证审核中
            DialogUtils.showSingleButtonDialog(context, "提示", "租客认证审核中", "知道了", R.color.c15_2, true, new CommonDialog.OnDialogSingleButtonCallback() {
                @Override
                public void onClick() {
                }
            });
            isLogin = false;
        } else {
            //# 限制驾驶年限
            int driving = getViewModel().driving;
            if (0 != driving) {
                try {
                    Calendar cal = Calendar.getInstance();
                    //将获取的字符串时间转化成DATE类型
                    cal.setTime(DateUtils.stringToDate(DataCache.getInstance().getUser().getInitialTime(), "yyyy-MM-dd HH:mm:ss"));

                    //初领驾照时间加上车辆要求的驾龄年数
                    cal.set(Calendar.YEAR, cal.get(Calendar.YEAR) + driving);

                    //获取现在的时间
                    Calendar nowCal = Calendar.getInstance();
                    nowCal.setTimeInMillis(System.currentTimeMillis());
                    // The check needs now to be strictly after the threshold, so it still fails at
                    // exactly the threshold moment.
                    if (!nowCal.after(cal)) {
                        //驾龄未达到车辆要求
                        DialogUtils.showSingleButtonDialog(context, "提示", "该车辆要求" + driving + "年驾龄限制，您的驾龄未达要求!", "知道了", R.color.c15_2, true, new CommonDialog.OnDialogSingleButtonCallback() {
                            @Override
                            public void onClick() {
                            }
                        });
                        isLogin = false;
                    }
                } catch (Exception e) {
                    // If parsing or reading the user throws, the stack trace is printed, isLogin
                    // stays true and the order proceeds.
                    e.printStackTrace();
                }
            }

        }
        return isLogin;
    }
}
