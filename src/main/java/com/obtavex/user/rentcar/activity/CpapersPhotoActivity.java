/*
 * Lets the user fill two photo slots in a grid and returns the first slot's compressed picture
 * path to the caller. loadGridPhoto puts the view model's adapter on the grid. A tap on slot 0 or
 * 1 records the slot in selectedPhotoIndex and opens the picker popup, and onActivityResult writes
 * the picked compressed path into that slot's PhotoModel and into the matching path field and
 * chosen flag. rightClick returns the first path, falling back to one stored by PictureUtil.
 * upLoadSucceed clears the stored paths, the bitmap and the picker cache before finishing, and
 * permission results are passed on to the picker.
 */
package com.obtavex.user.rentcar.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gartaro.photocut.YDImagePicker;
import com.obtavex.user.R;
import com.obtavex.user.base.C;
import com.obtavex.user.base.activity.HtmlActivity;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.adapter.CommonAdapter;
import com.obtavex.user.base.bean.PhotoModel;
import com.obtavex.user.base.utils.PictureUtil;
import com.obtavex.user.rentcar.viewmodel.CpapersPhotoVM;
import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.example.sinmon.linegridview.LineGridView;

/**
 * 驾驶证照片
 */
public class CpapersPhotoActivity extends BaseActivity<CpapersPhotoActivity, CpapersPhotoVM> implements View.OnClickListener, IView {
    /**
     * Slot numbers held in selectedPhotoIndex; grid position 0 maps to PHOTO_FIRST and position 1
     * to PHOTO_SECOND.
     */
    public static final int PHOTO_FIRST = 1;
    public static final int PHOTO_SECOND = 2;
    @Bind(R.id.gv_photo)
    LineGridView gvPhoto;

    @Bind(R.id.ll_parent)
    LinearLayout llParent;

    @Bind(R.id.tv_shenghe)
    TextView tv_shenghe;

    /**
     * 获取图片
     */
    private YDImagePicker photoPicker;
    /**
     * Stays 0 until a slot is tapped. A tap at position 2 or later leaves the old value, so the
     * next picked photo goes to the previously tapped slot, or to no slot if none was tapped yet.
     */
    private int selectedPhotoIndex;
    private int photoCount;
    private String firstPhotoPath;
    private String secondPhotoPath;
    /**
     * Holds the bitmap decoded from the most recently picked path; upLoadSucceed recycles it.
     */
    private Bitmap previewBitmap = null;
    private boolean firstPhotoChosen;
    private boolean secondPhotoChosen;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_c_papersphoto;
    }

    @Override
    public Class<CpapersPhotoVM> getViewModelClass() {
        return CpapersPhotoVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // photoPicker is created here and used by showPhotoPicker, onActivityResult, upLoadSucceed
        // and onRequestPermissionsResult, so it must exist before any of them runs.
        photoPicker = new YDImagePicker(this);
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_shenghe)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_shenghe:
                Bundle mapBundle = new Bundle();
                mapBundle.putString("yundi", "审核规则");
                mapBundle.putString("yundi1", C.NET.H5_JIASHIZHENGSHENHE);
                readyGo(HtmlActivity.class, mapBundle);
                break;
        }
    }

    @Override
    public void leftBtnClick() {
        super.leftBtnClick();
    }

    /**
     * 弹出选择图片窗口
     */
    private void showPhotoPicker() {
        // The popup is anchored on ll_parent and centered with no offset.
        photoPicker.shouPopupWindow(findViewById(R.id.ll_parent), Gravity.CENTER, 0, 0);
    }

    @Override
    public void rightClick() {
        // After a pick in slot 0, the new path is returned. Without a new pick, a path saved
        // earlier under "PHOTO_FIRST" is reused. With neither, a toast is shown and the screen
        // stays open.
        if (firstPhotoChosen) {
            saveAndReturnPhoto();
        } else {
            if (!TextUtils.isEmpty(PictureUtil.getCompressBitmapPath("PHOTO_FIRST"))) {
                firstPhotoPath = PictureUtil.getCompressBitmapPath("PHOTO_FIRST");
                saveAndReturnPhoto();
            } else ToastUtils.showCustomMessage("请保存驾驶证正副照");
        }
    }

    private void saveAndReturnPhoto() {
        // Storing the path under "PHOTO_FIRST" lets a later visit return it through the fallback
        // in rightClick, until upLoadSucceed clears the stored paths.
        PictureUtil.saveCompressBitmapPath("PHOTO_FIRST", firstPhotoPath);
        Intent intent = new Intent();
        intent.putExtra("compressPathOne", this.firstPhotoPath);
        // The caller receives result code 20 with the path under "compressPathOne".
        setResult(20, intent);
        finish();
    }

    public void loadGridPhoto(CommonAdapter<PhotoModel> commonAdapter) {
        gvPhoto.setAdapter(commonAdapter);
        gvPhoto.setLineColor(getResources().getColor(R.color.c2));
        gvPhoto.setLineWidth(10);

        gvPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        selectedPhotoIndex = PHOTO_FIRST;
                        break;
                    case 1:
                        selectedPhotoIndex = PHOTO_SECOND;
                        break;
                }
                showPhotoPicker();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null path leaves both slots as they were; the popup is dismissed in either case.
        String path = photoPicker.getCompressPath(requestCode, resultCode, data);
        if (path != null) {
            previewBitmap = BitmapFactory.decodeFile(path);
            switch (selectedPhotoIndex) {
                case PHOTO_FIRST:
                    // Assumes the view model's photo list has at least two entries, one for each
                    // slot index used here.
                    getViewModel().getPhotoModelList().get(0).photoUrl = path;
                    getViewModel().notifyData();
                    firstPhotoPath = path;
                    firstPhotoChosen = true;
                    break;
                case PHOTO_SECOND:
                    getViewModel().getPhotoModelList().get(1).photoUrl = path;
                    getViewModel().notifyData();
                    secondPhotoPath = path;
                    secondPhotoChosen = true;
                    break;
            }
        }
        photoPicker.dismiss();
    }

    /**
     * 上传成功
     */
    public void upLoadSucceed(String json) {
        ToastUtils.showCustomMessage(json);
        // Once the stored paths are cleared, a later rightClick without a new pick finds no
        // fallback path.
        PictureUtil.clearCompressBitmapPath();
        // The isRecycled check keeps the same bitmap from being recycled twice.
        if (previewBitmap != null && !previewBitmap.isRecycled()) previewBitmap.recycle();
        photoPicker.clearCache();
        ActivityManager.getAppManager().finishActivity();
    }

    /**
     * 初始化标题栏
     */
    public void initTitle() {
        setTitleBtnVisibility(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE);
        setTitleRes(getResources().getString(R.string.papers_photo), 0, 0);
        setRightRes(getResources().getString(R.string.save), 0, 0);
    }

    /**
     * 将权限请求结果转交给photoPicker
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The picker sees the permission results before the base class does.
        photoPicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
