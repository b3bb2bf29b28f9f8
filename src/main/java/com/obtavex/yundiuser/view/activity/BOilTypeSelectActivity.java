/*
 * Lets the user pick one oil type from a list and submit it. initListView puts the given entries
 * in an adapter on the list view. Tapping a row clears every checked flag in the view model's
 * oilInfos and sets only the tapped one. The submit button then sends the parmId of the first
 * checked entry to the view model's updateData. Selection state therefore lives in the view
 * model's oilInfos entries, which both the row taps and the submit button read.
 */
package com.obtavex.yundiuser.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.adapter.core.OnItemChildClickListener;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.BOilInfo;
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.yundiuser.view.adapter.BOilAdapter;
import com.obtavex.yundiuser.viewmodel.BOilTypeSelectVM;

import java.util.List;

/**
 * Description: 汽油类型选择
 */
public class BOilTypeSelectActivity extends BaseActivity<BOilTypeSelectActivity,BOilTypeSelectVM> implements IView {

    @Bind(R.id.lv_listview)
    ListView mListview;
    @Bind(R.id.id_toolbar)
    RelativeLayout idToolbar;
    @Bind(R.id.submitBtn)
    Button submitBtn;

    private BOilAdapter oilAdapter ;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_b_oiltypeselect;
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The right-hand title slot gets an empty string and no icons before the title text is
        // set.
        setRightRes("",0,0);
        setTitleRes(ResUtil.getString(R.string.oilSetting),0,0);
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the first checked entry is submitted, and the handler returns right after
                // the call. If the list exists but no entry is checked, the click does nothing.
                // Only a null list shows the toast.
                if(getViewModel().oilInfos != null){
                    for (int i = 0; i < getViewModel().oilInfos.size(); i++) {
                        if(getViewModel().oilInfos.get(i).isChecked()){
                            // The parmId becomes a String by concatenation with an empty string
                            // before it is passed to updateData.
                            getViewModel().updateData(getViewModel().oilInfos.get(i).getParmId()+"");
                            return;
                        }
                    }
                }else{
                    ToastUtils.showCustomMessage("\u5217\u8868\u4e3a\u7a7a");
                }

            }
        });

    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    public Class<BOilTypeSelectVM> getViewModelClass() {
        return BOilTypeSelectVM.class;
    }






    /**
     * Builds a new adapter around the given list each time it is called and attaches it to the
     * list view, replacing any earlier adapter.
     */
    public void initListView(List<BOilInfo> oilInfos){
        oilAdapter = new BOilAdapter(this);
        oilAdapter.setDatas(oilInfos);
        oilAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View view, int position) {

            }
        });

        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Clearing all flags before setting the tapped one keeps exactly one entry
                // checked. For example, tapping position 2 of four entries leaves only entry 2
                // true. notifyDataSetChanged then redraws the rows with the new flags.
                for (int i = 0; i < getViewModel().oilInfos.size(); i++) {
                    getViewModel().oilInfos.get(i).setChecked(false);
                }
                getViewModel().oilInfos.get(position).setChecked(true);
                oilAdapter.notifyDataSetChanged();
            }
        });

        mListview.setAdapter(oilAdapter);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields to this activity once super.onCreate has returned.
        ButterKnife.bind(this);

    }

}
