/*
 * Shows the trips found for a start city, an end city and a day, lets the user open a trip to see
 * its cars, and starts seat selection for a chosen car. The search values arrive in the launch
 * bundle and are handed to the view model, which calls back into setLines, showCarLines and
 * perShowCarLine to fill the list. Booking from a car row or from a recommended header row first
 * checks login. It then asks the server for an unfinished order and for the server time, and
 * finally copies the selection into DataCache and opens DdtSelectSeatActivity. A popup lets the
 * user pick sub-areas for both cities, and the day buttons and city swap change the search through
 * the view model.
 */
package com.obtavex.user.ddt.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.bean.CityBean;
import com.obtavex.user.base.bean.ServerTimeBean;
import com.obtavex.user.base.bean.UnFinishOrder;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.DialogUtils;
import com.obtavex.user.base.utils.TimeUtil;
import com.obtavex.user.base.utils.ToastUtil;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.widget.CommonDialog;
import com.obtavex.user.ddt.adapter.DdtSreachLineAdapter;
import com.obtavex.user.ddt.adapter.SelectAreaAdapter;
import com.obtavex.user.ddt.bean.DdtFrequencyCarListBean;
import com.obtavex.user.ddt.bean.DdtFrequencysBean;
import com.obtavex.user.ddt.bean.DdtSelectLineAdapterBean;
import com.obtavex.user.ddt.viewmodel.DdtSelectLineVM;
import com.obtavex.user.pcenter.activity.GLoginActivity;
import com.obtavex.user.zhuanche.activity.SpeicialCarOrderDetailActivity;
import com.obtavex.yundilibrary.utils.adapter.core.OnItemChildClickListener;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshHolderUtil;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshLayout;
import com.obtavex.yundilibrary.utils.widget.YDPopupWindow;

import java.util.Date;
import java.util.List;

/**
 * 选择车次界面
 */
public class DdtSelectLineActivity extends BaseActivity<DdtSelectLineActivity, DdtSelectLineVM> implements View.OnClickListener, IView {


    //搜索起始城市ID
    public static final String SREACH_START_ID = "sreach_start_id";

    //搜索起始城市父级ID
    public static final String SREACH_START_PARENT_ID = "sreach_start_parent_id";

    //搜索目的地城市父级ID
    public static final String SREACH_END_PARENT_ID = "sreach_end_parent_id";

    //搜索目的地城市ID
    public static final String SREACH_END_ID = "sreach_end_id";

    //搜索起始城市名称
    public static final String SREACH_START_CITY = "sreach_start_city";

    //搜索起始城市父级名称
    public static final String SREACH_START_PARENT_CITY = "sreach_start_parent_city";

    public static final String SREACH_START_STATION = "sreach_start_station";
    //搜索目的地城市名称
    public static final String SREACH_END_CITY = "sreach_end_city";

    public static final String SREACH_END_STATION = "sreach_end_station";

    //搜索目的地父级名称
    public static final String SREACH_END_PARENT_CITY = "sreach_end_parent_city";

    //搜索时间
    public static final String SREACH_TIME = "sreach_time";

    //车牌号
    public static final String SREACH_LICENSE = "sreach_license";

    //搜索时间带小时
    public static final String SREACH_TIME_HOUR = "sreach_time_hour";

    /**
     * Bundle key for the trip id that setLines opens automatically after the first load;
     * getBundleExtras reads it.
     */
    public static final String SREACJ_OPEN_LINE = "sreach_open_line";


    @Bind(R.id.tv_previous)
    TextView         tvPrevious;
    @Bind(R.id.tv_next)
    TextView         tvNext;
    @Bind(R.id.rl_refresh)
    YDRefreshLayout  mRefreshLayout;
    @Bind(R.id.lv_listview)
    ListView         mListview;
    @Bind(R.id.ll_previous)
    LinearLayout     llPrevious;
    @Bind(R.id.ll_next)
    LinearLayout     llNext;
    @Bind(R.id.tv_sreach_start)
    TextView         tvSreachStart;
    @Bind(R.id.tv_sreach_time)
    TextView         tvSreachTime;
    @Bind(R.id.tv_sreach_end)
    TextView         tvSreachEnd;
    @Bind(R.id.rl_select_area)
    RelativeLayout   rlSelectArea;
    @Bind(R.id.ll_mian)
    LinearLayout     llMian;
    @Bind(R.id.rl_center)
    RelativeLayout   rlCenter;
    @Bind(R.id.rl_current_date)
    RelativeLayout   rlCurrentDate;
    /**
     * Adapter for the trip list; its car rows have booking buttons that report to the listener set
     * in initView.
     */
    private   DdtSreachLineAdapter    lineAdapter;
    /**
     * Row view from the most recent list tap, handed to the adapter by showCarLines so that row's
     * car layout is opened.
     */
    private   View                    selectedItemView;
    /**
     * Trip id to open once after the first load, taken from the launch bundle; is_openLine stays
     * true only until setLines has searched for it.
     */
    private   String                  openLineId        = "";
    private   boolean                 is_openLine       = false;
    /**
     * Rows visible after the last data load. It is 0 until the list has laid out the first result.
     */
    private   int                     visibleItemCount  = 0;
    /**
     * The area popup currently shown; each popSelectArea call replaces it with a new window.
     */
    private   YDPopupWindow           areaPopupWindow;
    /**
     * True while the start-city list is showing in the area popup, false while the end-city list
     * is.
     */
    private   boolean                 startSelect       = true;
    /**
     * Adapters for the sub-area lists under the start and end parents, created once in initView
     * and refilled each time the popup opens.
     */
    SelectAreaAdapter startAreaAdapter;
    SelectAreaAdapter endAreaAdapter;
    /**
     * Container for the recommended trips shown above the list, inflated once and emptied and
     * refilled on each load.
     */
    LinearLayout      headView;

    /**
     * Layout for this screen, which must contain every id the view binder looks up.
     */
    @Override
    protected int tellMeLayout() {
        return R.layout.activity_ddtselectline;
    }

    /**
     * Names the view model class that the base activity supplies through getViewModel.
     */
    @Override
    public Class<DdtSelectLineVM> getViewModelClass() {
        return DdtSelectLineVM.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the onClick handler to this screen, then records the page
        // visit under its event name.
        ButterKnife.bind(this);
        openPageStatistics("Page_shiftList_byRecommended");
    }

    /**
     * The list is the view handed to the base class for status display, which setLines switches
     * with showEmptyView and showDataView.
     */
    @Override
    protected View getStatusTargetView() {
        return mListview;
    }

    /**
     * Reads the whole search from the launch bundle and passes it to the view model in one call. A
     * missing key gives null, and the date label is only filled when the day parses as yyyy-MM-dd.
     */
    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        String s_time = extras.getString(SREACH_TIME);
        // The day is also cached globally, and the day buttons update that cache whenever they
        // move the day.
        DataCache.getInstance().cDdtSelectTimeDay = s_time;
        String s_startcity = extras.getString(SREACH_START_CITY);
        String s_startid = extras.getString(SREACH_START_ID);
        String s_endcity = extras.getString(SREACH_END_CITY);
        String s_endid = extras.getString(SREACH_END_ID);
        String s_openline = extras.getString(SREACJ_OPEN_LINE);
        String s_start_parent_id = extras.getString(SREACH_START_PARENT_ID);
        String s_end_parent_id = extras.getString(SREACH_END_PARENT_ID);
        String s_start_parent_city = extras.getString(SREACH_START_PARENT_CITY);
        String s_end_parent_city = extras.getString(SREACH_END_PARENT_CITY);
        // Only a launch that names a trip turns on the one-time automatic opening in setLines.
        if (s_openline != null) {
            openLineId = s_openline;
            is_openLine = true;
        }
        getViewModel().setSreachInfo(s_time, s_startid, s_endid, s_startcity, s_endcity, s_start_parent_id, s_end_parent_id, s_start_parent_city, s_end_parent_city);
        // If the day does not parse, the date label keeps its layout text. Otherwise it shows the
        // date and TimeUtil's description of that day, joined by a space.
        Date date = TimeUtil.getDate(s_time, "yyyy-MM-dd");
        if (date != null)
            tvSreachTime.setText(TimeUtil.getDateToString(date.getTime(), "yyyy-MM-dd") + " " + TimeUtil.getDayDes(s_time, "yyyy-MM-dd"));
        tvSreachStart.setText(s_startcity);
        tvSreachEnd.setText(s_endcity);
    }

    /**
     * Copies the price, ticket, id and model fields of a trip into the car-list bean that is
     * stored in DataCache before seat selection. The ticket count and car id become strings by
     * concatenation, so a count of 3 turns into "3". goSelectSeat uses this because a header trip
     * has no car-list bean of its own.
     */
    private DdtFrequencyCarListBean toFrequencyCarListBean(DdtFrequencysBean seatsBean) {
        DdtFrequencyCarListBean carListBean = new DdtFrequencyCarListBean();
        carListBean.setLowestPrice(seatsBean.getLowestPrice());
        carListBean.setCurLowestPrice(seatsBean.getCurLowestPrice());
        carListBean.setTicketOverplus("" + seatsBean.getTicketOverplus());
        carListBean.setFrequencyId(seatsBean.getFrequencyId());
        carListBean.setFrequencyCarId("" + seatsBean.getFrequencyCarId());
        carListBean.setCarModel(seatsBean.getCarModel());
        carListBean.setOriginalPrice(seatsBean.getOriginalPrice());
        return carListBean;
    }

    /**
     * Sets up the trip list, its pull-to-refresh, the booking listener shared by all car rows, and
     * the two area adapters.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        lineAdapter = new DdtSreachLineAdapter(this);
        lineAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {


            }
        });
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                uMentOnEvent("Event_shiftList_choose");

                // Kept for showCarLines, which needs the tapped row's view once that trip's cars
                // arrive.
                selectedItemView = view;
                // 有头部推荐班次时，第0项为头部
                if (position == 0 && getViewModel().getmSelectSOLineAdapterList().size() > 0) {
                    return;
                }
                // When recommended trips exist, list position 3 becomes adapter index 2 before
                // getLineCars asks for that trip's cars; without a header the positions already
                // match.
                if (getViewModel().getmSelectSOLineAdapterList().size() > 0) {
                    position--;
                }
                getViewModel().getLineCars(position, false);
            }
        });
        mListview.setAdapter(lineAdapter);

        mRefreshLayout.setRefreshViewHolder(YDRefreshHolderUtil.getHolder(this));
        // A pull-down reruns the current search; setLines and endLoading end the refresh state
        // afterwards.
        mRefreshLayout.setDelegate(new YDRefreshLayout.RefreshLayoutDelegate() {
            @Override
            public void onRefreshLayoutBeginRefreshing(YDRefreshLayout refreshLayout) {
                getViewModel().sreachLine();
            }

            @Override
            public boolean onRefreshLayoutBeginLoadingMore(YDRefreshLayout refreshLayout) {
                return false;
            }
        });

        // Shared by every car's booking button. The button's tag carries the car bean and the
        // index of its trip in the view model. A logged-out user is sent to login before anything
        // else is checked.
        View.OnClickListener onclick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uMentOnEvent("Event_shiftList_book");

                final DdtSreachLineAdapter.FrequencyCarTag tag = (DdtSreachLineAdapter.FrequencyCarTag) v.getTag();
                final DdtFrequencyCarListBean frequencyCarListBean = tag.frequencyCarListBean;
                final DdtSelectLineAdapterBean lineCars = getViewModel().getFrequencys(tag.position);
                if (!DataCache.getInstance().getLoginState()) {
                    readyGo(GLoginActivity.class);
                    return;
                }
                // Booking continues only when the car's ticket count, held as a string, parses to
                // more than 0; a non-numeric count makes parseInt throw.
                if (frequencyCarListBean != null && lineCars != null && frequencyCarListBean != null && frequencyCarListBean.getTicketOverplus() != null && Integer.parseInt(frequencyCarListBean.getTicketOverplus()) > 0) {
                    // First request: the user's unfinished order, whose result decides whether
                    // booking is blocked.
                    Net.getNew().getApi()
                            .getUnFinishOrder(DataCache.getInstance().getUser().getUserId())
                            .showProgress(DdtSelectLineActivity.this)
                            .execute(new OnYDNetEventListener() {
                                @Override
                                public void netRequestSuccess(YDNetEvent event) {
                                    final UnFinishOrder order = (UnFinishOrder) event.getNetResult();
                                    // An unfinished order of category 9 blocks booking. The right
                                    // button opens that order's detail page with its id under the
                                    // key yundi, and the left button only closes the dialog.
                                    if (order != null && order.getCategory() == 9) {
                                        DialogUtils.showDoubleButtonDialog(
                                                DialogUtils.RIGHT,
                                                context, "提示", "您有一笔网约专车订单未支付，请先支付才可购买车票哦", "稍后支付", "立即支付",
                                                R.color.c5, R.color.c15_2, true, new CommonDialog.OnDialogDoubleButtonCallback() {
                                                    @Override
                                                    public void leftClick() {
                                                    }

                                                    @Override
                                                    public void rightClick() {
                                                        Bundle b = new Bundle();
                                                        b.putLong("yundi", order.getScoId());
                                                        readyGo(SpeicialCarOrderDetailActivity.class, b);
                                                    }
                                                });
                                    } else if (frequencyCarListBean != null && lineCars != null && frequencyCarListBean != null
                                            && frequencyCarListBean.getTicketOverplus() != null
                                            && Integer.parseInt(frequencyCarListBean.getTicketOverplus()) > 0) {
                                        // Second request: the server's current time, so the
                                        // two-hour test below uses the server clock rather than
                                        // the phone's.
                                        Net.getNew().getApi()
                                                .getServerTime()
                                                .showProgress(DdtSelectLineActivity.this)
                                                .execute(new OnYDNetEventListener() {
                                                    @Override
                                                    public void netRequestSuccess(YDNetEvent event) {
                                                        ServerTimeBean serverTimeBean = (ServerTimeBean) event.getNetResult();
                                                        // The departure moment is the search day joined with
                                                        // the trip's departure time, parsed as yyyy-MM-dd
                                                        // HH:mm.
                                                        Date date = TimeUtil.getDate(getViewModel().getSreachTime() + " " + lineCars.getFrequencysBean().getDepartTime(), "yyyy-MM-dd HH:mm");
                                                        Date serverTime = new Date(serverTimeBean.getCurrTime());
                                                        long serverTime2 = serverTimeBean.getCurrTime();
                                                        // 1000*60*60*2 is 7,200,000 ms. A 14:30 departure
                                                        // checked at 13:00 server time leaves 5,400,000 ms,
                                                        // so the warning dialog appears. A departure already
                                                        // past gives a negative gap and takes the same path.
                                                        if (date.getTime() - serverTime2 < 1000 * 60 * 60 * 2) {
                                                            DialogUtils.showDoubleButtonDialog(
                                                                    DialogUtils.RIGHT,
                                                                    context, "提示", "您所购买的车次距离发车时间小于2小时，请确保能准时上车", "取消", "确认",
                                                                    R.color.c5, R.color.c15_2, true, new CommonDialog.OnDialogDoubleButtonCallback() {
                                                                        @Override
                                                                        public void leftClick() {
                                                                        }

                                                                        @Override
                                                                        public void rightClick() {
                                                                            // Confirming stores the selection in DataCache the
                                                                            // same way as the direct path below.
                                                                            DataCache.getInstance().cDdtFrequencyCarListBean = frequencyCarListBean;

                                                                            // A new adapter bean carries only the open flag and
                                                                            // the trip, so DataCache does not share the list's
                                                                            // own bean object.
                                                                            DdtSelectLineAdapterBean bean = new DdtSelectLineAdapterBean();
                                                                            bean.setIsShow(lineCars.getIsShow());
                                                                            bean.setFrequencysBean(lineCars.getFrequencysBean());
                                                                            DataCache.getInstance().cDdtSelectLineAdapterBean = bean;

                                                                            // City names come from the labels, so they match
                                                                            // what the user sees, including a change made
                                                                            // through the area popup.
                                                                            DataCache.getInstance().cDdtStartCity = tvSreachStart.getText().toString();
                                                                            DataCache.getInstance().cDdtStartCityId = getViewModel().getmStartCityId();
                                                                            DataCache.getInstance().cDdtEndCity = tvSreachEnd.getText().toString();
                                                                            Bundle b = new Bundle();
                                                                            // The seat screen receives the car id as a string
                                                                            // under FREQUENCYCARID.
                                                                            b.putString("FREQUENCYCARID", frequencyCarListBean.getFrequencyCarId());
                                                                            readyGo(DdtSelectSeatActivity.class, b);
                                                                        }
                                                                    });
                                                        } else {
                                                            // With two hours or more before departure, the
                                                            // selection is stored and the seat screen opens
                                                            // without asking.
                                                            DataCache.getInstance().cDdtFrequencyCarListBean = frequencyCarListBean;

                                                            DdtSelectLineAdapterBean bean = new DdtSelectLineAdapterBean();
                                                            bean.setIsShow(lineCars.getIsShow());
                                                            bean.setFrequencysBean(lineCars.getFrequencysBean());
                                                            DataCache.getInstance().cDdtSelectLineAdapterBean = bean;

                                                            DataCache.getInstance().cDdtStartCity = tvSreachStart.getText().toString();
                                                            DataCache.getInstance().cDdtStartCityId = getViewModel().getmStartCityId();
                                                            DataCache.getInstance().cDdtEndCity = tvSreachEnd.getText().toString();
                                                            Bundle b = new Bundle();
                                                            b.putString("FREQUENCYCARID", frequencyCarListBean.getFrequencyCarId());
                                                            readyGo(DdtSelectSeatActivity.class, b);
                                                        }
                                                    }

                                                    @Override
                                                    public boolean netRequestFail(YDNetEvent event) {
                                                        return false;
                                                    }
                                                });
                                    }

                                }

                                @Override
                                public boolean netRequestFail(YDNetEvent event) {
                                    return false;
                                }
                            });


                }

            }
        };
        lineAdapter.setOnClickListener(onclick);

        startAreaAdapter = new SelectAreaAdapter(this);
        endAreaAdapter = new SelectAreaAdapter(this);
    }

    /**
     * Books a recommended header trip, following the same steps as the car-row button: login,
     * ticket count, expiry, unfinished order, then the two-hour warning. Here the ticket count is
     * an int, and a trip whose full departure time is already past is refused before any request
     * is sent.
     */
    public void goSelectSeat(final DdtSelectLineAdapterBean lineCars) {
        if (!DataCache.getInstance().getLoginState()) {
            readyGo(GLoginActivity.class);
            return;
        }
        if (lineCars == null) {
            return;
        }
        // A count of 0 or less shows a no-tickets toast and stops.
        if (lineCars == null || lineCars.getFrequencysBean().getTicketOverplus() <= 0) {
            ToastUtil.showShortToast(this, "该车辆没有余票");
            return;
        }
        // Expiry compares the trip's full departure date and time with the timestamp that came
        // with the trip, not with the server time requested later.
        Date date = TimeUtil.getDate(lineCars.getDepartTime(), "yyyy-MM-dd HH:mm");
        if (date.getTime() < lineCars.getFrequencysBean().getNowTimestamp()) {
            ToastUtil.showShortToast(mContext, "该班次已过期");
            return;
        }
        Net.getNew().getApi()
                .getUnFinishOrder(DataCache.getInstance().getUser().getUserId())
                .showProgress(this)
                .execute(new OnYDNetEventListener() {
                    @Override
                    public void netRequestSuccess(YDNetEvent event) {
                        final UnFinishOrder order = (UnFinishOrder) event.getNetResult();
                        // A category 9 unfinished order blocks booking, as on the car-row path.
                        if (order != null && order.getCategory() == 9) {
                            DialogUtils.showDoubleButtonDialog(
                                    DialogUtils.RIGHT,
                                    context, "提示", "您有一笔网约专车订单未支付，请先支付才可购买车票哦", "稍后支付", "立即支付",
                                    R.color.c5, R.color.c15_2, true, new CommonDialog.OnDialogDoubleButtonCallback() {
                                        @Override
                                        public void leftClick() {
                                        }

                                        @Override
                                        public void rightClick() {
                                            Bundle b = new Bundle();
                                            b.putLong("yundi", order.getScoId());
                                            readyGo(SpeicialCarOrderDetailActivity.class, b);
                                        }
                                    });
                        } else {
                            Net.getNew().getApi()
                                    .getServerTime()
                                    .showProgress(DdtSelectLineActivity.this)
                                    .execute(new OnYDNetEventListener() {
                                        @Override
                                        public void netRequestSuccess(YDNetEvent event) {
                                            ServerTimeBean serverTimeBean = (ServerTimeBean) event.getNetResult();
                                            Date date = TimeUtil.getDate(getViewModel().getSreachTime() + " " + lineCars.getFrequencysBean().getDepartTime(), "yyyy-MM-dd HH:mm");
                                            Date serverTime = new Date(serverTimeBean.getCurrTime());
                                            long serverTime2 = serverTimeBean.getCurrTime();
                                            // Same two-hour test as the car-row path: a gap under
                                            // 7,200,000 ms, or a negative one, needs confirmation.
                                            if (date.getTime() - serverTime2 < 1000 * 60 * 60 * 2) {
                                                DialogUtils.showDoubleButtonDialog(
                                                        DialogUtils.RIGHT,
                                                        context, "提示", "您所购买的车次距离发车时间小于2小时，请确保能准时上车", "取消", "确认",
                                                        R.color.c5, R.color.c15_2, true, new CommonDialog.OnDialogDoubleButtonCallback() {
                                                            @Override
                                                            public void leftClick() {
                                                            }

                                                            @Override
                                                            public void rightClick() {
                                                                // The car bean is built from the trip itself with
                                                                // toFrequencyCarListBean, because a header trip has
                                                                // no entry in a car list.
                                                                DataCache.getInstance().cDdtFrequencyCarListBean = toFrequencyCarListBean(lineCars.getFrequencysBean());

                                                                DdtSelectLineAdapterBean bean = new DdtSelectLineAdapterBean();
                                                                bean.setIsShow(lineCars.getIsShow());
                                                                bean.setFrequencysBean(lineCars.getFrequencysBean());
                                                                DataCache.getInstance().cDdtSelectLineAdapterBean = bean;

                                                                DataCache.getInstance().cDdtStartCity = tvSreachStart.getText().toString();
                                                                DataCache.getInstance().cDdtStartCityId = getViewModel().getmStartCityId();
                                                                DataCache.getInstance().cDdtEndCity = tvSreachEnd.getText().toString();

                                                                Bundle b = new Bundle();
                                                                // The numeric car id becomes a string by
                                                                // concatenation before it is passed on.
                                                                b.putString("FREQUENCYCARID", "" + lineCars.getFrequencysBean().getFrequencyCarId());
                                                                readyGo(DdtSelectSeatActivity.class, b);
                                                            }
                                                        });
                                            } else {
                                                DataCache.getInstance().cDdtFrequencyCarListBean = toFrequencyCarListBean(lineCars.getFrequencysBean());

                                                DdtSelectLineAdapterBean bean = new DdtSelectLineAdapterBean();
                                                bean.setIsShow(lineCars.getIsShow());
                                                bean.setFrequencysBean(lineCars.getFrequencysBean());
                                                DataCache.getInstance().cDdtSelectLineAdapterBean = bean;

                                                DataCache.getInstance().cDdtStartCity = tvSreachStart.getText().toString();
                                                DataCache.getInstance().cDdtStartCityId = getViewModel().getmStartCityId();
                                                DataCache.getInstance().cDdtEndCity = tvSreachEnd.getText().toString();
                                                Bundle b = new Bundle();
                                                b.putString("FREQUENCYCARID", "" + lineCars.getFrequencysBean().getFrequencyCarId());
                                                readyGo(DdtSelectSeatActivity.class, b);
                                            }
                                        }

                                        @Override
                                        public boolean netRequestFail(YDNetEvent event) {
                                            return false;
                                        }
                                    });
                        }

                    }

                    @Override
                    public boolean netRequestFail(YDNetEvent event) {
                        return false;
                    }
                });


    }

    /**
     * Takes a search result: the main list and the recommended trips for the header. The empty
     * view appears only when both are empty. The header is rebuilt before the adapter gets the new
     * data, and every load ends the refresh indicator here.
     */
    public void setLines(List<DdtSelectLineAdapterBean> list, List<DdtSelectLineAdapterBean> headBean) {
        if (list.size() == 0 && headBean.size() == 0) {
            setEmptyViewIco(R.mipmap.no_line);
            showEmptyView("抱歉，没有可售班次");
        } else
            showDataView();
        setHeadView(headBean);
        lineAdapter.setDatas(list);
        mRefreshLayout.endRefreshing();
        // Automatic opening runs on the first load only. The flag is cleared whether or not a trip
        // with the wanted id was found, and only the main list is searched, not the header.
        if (is_openLine && list != null) {
            for (int i = 0; i < list.size(); i++) {
                // The first match wins, and getLineCars receives its adapter index with true,
                // unlike the false sent for a user tap.
                if (list.get(i).getFrequencysBean().getFrequencyId().equals(openLineId)) {
                    getViewModel().getLineCars(i, true);
                    break;
                }
            }
            is_openLine = false;
        }
        // Number of rows on screen once the list has laid out the new data. For example, last 7
        // and first 2 gives 6. showCarLines uses it to compute how far to scroll.
        mListview.post(new Runnable() {
            @Override
            public void run() {
                // The first and last visible positions count the header as a row when one is
                // attached.
                visibleItemCount = mListview.getLastVisiblePosition() - mListview.getFirstVisiblePosition() + 1;
            }
        });
    }

    /**
     * Lets the adapter mark a row as about to show its cars. For the last row it also asks the
     * list to select its own bottom pixel coordinate, a number past the last index, which brings
     * the end of the list into view.
     */
    public void perShowCarLine(int position) {
        lineAdapter.perShowCarLayout(position);
        if (position == lineAdapter.getCount() - 1)
            mListview.setSelection(mListview.getBottom());
    }

    /**
     * Rebuilds the header of recommended trips from headBean. The container is inflated once and
     * reused, and any header already attached is removed and emptied first, so a reload never
     * stacks two headers. With null or empty input the list is left without a header.
     */
    public void setHeadView(List<DdtSelectLineAdapterBean> headBean) {
        if (headView == null) {
            headView = (LinearLayout) getLayoutInflater().inflate(R.layout.item_ddt_sreach_line2_layout, null);
        }
        // The count check treats this container as the list's only header.
        if (mListview.getHeaderViewsCount() > 0) {
            mListview.removeHeaderView(headView);
            headView.removeAllViews();
        }
        if (headBean == null || headBean.size() == 0) {
            return;
        } else {

            int i = 0;
            for (DdtSelectLineAdapterBean adapterBean : headBean) {
                View _view = getLayoutInflater().inflate(R.layout.item_ddt_sreach_line2, null);
                // The tag is the row's index in headBean. onClick's default branch uses it to pick
                // the trip from the view model's recommended list, so both lists must be in the
                // same order.
                _view.setTag(i);
                _view.setOnClickListener(this);
                TextView tv_time = (TextView) _view.findViewById(R.id.tv_time);
                TextView tv_go_time = (TextView) _view.findViewById(R.id.tv_go_time);
                TextView tv_price = (TextView) _view.findViewById(R.id.tv_price);
                TextView tv_left_ticket = (TextView) _view.findViewById(R.id.tv_left_ticket);
                TextView tv_car_type = (TextView) _view.findViewById(R.id.tv_car_type);
                TextView tv_start_station = (TextView) _view.findViewById(R.id.tv_start_station);
                TextView tv_end_station = (TextView) _view.findViewById(R.id.tv_end_station);
                TextView tv_remark = (TextView) _view.findViewById(R.id.tv_remark);
                LinearLayout ll_all = (LinearLayout) _view.findViewById(R.id.ll_all);
                // Trips that departed before the timestamp sent with them get the c4_9 background
                // and the rest are white. Such a row can still be tapped, and goSelectSeat then
                // refuses it with a toast.
                Date date = TimeUtil.getDate(adapterBean.getDepartTime(), "yyyy-MM-dd HH:mm");
                if (date.getTime() < adapterBean.getFrequencysBean().getNowTimestamp()) {
                    ll_all.setBackgroundColor(getResources().getColor(R.color.c4_9));
                } else {
                    ll_all.setBackgroundColor(getResources().getColor(R.color.white));
                }
                tv_time.getPaint().setFakeBoldText(true);
                tv_time.setText(adapterBean.getFrequencysBean().getDepartTime());
                tv_go_time.setText(String.format(mContext.getResources().getString(R.string.go_time), adapterBean.getFrequencysBean().getEstimateTime()));
                tv_price.setText(adapterBean.getFrequencysBean().getCurLowestPrice());
                tv_start_station.setText(adapterBean.getFrequencysBean().getStartStation());
                tv_end_station.setText(adapterBean.getFrequencysBean().getEndStation());

                tv_car_type.setText(adapterBean.getFrequencysBean().getCarModel());
                tv_left_ticket.setText("余票" + adapterBean.getFrequencysBean().getTicketOverplus() + "张");
                // The remark line is shown only for a non-empty remark; otherwise it keeps the
                // layout's own visibility.
                if (adapterBean.getFrequencysBean().getRemark() != null && !adapterBean.getFrequencysBean().getRemark().equals("")) {
                    tv_remark.setVisibility(View.VISIBLE);
                    tv_remark.setText(adapterBean.getFrequencysBean().getRemark());
                }
                headView.addView(_view);
                i++;

            }

            if (getViewModel().getmSelectLineAdapterList().size() == 0) {

                headView.setPadding(0, 0, 0, 0);
            }
            mListview.addHeaderView(headView);


        }
    }

    /**
     * Opens the tapped row with its cars and, when the row is near the bottom of the screen,
     * scrolls so the cars are visible. Scrolling happens only if the row is now shown open and is
     * at least the second-to-last visible position. The last row jumps to the end; otherwise the
     * first visible position becomes position - visibleItemCount + 2 + (cars - 1). With 6 rows on
     * screen, row 8 with 3 cars gives 8 - 6 + 2 + 2 = 6.
     */
    public void showCarLines(final int position, List<DdtFrequencyCarListBean> carList) {
        lineAdapter.showCarLayout(position, selectedItemView, carList);
        if (lineAdapter.getDatas().get(position).getIsShow() && position >= mListview.getLastVisiblePosition() - 1) {
            if (position == lineAdapter.getCount() - 1) {
                mListview.setSelection(mListview.getBottom());
            } else if (position >= visibleItemCount - 1) {
                mListview.setSelection(position - visibleItemCount + 2 + (carList.size() - 1));
            }
        }
    }

    public void setDayPreviousColor(boolean isEnable) {
        if (isEnable) {
            tvPrevious.setTextColor(getResources().getColor(R.color.c7_9));
        } else {
            tvPrevious.setTextColor(getResources().getColor(R.color.c7_9));
        }
    }

    public void setDayNextColor(boolean isEnable) {
        if (isEnable) {
            tvNext.setTextColor(getResources().getColor(R.color.c7_9));
        } else {
            tvNext.setTextColor(getResources().getColor(R.color.c7_9));
        }
    }


    /**
     * One click handler for the bound rows and for the header trips, chosen by view id. A view
     * with an unlisted id but an int tag is treated as a header trip.
     */
    @Override
    @OnClick({R.id.ll_previous, R.id.ll_next, R.id.tv_sreach_start, R.id.tv_sreach_end, R.id.rl_select_area, R.id.rl_current_date, R.id.rl_center})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_center:
                // Swapping the cities starts a new search at once. The labels are read back from
                // the view model afterwards, so they show the swapped names.
                getViewModel().switchCity();
                // Only the reference is dropped, because popSelectArea builds a new window each
                // time it runs.
                areaPopupWindow = null;
                getViewModel().sreachLine();
                tvSreachStart.setText(getViewModel().getStartCityName());
                tvSreachEnd.setText(getViewModel().getEndCityName());
                uMentOnEvent("Event_shiftList_exchangeDepartureReachCity");
                break;
            case R.id.tv_sreach_start:
                popSelectArea(true);
                break;
            case R.id.tv_sreach_end:
                popSelectArea(false);
                break;
            case R.id.ll_previous:
                uMentOnEvent("Event_shiftList_lastNextDay");
                // dayBefore gives the new day in yyyy-MM-dd form or null. On null, the label and
                // the cached day stay as they were.
                String before = getViewModel().dayBefore();
                if (before != null) {
                    Date date = TimeUtil.getDate(before, "yyyy-MM-dd");
                    tvSreachTime.setText(TimeUtil.getDateToString(date.getTime(), "yyyy-MM-dd") + " " + TimeUtil.getDayDes(before, "yyyy-MM-dd"));
                    DataCache.getInstance().cDdtSelectTimeDay = before;
                }
                break;
            case R.id.ll_next:
                uMentOnEvent("Event_shiftList_lastNextDay");
                // Same handling as the previous-day case, one day forward.
                String after = getViewModel().dayAfter();
                if (after != null) {
                    Date date = TimeUtil.getDate(after, "yyyy-MM-dd");
                    tvSreachTime.setText(TimeUtil.getDateToString(date.getTime(), "yyyy-MM-dd") + " " + TimeUtil.getDayDes(after, "yyyy-MM-dd"));
                    DataCache.getInstance().cDdtSelectTimeDay = after;
                }
                break;
            // This row takes no action here, and the current-date row only sends its event.
            case R.id.rl_select_area:
                break;
            case R.id.rl_current_date:
                uMentOnEvent("Event_shiftList_currentDate");
                break;
            default:
                // 头部推荐班次的点击，tag 为其序号
                if (v.getTag() != null) {
                    // The tag is the Integer set in setHeadView; a tag of another type would fail
                    // this cast.
                    int position = (int) v.getTag();
                    goSelectSeat(getViewModel().getmSelectSOLineAdapterList().get(position));

                }
                break;
        }
    }

    /**
     * true ends the pull-down refresh, false ends loading more.
     */
    public void endLoading(boolean second) {
        if (second) mRefreshLayout.endRefreshing();
        else mRefreshLayout.endLoadingMore();
    }


    /**
     * Opens a full-screen popup for picking the sub-area of the start city or of the end city.
     * Both lists are refilled from the view model on every call, using the parent ids as ints and
     * the currently chosen city ids. A tap on a list stores a pending choice in the view model.
     * Only the confirm button applies it through toSelectArea; cancel or a tap on the background
     * just closes the window.
     */
    public void popSelectArea(boolean isStart) {
        // Parent ids go through Integer.parseInt, so a parent id that is not a number throws
        // before the popup is built.
        startAreaAdapter.setDatas(getViewModel().getSubCityList(Integer.parseInt(getViewModel().getStartParentId()), getViewModel().getmStartCityId()));
        endAreaAdapter.setDatas(getViewModel().getSubCityList(Integer.parseInt(getViewModel().getEndParentId()), getViewModel().getmEndCityId()));


        // A new popup view is inflated on each call, so nothing from an earlier opening carries
        // over except what the view model and the adapters hold.
        View view = getLayoutInflater().inflate(R.layout.item_ddt_select_area, null);
        RelativeLayout rlView = (RelativeLayout) view.findViewById(R.id.rl_main);
        final TextView tv_startCity = (TextView) view.findViewById(R.id.tv_startCity);
        TextView tv_end_city = (TextView) view.findViewById(R.id.tv_end_city);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        final ListView lv_secoond = (ListView) view.findViewById(R.id.ls_second);
        final ListView lv_secoond2 = (ListView) view.findViewById(R.id.ls_second2);
        final View ve_line1 = view.findViewById(R.id.ve_line1);
        final View ve_line2 = view.findViewById(R.id.ve_line2);
        final RelativeLayout ll_first = (RelativeLayout) view.findViewById(R.id.ll_first);
        final RelativeLayout ll_second = (RelativeLayout) view.findViewById(R.id.ll_second);


        tv_startCity.setText(getViewModel().getStartParentName());
        tv_end_city.setText(getViewModel().getEndParentName());

        lv_secoond.setAdapter(startAreaAdapter);
        lv_secoond2.setAdapter(endAreaAdapter);
        // The two tab headers switch which list is visible and set startSelect; the underline,
        // background and text colours mark the active side.
        tv_startCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ve_line1.setVisibility(View.GONE);
                ve_line2.setVisibility(View.VISIBLE);
                ll_first.setBackgroundColor(getResources().getColor(R.color.c1));
                ll_second.setBackgroundColor(getResources().getColor(R.color.c2_4));
                lv_secoond.setVisibility(View.VISIBLE);
                lv_secoond2.setVisibility(View.GONE);
                tv_startCity.setTextColor(getResources().getColor(R.color.c15_2));
                tv_end_city.setTextColor(getResources().getColor(R.color.c7));
                startSelect = true;
            }
        });

        tv_end_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ve_line1.setVisibility(View.VISIBLE);
                ve_line2.setVisibility(View.GONE);
                ll_first.setBackgroundColor(getResources().getColor(R.color.c2_4));
                ll_second.setBackgroundColor(getResources().getColor(R.color.c1));
                lv_secoond.setVisibility(View.GONE);
                lv_secoond2.setVisibility(View.VISIBLE);
                startSelect = false;
                tv_startCity.setTextColor(getResources().getColor(R.color.c7));
                tv_end_city.setTextColor(getResources().getColor(R.color.c15_2));

            }
        });
        lv_secoond.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Guards against a position outside the adapter's range before the item is read.
                if (position < 0 || position >= startAreaAdapter.getCount()) return;
                CityBean cityBean = startAreaAdapter.getItem(position);
                if (cityBean != null) {
                    // The area id is stored as an int, so it must be numeric; select then
                    // highlights the chosen row.
                    getViewModel().setStartSelectId(Integer.parseInt(cityBean.areaId));
                    getViewModel().setStartSelectName(cityBean.shortName);
                }
                startAreaAdapter.select(position);
            }
        });
        lv_secoond2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CityBean cityBean = endAreaAdapter.getItem(position);
                if (cityBean != null) {
                    getViewModel().setEndSelectId(Integer.parseInt(cityBean.areaId));
                    getViewModel().setEndSelectName(cityBean.shortName);

                }
                endAreaAdapter.select(position);
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                areaPopupWindow.dismiss();
            }
        });


        // A tap on the root layout itself closes the popup without applying anything.
        rlView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                areaPopupWindow.dismiss();
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // toSelectArea reports whether the pending choice was taken. The city labels
                // change only when it was, but the popup closes either way.
                boolean sure = getViewModel().toSelectArea();
                if (sure) {
                    tvSreachStart.setText(getViewModel().getStartCityName());
                    tvSreachEnd.setText(getViewModel().getEndCityName());
                }
                areaPopupWindow.dismiss();
            }
        });

        // The window fills the screen, takes focus and has a transparent background;
        // setOutsideTouchable lets a touch outside it dismiss it.
        areaPopupWindow = new YDPopupWindow(activity, view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        areaPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        areaPopupWindow.setFocusable(true);
        areaPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        areaPopupWindow.setOutsideTouchable(true);
        areaPopupWindow.setAnimationStyle(R.style.popwin_anim_style);
        // Shown centred over the root layout, then set up for the side that opened it.
        areaPopupWindow.showAtLocation(llMian, Gravity.CENTER, 0, 0);
        // Opening from the start label hides the end header row ll_second, and opening from the
        // end label hides ll_first, so only the tapped side can be changed in one opening.
        if (isStart) {

            ve_line1.setVisibility(View.GONE);
            ve_line2.setVisibility(View.VISIBLE);
            ll_first.setBackgroundColor(getResources().getColor(R.color.c1));
            ll_first.setVisibility(View.VISIBLE);
            ll_second.setBackgroundColor(getResources().getColor(R.color.c2_4));
            ll_second.setVisibility(View.GONE);
            lv_secoond.setVisibility(View.VISIBLE);
            lv_secoond2.setVisibility(View.GONE);
            startSelect = true;
            tv_startCity.setTextColor(getResources().getColor(R.color.c15_2));
            tv_end_city.setTextColor(getResources().getColor(R.color.c7));
        } else {
            ve_line1.setVisibility(View.VISIBLE);
            ve_line2.setVisibility(View.GONE);
            ll_first.setBackgroundColor(getResources().getColor(R.color.c2_4));
            ll_first.setVisibility(View.GONE);
            ll_second.setBackgroundColor(getResources().getColor(R.color.c1));
            ll_second.setVisibility(View.VISIBLE);
            lv_secoond.setVisibility(View.GONE);
            lv_secoond2.setVisibility(View.VISIBLE);
            startSelect = false;
            tv_startCity.setTextColor(getResources().getColor(R.color.c7));
            tv_end_city.setTextColor(getResources().getColor(R.color.c15_2));
        }
    }
}
