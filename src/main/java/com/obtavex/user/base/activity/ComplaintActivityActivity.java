/*
 * Runs the complaint form for an order. The user ticks complaint labels, types a comment and
 * attaches up to four photos, and submit hands the text to ComplaintActivityVM.upImageAndSubimt.
 * The order id, order number and service type go from the launch extras into the view model.
 * Photos are stored in the view model's photoPath map under keys 1 to 4, and photoViews holds the
 * matching views at the same indexes; setPhoto, removePhoto and showBigPhoto keep the two in step.
 * Typing or ticking a label enables submit. Submit is disabled when the text becomes empty while
 * no label is ticked, or when a label is unticked while the text is empty.
 */
package com.obtavex.user.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gartaro.photocut.YDCropper;
import com.gartaro.photocut.YDImagePicker;
import com.gartaro.photocut.util.ImageUtil;
import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.bean.LabelListBean;
import com.obtavex.user.base.bean.LableBean;
import com.obtavex.user.base.utils.StringUtil;
import com.obtavex.user.base.utils.ToastUtil;
import com.obtavex.user.base.viewmodel.ComplaintActivityVM;
import com.obtavex.user.base.widget.WordWrapView;
import com.obtavex.yundilibrary.utils.mvvm.IView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ComplaintActivityActivity extends BaseActivity<ComplaintActivityActivity, ComplaintActivityVM> implements
        View.OnClickListener, IView {

    @Bind(R.id.et_evaluate)
    EditText etEvaluate;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.ww_label)
    WordWrapView wwLabel;
    @Bind(R.id.im_photo1)
    ImageView imPhoto1;
    @Bind(R.id.im_photo2)
    ImageView imPhoto2;
    @Bind(R.id.im_photo3)
    ImageView imPhoto3;
    @Bind(R.id.im_photo4)
    ImageView imPhoto4;


    /**
     * Created in initView. It shows the camera and album popup, and in onActivityResult it turns
     * the result into a compressed file path.
     */
    YDImagePicker imagePicker;
    public static final String ORDERID = "ORDERID";
    public static final String ORDERNUM = "ORDERNUM";
    public static final String SERVICETYPE = "SERVICETYPE";
    /**
     * Possible values for the SERVICETYPE extra; this class only forwards that extra to the view
     * model.
     */
    public static final int zhuanche = 1;
    public static final int zuche = 2;
    public static final int ddt = 3;

    /**
     * onActivityResult stores a newly picked image under this slot, which runs from 1 to 4.
     */
    int currentPhotoIndex = 0;//当前选择的图片phto下标


    @Override
    protected int tellMeLayout() {
        return R.layout.base_activity_complaintactivity;
    }

    @Override
    public Class<ComplaintActivityVM> getViewModelClass() {
        return ComplaintActivityVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("投诉");
        imagePicker = new YDImagePicker(this);
        // photoViews is indexed from 1 so that it matches the photoPath keys; slot 0 is never
        // filled.
        photoViews[1] = imPhoto1;
        photoViews[2] = imPhoto2;
        photoViews[3] = imPhoto3;
        photoViews[4] = imPhoto4;
        //add listaner for editet
        etEvaluate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    tvSubmit.setEnabled(true);
                } else {
                    // Clearing the text disables submit only when no label is ticked.
                    if (getViewModel().getLabel().size() == 0) {
                        tvSubmit.setEnabled(false);
                    }
                }
            }
        });
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        // If an extra is missing, getInt reads 0 and getString reads null.
        getViewModel().setOrderId(extras.getInt(ORDERID));
        getViewModel().setOrderNum(extras.getString(ORDERNUM));
        getViewModel().setServiceType(extras.getInt(SERVICETYPE));
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }


    /**
     * A photo slot with no stored path opens the picker; a slot that has a path opens the viewer
     * with deleting allowed. Example: tapping im_photo2 sets currentPhotoIndex to 2, and if
     * photoPath has no key 2, get returns null and the picker is shown.
     */
    @OnClick({R.id.im_photo1, R.id.im_photo2, R.id.im_photo3, R.id.im_photo4, R.id.tv_submit})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_photo1:
                currentPhotoIndex = 1;
                if (getViewModel().getPhotoPath().get(currentPhotoIndex) == null) {
                    showPhotoPicker();
                } else {
                    showBigPhoto(currentPhotoIndex);
                }
                break;
            case R.id.im_photo2:
                currentPhotoIndex = 2;
                if (getViewModel().getPhotoPath().get(currentPhotoIndex) == null) {
                    showPhotoPicker();
                } else {
                    showBigPhoto(currentPhotoIndex);
                }
                break;
            case R.id.im_photo3:
                currentPhotoIndex = 3;
                if (getViewModel().getPhotoPath().get(currentPhotoIndex) == null) {
                    showPhotoPicker();
                } else {
                    showBigPhoto(currentPhotoIndex);
                }
                break;
            case R.id.im_photo4:
                currentPhotoIndex = 4;
                if (getViewModel().getPhotoPath().get(currentPhotoIndex) == null) {
                    showPhotoPicker();
                } else {
                    showBigPhoto(currentPhotoIndex);
                }
                break;
            case R.id.tv_submit:
                // Text that contains emoji is refused with a toast and nothing is sent.
                if (StringUtil.containEmoji(etEvaluate.getText().toString())) {
                    ToastUtil.showShortToast(this, "不能输入表情");
                } else {
                    getViewModel().upImageAndSubimt(etEvaluate.getText().toString());
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Adds one tappable row per label to wwLabel, tags it with the label's pid and keeps any rows
     * already there. Tapping a row toggles its checkbox and adds or removes that pid in the view
     * model. Unticking with empty text disables submit even if other labels are still ticked.
     */
    public void setLabel(LableBean lableBean) {
        for (final LabelListBean labelListBean : lableBean.getLabelList()) {
            View child = getLayoutInflater().inflate(R.layout.item_complain_select, null);
            child.setTag(labelListBean.getPid());
            TextView tv_name = (TextView) child.findViewById(R.id.tv_name);
            final CheckBox checkBox = (CheckBox) child.findViewById(R.id.cb_status);
            tv_name.setText(labelListBean.getLabelName());
            child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (checkBox.isChecked()) {
                        checkBox.setChecked(false);
                        getViewModel().remove(labelListBean.getPid());
                        if (etEvaluate.getText().toString().isEmpty()) {
                            tvSubmit.setEnabled(false);
                        }
                    } else {
                        checkBox.setChecked(true);
                        getViewModel().addLabel(labelListBean.getPid());
                        tvSubmit.setEnabled(true);
                    }
                }
            });
            wwLabel.addView(child);
        }
    }

    private void showPhotoPicker() {
        // Shows the picker popup centred over ll_parent, with no offset.
        imagePicker.shouPopupWindow(findViewById(R.id.ll_parent), Gravity.CENTER, 0, 0);
    }

    /**
     * Five slots, so that indexes 1 to 4 line up with the photo keys.
     */
    ImageView[] photoViews = new ImageView[5];

    //图片选择(拍照，相册)及查看大图返回回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Viewer result: every path in DELETELIST is removed through removePhoto(String), and the
        // method returns before the picker is dismissed.
        if (requestCode == ShowBigPhotoActivity.REQUEST_CODE) {
            if (data != null) {
                ArrayList<String> deleteList = data.getStringArrayListExtra("DELETELIST");
                if (deleteList != null) {
                    for (String s : deleteList) {
                        removePhoto(s);
                    }
                }
            }
            return;
        }
        // Camera results are processed even when data is null; album and crop results need data.
        // The compressed path goes into the slot tapped last, and any exception is printed and
        // ignored.
        if ((YDCropper.REQUEST_ALBUM == requestCode || YDCropper.REQUEST_CAMERA == requestCode || YDCropper.REQUEST_CROP == requestCode) && (data != null || YDCropper.REQUEST_CAMERA == requestCode)) {
            String url = imagePicker.getCompressPath(requestCode, resultCode, data);
            if (url != null) {
                try {
                    setPhoto(currentPhotoIndex, url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
        // Runs for every request code except the viewer's, including codes that did not come from
        // the picker.
        imagePicker.dismiss();
    }

    /**
     * Stores url under index, shows the next slot when this filled a new key, and draws a 136x136
     * bitmap. Example: with slots 1 and 2 filled, setting index 3 makes the size 3; since 3 >= 3
     * and 3 < 4, im_photo4 becomes visible. Replacing slot 1 leaves the size at 2, and 1 < 2, so
     * no new slot appears.
     */
    public void setPhoto(int index, String url) {
        getViewModel().getPhotoPath().put(index, url);
        if (index >= getViewModel().getPhotoPath().size() && index < 4) {
            photoViews[index + 1].setVisibility(View.VISIBLE);
        }
        photoViews[index].setImageBitmap(ImageUtil.loadBitmap(url, 136, 136));
    }

    //删除图片
    public void removePhoto(String uri) {
        // Removes the first slot whose path equals uri; every stored value must be non-null. The
        // loop stops right after the removal because removing rewrites the map.
        for (Map.Entry<Integer, String> entry : getViewModel().getPhotoPath().entrySet()) {
            if (entry.getValue().equals(uri)) {
                removePhoto(entry.getKey());
                break;
            }
        }
    }

    //按下标删除图片，后面的图片依次前移
    public void removePhoto(int index) {
        // Assumes the keys run without gaps from 1 to size. It shifts later photos down one slot
        // and drops the highest key. Example with slots 1 to 3 filled, removing 2: slot 2 takes
        // slot 3's path and bitmap, slot 3 goes back to the placeholder, slot 4 gets the
        // placeholder and is hidden, and key 3 is removed, leaving keys 1 and 2.
        if (index <= getViewModel().getPhotoPath().size()) {
            for (int i = index; i < getViewModel().getPhotoPath().size(); i++) {
                getViewModel().getPhotoPath().put(i, getViewModel().getPhotoPath().get(i + 1));
                photoViews[i].setImageBitmap(ImageUtil.loadBitmap(getViewModel().getPhotoPath().get(i + 1), 136, 136));
            }
            photoViews[getViewModel().getPhotoPath().size()].setImageResource(R.mipmap.photo);
            if (getViewModel().getPhotoPath().size() < 4) {
                photoViews[getViewModel().getPhotoPath().size() + 1].setImageResource(R.mipmap.photo);
                photoViews[getViewModel().getPhotoPath().size() + 1].setVisibility(View.GONE);
            } else {
                photoViews[4].setImageResource(R.mipmap.photo);
            }
            getViewModel().getPhotoPath().remove(getViewModel().getPhotoPath().size());
        }
    }


    //查看大图
    public void showBigPhoto(int index) {
        List<String> list = new ArrayList<>();
        List<String> listTitle = new ArrayList<>();
        for (int i = 1; i <= getViewModel().getPhotoPath().size(); i++) {
            list.add(getViewModel().getPhotoPath().get(i));
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("PHOTO_LIST", (Serializable) list);
        bundle.putSerializable("PHOTO_TITLE_LIST", (Serializable) listTitle);
        bundle.putSerializable("DELETE", true);
        bundle.putInt("position", index - 1);
        readyGoForResult(ShowBigPhotoActivity.class, ShowBigPhotoActivity.REQUEST_CODE, bundle);
    }


}
