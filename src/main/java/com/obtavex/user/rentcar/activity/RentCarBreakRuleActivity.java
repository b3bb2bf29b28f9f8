/*
 * Shows a rented car's violation summary and list. The launching Bundle's order id is handed to
 * the view model in getBundleExtras, and setData is where results land: a null result switches to
 * the empty state, otherwise four summary labels are filled and the violation list goes to the
 * adapter behind lvRule. outLin is the view passed to the base class as its status target.
 */
package com.obtavex.user.rentcar.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.rentcar.adapter.RentCarBreakRuleAdapter;
import com.obtavex.user.rentcar.bean.RentCarBreakRuleInfo;
import com.obtavex.user.rentcar.viewmodel.RentCarBreakRuleVM;
import com.obtavex.yundilibrary.utils.adapter.core.OnItemChildClickListener;
import com.obtavex.yundilibrary.utils.mvvm.IView;

/**
 * 车辆违章信息展示
 */

public class RentCarBreakRuleActivity extends BaseActivity<RentCarBreakRuleActivity, RentCarBreakRuleVM> implements IView {
    /**
     * Read with Bundle.getLong, so a missing key yields 0 rather than failing.
     */
    public static final String ORDER_ID = "order_id";
    @Bind(R.id.tv_car_plat)
    TextView tvCarPlat;
    @Bind(R.id.tv_rule_money)
    TextView tvRuleMoney;
    @Bind(R.id.tv_rule_times)
    TextView tvRuleTimes;
    @Bind(R.id.tv_rule_score)
    TextView tvRuleScore;
    @Bind(R.id.lv_rule)
    ListView lvRule;
    @Bind(R.id.outLin)
    LinearLayout outLin;

    /**
     * Created in initView; setData dereferences it, so results must not arrive before initView has
     * run.
     */
    private RentCarBreakRuleAdapter ruleAdapter;

    @Override
    protected int tellMeLayout() {
        return R.layout.rentcar_activity_rentcarbreakrule;
    }

    @Override
    public Class<RentCarBreakRuleVM> getViewModelClass() {
        return RentCarBreakRuleVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleRes(getResources().getString(R.string.break_rule_title), 0, 0);
        ruleAdapter = new RentCarBreakRuleAdapter(this);
        // A child-view click in any row starts this same activity through readyGo; the row
        // position is not used.
        ruleAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View view, int position) {
                readyGo(RentCarBreakRuleActivity.class);
            }
        });
        lvRule.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        lvRule.setAdapter(ruleAdapter);
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        // Checked despite @NonNull, so a null Bundle is skipped and setCarOrderId is never called.
        if (null != extras) {
            getViewModel().setCarOrderId(extras.getLong(ORDER_ID));
        }
    }

    @Override
    protected View getStatusTargetView() {
        return outLin;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    public void setData(RentCarBreakRuleInfo info) {
        // On null the labels and adapter keep whatever they showed before; only the empty state
        // with its message appears.
        if (null == info) {
            showEmptyView("暂无违章信息");
            return;
        }
        showDataView();
        tvCarPlat.setText("车牌号：" + info.getLicensePlate());
        // The total passes through Tools.getMoneyFomat before the unit suffix, while the count and
        // points below are printed as given.
        tvRuleMoney.setText("违章金额：" + Tools.getMoneyFomat(info.getTotalIllegalMoney()) + "元");
        tvRuleTimes.setText("违章次数：" + info.getIllegalTimes() + "次");
        tvRuleScore.setText("扣分总计：" + info.getIllegalPoints() + "分");
        ruleAdapter.setDatas(info.getIllegalList());

    }

}
