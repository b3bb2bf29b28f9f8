/*
 * Sets up the photo pager for the big photo screen: once the activity binds, a PhotoPagerAdapter
 * built from it is handed back through loadPhotoPage.
 */
package com.obtavex.yundiuser.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.user.base.activity.ShowBigPhotoActivity;
import com.obtavex.yundiuser.view.adapter.PhotoPagerAdapter;

/**
 * Description：显示大图VM
 */
public class ShowBigPhotoVM extends AbstractViewModel<ShowBigPhotoActivity> {


    private PhotoPagerAdapter photoAdapter;

    @Override
    public void onBindView(@NonNull ShowBigPhotoActivity view) {
        super.onBindView(view);
        if (getView() != null) {

            initPhotoPager();
        }
    }

    private void initPhotoPager() {
        // The adapter receives both the view and its getMyActivity() result, and it is kept in
        // photoAdapter for the life of this view model.
        photoAdapter = new PhotoPagerAdapter(getView(), getView().getMyActivity());
        getView().loadPhotoPage(photoAdapter);
    }
}
