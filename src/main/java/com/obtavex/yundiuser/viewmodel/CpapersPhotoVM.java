/*
 * A view model for a photo screen that keeps a list of photo entries, shows them through a grid
 * adapter on the bound activity, and fills the list from stored compressed-image paths. Binding a
 * view sets the title, then builds the adapter, then loads photos. The adapter must exist before
 * loading, because loading notifies it. The activity can read the shared list, ask for a refresh,
 * or clear stored paths and crop files.
 */
package com.obtavex.yundiuser.viewmodel;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ImageView;

import com.gartaro.photocut.util.FileUtil;
import com.gartaro.photocut.util.StorageUtils;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.bean.PhotoModel;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.PictureUtil;
import com.obtavex.yundiuser.view.activity.CpapersPhotoActivity;
import com.obtavex.user.base.adapter.CommonAdapter;
import com.obtavex.yundiuser.view.adapter.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CpapersPhotoVM extends AbstractViewModel<CpapersPhotoActivity> {

    /**
     * The adapter holds this same list instance, so the list is cleared and refilled in place
     * rather than replaced.
     */
    private List<PhotoModel> photoList = new ArrayList<>();

    private CommonAdapter<PhotoModel> photoAdapter;

    @Override
    public void onBindView(@NonNull CpapersPhotoActivity view) {
        super.onBindView(view);
        // Stopping here avoids calling into a view that is not attached.
        if (getView() == null){
            return;
        }
        getView().initTitle();
        initAdapter();
        loadPhotos();
    }

    private void loadPhotos() {
        photoList.clear();
        // With i running from 0 to 0 the loop adds exactly one model; if no compressed path is
        // stored, its photoUrl stays unset.
        for (int i = 0; i < 1; i++) {
            PhotoModel photoModel = new PhotoModel();
            if (i == 0 && !TextUtils.isEmpty(PictureUtil.getCompressBitmapPath("PHOTO_FIRST"))) {
                // 压缩后的图片本地路径
                photoModel.photoUrl = PictureUtil.getCompressBitmapPath("PHOTO_FIRST");
            }
            if (i == 1 && !TextUtils.isEmpty(PictureUtil.getCompressBitmapPath("PHOTO_SECOND"))){
                photoModel.photoUrl = PictureUtil.getCompressBitmapPath("PHOTO_SECOND");
            }
            photoList.add(photoModel);
        }
        photoAdapter.notifyDataSetChanged();
    }

    private void initAdapter() {
        photoAdapter = new CommonAdapter<PhotoModel>(getView(), photoList, R.layout.item_submitphoto) {

            @Override
            public void convert(ViewHolder holder, PhotoModel photoModel) {
                // An entry with an empty URL gets no image load.
                if (!TextUtils.isEmpty(photoModel.photoUrl)) {
                    Net.imageLoader(mContext, photoModel.photoUrl, (ImageView) holder.getView(R.id.iv_photo), R.mipmap.sel_car_photo, R.mipmap.sel_car_photo);
                }
            }
        };
        // 网格布局
        getView().loadGridPhoto(photoAdapter);
    }

    public List<PhotoModel> getPhotoModelList() {
        return photoList;
    }

    public void notifyData() {
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * The bound view is used as the context for the cache directory, so call this while a view is
     * attached.
     */
    public void clearCache() {
        // 清除存储的压缩图片路径
        PictureUtil.clearCompressBitmapPath();
        // 删除裁剪时创建过的文件
        FileUtil.deleteDir(new File(StorageUtils.getCacheDirectory(getView()).getAbsolutePath() + "/cropCache"));
    }
}
