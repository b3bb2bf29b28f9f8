/*
 * Screen for taking or choosing a photo of an identity document and returning the saved image path
 * to the caller. Tapping the photo opens the YDImagePicker popup; the picker's result arrives in
 * onActivityResult, where the compressed file is decoded, shown and remembered, and the
 * placeholder tag is hidden. The right title button then finishes the screen, setting result code
 * 20 with the path under PHOTO_PATH only when a photo was chosen. The picker is created in
 * initView, so it must exist before any click, activity result or permission callback reaches it.
 */
package com.obtavex.yundiuser.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.gartaro.photocut.YDImagePicker;
import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.yundiuser.viewmodel.BIdScanVM;

public class BIdScanActivity extends BaseActivity<BIdScanActivity, BIdScanVM> implements View.OnClickListener, IView {
    //图片地址
    public static final String PHOTO_PATH = "phto_path";
    @Bind(R.id.iv_papersPhoto)
    ImageView ivPapersPhoto;
    @Bind(R.id.tagIv)//照片 拍摄tagImageView
            ImageView tagIv;
    @Bind(R.id.ll_parent)
    LinearLayout llParent;
    /**
     * Created in initView and shared by the click handler, onActivityResult and
     * onRequestPermissionsResult.
     */
    YDImagePicker imagePicker;
    /**
     * Stays null until the picker returns a path; rightClick reads it to decide whether to set a
     * result.
     */
    private String photoPath;//图片地址

    private Bitmap bitmap = null;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_b_idscan;
    }


    @Override
    public Class<BIdScanVM> getViewModelClass() {
        return BIdScanVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Sets the text of the right title button, whose tap is handled by rightClick.
        setRightRes("保存", 0, 0);
        setTitleRes(ResUtil.getString(R.string.idScan), 0, 0);
        // The picker is built with this activity, which it uses to receive the activity and
        // permission results forwarded below.
        imagePicker = new YDImagePicker(this);
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    @OnClick({R.id.iv_papersPhoto})
    public void onClick(View v) {
        switch (v.getId()) {
            //拍摄
            case R.id.iv_papersPhoto:
                showImagePicker();
                break;
            default:
                break;
        }
    }

    private void showImagePicker() {

        // The popup is anchored to the root layout and centred with no x or y offset.
        imagePicker.shouPopupWindow(findViewById(R.id.ll_parent), Gravity.CENTER, 0, 0);
    }

    /**
     * 重写右按钮点击事件
     */
    @Override
    public void rightClick() {
        Intent intent = new Intent();
        intent.putExtra(PHOTO_PATH, photoPath);
        // With no photo chosen no result is set, so the caller gets the default cancelled result;
        // otherwise it gets code 20 with the path extra.
        if (!Tools.isNullString(photoPath))
            setResult(20, intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker turns the request and result codes plus intent into a compressed file path; a
        // null path leaves the current photo and photoPath unchanged.
        String path = imagePicker.getCompressPath(requestCode, resultCode, data);
        if (path != null) {
            Log.e("lin", "照片地址:" + path);
            bitmap = BitmapFactory.decodeFile(path);
            ivPapersPhoto.setImageDrawable(new BitmapDrawable(bitmap));
            photoPath = path;
            // Hiding the tag image once a photo is shown removes the "take photo" placeholder.
            tagIv.setVisibility(View.GONE);

        }
        // The popup is dismissed after every activity result, whether or not a path came back.
        imagePicker.dismiss();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The picker sees the permission result before the base activity so it can continue the
        // capture it requested.
        imagePicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
