/*
 * Shows four car photo slots in a grid and lets the user view, replace, delete or add photos
 * before sending them for review through BCarPhotoVM. initData builds the slots and the adapter. A
 * tap on a slot stores its index in selectedPosition, which the popup actions and the photo result
 * later act on. Picking a photo runs through YDImagePicker, then BSelectPhotoActivity. The
 * returned path is written into the selected slot, that slot's category is reset to 0 and Submit
 * is re-evaluated. Submit asks for confirmation and then calls updatePhotos on the view model.
 */
package com.obtavex.yundiuser.view.activity;

import com.obtavex.user.base.activity.HtmlActivity;
import com.obtavex.user.base.activity.ShowBigPhotoActivity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gartaro.photocut.YDImagePicker;
import com.obtavex.yundilibrary.utils.adapter.core.OnItemChildClickListener;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.user.base.C;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.bean.BPhotoUploadBean;
import com.obtavex.yundiuser.bean.CheckImageStateBean;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.yundiuser.view.adapter.CarPhotoListAdapter;
import com.obtavex.user.base.widget.CommonDialog;
import com.obtavex.yundiuser.viewmodel.BCarPhotoVM;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆照片
 */
public class BCarPhotoActivity extends BaseActivity<BCarPhotoActivity, BCarPhotoVM> implements View.OnClickListener, IView {
    /**
     * The four photo slots in fixed order, rebuilt by initData; onActivityResult, the popup
     * actions and updateSubmitButton all read or change it in place.
     */
    public List<BPhotoUploadBean> carPhotoBeens;
    private CarPhotoListAdapter photoAdapter;
    @Bind(R.id.id_toolbar)
    RelativeLayout idToolbar;
    @Bind(R.id.lv_listview)
    GridView mListview;
    private View popView;
    //pop
    private PopupWindow popWindow = null;
    private Button seeBtn;
    private Button replaceBtn;
    private Button deleteBtn;
    private Button cancelBtn;
    /**
     * Set only when an empty slot is tapped; the result and popup code work from selectedPosition
     * instead.
     */
    private BPhotoUploadBean selectedPhoto;
    @Bind(R.id.submitBtn)
    Button submitBtn;
    @Bind(R.id.ll_parent)
    LinearLayout llParent;

    YDImagePicker imagePicker;
    /**
     * Index into carPhotoBeens of the last tapped slot; the popup actions and a photo result index
     * the list with it, so a slot must have been tapped before they run.
     */
    private int selectedPosition;
    @Bind(R.id.tv_examplePhoto)
    TextView tvExamplePhoto;
    @Bind(R.id.outLin)
    LinearLayout outLin;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_b_carphoto;
    }


    @Override
    public Class<BCarPhotoVM> getViewModelClass() {
        return BCarPhotoVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setRightRes("", 0, 0);
        setTitleRes("车辆照片", 0, 0);
        imagePicker = new YDImagePicker(activity, 3, 0);
        // The operations popup is built once here and reused for every filled slot; Submit starts
        // disabled until a photo result runs updateSubmitButton.
        initPopWindow();
        submitBtn.setEnabled(false);
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    @Override
    protected View getStatusTargetView() {
        return outLin;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Builds the view/replace/delete/cancel popup and routes all four
     * buttons to onClick.
     */
    private void initPopWindow() {
        //初始化PopWindow
        popView = View.inflate(this, R.layout.pop_pic_operation, null);
        popWindow = new PopupWindow(this);
        popWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The background drawable together with focusable and outside-touchable lets a touch
        // outside the popup or the back key close it.
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        popWindow.setContentView(popView);
        //获取查看、替换、删除、取消这四个按钮
        seeBtn = (Button) popView.findViewById(R.id.btn_pic_operation_see);
        replaceBtn = (Button) popView.findViewById(R.id.btn_pic_operation_replace);
        deleteBtn = (Button) popView.findViewById(R.id.btn_delete);
        cancelBtn = (Button) popView.findViewById(R.id.btn_cancel);
        //注册这四个按钮的点击事件
        seeBtn.setOnClickListener(this);
        replaceBtn.setOnClickListener(this);
        deleteBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);

    }

    public void initData(CheckImageStateBean checkImageStateBean) {
        carPhotoBeens = new ArrayList<BPhotoUploadBean>();
        // Existing photos are used only when a target car is cached and the view model's
        // isCheckedCar is false, and all four slots then share the single category from
        // checkImageStateBean; otherwise the four slots start with empty names.
        if (DataCache.tagetCarBean != null && !getViewModel().isCheckedCar) {
            carPhotoBeens.add(new BPhotoUploadBean("车型样图", DataCache.tagetCarBean.getCarImgFace(), checkImageStateBean.getCarImgCategory()));
            carPhotoBeens.add(new BPhotoUploadBean("向后45度", DataCache.tagetCarBean.getCarImgLeftAfter(), checkImageStateBean.getCarImgCategory()));
            carPhotoBeens.add(new BPhotoUploadBean("中控+方向盘", DataCache.tagetCarBean.getCarImgInsideCenter(), checkImageStateBean.getCarImgCategory()));
            carPhotoBeens.add(new BPhotoUploadBean("后排内饰", DataCache.tagetCarBean.getCarImgBackRow(), checkImageStateBean.getCarImgCategory()));
        } else {
            carPhotoBeens.add(new BPhotoUploadBean("车型样图", ""));
            carPhotoBeens.add(new BPhotoUploadBean("向后45度", ""));
            carPhotoBeens.add(new BPhotoUploadBean("中控+方向盘", ""));
            carPhotoBeens.add(new BPhotoUploadBean("后排内饰", ""));
        }
        photoAdapter = new CarPhotoListAdapter(this);
        photoAdapter.setDatas(carPhotoBeens);
        photoAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parentView, View childView, int position) {

            }
        });
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Slots in category 1 ignore taps; for any other value a slot with a name opens
                // the view/replace/delete popup and an empty one opens the picker straight away.
                switch (carPhotoBeens.get(position).getCarImgCategory()) {
                    case 1:
                        break;
                    default:
                        selectedPosition = position;
                        if (!Tools.isNullString(carPhotoBeens.get(position).getPhtoName())) {
                            showPopWindow();
                        } else {
                            showPhotoPicker();
                            selectedPhoto = carPhotoBeens.get(position);
                            selectedPosition = position;
                        }
                }

            }

        });
        mListview.setAdapter(photoAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result carrying BSelectPhotoActivity's result code holds the chosen photo path under
        // yundi; it replaces the name of the slot at selectedPosition and sets that slot's
        // category to 0, so the slot no longer blocks Submit.
        if (resultCode == BSelectPhotoActivity.resultCode) {
            String path = data.getStringExtra("yundi");
            if (path != null) {
                carPhotoBeens.get(selectedPosition).setPhtoName(path);
                carPhotoBeens.get(selectedPosition).setCarImgCategory(0);
                photoAdapter.setDatas(carPhotoBeens);
                photoAdapter.notifyDataSetChanged();
                mListview.setAdapter(photoAdapter);
            }
            // The Submit state is checked after the new photo is stored, so it reflects the
            // slot's updated category.
            updateSubmitButton();
            return;
        }
        // The three picker request codes are handed to the picker to get a compressed file path.
        // 10001 is handled even without an Intent; the other two need one. A non-null path starts
        // BSelectPhotoActivity with request code 0, and the picker popup is dismissed in every
        // case.
        if ((10002 == requestCode) || (10001 == requestCode) || (10003 == requestCode)) {

            if (data != null || 10001 == requestCode) {
                String filePath = imagePicker.getCompressPath(requestCode, resultCode, data);
                if (filePath != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("yundi", filePath);
                    readyGoForResult(BSelectPhotoActivity.class, 0, bundle);
                }
            }
            imagePicker.dismiss();
        }
    }


    /**
     * Only sets Submit: any slot in category 1 or 3 keeps it disabled, and
     * otherwise it is enabled. A null list also disables it.
     */
    private void updateSubmitButton() {
        if (carPhotoBeens != null) {
            // Example: categories 0, 0, 3, 0 give a disabled Submit; once slot 2 gets a new photo
            // its category becomes 0 and Submit is enabled.
            for (BPhotoUploadBean bean : carPhotoBeens) {
                switch (bean.getCarImgCategory()) {
                    case 1:
                    case 3:
                        submitBtn.setEnabled(false);
                        return;
                    default:
                        break;
                }
            }
            submitBtn.setEnabled(true);
        } else {
            submitBtn.setEnabled(false);
        }

    }


    private void showPhotoPicker() {
        // The picker popup is centered over ll_parent, the same anchor the operations popup uses.
        imagePicker.shouPopupWindow(findViewById(R.id.ll_parent), Gravity.CENTER, 0, 0);
    }

    /**
     * 显示popWindow
     */
    private void showPopWindow() {
        popWindow.setAnimationStyle(R.style.pop_anim);
        popWindow.showAtLocation((View) findViewById(R.id.ll_parent), Gravity.CENTER, 0, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the picker's cache and drops the adapter and picker references; System.gc only
        // asks for a collection.
        if (imagePicker != null) imagePicker.clearCache();
        photoAdapter = null;
        imagePicker = null;
        System.gc();
    }

    @OnClick({R.id.submitBtn, R.id.tv_examplePhoto})
    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.submitBtn:
                // The left button does nothing, so only confirming sends the photos through
                // updatePhotos.
                showSelectDialog("照片提交后即会审核，审核时间为1-3个工作日，您确定提交审核吗？", ResUtil.getString(R.string.sure), ResUtil.getString(R.string.cancel), new CommonDialog.OnDialogDoubleButtonCallback() {
                    @Override
                    public void leftClick() {
                    }

                    @Override
                    public void rightClick() {
                        getViewModel().updatePhotos();
                    }
                });
                break;
            case R.id.tv_examplePhoto:
                // Opens HtmlActivity with a title under yundi and C.NET.H5_CHAKANSHILIZHAOPIAN
                // under yundi1, as the rule link on the description screen does.
                bundle.putString("yundi", "查看示例照片");
                bundle.putString("yundi1", C.NET.H5_CHAKANSHILIZHAOPIAN);
                readyGo(HtmlActivity.class, bundle);
                break;
            case R.id.btn_pic_operation_see://查看
                ArrayList<String> photoList = new ArrayList<String>();
                ArrayList<String> photoTitleList = new ArrayList<String>();
                // startPosition is set to the tapped slot's index among the filled photos, so the
                // viewer opens at the tapped one.
                int startPosition = 0;
                // Only slots with a non-empty name go into the viewer. Names starting with http
                // are used as they are and others get a fixed address prefix. Titles are added in
                // step, so index i in both lists is the same photo.
                for (BPhotoUploadBean bean : carPhotoBeens) {
                    if (!Tools.isNullString(bean.getPhtoName())) {
                        if (bean.getPhtoName() != null) {
                            if (bean.getPhtoName().startsWith("http")) {
                                photoList.add(bean.getPhtoName());
                            } else {
                                photoList.add("http://photos.example/" + bean.getPhtoName());
                            }
                        }
                        photoTitleList.add(bean.getTitleName());
                        // Example: slots filled, empty, filled, filled with selectedPosition 2
                        // give photoList size 2 at that point, so startPosition is 1.
                        if (bean == carPhotoBeens.get(selectedPosition)) {
                            startPosition = photoList.size() - 1;
                        }

                    }
                }

                // The viewer gets the address list, the matching titles, the start index and zoom
                // enabled; the popup closes after launching it.
                bundle.putSerializable("PHOTO_LIST", photoList);
                bundle.putSerializable("PHOTO_TITLE_LIST", photoTitleList);
                bundle.putInt("position", startPosition);
                bundle.putBoolean("ZOOM", true);
                readyGo(ShowBigPhotoActivity.class, bundle);
                popWindow.dismiss();
                break;
            case R.id.btn_pic_operation_replace://替换
                // selectedPosition is left as it was, so the photo picked next replaces the tapped
                // slot.
                popWindow.dismiss();
                showPhotoPicker();
                break;
            case R.id.btn_cancel://取消
                popWindow.dismiss();
                break;
            case R.id.btn_delete://删除
                // Deleting clears both the path and the name of the selected slot, so the next tap
                // on it opens the picker; its category is left unchanged.
                carPhotoBeens.get(selectedPosition).setPath("");
                carPhotoBeens.get(selectedPosition).setPhtoName("");
                photoAdapter.setDatas(carPhotoBeens);
                photoAdapter.notifyDataSetChanged();
                mListview.setAdapter(photoAdapter);
                popWindow.dismiss();
                break;
        }
    }
}
