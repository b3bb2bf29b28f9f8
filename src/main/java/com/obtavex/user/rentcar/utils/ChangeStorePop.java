/*
 * Bottom popup for choosing a store in two steps. Tapping a city in the left list highlights it
 * and fills the right list with its stores. Tapping a store records the shown city and that store
 * as the confirmed pair. The sure button reports that store through SelectCallBack and closes the
 * popup, while cancel just closes it. setData must supply the city list before use, because
 * confirm looks the store up in cityStores by the confirmed indexes.
 */
package com.obtavex.user.rentcar.utils;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.rentcar.adapter.ChangeStoreAdapter;
import com.obtavex.user.rentcar.adapter.ChangeStoreCityAdapter;
import com.obtavex.user.rentcar.bean.CityStoreBean;
import com.obtavex.user.rentcar.bean.StroeBean;
import com.obtavex.yundilibrary.utils.widget.YDPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class ChangeStorePop implements View.OnClickListener{
    PopupWindow popupWindow;
    BaseActivity activity;

    ListView cityListView = null;
    ListView storeListView = null;

    ChangeStoreCityAdapter cityAdapter = null;
    ChangeStoreAdapter storeAdapter = null;

    List<CityStoreBean> cityStores = new ArrayList<>();
    /**
     * Position of the city whose stores fill the right list. It is -1 until a city is tapped or
     * setData finds a flagged one.
     */
    private int cityIndex = -1;
    private View anchorView;
    /**
     * Both stay -1 until a store is tapped, and setData does not reset them.
     */
    private int confirmedCityIndex = -1;
    private int confirmedStoreIndex = -1;


    public ChangeStorePop(BaseActivity activity) {
        this.activity = activity;
        initView();
    }

    public PopupWindow getmPopupWindow() {
        return popupWindow;
    }

    private void initView() {
        View popview = activity.getLayoutInflater().inflate(R.layout.pop_change_store_layout, null);
        View main = popview.findViewById(R.id.main);
        popupWindow = new YDPopupWindow(activity, popview, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // A transparent background drawable together with outside touchable lets a tap outside the
        // popup dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        main.setOnClickListener(this);
        TextView cancel = (TextView) main.findViewById(R.id.tv_cancel);
        cancel.setOnClickListener(this);
        TextView sure = (TextView) main.findViewById(R.id.tv_sure);
        sure.setOnClickListener(this);
        TextView tvTitle = (TextView) main.findViewById(R.id.tv_title);
        cityListView = (ListView) main.findViewById(R.id.listView1);
        storeListView = (ListView) main.findViewById(R.id.listView2);
        cityAdapter = new ChangeStoreCityAdapter(activity);
        cityListView.setAdapter(cityAdapter);
        storeAdapter = new ChangeStoreAdapter(activity);
        storeListView.setAdapter(storeAdapter);
        cityListView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Clears every city's flag first so that only the tapped city is highlighted, then
                // shows that city's stores.
                for (CityStoreBean bean : cityAdapter.getDatas()) {
                    bean.isSelected = false;
                }
                cityAdapter.getDatas().get(position).isSelected = true;
                cityAdapter.notifyDataSetChanged();
                storeAdapter.setDatas(cityAdapter.getDatas().get(position).getStroeBeans());
                // Only the shown city changes here. For example, tapping city 2 after picking
                // store 0 of city 1 still confirms city 1, store 0 until a store is tapped again.
                cityIndex = position;
            }
        });
        storeListView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clears the store flag in every city, skipping null cities and empty lists, so a
                // store picked earlier under another city is cleared as well.
                for (CityStoreBean store : cityAdapter.getDatas()) {
                    if (store != null && store.getStoreOrStation().size() > 0) {
                        for (StroeBean bean : store.getStoreOrStation()) {
                            bean.isSelected = false;
                        }
                    }
                }
                storeAdapter.getDatas().get(position).isSelected = true;
                storeAdapter.notifyDataSetChanged();
                // Pairs the tapped store with the city currently shown, for example city 0 and
                // store 3, which confirm uses later.
                confirmedCityIndex = cityIndex;
                confirmedStoreIndex = position;
            }
        });
    }

    public void setData(List<CityStoreBean> data) {
        cityStores = data;
        cityAdapter.setDatas(cityStores);
        // Shows the stores of the first city flagged as selected and makes it the current city. If
        // no city is flagged, the store list and cityIndex keep their previous values. A null list
        // closes the popup instead.
        if (cityStores != null) {
            for (int i = 0; i < cityStores.size(); i++) {
                if (cityStores.get(i).isSelected) {
                    storeAdapter.setDatas(cityStores.get(i).getStoreOrStation());
                    cityIndex = i;
                    break;
                }
            }

        } else{
            dismiss();
        }
    }

    public void shouPopupWindow(View anchor) {
        anchorView = anchor;
        // The anchor only supplies the window, and the popup sits at its bottom with no offset.
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public void dismiss(){
        popupWindow.dismiss();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                confirm();
                break;
        }
    }

    void confirm() {
        if (selectCallBack != null) {
            // With no store tapped, nothing is reported, but the popup still closes.
            if (confirmedStoreIndex != -1 && confirmedCityIndex != -1) {
                selectCallBack.onSelect(cityStores.get(confirmedCityIndex).getStroeBeans().get(confirmedStoreIndex));
            }
        }
        dismiss();
    }

    private SelectCallBack selectCallBack;

    public SelectCallBack getSelectCallBack() {
        return selectCallBack;
    }

    public void setSelectCallBack(SelectCallBack selectCallBack) {
        this.selectCallBack = selectCallBack;
    }

    public interface SelectCallBack {
        void onSelect(StroeBean bean);
    }


}
