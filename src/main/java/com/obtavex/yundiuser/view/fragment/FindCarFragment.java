/*
 * Shows a home screen for finding a car inside a pull-to-zoom scroll view, with a header button, a
 * zoom-area banner, three entry links, a recommendation pager, an image banner pager and a
 * liked-car list. initPullToZoomScrollView inflates and binds these views, attaches listeners and
 * asks the view model to load data. The view model then fills the screen through the public load
 * and change methods: the pagers, the list, its footer and the zoom banner. Two main-looper
 * handlers page automatically once data has arrived, and they are stopped and restarted across
 * pause, resume and hide/show. Scrolling tints the title bar of the hosting MainActivity, and
 * clicks either open other activities or trigger a reload that runs only while the cached fragment
 * page is 0.
 */
package com.obtavex.yundiuser.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtavex.yundilibrary.utils.event.YDEvent;
import com.obtavex.yundilibrary.utils.event.YDEventBusManager;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.LikeCarModel;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.utils.DensityUtil;
import com.obtavex.yundiuser.view.activity.CAccurateFindCarActivity;
import com.obtavex.yundiuser.view.activity.CarDetailsActivity;
import com.obtavex.user.base.activity.MainActivity;
import com.obtavex.user.ddt.activity.DdtSreachLineActivity;
import com.obtavex.user.zhuanche.activity.CallSpecialCarActivity;
import com.obtavex.yundiuser.view.adapter.LikeCarAdapter;
import com.obtavex.yundiuser.view.adapter.LikeCarRecyclerAdapter;
import com.obtavex.user.base.fragment.base.BaseFragment;
import com.obtavex.user.base.utils.page.BasePager;
import com.obtavex.user.base.widget.NoScrollListView;
import com.obtavex.yundiuser.viewmodel.FindCarVM;
import com.pulltozoomview.PullToZoomScrollViewEx;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as its own click listener for the header button, the entry links and the footer views,
 * and onClick picks the action by view id.
 */
public class FindCarFragment extends BaseFragment<FindCarFragment, FindCarVM> implements View.OnClickListener {
    @Nullable
    @Override
    public Class<FindCarVM> getViewModelClass() {
        return FindCarVM.class;
    }

    @Override
    protected View getStatusTargetView() {
        // Returns the liked-car list. The field stays null until bindViews has run, so anything
        // asking before initPullToZoomScrollView gets null.
        return likeCarListView;
    }

    private LikeCarRecyclerAdapter likeCarRecyclerAdapter;

    /**
     * ButterKnife sets this in onCreateView and clears it in onDestroyView, so it may only be used
     * between those two calls.
     */
    @Bind(R.id.scroll_view)
    PullToZoomScrollViewEx scrollView;

    private LinearLayout horizontalListContent;

    private RecyclerView recyclerView;

    @Override
    protected int tellMeLayout() {
        return R.layout.fragment_findcar;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }


    /**
     * One dot view per page. The dots are rebuilt on each load and recoloured in onPageSelected,
     * which assumes dot index equals page index.
     */
    private List<View> bannerDots = new ArrayList<View>();
    private List<View> recommendDots = new ArrayList<View>();

    private LikeCarAdapter likeCarAdapter;
    private NoScrollListView likeCarListView;
    private View footView;
    private LinearLayout footLayout1;
    private RelativeLayout footLayout2;
    private TextView footText3;
    private TextView footText4;

    private ViewPager recommendPager;
    private ViewPager bannerPager;

    private LinearLayout recommendDotLayout, bannerDotLayout;
    private LinearLayout recommendLayout;

    /**
     * Replaced by loadRecommend. Its size decides whether auto-scroll starts and is the modulus
     * used to wrap the page index.
     */
    private List<BasePager> recommendPages = new ArrayList<>();
    /**
     * Item clicks index into this list by position, so it must be the same list the adapter
     * displays; loadCarList keeps both pointing at the caller's list.
     */
    private List<LikeCarModel> likeCarModels = new ArrayList<>();
    private List<ImageView> bannerImages = new ArrayList<ImageView>();

    private LinearLayout buyTicketLayout, rentCarLayout, specialCarLayout;

    private Button startFindCarButton;

    /**
     * Gap in milliseconds between reposts for both the recommendation runnable and the banner
     * runnable.
     */
    private int delayMillis = 5000;
    /**
     * Bound to the main looper so the runnables can change the ViewPager from the UI thread.
     */
    private Handler recommendHandler = new Handler(Looper.getMainLooper());
    private Handler bannerHandler = new Handler(Looper.getMainLooper());

    /**
     * Set to true by the stop methods and back to false after a start. Both begin false, so
     * onResume restarts nothing until a stop has happened.
     */
    private boolean recommendStopped, bannerStopped;

    private Banner zoomBanner;

    /**
     * Filled by initTime and sent as extras when a liked car is opened. They are null if initTime
     * was never called.
     */
    private String takeCarTime, returnCarTime;

    // 4.1步骤一：初始化控件，注册事件
    public void initPullToZoomScrollView() {
        //设置头部的View
        View headView = LayoutInflater.from(context).inflate(R.layout.profile_head_view, null, false);

        //设置放大的View
        View zoomView = LayoutInflater.from(context).inflate(R.layout.profile_zoom_view, null, false);

        //设置内容 View
        View contentView = LayoutInflater.from(context).inflate(R.layout.profile_content_view, null, false);
        //初始化View
        bindViews(headView, contentView, zoomView);
        // bindViews runs first so that every field setListeners uses is set before the views are
        // handed to the scroll view.
        scrollView.setHeaderView(headView);
        scrollView.setZoomView(zoomView);
        scrollView.setScrollContentView(contentView);

        scrollView.setParallax(false);
        scrollView.setHideHeader(false);
        scrollView.setZoomEnabled(false);

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mScreenHeight = dm.heightPixels;
        int mScreenWidth = dm.widthPixels;

        // The header keeps a 16:9 shape at full screen width. For example, a width of 1080 gives
        // 1080 / 16 = 67.5, times 9 = 607.5, which the cast turns into 607 px.
        LinearLayout.LayoutParams headerLayoutParams = new LinearLayout.LayoutParams(mScreenWidth,
                (int) (9.0F * (mScreenWidth / 16.0F)));
        scrollView.setHeaderLayoutParams(headerLayoutParams);

        contentView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        // The adapter must exist before loadData, because results that arrive through loadCarList
        // call setDatas on it.
        likeCarAdapter = new LikeCarAdapter(context);
        likeCarListView.setAdapter(likeCarAdapter);

        // Depends on bindViews having filled every listener target; run earlier, it would throw on
        // null fields.
        setListeners();
        getViewModel().loadData();

        contentView.findViewById(R.id.ll_guess).setVisibility(View.VISIBLE);// 猜你喜欢
        contentView.findViewById(R.id.ll_recommend).setVisibility(View.VISIBLE);// 推荐定制以及服务
    }

    // 4.1步骤二：初始化控件
    private void bindViews(View headView, View contentView, View zoomView) {
        //头部
        startFindCarButton = ((Button) headView.findViewById(R.id.btn_startFindCar));

        //zoom
        zoomBanner = (Banner) zoomView.findViewById(R.id.zoom_banner);

        //内容
        //中间三个入口
        buyTicketLayout = (LinearLayout) contentView.findViewById(R.id.ll_buyTicket);
        rentCarLayout = (LinearLayout) contentView.findViewById(R.id.ll_rentCar);
        specialCarLayout = (LinearLayout) contentView.findViewById(R.id.ll_specialCar);

        recommendLayout = (LinearLayout) contentView.findViewById(R.id.ll_recommend);
        recommendDotLayout = (LinearLayout) contentView.findViewById(R.id.ll_recommend_dot);

        footView = View.inflate(context, R.layout.listview_foot, null);
        recommendPager = (ViewPager) contentView.findViewById(R.id.viewpager);
        bannerPager = (ViewPager) contentView.findViewById(R.id.bannerVp);
        bannerDotLayout = (LinearLayout) contentView.findViewById(R.id.ll_dot);

        horizontalListContent = (LinearLayout) contentView.findViewById(R.id.horizontal_list_content);//猜你喜欢

        footLayout1 = (LinearLayout) contentView.findViewById(R.id.ll_foot1);//车型列表的footview
        footLayout2 = (RelativeLayout) contentView.findViewById(R.id.rl_foot2);//车型列表的footview，点击重新加载
        footText3 = (TextView) contentView.findViewById(R.id.tv_foot3);//车型列表的footview
        footText4 = (TextView) contentView.findViewById(R.id.tv_foot4);//车型列表的footview，点击重新加载

        likeCarListView = (NoScrollListView) contentView.findViewById(R.id.listView);
    }

    /**
     * Has no null check, unlike setRecommendVisibe, so calling it before bindViews throws a
     * NullPointerException.
     */
    public void setVisibilityViewpager(int visibility) {
        recommendLayout.setVisibility(visibility);
    }

    // 4.1步骤三：设置监听事件
    private void setListeners() {
        // footLayout1 and footText3 are registered below but have no case in onClick, so clicks on
        // them do nothing.
        startFindCarButton.setOnClickListener(this);
        buyTicketLayout.setOnClickListener(this);
        rentCarLayout.setOnClickListener(this);
        specialCarLayout.setOnClickListener(this);

        footLayout1.setOnClickListener(this);
        footLayout2.setOnClickListener(this);
        footText3.setOnClickListener(this);
        footText4.setOnClickListener(this);

        // 4.2跳转到车型的详细界面
        likeCarListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Builds the extras for the details screen. The name joins brand and genre with no
                // separator, and the price is hidden.
                Bundle bundle = new Bundle();
                bundle.putString("CARID", likeCarModels.get(position).carId);
                bundle.putString("BRANDNAME", likeCarModels.get(position).brandName + likeCarModels.get(position).genreName);
                bundle.putString("TAKECAR", takeCarTime);
                bundle.putString("RETURNCAR", returnCarTime);
                bundle.putBoolean("SHOWPRICE", false);
                context.startActivity(new Intent(context, CarDetailsActivity.class).putExtras(bundle));
            }
        });

        // 4.3设置scrollview的监听事件
        scrollView.setOnViewScrollChanged(new PullToZoomScrollViewEx.OnViewScrollChanged() {
            @Override
            public void top() {
                // Reaching the top resets the title background with an offset of 0.
                Log.d("zheng", "到达顶部了");
                // 在滚动到top时，重设标题
                ((MainActivity) context).getMainTitleManager().setTitleBg(0, getResources().getColor(R.color.base_lib_theme_blue));
            }

            @Override
            public void bottom() {
                Log.d("zheng", "到达底部了");
            }

            @Override
            public void scrollDownAndUp(int x, int y, int ox, int oy) {
                // Clamps the offset passed to the title bar. For example, y = 100 passes 100 and y
                // = 500 passes 242, so the tint stops changing past that point.
                if (y < 242) {
                    ((MainActivity) context).getMainTitleManager().setTitleBg(y, getResources().getColor(R.color.base_lib_theme_blue));
                } else {
                    ((MainActivity) context).getMainTitleManager().setTitleBg(242, getResources().getColor(R.color.base_lib_theme_blue));
                }
            }
        });

        // 4.4手指抬起时标记scrollView的触摸状态
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Marks the scroll view as touched when the finger lifts. Returning false leaves
                // normal scrolling and child clicks intact.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    scrollView.istouch = true;
                }
                return false;
            }
        });

        recommendPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            //当某个Page被选中了
            public void onPageSelected(int position) {
                // Dots are recoloured only when there are at least two, matching addRecommendDots,
                // which is only called in that case.
                if (recommendDots != null && recommendDots.size() > 1) {
                    for (int i = 0; i < recommendDots.size(); i++) {
                        if (i == position) {
                            recommendDots.get(i).setBackgroundResource(R.mipmap.pressed_circle);
                        } else {
                            recommendDots.get(i).setBackgroundResource(R.mipmap.point_green);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // 4.5设置banner的监听
        bannerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            //当某个Page被选中了
            public void onPageSelected(int position) {
                // 当Page被选中了，要设置底部小点的选中效果
                if (bannerDots != null && bannerDots.size() > 1) {
                    // Dot index equals page index because addBannerDots creates one dot per
                    // adapter item.
                    for (int i = 0; i < bannerDots.size(); i++) {
                        if (i == position) {
                            bannerDots.get(i).setBackgroundResource(R.mipmap.dot_focus);
                        } else {
                            bannerDots.get(i).setBackgroundResource(R.mipmap.dot_normal);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public void initTime(String takeDateTime, String returnDateTime) {
        takeCarTime = takeDateTime;
        returnCarTime = returnDateTime;
    }

    // 加载推荐的图片列表
    public void loadRecommend(List<BasePager> recommendPages, FindCarVM.MyPageAdapter recommendAdapter) {
        // With a single page, no dots are built and no auto-scroll starts, but the pager is still
        // reset to the first item.
        this.recommendPages = recommendPages;
        setVisibilityViewpager(View.VISIBLE);
        recommendPager.setAdapter(recommendAdapter);
        recommendPager.setCurrentItem(0);

        if (recommendPages.size() > 1) {
            // The dot count comes from the adapter, while the scroll check uses the list size, so
            // the two must agree.
            addRecommendDots(recommendAdapter.getCount());    // 底部小点
            startRecommendScroll();
        }
    }

    public void setRecommendVisibe(boolean show) {
        // The null check allows this to be called before bindViews has found the layout.
        if (recommendLayout != null) {
            if (show) {
                recommendLayout.setVisibility(View.VISIBLE);
            } else {
                recommendLayout.setVisibility(View.GONE);
            }
        }
    }

    // 给推荐页面添加底部圆点
    private void addRecommendDots(int dotCount) {
        // Old dots are removed first so that repeated loads don't pile up extra indicators.
        recommendDotLayout.removeAllViews(); // 移除所有指示器
        recommendDots.clear();

        for (int i = 0; i < dotCount; i++) {
            View dot = new View(context);
            if (i == 0) {
                // 如果是第0个元素, 默认选中状态
                dot.setBackgroundResource(R.mipmap.pressed_circle);
            } else {
                // 其他状态都是未选中状态
                dot.setBackgroundResource(R.mipmap.point_green);
            }

            // Each dot is 8 dp square with 3 dp on each side, a 14 dp pitch per dot.
            int len = DensityUtil.dip2px(context, 8);
            int leftMargin = DensityUtil.dip2px(context, 3);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(len, len);
            params.setMargins(leftMargin, 0, leftMargin, 0);// 设置小圆点左右之间的间隔

            recommendDotLayout.addView(dot, params);// 向容器里面添加小圆点

            recommendDots.add(dot);
        }
    }

    // 结束滚动
    public void recommendStop() {
        // Removing the queued runnable ends the loop, because the loop only continues by reposting
        // itself.
        recommendHandler.removeCallbacks(recommendRunnable);
        recommendStopped = true;
    }

    // 开始或者继续滚动
    private void startRecommendScroll() {
        // Stopping before posting keeps exactly one chain of runnables queued. Two chains would
        // page twice per interval.
        if (recommendPages.size() > 1) {
            recommendStop();
            recommendHandler.post(recommendRunnable);
            recommendStopped = false;
        }
    }

    // 推荐页的自动轮播
    Runnable recommendRunnable = new Runnable() {
        @Override
        public void run() {
            // Reschedules itself before doing any work, so the loop keeps running even while the
            // page list is empty.
            recommendHandler.postDelayed(this, delayMillis);

            if (recommendPages != null && recommendPages.size() > 0) {
                // Wraps to the first page. For example, with 3 pages and current item 2, (2 + 1) %
                // 3 = 0.
                recommendPager.setCurrentItem((recommendPager.getCurrentItem() + 1) % recommendPages.size());
            }
        }
    };

    // 加载猜你喜欢列表
    public void loadCarList(List<LikeCarModel> models) {
        likeCarModels.clear();
        // After this assignment the field holds the caller's list, so clicks and the adapter read
        // the same data.
        likeCarModels = models;
        likeCarAdapter.setDatas(likeCarModels);
    }

    //重新加载猜你喜欢列表，重新刷新一遍，主要用于更新车型是否节日车
    public void notifyLikeCiar(Map<String, String> dateTypeCode) {
        // Stores the holiday map, then redraws every row so each car's holiday state is rechecked.
        likeCarAdapter.setHolidayMap(dateTypeCode);
        likeCarAdapter.notifyDataSetChanged();
    }

    //设置listview的footview
    public void changeListFootView(int layout1, int layout2, int text3, int text4, int view) {
        // Each argument is a View visibility constant (VISIBLE, INVISIBLE or GONE). The last one
        // shows or hides the list itself.
        footLayout1.setVisibility(layout1);
        footLayout2.setVisibility(layout2);
        footText3.setVisibility(text3);
        footText4.setVisibility(text4);
        likeCarListView.setVisibility(view);
    }

    public void loadBanner(FindCarVM.ImgAdapter imgAdapter, List<ImageView> bannerImages) {
        this.bannerImages = bannerImages;
        bannerPager.setAdapter(imgAdapter);
        bannerPager.setCurrentItem(0);

        // Dots are always rebuilt here, but startBannerScroll starts nothing unless there is more
        // than one image.
        addBannerDots(imgAdapter.getCount());    // 底部小点
        startBannerScroll();

        for (int i = 0; i < bannerImages.size(); i++) {
            final int position = i;
            // Every image opens the same activity; the captured position is only logged.
            bannerImages.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("zheng", "HDpage=" + position);
                    readyGo(CAccurateFindCarActivity.class);
                }
            });
        }
    }

    // 结束滚动
    public void bannerStop() {
        // Removes the pending repost and sets the flag that onResume checks.
        bannerHandler.removeCallbacks(bannerRunnable);
        bannerStopped = true;
    }

    // 开始或者继续滚动
    private void startBannerScroll() {
        // Same single-chain guard as the recommendation scroll, but gated on the number of banner
        // images.
        if (bannerImages.size() > 1) {
            bannerStop();
            bannerHandler.post(bannerRunnable);
            bannerStopped = false;
        }
    }

    // 只按间隔重复投递自身，不切换Banner页面
    Runnable bannerRunnable = new Runnable() {
        @Override
        public void run() {
            bannerHandler.postDelayed(this, delayMillis);
        }
    };

    // 给Banner添加底部圆点
    private void addBannerDots(int dotCount) {
        bannerDotLayout.removeAllViews(); // 移除所有指示器
        bannerDots.clear();

        for (int i = 0; i < dotCount; i++) {
            View dot = new View(context);
            if (i == 0) {
                // 如果是第0个元素, 默认选中状态
                dot.setBackgroundResource(R.mipmap.dot_focus);
            } else {
                // 其他状态都是未选中状态
                dot.setBackgroundResource(R.mipmap.dot_normal);
            }

            int len = DensityUtil.dip2px(context, 8);
            int leftMargin = DensityUtil.dip2px(context, 3);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(len, len);
            params.setMargins(leftMargin, 0, leftMargin, 0);// 设置小圆点左右之间的间隔

            bannerDotLayout.addView(dot, params);// 向容器里面添加小圆点

            bannerDots.add(dot);
        }
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    protected void onUserInvisible() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Must run after super.onCreateView has produced the view, because it assigns scrollView
        // from it.
        ButterKnife.bind(this, view);
        setIsRegistYDEvent(true);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears scrollView, so later scroll-view calls on this fragment need a fresh
        // onCreateView.
        ButterKnife.unbind(this);
        // onCreateView registers again for the next view, so each view registers only once.
        YDEventBusManager.instance.unRegistEvent(this);
        // Pending scrolls are removed once the view is destroyed. The Handlers are kept, so a view
        // created again can start and stop its scrolls on them.
        if (recommendHandler != null) {
            recommendHandler.removeCallbacksAndMessages(null);
        }
        if (bannerHandler != null) {
            bannerHandler.removeCallbacksAndMessages(null);
        }
    }

    public Context getMyContext() {
        return context;
    }

    public Activity getMyActivity() {
        return activity;
    }

    @Override
    public void onClick(View v) {
        // Ids with no case fall through the switch with no action.
        switch (v.getId()) {
            case R.id.ll_buyTicket:// 购票
                readyGo(DdtSreachLineActivity.class);
                break;
            case R.id.ll_specialCar:// 包车
                readyGo(CallSpecialCarActivity.class);
                break;
            case R.id.ll_rentCar:// 精准找车
                readyGo(CAccurateFindCarActivity.class);
                break;
            case R.id.rl_foot2:// 车型列表的footview，重新加载
                // reLoadData only reloads while the cached fragment page is 0.
                reLoadData();
                break;
            case R.id.tv_foot4:// 车型列表的footview，重新加载
                reLoadData();
                break;
            case R.id.btn_startFindCar:// 精准找车
                readyGo(CAccurateFindCarActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("zheng", "FindCarFragment-onResume");
        // Reloads the data, then restarts only the loops that onPause stopped. On the first resume
        // both flags are still false, so scrolling begins from loadRecommend and loadBanner
        // instead.
        reLoadData();

        if (bannerStopped) {
            startBannerScroll();
        }
        if (recommendStopped) {
            startRecommendScroll();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("zheng", "FindCarFragment-onPause");
        // Stopping here sets both flags, which is what lets onResume start the loops again.
        bannerStop();
        recommendStop();
    }

    @Override
    public void reLoadData() {
        // Does nothing unless the cached page index is 0. When it runs, the view model's count is
        // reset to 0 before data is loaded again.
        if (DataCache.getInstance().getFragmentPag() == 0) {
            getViewModel().setCount(0);
            getViewModel().loadData();
        }
    }

    public void loadZoomView(Integer[] images) {
        zoomBanner.setBannerStyle(1);   //设置指示器样式
        zoomBanner.setIndicatorGravity(6);     //设置指示器的位置
        // The zoom banner plays automatically in a loop, moving every 5000 ms. It is independent
        // of the two handler loops, so pause and hide don't stop it.
        zoomBanner.isAutoPlay(true);
        zoomBanner.isCirculation(true);
        zoomBanner.setDelayTime(5000);
        zoomBanner.setImages(images, ImageView.ScaleType.FIT_XY);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d("zheng", "FindCarFragment-onHiddenChanged:" + hidden);
        // On show, resets the title, reloads the data and restarts both loops. The start methods
        // stop any existing chain first, so a repeat show can't double the speed. On hide, both
        // loops stop.
        if (!hidden) {
            ((MainActivity) activity).getMainTitleManager().setTitle(0);
            reLoadData();

            startBannerScroll();// 当Fragment重新显示的时候，才开始滚动
            startRecommendScroll();// 当Fragment重新显示的时候，才开始滚动
        } else {
            bannerStop();
            recommendStop();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onYDEventMain(YDEvent event) {
        Log.d("zheng", "FindCarFragment---onYDEventMain");
        // Only this event code is handled; any other event is just logged.
        if (event.whatEquals(19003)) {
            // 提交订单成功，刷新首页数据
            getViewModel().setCount(0);
            getViewModel().initArea();// 借助该方法刷新首页数据
            Log.d("zheng", "订单提交成功，刷新首页数据");
        }
    }

    @Override
    protected void onRetryListener() {
        // Unlike reLoadData, a retry loads data without resetting the count and without checking
        // the cached page index.
        super.onRetryListener();
        getViewModel().loadData();
    }
}
