/*
 * Binds the break-rule screen's six views onto the activity's fields and clears them again on
 * unbind. Every lookup goes through findRequiredView, so a layout lacking one of these ids fails
 * at bind time with the quoted field name in the error, and castView then checks the view against
 * the field's declared type.
 */
package com.obtavex.user.rentcar.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity$$ViewBinder;

public class RentCarBreakRuleActivity$$ViewBinder<T extends RentCarBreakRuleActivity> extends BaseActivity$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first, so inherited fields are set before this screen's own.
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.tv_car_plat, "field 'tvCarPlat'");
        target.tvCarPlat = finder.castView(view, R.id.tv_car_plat, "field 'tvCarPlat'");
        view = finder.findRequiredView(source, R.id.tv_rule_money, "field 'tvRuleMoney'");
        target.tvRuleMoney = finder.castView(view, R.id.tv_rule_money, "field 'tvRuleMoney'");
        view = finder.findRequiredView(source, R.id.tv_rule_times, "field 'tvRuleTimes'");
        target.tvRuleTimes = finder.castView(view, R.id.tv_rule_times, "field 'tvRuleTimes'");
        view = finder.findRequiredView(source, R.id.tv_rule_score, "field 'tvRuleScore'");
        target.tvRuleScore = finder.castView(view, R.id.tv_rule_score, "field 'tvRuleScore'");
        view = finder.findRequiredView(source, R.id.lv_rule, "field 'lvRule'");
        target.lvRule = finder.castView(view, R.id.lv_rule, "field 'lvRule'");
        view = finder.findRequiredView(source, R.id.outLin, "field 'outLin'");
        target.outLin = finder.castView(view, R.id.outLin, "field 'outLin'");

    }

    @Override
    public void unbind(T target) {
        // Base fields are released first, then each of the six fields set in bind, leaving the
        // activity with no references to these views.
        super.unbind(target);

        target.tvCarPlat = null;
        target.tvRuleMoney = null;
        target.tvRuleTimes = null;
        target.tvRuleScore = null;
        target.lvRule = null;
        target.outLin = null;
    }

}
