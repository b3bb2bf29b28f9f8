/*
 * Lists the user's invoices in a RecyclerView and reports row taps with the tapped Invoice.
 * replaceAll copies items into a list the adapter owns. Each bind first writes status, time, title
 * and amount through updateUI. It then attaches a click handler through updateListener, which
 * captures the current invoice and listener.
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
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.user.base.utils.TimeUtil;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.pcenter.bean.Invoice;

import java.util.ArrayList;
import java.util.List;

public class InvoiceListAdapter extends RecyclerView.Adapter<InvoiceListAdapter.InvoiceViewHolder> {
    /**
     * May stay null, in which case taps do nothing.
     */
    private OnClickListener clickListener;
    private LayoutInflater inflater;
    private List<Invoice> invoices;

    public InvoiceListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        invoices = new ArrayList<>();
    }

    /**
     * A null list is ignored and the current rows stay. Otherwise the contents are replaced and
     * every row is redrawn.
     */
    public void replaceAll(List<Invoice> invoices) {
        if (invoices != null) {
            this.invoices.clear();
            this.invoices.addAll(invoices);
            notifyDataSetChanged();
        }
    }

    public void setOnClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public InvoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_invoice_manager, parent, false);
        return new InvoiceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(InvoiceViewHolder holder, int position) {
        Invoice invoice = invoices.get(position);
        holder.updateUI(invoice);
        // The listener is captured when the row is bound, so a listener set later reaches only
        // rows bound after that.
        holder.updateListener(invoice, clickListener);
    }

    @Override
    public int getItemCount() {
        return invoices != null ? invoices.size() : 0;
    }

    static class InvoiceViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.status)
        TextView mStatusTv;
        @Bind(R.id.time_tv)
        TextView mTimeView;
        @Bind(R.id.title_tv)
        TextView mTitleTv;
        @Bind(R.id.money_tv)
        TextView mMoneyTv;

        public InvoiceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void updateUI(Invoice invoice) {
            // Switching on a null String throws, so a null status is mapped to an empty string,
            // which matches no case. Statuses other than "1", "2" or "3" leave the text and color
            // as they were.
            switch (invoice.getStatus() != null ? invoice.getStatus() : "") {
                // Statuses 1 and 3 share color c5, and status 2 uses c9_4.
                case "1":
                    mStatusTv.setText(R.string.invoice_status_has_add);
                    mStatusTv.setTextColor(ResUtil.getColor(R.color.c5));
                    break;
                case "2":
                    mStatusTv.setText(R.string.invoice_status_wait_add);
                    mStatusTv.setTextColor(ResUtil.getColor(R.color.c9_4));
                    break;
                case "3":
                    mStatusTv.setText(R.string.invoice_status_has_cancel);
                    mStatusTv.setTextColor(ResUtil.getColor(R.color.c5));
                    break;
            }

            // When Tools.isNullString reports the creation time missing, the field is left
            // unchanged. Otherwise it is reformatted to yyyy-MM-dd HH:mm, which drops the seconds.
            if (!Tools.isNullString(invoice.getCreateTime())) {
                mTimeView.setText(TimeUtil.StringToDate(invoice.getCreateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"));
            }
            // The company title follows a fixed Chinese invoice-title label.
            mTitleTv.setText("发票抬头：" + invoice.getCompanyTtitle());
            mMoneyTv.setText("" + Tools.keepFloatCountTwo(invoice.getOrderAmountY()));
        }

        public void updateListener(final Invoice invoice, final OnClickListener l) {
            // Each bind sets a new handler that replaces the previous one, so a reused row reports
            // the invoice it now shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (l != null) {
                        l.onItemClick(invoice);
                    }
                }
            });

        }
    }

    /**
     * Receives the Invoice whose row was tapped.
     */
    public interface OnClickListener {
        void onItemClick(Invoice invoice);
    }
}
