/*
 * Lists the line runs for one search date between two stations, and lets the user change the day
 * or book a ticket. getBundleExtras reads the search inputs from the launching Intent, passes them
 * to the view model and shows the date and cities. The view model loads the lines and calls back
 * into setLines, perShowCarLine, showCarLines, the day-color setters and endLoading. Tapping a row
 * asks the view model for that run's cars. Tapping a car checks login and any unpaid order, then
 * stores the selection in DataCache and opens seat selection. An openLineId passed in is expanded
 * automatically on the first list that arrives.
 */
package com.obtavex.yundiuser.view.activity.ddt;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtavex.yundilibrary.utils.adapter.core.OnItemChildClickListener;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshHolderUtil;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshLayout;
import com.obtavex.yundiuser.R;
import com.obtavex.user.ddt.bean.DdtFrequencyCarListBean;
import com.obtavex.yundiuser.bean.ddt.DdtSelectLineAdapterBean;
import com.obtavex.user.base.bean.UnFinishOrder;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.request.Net;
import com.obtavex.yundiuser.utils.DialogUtils;
import com.obtavex.user.base.utils.TimeUtil;
import com.obtavex.user.pcenter.activity.GLoginActivity;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.yundiuser.view.activity.zhuanche.SpeicialCarOrderDetailActivity;
import com.obtavex.yundiuser.view.adapter.ddt.DdtSreachLineAdapter;
import com.obtavex.user.base.widget.CommonDialog;
import com.obtavex.yundiuser.viewmodel.ddt.DdtSelectLineVM;

import java.util.Date;
import java.util.List;

public class DdtSelectLineActivity extends BaseActivity<DdtSelectLineActivity, DdtSelectLineVM> implements View.OnClickListener, IView {


    @Bind(R.id.rl_refresh)
    YDRefreshLayout mRefreshLayout;
    @Bind(R.id.lv_listview)
    ListView mListview;
    @Bind(R.id.ll_previous)
    LinearLayout llPrevious;
    @Bind(R.id.ll_next)
    LinearLayout llNext;
    @Bind(R.id.tv_sreach_start)
    TextView tvSreachStart;
    @Bind(R.id.tv_sreach_time)
    TextView tvSreachTime;
    @Bind(R.id.tv_sreach_end)
    TextView tvSreachEnd;
    @Bind(R.id.tv_previous)
    TextView tvPrevious;
    @Bind(R.id.tv_next)
    TextView tvNext;

    //搜索条件
    public static final String SREACH_START_CITY = "sreach_start_city";
    public static final String SREACH_START_STATION = "sreach_start_station";
    public static final String SREACH_END_CITY = "sreach_end_city";
    public static final String SREACH_END_STATION = "sreach_end_station";
    public static final String SREACH_TIME = "sreach_time";
    public static final String SREACH_TIME_HOUR = "sreach_time_hour";
    public static final String SREACH_LICENSE = "sreach_license";
    /**
     * Of these keys, getBundleExtras reads only the time, city, id and open-line ones; the others
     * are not read here.
     */
    public static final String SREACH_START_ID = "sreach_start_id";
    public static final String SREACH_END_ID = "sreach_end_id";
    public static final String SREACJ_OPEN_LINE = "sreach_open_line";

    /**
     * It is created in initView, so the view model callbacks that use it must not run before
     * initView.
     */
    private DdtSreachLineAdapter adapter;

    /**
     * Holds the frequency id to expand automatically, and means something only while
     * openLinePending is true.
     */
    private String openLineId = "";
    /**
     * Set once in getBundleExtras and cleared on the first setLines, so later refreshes do not
     * expand the row again.
     */
    private boolean openLinePending = false;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_ddtselectline;
    }

    @Override
    public Class<DdtSelectLineVM> getViewModelClass() {
        return DdtSelectLineVM.class;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // The adapter handles three tap targets: child clicks, which do nothing here, row clicks
        // through the ListView, and car clicks through setOnClickListener further down.
        adapter = new DdtSreachLineAdapter(this);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
            }
        });
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row view is kept so that showCarLines can later draw the car list
                // into that same row.
                clickedItemView = view;
                getViewModel().getLineCars(position,false);
            }
        });

        mListview.setAdapter(adapter);
        // Pulling down to refresh reruns sreachLine for the current search, and the view model
        // then delivers the new list through setLines.
        mRefreshLayout.setRefreshViewHolder(YDRefreshHolderUtil.getHolder(this));
        mRefreshLayout.setDelegate(new YDRefreshLayout.RefreshLayoutDelegate() {
            @Override
            public void onRefreshLayoutBeginRefreshing(YDRefreshLayout refreshLayout) {
                getViewModel().sreachLine();
            }


            // Returns false and starts no request, so this screen has no load-more paging of its
            // own.
            @Override
            public boolean onRefreshLayoutBeginLoadingMore(YDRefreshLayout refreshLayout) {
                return false;
            }
        });
        adapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each car view carries a FrequencyCarTag holding its car bean and the row
                // position, which is used to look up the parent run in the view model.
                final DdtSreachLineAdapter.FrequencyCarTag tag = (DdtSreachLineAdapter.FrequencyCarTag) v.getTag();
                final DdtFrequencyCarListBean carListBean = tag.frequencyCarListBean;
                if (DataCache.getInstance().getLoginState()) {
                // A car can be booked only if its remaining-ticket string parses to an integer
                // above zero; a sold-out car is ignored, with no message.
                if (carListBean != null
                        && getViewModel().getFrequencys(tag.position) != null
                        && carListBean != null
                        && carListBean.getTicketOverplus() != null
                        && Integer.parseInt(carListBean.getTicketOverplus()) > 0) {
                        // Before booking, the server is asked for any unfinished order, and a
                        // progress indicator is shown while the request runs.
                        Net.getWyc().getApi().getUnFinishOrder().showProgress(DdtSelectLineActivity.this).execute(new OnYDNetEventListener() {
                            @Override
                            public void netRequestSuccess(YDNetEvent event) {
                                final UnFinishOrder netResult = (UnFinishOrder) event.getNetResult();
                                // A blocking order here is one that exists and has category value
                                // 9; in that case the dialog can open that order's detail screen
                                // instead of continuing.
                                if (netResult.getIsHadOrder() == 1 && netResult.getOrder().getCategory() == 9) {
                                        DialogUtils.showDoubleButtonDialog(context,
                                                "提示",
                                                "您有一笔专车订单未支付，请先支付才可购买车票哦",
                                                "稍后支付",
                                                "立即支付",
                                                R.color.c5,
                                                R.color.c15_2,
                                                true, new CommonDialog.OnDialogDoubleButtonCallback() {
                                                    @Override
                                                    public void leftClick() {

                                                    }

                                                    @Override
                                                    public void rightClick() {
                                                        Bundle bundle = new Bundle();
                                                        // The detail screen receives the order's scoId under
                                                        // the key "yundi".
                                                        bundle.putLong("yundi", netResult.getOrder().getScoId());
                                                        readyGo(SpeicialCarOrderDetailActivity.class, bundle);
                                                    }
                                                });
                                } else if (carListBean != null) {
                                // The row is looked up again inside the callback, because the list
                                // may have changed while the request was running.
                                DdtSelectLineAdapterBean dataFromPos = getViewModel().getFrequencys(tag.position);
                                if (dataFromPos != null
                                        && carListBean != null
                                        && carListBean.getTicketOverplus() != null
                                        && Integer.parseInt(carListBean.getTicketOverplus()) > 0) {
                                    DataCache dataCache = DataCache.getInstance();

                                    dataCache.cDdtFrequencyCarListBean = carListBean;
                                    // A new bean is built with the row's show flag and frequency
                                    // data, so the cached object is not the same object the list
                                    // adapter holds.
                                    DdtSelectLineAdapterBean data = new DdtSelectLineAdapterBean();
                                    data.setIsShow(dataFromPos.getIsShow());
                                    data.setFrequencysBean(dataFromPos.getFrequencysBean());

                                    dataCache.cDdtSelectLineAdapterBean = data;
                                    // The city labels are copied from the header, so seat
                                    // selection gets whatever getBundleExtras displayed.
                                    dataCache.cDdtStartCity = tvSreachStart.getText().toString();
                                    dataCache.cDdtEndCity = tvSreachEnd.getText().toString();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("FREQUENCYCARID", carListBean.getFrequencyCarId());
                                    // Seat selection receives only the car id in the Intent;
                                    // everything else comes from the DataCache fields set just
                                    // above.
                                    readyGo(DdtSelectSeatActivity.class, bundle);
                                }
                            }
                            }

                            @Override
                            public boolean netRequestFail(YDNetEvent event) {
                                return false;
                            }
                        });
                    }

            }else{
                        // A user who is not logged in is sent to login, and the tapped car is not
                        // remembered.
                        readyGo(GLoginActivity.class);
                }
            }
        });
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        String time = extras.getString(SREACH_TIME);
        // The search day is stored in DataCache so that other screens see the same date; onClick
        // updates it whenever the day changes.
        DataCache.getInstance().cDdtSelectTimeDay = time;
        String startCity = extras.getString(SREACH_START_CITY);
        String startStationId = extras.getString(SREACH_START_ID);
        String endCity = extras.getString(SREACH_END_CITY);
        String endStationId = extras.getString(SREACH_END_ID);
        String openLine = extras.getString(SREACJ_OPEN_LINE);
        // The open-line request is honored only when the extra is present; its absence leaves
        // openLineId empty and nothing expands.
        if (openLine != null) {
            openLineId = openLine;
            openLinePending = true;
        }
        // The view model gets the station ids, not the city names, because the cities are used
        // only for display.
        getViewModel().setSreachInfo(time, startStationId, endStationId);
        Date d = TimeUtil.getDate(time, "yyyy-MM-dd");
        // A time that does not parse as yyyy-MM-dd leaves the date label unchanged; the same time
        // has already been passed to the view model.
        if (d != null) {
            tvSreachTime.setText(TimeUtil.getDateToString(d.getTime(), "MM月dd日") + " " + TimeUtil.getDayDes(time, "yyyy-MM-dd"));
        }
        tvSreachStart.setText(startCity);
        tvSreachEnd.setText(endCity);
    }

    @Override
    protected View getStatusTargetView() {
        return mListview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must run before any code touches the fields bound by @Bind, or they
        // stay null.
        ButterKnife.bind(this);
    }

    /**
     * Called by the view model with a search result; it replaces the adapter data, stops the
     * pull-refresh animation and picks between the empty view and the data view.
     */
    public void setLines(List<DdtSelectLineAdapterBean> lines) {
        adapter.setDatas(lines);
        mRefreshLayout.endRefreshing();
        // An empty list shows the no-line icon and message in place of the list.
        if (lines.size() == 0) {
            setEmptyViewIco(R.mipmap.no_line);
            showEmptyView("抱歉，没有可售班次");
        } else {
            showDataView();
        }

        //自动展开传入的班次
        if (openLinePending && lines != null) {
            // The first run whose frequency id equals openLineId is expanded by requesting its
            // cars, with true as the second argument; a row tap passes false.
            for (int i = 0; i < lines.size(); i++) {
                if (lines.get(i).getFrequencysBean().getFrequencyId().equals(openLineId)) {
                    getViewModel().getLineCars(i, true);
                    break;
                }
            }
            // The flag is cleared even when no run matches, so the request is tried against the
            // first list only.
            openLinePending = false;
            return;
        }
    }

        /**
         * Forwards a position to the adapter so it can prepare that row before its cars arrive.
         */
        public void perShowCarLine(final int pos){
                adapter.perShowCarLayout(pos);
        }

        private View clickedItemView;

        /**
         * Draws the loaded cars into the last row view recorded by the item click listener, at the
         * given position.
         */
        public void showCarLines(int pos,List<DdtFrequencyCarListBean> list){
                adapter.showCarLayout(pos,clickedItemView,list);
        }

    @OnClick({R.id.ll_previous, R.id.ll_next})
    @Override
    public void onClick(View v) {
        // The view model returns null when the day cannot move further; in that case neither the
        // label nor DataCache changes.
        switch (v.getId()) {
            case R.id.ll_previous:
                String day = getViewModel().dayBefore();
                if (day != null) {
                    Date d = TimeUtil.getDate(day, "yyyy-MM-dd");
                    tvSreachTime.setText(TimeUtil.getDateToString(d.getTime(), "MM月dd日") + " " + TimeUtil.getDayDes(day, "yyyy-MM-dd"));
                    // The cached day follows the view model's new day, so seat selection later
                    // uses the date the user sees.
                    DataCache.getInstance().cDdtSelectTimeDay = day;
                }
                break;
            case R.id.ll_next:
                String daytmp = getViewModel().dayAfter();
                if (daytmp != null) {
                    Date d = TimeUtil.getDate(daytmp, "yyyy-MM-dd");

                    tvSreachTime.setText(TimeUtil.getDateToString(d.getTime(), "MM月dd日") + " " + TimeUtil.getDayDes(daytmp, "yyyy-MM-dd"));
                    DataCache.getInstance().cDdtSelectTimeDay = daytmp;
                }

                break;
        }
    }

    /**
     * Only the text color changes: white when an earlier day can be chosen, color c4_7 when it
     * cannot; the click itself is still handled in onClick.
     */
    public void setDayPreviousColor(boolean hasDayBeforeToday) {
        if (hasDayBeforeToday) {
            tvPrevious.setTextColor(getResources().getColor(R.color.white));
        } else {
            tvPrevious.setTextColor(getResources().getColor(R.color.c4_7));
        }
    }

    public void setDayNextColor(boolean hasDayCanSelect) {
        if (hasDayCanSelect) {
            tvNext.setTextColor(getResources().getColor(R.color.white));
        } else {
            tvNext.setTextColor(getResources().getColor(R.color.c4_7));
        }
    }

    /**
     * True ends a pull-refresh and false ends a load-more, which lets the view model stop
     * whichever spinner it started.
     */
    public void endLoading(boolean isRefresh) {
        if (isRefresh) {
            mRefreshLayout.endRefreshing();
        } else {
            mRefreshLayout.endLoadingMore();

        }
    }
}
