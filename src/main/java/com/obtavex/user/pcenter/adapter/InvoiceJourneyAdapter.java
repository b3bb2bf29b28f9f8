/*
 * Lists invoice journeys in a RecyclerView, one row per item, showing start time, start and end
 * places, and amount. replaceAll copies incoming items into a list the adapter owns.
 * onBindViewHolder hands the item at each position to the holder's updateUI, which formats and
 * writes its four fields.
 */
package com.obtavex.user.pcenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtavex.user.R;
import com.obtavex.user.base.utils.TimeUtil;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.pcenter.bean.InvoiceJourney;

import java.util.ArrayList;
import java.util.List;

public class InvoiceJourneyAdapter extends RecyclerView.Adapter<InvoiceJourneyAdapter.InvoiceJourneyViewHolder> {
    private LayoutInflater inflater;
    /**
     * Owned by the adapter: callers' lists are copied in, never kept.
     */
    private List<InvoiceJourney> journeys;

    public InvoiceJourneyAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        journeys = new ArrayList<>();
    }

    /**
     * A null list is ignored and the current rows stay. Otherwise the contents are replaced and
     * the whole list is redrawn.
     */
    public void replaceAll(List<InvoiceJourney> journeys) {
        if (journeys != null) {
            this.journeys.clear();
            this.journeys.addAll(journeys);
            notifyDataSetChanged();
        }
    }

    @Override
    public InvoiceJourneyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the row's layout params apply.
        View view = inflater.inflate(R.layout.item_invoice_journey, parent, false);
        return new InvoiceJourneyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(InvoiceJourneyViewHolder holder, int position) {
        holder.updateUI(journeys.get(position));
    }

    @Override
    public int getItemCount() {
        return journeys.size();
    }

    static class InvoiceJourneyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.journey_time)
        TextView mJourneyTimeTv;
        @Bind(R.id.journey_start_address)
        TextView mJourneyStartAddressTv;
        @Bind(R.id.journey_end_address)
        TextView mJourneyEndAddressTv;
        @Bind(R.id.money_tv)
        TextView mMoneyTv;

        public InvoiceJourneyViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields through the matching ViewBinder, which must happen before
            // updateUI touches them.
            ButterKnife.bind(this, itemView);
        }

        public void updateUI(InvoiceJourney journey) {
            // The start time is passed with source pattern yyyy-MM-dd HH:mm:ss and target pattern
            // yyyy-MM-dd HH:mm, so seconds are dropped.
            mJourneyTimeTv.setText(TimeUtil.StringToDate(journey.getStartDateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"));
            mJourneyStartAddressTv.setText(journey.getStartPlace());
            mJourneyEndAddressTv.setText(journey.getEndPlace());
            // The amount is shown with a ¥ prefix after keepFloatCountTwo rounds it to two
            // decimals.
            mMoneyTv.setText("" + "¥" + Tools.keepFloatCountTwo(journey.getAmountY()));
        }
    }

}
