/*
 * Guide screen showing four full-page images in a JazzyViewPager, where a tap on the last page
 * leaves for the next screen. initView tints the status bar, fills imageViews and then attaches
 * GuidePagerAdapter, which serves the same ImageView objects for each position. The page listener
 * adds the exit tap only once the last page is selected. Leaving uses the same per-marketId
 * DataCache counters as GLoadingActivity to choose GHuoDongActivity or MainActivity, then calls
 * the app manager's finishActivity.
 */
package com.obtavex.user.base.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.bean.HuodongListBean;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.viewmodel.GuideVM;
import com.obtavex.user.base.widget.SystemBarTintManager;
import com.obtavex.user.base.widget.jazzyviewpager.JazzyViewPager;
import com.obtavex.user.base.widget.jazzyviewpager.OutlineContainer;
import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.mvvm.IView;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity<GuideActivity, GuideVM> implements IView {

    @Bind(R.id.jazzy_pager)
    JazzyViewPager mJazzy;
    /**
     * Filled once in initGuideImages. Its size drives getCount and the last-page test, and its
     * views are reused as the pages.
     */
    private List<ImageView> imageViews = new ArrayList<>();

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_guide;
    }

    @Override
    public Class<GuideVM> getViewModelClass() {
        return GuideVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // This call does the translucent status bar; the next one only builds the page images.
        setupStatusBar();
        // Must come before initViewPager, since the adapter and the last-page check both read
        // imageViews.
        initGuideImages();
        initViewPager(JazzyViewPager.TransitionEffect.Standard);
    }

    private void initGuideImages() {
        // Array order is page order, so adding an id adds a page and moves the exit tap to the new
        // last page.
        int[] imageIds = {R.mipmap.guide_1, R.mipmap.guide_2, R.mipmap.guide_3, R.mipmap.guide_4};
        for (int i : imageIds) {
            ImageView iv = new ImageView(this);
            // Set as the background, so each image is stretched to the page's bounds.
            iv.setBackgroundResource(i);
            imageViews.add(iv);
        }
    }

    private void initViewPager(JazzyViewPager.TransitionEffect effect) {
        mJazzy = (JazzyViewPager) findViewById(R.id.jazzy_pager);
        mJazzy.setTransitionEffect(effect);
        mJazzy.setAdapter(new GuidePagerAdapter());
        // The slide callback is empty, so the per-frame slide values are ignored.
        mJazzy.setSlideCallBack(new JazzyViewPager.SlideCallback() {
            @Override
            public void callBack(int position, float value) {
            }
        });

        mJazzy.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                // With four images this is position 3. The listener is attached only after that
                // page is selected, so the tap works only once the user has swiped there.
                // Selecting the page again just sets the same behavior again.
                if (arg0 == (imageViews.size() - 1)) {
                    imageViews.get(arg0).setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    jumpActivity();
                                }
                            });
                }
            }
        });
    }

    /**
     * Unlike GLoadingActivity there is no first-open check here. Without a bean or its dodge part,
     * MainActivity opens.
     */
    public void jumpActivity() {
        if (DataCache.getInstance().huodongListBean !=null && DataCache.getInstance().huodongListBean.getDodge() != null){
            jumpByDodge(DataCache.getInstance().huodongListBean.getDodge());
        }else
            openMain();
    }

    private void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        ActivityManager.getAppManager().finishActivity();
    }

    /**
     * Same count rules as the splash screen: below 0 shows the page and sets the count to 1. A
     * count under exhFrequency increments it and shows the page. Otherwise MainActivity opens.
     */
    private void jumpByDodge(HuodongListBean.DodgeBean dodgeBean) {
        if (dodgeBean == null) {
            openMain();
        } else {
            // exhFrequency 0 opens GHuoDongActivity every time without reading or writing the
            // count. A stored count of exactly 0 always opens MainActivity.
            if (dodgeBean.getExhFrequency() == 0) {
                //永远闪避启动图
                openHuodong();
            } else {
                // Counters are keyed by marketId in DataCache, the same store GLoadingActivity
                // updates, so showings from either screen count toward one limit.
                if (DataCache.getInstance().getMarketDodgeNum(dodgeBean.getMarketId()) < 0) {
                    //第一次闪避启动图
                    DataCache.getInstance().setMarketDodgeNum(dodgeBean.getMarketId(), 1);
                    openHuodong();
                } else if (DataCache.getInstance().getMarketDodgeNum(dodgeBean.getMarketId()) > 0) {
                    int i = DataCache.getInstance().getMarketDodgeNum(dodgeBean.getMarketId());

                    // Example with exhFrequency 2: a count of 1 becomes 2 and the page shows, and
                    // a later call finds 2, not below 2, and opens MainActivity.
                    if (i < dodgeBean.getExhFrequency()) {
                        //在闪避启动图
                        DataCache.getInstance().setMarketDodgeNum(dodgeBean.getMarketId(), (i + 1));
                        openHuodong();
                    } else {
                        openMain();
                    }
                } else {
                    openMain();
                }
            }
        }
    }

    /**
     * 闪避活动
     */
    private void openHuodong() {
        startActivity(new Intent(mContext, GHuoDongActivity.class));
        ActivityManager.getAppManager().finishActivity();
    }

    private void setupStatusBar() {
        // 4.4及以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        SystemBarTintManager tintManager = new SystemBarTintManager(activity);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.transparent);
    }

    /**
     * 沉浸式状态栏
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            // Sets or clears only the translucent-status bit, and setAttributes then makes the
            // window apply the change.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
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

    private class GuidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Four pages, one for each entry in imageViews.
            return imageViews.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // When a page is wrapped in an OutlineContainer, its first child must be the ImageView
            // key returned by instantiateItem; an unwrapped view must be the key itself.
            return (arg0 instanceof OutlineContainer) ? (((OutlineContainer) arg0).getChildAt(0) == arg1)
                    : (arg0 == arg1);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object obj) {
            // Removes the view that mJazzy maps to this position, which instantiateItem registered
            // through setObjectForPosition.
            container.removeView(mJazzy.findViewFromObject(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Adds the stored ImageView rather than a new one. It must already have been detached
            // by destroyItem before this position is created again, or addView throws because the
            // view still has a parent.
            container.addView(imageViews.get(position));
            // Registers the key so that destroyItem can later find the view by its position.
            mJazzy.setObjectForPosition(imageViews.get(position), position);
            return imageViews.get(position);
        }
    }
}
