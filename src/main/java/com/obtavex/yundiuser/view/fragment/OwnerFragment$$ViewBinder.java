/*
 * Binds the owner screen's views into the fragment's fields and connects its two add controls to
 * the fragment's click handler. bind looks up each required view by id, casts it to the field's
 * type and assigns it. unbind clears the same eleven fields so the fragment holds no references to
 * a destroyed view tree.
 */
package com.obtavex.yundiuser.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshLayout;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.widget.ItemView;

/**
 * The binder is generic over the fragment type, so a subclass of OwnerFragment is bound with the
 * same lookups.
 */
public class OwnerFragment$$ViewBinder<T extends OwnerFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. findRequiredView fails when the id is absent, and
        // the quoted text names the field in that error.
        View view;
        view = finder.findRequiredView(source, R.id.lv_listview, "field 'mListview'");
        target.mListview = (ListView) finder.castView(view, R.id.lv_listview, "field 'mListview'");
        // addIv and addBtn are the only views given a listener here. Both forward to the same
        // onClick, which tells them apart by view id.
        view = finder.findRequiredView(source, R.id.addIv, "field 'addIv' and method 'onClick'");
        target.addIv = (ImageView) finder.castView(view, R.id.addIv, "field 'addIv'");
        // The debouncing listener ignores further clicks until the current one has been
        // dispatched, so a quick double tap does not open a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.haveCarRel, "field 'haveCarRel'");
        target.haveCarRel = (RelativeLayout) finder.castView(view, R.id.haveCarRel, "field 'haveCarRel'");
        view = finder.findRequiredView(source, R.id.showIv, "field 'showIv'");
        target.showIv = (ImageView) finder.castView(view, R.id.showIv, "field 'showIv'");
        view = finder.findRequiredView(source, R.id.addBtn, "field 'addBtn' and method 'onClick'");
        target.addBtn = (Button) finder.castView(view, R.id.addBtn, "field 'addBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.howIv, "field 'howIv'");
        target.howIv = (ItemView) finder.castView(view, R.id.howIv, "field 'howIv'");
        view = finder.findRequiredView(source, R.id.priceIv, "field 'priceIv'");
        target.priceIv = (ItemView) finder.castView(view, R.id.priceIv, "field 'priceIv'");
        view = finder.findRequiredView(source, R.id.platformIv, "field 'platformIv'");
        target.platformIv = (ItemView) finder.castView(view, R.id.platformIv, "field 'platformIv'");
        view = finder.findRequiredView(source, R.id.outLin, "field 'outLin'");
        target.outLin = (RelativeLayout) finder.castView(view, R.id.outLin, "field 'outLin'");
        view = finder.findRequiredView(source, R.id.rl_refresh, "field 'mRefreshLayout'");
        target.mRefreshLayout = (YDRefreshLayout) finder.castView(view, R.id.rl_refresh, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.noCarLin, "field 'noCarLin'");
        target.noCarLin = (LinearLayout) finder.castView(view, R.id.noCarLin, "field 'noCarLin'");
    }

    /**
     * Clears exactly the fields that bind sets. Any field added to bind must also be nulled here,
     * or it keeps the old view alive.
     */
    @Override
    public void unbind(T target) {
        target.mListview = null;
        target.addIv = null;
        target.haveCarRel = null;
        target.showIv = null;
        target.addBtn = null;
        target.howIv = null;
        target.priceIv = null;
        target.platformIv = null;
        target.outLin = null;
        target.mRefreshLayout = null;
        target.noCarLin = null;
    }
}
