/*
 * Shows the details of one rental-car order and the actions open to it. The order id arrives
 * through extras and is kept on the view model, and every onResume asks the view model for fresh
 * data; setData, setTime and setOrderList are the public calls that paint the screen. Both setData
 * and onClick map pay status and category through RentCarOrderUtil.getAppOrderCategory to a
 * category number. Categories 1 to 6 are handled and any other falls to defaults. That number
 * picks the state label, which buttons show and what the main button does. The cancel dialogs and
 * the evaluation popup share state through the view model's reason field and this class's one-shot
 * evaluateEnabled flag.
 */
package com.obtavex.user.rentcar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtavex.user.R;
import com.obtavex.user.base.C;
import com.obtavex.user.base.activity.ComplainProgressActivity;
import com.obtavex.user.base.activity.ComplaintActivityActivity;
import com.obtavex.user.base.activity.HtmlActivity;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.DialogUtils;
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.user.base.utils.ShareManage;
import com.obtavex.user.base.utils.TimeUtil;
import com.obtavex.user.base.utils.ToastUtil;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.widget.CommonDialog;
import com.obtavex.user.base.widget.NoScrollListView;
import com.obtavex.user.base.widget.YDEvaluatePop;
import com.obtavex.user.rentcar.adapter.RentCarCastDetailAdapter;
import com.obtavex.user.rentcar.bean.RentCarCancelMoneyBean;
import com.obtavex.user.rentcar.bean.RentCarCastBean;
import com.obtavex.user.rentcar.bean.RentCarOrderDetailBean;
import com.obtavex.user.rentcar.utils.RentCarOrderUtil;
import com.obtavex.user.rentcar.viewmodel.RentCarOrderDetailVM;
import com.obtavex.user.zhuanche.activity.PayForSpecialCarActivity;
import com.obtavex.ydmap.map.guide.AMapNaviActivity;
import com.obtavex.ydmap.map.mapview.YDLatLng;
import com.obtavex.yundilibrary.utils.adapter.core.OnItemChildClickListener;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RentCarOrderDetailActivity extends BaseActivity<RentCarOrderDetailActivity, RentCarOrderDetailVM> implements View.OnClickListener, IView {
    /**
     * Key read from the incoming extras in getBundleExtras, and reused when a fee row opens the
     * break-rule screen.
     */
    public static final String ORDER_ID = "order_id";// 订单id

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
    @Bind(R.id.tv_start_city)
    TextView tvStartCity;
    @Bind(R.id.tv_start_store)
    TextView tvStartStore;
    @Bind(R.id.tv_end_city)
    TextView tvEndCity;
    @Bind(R.id.tv_end_store)
    TextView tvEndStore;
    @Bind(R.id.rl_return_time)
    RelativeLayout rlReturnTime;
    @Bind(R.id.tv_total_day)
    TextView tvTotalDay;
    @Bind(R.id.tv_total_money)
    TextView tvTotalMoney;
    @Bind(R.id.lv_cast_detail)
    NoScrollListView lvCastDetail;
    @Bind(R.id.outLin)
    LinearLayout outLin;
    /**
     * Fee-row adapter for lvCastDetail. setOrderList and setData both replace its rows, so
     * whichever runs last decides what the list shows.
     */
    private RentCarCastDetailAdapter adapter;
    @Bind(R.id.btn_cancel)
    Button btnCancel;
    @Bind(R.id.btn_ok)
    Button btnOk;
    @Bind(R.id.ll_rent_time)
    LinearLayout llRentTime;
    @Bind(R.id.tv_overtime)
    TextView tvOvertime;
    @Bind(R.id.tv_cost_explain_title)
    TextView tvCostExplainTitle;
    @Bind(R.id.tv_attribute)
    TextView tvAttribute;
    @Bind(R.id.ll_car_info)
    LinearLayout llCarInfo;
    @Bind(R.id.ve_line1)
    View veLine1;
    @Bind(R.id.ve_line2)
    View veLine2;
    @Bind(R.id.tv_cost_explain3)
    TextView tvCostExplain3;
    @Bind(R.id.ll_start)
    LinearLayout llStart;
    @Bind(R.id.ll_no_time_gap)
    LinearLayout llNoTimeGap;
    @Bind(R.id.ll_end)
    LinearLayout llEnd;
    @Bind(R.id.tv_orderId)
    TextView tvOrderId;
    @Bind(R.id.tv_complain_new)
    TextView tvComplainNew;
    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.tv_coupon_money)
    TextView tvCouponMoney;

    // 仅在首次加载数据时自动弹出评价窗口
    private boolean evaluateEnabled = true;
    private boolean isEvaluateEnabled() {
        return evaluateEnabled;
    }
    private void setEvaluateEnabled(boolean evaluateEnabled) {
        this.evaluateEnabled = evaluateEnabled;
    }

    @Override
    protected int tellMeLayout() {
        // Layout that must contain every @Bind id below; the ViewBinder fails at bind time if any
        // is missing.
        return R.layout.rentcar_activity_rentcarorderdetail;
    }

    @Override
    public Class<RentCarOrderDetailVM> getViewModelClass() {
        return RentCarOrderDetailVM.class;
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
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleRes(getResources().getString(R.string.order_details), 0, 0);
        // Puts the share icon on the right title button; tapping it reaches rightClick below.
        setRightRes("", R.mipmap.icon_share, 0);
        adapter = new RentCarCastDetailAdapter(this);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View view, int position) {
                // A child tap inside a fee row opens the break-rule screen with no extras, whereas
                // a tap on the row itself, below, passes the order id.
                readyGo(RentCarBreakRuleActivity.class);
            }
        });
        lvCastDetail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions outside the adapter's range are ignored before getItem is called. Only
                // a row whose code is "illegal" opens the break-rule screen, carrying the order id
                // under ORDER_ID.
                if (position >= 0 && position < adapter.getCount()) {
                    if ("illegal".equals(adapter.getItem(position).getCode())) {
                        Bundle bundle = new Bundle();
                        bundle.putLong(ORDER_ID, getViewModel().getRentOrderId());
                        readyGo(RentCarBreakRuleActivity.class, bundle);
                    }
                }
            }
        });
        lvCastDetail.setAdapter(adapter);
        // Complaint link, which setData shows only for category 5. Its action depends on
        // getIsComplained: 0 starts a new complaint with service type 2, -1 only shows the
        // expired-time toast, and any other value opens the complaint progress screen.
        tvComplainNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the view model's current detail on each tap, so it reflects the latest
                // refresh from onResume.
                RentCarOrderDetailBean bean = getViewModel().getDetailInfo();
                if (bean.getIsComplained() == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ORDERNUM",bean.getOrderNo());
                    bundle.putInt("ORDERID", (int) bean.getRentOrderId());
                    bundle.putInt("SERVICETYPE",2);
                    readyGo(ComplaintActivityActivity.class,bundle);
                }else if (bean.getIsComplained() == -1){
                    ToastUtil.showShortToast(mContext, "已超过有效的投诉时间");
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("ORDERID",(int)bean.getRentOrderId());
                    readyGo(ComplainProgressActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public void rightClick() {
        super.rightClick();
        // Shares with type 2 and the order id as a string; the share flow's result comes back
        // through onActivityResult.
        ShareManage.share(this, 2, getViewModel().getRentOrderId() + "", null);
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        if (extras != null) {
            // Bundle.getLong returns 0 when ORDER_ID is absent, so a caller that omits it leaves
            // the view model with order id 0.
            getViewModel().setRentOrderId(extras.getLong(ORDER_ID));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes on every resume, so state changed on the pay, complaint or evaluation screens
        // shows on return.
        getViewModel().getData(false);
    }

    @OnClick({R.id.btn_ok, R.id.btn_cancel, R.id.ll_car_info, R.id.ll_start, R.id.ll_end, R.id.tv_state})
    @Override
    public void onClick(View v) {
        RentCarOrderDetailBean detailInfo;
        detailInfo = getViewModel().getDetailInfo();
        // Taps that arrive before the first detail has loaded return here, so none of the cases
        // below runs against a null order.
        if (detailInfo == null) {
            return;
        }
        // A fresh bundle per tap; each case fills only the keys its target screen reads.
        Bundle bundle = new Bundle();
        switch (v.getId()) {

            // The stores list is used with the pickup store at index 0 and the return store at
            // index 1, the same order setData displays. With fewer than two entries, nothing
            // opens.
            case R.id.ll_end:
                // 跳转门店还车详情
                List<RentCarOrderDetailBean.StoresBean> storesEnd = detailInfo.getStores();
                if (storesEnd != null && storesEnd.size() >= 2) {
                    // Choice type 1 sends only the store id, and type 2 also sends the station id
                    // and the type. Any other type still opens the store screen, with an empty
                    // bundle.
                    if (storesEnd.get(1).getChoiceType() == 1) {
                        bundle.putLong("store_id", storesEnd.get(1).getpId());

                    } else if (storesEnd.get(1).getChoiceType() == 2) {
                        bundle.putLong("store_id", storesEnd.get(1).getpId());
                        bundle.putLong("service_id", storesEnd.get(1).getStationId());
                        bundle.putLong("choice_type", storesEnd.get(1).getChoiceType());

                    }
                    readyGo(RentcarStoreInfoActivity.class, bundle);
                }

                break;
            case R.id.ll_start:
                // 跳转门店取车详情
                List<RentCarOrderDetailBean.StoresBean> stores = detailInfo.getStores();
                if (stores != null && stores.size() >= 2) {
                    // Same rules as the return branch above, applied to index 0.
                    if (stores.get(0).getChoiceType() == 1) {
                        bundle.putLong("store_id", stores.get(0).getpId());
                    } else if (stores.get(0).getChoiceType() == 2) {
                        bundle.putLong("store_id", stores.get(0).getpId());
                        bundle.putLong("service_id", stores.get(0).getStationId());
                        bundle.putLong("choice_type", stores.get(0).getChoiceType());
                    }
                    readyGo(RentcarStoreInfoActivity.class, bundle);
                }
                break;
            case R.id.btn_ok:
                // 底部主按钮，按订单状态处理
                switch (RentCarOrderUtil.getAppOrderCategory(detailInfo.getPayStatus(), detailInfo.getCategory())) {
                    case 1:// 待支付
                        bundle.putString("SCOID", detailInfo.getRentOrderId() + "");
                        bundle.putString("PRICE", detailInfo.getTotalMoney() + "");
                        bundle.putInt("PAY_CAR_TYPE", 1);
                        readyGo(PayForSpecialCarActivity.class, bundle);
                        break;
                    case 2:// 待取车
                    {
                        // 去取车
                        List<RentCarOrderDetailBean.StoresBean> stores1 = detailInfo.getStores();
                        // 就近导航去取车点
                        if (stores1 != null && stores1.size() >= 2) {
                            // Starts from (0.0, 0.0) and is replaced only when DataCache holds a
                            // location, so with no fix the navigation starts from that zero point.
                            YDLatLng nowPoint = new YDLatLng(0.0, 0.0);
                            if (DataCache.getInstance().getLocationYDLatLng() != null) {
                                nowPoint = new YDLatLng(DataCache.getInstance().getLocationYDLatLng().
                                        latitude, DataCache.getInstance().getLocationYDLatLng().longitude);
                            }
                            // Categories 2 and 3 both navigate to the pickup store at index 0;
                            // category 4 below goes to the return store at index 1.
                            YDLatLng targetPoint = new YDLatLng(stores1.get(0).getLatitude(), stores1.get(0).getLongitude());
                            bundle.putSerializable("start", nowPoint);
                            bundle.putSerializable("end", targetPoint);
                            readyGo(AMapNaviActivity.class, bundle);
                        }
                    }
                    break;
                    case 3:// 已支付
                    {
                        // 去取车
                        List<RentCarOrderDetailBean.StoresBean> stores1 = detailInfo.getStores();
                        // 就近导航去取车点
                        if (stores1 != null && stores1.size() >= 2) {
                            YDLatLng nowPoint = new YDLatLng(0.0, 0.0);
                            if (DataCache.getInstance().getLocationYDLatLng() != null) {
                                nowPoint = new YDLatLng(DataCache.getInstance().getLocationYDLatLng().
                                        latitude, DataCache.getInstance().getLocationYDLatLng().longitude);
                            }
                            YDLatLng targetPoint = new YDLatLng(stores1.get(0).getLatitude(), stores1.get(0).getLongitude());
                            bundle.putSerializable("start", nowPoint);
                            bundle.putSerializable("end", targetPoint);
                            readyGo(AMapNaviActivity.class, bundle);
                        }
                    }
                    break;
                    case 4: {
                        // 去还车
                        List<RentCarOrderDetailBean.StoresBean> stores1 = detailInfo.getStores();
                        // 就近导航去还车点
                        if (stores1 != null && stores1.size() >= 2) {
                            YDLatLng nowPoint = new YDLatLng(0.0, 0.0);
                            if (DataCache.getInstance().getLocationYDLatLng() != null) {
                                nowPoint = new YDLatLng(DataCache.getInstance().getLocationYDLatLng().
                                        latitude, DataCache.getInstance().getLocationYDLatLng().longitude);
                            }
                            YDLatLng targetPoint = new YDLatLng(stores1.get(1).getLatitude(), stores1.get(1).getLongitude());
                            bundle.putSerializable("start", nowPoint);
                            bundle.putSerializable("end", targetPoint);
                            readyGo(AMapNaviActivity.class, bundle);
                        }
                    }
                    break;
                    case 5:
                        // isReplied 0 opens the evaluation form with direct true, which bypasses
                        // the one-shot evaluateEnabled flag. Any other value opens the popup
                        // through its other constructor for the already-reviewed order.
                        if (detailInfo.getIsReplied() == 0) {
                            // 未评价
                            showEvaluatePop(true);
                        } else {
                            YDEvaluatePop pop = new YDEvaluatePop(this, (int) detailInfo.getRentOrderId(), true, 2);
                            pop.shouPopupWindow(outLin);
                        }
                        break;
                }
                break;
            case R.id.btn_cancel:
                // Categories 2 and 3 may carry a penalty, so the penalty amount is needed before
                // the dialog can show. Every other category, including 1, gets the dialog without
                // one.
                if (RentCarOrderUtil.getAppOrderCategory(detailInfo.getPayStatus(), detailInfo.getCategory()) == 3 ||
                        RentCarOrderUtil.getAppOrderCategory(detailInfo.getPayStatus(), detailInfo.getCategory()) == 2) {
                    // 支付后 取消跟待取车取消
                    if (getViewModel().getRentCarCancelMoneyBean() == null) {
                        // With no cached amount, this tap only starts the fetch and shows no
                        // dialog. A later tap finds the bean cached and opens
                        // showPayedCancelDialog.
                        getViewModel().getCancelOrderMoney();
                    } else {
                        showPayedCancelDialog(getViewModel().getRentCarCancelMoneyBean());
                    }
                } else {
                    showNoPayCancelDialog();
                }
                break;
            case R.id.ll_car_info:
                ArrayList<String> detailDates;
                // Both estimate times are parsed with this pattern. TimeUtil then lists the dates
                // between them and formats each as yyyy-MM-dd for the car-info screen's select_day
                // list.
                Date startTime = TimeUtil.getDate(detailInfo.getEstimateTakeCarTime(), "yyyy-MM-dd HH:mm:ss");
                Date endTime = TimeUtil.getDate(detailInfo.getEstimateStillCarTime(), "yyyy-MM-dd HH:mm:ss");

                detailDates = new ArrayList<>();
                List<Date> datesBetweenTwoDate = TimeUtil.getDatesBetweenTwoDate(startTime, endTime);
                detailDates.addAll(TimeUtil.getFomatDates(datesBetweenTwoDate, "yyyy-MM-dd"));

                bundle.putStringArrayList("select_day", detailDates);
                // As in setData, getCar() is null-checked, so an order with no car opens nothing.
                if (detailInfo.getCar() == null) {
                    break;
                }
                bundle.putLong("carid", detailInfo.getCar().getCarId());
                // Starts the screen directly with the filled bundle, rather than through readyGo
                // as the other cases do.
                context.startActivity(new Intent(context, RentCarCarInfoActivity.class).putExtras(bundle));
                break;
        }
    }

    /**
     * direct true shows the popup regardless of evaluateEnabled. direct false, which setData
     * passes, shows it only while the flag is still set, that is, before the first setData call
     * has finished.
     */
    private void showEvaluatePop(boolean direct) {
        if (isEvaluateEnabled() || direct) {
            RentCarOrderDetailBean bean = getViewModel().getDetailInfo();
            // 评论门店ID
            String storeid = "";
            // The review is tied to the return store at index 1; with one store or none, the id
            // stays an empty string.
            if (bean.getStores() != null && bean.getStores().size() > 1) {
                storeid = bean.getStores().get(1).getpId() + "";
            }
            YDEvaluatePop pop = new YDEvaluatePop(this, (int) bean.getRentOrderId(), bean.getOrderNo(), "", 2, storeid);
            pop.setOnEvaluateListener(new YDEvaluatePop.OnEvaluateListener() {
                @Override
                public boolean onSuccess() {
                    // 评论完成后 重新刷新界面
                    getViewModel().getData(false);
                    // onSuccess reloads the detail so setData can relabel the main button from the
                    // new reply state; both callbacks return false.
                    return false;
                }

                @Override
                public boolean fail() {
                    return false;
                }
            });
            pop.shouPopupWindow(outLin);
        }
    }

    public void endLoading() {

    }

    public void setOrderList(List<RentCarCastBean> castBeanList) {
        // Replaces the fee rows; a later setData overwrites them with getMoneys().
        adapter.setDatas(castBeanList);
    }

    public void setData(RentCarOrderDetailBean orderDetailBean) {
        // A null bean changes no view but still clears evaluateEnabled at the end.
        if (orderDetailBean != null) {
            String stateText = "";
            // 订单状态 颜色
            int stateTextColor = ResUtil.getColor(R.color.rentcar_order_time);
            // These resets come first so each refresh starts from the same state. Only category 5
            // turns the share menu and complaint link back on and hides tvState.
            setRightMenuVisiable(false);
            tvComplainNew.setVisibility(View.GONE);
            tvState.setVisibility(View.VISIBLE);
            tvOrderId.setText(orderDetailBean.getOrderNo());
            tvCostExplainTitle.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.tip2, 0, 0, 0);
            switch (RentCarOrderUtil.getAppOrderCategory(orderDetailBean.getPayStatus(), orderDetailBean.getCategory())) {
                case 1:// 待支付
                    stateText = ResUtil.getString(R.string.rent_car_state_wait_pay);// 订单状态
                    stateTextColor = ResUtil.getColor(R.color.c13_6);
                    btnCancel.setVisibility(View.VISIBLE);// 取消 显示
                    btnOk.setVisibility(View.VISIBLE);// 立即支付 显示
                    btnOk.setText("立即支付：" + "¥" + Tools.getMoneyFomat(orderDetailBean.getTotalMoney()));// 立即支付：金额
                    break;
                case 2:// 待取车
                    stateText = ResUtil.getString(R.string.rent_car_state_wait_check);// 订单状态
                    stateTextColor = ResUtil.getColor(R.color.c13_6);
                    btnCancel.setVisibility(View.VISIBLE);// 取消 显示
                    btnOk.setVisibility(View.VISIBLE);// 去取车 显示
                    btnOk.setText("去取车");
                    break;
                case 3:// 已支付
                    stateText = ResUtil.getString(R.string.rent_car_state_payed);// 订单状态
                    stateTextColor = ResUtil.getColor(R.color.c13_6);
                    btnCancel.setVisibility(View.VISIBLE);// 取消 显示
                    btnOk.setVisibility(View.VISIBLE);// 去取车 显示
                    btnOk.setText("去取车");
                    // New order type 2 hides cancel in the paid state; otherwise categories 2 and
                    // 3 get the same buttons.
                    if (orderDetailBean.getNewOrderType() == 2) {
                        btnCancel.setVisibility(View.GONE);
                    }
                    break;
                case 4:// 进行中
                    stateText = ResUtil.getString(R.string.rent_car_state_doing);// 订单状态
                    stateTextColor = ResUtil.getColor(R.color.c13_6);
                    btnCancel.setVisibility(View.GONE);// 取消 隐藏
                    btnOk.setVisibility(View.VISIBLE);// 去还车 显示
                    btnOk.setText("去还车");// 去还车
                    break;
                case 5:// 已完成
                    setRightMenuVisiable(true);
                    tvComplainNew.setVisibility(View.VISIBLE);
                    tvState.setVisibility(View.GONE);
                    stateText = ResUtil.getString(R.string.rent_car_state_finish);// 订单状态
                    btnCancel.setVisibility(View.GONE);// 取消 隐藏
                    tvCostExplainTitle.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.tip_grey, 0, 0, 0);
                    // 是否评论
                    btnOk.setVisibility(View.VISIBLE);// 评价 显示
                    // isReplied 0 also tries the automatic evaluation popup, which only appears on
                    // the first load. -1 shows the unreviewed label but disables the button.
                    if (orderDetailBean.getIsReplied() == 0) {
                        // 未评论
                        btnOk.setText(ResUtil.getString(R.string.replay_no));
                        showEvaluatePop(false);
                    } else if (orderDetailBean.getIsReplied() == -1) {
                        btnOk.setText(ResUtil.getString(R.string.replay_no));
                        btnOk.setEnabled(false);
                    } else {
                        btnOk.setText(ResUtil.getString(R.string.replay_yes));
                    }
                    if (orderDetailBean.getIsComplained() == 0) {
                        tvComplainNew.setText(ResUtil.getString(R.string.complain_no));
                    } else if( orderDetailBean.getIsComplained() == -1){
                        // -1 keeps the not-complained label; the complaint link's handler in
                        // initView then answers with the expired toast instead of opening a form.
                        tvComplainNew.setText(ResUtil.getString(R.string.complain_no));
                    } else{
                        tvComplainNew.setText(ResUtil.getString(R.string.complain_yes));
                    }
                    break;
                case 6:// 已取消
                    stateText = ResUtil.getString(R.string.rent_car_state_cancel);// 订单状态
                    btnCancel.setVisibility(View.GONE);// 取消 隐藏
                    btnOk.setVisibility(View.GONE);// 主按钮 隐藏
                    tvCostExplainTitle.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.tip_grey, 0, 0, 0);
                    break;
                // An unknown category hides both buttons and leaves the state text empty.
                default:
                    btnCancel.setVisibility(View.GONE);// 取消 隐藏
                    btnOk.setVisibility(View.GONE);// 主按钮 隐藏
                    break;
            }
            tvState.setText(stateText);// 状态
            tvState.setTextColor(stateTextColor);// 状态颜色
            // 超时
            if (!Tools.isNullString(orderDetailBean.getBeyondTimeFormat())) {
                // 如果有超时 显示超时
                tvOvertime.setVisibility(View.VISIBLE);
                tvOvertime.setText("已超时：" + orderDetailBean.getBeyondTimeFormat());// 超时
                // Overtime and llNoTimeGap are shown as opposites: whenever one is visible, the
                // other is hidden.
                llNoTimeGap.setVisibility(View.GONE);
            } else {
                tvOvertime.setVisibility(View.GONE);
                llNoTimeGap.setVisibility(View.VISIBLE);
            }
            RentCarOrderDetailBean.CarBean car = orderDetailBean.getCar();
            // With no car, the image, name and attribute keep whatever they showed before.
            if (car != null) {
                Net.imageLoader(mContext, car.getCarCoverImg(), imCar, R.mipmap.rentcar_no_image, R.mipmap.rentcar_no_image);
                // Brand and genre names are joined with no separator.
                tvCarName.setText(car.getBrandName() + car.getGenreName());
                tvAttribute.setText(car.getAttribute());
            }
            getViewModel().setTwoTime();
            // 车辆取还车门店信息
            List<RentCarOrderDetailBean.StoresBean> stores = orderDetailBean.getStores();
            if (stores != null && stores.size() >= 2) {
                RentCarOrderDetailBean.StoresBean startStore = stores.get(0);
                RentCarOrderDetailBean.StoresBean endStore = stores.get(1);
                tvStartCity.setText(startStore.getCityName());
                tvEndCity.setText(endStore.getCityName());
                // Choice type 2 shows the station name; any other type, including 1, shows the
                // store name.
                if (startStore.getChoiceType() == 2) {
                    tvStartStore.setText(startStore.getStationName());
                } else {
                    tvStartStore.setText(startStore.getStoreName());
                }
                if (endStore.getChoiceType() == 2) {
                    tvEndStore.setText(endStore.getStationName());
                } else {
                    tvEndStore.setText(endStore.getStoreName());
                }
            }

            // 实付金额
            tvTotalMoney.setText("¥" + Tools.getMoneyFomat(orderDetailBean.getTotalMoney()));
            // A negative coupon total is a discount and is shown as its absolute value; for
            // example, -12.5 gives "(已优惠¥" + getMoneyFomat(12.5) + ")". Zero or a positive total
            // hides the line.
            if (orderDetailBean.getTotalCouponMoney() < 0){
                tvCouponMoney.setVisibility(View.VISIBLE);
                tvCouponMoney.setText("(已优惠" + "¥" + Tools.getMoneyFomat(Math.abs(orderDetailBean.getTotalCouponMoney())) +")");
            }else{
                tvCouponMoney.setVisibility(View.GONE);
            }
            // 租车费用时间及金额详情
            adapter.setDatas(orderDetailBean.getMoneys());
            // 租车费用说明3违章手续费¥xx
            tvCostExplain3.setText(String.format(ResUtil.getString(R.string.cast_explain_detail3),
                    Tools.getMoneyFomat(orderDetailBean.getIllegal())));
        }
        // Cleared after every call, so only the first setData may pop the evaluation form on its
        // own; later refreshes from onResume do not.
        setEvaluateEnabled(false);
    }

    /**
     * 设置右上角画面可视性
     *
     * @param value 是否显示
     */
    public void setRightMenuVisiable(boolean value) {
        // 0 is View.VISIBLE, so true shows all four title button slots and false hides the third
        // and fourth.
        if (value) {
            setTitleBtnVisibility(0, 0, 0, 0);
        } else {
            setTitleBtnVisibility(0, 0, View.GONE, View.GONE);
        }
    }

    /**
     * Each argument goes straight to its view, unformatted.
     */
    public void setTime(String startDate, String endDate, String totalDay, String startTime, String endTime) {
        tvStartTimeDay.setText(startDate);
        tvEndTimeDay.setText(endDate);
        tvTotalDay.setText(totalDay);
        tvStartTimeHour.setText(startTime);
        tvEndTimeHour.setText(endTime);
    }

    /**
     * Cancel dialog for orders without a penalty. The reason lives on the view model, so the radio
     * listener and the confirm button share it.
     */
    public void showNoPayCancelDialog() {
        View selectView = android.view.View.inflate(context, R.layout.rentcar_dialog_cancel, null);
        // 标题
        TextView tvTitle = (TextView) selectView.findViewById(R.id.tv_title);
        // 标题备注信息
        TextView tvTitleDes = (TextView) selectView.findViewById(R.id.tv_title_des);
        tvTitleDes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RentCarOrderDetailBean bean = getViewModel().getDetailInfo();
                if (bean == null) {
                    return;
                }
                // The explanation link acts only for categories 2 and 3.
                if (RentCarOrderUtil.getAppOrderCategory(bean.getPayStatus(), bean.getCategory()) == 3 ||
                        RentCarOrderUtil.getAppOrderCategory(bean.getPayStatus(), bean.getCategory()) == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("yundi", "取消说明");
                    bundle.putString("yundi1", C.NET.H5_RENT_CAR_CANCEL_RESON);
                    readyGo(HtmlActivity.class, bundle);
                }
            }
        });

        RadioGroup rgCancel = (RadioGroup) selectView.findViewById(R.id.rg_cancel);
        final RadioButton rbOne = (RadioButton) selectView.findViewById(R.id.rb_one);
        final RadioButton rbTwo = (RadioButton) selectView.findViewById(R.id.rb_two);
        final RadioButton rbThree = (RadioButton) selectView.findViewById(R.id.rb_three);
        final RadioButton rbFour = (RadioButton) selectView.findViewById(R.id.rb_four);
        final RadioButton rbFive = (RadioButton) selectView.findViewById(R.id.rb_five);
        rgCancel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Stores the checked button's own label as the reason, so the text sent to
                // cancelOrder is whatever the layout shows.
                switch (checkedId) {
                    case R.id.rb_one:
                        getViewModel().reason = rbOne.getText().toString();
                        break;
                    case R.id.rb_two:
                        getViewModel().reason = rbTwo.getText().toString();
                        break;
                    case R.id.rb_three:
                        getViewModel().reason = rbThree.getText().toString();
                        break;
                    case R.id.rb_four:
                        getViewModel().reason = rbFour.getText().toString();
                        break;
                    case R.id.rb_five:
                        getViewModel().reason = rbFive.getText().toString();
                        break;
                }
            }
        });

        // Unchecks every option and clears reason before showing, so a choice from an earlier
        // dialog cannot be submitted without a new selection.
        rbOne.setChecked(false);
        rbTwo.setChecked(false);
        rbThree.setChecked(false);
        rbFour.setChecked(false);
        rbFive.setChecked(false);
        getViewModel().reason = "";

        // 不需要显示 tvTitleDes
        tvTitleDes.setVisibility(View.GONE);
        tvTitle.setText("确定要取消这次订单吗?");
        // The left button, labelled 确定, confirms; the right one, 我再想想, has an empty handler.
        DialogUtils.showNoTitleDoubleButtonDialog(DialogUtils.RIGHT, context, selectView, "确定", "我再想想", R.color.c5, R.color.c15_2, false,
                new CommonDialog.OnDialogDoubleButtonCallback() {
                    @Override
                    public void leftClick() {
                        // An empty reason only shows a toast, and no cancel request is made.
                        if (!TextUtils.isEmpty(getViewModel().reason)) {
                            getViewModel().cancelOrder(getViewModel().reason);
                        } else {
                            ToastUtil.showShortToast(context, "请选择取消原因");
                        }
                    }

                    @Override
                    public void rightClick() {

                    }
                });
    }

    /**
     * Cancel dialog for paid orders. bean supplies the penalty amount shown in the text, and
     * reason handling matches the unpaid dialog.
     */
    public void showPayedCancelDialog(RentCarCancelMoneyBean bean) {
        View selectView = android.view.View.inflate(context, R.layout.rentcar_dialog_cancel, null);
        // 标题
        TextView tvTitle = (TextView) selectView.findViewById(R.id.tv_title);
        // 标题备注信息
        TextView tvTitleDes = (TextView) selectView.findViewById(R.id.tv_title_des);
        // Unlike the unpaid dialog, this link stays visible and always opens the cancel-rule page.
        tvTitleDes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("yundi", "取消说明");
                bundle.putString("yundi1", C.NET.H5_RENT_CAR_CANCEL_RESON);
                readyGo(HtmlActivity.class, bundle);
            }
        });

        RadioGroup rgCancel = (RadioGroup) selectView.findViewById(R.id.rg_cancel);
        final RadioButton rbOne = (RadioButton) selectView.findViewById(R.id.rb_one);
        final RadioButton rbTwo = (RadioButton) selectView.findViewById(R.id.rb_two);
        final RadioButton rbThree = (RadioButton) selectView.findViewById(R.id.rb_three);
        final RadioButton rbFour = (RadioButton) selectView.findViewById(R.id.rb_four);
        final RadioButton rbFive = (RadioButton) selectView.findViewById(R.id.rb_five);
        rgCancel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_one:
                        getViewModel().reason = rbOne.getText().toString();
                        break;
                    case R.id.rb_two:
                        getViewModel().reason = rbTwo.getText().toString();
                        break;
                    case R.id.rb_three:
                        getViewModel().reason = rbThree.getText().toString();
                        break;
                    case R.id.rb_four:
                        getViewModel().reason = rbFour.getText().toString();
                        break;
                    case R.id.rb_five:
                        getViewModel().reason = rbFive.getText().toString();
                        break;
                }
            }
        });

        rbOne.setChecked(false);
        rbTwo.setChecked(false);
        rbThree.setChecked(false);
        rbFour.setChecked(false);
        rbFive.setChecked(false);
        getViewModel().reason = "";

        String des = "此次取消订单需要收取" + Tools.getMoneyFomat(bean.getLiquidated()) + "元违约金，如有疑问请查看订单取消规则。";
        tvTitle.setText("确定要取消这次订单吗?");
        tvTitleDes.setText(des);

        // Rebuilds the text as a spannable from tvTitleDes, which now holds des.
        SpannableStringBuilder style = new SpannableStringBuilder(tvTitleDes.getText().toString());
        // 结尾的"取消规则"文字着色
        ForegroundColorSpan clickSpan = new ForegroundColorSpan(ResUtil.getColor(R.color.c13_6));
        // The span starts five characters before the end and stops one before it. In des, that
        // colours the four characters just before the final full stop, the rule words the sentence
        // ends on. Changing the end of the sentence would shift what is coloured.
        style.setSpan(clickSpan, des.length() - 5, des.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTitleDes.setText(style);
        DialogUtils.showNoTitleDoubleButtonDialog(DialogUtils.RIGHT, context, selectView, "确定", "我再想想", R.color.c5, R.color.c15_2, false,
                new CommonDialog.OnDialogDoubleButtonCallback() {
                    @Override
                    public void leftClick() {
                        if (!TextUtils.isEmpty(getViewModel().reason)) {
                            getViewModel().cancelOrder(getViewModel().reason);
                        } else {
                            ToastUtil.showShortToast(context, "请选择取消原因");
                        }
                    }

                    @Override
                    public void rightClick() {

                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI so the share flow started by rightClick can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
