/*
 * Full-screen photo browser opened with a list of image URLs, optional titles and a start index,
 * all read in getBundleExtras. initView sets up the title bar and the one-based page counter,
 * adding a trash button when deletion is allowed. loadPhotoPage receives the pager adapter,
 * applies the zoom setting and keeps the counter, title and currentPosition in step with swipes.
 * Deleting removes the current URL and records it, then either reloads the pager or, when none are
 * left, closes the screen. Going back also closes it, and both paths return the deleted URLs under
 * DELETELIST with RESULT_CODE.
 */
package com.obtavex.user.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.adapter.PhotoPagerAdapter;
import com.obtavex.user.base.viewmodel.ShowBigPhotoVM;
import com.obtavex.user.base.widget.SolveBugViewPager;
import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.mvvm.IView;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片浏览
 */
public class ShowBigPhotoActivity extends BaseActivity<ShowBigPhotoActivity, ShowBigPhotoVM> implements IView {

    public static final String PHOTO_LIST = "PHOTO_LIST";//图片url列表
    public static final String PHOTO_TITLE_LIST = "PHOTO_TITLE_LIST";//图片title
    public static final String POSITION = "position";//初始位置
    public static final String ZOOM = "ZOOM";//是否支持缩放功能
    public static final String DELETE = "DELETE";//是否支持删除功能
    public static final String DELETELIST = "DELETELIST";//删除的数组
    public static final int REQUEST_CODE = 15001;//选择图片的返回请求编码
    public static final int RESULT_CODE = 15002;//选择图片的返回响应编码
    @Bind(R.id.view_pager)
    SolveBugViewPager viewPager;
    @Bind(R.id.id_toolbar)
    RelativeLayout idToolbar;
    @Bind(R.id.tv_currentPage)
    TextView tvCurrentPage;
    PhotoPagerAdapter photoAdapter;
    private int currentPosition;//当前位置
    private boolean deletable;//是否可删除
    private int initialPosition;//传递过来的位置
    private List<String> photoList = new ArrayList<>();
    private List<String> photoTitles = new ArrayList<>();
    /**
     * URLs removed by the trash button, in deletion order; returned to the caller on exit even
     * when empty.
     */
    private ArrayList<String> deletedPhotos = new ArrayList<>();

    private boolean zoomEnabled;


    @Override
    protected int tellMeLayout() {
        return R.layout.activity_photo_viewpager;
    }

    @Override
    public Class<ShowBigPhotoVM> getViewModelClass() {
        return ShowBigPhotoVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitle();
        if (photoList != null && photoList.size() > 0) {
            // The counter is one-based: with initialPosition 2 and five photos it reads "3/5".
            tvCurrentPage.setText((initialPosition + 1) + "/" + photoList.size());
        }
        currentPosition = initialPosition;
        tvCurrentPage.setBackgroundColor(getResources().getColor(R.color.black));
        // An alpha of 200 out of 255 makes the black counter background partly see-through.
        tvCurrentPage.getBackground().setAlpha(200);
        //设置标题
        setTitle("");
        if (deletable) {//可删除
            setTitleBtnVisibility(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE);
            setRightRes("", R.mipmap.trash, 0, true);
        }
    }

    private void initTitle() {
        if (photoTitles != null && photoTitles.size() > 0) {
            setTitleBtnVisibility(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE);
            // The title is read at initialPosition, so a title list shorter than that position
            // throws here.
            setTitleRes(photoTitles.get(initialPosition), 0, 0);
            setTitleColors(R.color.c1);
        } else {
            setTitleBtnVisibility(View.VISIBLE, View.GONE, View.GONE, View.GONE);
        }
        setBottomLineVisible(View.GONE);
    }

    public void reLoad() {
        photoAdapter.setData(photoList);
        // Setting the adapter again rebuilds every page from the shortened list before the pager
        // jumps to currentPosition.
        viewPager.setAdapter(photoAdapter);
        photoAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(currentPosition);
        tvCurrentPage.setText((currentPosition + 1) + "/" + photoList.size());
    }

    public void loadPhotoPage(PhotoPagerAdapter adapter) {
        // Kept so that reLoad can reuse the same adapter after a deletion.
        this.photoAdapter = adapter;
        adapter.setData(photoList);
        // MATRIX scaling draws with the view's image matrix, which zooming relies on; without
        // zoom, FIT_CENTER fits each image inside its page.
        if (zoomEnabled) {
            adapter.setScaleType(ImageView.ScaleType.MATRIX);
        } else {
            adapter.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        viewPager.setCurrentItem(initialPosition);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (photoList != null && photoList.size() > 0) {
                    tvCurrentPage.setText((position + 1) + "/" + photoList.size());
                }
                // Titles are read by page position, so a title list shorter than the photo list
                // throws on the later pages.
                if (photoTitles != null && photoTitles.size() > 0) {
                    setTitleRes(photoTitles.get(position), 0, 0);
                }
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        // getSerializable returns null for a missing key, which is why initView and the page
        // listener null-check both lists.
        photoList = (List<String>) extras.getSerializable(PHOTO_LIST);
        photoTitles = (List<String>) extras.getSerializable(PHOTO_TITLE_LIST);
        // 0 is the value used when the caller passes no position.
        initialPosition = extras.getInt(POSITION, 0);
        // Both flags default to false when their keys are absent.
        zoomEnabled = extras.getBoolean(ZOOM);
        deletable = extras.getBoolean(DELETE);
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

    public Activity getMyActivity() {
        return activity;
    }

    @Override
    public void onBackPressed() {
        // Back returns the deleted URLs with RESULT_CODE instead of the default result.
        Intent data = new Intent();
        data.putStringArrayListExtra(DELETELIST, deletedPhotos);
        setResult(RESULT_CODE, data);
        ActivityManager.getAppManager().finishActivity();
    }

    @Override
    public void rightClick() {
        super.rightClick();
        if (deletable) {
            // Removal uses the position tracked by the page listener, and the URL is recorded
            // before it is removed.
            deletedPhotos.add(photoList.get(currentPosition));
            photoList.remove(currentPosition);
            if (photoList.size() <= 0) {
                Intent data = new Intent();
                data.putStringArrayListExtra(DELETELIST, deletedPhotos);
                setResult(RESULT_CODE, data);
                ActivityManager.getAppManager().finishActivity();
            } else {
                // After a delete, the view steps back one photo, clamped at 0. Deleting index 2 of
                // three photos shows index 1 as "2/2". Deleting index 0 keeps index 0, now the
                // former second photo, shown as "1/2".
                currentPosition = currentPosition - 1;
                if (currentPosition < 0) {
                    currentPosition = 0;
                }
                reLoad();
            }
        }
    }


}
