/*
 * Shows one order's details and the actions allowed for it. getBundleExtras passes the order id
 * from the launch extras to OrderDetailVM, and onResume asks the view model to load the detail.
 * setInfo then fills the header, one row per ticket and one row per passenger from a
 * DdtOrderDetails. The order's pay status decides which ticket controls show, and each ticket's
 * own status styles its refund button. Cancel, pay and refund taps go back to the view model,
 * while tapping a ticket's QR code opens it in a full-screen popup.
 */
package com.obtavex.yundiuser.view.activity.ddt;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gartaro.qrzxing.utils.QRutils;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.ddt.DdtOrderDetails;
import com.obtavex.user.base.utils.TimeUtil;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.yundiuser.view.activity.MainActivity;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.widget.CommonDialog;
import com.obtavex.yundiuser.viewmodel.ddt.OrderDetailVM;

import java.io.ByteArrayOutputStream;

public class OrderDetailActivity extends BaseActivity<OrderDetailActivity, OrderDetailVM> implements View.OnClickListener, IView {


    /**
     * Extra keys read in getBundleExtras; a caller opening this screen puts the order id under
     * ORDER_ID.
     */
    public static final String OPERATION_BACK = "operation_back";
    public static final String ORDER_ID = "order_id";
    public static final int REQUEST_CODE = 4000;
    public static final int RESULT_CODE = 4001;

    @Bind(R.id.id_toolbar)
    RelativeLayout idToolbar;
    @Bind(R.id.ll_bottom_layout)
    LinearLayout llBottomLayout;
    @Bind(R.id.tv_static_1)
    TextView tvStatic1;
    @Bind(R.id.tv_order_number)
    TextView tvOrderNumber;
    @Bind(R.id.tv_order_state)
    TextView tvOrderState;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_start_station)
    TextView tvStartStation;
    @Bind(R.id.tv_car_number)
    TextView tvCarNumber;
    @Bind(R.id.tv_end_station)
    TextView tvEndStation;
    @Bind(R.id.tv_driver_name)
    TextView tvDriverName;
    @Bind(R.id.tv_contact_phone)
    TextView tvContactPhone;
    @Bind(R.id.tv_static_2)
    TextView tvStatic2;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.ll_ticket)
    LinearLayout llTicket;
    @Bind(R.id.tv_total_price)
    TextView tvTotalPrice;
    @Bind(R.id.ll_passenger)
    LinearLayout llPassenger;
    @Bind(R.id.scrollView6)
    ScrollView scrollView6;

    @Bind(R.id.tv_line_number)
    TextView tvLineNumber;

    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.tv_go_pay)
    TextView tvGoPay;
    @Bind(R.id.rl_cancle)
    RelativeLayout rlCancle;
    @Bind(R.id.rl_go_pay)
    RelativeLayout rlGoPay;
    @Bind(R.id.id_dotted_line)
    View idDottedLine;
    @Bind(R.id.id_dotted_line2)
    View idDottedLine2;

    /**
     * Holds the latest QR popup so the tap handler built in showQrPopup can dismiss it; each call
     * to showQrPopup replaces it.
     */
    private PopupWindow qrPopup;
    
    /**
     * Set from the OPERATION_BACK extra, and false when that extra is absent.
     */
    private boolean operationBack = false;

    @Override
    protected int tellMeLayout() {
        return R.layout.ddt_activity_orderdetail;
    }

    @Override
    public Class<OrderDetailVM> getViewModelClass() {
        return OrderDetailVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);


    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        // A missing ORDER_ID extra gives a null id, which is still passed on to the view model.
        String orderId = extras.getString(ORDER_ID);
        operationBack = extras.getBoolean(OPERATION_BACK, false);
        getViewModel().setOrderId(orderId);
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    /**
     * Fills every view from a loaded order and rebuilds the ticket and passenger lists, so calling
     * it again replaces the rows rather than appending to them.
     */
    public void setInfo(final DdtOrderDetails info) {
        setTitle("订单详情");

        // Draws the dotted separators through a software layer instead of the hardware pipeline;
        // each ticket row's separator gets the same treatment below.
        idDottedLine.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        idDottedLine2.setLayerType(View.LAYER_TYPE_SOFTWARE, null);


        tvOrderNumber.setText(info.getOrderNo());

        final String[] state = getResources().getStringArray(R.array.ddt_order_state);

        int orderState = info.getPayStatus();
        // Only indexes from 1 to length minus 1 are shown. A status of 0, a negative value or one
        // at or past the array end leaves the text as it was. For example, with a five-entry
        // array, status 4 shows the fifth entry and status 5 changes nothing.
        if (orderState > 0 && orderState < state.length) {
            tvOrderState.setText(state[orderState]);
        }
        // Combines the departure date, its weekday (computed by TimeUtil from the date parsed as
        // yyyy-MM-dd), the departure time and a fixed suffix.
        tvTime.setText(info.getDepartDate() + " " + TimeUtil.getDayofWeek(info.getDepartDate(),"yyyy-MM-dd") + " " + info.getDepartTime() + " 开");
        // Shows the frequency number first. When an estimated time is present, the next block
        // overwrites this text with the line_time format, so an estimate of "2.5" replaces the
        // line number entirely.
        tvLineNumber.setText(String.format(getResources().getString(R.string.line_number),info.getFrequencyNo()));
        if(!Tools.isNullString(info.getEstimateTime())){
            tvLineNumber.setText(String.format(mContext.getString(R.string.line_time),Tools.keepFloatCount(Float.parseFloat(info.getEstimateTime()),1)));
        }
        tvStartStation.setText(info.getStartStation());
        tvEndStation.setText(info.getEndStation());

        tvCarNumber.setText(info.getCarLicense());
        tvDriverName.setText(info.getDriverName());
        tvContactPhone.setText(info.getDriverPhone());

        // A null or empty pickup address falls back to a fixed placeholder string.
        if(info.getFromAddress() != null && !info.getFromAddress().isEmpty()){
            tvAddress.setText(info.getFromAddress());
        }else{
            tvAddress.setText("无");
        }


        // The pay amount appears with the money suffix in the total, and through the pay_ format
        // on the pay button label.
        tvTotalPrice.setText(info.getPayAmount() + getString(R.string.money));
        tvGoPay.setText(String.format(getString(R.string.pay_), info.getPayAmount()));
        //车票列表
        llTicket.removeAllViews();
        // One row per ticket; the container is emptied just above so that a reload shows each
        // ticket only once.
        for (final DdtOrderDetails.TicketsBean ticket : info.getTickets()) {
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, so the layout_* attributes on the row's root element are
            // not applied when the row is added to llTicket.
            View v = inflater.inflate(R.layout.item_ddt_order_detail_seat, null);


            View view = v.findViewById(R.id.id_dotted_line);
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

            TextView tvSeatInfo = (TextView) v.findViewById(R.id.tv_seat_info);
            TextView tvPrice = (TextView) v.findViewById(R.id.tv_price);
            TextView tvTicketId = (TextView) v.findViewById(R.id.tv_ticket_id);
            TextView tvPrice2 = (TextView) v.findViewById(R.id.tv_price_2);
            final TextView tvRefundTicket = (TextView) v.findViewById(R.id.tv_refund_ticket);
            ImageView qrImage = (ImageView) v.findViewById(R.id.im_qr);

            tvSeatInfo.setText(ticket.getSeatDesc());
            tvPrice.setText(ticket.getSeatPrice() + getString(R.string.money));
            tvTicketId.setText(ticket.getTicketNo() + "");
            tvPrice2.setText(ticket.getSeatPrice() + getString(R.string.money));
            //qr


            ByteArrayOutputStream out = QRutils.createQrcode(ticket.getTicketNo(), 300, 300);
            // The ticket number is encoded by QRutils at 300 by 300, and the bytes are decoded
            // back into a Bitmap for the row's ImageView.
            qrImage.setImageBitmap(BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.toByteArray().length));
            // On tap, the bitmap is read back from the ImageView's drawable. This cast holds
            // because setImageBitmap gave the view a BitmapDrawable.
            qrImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bitmap bitmap = ((BitmapDrawable) ((ImageView) v).getDrawable()).getBitmap();
                    showQrPopup(bitmap);
                }
            });
            //退款回调
            tvRefundTicket.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The ticket's orderTicketId is turned into a String and passed to the view
                    // model to start a refund for that one ticket.
                    getViewModel().refundBefore(ticket.getOrderTicketId() + "");
                }
            });


            // The order's pay status decides the row. Statuses 2, 5 and 6 show the second price
            // view and hide the refund button and the QR. Status 7 shows the first price and the
            // QR without a refund button. Any other status shows the price, refund button and QR,
            // and then the ticket's status styles the button.
            switch (orderState) {

                case 2://隐藏退款按钮 / 隐藏二维码
                    tvPrice2.setVisibility(View.VISIBLE);
                    tvPrice.setVisibility(View.GONE);

                    tvRefundTicket.setVisibility(View.GONE);

                    qrImage.setVisibility(View.GONE);
                    break;
                case 5://隐藏退款按钮 / 隐藏二维码
                case 6:
                    tvPrice2.setVisibility(View.VISIBLE);
                    tvPrice.setVisibility(View.GONE);

                    tvRefundTicket.setVisibility(View.GONE);

                    qrImage.setVisibility(View.GONE);
                    break;
                case 7://隐藏退款按钮 / 显示二维码
                    tvPrice.setVisibility(View.VISIBLE);
                    tvPrice2.setVisibility(View.GONE);

                    tvRefundTicket.setVisibility(View.GONE);

                    qrImage.setVisibility(View.VISIBLE);
                    break;
                default:
                    tvPrice.setVisibility(View.VISIBLE);
                    tvPrice2.setVisibility(View.GONE);


                    tvRefundTicket.setVisibility(View.VISIBLE);

                    qrImage.setVisibility(View.VISIBLE);

                    // Ticket status 1 enables refunding with green styling. Statuses 2, 3, 4 and 5
                    // turn the button gray and disable it, each with its own label. Any other
                    // status leaves the button enabled, with its text and look from the layout.
                    switch (ticket.getStatus()) {
                        case 1:
                            tvRefundTicket.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_ellipse_green));
                            tvRefundTicket.setTextColor(getResources().getColor(R.color.assist_color_green));
                            tvRefundTicket.setEnabled(true);
                            tvRefundTicket.setText(getString(R.string.refund_ticket));

                            qrImage.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            tvRefundTicket.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_ellipse_gray));
                            tvRefundTicket.setTextColor(getResources().getColor(R.color.c4_2));
                            tvRefundTicket.setEnabled(false);
                            tvRefundTicket.setText(getString(R.string.disable));

                            qrImage.setVisibility(View.VISIBLE);
                            break;
                        case 5:
                        case 3:
                            tvRefundTicket.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_ellipse_gray));
                            tvRefundTicket.setTextColor(getResources().getColor(R.color.c4_2));
                            tvRefundTicket.setEnabled(false);
                            tvRefundTicket.setText(getString(R.string.already_check_ticket));

                            qrImage.setVisibility(View.VISIBLE);
                            break;
                        case 4: //已退款
                            tvRefundTicket.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_ellipse_gray));
                            tvRefundTicket.setTextColor(getResources().getColor(R.color.c4_2));
                            tvRefundTicket.setEnabled(false);
                            tvRefundTicket.setText(getString(R.string.already_refund_ticket));

                            qrImage.setVisibility(View.VISIBLE);
                            break;
                    }
                    break;
            }

            llTicket.addView(v);
        }

        //乘车人列表
        llPassenger.removeAllViews();
        // Passenger rows are rebuilt the same way as the ticket rows, after the container is
        // emptied.
        for (DdtOrderDetails.ContactsBean c : info.getContacts()) {
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = inflater.inflate(R.layout.item_ddt_order_details_passenger, null);

            TextView tvName = (TextView) v.findViewById(R.id.tv_name);
            TextView tvPhone = (TextView) v.findViewById(R.id.tv_phone);
            TextView tvCertNo = (TextView) v.findViewById(R.id.tv_cert);

            tvName.setText(c.getRealName());
            tvPhone.setText(c.getPhoneno());
            // The certificate number goes through Tools.hideNum with 3 and 4 before it is shown,
            // instead of being shown as is.
            tvCertNo.setText(Tools.hideNum(c.getCertNo(), 3, 4));
            llPassenger.addView(v);
        }

        // Status 2 leaves the bottom cancel and pay bar as it was, and every other status hides
        // it. Nothing here makes the bar visible again, so for status 2 it depends on the bar's
        // earlier visibility.
        switch (orderState) {
            case 2:
                break;
            default:
                llBottomLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind runs the activity's binder, so every required id must exist in the
        // current layout; a missing one throws here.
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests the detail on every resume, so the order is fetched again each time this screen
        // returns to the foreground.
        getViewModel().getOrderDetail();
    }

    /**
     * The listed ids match the two listeners set up by the binder, and the binder calls this
     * method directly.
     */
    @OnClick({R.id.rl_cancle, R.id.rl_go_pay})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_cancle:
                // The order is cancelled only after the dialog's right button is pressed; the left
                // callback does nothing.
                showSelectDialog("亲，你确定取消订单吗？", "确定", "取消", new CommonDialog.OnDialogDoubleButtonCallback() {
                    @Override
                    public void leftClick() { }

                    @Override
                    public void rightClick() {
                        getViewModel().cancelOrder();
                    }
                });
                break;
            case R.id.rl_go_pay:
                getViewModel().goPay();
                break;
        }
    }


    /**
     * Shows the given bitmap in a full-screen, focusable popup anchored at bottom center; tapping
     * the popup's main layout dismisses it.
     */
    private void showQrPopup(Bitmap bitmap) {
        View popView = getLayoutInflater().inflate(R.layout.view_show_qr, null);

        RelativeLayout main = (RelativeLayout) popView.findViewById(R.id.main);

        ImageView qr = (ImageView) popView.findViewById(R.id.im_qr);


        qr.setImageBitmap(bitmap);

        qrPopup = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        qrPopup.setFocusable(true);
        qrPopup.showAtLocation(popView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (qrPopup != null) {
                    qrPopup.dismiss();
                }
            }
        });

    }

    @Override
    public void leftBtnClick() {
        // Toolbar back button: when the view model's tag is back_ddt_close_list, it opens
        // MainActivity through readyGoThenKill with to_ddt_wait_close_list set to true. Any other
        // tag does a normal back press.
        if (getViewModel().getBackActivityTag().equals("back_ddt_close_list")) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("to_ddt_wait_close_list", true);
            readyGoThenKill(MainActivity.class, bundle);
        } else {
            onBackPressed();
        }
    }

}
