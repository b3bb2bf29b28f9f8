/*
 * Binds passenger contacts with name and phone, a masked certificate number and a checkbox that
 * mirrors each contact's selected flag. A contact with both real name and certificate number shows
 * the bottom layout and may show the checkbox. Others show a static notice instead. The checkbox
 * row appears only while the adapter is in select mode, switched through setToSelect.
 */
package com.obtavex.user.ddt.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtavex.user.R;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.ddt.bean.UserContactBean;
import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;

public class SelectContactAdpater extends AdapterViewAdapter<UserContactBean> {
    public SelectContactAdpater(Context context) {
        super(context, R.layout.item_ddt_select_passenger);
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {
        helper.setItemChildClickListener(R.id.rl_change);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, UserContactBean model) {
        String realName = model.getRealName();
        String certNo = model.getCertNo();
        // Null name and number become empty strings so the concatenation and masking below never
        // receive null.
        if (realName == null) {
            realName = "";
        }
        if (certNo == null) {
            certNo = "";
        }
        helper.setText(R.id.tv_name_phone,realName + "   "+model.getPhoneno());

        // The certificate number is passed through Tools.hideNum with 3 and 4 before display.
        helper.setText(R.id.tv_id, mContext.getString(R.string.card)+":"+Tools.hideNum(certNo,3,4));

        RelativeLayout relativeLayout = (RelativeLayout) helper.getView(R.id.rl_change);
        relativeLayout.setTag(model);
        if(position==getCount()-1){

        }

        RelativeLayout relativeLayoutCheck= (RelativeLayout) helper.getView(R.id.rl_check);
        LinearLayout linearLayout= (LinearLayout) helper.getView(R.id.ll_bottom_layout);
        TextView tvStatic= (TextView) helper.getView(R.id.tv_static);
        CheckBox cbGet= (CheckBox) helper.getView(R.id.cb_get);
        // The checkbox only shows the model flag here. Nothing in this adapter writes it back.
        if(model.isSelect()){
            cbGet.setChecked(true);
        }else{
            cbGet.setChecked(false);
        }

        // The contact counts as complete only if both name and certificate number are non-null and
        // non-empty.
        if(model.getRealName()!=null&&!model.getRealName().equals("")&&model.getCertNo()!=null&&!model.getCertNo().equals("")){
            relativeLayoutCheck.setVisibility(View.VISIBLE);
            tvStatic.setVisibility(View.GONE);
            linearLayout.setVisibility(View.VISIBLE);
        }else{
            relativeLayoutCheck.setVisibility(View.GONE);
            tvStatic.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.GONE);
        }

        // Runs after the completeness check and overrides its rl_check visibility. The checkbox
        // shows only in select mode for a complete contact.
        if(toSelect&&tvStatic.getVisibility()==View.GONE){
            helper.setVisibility(R.id.rl_check,View.VISIBLE);
        }else{
            helper.setVisibility(R.id.rl_check,View.GONE);
        }
    }

    public boolean isToSelect() {
        return toSelect;
    }

    public void setToSelect(boolean toSelect) {
        this.toSelect = toSelect;

    }

    /**
     * Defaults to false, so checkboxes stay hidden until setToSelect(true) and a rebind.
     */
    private boolean toSelect=false;


}
