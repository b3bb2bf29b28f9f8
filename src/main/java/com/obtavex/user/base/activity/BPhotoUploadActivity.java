/*
 * Lets the user replace each photo in a list by picking or shooting an image, then uploads the set
 * through the view model. A tap on a row's upload image opens the picker popup and remembers the
 * row. onActivityResult stores the compressed path into the view model's list at that row,
 * refreshes the list and enables the toolbar save action. Save, or the upload button in the leave
 * dialog, calls uploadPhotos(0), and leaving with no change simply finishes. The rule text view
 * opens an HTML page built from the view model's rule bean.
 */
package com.obtavex.user.base.activity;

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

import com.gartaro.photocut.YDCropper;
import com.gartaro.photocut.YDImagePicker;
import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.adapter.BPhotoUploadAdapter;
import com.obtavex.user.base.bean.BPhotoUploadBean;
import com.obtavex.user.base.bean.BRuleBean;
import com.obtavex.user.base.viewmodel.BPhotoUploadVM;
import com.obtavex.user.base.widget.CommonDialog;
import com.obtavex.user.base.widget.CustomDialog;
import com.obtavex.user.base.widget.NoScrollListView;
import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.adapter.core.OnItemChildClickListener;
import com.obtavex.yundilibrary.utils.mvvm.IView;

import java.util.List;

public class BPhotoUploadActivity extends BaseActivity<BPhotoUploadActivity, BPhotoUploadVM> implements View.OnClickListener, IView {
    public static final String DATA_LIST = "data_list";
    public static final String PHOTO_PATH = "phto_path";
    @Bind(R.id.lv_listview)
    NoScrollListView mListview;
    @Bind(R.id.id_toolbar)
    RelativeLayout idToolbar;
    private BPhotoUploadAdapter adapter;
    @Bind(R.id.rultTv)
    TextView rultTv;
    @Bind(R.id.ll_parent)
    LinearLayout llParent;
    YDImagePicker imagePicker;
    private BPhotoUploadBean clickedPhoto;//点击的照片
    /**
     * Row index recorded by the last upload-image tap; it starts at 0, so a picker result that
     * arrives before any tap lands on the first row.
     */
    private int clickedPosition;
    /**
     * Set once a picked photo has been stored; it decides whether leaving asks for confirmation
     * and whether save is enabled.
     */
    private boolean photoChanged = false;

    /**
     * Switches the right toolbar action, labelled save, between enabled and disabled.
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
        // Save stays disabled until a photo changes, matching setSaveEnabled(false) above.
        idToolbar.findViewById(R.id.tv_menu).setEnabled(false);
        imagePicker = new YDImagePicker(this);
    }

    @Override
    public void setTitle(String title) {
        setTitleRes(title, 0, 0);
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle bundle) {

    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    @OnClick({R.id.rultTv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rultTv:
                // Nothing happens while the view model has no rule bean; otherwise its text and
                // URL are passed to HtmlActivity under the keys yundi and yundi1.
                BRuleBean ruleBean = getViewModel().ruleBean;
                if (ruleBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("yundi", ruleBean.getRuleText());
                    bundle.putString("yundi1", ruleBean.getUrl());
                    readyGo(HtmlActivity.class, bundle);
                }
                break;
        }
    }

    private void showPhotoPicker() {
        // The popup is anchored on the root layout and centred with no offset.
        imagePicker.shouPopupWindow(findViewById(R.id.ll_parent), Gravity.CENTER, 0, 0);
    }

    public void initListView(final List<BPhotoUploadBean> photos) {
        adapter = new BPhotoUploadAdapter(this);
        adapter.setDatas(photos);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View view, int position) {
                // Only the upload image inside a row reacts; the row and its position are kept so
                // that onActivityResult knows which entry gets the new path.
                if (view.getId() == R.id.uploadPhotoIv) {
                    showPhotoPicker();
                    clickedPhoto = photos.get(position);
                    clickedPosition = position;
                }
            }
        });
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        mListview.setAdapter(adapter);
    }

    public void updateListView(List<BPhotoUploadBean> list) {

    }

    @Override
    public void leftBtnClick() {
        if (photoChanged) {
            // The right button uploads instead of leaving, and the left one drops the change and
            // finishes.
            showDefaultSelectDialog("照片还未上传，你确定要离开吗？", "确认上传", "确认离开", new CommonDialog.OnDialogDoubleButtonCallback() {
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
        getViewModel().uploadPhotos(0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only album, camera and crop results are handled; camera results are accepted even with
        // null data, while the other two need an Intent.
        if ((YDCropper.REQUEST_ALBUM == requestCode || YDCropper.REQUEST_CAMERA == requestCode || YDCropper.REQUEST_CROP == requestCode) && (data != null || YDCropper.REQUEST_CAMERA == requestCode)) {
            String path = imagePicker.getCompressPath(requestCode, resultCode, data);

            if (path != null) {
                try {
                    // Writes into the view model's list rather than the list passed to
                    // initListView, then points the adapter at it; any exception, such as an index
                    // out of range, is printed and swallowed, and photoChanged then stays as it
                    // was.
                    getViewModel().photoUploadBeens.get(clickedPosition).setPath(path);
                    adapter.setDatas(getViewModel().photoUploadBeens);
                    adapter.notifyDataSetChanged();
                    mListview.setAdapter(adapter);
                    photoChanged = true;
                    updateSaveButton();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The picker popup is closed after every result, handled or not.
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
        // Clears the picker's cache when the activity is destroyed.
        imagePicker.clearCache();
    }

    public void showCheckRuleDialog() {
        // Single-button dialog on the id card layout; its button text reads roughly "got it".
        CustomDialog customDialog = new CustomDialog(this, CustomDialog.TYPE_SHOW_BTN, R.layout.dialog_id_card);
        customDialog.setSureText("我知道了");
        customDialog.show();
    }

    /**
     * Copies photoChanged onto the enabled state of the save action.
     */
    private void updateSaveButton() {
        if (photoChanged) {
            setSaveEnabled(true);
        } else {
            setSaveEnabled(false);
        }
    }
}
