/*
 * Shows a two-cell photo grid, opens an image picker when a cell is tapped, and stores the
 * compressed path of the picked image in the view model and in local fields. The tapped cell sets
 * photoSlot before the picker opens, and onActivityResult reads it to choose which list entry and
 * path to update. Saving returns only the first photo's path with result code 20. When no first
 * photo was picked in this session, it falls back to the path cached by PictureUtil under
 * "PHOTO_FIRST". upLoadSucceed clears that cache, recycles the bitmap, clears the picker cache and
 * closes the screen.
 */
package com.obtavex.yundiuser.view.activity;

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
import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.user.base.C;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.bean.PhotoModel;
import com.obtavex.user.base.utils.PictureUtil;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.adapter.CommonAdapter;
import com.obtavex.yundiuser.viewmodel.CpapersPhotoVM;
import com.example.sinmon.linegridview.LineGridView;

/**
 * des:驾驶证正副照功能
 **/
public class CpapersPhotoActivity extends BaseActivity<CpapersPhotoActivity, CpapersPhotoVM> implements View.OnClickListener, IView {
    @Bind(R.id.gv_photo)
    LineGridView gvPhoto;

    /**
     * Holds the most recently decoded pick, and is recycled only in upLoadSucceed.
     */
    private Bitmap photoBitmap = null;


    private YDImagePicker imagePicker;
    private String firstPhotoPath;//缓存本地路径
    private String secondPhotoPath;

    /**
     * These flags become true only after a picked image lands in the matching slot in this
     * session. firstPhotoSet decides whether rightClick uses firstPhotoPath directly.
     */
    private boolean firstPhotoSet;
    private boolean secondPhotoSet;
    /**
     * Its default of 0 matches neither PHOTO_FIRST nor PHOTO_SECOND, so a picker result that
     * arrives before any cell is tapped updates nothing.
     */
    private int photoSlot;//判断的类型值
    public static final int PHOTO_FIRST = 0x01;//第一张图片位
    public static final int PHOTO_SECOND = 0x02;//第二张图片位
    private int lastPhotoSlot;
    @Bind(R.id.ll_parent)
    LinearLayout llParent;
    @Bind(R.id.tv_shenghe)
    TextView tv_shenghe;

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
        // onActivityResult, upLoadSucceed and the permission callback all go through this picker,
        // so they depend on it being created here.
        imagePicker = new YDImagePicker(this);
    }


    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @OnClick({R.id.tv_shenghe})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_shenghe:
                Bundle bundle = new Bundle();
                bundle.putString("yundi", "审核规则");
                bundle.putString("yundi1", C.NET.H5_JIASHIZHENGSHENHE);
                // The rules label goes under "yundi" and the C.NET page constant under "yundi1"
                // for HtmlActivity to read.
                readyGo(HtmlActivity.class, bundle);
                break;
        }
    }

    @Override
    public void leftBtnClick() {
        super.leftBtnClick();
    }

    private void showPhotoPicker() {
        // The popup is anchored on the ll_parent view, centred with no offset.
        imagePicker.shouPopupWindow(findViewById(R.id.ll_parent), Gravity.CENTER, 0, 0);
    }

    @Override
    public void rightClick() {
        // Example: the user reopens the screen after an earlier save and picks nothing.
        // firstPhotoSet is false, the cache still holds the old path, and that path is returned
        // again. With no cache either, a toast asks the user to save the photos, and the screen
        // stays open.
        if (firstPhotoSet) {//判断是否走缓存路径
            saveAndReturnPhoto();
        } else {
            if (!TextUtils.isEmpty(PictureUtil.getCompressBitmapPath("PHOTO_FIRST"))) {
                //缓存存在
                firstPhotoPath = PictureUtil.getCompressBitmapPath("PHOTO_FIRST");
                saveAndReturnPhoto();
            } else {
                ToastUtils.showCustomMessage("请保存驾驶证正副照");
            }
        }
    }

    private void saveAndReturnPhoto() {
        //保存路径
        PictureUtil.saveCompressBitmapPath("PHOTO_FIRST", firstPhotoPath);
        //页面返回
        Intent intent = new Intent();
        intent.putExtra("compressPathOne", firstPhotoPath);
        // The caller must check for code 20 and read the path from "compressPathOne".
        setResult(20, intent);
        finish();
    }

    /**
     * 加载照片网格
     */
    public void loadGridPhoto(CommonAdapter<PhotoModel> commonAdapter) {
        gvPhoto.setAdapter(commonAdapter);
        gvPhoto.setLineColor(getResources().getColor(R.color.c2));
        gvPhoto.setLineWidth(10);

        gvPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position other than 0 or 1 leaves photoSlot as it was but still opens the
                // picker.
                switch (position) {
                    case 0:
                        photoSlot = 1;
                        break;
                    case 1:
                        photoSlot = 2;
                        break;
                }

                showPhotoPicker();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String compressPath = imagePicker.getCompressPath(requestCode, resultCode, data);
        // A null path leaves every field and the grid unchanged, and the picker is still dismissed
        // below.
        if (compressPath != null) {
            //拿到路径，更新VM层
            photoBitmap = BitmapFactory.decodeFile(compressPath);
            switch (photoSlot) {
                case PHOTO_FIRST:
                    // This assumes the view model's list already holds entries at indexes 0 and 1.
                    // notifyData refreshes the grid so the new image shows.
                    getViewModel().getPhotoModelList().get(0).photoUrl = compressPath;
                    getViewModel().notifyData();
                    firstPhotoPath = compressPath;
                    firstPhotoSet = true;
                    break;
                case PHOTO_SECOND:
                    getViewModel().getPhotoModelList().get(1).photoUrl = compressPath;
                    getViewModel().notifyData();
                    secondPhotoPath = compressPath;
                    secondPhotoSet = true;
                    break;
            }
        }
        // This runs whether or not a path came back, so the popup closes after every result.
        imagePicker.dismiss();
    }

    public void upLoadSucceed(String msg) {
        ToastUtils.showCustomMessage(msg);
        // With the cache cleared, a later rightClick with no new first photo falls through to the
        // save-prompt toast.
        PictureUtil.clearCompressBitmapPath();
        if (photoBitmap != null && !photoBitmap.isRecycled()) {
            photoBitmap.recycle();
        }
        imagePicker.clearCache();
        ActivityManager.getAppManager().finishActivity();
    }

    public void initTitle() {
        setTitleBtnVisibility(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE);
        setLeftRes("", R.mipmap.nav_back, 0);
        setTitleRes(getResources().getString(R.string.papers_photo), 0, 0);
        setRightRes(getResources().getString(R.string.save), 0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 权限请求回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The picker handles the permission result before the base class sees it.
        imagePicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
