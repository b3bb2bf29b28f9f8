/*
 * Shows a grid of photos on CSubmitPhotoActivity. On binding it sets the title, creates an adapter
 * over photoModels, hands that adapter to the activity and then fills the list with four sample
 * entries. initPhotoAdapter must run before loadSamplePhotos, because the latter notifies the
 * adapter that the former creates. The activity reads and changes the same list through
 * getPhotoModelList and calls notifyData to redraw.
 */
package com.obtavex.yundiuser.viewmodel;

import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;

import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.bean.PhotoModel;
import com.obtavex.yundiuser.view.activity.CSubmitPhotoActivity;
import com.obtavex.user.base.adapter.CommonAdapter;
import com.obtavex.user.base.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CSubmitPhotoVM extends AbstractViewModel<CSubmitPhotoActivity> {

    private List<PhotoModel> photoModels = new ArrayList<>();
    private CommonAdapter<PhotoModel> photoAdapter;

    @Override
    public void onBindView(@NonNull CSubmitPhotoActivity view) {
        super.onBindView(view);
        if (getView() != null) {
            getView().initTitle();

            initPhotoAdapter();
            loadSamplePhotos();

        }

    }

    private void loadSamplePhotos(){
        // photoModels is the list given to the adapter and is never replaced, only cleared and
        // refilled, so repeated loads do not stack entries.
        photoModels.clear();
        String[] photos = new String[]{"http://img.zcool.cn/community/01ae5656e1427f6ac72531cb72bac5.jpg",
                "http://img.zcool.cn/community/0166c756e1427432f875520f7cc838.jpg",
                "http://img.zcool.cn/community/018fdb56e1428632f875520f7b67cb.jpg",
                "http://img.zcool.cn/community/01c8dc56e1428e6ac72531cbaa5f2c.jpg",};
        // The loop bound of 4 equals the array length; each model gets only a URL and no bitmap.
        for (int i = 0; i < 4; i++) {
            PhotoModel photoModel = new PhotoModel();
            photoModel.photoUrl = photos[i];
            photoModels.add(photoModel);
        }
        photoAdapter.notifyDataSetChanged();
    }




    private void initPhotoAdapter() {
        photoAdapter = new CommonAdapter<PhotoModel>(getView(), photoModels, R.layout.item_submitphoto) {
            @Override
            public void convert(ViewHolder holder, PhotoModel item) {
                // Only models that hold a bitmap are drawn; a model with just a URL, as the
                // samples are, leaves the cell's image unchanged.
                if (item.bitmap != null) {
                    holder.setImageDrawable(R.id.iv_photo, new BitmapDrawable(item.bitmap));
                }
            }
        };
        getView().loadGridPhoto(photoAdapter);
    }

    public void notifyData(){
        // Must not be called before onBindView has created the adapter.
        photoAdapter.notifyDataSetChanged();
    }

    public List<PhotoModel> getPhotoModelList(){
        return photoModels;
    }

    public void upLoadPhoto(){

    }
}
