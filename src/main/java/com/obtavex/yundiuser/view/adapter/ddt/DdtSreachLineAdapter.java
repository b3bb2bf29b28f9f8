/*
 * Binds search-result lines to list rows and manages a panel of car options beneath each line.
 * Each DdtSelectLineAdapterBean carries a frequency, an optional car list, an isShow flag and a
 * reference to its row's car panel. fillData rebuilds the panel from the bean, showCarLayout
 * toggles one row's panel in place and collapses the rest, and perShowCarLayout marks a row open
 * and lets a refresh draw it. Car rows are tagged with FrequencyCarTag so the single listener from
 * setOnClickListener can tell which line and car was tapped.
 */
package com.obtavex.yundiuser.view.adapter.ddt;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;
import com.obtavex.yundiuser.R;
import com.obtavex.user.ddt.bean.DdtFrequencyCarListBean;
import com.obtavex.user.ddt.bean.DdtFrequencysBean;
import com.obtavex.yundiuser.bean.ddt.DdtSelectLineAdapterBean;

import java.util.List;

public class DdtSreachLineAdapter extends AdapterViewAdapter<DdtSelectLineAdapterBean> {
    /**
     * 车次的信息
     */
    private LinearLayout carListLayout;
    /**
     * One listener shared by every inflated car row; it reads the row's FrequencyCarTag to find
     * the line position and car.
     */
    private View.OnClickListener clickListener;

    /**
     * Only car rows built after this call get the listener, so set it before the list is bound or
     * expanded.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        clickListener = onClickListener;
    }

    public DdtSreachLineAdapter(Context context) {
        super(context, R.layout.item_ddt_sreach_line);


    }

    /**
     * Fills time, stations, price and duration, then shows the car panel only when the bean has a
     * non-empty car list and isShow is true.
     */
    @Override
    protected void fillData(ViewHolderHelper helper, final int i, DdtSelectLineAdapterBean item) {

        DdtFrequencysBean frequencysBean = item.getFrequencysBean();
        // A null lowest price is written back to the bean as "0", so later reads of this bean also
        // see "0"; the estimate time below is defaulted only locally.
        if (frequencysBean.getLowestPrice() == null) {
            frequencysBean.setLowestPrice("0");
        }
        helper.setText(R.id.tv_time, frequencysBean.getDepartTime());
        helper.getTextView(R.id.tv_time).getPaint().setFakeBoldText(true);
        helper.setText(R.id.tv_start_station, frequencysBean.getStartStation());
        helper.setText(R.id.tv_end_station, frequencysBean.getEndStation());
        helper.setText(R.id.tv_price, String.format(mContext.getResources().getString(R.string.price_with_uint),
                frequencysBean.getLowestPrice()));
        String estimateTime = frequencysBean.getEstimateTime();
        if (estimateTime == null) {
            estimateTime = "0";
        }
        helper.setText(R.id.tv_go_time, String.format(mContext.getResources().getString(R.string.go_time),
                estimateTime));
        // In both branches the panel is stored on the bean so showCarLayout can hide it later
        // without a rebind.
        if (item.getCarListBeanList() == null || item.getCarListBeanList().size() == 0 || !item.getIsShow()) {
            LinearLayout frequencyCarLayout = (LinearLayout) helper.getView(R.id.ll_carlist);
            frequencyCarLayout.setVisibility(View.GONE);
            item.setCarLineLayoutView(frequencyCarLayout);
        } else {
            LinearLayout frequencyCarLayout = (LinearLayout) helper.getView(R.id.ll_carlist);
            frequencyCarLayout.setVisibility(View.VISIBLE);
            // Clearing first keeps a rebound or reused row from stacking a second copy of the car
            // rows.
            frequencyCarLayout.removeAllViews();
            item.setCarLineLayoutView(frequencyCarLayout);
            List<DdtFrequencyCarListBean> frequencyCarListBeen = item.getCarListBeanList();
            // mContext must be an Activity here; any other Context makes this cast throw
            // ClassCastException.
            Activity activity = (Activity) mContext;
            for (int j = 0; j < frequencyCarListBeen.size(); j++) {
                View carLineView = activity.getLayoutInflater().inflate(R.layout.item_ddt_line_info, null);

                TextView ticketsLeftTextView = (TextView) carLineView.findViewById(R.id.tv_left_ticket);
                TextView carNameTextView = (TextView) carLineView.findViewById(R.id.tv_car_name);
                TextView priceTextView = (TextView) carLineView.findViewById(R.id.tv_price);
                TextView carNumUsed = (TextView) carLineView.findViewById(R.id.tv_submit);


                DdtFrequencyCarListBean frequencyCarListBean = frequencyCarListBeen.get(j);
                // The tag records the line position i, not the car index j, together with the car
                // bean.
                FrequencyCarTag frequencyCarTag = new FrequencyCarTag();
                frequencyCarTag.position = i;
                frequencyCarTag.frequencyCarListBean = frequencyCarListBean;
                carLineView.setTag(frequencyCarTag);
                if (clickListener != null) {
                    carLineView.setOnClickListener(clickListener);

                }


                ticketsLeftTextView.setText("" + frequencyCarListBean.getTicketOverplus());
                carNameTextView.setText(frequencyCarListBean.getCarModel() + "");
                priceTextView.setText(String.format(activity.getResources().getString(R.string.price_with_uint),
                        frequencyCarListBean.getLowestPrice() + ""));

                // The remaining ticket count must be an integer string: "3" gives the 订票 label,
                // green background and visible count, "0" gives 满座 with the count hidden; null or
                // non-numeric text throws NumberFormatException.
                if (Integer.parseInt(frequencyCarListBean.getTicketOverplus()) > 0) {
                    carNumUsed.setText("订票");
                    carNumUsed.setBackgroundResource(R.drawable.bg_green_selected2);
                    ticketsLeftTextView.setVisibility(View.VISIBLE);
                } else {
                    carNumUsed.setText("满座");
                    carNumUsed.setBackgroundResource(R.drawable.bg_corners_c5_solid_c1_unselected);
                    ticketsLeftTextView.setVisibility(View.GONE);

                }
                frequencyCarLayout.addView(carLineView);
            }

        }


    }

    /**
     * Marks one row open and refreshes the list so fillData draws its car panel; other rows keep
     * their isShow state, and out-of-range positions do nothing.
     */
    public void perShowCarLayout(int position) {
        List<DdtSelectLineAdapterBean> datas = getDatas();
        if (position < 0 || position >= getCount()) {

        } else {
            DdtSelectLineAdapterBean ddtSelectLineAdapterBean = datas.get(position);
            ddtSelectLineAdapterBean.setIsShow(true);
            notifyDataSetChanged();

        }


    }


    /**
     * 展开或收起车流的布局
     *
     * @param position
     * @param view
     * @param list
     */
    public void showCarLayout(int position, View view, List<DdtFrequencyCarListBean> list) {
        // view is expected to be the row view that contains ll_carlist; an out-of-range position
        // or a null list or view returns with nothing changed.
        if (position < 0 || position >= this.getCount() || list == null || view == null) {
            return;
        }
        final LinearLayout vg = (LinearLayout) view.findViewById(R.id.ll_carlist);
        List<DdtSelectLineAdapterBean> datas = getDatas();
        // Other rows are collapsed directly through their stored panels, with no
        // notifyDataSetChanged, so the change shows at once.
        for (int i = 0; i < datas.size(); i++) {
            if (i != position) {
                datas.get(i).setIsShow(false);
                if (datas.get(i).getCarLineLayoutView() != null) {
                    datas.get(i).getCarLineLayoutView().setVisibility(View.GONE);
                }


            }
        }
        // Toggle: a closed row is built from list and opened, an open row is hidden; cars come
        // from list, while fillData draws from the bean's own car list on later rebinds.
        if (!datas.get(position).getIsShow()) {
            Activity activity = (Activity) mContext;
            vg.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                View carLineView = activity.getLayoutInflater().inflate(R.layout.item_ddt_line_info, null);

                TextView ticketsLeftTextView = (TextView) carLineView.findViewById(R.id.tv_left_ticket);
                TextView carNameTextView = (TextView) carLineView.findViewById(R.id.tv_car_name);
                TextView priceTextView = (TextView) carLineView.findViewById(R.id.tv_price);
                TextView carNumUsed = (TextView) carLineView.findViewById(R.id.tv_submit);


                DdtFrequencyCarListBean frequencyCarListBean = list.get(i);
                ticketsLeftTextView.setText("" + frequencyCarListBean.getTicketOverplus());
                carNameTextView.setText(frequencyCarListBean.getCarModel() + "");
                priceTextView.setText(String.format(activity.getResources().getString(R.string.price_with_uint),
                        frequencyCarListBean.getLowestPrice() + ""));
                FrequencyCarTag frequencyCarTag = new FrequencyCarTag();
                frequencyCarTag.position = position;
                frequencyCarTag.frequencyCarListBean = frequencyCarListBean;
                carLineView.setTag(frequencyCarTag);
                if (clickListener != null) {
                    carLineView.setOnClickListener(clickListener);

                }
                if (Integer.parseInt(frequencyCarListBean.getTicketOverplus()) > 0) {
                    carNumUsed.setText("订票");
                    carNumUsed.setBackgroundResource(R.drawable.bg_green_selected2);
                    ticketsLeftTextView.setVisibility(View.VISIBLE);
                } else {
                    carNumUsed.setText("满座");
                    carNumUsed.setBackgroundResource(R.drawable.bg_corners_c5_solid_c1_unselected);
                    ticketsLeftTextView.setVisibility(View.GONE);

                }

                vg.addView(carLineView);

            }
            vg.setVisibility(View.VISIBLE);
            datas.get(position).setIsShow(true);

        } else {
            vg.setVisibility(View.GONE);
            datas.get(position).setIsShow(false);
        }


    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {

    }

    /**
     * Tag on each car row view; position is the line's index in the adapter and
     * frequencyCarListBean is the car that row shows.
     */
    public class FrequencyCarTag {
        public int position;
        public DdtFrequencyCarListBean frequencyCarListBean;
    }
}
