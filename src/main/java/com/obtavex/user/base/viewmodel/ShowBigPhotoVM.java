/*
 * Builds the photo pager adapter when the view binds and hands it to the view.
 */
package com.obtavex.user.base.viewmodel;

import android.support.annotation.NonNull;

import com.obtavex.user.base.activity.ShowBigPhotoActivity;
import com.obtavex.user.base.adapter.PhotoPagerAdapter;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

/**
 * 查看大图
 */
public class ShowBigPhotoVM extends AbstractViewModel<ShowBigPhotoActivity> {


    private PhotoPagerAdapter photoAdapter;


    @Override
    public void onBindView(@NonNull final ShowBigPhotoActivity view) {
        super.onBindView(view);
        if (getView() != null) {
            initPhotoPager();
        }
    }

    /**初始化图片查看 **/
    private void initPhotoPager() {
        // The adapter receives both the view and its getMyActivity() result, and a new one is
        // created on each bind.
        photoAdapter = new PhotoPagerAdapter(getView(), getView().getMyActivity());
        getView().loadPhotoPage(photoAdapter);
    }


}
