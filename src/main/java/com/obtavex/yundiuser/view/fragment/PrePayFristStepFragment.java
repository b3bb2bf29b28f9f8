/*
 * First step of the pre-pay flow: the user types a bank card number or picks a saved one from a
 * drop-down popup. A text watcher keeps tv_next enabled only while et_card holds text. The popup
 * lists the numbers from the view model's getOldCardNum through CardNumberAdapter and can wipe
 * them through DataCache. On Next, the number is saved to DataCache and written to the hosting
 * PrePayActivity's view model, and the activity is asked to show step 1. Views are bound in
 * onCreateView and released in onDestroyView.
 */
package com.obtavex.yundiuser.view.fragment;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtavex.yundiuser.R;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.yundiuser.view.activity.PrePayActivity;
import com.obtavex.user.base.fragment.base.BaseFragment;
import com.obtavex.yundiuser.viewmodel.PrePayFristStepVM;

import java.util.List;

public class PrePayFristStepFragment extends BaseFragment<PrePayFristStepFragment, PrePayFristStepVM> implements View.OnClickListener {


    @Bind(R.id.pl_old_input)
    RelativeLayout plOldInput;
    @Bind(R.id.et_card)
    EditText etCard;
    @Bind(R.id.tv_next)
    TextView tvNext;
    /**
     * Host activity, cast in initView; the cast fails unless this fragment is hosted by a
     * PrePayActivity.
     */
    private PrePayActivity activity;

    @Override
    protected int tellMeLayout() {
        return R.layout.fragment_prepayfriststep;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        activity = (PrePayActivity) getActivity();
        // Starts disabled; only the watcher below or a pick from the popup enables it.
        tvNext.setEnabled(false);
        etCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any character counts, a space included; only an empty field keeps Next disabled.
                if (s.length() > 0) {
                    tvNext.setEnabled(true);
                } else {
                    tvNext.setEnabled(false);
                }
            }
        });

    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }


    @Override
    public void reLoadData() {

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
    public Class<PrePayFristStepVM> getViewModelClass() {
        return PrePayFristStepVM.class;
    }

    /**
     * Holds the most recently shown popup; the item and clear handlers close it through this
     * field, which is set before the popup can receive any click.
     */
    private PopupWindow popupWindow;

    /**
     * 展示常用银行卡号弹窗
     */
    private void showOldCardPopup() {
        // Inflated with no parent, so the popup's size comes from the PopupWindow constructor
        // below: full width, content height.
        View view = getActivity().getLayoutInflater().inflate(R.layout.popup_select_card_number, null);
        ListView lsCardNumber = (ListView) view.findViewById(R.id.ls_card_number);
        TextView tvNoOld = (TextView) view.findViewById(R.id.tx_no_old);
        TextView tvClearRecord = (TextView) view.findViewById(R.id.tv_clear_record);

        // With no saved numbers, the list and the clear action are hidden and tx_no_old is left as
        // the layout defines it.
        if (getViewModel().getOldCardNum().size() != 0) {
            // A new adapter is built each time the popup opens, over the list that getOldCardNum
            // returns.
            cardAdapter = new CardNumberAdapter(getActivity(),getViewModel().getOldCardNum());
            lsCardNumber.setAdapter(cardAdapter);
            cardAdapter.notifyDataSetChanged();
            tvNoOld.setVisibility(View.GONE);
            lsCardNumber.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // getItem yields the stored String. setText also fires the text watcher, and
                    // the explicit enable matches what the watcher does for a non-empty number.
                    etCard.setText(cardAdapter.getItem(position).toString());
                    tvNext.setEnabled(true);
                    popupWindow.dismiss();
                }
            });
            tvClearRecord.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The stored record is cleared first, then the adapter's list is emptied and
                    // redrawn before the popup closes.
                    DataCache.getInstance().clearBankCardRecord();
                    cardAdapter.clearData();
                    cardAdapter.notifyDataSetChanged();
                    popupWindow.dismiss();
                }
            });
        } else {
            lsCardNumber.setVisibility(View.GONE);
            tvClearRecord.setVisibility(View.GONE);
        }
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // A non-null background, together with the focusable and outside-touchable settings, lets
        // a touch outside or Back close the popup; colour 0 keeps the background transparent.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        // Anchored directly below the pl_old_input row.
        popupWindow.showAsDropDown(plOldInput);


    }


    /**
     * Shows one card number per row as a plain TextView. It keeps the list it was given, so
     * clearData empties that same list object.
     */
    private class CardNumberAdapter extends BaseAdapter {
        Activity activity;
        List<String> cardNumbers;

        public CardNumberAdapter(Activity activity, List<String> cardNumbers) {
            this.activity = activity;
            this.cardNumbers = cardNumbers;
        }

        @Override
        public int getCount() {
            return cardNumbers.size();
        }

        @Override
        public Object getItem(int position) {
            return cardNumbers.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0; the item click handler works by position instead.
            return 0;
        }

        public void clearData() {
            cardNumbers.clear();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Only new rows are created, with a text size of 17 scaled pixels; recycled rows get
            // their holder back from the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = new TextView(activity);
                // The row view is itself the label, so the holder only caches the cast.
                holder.label = (TextView) convertView;
                ((TextView) convertView).setTextSize(17);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.label.setText(cardNumbers.get(position));
            return convertView;
        }
    }

    private CardNumberAdapter cardAdapter;

    /**
     * Per-row holder, stored as the row view's tag.
     */
    public static class ViewHolder {
        TextView label;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields from the inflated root; they stay null until this runs.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views through the binder's unbind once the view is destroyed.
        ButterKnife.unbind(this);
    }


    /**
     * The binder routes clicks from both the saved-numbers row and Next here.
     */
    @OnClick({R.id.pl_old_input, R.id.tv_next})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pl_old_input:
                showOldCardPopup();
                break;
            case R.id.tv_next:
                // The number is kept as a saved record for the popup and also set on the
                // activity's view model; PrePaySecondStepFragment reads it back from there through
                // getCardNumber.
                DataCache.getInstance().saveBankCardRecord(etCard.getText().toString());
                activity.getViewModel().setCardNumber(etCard.getText().toString());
                ((PrePayActivity) getActivity()).goFragment(1, null);
                break;
        }
    }
}
