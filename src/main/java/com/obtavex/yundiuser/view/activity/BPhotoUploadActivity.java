/*
 * Shows a list of photo slots for one document, lets the user fill a slot through an image picker,
 * and passes the photos to the view model for upload. Tapping a slot's upload icon opens the
 * picker popup and records the slot position. The picker's result writes the compressed image path
 * into the view model's list at that position, refreshes the list and marks the photos as changed,
 * which enables Save. Save, or the upload choice in the leave dialog, calls uploadPhotos, while
 * the rule link opens the view model's rule page in HtmlActivity.
 */
package com.obtavex.yundiuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gartaro.photocut.YDImagePicker;
import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.adapter.core.OnItemChildClickListener;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.BPhotoUploadBean;
import com.obtavex.yundiuser.bean.BRuleBean;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.yundiuser.view.adapter.BPhotoUploadAdapter;
import com.obtavex.user.base.widget.CommonDialog;
import com.obtavex.user.base.widget.CustomDialog;
import com.obtavex.user.base.widget.NoScrollListView;
import com.obtavex.yundiuser.viewmodel.BPhotoUploadVM;

import java.util.List;

/**
 * 上传图片界面
 */

public class BPhotoUploadActivity extends BaseActivity<BPhotoUploadActivity, BPhotoUploadVM> implements View.OnClickListener, IView {
    /**
     * Created in initView and used to show the popup, produce the compressed result path and clear
     * its cache in onDestroy.
     */
    YDImagePicker imagePicker;
    @Bind(R.id.lv_listview)
    NoScrollListView mListview;
    @Bind(R.id.id_toolbar)
    RelativeLayout idToolbar;
    @Bind(R.id.rultTv)
    TextView rultTv;
    public static final java.lang.String DATA_LIST = "data_list";
    public static final java.lang.String PHOTO_PATH = "phto_path";
    @Bind(R.id.ll_parent)
    LinearLayout llParent;

    private BPhotoUploadAdapter photoAdapter;
    /**
     * Slot chosen by the last upload-icon tap; selectedPosition is the index onActivityResult
     * writes to, so only one slot can be pending at a time.
     */
    private BPhotoUploadBean selectedPhoto;
    private int selectedPosition;
    /**
     * Set once a picked photo lands in a slot; it controls both the Save action and the warning
     * shown on leaving.
     */
    private boolean photosChanged = false;

    /**
     * Save is the toolbar's right-hand action, and the argument sets whether it is enabled.
     */
    private void setSaveEnabled(boolean on) {
        setRightRes("保存", 0, 0, on);
    }

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_b_photoupload;
    }

    @Override
    public Class<BPhotoUploadVM> getViewModelClass() {
        return BPhotoUploadVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setSaveEnabled(false);
        // Save starts disabled and is enabled only once a photo changes, through updateSaveButton.
        idToolbar.findViewById(R.id.tv_menu).setEnabled(false);
        imagePicker = new YDImagePicker(this);
    }

    @Override
    public void setTitle(String title) {
        setTitleRes(title, 0, 0);
    }

    /**
     * The tap callback reads the slot from the list passed here, while results are written into
     * the view model's list at the same index, so both must hold the slots in the same order.
     */
    public void initListView(final List<BPhotoUploadBean> photos) {
        photoAdapter = new BPhotoUploadAdapter(this);
        photoAdapter.setDatas(photos);
        photoAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View view, int position) {
                if (view.getId() == R.id.uploadPhotoIv) {
                    // The popup opens before the slot is recorded, but the picked image only
                    // arrives later in onActivityResult, so the write still sees the new position.
                    showPhotoPicker();
                    selectedPhoto = photos.get(position);
                    selectedPosition = position;
                }
            }
        });

        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        mListview.setAdapter(photoAdapter);
    }

    public void updateListView(List<BPhotoUploadBean> photos) {

    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @OnClick({R.id.rultTv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rultTv:
                // Without a rule bean on the view model the tap does nothing.
                BRuleBean ruleBean = getViewModel().ruleBean;
                if (ruleBean != null) {
                    Bundle b = new Bundle();
                    b.putString("yundi", ruleBean.getRuleText());
                    b.putString("yundi1", ruleBean.getUrl());
                    readyGo(HtmlActivity.class, b);
                }
                break;
        }
    }

    /**
     * Shows the image picker popup centred on the parent layout.
     */
    private void showPhotoPicker() {
        imagePicker.shouPopupWindow(findViewById(R.id.ll_parent), Gravity.CENTER, 0, 0);
    }

    @Override
    public void leftBtnClick() {
        // With unsaved changes the user must choose: upload calls uploadPhotos(0), leave closes
        // the screen without uploading.
        if (photosChanged) {
            showSelectDialog("照片还未上传，你确定要离开吗？", "确认上传", "确认离开", new CommonDialog.OnDialogDoubleButtonCallback() {
                @Override
                public void rightClick() {
                    getViewModel().uploadPhotos(0);
                }

                @Override
                public void leftClick() {
                    ActivityManager.getAppManager().finishActivity();
                }
            });
        } else {
            ActivityManager.getAppManager().finishActivity();
        }
    }

    @Override
    public void rightClick() {
        // Save uploads through the view model with the same argument 0 that the leave dialog uses.
        getViewModel().uploadPhotos(0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String path = null;
        // Only these picker request codes are handled; any other result simply reaches the dismiss
        // call below.
        if (10002 == requestCode || 10001 == requestCode || 10003 == requestCode) {
            // 10001 may return without data, the picker keeps the captured file itself
            if (null != data || 10001 == requestCode) {
                path = imagePicker.getCompressPath(requestCode, resultCode, data);
                if (path != null) {
                    try {
                        // Any failure here, such as a selectedPosition outside the view model's
                        // list, is caught and printed, leaving photosChanged and Save unchanged.
                        getViewModel().photoUploadBeens.get(selectedPosition).setPath(path);
                        photoAdapter.setDatas(getViewModel().photoUploadBeens);
                        photoAdapter.notifyDataSetChanged();
                        mListview.setAdapter(photoAdapter);
                        photosChanged = true;
                        updateSaveButton();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // The popup is closed after every result, including cancelled picks and unrelated request
        // codes.
        imagePicker.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        imagePicker.clearCache();
    }

    public void showCheckRuleDialog() {
        // Shows the ID-card dialog layout with its acknowledgement text; no reference is kept
        // after show.
        final CustomDialog dialog = new CustomDialog(this, 3, R.layout.dialog_id_card);
        dialog.setSureText("我知道了");
        dialog.show();

    }

    /**
     * Enables the Save action when photos have changed and disables it
     * otherwise.
     */
    private void updateSaveButton() {
        // photosChanged is only ever set to true in this class, so once a photo is picked Save
        // stays enabled for the rest of the screen's life.
        if (photosChanged) {
            setSaveEnabled(true);
        } else {
            setSaveEnabled(false);
        }
    }


}
