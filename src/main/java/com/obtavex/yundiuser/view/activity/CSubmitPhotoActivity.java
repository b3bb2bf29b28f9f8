/*
 * Lets the user fill four photo slots shown in a grid. The view model supplies the grid adapter
 * through loadGridPhoto. Tapping a cell records which slot is being filled and opens the
 * YDImagePicker popup. The picker's result arrives in onActivityResult, which decodes the
 * compressed file into the matching PhotoModel, refreshes the grid and saves the path under a
 * per-slot key. upLoadSucceed later clears those paths and the picker cache and closes the
 * activity.
 */
package com.obtavex.yundiuser.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gartaro.photocut.YDImagePicker;
import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.bean.PhotoModel;
import com.obtavex.user.base.utils.DensityUtil;
import com.obtavex.user.base.utils.PictureUtil;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.adapter.CommonAdapter;
import com.obtavex.yundiuser.viewmodel.CSubmitPhotoVM;
import com.example.sinmon.linegridview.LineGridView;

public class CSubmitPhotoActivity extends BaseActivity<CSubmitPhotoActivity, CSubmitPhotoVM> implements View.OnClickListener, IView {

    public static final int PHOTO_FIRST = 1;
    public static final int PHOTO_SECOND = 2;
    public static final int PHOTO_THIRD = 3;
    public static final int PHOTO_FOURTH = 4;
    /**
     * selectedPhotoIndex holds the PHOTO_ constant set by the last grid tap. It starts at 0, which
     * matches no slot, so a picker result that arrives before any tap updates nothing.
     */
    private int selectedPhotoIndex, photoCounter;
    @Bind(R.id.gv_photo)
    LineGridView gvPhoto;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;
    private YDImagePicker imagePicker; //选择获取图像方式类
    /**
     * Holds only the most recently decoded bitmap; each new picker result overwrites the
     * reference.
     */
    private Bitmap currentBitmap = null;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_c_submitphoto;
    }

    @Override
    public Class<CSubmitPhotoVM> getViewModelClass() {
        return CSubmitPhotoVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Created here because onActivityResult, onRequestPermissionsResult and upLoadSucceed all
        // dereference it.
        imagePicker = new YDImagePicker(this);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    public void initTitle() {
        // Shows the first two title buttons and hides the last two; the title text comes from a
        // string resource.
        setTitleBtnVisibility(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE);
        setLeftRes("", R.mipmap.title_back, 0);

        setTitleRes(getResources().getString(R.string.take_car_photo), 0, 0);
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    public void loadGridPhoto(CommonAdapter<PhotoModel> adapter) {
        gvPhoto.setAdapter(adapter);
        gvPhoto.setLineColor(getResources().getColor(R.color.c1));
        // Converts 20 dp to pixels for the current screen density, so the separator width scales
        // with the device.
        gvPhoto.setLineWidth(DensityUtil.dip2px(this.context, 20.0F));
        gvPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Grid position p maps to constant p + 1, so tapping the third cell (position 2)
                // selects PHOTO_THIRD. Positions above 3 keep the previous selection but still
                // open the picker.
                switch (position) {
                    case 0:
                        selectedPhotoIndex = PHOTO_FIRST;
                        break;
                    case 1:
                        selectedPhotoIndex = PHOTO_SECOND;
                        break;
                    case 2:
                        selectedPhotoIndex = PHOTO_THIRD;
                        break;
                    case 3:
                        selectedPhotoIndex = PHOTO_FOURTH;
                        break;
                }
                showPhotoPicker();
            }
        });
    }

    // Shows the popup for choosing the image source
    private void showPhotoPicker() {
        // Shows the popup centred over the activity's root view with no offset.
        imagePicker.shouPopupWindow(findViewById(R.id.activity_c_submitphoto),
                Gravity.CENTER,0,0);
    }

    @Override
    @OnClick(R.id.tv_confirm)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker turns the returned intent into a compressed file path. A null path leaves
        // every slot unchanged, but the popup is still dismissed below.
        String compressPath = imagePicker.getCompressPath(requestCode, resultCode, data);
        if (compressPath != null) {
            currentBitmap = BitmapFactory.decodeFile(compressPath);
            // Each slot writes to list index constant - 1; for example, PHOTO_SECOND goes to
            // get(1). notifyData then refreshes the grid, and the path is stored under the
            // constant's name as its key.
            switch (selectedPhotoIndex) {
                case PHOTO_FIRST:
                    getViewModel().getPhotoModelList().get(0).bitmap = currentBitmap;
                    getViewModel().notifyData();
                    PictureUtil.saveCompressBitmapPath("PHOTO_FIRST",compressPath);
                    break;
                case PHOTO_SECOND:
                    getViewModel().getPhotoModelList().get(1).bitmap = currentBitmap;
                    getViewModel().notifyData();
                    PictureUtil.saveCompressBitmapPath("PHOTO_SECOND",compressPath);
                    break;
                case PHOTO_THIRD:
                    getViewModel().getPhotoModelList().get(2).bitmap = currentBitmap;
                    getViewModel().notifyData();
                    PictureUtil.saveCompressBitmapPath("PHOTO_THIRD",compressPath);
                    break;
                case PHOTO_FOURTH:
                    getViewModel().getPhotoModelList().get(3).bitmap = currentBitmap;
                    getViewModel().notifyData();
                    PictureUtil.saveCompressBitmapPath("PHOTO_FOURTH",compressPath);
                    break;
            }
        }
        imagePicker.dismiss();
    }

    /**
     * 上传成功后的操作
     *
     * @param tip
     */
    public void upLoadSucceed(String tip) {
        ToastUtils.showCustomMessage(tip);

        // Removes the saved per-slot paths, then frees the last decoded bitmap unless it is
        // already recycled, before the picker cache is cleared and the activity finishes.
        PictureUtil.clearCompressBitmapPath();
        if (currentBitmap != null&&!currentBitmap.isRecycled()) {
            currentBitmap.recycle();
        }
        imagePicker.clearCache();
        ActivityManager.getAppManager().finishActivity();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The picker gets the permission result first, then the base class.
        imagePicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
