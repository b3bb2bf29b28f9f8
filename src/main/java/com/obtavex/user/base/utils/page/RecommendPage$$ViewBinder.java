/*
 * Fills the four text fields of a RecommendPage by finding each view by resource id in the bound
 * source and casting it to the field's type; the quoted field name labels each lookup. unbind sets
 * the same four fields back to null, so the page no longer holds those views.
 */
package com.obtavex.user.base.utils.page;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtavex.user.R;

public class RecommendPage$$ViewBinder<T extends RecommendPage> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.txStartCity=finder.castView((View) finder.findRequiredView(source, R.id.tx_start_city, "field 'txStartCity'"), R.id.tx_start_city, "field 'txStartCity'");
        target.tvTime=finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
        target.tvPrice=finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
        target.tvEndCity=finder.castView((View) finder.findRequiredView(source, R.id.tv_end_city, "field 'tvEndCity'"), R.id.tv_end_city, "field 'tvEndCity'");
    }

    @Override
    public void unbind(final T target) {
        target.txStartCity=null;
        target.tvTime=null;
        target.tvPrice=null;
        target.tvEndCity=null;
    }

}
