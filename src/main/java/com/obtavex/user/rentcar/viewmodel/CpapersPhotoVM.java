/*
 * Prepares a one-item photo grid for the papers photo screen. On bind it sets the title, builds an
 * adapter over photoModels and hands it to the activity's grid, then fills the list from the
 * compressed-image path stored by PictureUtil. The activity reads and edits the same list through
 * getPhotoModelList and calls notifyData to redraw after changes. clearCache drops the stored
 * compressed paths and deletes the cropCache folder under the app cache directory.
 */
package com.obtavex.user.rentcar.viewmodel;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ImageView;

import com.gartaro.photocut.util.FileUtil;
import com.gartaro.photocut.util.StorageUtils;
import com.obtavex.user.R;
import com.obtavex.user.base.adapter.CommonAdapter;
import com.obtavex.user.base.adapter.ViewHolder;
import com.obtavex.user.base.bean.PhotoModel;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.PictureUtil;
import com.obtavex.user.rentcar.activity.CpapersPhotoActivity;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CpapersPhotoVM extends AbstractViewModel<CpapersPhotoActivity> {
    private List<PhotoModel> photoModels = new ArrayList<>();
    private CommonAdapter<PhotoModel> photoAdapter;

    @Override
    public void onBindView(@NonNull CpapersPhotoActivity view) {
        super.onBindView(view);
        // initAdapter must run before refreshPhotos, because refreshPhotos notifies photoAdapter.
        if (getView() != null) {
            getView().initTitle();
            initAdapter();
            refreshPhotos();
        }
    }
    private void refreshPhotos() {
        // Builds exactly one entry. With no stored "PHOTO_FIRST" path its photoUrl stays unset and
        // the cell loads no image.
        photoModels.clear();
        for (int i = 0; i < 1; i++) {
            PhotoModel photo = new PhotoModel();
            if (i == 0 && !TextUtils.isEmpty(PictureUtil.getCompressBitmapPath("PHOTO_FIRST"))) {
                photo.photoUrl = (PictureUtil.getCompressBitmapPath("PHOTO_FIRST"));
            }
            if (i == 1 && !TextUtils.isEmpty(PictureUtil.getCompressBitmapPath("PHOTO_SECOND"))) {
                photo.photoUrl = (PictureUtil.getCompressBitmapPath("PHOTO_SECOND"));
            }
            photoModels.add(photo);
        }
        photoAdapter.notifyDataSetChanged();
    }
    /**
     * 初始化photoAdapter
     */
    private void initAdapter() {
        photoAdapter = new CommonAdapter<PhotoModel>(getView(), photoModels, R.layout.item_submitphoto) {
            @Override
            public void convert(ViewHolder holder, PhotoModel model) {
                // Cells without a URL load nothing. With a URL, sel_car_photo is passed as both
                // the placeholder and the error image.
                if (!TextUtils.isEmpty(model.photoUrl)) {
                    Net.imageLoader(mContext, model.photoUrl, (ImageView) holder.getView(R.id.iv_photo),
                            R.mipmap.sel_car_photo, R.mipmap.sel_car_photo);
                }
            }
        };
        getView().loadGridPhoto(photoAdapter);
    }
    /**
     * Returns the same list that backs the adapter, so a caller's edits appear after notifyData.
     */
    public List<PhotoModel> getPhotoModelList() {
        return photoModels;
    }

    /**
     * 数据的改变刷新
     */
    public void notifyData() {
        photoAdapter.notifyDataSetChanged();
    }
    /**
     * 清理缓存
     */
    public void clearCache() {
        // Uses getView() as the context, so this must be called while the activity is bound.
        PictureUtil.clearCompressBitmapPath();
        FileUtil.deleteDir(new File(StorageUtils.getCacheDirectory(getView()).getAbsolutePath() + "/cropCache"));
    }
}
