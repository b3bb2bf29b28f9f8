/*
 * Lists comments from renters using placeholder rows: three blank CommentBean items are loaded at
 * startup and no view model data reaches the adapter here. Tapping a row's detail button opens
 * BCommentDetailListActivity; readyGo is called with only the class, so no user type or car ids
 * are put in a bundle here for that screen's getBundleExtras.
 */
package com.obtavex.yundiuser.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.obtavex.yundilibrary.utils.adapter.core.OnItemChildClickListener;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.CommentBean;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.yundiuser.view.adapter.CommentListAdapter;
import com.obtavex.yundiuser.viewmodel.BCommentListVM;

import java.util.ArrayList;
import java.util.List;

/**
 * description ：评价列表页
 */
public class BCommentListActivity extends BaseActivity<BCommentListActivity,BCommentListVM> implements IView {

    @Bind(R.id.lv_listview)
    ListView mListview;

    private CommentListAdapter commentAdapter;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_b_commentlist;
    }

    @Override
    public Class<BCommentListVM> getViewModelClass() {
        return BCommentListVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setRightRes("", 0, 0);
        setTitleRes("来着租客的评价", 0, 0);
        commentAdapter = new CommentListAdapter(this) ;
        // The adapter shows these three rows for as long as this screen lives, since nothing here
        // replaces its data.
        commentAdapter.setDatas(createBlankComments());
        //进入评价详情
        commentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View view,int position) {
                //进入评价详情
                if (view.getId() == R.id.checkDetailBtn) {
                    readyGo(BCommentDetailListActivity.class);
                }
            }
        });

        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            }
        });
        mListview.setAdapter(commentAdapter);
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
    }

    @Override
    protected View getStatusTargetView() {
        // Returns null, so no view is handed to the base class as status target.
        return null;
    }
    /**
     * Only returns a list of three blank CommentBean items.
     */
    private List<CommentBean> createBlankComments() {
        List<CommentBean> mlist = new ArrayList<>();
        mlist.add(new CommentBean());
        mlist.add(new CommentBean());
        mlist.add(new CommentBean());
        return mlist;
    }
}
