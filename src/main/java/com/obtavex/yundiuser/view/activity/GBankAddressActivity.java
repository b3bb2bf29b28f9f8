/*
 * Lets the user drill down through three levels of place names in one list (province, then city,
 * then area) and returns the picked names as one string. A tap on a row appends its name to
 * addressBuilder and passes the view model the next level with the row's id. A tap at the area
 * level sends the string back as the result and closes the activity. The back button climbs one
 * level and trims the string to match, closing only from the top level. Rows arrive through
 * setData, which replaces the adapter's list.
 */
package com.obtavex.yundiuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.adapter.core.OnItemChildClickListener;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshHolderUtil;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshLayout;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.CityModel;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.yundiuser.view.adapter.BankAddressAdapter;
import com.obtavex.yundiuser.viewmodel.GBankAddressVM;

import java.util.List;

/**
 * @see: 选择地址窗口
 */
public class GBankAddressActivity extends BaseActivity<GBankAddressActivity, GBankAddressVM> implements IView {
    @Bind(R.id.rl_refresh)
    YDRefreshLayout mRefreshLayout;
    @Bind(R.id.lv_listview)
    ListView mListview;
    @Bind(R.id.btn_back)TextView btnBack;
    private BankAddressAdapter bankAddressAdapter;
    private int clickedPosition;
    /**
     * Id of the province picked at the top level. It is set only there, and going back from the
     * area level hands it to the view model again, so the city level matches that province.
     */
    private int areaId;
    private int pendingPosition;
    /**
     * Gathers the chosen names, each followed by a space, across the province, city and area
     * levels; the back button drops the name of the level it leaves.
     */
    StringBuilder addressBuilder=new StringBuilder();

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_g_bankaddress;
    }

    @Override
    public Class<GBankAddressVM> getViewModelClass() {
        return GBankAddressVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        bankAddressAdapter = new BankAddressAdapter(this);
        bankAddressAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int childPosition) {

            }
        });
        // The branch is chosen by the view model's level as read before the call that moves it on.
        // Each tap therefore advances exactly one level, and only the area-level tap ends the
        // activity.
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                clickedPosition = position;
                if(getViewModel().getCurrentPos()==getViewModel().PROVINCE){
                    addressBuilder.append(bankAddressAdapter.getItem(position).getAreaName()+" ");
                    areaId=bankAddressAdapter.getItem(position).getAreaId();
                    Log.i("ww","===getCurrentPos  PROVINCE========:" + getViewModel().getCurrentPos());
                    getViewModel().setCurrentPos(getViewModel().CITY,bankAddressAdapter.getItem(position).getAreaId());
                    Log.i("ww",addressBuilder.toString()+"===:" + getViewModel().getCurrentPos());
                }else {
                    if(getViewModel().getCurrentPos()==getViewModel().CITY) {
                        addressBuilder.append(bankAddressAdapter.getItem(position).getAreaName()+" ");
                        Log.i("ww",addressBuilder.toString()+"===:" + bankAddressAdapter.getItem(position).getAreaId());
                        Log.i("ww","===getCurrentPos  CITY========:" + getViewModel().getCurrentPos());
                        getViewModel().setCurrentPos(getViewModel().AREA,bankAddressAdapter.getItem(position).getAreaId());
                    }else if(getViewModel().getCurrentPos()==getViewModel().AREA){
                        addressBuilder.append(bankAddressAdapter.getItem(position).getAreaName()+" ");
                        Log.i("ww","===getCurrentPos  AREA========:" + getViewModel().getCurrentPos());
                        Log.i("ww",addressBuilder.toString()+"===:" + bankAddressAdapter.getItem(position).getAreaId());
                        // Sent back under "address" with result code 17. For picks A, B and C in
                        // turn the string is "A B C ", keeping the trailing space from the last
                        // append.
                        Intent intent = new Intent();
                        intent.putExtra("address",addressBuilder.toString());
                        setResult(17,intent);
                        finish();
                    }
                }
            }
        });
        mListview.setAdapter(bankAddressAdapter);
        mRefreshLayout.setRefreshViewHolder(YDRefreshHolderUtil.getHolder(this));
        // Pull-down refresh is turned off here; levels change only through row taps and the back
        // button.
        mRefreshLayout.setPullDownRefreshEnable(false);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getViewModel().getCurrentPos()==getViewModel().PROVINCE){
                    Log.i("ww","===backCurrentPos  PROVINCE========:" + getViewModel().getCurrentPos());
                    finish();
                }else if(getViewModel().getCurrentPos()==getViewModel().CITY){
                    // At the city level the string holds only the province name, so it is emptied
                    // and the province level is requested with id 0.
                    getViewModel().setCurrentPos(getViewModel().PROVINCE,0);
                    addressBuilder.setLength(0);
                    Log.i("ww","===backCurrentPos  CITY========:" + getViewModel().getCurrentPos());
                }else if(getViewModel().getCurrentPos()==getViewModel().AREA){
                    getViewModel().setCurrentPos(getViewModel().CITY,areaId);
                    // Drops the last name. For "AB CD " the length is 6, so the backward search
                    // for a space starts at index 4 and finds index 2, and the new length 3 leaves
                    // "AB ". Starting before the final space is what skips it. With one name, "AB
                    // ", the search returns -1 and the length becomes 0.
                    addressBuilder.setLength(addressBuilder.lastIndexOf(" ",addressBuilder.length()-2)+1);
                    Log.i("ww","cityCOde:" +areaId);
                    Log.i("ww","===backCurrentPos  AREA========:" + getViewModel().getCurrentPos());
                }
            }
        });
    }

    @Override
    protected View getStatusTargetView() {
        return mRefreshLayout;
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
    }

    public void setData(List<CityModel> DMlist) {
        // A null list leaves the rows already shown in place.
        if(DMlist!=null){
            bankAddressAdapter.setDatas(DMlist);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields after the base onCreate has run.
        ButterKnife.bind(this);
    }
}
