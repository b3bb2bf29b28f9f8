/*
 * Drives a home screen that searches for lines between a start and an end city on a chosen date,
 * with a rotating ad banner, a recommended-lines list, a marketing popup and shortcuts to other
 * screens. After ButterKnife binds the views, initPullToZoomScrollView wires the refresh layout
 * and the scroll listener, then initViews finds the child views, attaches listeners and seeds the
 * start city from DataCache before asking the view model for recommendations. Chosen cities, ids,
 * coordinates and the date live in DdtMainVM through its setters, while the text views only mirror
 * them, so each city change has to update both. Public methods such as loadRecommend(List),
 * loadZoomView, showHuodongPopupWindow, gotoZCNext and setSelectCity are the entry points that put
 * results on screen. A main-looper Handler runs the banner timer, which starts on resume or when
 * the fragment is shown and stops on pause or when it is hidden.
 */
package com.obtavex.user.ddt.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.obtavex.user.R;
import com.obtavex.user.base.activity.GHuoDongDetailActivity;
import com.obtavex.user.base.activity.HtmlActivity;
import com.obtavex.user.base.activity.HybridActivity;
import com.obtavex.user.base.activity.MainActivity;
import com.obtavex.user.base.bean.CityBean;
import com.obtavex.user.base.bean.HuodongListBean;
import com.obtavex.user.base.fragment.base.BaseFragment;
import com.obtavex.user.base.hybrid.HybridUrlUtils;
import com.obtavex.user.base.utils.TimeUtil;
import com.obtavex.user.base.utils.ToastUtil;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.utils.interfac.ScrollViewListener;
import com.obtavex.user.base.widget.NoScrollListView;
import com.obtavex.user.base.widget.ObservableScrollView;
import com.obtavex.user.base.widget.pickerview.TimePickerDialog;
import com.obtavex.user.base.widget.pickerview.data.Type;
import com.obtavex.user.base.widget.pickerview.listener.OnDateSetListener;
import com.obtavex.user.ddt.activity.DdtSelectAreaActivity;
import com.obtavex.user.ddt.activity.DdtSelectLineActivity;
import com.obtavex.user.ddt.adapter.RecommendAdapter;
import com.obtavex.user.ddt.bean.DdtLineRecommend;
import com.obtavex.user.ddt.viewmodel.DdtMainVM;
import com.obtavex.user.rentcar.activity.RentcarMainActivity;
import com.obtavex.user.zhuanche.activity.CallSpecialCarActivity;
import com.obtavex.user.zhuanche.activity.SpeicialCarOrderDetailActivity;
import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshHolderUtil;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshLayout;
import com.obtavex.yundilibrary.utils.widget.YDPopupWindow;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DdtMainFragment extends BaseFragment<DdtMainFragment, DdtMainVM> implements View.OnClickListener, OnDateSetListener {
    private Activity parentActivity;
    /**
     * One watcher is shared by the start city, end city and date text views, so any change to any
     * of them reruns the same enable check on the query button.
     */
    private CityInputWatcher cityWatcher = new CityInputWatcher();
    private Banner zoomBanner;
    private NoScrollListView recommendList;
    private TextView startCityView;
    private TextView endCityView;
    private TextView timeView;
    private TextView timeInfoView;
    private TextView checkTrickView;
    private RecommendAdapter recommendAdapter;
    private RelativeLayout timeLayout;
    private RelativeLayout switchLayout;
    /**
     * Tracks whether the extra-options section otherLayout is open; only the down-arrow click
     * flips it, together with the flag icon.
     */
    private boolean expanded = false;
    private LinearLayout otherLayout;

    /**
     * Built on first use and reused afterwards, so its date range is fixed at the moment it is
     * first created.
     */
    private TimePickerDialog datePicker;
    private ImageView downArrow;
    private ImageView flagImage;
    private RelativeLayout zhuancheLayout;
    private RelativeLayout zhucheLayout;
    /**
     * startBannerScroll does nothing unless this list holds more than one image.
     */
    private List<ImageView> bannerImages = new ArrayList<>();
    /**
     * Set by bannerStop and cleared by startBannerScroll; onResume restarts scrolling only while
     * it is set.
     */
    private boolean bannerPaused;
    private View popupView;
    private ObservableScrollView observableScroll;
    private LinearLayout recommendLayout;

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    /**
     * Filled by the generated view binder in onCreateView and set back to null in onDestroyView,
     * so these fields are usable only between those two calls.
     */
    @Bind(R.id.scroll_view)
    YDRefreshLayout mRefreshLayout;
    @Bind(R.id.rl_parent)
    LinearLayout rlParent;

    @Override
    protected int tellMeLayout() {
        return R.layout.ddt_fragment_ddtmain;
    }

    /**
     * Creates the adapter that initViews later attaches to the list, and turns off pull-down
     * refresh; because it reads mRefreshLayout, the ButterKnife binding must already be in place.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        parentActivity = getActivity();
        recommendAdapter = new RecommendAdapter(context);
        mRefreshLayout.setPullDownRefreshEnable(false);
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

    @Nullable
    @Override
    public Class<DdtMainVM> getViewModelClass() {
        return DdtMainVM.class;
    }

    /**
     * Requests recommendations for the view model's mCityId and skips the request when
     * Tools.isNullString(mCityId) is true; runs on every resume and each time the fragment is
     * shown again.
     */
    @Override
    public void reLoadData() {
        if (!Tools.isNullString(getViewModel().mCityId)) {
            getViewModel().loadRecommend(getViewModel().mCityId);
        }
    }

    /**
     * Reloads on every resume, but restarts the banner only if bannerStop paused it earlier.
     */
    @Override
    public void onResume() {
        super.onResume();
        reLoadData();
        if (bannerPaused) {
            startBannerScroll();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("devtag", "FindCarFragment-onPause");
        bannerStop();
    }

    /**
     * When shown again it sets the MainActivity title, reloads and restarts the banner; when
     * hidden it only stops the banner.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d("devtag", "FindCarFragment-onHiddenChanged:" + hidden);
        // The cast assumes the host activity is MainActivity.
        if (!hidden) {
            ((MainActivity) activity).getMainTitleManager().setTitle(0);
            reLoadData();
            startBannerScroll();
        } else {
            bannerStop();
        }
    }

    //停止滚动
    public void bannerStop() {
        // Removing the pending runnable ends the self-reposting chain that startBannerScroll
        // posted.
        uiHandler.removeCallbacks(scrollRunnable);
        bannerPaused = true;
    }

    /**
     * Calls bannerStop first so that a second call never leaves two scrollRunnable chains running,
     * then posts one fresh chain.
     */
    private void startBannerScroll() {
        if (bannerImages.size() > 1) {
            bannerStop();
            uiHandler.post(scrollRunnable);
            bannerPaused = false;
        }
    }

    /**
     * Milliseconds between banner pages, used both by scrollRunnable and as the Banner delay time.
     */
    private int bannerDelay = 5000;
    private YDPopupWindow popupWindow = null;
    /**
     * Bound to the main looper, so scrollRunnable always runs on the UI thread.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * Only reschedules itself every bannerDelay ms, 5000 as initialised, until bannerStop removes
     * it.
     */
    Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            uiHandler.postDelayed(this, bannerDelay);
        }
    };

    /**
     * Must run after binding because it reads mRefreshLayout; it ends by calling initViews, which
     * issues the first recommendation request.
     */
    public void initPullToZoomScrollView() {
        observableScroll = (ObservableScrollView) mRefreshLayout.findViewById(R.id.scroll);
        mRefreshLayout.setRefreshViewHolder(YDRefreshHolderUtil.getHolder(getActivity()));
        // Used only for pull-down refresh, which initView disables; prefers the user-selected area
        // (keyed by areaId) over the located area (keyed by areaCode here) and requests nothing
        // when neither is cached.
        mRefreshLayout.setDelegate(new YDRefreshLayout.RefreshLayoutDelegate() {
            @Override
            public void onRefreshLayoutBeginRefreshing(YDRefreshLayout refreshLayout) {
                if (DataCache.getInstance().getSelectedAreaModel() != null) {
                    getViewModel().loadRecommend(DataCache.getInstance().getSelectedAreaModel().areaId);
                } else if (DataCache.getInstance().getLocationAreaModel() != null) {
                    getViewModel().loadRecommend(DataCache.getInstance().getLocationAreaModel().areaCode);
                }
            }

            @Override
            public boolean onRefreshLayoutBeginLoadingMore(YDRefreshLayout refreshLayout) {
                return false;
            }
        });
        observableScroll.setScrollViewListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Below 150 the scroll offset itself is passed as the title background value, from
                // 150 on a fixed 242; for example y = 80 passes 80 and y = 400 passes 242.
                if (y < 150) {
                    ((MainActivity) context).getMainTitleManager().setTitleBg(y, getResources().getColor(R.color.base_lib_theme_blue));
                } else {
                    ((MainActivity) context).getMainTitleManager().setTitleBg(242, getResources().getColor(R.color.base_lib_theme_blue));
                }
            }
        });

        initViews(mRefreshLayout);
    }

    /**
     * Finds every child view, attaches listeners, then seeds the start side of the view model from
     * the cached area and loads its recommendations.
     */
    private void initViews(View rootView) {
        zoomBanner = (Banner) rootView.findViewById(R.id.zoom_banner);
        recommendList = (NoScrollListView) rootView.findViewById(R.id.listView);
        startCityView = (TextView) rootView.findViewById(R.id.et_start_city);
        endCityView = (TextView) rootView.findViewById(R.id.et_end_city);
        timeView = (TextView) rootView.findViewById(R.id.et_time);
        timeInfoView = (TextView) rootView.findViewById(R.id.tv_time_info);
        timeLayout = (RelativeLayout) rootView.findViewById(R.id.rl_time);
        switchLayout = (RelativeLayout) rootView.findViewById(R.id.rl_switch);
        checkTrickView = (TextView) rootView.findViewById(R.id.tv_check_trick);
        downArrow = (ImageView) rootView.findViewById(R.id.im_down);
        flagImage = (ImageView) rootView.findViewById(R.id.im_flag);
        zhuancheLayout = (RelativeLayout) rootView.findViewById(R.id.rl_zhuanche);
        zhucheLayout = (RelativeLayout) rootView.findViewById(R.id.rl_zhuche);
        otherLayout = (LinearLayout) rootView.findViewById(R.id.ll_other);
        recommendLayout = (LinearLayout) rootView.findViewById(R.id.ll_recommend);
        // Relies on initView having already created recommendAdapter.
        recommendList.setAdapter(recommendAdapter);
        setListenter();
        // The user-selected area wins over the located one. The same id goes into both the city
        // and parent-city slots and the same name into both name slots, which is the single-level
        // case that setSelectCity shows as one name. With neither area cached, the start side
        // stays empty and no recommendations are requested.
        if (DataCache.getInstance().getSelectedAreaModel() != null) {
            // 设置城市
            startCityView.setText(DataCache.getInstance().getSelectedAreaModel().city);
            getViewModel().setStartCity(DataCache.getInstance().getSelectedAreaModel().areaId);
            getViewModel().setStartParentCityId(DataCache.getInstance().getSelectedAreaModel().areaId);
            getViewModel().setStartCityName(DataCache.getInstance().getSelectedAreaModel().city);
            getViewModel().setStartParentName(DataCache.getInstance().getSelectedAreaModel().city);
            getViewModel().setStartlatitude(DataCache.getInstance().getSelectedAreaModel().latitude);
            getViewModel().setStartlongitude(DataCache.getInstance().getSelectedAreaModel().longitude);
            getViewModel().loadRecommend(DataCache.getInstance().getSelectedAreaModel().areaId);
        } else if (DataCache.getInstance().getLocationAreaModel() != null) {
            // 设置城市
            startCityView.setText(DataCache.getInstance().getLocationAreaModel().city);
            getViewModel().setStartCity(DataCache.getInstance().getLocationAreaModel().areaId);
            getViewModel().setStartParentCityId(DataCache.getInstance().getLocationAreaModel().areaId);
            getViewModel().setStartCityName(DataCache.getInstance().getLocationAreaModel().city);
            getViewModel().setStartParentName(DataCache.getInstance().getLocationAreaModel().city);
            getViewModel().setStartlatitude(DataCache.getInstance().getLocationAreaModel().latitude);
            getViewModel().setStartlongitude(DataCache.getInstance().getLocationAreaModel().longitude);
            getViewModel().loadRecommend(DataCache.getInstance().getLocationAreaModel().areaId);
        }

    }

    /**
     * 广告
     *
     * @param imageUrl 图片的地址
     */
    public void loadZoomView(final String[] imageUrl) {
        // Looping is turned on only for more than one image, so a single banner does not cycle;
        // each image loads through Glide, with the same placeholder used while loading and on
        // failure.
        zoomBanner.setBannerStyle(1);
        zoomBanner.setIndicatorGravity(6);
        zoomBanner.isAutoPlay(true);
        if (imageUrl != null && imageUrl.length > 1) {
            zoomBanner.isCirculation(true);
        } else {
            zoomBanner.isCirculation(false);
        }
        zoomBanner.setDelayTime(bannerDelay);
        zoomBanner.setImages(imageUrl, ImageView.ScaleType.FIT_XY, new Banner.OnLoadImageListener() {
            @Override
            public void OnLoadImage(ImageView view, Object url) {
                Glide.with(context).load(url)
                        .placeholder(R.mipmap.pic_active_no_data)
                        .error(R.mipmap.pic_active_no_data).into(view);
            }

        });

        // Click targets come from the view model's huodongListBean, indexed by the clicked
        // position.
        zoomBanner.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            @Override
            public void OnBannerClick(View view, int position) {
                uMentOnEvent("Event_activity_banner");
                // With looping on, the position is shifted back by one before indexing, so a click
                // reported as position 1 reads banners index 0; with one image the position is
                // used as is.
                if (imageUrl != null && imageUrl.length > 1) {
                    position = position - 1;
                }
                // Ignores the click when there is no banner list or the index is past its end;
                // only marketStatus 1 opens anything, and any other status shows an expired toast
                // instead.
                if (getViewModel().huodongListBean != null && getViewModel().huodongListBean.getBanners() != null && getViewModel().huodongListBean.getBanners().size() > position) {
                    if (getViewModel().huodongListBean.getBanners().get(position).getMarketStatus() == 1) {

                        // Jump type 2 opens the H5 URL in HtmlActivity when that URL is non-empty,
                        // jump type 1 opens GHuoDongDetailActivity with the URL and market id, and
                        // other jump types do nothing.
                        if (getViewModel().huodongListBean.getBanners().get(position).getJumpType() == 2) { //跳到H5页面
                            if (getViewModel().huodongListBean.getBanners().get(position).getMarketStatus() == 1) {
                                if (!getViewModel().huodongListBean.getBanners().get(position).getMarketH5Url().equals("")) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("yundi", "");
                                    bundle.putString("yundi1", getViewModel().huodongListBean.getBanners().get(position).getMarketH5Url());
                                    readyGo(HtmlActivity.class, bundle);
                                }
                            }

                        } else if (getViewModel().huodongListBean.getBanners().get(position).getJumpType() == 1) { //跳到原生页面
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("yundi", false);
                            bundle.putString("yundi1", getViewModel().huodongListBean.getBanners().get(position).getMarketH5Url());
                            bundle.putString("yundi2", getViewModel().huodongListBean.getBanners().get(position).getMarketId());
                            readyGo(GHuoDongDetailActivity.class, bundle);
                        }

                    } else {
                        ToastUtil.showShortToast(mContext, "已过期");
                    }
                }
            }
        });
    }

    /**
     * 广告
     *
     * @param imageUrl 图片资源
     */
    public void loadZoomView(final Integer[] imageUrl) {
        // Applies the same banner settings to local image resources, but sets no click listener.
        zoomBanner.setBannerStyle(1);
        zoomBanner.setIndicatorGravity(6);
        zoomBanner.isAutoPlay(true);
        if (imageUrl != null && imageUrl.length > 1) {
            zoomBanner.isCirculation(true);
        } else {
            zoomBanner.isCirculation(false);
        }
        zoomBanner.setDelayTime(bannerDelay);
        zoomBanner.setImages(imageUrl, ImageView.ScaleType.FIT_XY);

    }


    /**
     * 加载推荐页面数据
     *
     * @param list
     */
    public void loadRecommend(List<DdtLineRecommend> list) {
        // Stops the refresh indicator before swapping in the data, and hides the whole recommend
        // section when the list is null or empty.
        mRefreshLayout.endRefreshing();
        recommendAdapter.setDatas(list);
        if (list != null && list.size() != 0) {
            recommendLayout.setVisibility(View.VISIBLE);
        } else {
            recommendLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Attaches one shared click handler to every clickable view plus the shared text watcher, and
     * shows the initial date; it is called once from initViews.
     */
    public void setListenter() {
        downArrow.setOnClickListener(this);
        zhuancheLayout.setOnClickListener(this);
        zhucheLayout.setOnClickListener(this);
        startCityView.setOnClickListener(this);
        endCityView.setOnClickListener(this);
        timeLayout.setOnClickListener(this);
        switchLayout.setOnClickListener(this);
        checkTrickView.setOnClickListener(this);
        // Shows the date string that initTime(null) returns, which setSelectTime reads as
        // yyyy-MM-dd.
        setSelectTime(getViewModel().initTime(null));
        startCityView.addTextChangedListener(cityWatcher);
        endCityView.addTextChangedListener(cityWatcher);
        timeView.addTextChangedListener(cityWatcher);

        recommendList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                uMentOnEvent("Event_home_chooseRecommendedFrequency");
                DdtLineRecommend data = getViewModel().getRecommend(position);

                // Needs the date, both city names and both city ids; if any of them is missing, a
                // data-error toast is shown instead of navigating.
                if (data != null
                        && data.getNowDate() != null
                        && data.getStartCity() != null
                        && data.getEndCity() != null
                        && data.getStartCityId() != null
                        && data.getEndCityId() != null) {
                    // Stores the start city id in DataCache before leaving, the same key that
                    // goSelectLineActivity writes.
                    DataCache.getInstance().cDdtSelectCode = data.getStartCityId();
                    Bundle bundle = new Bundle();
                    bundle.putString("sreach_open_line", data.getFrequencyId() + "");
                    bundle.putString("sreach_time", data.getNowDate());
                    bundle.putString("sreach_start_city", data.getStartCity());
                    bundle.putString("sreach_end_city", data.getEndCity());
                    bundle.putString("sreach_start_id", data.getStartCityId());
                    bundle.putString("sreach_end_id", data.getEndCityId());
                    // The parent fields repeat the city names and ids, so the line screen receives
                    // the same value for both levels.
                    bundle.putString("sreach_start_parent_city", data.getStartCity());
                    bundle.putString("sreach_end_parent_city", data.getEndCity());
                    bundle.putString("sreach_start_parent_id", data.getStartCityId());
                    bundle.putString("sreach_end_parent_id", data.getEndCityId());
                    context.startActivity(new Intent(context, DdtSelectLineActivity.class).putExtras(bundle));
                } else {
                    ToastUtil.showShortToast(getActivity(), "数据异常");
                }
            }
        });
    }

    /**
     * Expects a yyyy-MM-dd string: the weekday goes into timeInfoView and a month-day form into
     * timeView, while null leaves both views unchanged.
     */
    public void setSelectTime(String time) {
        if (time != null) {
            timeInfoView.setText(TimeUtil.getDayofWeek(time, "yyyy-MM-dd"));
            timeView.setText(TimeUtil.getDateToString(TimeUtil.getTimeLong(time, "yyyy-MM-dd"), "MM月dd日"));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_check_trick:
                uMentOnEvent("Event_home_query");
                goSelectLineActivity();
                break;

            case R.id.rl_time:
                uMentOnEvent("Event_home_chooseDate");
                showDatePicker();
                break;

            case R.id.et_start_city:
                // setIsStart tells setSelectCity which side the picked city belongs to. The picker
                // is started through the host activity with request code 5001, so its result
                // reaches that activity's onActivityResult rather than this fragment.
                getViewModel().setIsStart(true);
                uMentOnEvent("Event_home_chooseDepartureCity");
                Intent intent = new Intent(getActivity(), DdtSelectAreaActivity.class);
                intent.putExtra("select_parent_city", getViewModel().getStartParentCityId());
                intent.putExtra("select_city", getViewModel().getStartCityId());
                getActivity().startActivityForResult(intent, 5001);
                break;

            case R.id.et_end_city:
                uMentOnEvent("Event_home_chooseReachCity");
                getViewModel().setIsStart(false);
                Intent intent1 = new Intent(getActivity(), DdtSelectAreaActivity.class);
                intent1.putExtra("select_parent_city", getViewModel().getEndParentCityId());
                intent1.putExtra("select_city", getViewModel().getEndCityId());
                getActivity().startActivityForResult(intent1, 5001);
                break;
            case R.id.rl_zhuanche:
                getViewModel().checkHaveFinishOrder();
                break;
            case R.id.rl_switch:
                uMentOnEvent("Event_home_exchangeDepartureReachCity");
                swapCities();
                break;
            case R.id.rl_zhuche:
                // Passes the start parent name and id for both the city and the parent fields,
                // along with the start coordinates.
                Bundle bundle = new Bundle();
                bundle.putString("start_city_name", getViewModel().getStartParentName());
                bundle.putString("start_city_id", getViewModel().getStartParentCityId());
                bundle.putString("start_city_parent_name", getViewModel().getStartParentName());
                bundle.putString("start_city_parent_id", getViewModel().getStartParentCityId());
                bundle.putString("LATITUDE", getViewModel().getStartlatitude());
                bundle.putString("LONGITUDE", getViewModel().getStartlongitude());
                readyGo(RentcarMainActivity.class, bundle);
                break;
            case R.id.im_down:
                // Each tap flips otherLayout, the flag icon and expanded together, so the three
                // stay in step.
                if (!expanded) {
                    flagImage.setImageResource(R.mipmap.retract);
                    otherLayout.setVisibility(View.VISIBLE);
                    expanded = true;
                } else {
                    flagImage.setImageResource(R.mipmap.spread);
                    otherLayout.setVisibility(View.GONE);
                    expanded = false;
                }
                break;

        }
    }

    /**
     * Swaps the two texts through a temporary copy, then has the view model swap its own city
     * state, so the screen and the model stay in step.
     */
    private void swapCities() {
        String tempString = startCityView.getText().toString();
        startCityView.setText(endCityView.getText());
        endCityView.setText(tempString);
        getViewModel().switchCity();
    }

    public void setSelectCity(CityBean city) {

    }

    /**
     * The allowed range runs from now to 19 days ahead, measured when the dialog is first built;
     * later calls reuse that dialog, so the range is never recomputed.
     */
    private void showDatePicker() {
        if (datePicker == null) {
            Calendar calendar = Calendar.getInstance();
            long min = calendar.getTime().getTime();
            calendar.add(Calendar.DAY_OF_YEAR, 19);
            long max = calendar.getTime().getTime();
            datePicker = new TimePickerDialog.Builder()
                    .setCallBack(this)
                    .setCancelStringId("取消")
                    .setSureStringId("确定")
                    .setYearText("年")
                    .setMonthText("月")
                    .setDayText("日")
                    .setCyclic(false)
                    .setMinMillseconds(min)
                    .setMaxMillseconds(max)
                    .setCurrentMillseconds(System.currentTimeMillis())
                    .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                    .setType(Type.YEAR_MONTH_DAY)
                    .setWheelItemTextNormalColor(getResources().getColor(R.color.c5))
                    .setWheelItemTextSelectorColor(getResources().getColor(R.color.c7))
                    .setWheelItemTextSize(15)
                    .build();
            datePicker.show(getActivity().getSupportFragmentManager(), "year_month_day");
        } else {
            datePicker.show(getActivity().getSupportFragmentManager(), "year_month_day");
        }
    }

    public void goSelectLineActivity() {
        // Silently does nothing until both city ids, both parent ids and a date text are present;
        // otherwise it builds the hybrid page URL from the view model's date, ids and names and
        // opens HybridActivity.
        if (getViewModel().getStartParentCityId() == null
                || getViewModel().getEndParentCityId() == null
                || getViewModel().getStartCityId() == null
                || getViewModel().getEndCityId() == null
                || timeView.getText().toString().isEmpty()) {
            return;
        }
        DataCache.getInstance().cDdtSelectCode = getViewModel().getStartCityId();

        Bundle bundle = new Bundle();
        bundle.putString("yundi1", HybridUrlUtils.getDdtMainUrl(getViewModel().getmTimeData(), getViewModel().getStartCityId(), getViewModel().getEndCityId(), getViewModel().getStartCityName(), getViewModel().getEndCityName()));
        readyGo(HybridActivity.class, bundle);
    }

    public void setSelectCity(CityBean selectStartParentCity, CityBean selectStartCity) {
        // Reads getIsStart, which the city click that launched the picker set, to fill either the
        // start or the end side. Equal parent and child ids show one short name; otherwise the
        // parent and child names are joined by a space.
        if (getViewModel().getIsStart()) { // 设置起始地
            if (selectStartParentCity.areaId.equals(selectStartCity.areaId)) {
                startCityView.setText(selectStartCity.shortName);
            } else {
                startCityView.setText(selectStartParentCity.shortName + " " + selectStartCity.shortName);
            }

            // The start city id comes from the child's areaCode while the parent id comes from
            // areaId; the coordinates are the parent's, and both beans are also kept in DataCache.
            getViewModel().setStartCity(selectStartCity.areaCode);
            getViewModel().setStartCityName(selectStartCity.shortName);
            getViewModel().setStartParentCityId(selectStartParentCity.areaId);
            getViewModel().setStartParentName(selectStartParentCity.shortName);
            getViewModel().setStartlatitude(selectStartParentCity.latitude);
            getViewModel().setStartlongitude(selectStartParentCity.longitude);
            DataCache.getInstance().selectStartParentCity = selectStartParentCity;
            DataCache.getInstance().selectStartCity = selectStartCity;
        } else {
            if (selectStartParentCity.areaId.equals(selectStartCity.areaId)) {
                endCityView.setText(selectStartCity.shortName);
            } else {
                endCityView.setText(selectStartParentCity.shortName + " " + selectStartCity.shortName);
            }
            // The end side stores ids and names only, with no coordinates and nothing written to
            // DataCache.
            getViewModel().setEndCity(selectStartCity.areaCode);
            getViewModel().setEndCityName(selectStartCity.shortName);
            getViewModel().setEndParentCityId(selectStartParentCity.areaId);
            getViewModel().setEndParentName(selectStartParentCity.shortName);
        }

    }

    public void setStartCity(String cityName, String cityId, String latitude, String longitude) {
        // Does nothing until initViews has found the views; otherwise it treats the city as its
        // own parent and reloads recommendations for it.
        if (startCityView != null) {
            startCityView.setText(cityName);
            getViewModel().setStartCity(cityId);
            getViewModel().setStartCityName(cityName);
            getViewModel().setStartParentCityId(cityId);
            getViewModel().setStartParentName(cityName);
            getViewModel().setStartlatitude(latitude);
            getViewModel().setStartlongitude(longitude);
            getViewModel().loadRecommend(cityId);
        }
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // Reacts only to the dialog this fragment built and stores the date as yyyy-MM-dd in the
        // view model; the visible date text changes only through setSelectTime.
        if (datePicker != null) {
            if (datePicker == timePickerView) {
                String date = TimeUtil.getDateToString(millseconds, "yyyy-MM-dd");
                getViewModel().setTime(date);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds after super.onCreateView returns the inflated view, so mRefreshLayout and rlParent
        // are set from this point on.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound fields back to null, so code that runs after this must not
        // touch them.
        ButterKnife.unbind(this);
    }

    private class CityInputWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Enables the query button only when both city texts are non-empty; a change to the
            // date text just reruns this check.
            if (startCityView.getText().toString().isEmpty() ||
                    startCityView.getText().toString().isEmpty() || endCityView.getText().toString().isEmpty()) {
                checkTrickView.setEnabled(false);
            } else {
                checkTrickView.setEnabled(true);
            }
        }

    }

    public void gotoZCNext(boolean isExist, long orderId) {
        // An ongoing order opens its detail screen with orderId; otherwise CallSpecialCarActivity
        // opens with no extras.
        if (isExist) { // 有进行中订单
            Bundle bundle = new Bundle();
            bundle.putLong("yundi", orderId);
            readyGo(SpeicialCarOrderDetailActivity.class, bundle);
        } else {
            readyGo(CallSpecialCarActivity.class);
        }
    }

    /**
     * 展示活动弹窗,根据服务器下发数据决定
     */
    public void showHuodongPopupWindow(final HuodongListBean.PopBean popBean) {
        // A null popBean does nothing. The window is built only on the first call, and then it is
        // shown only once Glide has the image ready, so a failed load shows nothing; later calls
        // reuse the window and go straight to showPopupIfDue.
        if (popBean != null) {
            if (popupWindow == null) {
                popupView = getActivity().getLayoutInflater().inflate(R.layout.popup_huodong, null);
                ImageView mIvClose = (ImageView) popupView.findViewById(R.id.iv_close);
                ImageView mIvDodge = (ImageView) popupView.findViewById(R.id.iv_dodge);
                // Fills the whole screen with a transparent background, takes focus and is
                // dismissed by a touch outside it.
                popupWindow = new YDPopupWindow(activity, popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                RelativeLayout mll_pwRoot = (RelativeLayout) popupView.findViewById(R.id.ll_pwRoot);
                popupWindow.setFocusable(true);
                popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                popupWindow.setOutsideTouchable(true);
                popupWindow.setAnimationStyle(R.style.popwin_anim_style);

                // Returning false from both callbacks lets Glide carry on with its default
                // handling, such as setting the image into mIvDodge.
                Glide.with(context).load(popBean.getExhImgUrl())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate()
                        .skipMemoryCache(true).listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        showPopupIfDue(popBean);
                        return false;
                    }
                }).into(mIvDodge);

                // 拦截根布局的点击
                mll_pwRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

                // The listeners capture this first popBean, so later calls that reuse the window
                // still open its URL and market id.
                mIvDodge.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        uMentOnEvent("Event_activity_alert_open");
                        popupWindow.dismiss();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("yundi", false);
                        bundle.putString("yundi1", popBean.getMarketH5Url());
                        bundle.putString("yundi2", popBean.getMarketId());
                        readyGo(GHuoDongDetailActivity.class, bundle);
                    }
                });

                mIvClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        uMentOnEvent("Event_activity_alert_close");
                        popupWindow.dismiss();
                    }
                });
            } else {
                showPopupIfDue(popBean);
            }
        }

    }

    private void showPopupIfDue(HuodongListBean.PopBean popBean) {
        // Shows only for marketStatus 1, and popupWindow must already exist, which
        // showHuodongPopupWindow ensures. With a nonzero frequency, a stored count below zero
        // means not yet shown: it becomes 1 and the popup shows. A positive count below the
        // frequency is incremented and shows, and a stored 0 never shows. For example, with
        // frequency 3 the count goes to 1, 2 and then 3 with a show each time, after which the
        // popup stays hidden.
        if (popBean != null && popBean.getMarketStatus() == 1) {
            // 频次为0时每次都弹出；否则按已弹出次数与频次比较决定是否弹出
            if (popBean.getExhFrequency() == 0) {
                popupWindow.showAtLocation(rlParent, Gravity.BOTTOM, 0, 0, false);
            } else {

                if (DataCache.getInstance().getMarketPopNum(popBean.getMarketId()) < 0) {
                    DataCache.getInstance().setMarketPopNum(popBean.getMarketId(), 1);
                    popupWindow.showAtLocation(rlParent, Gravity.BOTTOM, 0, 0, false);
                } else if (DataCache.getInstance().getMarketPopNum(popBean.getMarketId()) > 0) {
                    int tempNum = DataCache.getInstance().getMarketPopNum(popBean.getMarketId());
                    if (tempNum < popBean.getExhFrequency()) {
                        DataCache.getInstance().setMarketPopNum(popBean.getMarketId(), ++tempNum);
                        popupWindow.showAtLocation(rlParent, Gravity.BOTTOM, 0, 0, false);
                    }
                }
            }
        }
    }
}
