/*
 * Renders the owner's car list: each BCarBean row gets a state badge with state-specific sections
 * and car details, and cars in state 0 or 1 that carry an order get a renter block with a payment
 * countdown. start() runs a Timer whose one-second ticks post message 1 to refreshHandler, which
 * re-submits the list on the handler's thread so fillData recomputes the times. Once a pending
 * order has been bound, every tick refreshes; otherwise a refresh comes about once a minute. An
 * expired payment window flags OwnerFragment and sends REFRESH_LIST with the order id to the
 * handler from setHandler, once per order. stop() cancels the timer.
 */
package com.obtavex.yundiuser.view.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.BCarBean;
import com.obtavex.yundiuser.bean.BCarOrderVo;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.ApplicationUser;
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.user.base.utils.TimeUtil;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.yundiuser.view.fragment.OwnerFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 我的车列表
 */
public class BCarListAdapter extends AdapterViewAdapter<BCarBean> {

    /**
     * Reached from showPayCountdown when an expired order's createTime is within a second of
     * server time; while null, that reload is skipped.
     */
    private OwnerFragment fragment;
    /**
     * Receives OwnerFragment.REFRESH_LIST messages carrying an expired order's id as a string;
     * while null, no message is sent.
     */
    private Handler callbackHandler;

    public OwnerFragment getFragment() {
        return fragment;
    }

    public void setFragment(OwnerFragment fragment) {
        this.fragment = fragment;
    }

    public void setHandler(Handler handler) {
        callbackHandler = handler;
    }

    public BCarListAdapter(Context context) {
        super(context, R.layout.item_b_car);
        // Starting false keeps the timer on its slow refresh until a bind shows a pending order.
        hasNeedDeal = false;
    }

    /**
     * applyState runs first and hides every state section, needDealLin included, so the
     * pending-order block below appears only when this bind turns it back on.
     */
    @Override
    protected void fillData(ViewHolderHelper helper, int position, BCarBean bean) {
        //设置状态
        applyState(bean, bean.getStateType(), helper);
        helper.setText(R.id.carModelTv, bean.getBrandName() + " " + bean.getGenreName());//品牌 车型
        helper.setText(R.id.carPlatTv, bean.getCarLicense());//车牌号
        // Gearbox code 1 selects icon_self; any other value shows the sel_list_handdriv icon.
        if (bean.getGearbox() == 1) {
            helper.setImageResource(R.id.autoIv, R.mipmap.icon_self);
        } else {
            helper.setImageResource(R.id.autoIv, R.mipmap.sel_list_handdriv);
        }
        //车照片
        Net.imageLoaderHasMemory(mContext, bean.getCarImgFace() + "", helper.getIamgeView(R.id.carPhtoIv), R.mipmap.car_defult, R.mipmap.car_defult);
        //接单率
        helper.setText(R.id.acceptOrderIv, "接单 " + bean.getAcceptOrderPecent() + "%");
        //每日收益
        helper.setText(R.id.perDaypriceTv, "￥" + bean.getTodayPrice() + "");
        //需要处理的订单
        if ((bean.getStateType() == 0 || bean.getStateType() == 1) && bean.getCarOrderVo() != null) {
            // Only state 0 or 1 with a non-null order reaches here. Setting hasNeedDeal makes
            // every later timer tick refresh the list, and only the constructor and setListView
            // clear it.
            hasNeedDeal = true;
            helper.getView(R.id.needDealLin).setVisibility(View.VISIBLE);
            BCarOrderVo carOrderVo = bean.getCarOrderVo();
            // Appending "" turns a null head image URL into the text "null" instead of passing
            // null to the loader.
            Net.imageLoaderHasMemory(mContext, carOrderVo.getHeadimgUrl() + "", helper.getIamgeView(R.id.userPhotoIv), R.mipmap.icon_photo, R.mipmap.icon_photo);//用户头像
            helper.setText(R.id.userNameTv, carOrderVo.getUserName());// 用户姓名
            helper.setText(R.id.userRentCountTv, carOrderVo.getCarCount() + "次租车");//租车次数
            helper.setText(R.id.userPriceTv, carOrderVo.getOwnerActualMoney() + "元");//价格
            // The rent duration is the gap between the estimated return and pickup times, both
            // read with the serviceTimFormat pattern and then formatted in hours by TimeUtil.
            helper.setText(R.id.userRentTimeTv, TimeUtil.getFormatTimeHour(TimeUtil.getTimeGap(bean.getCarOrderVo().getEstimateStillCarTime(), bean.getCarOrderVo().getEstimateTakeCarTime(), ResUtil.getString(R.string.serviceTimFormat))));//租车时长
            helper.setText(R.id.userTackTimeTv, carOrderVo.getEstimateTakeCarTime());// 取车时间
            helper.setText(R.id.userReturnTimeTv, carOrderVo.getEstimateStillCarTime());//还车时间
            // This is recomputed on each bind, so the timer's refreshes are what make the
            // countdown tick.
            showPayCountdown(helper.getTextView(R.id.remainTimeTv), bean);

            // Order type 2 shows companyTv and any other type hides it.
            if (bean.getCarOrderVo().getOrderType() == 2) {
                helper.setVisibility(R.id.companyTv, View.VISIBLE);
            } else {
                helper.setVisibility(R.id.companyTv, View.GONE);
            }
        }

    }

    /**
     * Holds the ids of orders whose expiry has already been reported through callbackHandler. It
     * lives as long as the adapter, so each id is reported at most once.
     */
    private List<String> notifiedOrderIds = new ArrayList<>();

    public void setListView(ListView listView) {
        this.listView = listView;
        // Clearing the flag puts the timer back on its slow refresh until a pending order is bound
        // again.
        hasNeedDeal = false;
    }

    private ListView listView;

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {
        // These ids are forwarded as item-child clicks, and the listener set on the adapter tells
        // them apart by view id.
        helper.setItemChildClickListener(R.id.needDealBtn);// 同意
        helper.setItemChildClickListener(R.id.orderManLin);// 订单
        helper.setItemChildClickListener(R.id.priceManLin);// 价格
        helper.setItemChildClickListener(R.id.rentTimeLin);// 时间
        helper.setItemChildClickListener(R.id.needUploadResLin);// 上传资料/
        helper.setItemChildClickListener(R.id.b_order_rb_refuse);// 拒绝订单
        helper.setItemChildClickListener(R.id.b_order_rb_agree);// 接受订单

    }


    Calendar calendar = Calendar.getInstance();
    int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

    /**
     * Maps the car's stateType to a badge label, a tag image and the sections to show. A stateType
     * outside 0–7 leaves all six sections hidden and the badge text and image as they were.
     */
    private void applyState(BCarBean carBean, int carState, ViewHolderHelper helper) {
        // 所有状态视图都隐藏
        helper.getView(R.id.priceOrderLin).setVisibility(View.GONE);
        // Hiding first lets each case turn on only its own sections, whatever an earlier bind of
        // this row left visible.
        helper.getView(R.id.desTv).setVisibility(View.GONE);
        helper.getView(R.id.returnCarLin).setVisibility(View.GONE);
        helper.getView(R.id.noNeedUploadResLin).setVisibility(View.GONE);
        helper.getView(R.id.needUploadResLin).setVisibility(View.GONE);
        helper.getView(R.id.needDealLin).setVisibility(View.GONE);
        switch (carState) {
            case 0:
                helper.setText(R.id.carTypeTv, ResUtil.getString(R.string.carStateNoRent));
                helper.setImageResource(R.id.tagIv, R.mipmap.tag_no_rent);
                helper.getView(R.id.priceOrderLin).setVisibility(View.VISIBLE);
                helper.getView(R.id.noNeedUploadResLin).setVisibility(View.VISIBLE);
                break;
            // State 1 also shows the return section with the remaining or overdue return time.
            case 1://行程中
                helper.setText(R.id.carTypeTv, ResUtil.getString(R.string.carStateRentting));
                helper.setImageResource(R.id.tagIv, R.mipmap.tag_rentting);
                helper.getView(R.id.priceOrderLin).setVisibility(View.VISIBLE);
                helper.getView(R.id.returnCarLin).setVisibility(View.VISIBLE);
                helper.getView(R.id.noNeedUploadResLin).setVisibility(View.VISIBLE);
                showRemainTime(helper.getTextView(R.id.returnTimeTv), carBean);
                break;
            case 2:
                helper.setText(R.id.carTypeTv, ResUtil.getString(R.string.carStateNeedSetting));
                helper.setImageResource(R.id.tagIv, R.mipmap.tag_need_setting);
                helper.getView(R.id.desTv).setVisibility(View.VISIBLE);
                //设置提示信息
                String uploadRes = ResUtil.getString(R.string.carStateNeadSettingAll);//提示信息
                // The default message stays for any category pair the switch below does not match.
                int carCategory = carBean.getCarImgCategory();//车图片已达标为0，否则为未达标
                int bankCategory = carBean.getBankCategory();//银行卡已达标为0，否则为未达标
                // Photo category 0 shows All for bank 0 and Photo for bank 1, 2 or 3. Categories 1
                // and 2 show Bank only for bank 0 or 3. Category 3 maps bank 0 to Bank, 1 and 2 to
                // Photo, and 3 to All. For example, carCategory 3 with bankCategory 2 gives
                // carStateNeadSettingPhoto, while carCategory 1 with bankCategory 2 matches
                // nothing and keeps carStateNeadSettingAll.
                switch (carCategory) {
                    case 0:
                        switch (bankCategory) {
                            case 0:
                                uploadRes = ResUtil.getString(R.string.carStateNeadSettingAll);
                                break;
                            case 1://银行卡资料待审核
                                uploadRes = ResUtil.getString(R.string.carStateNeadSettingPhoto);
                                break;
                            case 2://银行卡资料未通过
                                uploadRes = ResUtil.getString(R.string.carStateNeadSettingPhoto);
                                break;
                            case 3://银行卡资料未补全
                                uploadRes = ResUtil.getString(R.string.carStateNeadSettingPhoto);
                                break;
                        }
                        break;
                    case 1:
                        switch (bankCategory) {
                            case 0:
                                uploadRes = ResUtil.getString(R.string.carStateNeadSettingBank);
                                break;
                            case 3://银行卡资料未补全
                                uploadRes = ResUtil.getString(R.string.carStateNeadSettingBank);
                                break;
                        }
                        break;
                    case 2:
                        switch (bankCategory) {
                            case 0:
                                uploadRes = ResUtil.getString(R.string.carStateNeadSettingBank);
                                break;
                            case 3://银行卡资料未补全
                                uploadRes = ResUtil.getString(R.string.carStateNeadSettingBank);
                                break;
                        }
                        break;
                    case 3:
                        switch (bankCategory) {
                            case 0:
                                uploadRes = ResUtil.getString(R.string.carStateNeadSettingBank);
                                break;
                            case 1://银行卡资料待审核
                                uploadRes = ResUtil.getString(R.string.carStateNeadSettingPhoto);
                                break;
                            case 2://银行卡资料未通过
                                uploadRes = ResUtil.getString(R.string.carStateNeadSettingPhoto);
                                break;
                            case 3://银行卡资料未补全
                                uploadRes = ResUtil.getString(R.string.carStateNeadSettingAll);
                                break;
                        }
                        break;
                }
                helper.setText(R.id.desTv, uploadRes);
                break;
            // State 3 is the only case that shows needUploadResLin, whose view is also wired for
            // child clicks.
            case 3:
                helper.setText(R.id.carTypeTv, ResUtil.getString(R.string.carStateNeedUploadRes));
                helper.setImageResource(R.id.tagIv, R.mipmap.tag_need_upload);
                helper.getView(R.id.desTv).setVisibility(View.VISIBLE);
                helper.getView(R.id.needUploadResLin).setVisibility(View.VISIBLE);
                helper.setText(R.id.desTv, ResUtil.getString(R.string.carStateNeadUploadRes));
                break;
            case 4:
                helper.setText(R.id.carTypeTv, ResUtil.getString(R.string.carStateCloseRent));
                helper.setImageResource(R.id.tagIv, R.mipmap.tag_close_rent);
                helper.getView(R.id.priceOrderLin).setVisibility(View.VISIBLE);
                helper.getView(R.id.noNeedUploadResLin).setVisibility(View.VISIBLE);
                break;
            case 5:
                helper.setText(R.id.carTypeTv, ResUtil.getString(R.string.carStateCheckeing));
                helper.setImageResource(R.id.tagIv, R.mipmap.tag_checking);
                helper.getView(R.id.desTv).setVisibility(View.VISIBLE);
                helper.setText(R.id.desTv, ResUtil.getString(R.string.carStateChecking));
                break;
            case 6:
                helper.setText(R.id.carTypeTv, ResUtil.getString(R.string.carStateNoPass));
                helper.setImageResource(R.id.tagIv, R.mipmap.tag_no_pass);
                helper.getView(R.id.desTv).setVisibility(View.VISIBLE);
                helper.setText(R.id.desTv, ResUtil.getString(R.string.carStateCheckNoPass));
                break;
            // State 7 reuses the carStateNoPass label but shows the freeze tag and the
            // carStateFreeze text alongside noNeedUploadResLin.
            case 7:
                helper.setText(R.id.carTypeTv, ResUtil.getString(R.string.carStateNoPass));
                helper.setImageResource(R.id.tagIv, R.mipmap.tag_freeze);
                helper.getView(R.id.desTv).setVisibility(View.VISIBLE);
                helper.getView(R.id.noNeedUploadResLin).setVisibility(View.VISIBLE);
                helper.setText(R.id.desTv, ResUtil.getString(R.string.carStateFreeze));
                break;
        }
    }

    /**
     * Written by fillData on the UI side and read by the timer thread to decide whether every tick
     * refreshes.
     */
    private boolean hasNeedDeal;

    /**
     * The first tick runs at once and then one runs every 1000 ms on the timer's own thread, so
     * ticks only post messages and never touch views. Each call creates a new Timer and replaces
     * the reference, so stop() cancels only the latest one.
     */
    public void start() {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // With no data a tick does nothing, and tickCount does not advance.
                if (getDatas() == null || getDatas().size() == 0) {
                    return;
                }

                // The value is compared before it is incremented. Ticks see 0, 1, … 60, and the
                // one that sees 60 triggers the refresh and resets the count, so the first slow
                // refresh comes about 60 s after start and later ones every 61 ticks.
                if (tickCount++ == 60) {
                    tickCount = 0;
                    refreshHandler.sendEmptyMessage(1);
                }
                // A pending order makes every tick refresh, which moves the payment countdown each
                // second. A tick that also hit the 60 mark sends two messages.
                if (hasNeedDeal) {
                    refreshHandler.sendEmptyMessage(1);
                }
            }
        }, 0, 1000);
    }

    /**
     * Built without a Looper argument, so messages are handled on the looper of the thread that
     * constructs the adapter.
     */
    Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (getDatas() == null) {
                    return;
                }
                // Passing the adapter's own list back to setDatas is how a refresh makes fillData
                // recompute the time texts.
                setDatas(getDatas());
            }
        }
    };
    int tickCount = 0;
    Timer timer;

    /**
     * Cancelling ends the timer thread; without a prior start() nothing happens.
     */
    public void stop() {
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * 显示剩余还车时间
     *
     * @param bCarBean
     */
    private void showRemainTime(TextView tv, BCarBean bCarBean) {
        // Parsing uses a fixed "yyyy-MM-dd HH:mm:ss" pattern against ApplicationUser.serviceTime,
        // taken as epoch milliseconds. A parse error is printed and leaves the text unchanged.
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            if (!Tools.isNullString(bCarBean.getEstimateStillCarTime())) {
                Date d = f.parse(bCarBean.getEstimateStillCarTime());
                Date now = new Date(ApplicationUser.serviceTime);
                long time = d.getTime() - now.getTime();

                // A positive gap means the return time is still ahead. A return at 14:00 with
                // server time 12:30 shows the remainTime prefix with 5,400,000 ms; a server time
                // of 14:30 shows the overTimeShort prefix with the absolute 1,800,000 ms.
                if (time > 0) {
                    tv.setText(ResUtil.getString(R.string.remainTime) + TimeUtil.getFormatTime3(time));
                } else {
                    tv.setText(ResUtil.getString(R.string.overTimeShort) + TimeUtil.getFormatTime3(Math.abs(time)));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示订单支付关闭倒计时
     */
    private void showPayCountdown(TextView tv, BCarBean bCarBean) {
        try {
            BCarOrderVo carOrderVo = bCarBean.getCarOrderVo();
            if (carOrderVo != null) {
                // createTime is parsed with the serviceTimFormat resource pattern. Any failure, a
                // null createTime included, is printed and leaves the text unchanged.
                SimpleDateFormat f = new SimpleDateFormat(ResUtil.getString(R.string.serviceTimFormat));
                Date d = f.parse(bCarBean.getCarOrderVo().getCreateTime());
                Date nowDate = new Date(ApplicationUser.serviceTime);
                long intervalTemp = nowDate.getTime() - d.getTime();
                // The remaining window is getOrderOverTime() minutes minus the absolute time since
                // creation. For example, 30 minutes with an order created 10 minutes ago gives
                // 1,800,000 − 600,000 = 1,200,000 ms left.
                long countdown = bCarBean.getCarOrderVo().getOrderOverTime() * 60 * 1000 - Math.abs(intervalTemp);
                if (countdown > 0) {
                    tv.setText(TimeUtil.getFormatTimeSecond(countdown));
                } else {
                    // Integer division by 1000 makes this true only while server time is less than
                    // a second from createTime on either side; in that case the fragment's view
                    // model reloads its data.
                    if ((intervalTemp / 1000) == 0) {
                        if (fragment != null) {
                            fragment.getViewModel().getDatas();
                            OwnerFragment.needRefreshOwnCar = true;
                        }
                    }

                    tv.setText(ResUtil.getString(R.string.over_pay_time));

                    // This flag is set on every expired bind, unlike the message below, which goes
                    // out once per order id.
                    OwnerFragment.needRefreshOwnCar = true;
                    String orderId = carOrderVo.getCarOrderId() + "";
                    // The id is recorded before callbackHandler is checked, so an expiry seen
                    // while the handler is null is not sent later.
                    if (!notifiedOrderIds.contains(orderId)) {
                        notifiedOrderIds.add(orderId);
                        if (callbackHandler != null) {
                            Message msg = new Message();
                            msg.what = OwnerFragment.REFRESH_LIST;
                            msg.obj = orderId;
                            callbackHandler.sendMessage(msg);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
