/*
 * Shows a selectable list of invoice orders grouped under time headers, keeping each row's
 * selected flag on its InvoiceOrderChoice item rather than in the views. Rows with the same
 * getTime value form a section, and only the first row of a section shows its header. replaceAll,
 * checkAll, checkNone and toggleSelected change the data or the flags, then report the selection
 * to the registered Callback before asking the list to redraw. getSelectedInvoice and
 * getSelectedInvoiceOrder read the flags back in list order.
 */
package com.obtavex.user.pcenter.adapter;

import android.content.Context;
import android.view.View;

import com.obtavex.user.R;
import com.obtavex.user.base.utils.TimeUtil;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.pcenter.bean.InvoiceOrder;
import com.obtavex.user.pcenter.bean.InvoiceOrderChoice;
import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;

import java.util.ArrayList;
import java.util.List;

public class InvoiceChoiceListAdapter2 extends AdapterViewAdapter<InvoiceOrderChoice> {
    /**
     * Optional. When it is unset, selection changes are still applied but nobody is notified.
     */
    private Callback callback;

    public InvoiceChoiceListAdapter2(Context context) {
        super(context, R.layout.item_invoice_choice);

    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, InvoiceOrderChoice item) {
        InvoiceOrder order = item.getOrder();
        // The checkbox view's selected state, not a checked state, mirrors the item flag, so how
        // it looks depends on selected-state styling in the layout.
        helper.getView(R.id.checkbox).setSelected(item.isSelected());
        helper.setText(R.id.time, TimeUtil.StringToDate(order.getStartDateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"));
        // The amount is rounded to two decimals by keepFloatCountTwo and inserted into the
        // invoice_choice_cost string.
        helper.setText(R.id.cost, mContext.getString(R.string.invoice_choice_cost, String.valueOf(Tools.keepFloatCountTwo(order.getAmountY()))));
        helper.setText(R.id.start_address, order.getStartPlace());
        helper.setText(R.id.end_address, order.getEndPlace());
        helper.setText(R.id.header, item.getTime());
        // A row shows the header only if it is the first index whose time equals its own. For
        // times A, A, B the headers appear at rows 0 and 2. Each bind scans from the start of the
        // list, so the cost grows with list length.
        if (position == getPositionForSection(getSectionForPosition(position))) {
            helper.setVisibility(R.id.ll_header, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.ll_header, View.GONE);
        }
    }

    public String getSectionForPosition(int position) {
        return getDatas().get(position).getTime();
    }

    /**
     * Searches linearly from index 0 for the first row with an equal time string and returns -1 if
     * none matches. That cannot happen when the time was taken from the list itself.
     */
    public int getPositionForSection(String time) {
        for (int i = 0; i < getCount(); i++) {
            if (getDatas().get(i).getTime().equals(time)) {

                return i;
            }
        }
        return -1;
    }

    private String getSectionLetter(String string) {
        String letter = string.trim().substring(0, 1).toUpperCase();
        return letter.matches("[A-Z]") ? letter : "#";
    }

    public interface Callback {
        void onItemCheckedChanged(List<InvoiceOrderChoice> checked, boolean isClick);
    }

    /**
     * Unwraps the orders of the selected items and keeps their list order.
     */
    public ArrayList<InvoiceOrder> getSelectedInvoiceOrder() {
        ArrayList<InvoiceOrder> orders = new ArrayList<>();
        for (InvoiceOrderChoice choice : mDatas) {
            if (choice.isSelected()) {
                orders.add(choice.getOrder());
            }
        }
        return orders;
    }

    /**
     * Only unselected items are toggled, so every item ends up selected. The callback then
     * receives the backing list itself as the checked list, with isClick false.
     */
    public void checkAll() {
        for (InvoiceOrderChoice choice : mDatas) {
            if (!choice.isSelected()) {
                choice.toggleSelected();
            }
        }
        notifyCheckedChanged(mDatas, false);
        notifyDataSetChanged();
    }

    public void checkNone() {
        for (InvoiceOrderChoice choice : mDatas) {
            if (choice.isSelected()) {
                choice.toggleSelected();
            }
        }
        // After every flag is cleared, the callback is given null rather than an empty list as the
        // checked items.
        notifyCheckedChanged(null, false);
        notifyDataSetChanged();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public List<InvoiceOrderChoice> getSelectedInvoice() {
        List<InvoiceOrderChoice> checked = new ArrayList<>();
        for (InvoiceOrderChoice choice : mDatas) {
            if (choice.isSelected()) {
                checked.add(choice);
            }
        }
        return checked;
    }

    /**
     * Compares the section value with the first character of each uppercased time. A section of
     * 'A' (65) therefore matches the first time starting with a or A. Returns -1 when nothing
     * matches.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            if (getDatas().get(i).getTime().toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A null list is ignored and the current rows stay. Otherwise the rows are replaced, and the
     * selection already carried by the new items is reported with isClick false.
     */
    public void replaceAll(List<InvoiceOrderChoice> invoiceOrders) {
        if (invoiceOrders != null) {
            mDatas.clear();
            mDatas.addAll(invoiceOrders);
            prepareSections();
            prepareIndex();
            notifyCheckedChanged(getSelectedInvoice(), false);
            notifyDataSetChanged();
        }
    }

    private void prepareSections() {

    }

    private void prepareIndex() {
    }

    /**
     * Out-of-range positions are ignored. A valid toggle reports the new selection with isClick
     * true, the only method here that does so.
     */
    public void toggleSelected(int position) {
        if (position >= 0 && position < mDatas.size()) {
            mDatas.get(position).toggleSelected();
            notifyCheckedChanged(getSelectedInvoice(), true);
            notifyDataSetChanged();
        }
    }

    private void notifyCheckedChanged(List<InvoiceOrderChoice> checked, boolean isClick) {
        if (callback != null) {
            callback.onItemCheckedChanged(checked, isClick);
        }
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {
    }
}
