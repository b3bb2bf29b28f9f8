/*
 * Builds the evaluation list screen and its reply counts. On bind it creates the company and
 * driver fragments, in that order, with one argument bundle carrying the activity's type, and
 * hands the list to the activity. It then requests the per-category reply counts, keeps the four
 * categories it knows in fields and passes two of them to the activity according to the type.
 */
package com.obtavex.yundiuser.viewmodel;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.bean.ReplyCount;
import com.obtavex.user.base.request.Net;
import com.obtavex.yundiuser.view.activity.EvaluateListActivity;
import com.obtavex.yundiuser.view.fragment.CompanyEvaluateFragment;
import com.obtavex.yundiuser.view.fragment.DriverEvaluateFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:评价列表  这里用于绑定视图viewModel
 */
public class EvaluateListActivityVM extends AbstractViewModel<EvaluateListActivity> {
    public static final String REPLYCOUNT = "ReplyCount";
    /**
     * Key under which loadFragment stores the activity's type in the fragments' arguments.
     */
    public static final String TYPE = "type";
    public static final String CAR_TYPE = "car_type";
    private List<Fragment> fragments = new ArrayList<>();
    public List<ReplyCount> replyCount;
    /**
     * Counts start at 0 and are only overwritten by categories present in a response; a later
     * response missing a category leaves the earlier value in place.
     */
    private int twoCategoryCount;
    private int zeroCategoryCount;
    private int fourCategoryCount;
    private int fiveCategoryCount;

    @Override
    public void onBindView(@NonNull EvaluateListActivity view) {
        super.onBindView(view);
        // loadFragment reads getView().type without a null check, so it relies on the view just
        // bound.
        loadFragment();
        getReplyCount();
    }

    public void getReplyCount() {
        Net.getWyc().getApi().getReplyCount().execute(new OnYDNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent event) {
                // The cast is unchecked; a null result counts nothing, as an empty list does.
                replyCount = (List<ReplyCount>) event.getNetResult();
                // A category listed twice keeps its last count: for [{0,3},{4,1},{0,5}]
                // zeroCategoryCount ends at 5 and fourCategoryCount at 1.
                for (int i = 0; replyCount != null && i < replyCount.size(); i++) {
                    if (replyCount.get(i).category == 0) {
                        zeroCategoryCount = replyCount.get(i).count;
                    }
                    if (replyCount.get(i).category == 2) {
                        twoCategoryCount = replyCount.get(i).count;
                    }
                    if (replyCount.get(i).category == 4) {
                        fourCategoryCount = replyCount.get(i).count;
                    }
                    if (replyCount.get(i).category == 5) {
                        fiveCategoryCount = replyCount.get(i).count;
                    }

                }
                // View type 1 shows categories 0 and 4; any other type shows categories 2 and 5.
                // A screen left before the answer came shows nothing.
                if (getView() == null) {
                    return;
                }
                if (getView().type == EvaluateListActivity.TYPE_TA) {
                    getView().setReplyCount(zeroCategoryCount, fourCategoryCount);
                } else {
                    getView().setReplyCount(twoCategoryCount, fiveCategoryCount);

                }

            }

            @Override
            public boolean netRequestFail(YDNetEvent event) {
                // A failed request leaves the stored counts and the activity's display unchanged.
                return false;
            }
        });
    }

    public void loadFragment() {
        fragments.clear();
        CompanyEvaluateFragment companyEvaluateFragment = new CompanyEvaluateFragment();
        DriverEvaluateFragment driverEvaluateFragment = new DriverEvaluateFragment();
        // The same Bundle instance is set on both fragments, so they share one argument set.
        Bundle b = new Bundle();
        b.putInt(TYPE, getView().type);
        companyEvaluateFragment.setArguments(b);
        driverEvaluateFragment.setArguments(b);
        fragments.add(companyEvaluateFragment);
        fragments.add(driverEvaluateFragment);
        getView().loadFragment(fragments);
    }
}
