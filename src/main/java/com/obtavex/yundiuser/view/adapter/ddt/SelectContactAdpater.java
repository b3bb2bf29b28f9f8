/*
 * Lists saved contacts as passengers, with a checkbox area that appears only in selection mode and
 * only for contacts that have both a real name and a certificate number. fillData copies the
 * bean's select flag into the checkbox and tags the rl_change view with the contact, which
 * setItemChildListener registers for child clicks.
 */
package com.obtavex.yundiuser.view.adapter.ddt;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;
import com.obtavex.yundiuser.R;
import com.obtavex.user.ddt.bean.UserContactBean;
import com.obtavex.user.base.utils.Tools;

/**
 * 选择乘客的listView的adapter
 */
public class SelectContactAdpater extends AdapterViewAdapter<UserContactBean> {
    /**
     * Selection mode flag, read on each bind; false by default.
     */
    private boolean toSelect = false;

    public boolean isToSelect() {
        return toSelect;
    }

    /**
     * Does not refresh the list, so rows already on screen change only after the caller triggers a
     * rebind.
     */
    public void setToSelect(boolean toSelect) {
        this.toSelect = toSelect;
    }

    public SelectContactAdpater(Context context) {
        super(context, R.layout.item_ddt_select_passenger);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int i, UserContactBean item) {
        // Null name and certificate become empty strings for display; the phone number is not
        // defaulted, so a null phone shows as "null".
        String name = item.getRealName();
        if (name == null) {
            name = "";
        }
        String certNo = item.getCertNo();
        if (certNo == null) {
            certNo = "";
        }

        helper.setText(R.id.tv_name_phone, name + "   " + item.getPhoneno());
        helper.setText(R.id.tv_id, mContext.getString(R.string.card) + ":" + Tools.hideNum(certNo, 3, 4));
        // The click handler for rl_change can read the contact back from this tag.
        helper.getView(R.id.rl_change).setTag(item);
        if (i == this.getCount() - 1) {
        }
        RelativeLayout rl_check = (RelativeLayout) helper.getView(R.id.rl_check);
        LinearLayout ll_bottom_layout = (LinearLayout) helper.getView(R.id.ll_bottom_layout);
        TextView tv_static = (TextView) helper.getView(R.id.tv_static);
        CheckBox cb_get = (CheckBox) helper.getView(R.id.cb_get);
        if (item.isSelect()) {
            cb_get.setChecked(true);
        } else {
            cb_get.setChecked(false);
        }
        // A contact counts as complete only when both name and certificate are non-null and
        // non-empty; incomplete contacts show tv_static in place of the checkbox area and bottom
        // layout.
        if (item.getRealName() != null && !item.getRealName().equals("") && item.getCertNo() != null && !item.getCertNo().equals("")) {
            rl_check.setVisibility(View.VISIBLE);
            tv_static.setVisibility(View.GONE);
            ll_bottom_layout.setVisibility(View.VISIBLE);

        } else {
            rl_check.setVisibility(View.GONE);
            tv_static.setVisibility(View.VISIBLE);
            ll_bottom_layout.setVisibility(View.GONE);

        }

        // Runs after the check above, so toSelect and that check together decide the final visibility of rl_check.
        if (toSelect && rl_check.getVisibility() == View.VISIBLE) {
            helper.setVisibility(R.id.rl_check, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.rl_check, View.GONE);
        }
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {
        helper.setItemChildClickListener(R.id.rl_change);
    }
}
