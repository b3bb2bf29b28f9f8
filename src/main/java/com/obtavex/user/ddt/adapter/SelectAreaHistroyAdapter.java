/*
 * Binds a history list of areas, showing each entry's parent city short name. A selected entry
 * gets white background, highlight colour and top and bottom lines in place of the divider, and
 * others get the c2_4 background with only the divider. Selection is single, tracked by index.
 */
package com.obtavex.user.ddt.adapter;

import android.content.Context;
import android.view.View;

import com.obtavex.user.R;
import com.obtavex.user.ddt.bean.DdtAreaHistroyBean;
import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;

public class SelectAreaHistroyAdapter extends AdapterViewAdapter<DdtAreaHistroyBean> {
    public SelectAreaHistroyAdapter(Context context) {
        super(context, R.layout.item_select_area_histroy);
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {

    }
    /**
     * Index of the flagged entry, or -1 before any selection.
     */
    int selectedPosition =-1;

    @Override
    protected void fillData(ViewHolderHelper helper, int position, DdtAreaHistroyBean model) {
        helper.setText(R.id.tv_name,model.parentCityBean.shortName);
        if(model.isSelect){
            helper.setTextColor(R.id.tv_name,R.color.c15_2);
            helper.setBackgroundColor(R.id.tv_name,mContext.getResources().getColor(R.color.white));
            helper.setVisibility(R.id.ve_line, View.GONE);
            helper.setVisibility(R.id.ve_line_bottom, View.VISIBLE);
            helper.setVisibility(R.id.ve_line_top, View.VISIBLE);
        }else{
            helper.setTextColor(R.id.tv_name,R.color.c7);
            helper.setBackgroundColor(R.id.tv_name,mContext.getResources().getColor(R.color.c2_4));
            helper.setVisibility(R.id.ve_line, View.VISIBLE);
            helper.setVisibility(R.id.ve_line_bottom, View.GONE);
            helper.setVisibility(R.id.ve_line_top, View.GONE);
        }

    }

    public void select(int position){
        // There is no range check, so an invalid position throws IndexOutOfBoundsException from
        // the list.
        DdtAreaHistroyBean item = getDatas().get(position);

        // Selecting the already flagged entry does nothing and skips the rebind.
        if(!item.isSelect) {
            if(selectedPosition!=-1){
                getDatas().get(selectedPosition).isSelect=false;
            }
            selectedPosition=position;
            item.isSelect = true;
            notifyDataSetChanged();
        }
    }

    /**
     * Unflags the remembered entry and rebinds. Nothing happens if no selection was made.
     */
    public void clearSelect(){
        if(selectedPosition!=-1){
            getDatas().get(selectedPosition).isSelect=false;
            notifyDataSetChanged();
        }
    }
}
