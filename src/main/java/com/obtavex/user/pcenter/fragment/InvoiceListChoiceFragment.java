/*
 * Shows a refreshable list of orders the user can pick for an invoice. A select-all checkbox, a
 * selected count and a summed amount are kept in step with the picks, and the chosen orders are
 * passed on to InvoiceCompleteInfoActivity. initView sets the view model's list status and
 * requests the first load; setList and the end-loading methods are the public entry points that
 * stop the refresh indicator and swap in results. Selection lives in InvoiceChoiceListAdapter2:
 * row taps and the checkbox change it, and the adapter's callback drives updateSelectionState. A
 * shared ignoreCheckChange flag keeps checkbox changes made in code from being treated as user
 * taps.
 */
package com.obtavex.user.pcenter.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.obtavex.user.R;
import com.obtavex.user.base.fragment.base.BaseFragment;
import com.obtavex.user.pcenter.activity.InvoiceCompleteInfoActivity;
import com.obtavex.user.pcenter.adapter.InvoiceChoiceListAdapter2;
import com.obtavex.user.pcenter.bean.InvoiceOrder;
import com.obtavex.user.pcenter.bean.InvoiceOrderChoice;
import com.obtavex.user.pcenter.viewmodel.InvoiceChoiceListFmVM;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshHolderUtil;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class InvoiceListChoiceFragment extends BaseFragment<InvoiceListChoiceFragment, InvoiceChoiceListFmVM> implements IView {
    @Bind(R.id.top_message)
    TextView mTopMessageTv;
    @Bind(R.id.bottom_layout)
    View mBottomLayout;
    @Bind(R.id.list)
    ListView mListView;
    @Bind(R.id.message)
    TextView mMessageTv;
    @Bind(R.id.next)
    Button mNextBtn;
    @Bind(R.id.rl_refresh)
    YDRefreshLayout mRefreshLayout;
    /**
     * The adapter is created in initView and owns the selection state. The fragment reads that
     * state only through getSelectedInvoiceOrder and the callback.
     */
    InvoiceChoiceListAdapter2 adapter;
    @Bind(R.id.checkbox)
    CheckBox checkbox;
    @Bind(R.id.tv_checkbox)
    TextView tvCheckbox;
    @Bind(R.id.tv_message_count)
    TextView tvMessageCount;
    @Bind(R.id.tv_message_money)
    TextView tvMessageMoney;

    @Override
    protected int tellMeLayout() {
        return R.layout.fragment_invoicelist;
    }

    @Override
    protected View getStatusTargetView() {
        return mListView;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The arguments Bundle must carry an int under "ORDER_LIST_STATUS". With no arguments
        // Bundle this line throws, and a missing key yields 0.
        int status = getArguments().getInt("ORDER_LIST_STATUS");
        getViewModel().setOrderListStatus(status);

        // Both bars stay hidden until setList receives a non-empty list.
        mTopMessageTv.setVisibility(View.GONE);
        mBottomLayout.setVisibility(View.GONE);

        adapter = new InvoiceChoiceListAdapter2(mContext);
        mListView.setAdapter(adapter);
        // Every selection change the adapter reports recomputes the count, the total and the Next
        // button state.
        adapter.setCallback(new InvoiceChoiceListAdapter2.Callback() {
            @Override
            public void onItemCheckedChanged(List<InvoiceOrderChoice> selectedInvoiceOrder, boolean triggerAllCheckChange) {
                updateSelectionState(selectedInvoiceOrder, triggerAllCheckChange);
            }
        });
        // Tapping a row only toggles it in the adapter. The summary changes only when the adapter
        // invokes the callback above.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onItemToggled(position);
            }
        });

        mRefreshLayout.setRefreshViewHolder(YDRefreshHolderUtil.getHolder(mContext));
        mRefreshLayout.setIsShowLoadingMoreView(false);
        // Pull-to-refresh asks for the list with true and load-more with false. endLoading and
        // setList map that flag back to endRefreshing or endLoadingMore.
        mRefreshLayout.setDelegate(new YDRefreshLayout.RefreshLayoutDelegate() {
            @Override
            public void onRefreshLayoutBeginRefreshing(YDRefreshLayout refreshLayout) {
                getViewModel().getUnReceiptOrderList(true);
            }

            @Override
            public boolean onRefreshLayoutBeginLoadingMore(YDRefreshLayout refreshLayout) {
                getViewModel().getUnReceiptOrderList(false);
                return false;
            }
        });


        // The initial load uses true, the same as a pull refresh, so the later setList call resets
        // the select-all box.
        getViewModel().getUnReceiptOrderList(true);
    }

    @Override
    protected void onFirstUserVisible() {
    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    protected void onUserInvisible() {
    }


    @Nullable
    @Override
    public Class<InvoiceChoiceListFmVM> getViewModelClass() {
        return InvoiceChoiceListFmVM.class;
    }

    @Override
    public void reLoadData() {

    }

    @OnClick(R.id.next)
    public void onClickNextStep() {
        // Sends only the selected orders, under the "orders" key. updateSelectionState enables
        // this button only while at least one order is selected.
        ArrayList<InvoiceOrder> orders = adapter.getSelectedInvoiceOrder();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("orders", orders);

        readyGo(InvoiceCompleteInfoActivity.class, bundle);
    }

    /**
     * Set just before updateSelectionState changes the checkbox itself, so the listener call that
     * follows returns early instead of running checkAll or checkNone. Without it, unchecking one
     * row out of a full selection would turn the box off, and checkNone would then clear every
     * other row.
     */
    boolean ignoreCheckChange = false;

    @OnCheckedChanged(R.id.checkbox)
    public void onAllCheckChanged(boolean isChecked) {
        if (ignoreCheckChange) {
            ignoreCheckChange = false;
            return;
        }
        if (isChecked) {
            adapter.checkAll();
        } else {
            adapter.checkNone();
        }

        ignoreCheckChange = false;

    }

    private void onItemToggled(int position) {
        adapter.toggleSelected(position);
    }

    /**
     * @param selectedInvoiceOrder    已经勾选的订单
     * @param triggerAllCheckChange 是否同步全选框的状态
     */
    private void updateSelectionState(List<InvoiceOrderChoice> selectedInvoiceOrder, boolean triggerAllCheckChange) {
        // A null list counts as zero selected.
        int selectedNumber = selectedInvoiceOrder == null ? 0 : selectedInvoiceOrder.size();
        int totalNumber = adapter.getCount();
        // Amounts are summed as BigDecimal and shown as plain text. For example, 12.5 and 30
        // show "42.5元", and no selection shows "0.0元".
        BigDecimal totalMoney = new BigDecimal("0.0");

        if (selectedNumber > 0) {

            for (InvoiceOrderChoice order : selectedInvoiceOrder) {
                totalMoney = totalMoney.add(new BigDecimal(String.valueOf(order.getOrder().getAmountY())));
            }
        }

        setNextButtonEnabled(selectedNumber > 0);

        if (triggerAllCheckChange) {
            // This comparison is also true with zero rows and zero selected, so an empty list
            // checks the box when triggerAllCheckChange is set.
            boolean allSelected = selectedNumber == totalNumber;
            if (allSelected) {
                // setChecked is called only when the state actually changes. Setting the same
                // value fires no listener, which would leave the flag set and swallow a later real
                // tap.
                if (!checkbox.isChecked()) {
                    ignoreCheckChange = true;
                    checkbox.setChecked(true);
                }
            } else {
                if (checkbox.isChecked()) {
                    ignoreCheckChange = true;
                    checkbox.setChecked(false);
                }
            }
        }


        showSummary(selectedNumber, totalMoney.toPlainString());


    }

    private void setNextButtonEnabled(boolean enabled) {
        mNextBtn.setEnabled(enabled);
    }

    private void showSummary(int allSize, String allMoney) {
        // Appending "" selects the CharSequence overload; setText(int) would treat the count as a
        // string resource id.
        tvMessageCount.setText(allSize + "");
        tvMessageMoney.setText(allMoney + "元");
    }

    public void endLoadingMore() {
        mRefreshLayout.endLoadingMore();
    }

    public void endLoading(boolean isHeader) {
        // true means a pull refresh has finished, and false means a load-more has finished.
        if (isHeader) {
            mRefreshLayout.endRefreshing();
        } else {
            mRefreshLayout.endLoadingMore();
        }
    }

    public void setList(boolean isHeader, List<InvoiceOrderChoice> orderList) {
        // orderList goes to replaceAll in both branches, load-more included.
        adapter.replaceAll(orderList);

        if (isHeader) {
            mRefreshLayout.endRefreshing();
            // The flag is not set here, so if the box was checked, the listener runs
            // onAllCheckChanged(false) and so adapter.checkNone() on the new rows.
            checkbox.setChecked(false);

        } else {
            mRefreshLayout.endLoadingMore();
        }
        showDataView();

        // An empty result shows the empty view with its icon and message and hides both bars. Any
        // rows bring the bars back.
        if (adapter.getCount() == 0) {
            setEmptyViewIco(R.mipmap.no_list_cio);
            showEmptyView("您还没有可开票的行程");
            mTopMessageTv.setVisibility(View.GONE);
            mBottomLayout.setVisibility(View.GONE);
        } else {
            mTopMessageTv.setVisibility(View.VISIBLE);
            mBottomLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View containerView = super.onCreateView(inflater, container, savedInstanceState);
        // The @Bind fields are filled here from the view the base class just created, and they are
        // null before this point.
        ButterKnife.bind(this, containerView);
        return containerView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound field, so calls such as setList or endLoading must not
        // arrive after this point.
        ButterKnife.unbind(this);
    }

}
