/*
 * Binds departure rows for a line search list. Each row shows the departure time, both stations,
 * the current and original price, a remark, the estimated travel time and a grey background once
 * the departure has passed. A row can expand into a list of vehicle rows, each tagged with its
 * parent position and vehicle bean so one shared click listener can tell which one was tapped.
 * Expansion is driven by each model's isShow flag. perShowCarLayout sets the flag and lets
 * fillData build the rows on rebind. showCarLayout toggles the rows directly on a visible view and
 * collapses every other position through the layout each model keeps from its last bind.
 */
package com.obtavex.user.ddt.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtavex.user.R;
import com.obtavex.user.base.utils.TimeUtil;
import com.obtavex.user.base.utils.ToastUtil;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.ddt.bean.DdtFrequencyCarListBean;
import com.obtavex.user.ddt.bean.DdtFrequencysBean;
import com.obtavex.user.ddt.bean.DdtSelectLineAdapterBean;
import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;

import java.util.List;

public class DdtSreachLineAdapter extends AdapterViewAdapter<DdtSelectLineAdapterBean> {

    /**
     * Shared by every vehicle row. It is attached only while rows are built, so it must be set
     * before binding or toggling to reach them.
     */
    private View.OnClickListener clickListener;

    private LinearLayout lineLayout;

    public void setOnClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public DdtSreachLineAdapter(Context context) {
        super(context, R.layout.item_ddt_sreach_line);
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, DdtSelectLineAdapterBean model) {
        DdtFrequencysBean ddtFrequencysBean = model.getFrequencysBean();
        // Writes the "0" default into the bean itself, so the model stays changed after binding.
        if (ddtFrequencysBean.getLowestPrice() == null) {
            ddtFrequencysBean.setLowestPrice("0");
        }
        helper.setText(R.id.tv_time, ddtFrequencysBean.getDepartTime());
        helper.getTextView(R.id.tv_time).getPaint().setFakeBoldText(true);
        helper.setText(R.id.tv_start_station, ddtFrequencysBean.getStartStation());
        helper.setText(R.id.tv_end_station, ddtFrequencysBean.getEndStation());
        // The current lowest price comes as a string and is parsed with Float.parseFloat, so a
        // null or non-numeric value throws here.
        helper.setText(R.id.tv_price
                , String.format(mContext.getResources().getString(R.string.price_with_uint)
                        , Tools.keepFloatCountTwo(Float.parseFloat(ddtFrequencysBean.getCurLowestPrice()))));
        // The original price is divided by 100 before formatting, for example 2500 becomes 25.0.
        helper.setText(R.id.tv_old_money,Tools.keepFloatCountTwo(ddtFrequencysBean.getOriginalPrice()/100.0F));
        if (model.getFrequencysBean().getRemark() != null && !model.getFrequencysBean().getRemark().equals("")) {
            helper.setText(R.id.tv_remark, model.getFrequencysBean().getRemark());
            helper.setVisibility(R.id.tv_remark, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.tv_remark, View.GONE);
        }
        // The second price line and its divider appear only for a discount. For example, a current
        // price of "20" against an original of 2500 gives 20 < 25.0, so both are shown.
        if(Float.parseFloat(ddtFrequencysBean.getCurLowestPrice())<ddtFrequencysBean.getOriginalPrice()/100.0F){
            helper.setVisibility(R.id.ll_second, View.VISIBLE);
            helper.setVisibility(R.id.ve_line, View.VISIBLE);
        }else{
            helper.setVisibility(R.id.ll_second, View.GONE);
            helper.setVisibility(R.id.ve_line, View.GONE);
        }
        // Compares the departure string, parsed with pattern "yyyy-MM-dd HH:mm", in epoch
        // milliseconds against the bean's now timestamp. Earlier departures get the c4_9
        // background.
        if (TimeUtil.getDate(model.getDepartTime(), "yyyy-MM-dd HH:mm").getTime() < model.getFrequencysBean().getNowTimestamp()) {
            helper.setBackgroundColor(R.id.ll_all, mContext.getResources().getColor(R.color.c4_9));
        } else {
            helper.setBackgroundColor(R.id.ll_all, mContext.getResources().getColor(R.color.white));
        }
        String estimateTime = ddtFrequencysBean.getEstimateTime();
        if (estimateTime == null) {
            estimateTime = "0";

        }
        helper.setText(R.id.tv_go_time,
                String.format(mContext.getResources().getString(R.string.go_time), estimateTime));
        // Vehicle rows are built only for a non-empty list whose model is flagged as shown.
        // Otherwise the container is hidden.
        if(model.getCarListBeanList()!=null&&model.getCarListBeanList().size()!=0&&model.getIsShow()){
            LinearLayout linearLayout= (LinearLayout) helper.getView(R.id.ll_carlist);
            linearLayout.setVisibility(View.VISIBLE);
            // Row views are recycled, so the container may still hold vehicle rows from another
            // position.
            linearLayout.removeAllViews();
            // Keeping the container on the model lets showCarLayout hide it later without a
            // rebind.
            model.setCarLineLayoutView(linearLayout);
            List<DdtFrequencyCarListBean> carListBeanList=model.getCarListBeanList();
            // mContext must be an Activity for inflation here, or the cast throws
            // ClassCastException.
            Activity mActivity= (Activity) mContext;
            View view;
            for(int i=0;i<carListBeanList.size();i++) {

                view = mActivity.getLayoutInflater().inflate(R.layout.item_ddt_line_info, null);
                TextView tvLeftTickets = (TextView) view.findViewById(R.id.tv_left_ticket);
                TextView tvCarName = (TextView) view.findViewById(R.id.tv_car_name);
                TextView tvPrice = (TextView) view.findViewById(R.id.tv_price);
                TextView tvSubmit = (TextView) view.findViewById(R.id.tv_submit);
                DdtFrequencyCarListBean listBean=carListBeanList.get(i);
                // The tag gives the click listener the parent row position and the tapped vehicle.
                FrequencyCarTag frequencyCarTag=new FrequencyCarTag();
                frequencyCarTag.position=position;
                frequencyCarTag.frequencyCarListBean=listBean;
                view.setTag(frequencyCarTag);
                if(clickListener!=null) {
                    view.setOnClickListener(clickListener);
                }
                tvLeftTickets.setText(listBean.getTicketOverplus() + "");
                tvCarName.setText(listBean.getCarModel() + "");
                tvPrice.setText(String.format(mActivity.getResources().getString(R.string.price_with_uint), listBean.getCurLowestPrice() + ""));
                // Integer.parseInt throws on a null or non-numeric remaining-ticket count. A count
                // above zero shows the booking label in green, and zero or less shows the full
                // label.
                if (Integer.parseInt(listBean.getTicketOverplus()) > 0) {
                    tvSubmit.setText("订票");
                    tvSubmit.setBackgroundResource(R.drawable.bg_green_selected2);
                } else {
                    tvSubmit.setText("满座");
                    tvSubmit.setBackgroundResource(R.drawable.bg_corners_c5_solid_c1_unselected);
                }
                linearLayout.addView(view);
            }
        }else{
            LinearLayout linearLayout= (LinearLayout) helper.getView(R.id.ll_carlist);
            linearLayout.setVisibility(View.GONE);
            // Also stored when hidden, so showCarLayout can still reach this row's container.
            model.setCarLineLayoutView(linearLayout);
        }

    }

    /**
     * Marks the row as expanded and rebinds, so fillData builds the vehicle rows from the model's
     * own car list. An out-of-range position does nothing.
     */
    public void perShowCarLayout(int position) {
        List<DdtSelectLineAdapterBean> datas = getDatas();
        if ((position >= 0 && position < getCount())) {
            datas.get(position).setIsShow(true);
            notifyDataSetChanged();
        }

    }

    /**
     * Works on the passed row view instead of rebinding. A null list or view, or an out-of-range
     * position, does nothing. Other positions are collapsed, and the tapped one is toggled open or
     * closed.
     */
    public void showCarLayout(int position, View view, List<DdtFrequencyCarListBean> carListBeanList) {
        if ((position >= 0 && position < getCount())&&carListBeanList!=null&& view!=null) {
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_carlist);
            LinearLayout linearLayoutAll = (LinearLayout) view.findViewById(R.id.ll_all);
            List<DdtSelectLineAdapterBean> datas = getDatas();
            for (int i = 0; i < datas.size(); i++) {
                if (i == position) {
                    // Uses the model's numeric departure time instead of parsing the string. Rows
                    // before this position are already collapsed when the expired case returns.
                    if (datas.get(i).getDepartTimeLong() < datas.get(i).getFrequencysBean().getNowTimestamp()) {
                        linearLayoutAll.setBackgroundColor(mContext.getResources().getColor(R.color.c4_9));
                        ToastUtil.showShortToast(mContext, "该班次已过期");
                        return;
                    }
                } else {
                    // Clearing the flag keeps a later rebind from reopening this row. Hiding the
                    // stored container updates it now if it is on screen.
                    datas.get(i).setIsShow(false);
                    if (datas.get(i).getCarLineLayoutView() != null) {
                        datas.get(i).getCarLineLayoutView().setVisibility(View.GONE);
                    }
                }
            }

            // The isShow flag is the toggle. A closed row is rebuilt from carListBeanList and
            // opened, and an open row is just hidden.
            if (!datas.get(position).getIsShow()) {
                View itemView;
                Activity mActivity = (Activity) mContext;
                linearLayout.removeAllViews();
                for (int i = 0; i < carListBeanList.size(); i++) {
                    itemView = mActivity.getLayoutInflater().inflate(R.layout.item_ddt_line_info, null);
                    TextView tvLeftTickets = (TextView) itemView.findViewById(R.id.tv_left_ticket);
                    TextView tvCarName = (TextView) itemView.findViewById(R.id.tv_car_name);
                    TextView tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
                    TextView tvSubmit = (TextView) itemView.findViewById(R.id.tv_submit);
                    DdtFrequencyCarListBean listBean = carListBeanList.get(i);
                    tvLeftTickets.setText(listBean.getTicketOverplus() + "");
                    tvCarName.setText(listBean.getCarModel() + "");
                    tvPrice.setText(String.format(mActivity.getResources().getString(R.string.price_with_uint), listBean.getCurLowestPrice() + ""));

                    FrequencyCarTag frequencyCarTag=new FrequencyCarTag();
                    frequencyCarTag.position=position;
                    frequencyCarTag.frequencyCarListBean=listBean;
                    itemView.setTag(frequencyCarTag);
                    if (clickListener != null) {
                        itemView.setOnClickListener(clickListener);
                    }
                    if (Integer.parseInt(listBean.getTicketOverplus()) > 0) {
                        tvSubmit.setText("订票");
                        tvSubmit.setBackgroundResource(R.drawable.bg_green_selected2);
                    } else {
                        tvSubmit.setText("满座");
                        tvSubmit.setBackgroundResource(R.drawable.bg_corners_c5_solid_c1_unselected);
                    }

                    linearLayout.addView(itemView);
                }
                linearLayout.setVisibility(View.VISIBLE);
                // Recording the flag makes fillData redraw the row expanded after any later
                // rebind.
                datas.get(position).setIsShow(true);
            } else {
                linearLayout.setVisibility(View.GONE);
                datas.get(position).setIsShow(false);
            }

        }

    }

    /**
     * Inner, non-static holder put on each vehicle row view as its tag.
     */
    public class FrequencyCarTag{
        public int position;
        public DdtFrequencyCarListBean frequencyCarListBean;
    }

}
