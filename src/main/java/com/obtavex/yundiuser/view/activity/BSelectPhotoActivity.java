/*
 * Screen that previews a car photo and offers cancel or upload. initData shows the image stored at
 * a file path, or clears the preview when no path is given. The select menu hands the upload to
 * the view model, and cancel closes the screen through ActivityManager. The layout, title and
 * view-model class are supplied to BaseActivity through the overrides.
 */
package com.obtavex.yundiuser.view.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.yundiuser.viewmodel.BSelectPhotoVM;

public class BSelectPhotoActivity extends BaseActivity<BSelectPhotoActivity,BSelectPhotoVM> implements View.OnClickListener,IView{
    @Bind(R.id.id_toolbar)
    RelativeLayout idToolbar;
    @Bind(R.id.uploadPhotoIv)
    ImageView uploadPhotoIv;
    @Bind(R.id.menuCancelTv)
    TextView menuCancelTv;
    @Bind(R.id.menuSelectTv)
    TextView menuSelectTv;
    public static final int resultCode = 0x6f;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_b_selectphoto;
    }

    @Override
    public Class<BSelectPhotoVM> getViewModelClass() {
        return BSelectPhotoVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleRes("车辆照片",0,0);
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

    /**
     * url is a local file path, not a web address, because it goes straight to
     * BitmapFactory.decodeFile. That call returns null when the file cannot be read or decoded,
     * which leaves an empty drawable in the preview.
     */
    public void initData(String url){
        if(!Tools.isNullString(url)){
            Bitmap bitmap = BitmapFactory.decodeFile(url);
            BitmapDrawable bd = new BitmapDrawable(bitmap);
            uploadPhotoIv.setImageDrawable(bd);
        }else{
            uploadPhotoIv.setImageDrawable(null);
        }

    }

    @OnClick({R.id.menuCancelTv, R.id.menuSelectTv})
    @Override
    public void onClick(View v) {
        // Both menu ids reach this method through the @OnClick binding; any other id is ignored.
        switch (v.getId()){
            case R.id.menuCancelTv:
                ActivityManager.getAppManager().finishActivity();
                break;
            case R.id.menuSelectTv:
                getViewModel().uploadPhoto();
                break;
            default:
                break;
        }
    }
}
