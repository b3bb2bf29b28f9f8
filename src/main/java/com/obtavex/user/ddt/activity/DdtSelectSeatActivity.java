/*
 * Seat selection screen for a scheduled car. The car id arrives in the extras and is handed to the
 * view model, and setCarStatus draws the seats. Each seat tap asks the view model for that seat's
 * new state and redraws only that seat. setCarStatus must run before any seat tap, because its
 * call to initSeatViews inflates the 5- or 7-seat layout and fills seatCount and the parallel
 * seatImages and seatPrices arrays. On the ticket button, seats the view model marks "V" are
 * copied into the shared DataCache list, and the order submission screen opens with the same car
 * id.
 */
package com.obtavex.user.ddt.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.utils.ToastUtil;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.ddt.bean.DdtFrequencyCarInfo;
import com.obtavex.user.ddt.bean.DdtSeatsBean;
import com.obtavex.user.ddt.viewmodel.DdtSelectSeatVM;
import com.obtavex.yundilibrary.utils.mvvm.IView;

import java.util.ArrayList;

public class DdtSelectSeatActivity extends BaseActivity<DdtSelectSeatActivity, DdtSelectSeatVM> implements View.OnClickListener, IView {

    /**
     * Extras key for the car id. It is read in getBundleExtras and written again into the bundle
     * sent to the submit order screen.
     */
    public static final String FREQUENCYCARID = "FREQUENCYCARID";
    @Bind(R.id.id_toolbar)
    RelativeLayout idToolbar;
    @Bind(R.id.tv_car_name)
    TextView tvCarName;
    @Bind(R.id.tv_car_number)
    TextView tvCarNumber;
    @Bind(R.id.im_choosable)
    ImageView imChoosable;
    @Bind(R.id.im_selected)
    ImageView imSelected;
    @Bind(R.id.im_sold)
    ImageView imSold;
    @Bind(R.id.rl_car_info)
    RelativeLayout rlCarInfo;
    @Bind(R.id.tv_check_trick)
    TextView tvCheckTrick;
    @Bind(R.id.textView2)
    TextView textView2;

    /**
     * Both arrays are indexed by seat position, have the same length as the seat list, and are
     * rebuilt by initSeatViews.
     */
    private ImageView[] seatImages;
    private TextView[] seatPrices;

    /**
     * 座位状态
     */
    public static final String V = "V";
    /**
     * How the codes are drawn here: "D" as the driver with no price, "S" as choosable with its
     * price, "B" as sold with no price, and "V" as selected with a white price.
     */
    public static final String DRIVER = "D";
    public static final String SELL = "S";
    public static final String BUY = "B";

    @Override
    public Class<DdtSelectSeatVM> getViewModelClass() {
        return DdtSelectSeatVM.class;
    }

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_ddtselectseat;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("选择座位");


    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        // The view model keeps the car id; a missing key gives null here.
        getViewModel().setFrequencyCarId(extras.getString(FREQUENCYCARID));
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        openPageStatistics("Page_seatChoose");
    }

    /**
     * A null info does nothing. Only 5 or 7 seats are accepted; any other count, including an
     * empty list, shows an error toast and leaves the seat area undrawn.
     */
    public void setCarStatus(DdtFrequencyCarInfo ddtFrequencyCarInfo) {
        if (ddtFrequencyCarInfo != null) {
            switch (ddtFrequencyCarInfo.getSeats().size()) {
                case 5:
                    initSeatViews(5);
                    break;
                case 7:
                    initSeatViews(7);
                    break;
                default:
                    ToastUtil.showShortToast(this, "获取数据出错!");
                    return;
            }
            tvCarName.setText(ddtFrequencyCarInfo.getCarModel());
            int seatCount = ddtFrequencyCarInfo.getSeats().size();
            for (int i = 0; i < seatCount; i++) {
                DdtSeatsBean ddtSeatsBean = ddtFrequencyCarInfo.getSeats().get(i);
                switch (ddtSeatsBean.getState()) {
                    case DRIVER:
                        seatImages[i].setImageResource(R.mipmap.driver);
                        seatPrices[i].setVisibility(View.GONE);
                        break;
                    case BUY:
                        // Front seats use the large image, as do all seats of a 5-seat car. In a
                        // 7-seat car, index 5 fails both tests and gets the small image, while
                        // index 3 gets the large one.
                        if (i < 4 || seatCount == 5)
                            seatImages[i].setImageResource(R.mipmap.sold_big);
                        else seatImages[i].setImageResource(R.mipmap.sold_small);
                        seatPrices[i].setVisibility(View.GONE);
                        break;
                    case SELL:
                        if (i < 4 || seatCount == 5)
                            seatImages[i].setImageResource(R.mipmap.choosable_big);
                        else
                            seatImages[i].setImageResource(R.mipmap.choosable_small);
                        seatPrices[i].setTextColor(getResources().getColor(R.color.invoice_detail_text));
                        seatPrices[i].setVisibility(View.VISIBLE);
                        // The price is turned into a string and placed into the price_with_uint
                        // format resource.
                        seatPrices[i].setText(String.format(getString(R.string.price_with_uint), ddtSeatsBean.getPrice() + ""));
                        break;
                }
            }
        }
    }

    @Override
    @OnClick(R.id.tv_check_trick)
    public void onClick(View view) {
        // Seat images share this listener and carry their index as an Integer tag, so the default
        // branch is what handles seat taps.
        switch (view.getId()) {
            case R.id.tv_check_trick:
                uMentOnEvent("Event_seat_nextStep");
                // The shared list is created on first use and emptied on each press, so it holds
                // only the current selection.
                if (DataCache.getInstance().cDdtSelectSeats == null) {
                    DataCache.getInstance().cDdtSelectSeats = new ArrayList<>();
                }
                DataCache.getInstance().cDdtSelectSeats.clear();
                String[] selectSeats = getViewModel().getSelectSeats();
                for (int j = 0; j < selectSeats.length; j++) {
                    // A "V" entry means selected. The seat info is fetched with j + 1, so the
                    // lookup receives a number one higher than the array index, and null results
                    // are skipped.
                    if (selectSeats[j].equals("V")) {
                        DdtSeatsBean seatBean = getViewModel().getSeatInfo(j + 1);
                        if (seatBean != null) {
                            DataCache.getInstance().cDdtSelectSeats.add(seatBean);
                        }
                    }
                }
                Bundle mBundle = new Bundle();
                mBundle.putString(FREQUENCYCARID, getViewModel().getFrequencyCarId());
                readyGo(DdtSubmitOrderActivity.class, mBundle);
                break;
            default:
                if(view.getTag() != null){
                    updateSeatStatus((int)view.getTag());
                }
                break;
        }
    }

    private void updateSeatStatus(int index) {
        // Seven is the larger layout's seat count, so indexes outside 0 to 6 are ignored. A null
        // state from the view model leaves the views and the button untouched.
        if(index < 0 || index >= 7) return;
        String state = getViewModel().setSeatStatus(index);
        if(state!=null){
            switch (state) {
                case DRIVER:
                    seatImages[index].setImageResource(R.mipmap.driver);
                    seatPrices[index].setVisibility(View.GONE);
                    break;
                case SELL:
                    // Returning to "S" means a selected seat was released, so the cancel event is
                    // logged and the price goes back to its normal color.
                    uMentOnEvent("Event_seat_cancel");
                    if (index < 4 || seatCount == 5)
                        seatImages[index].setImageResource(R.mipmap.choosable_big);
                    else
                        seatImages[index].setImageResource(R.mipmap.choosable_small);
                    seatPrices[index].setVisibility(View.VISIBLE);
                    seatPrices[index].setTextColor(getResources().getColor(R.color.invoice_detail_text));
                    break;
                case BUY:
                    if (index < 4 || seatCount == 5)
                        seatImages[index].setImageResource(R.mipmap.sold_big);
                    else
                        seatImages[index].setImageResource(R.mipmap.sold_small);
                    seatPrices[index].setVisibility(View.GONE);
                    break;
                case V:
                    // Becoming "V" logs the choose event and draws the selected image with a white
                    // price.
                    uMentOnEvent("Event_seat_choose");
                    if (index < 4 || seatCount == 5)
                        seatImages[index].setImageResource(R.mipmap.selected_big);
                    else
                        seatImages[index].setImageResource(R.mipmap.selected_small);
                    seatPrices[index].setVisibility(View.VISIBLE);
                    seatPrices[index].setTextColor(getResources().getColor(R.color.white));
                    break;
            }
            updateNextButton();
        }
    }



    private void updateNextButton() {
        // The button's enabled state simply mirrors the view model's checkSeat result after every
        // seat change.
        if(getViewModel().checkSeat()){
            tvCheckTrick.setEnabled(true);
        }else{
            tvCheckTrick.setEnabled(false);
        }
    }

    /**
     * Set by initSeatViews and read to choose big or small images; it stays 0 until seats are
     * first drawn.
     */
    private int seatCount = 0;

    /**
     * For a count other than 5 or 7, this returns false and leaves both arrays empty. Otherwise it
     * adds the inflated layout to the car info area and fills both arrays.
     */
    private boolean initSeatViews(int seatCount) {
        boolean bres = true;
        this.seatImages = new ImageView[seatCount];
        this.seatPrices = new TextView[seatCount];
        this.seatCount = seatCount;
        View item = null;
        switch (seatCount) {
            case 5:
                item = getLayoutInflater().inflate(R.layout.item_car_info5, null);
                break;
            case 7:
                item = getLayoutInflater().inflate(R.layout.item_car_info7, null);
                break;
            default:
                bres = false;
                break;
        }
        if (bres && item != null) {
            rlCarInfo.addView(item);
            int i;
            // seat views are looked up by name: im_seat_N / tv_seat_price_N
            for (i = 0; i < seatCount; i++) {
                int id = getResources().getIdentifier("im_seat_" + i, "id", getPackageName());
                int pId = getResources().getIdentifier("tv_seat_price_" + i, "id", getPackageName());
                this.seatImages[i] = (ImageView) item.findViewById(id);
                this.seatImages[i].setOnClickListener(this);
                // The tag is the array index, which onClick casts back to int and passes to
                // updateSeatStatus.
                this.seatImages[i].setTag(i);
                this.seatPrices[i] = (TextView) item.findViewById(pId);
            }
        }
        return bres;
    }
}
