/*
 * Screen where the user takes or picks photos of one kind and submits them. The photo type and
 * user type arrive as extras and go into the view model; initView and initTitle read the type back
 * to pick the title, the notice text and whether the example-photo link shows. Local photo paths
 * live in the static list Bimp.drr: onActivityResult appends picker results, the grid adapter's
 * remove handler deletes them, and the view model's image count moves by 1 or -1 with each change.
 * Submitting asks for confirmation and then uploads the last path in the list. Photos already
 * uploaded are shown in a separate list view through the view model's upload adapter.
 */
package com.obtavex.yundiuser.view.activity;

import com.obtavex.user.base.activity.HtmlActivity;
import com.obtavex.user.base.activity.ShowBigPhotoActivity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gartaro.photocut.YDImagePicker;
import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.user.base.C;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.ImgBean;
import com.obtavex.user.base.utils.DialogUtils;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.yundiuser.view.adapter.GridPhotoAdapter;
import com.obtavex.yundiuser.view.adapter.PhotoAdapter;
import com.obtavex.user.base.widget.CommonDialog;
import com.obtavex.user.base.widget.NoScrollListView;
import com.obtavex.user.base.widget.NoScrollRecyclerView;
import com.obtavex.user.base.widget.RecycleViewDivider;
import com.obtavex.yundiuser.view.widget.imagecheck.Bimp;
import com.obtavex.yundiuser.viewmodel.CuploadingPhotoVM;

import java.util.List;

public class CuploadingPhotoActivity extends BaseActivity<CuploadingPhotoActivity, CuploadingPhotoVM>
        implements View.OnClickListener, IView {
    @Bind(R.id.nrv_uploadPhoto)
    NoScrollRecyclerView nrvUploadPhoto;
    @Bind(R.id.ll_parentview)
    LinearLayout llParentview;
    @Bind(R.id.rv_showPhoto)
    NoScrollRecyclerView nrvShowPhoto;
    @Bind(R.id.fl_uploadPhoto) FrameLayout fl_uploadPhoto;
    @Bind(R.id.tv_attention) TextView tv_attention;

    public static final int TAKE_PHOTO = 1;                 //拍照
    public static final int PHOTO_ALBUM = 2;                //从相册获取
    public static final int CHUXIAN_PHOTO = 3;              //出险拍照
    public static final int ODOMETER_PHOTO = 4;             //里程表照片
    public static final int OTHER_PHOTO = 5;                //其他照片
    /**
     * TAKE_CAR_PHOTO and RETURN_CAR_PHOTO share the values 1 and 2 with TAKE_PHOTO and
     * PHOTO_ALBUM, so a bare int cannot tell those pairs apart.
     */
    public static final int RETURN_CAR_PHOTO = 2;           //还车拍照
    public static final int TAKE_CAR_PHOTO = 1;             //取车拍照
    public static final int PERSONCAR_PHOTO = 6;            //人车合影
    /**
     * Same key that getBundleExtras reads the photo type from.
     */
    public static final String TYPE_PHOTO = "TYPE_PHOTO";   //拍照类型(取车拍照,还车拍照,出险拍照)

    /**
     * The popup fields are all filled by initPopWindow and stay null until it runs.
     */
    private View popupView;
    private PopupWindow popupWindow = null;
    private RelativeLayout popParent;
    private Button takePhotoButton, cancelButton;
    private GridPhotoAdapter gridPhotoAdapter;
    private Bitmap bitmap = null;
    @Bind(R.id.lv_showPhoto) NoScrollListView lv_showPhoto;
    /**
     * Created in initView; showPhotoPicker opens it, onActivityResult reads its result, and
     * permission results are passed on to it.
     */
    private YDImagePicker imagePicker;
    //未拍照时点击提交按钮弹出的dialog
    private Dialog transDialog;
    @Bind(R.id.tv_examplePhoto) TextView tvExamplePhoto;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_cuploadingphoto;
    }

    /**
     * viewmodel的类
     */
    @Override
    public Class<CuploadingPhotoVM> getViewModelClass() {
        return CuploadingPhotoVM.class;
    }

    /**
     * 根据界面传来的拍照类型更改控件显示方式
     */
    @Override
    protected void initView(Bundle bundle) {
        super.initView(bundle);
        // The picker gets this activity as its host, so results and permission answers come back
        // through this class's overrides.
        imagePicker = new YDImagePicker(this, 2, 1);
        // 0 is View.VISIBLE, so the third title button starts shown; addUploadMorePhotoData can
        // hide it later.
        initTitle(0);
        // Must run before setPopListeners(), which sets listeners on the buttons this method looks
        // up; in the other order those fields are still null.
        initPopWindow();  //pop布局
        setPopListeners();
        // A type outside these six leaves the notice at its layout text and the example link at
        // its layout visibility.
        if (getViewModel().getPhotoType() == ODOMETER_PHOTO) {//里程表
            tvExamplePhoto.setVisibility(View.GONE);
            tv_attention.setText("注意：请保证里程表照片清晰可见，用来比对是否超出里程数。");
        } else if (getViewModel().getPhotoType() == TAKE_CAR_PHOTO) {//提车
            tvExamplePhoto.setVisibility(View.VISIBLE);
            tv_attention.setText("注意：请在取车时拍摄车辆的四角照片，用于保险理赔，如果不拍照，后续理赔将不予受理。");
        } else if (getViewModel().getPhotoType() == RETURN_CAR_PHOTO) {//还车
            tvExamplePhoto.setVisibility(View.VISIBLE);
            tv_attention.setText("注意：请在还车时拍摄车辆的四角照片，用于保险理赔，如果不拍照，后续理赔将不予受理。");
        } else if (getViewModel().getPhotoType() == CHUXIAN_PHOTO) {//出险
            tvExamplePhoto.setVisibility(View.GONE);
            tv_attention.setText("注意：请在出险时拍摄车辆的全车照片和四角照片以及车辆损坏的具体位置照片，用于保险理赔，如果不拍照，后续理赔将不予受理。");
        } else if (getViewModel().getPhotoType() == OTHER_PHOTO) {//其他
            tvExamplePhoto.setVisibility(View.GONE);
            tv_attention.setText("注意：请将您觉得有需要的照片或截图拍照并提交到这里，以作为后续保险或者纠纷的证据。");
        } else if (getViewModel().getPhotoType() == PERSONCAR_PHOTO) {//人车合影
            tvExamplePhoto.setVisibility(View.VISIBLE);
            tv_attention.setText("请在取车时拍摄租客和您的车辆合影，为之后可能出现的纠纷提供依据。");
        }
    }

    private void initPopWindow() {//pop布局
        popupView = View.inflate(this, R.layout.pop_getpic, null);
        popupWindow = new PopupWindow(this);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // With a background set plus focusable and outside-touchable, a tap outside the popup
        // dismisses it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(popupView);
        popParent = (RelativeLayout) popupView.findViewById(R.id.pop_parent);
        takePhotoButton = (Button) popupView.findViewById(R.id.btn_takePhoto);
        cancelButton = (Button) popupView.findViewById(R.id.btn_cancel);
    }

    /**
     * 初始化上传照片的RecyclerView
     */
    public void loadUploadPhotoRecyclerView(GridLayoutManager layoutManager, RecycleViewDivider recyclerviewDivider,
                                            final GridPhotoAdapter adapter) {
        // 设置布局管理器
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        nrvUploadPhoto.setLayoutManager(layoutManager);
        // 设置分割线
        nrvUploadPhoto.addItemDecoration(recyclerviewDivider);
        nrvUploadPhoto.setLayoutManager(layoutManager);
        // 设置适配器
        nrvUploadPhoto.setAdapter(adapter);
        // The grid shows one extra cell after the photos. With 3 paths, positions 0 to 2 open the
        // viewer and position 3 opens the picker, but only while the count is below 8.
        adapter.setOnIemClickListener(new GridPhotoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position == Bimp.drr.size()) {
                    if (getViewModel().getImgCount() < 8) {//装载的照片的数量，影响添加按钮是否展示
                        showPhotoPicker();
                    }
                } else {
                    //查看照片
                    Bundle bundle = new Bundle();
                    // The viewer gets the whole shared list and the start index, so it can page
                    // through every local photo.
                    bundle.putSerializable("PHOTO_LIST", Bimp.drr);
                    bundle.putInt("position", position);
                    bundle.putBoolean("ZOOM", true);
                    readyGo(ShowBigPhotoActivity.class, bundle);
                }
            }

        });
        adapter.setOnRemoveIemClickListener(new GridPhotoAdapter.OnRemoveItemClickListener() {
            @Override
            public void onRemoveItemClick(int postion) {
                // Removal is by value, so if the same path is in the list twice, the first copy
                // goes rather than the tapped one.
                Bimp.drr.remove(Bimp.drr.get(postion));               //删除照片
                getViewModel().setImgCount(-1);
                // Setting the adapter again makes the grid rebind every cell, so positions line up
                // with the shortened list.
                nrvUploadPhoto.setAdapter(adapter);
            }
        });
    }

    /**
     * 为pop中的按钮设置点击监听
     */
    private void setPopListeners() {
        // The activity handles these clicks itself; in onClick, a tap on the popup background
        // dismisses the popup.
        takePhotoButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        popParent.setOnClickListener(this);
    }

    /**
     * 右上角提交按钮
     */
    @Override
    public void rightClick() {
        // Submitting needs at least one local path; otherwise the prompt dialog asks the user to
        // take a photo.
        if (Bimp.drr.size() > 0) {
            DialogUtils.showDoubleButtonDialog(context, "提示", "提交之后不能修改，立即上传？", "取消", "确定", R.color.c5, R.color.c15_2, false, new CommonDialog.OnDialogDoubleButtonCallback() {
                @Override
                public void leftClick() {

                }

                @Override
                public void rightClick() {
                    // Joins the paths and drops the trailing comma, so [a, b] gives "a,b,", then
                    // "a,b"; the size check above keeps the string from being empty.
                    StringBuilder str = new StringBuilder();
                    for (String path : Bimp.drr) {
                        str.append(path + ",");
                    }
                    String pathStr = str.toString().substring(0, str.toString().length() - 1);
                    //上传最后一张照片
                    getViewModel().uploadPhoto(Bimp.drr.get(Bimp.drr.size() - 1));
                    // The loading view appears after the upload request has been made.
                    showLoadingView("上传中...");
                }
            });
        } else {
            showDialog("请拍照");
        }

    }

    /**
     * 显示提示dialog
     */
    public void showDialog(String msg) {
        // The dialog is built once with the first msg; later calls only call show() on it and
        // never pass the new msg.
        if (transDialog == null) {
            transDialog = DialogUtils.showTransDialog(msg, context);
        } else
            transDialog.show();
    }


    /**
     * visibility applies only to the third title button; the right button always reads "提交" and an
     * unknown type gets the generic title.
     */
    public void initTitle(int visibility) {
        setTitleBtnVisibility(View.VISIBLE, View.VISIBLE, visibility, View.GONE);
        setRightRes("提交", 0, 0);
        switch (getViewModel().getPhotoType()) {
            case TAKE_CAR_PHOTO: {
                setTitleRes("拍摄取车照片", 0, 0);
                break;
            }
            case RETURN_CAR_PHOTO: {
                setTitleRes("拍摄还车照片", 0, 0);
                break;
            }
            case CHUXIAN_PHOTO: {
                setTitleRes("拍摄出险照片", 0, 0);
                break;
            }
            case ODOMETER_PHOTO: {
                setTitleRes("拍摄里程表照片", 0, 0);
                break;
            }
            case OTHER_PHOTO: {
                setTitleRes("拍摄其它照片", 0, 0);
                break;
            }
            case PERSONCAR_PHOTO: {
                setTitleRes("拍摄人车合影照片", 0, 0);
                break;
            }
            default: {
                setTitleRes("拍摄照片", 0, 0);
            }
        }
    }

    private void showPhotoPicker() {
        //目的在于弹出一个选择相册还是拍照的pop
        imagePicker.shouPopupWindow(findViewById(R.id.ll_parentview), Gravity.CENTER, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {//从其他界面回来时执行的方法
        super.onActivityResult(requestCode, resultCode, data);
        // An empty or null path leaves the list and the count alone; the picker is dismissed
        // either way.
        String path = imagePicker.getCompressPath(requestCode, resultCode, data);
        if (!TextUtils.isEmpty(path)) {
            Bimp.drr.add(path);
            getViewModel().setImgCount(1);
            // The local grid's adapter is refreshed so the new photo appears before the add cell.
            getViewModel().getLocalPhotoAdapter().notifyDataSetChanged();
        }
        imagePicker.dismiss();
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        if (extras != null) {
            // A missing TYPE_PHOTO reads as 0, which matches no constant, so the title becomes
            // "拍摄照片" and the notice keeps its layout text; USER_TYPE defaults to 1.
            getViewModel().setPhotoType(extras.getInt("TYPE_PHOTO"));
            getViewModel().setUerType(extras.getInt("USER_TYPE", 1));
        }
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so the generated binder fills the @Bind fields once
        // the base has set the layout.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Bimp.drr and Bimp.info are static, so they are cleared here; otherwise the next photo
        // screen would start with these photos.
        Bimp.drr.clear();
        Bimp.info.clear();
    }

    /**
     * Reached from the binder's debounced listener for the example link and from setPopListeners
     * for the popup views.
     */
    @Override
    @OnClick(R.id.tv_examplePhoto)
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_examplePhoto:
                Bundle bundle = new Bundle();
                bundle.putString("yundi", "查看示例照片");
                // The person-and-car type opens a different example page from every other type.
                if (getViewModel().getPhotoType() == PERSONCAR_PHOTO) {
                    bundle.putString("yundi1", C.NET.H5_CHAKANTUPIANSHILI2);
                } else
                    bundle.putString("yundi1", C.NET.H5_CHAKANTUPIANSHILI);
                readyGo(HtmlActivity.class, bundle);
                break;
            case R.id.pop_parent:
                popupWindow.dismiss();
                break;
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The picker sees the permission result before the base class does.
        imagePicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 追加已上传的照片，并根据照片数量切换上传界面
     */
    public void addUploadMorePhotoData(List<ImgBean> imgs) {
        // At 8 or more photos, the add area and the third title button are hidden. Below that, the
        // grid's add position becomes getMaxImg() minus the count; if getMaxImg() returned 8 with
        // 3 photos, 5 would be passed.
        if (getViewModel().getImgCount() >= 8) {
            initTitle(View.GONE);
            setListViewVisibility(View.GONE); //隐藏上传的界面
        } else {
            initTitle(View.VISIBLE);
            setListViewVisibility(View.VISIBLE);
            getViewModel().getLocalPhotoAdapter().setAddPosition(getViewModel().getMaxImg() - getViewModel().getImgCount());
        }
        // New uploaded images are appended to what the upload adapter already holds, after the
        // visibility is set.
        getViewModel().getUploadPhotoAdapter().addNewDatas(imgs);

    }

    /**
     * 加载已上传照片的列表
     */
    public void loadListview(PhotoAdapter adapter, List<ImgBean> imgs) {
        //将订单中的图片放入uploadPhotoAdapter中
        getViewModel().getUploadPhotoAdapter().setDatas(imgs);
        lv_showPhoto.setAdapter(adapter);
        if (imgs.size() > 0) {
        }
    }

    /**
     * 设置显示加载图片的界面可见与否
     */
    public void setListViewVisibility(int visibility) {
        // Toggling this frame shows or hides the whole local upload area.
        fl_uploadPhoto.setVisibility(visibility);

    }

    public void testLoadListview(AdapterViewAdapter<ImgBean> adapter, List<ImgBean> imgs) {
        // Unlike loadListview, this puts the data straight on the adapter it is given.
        adapter.setDatas(imgs);
        lv_showPhoto.setAdapter(adapter);
    }
}
