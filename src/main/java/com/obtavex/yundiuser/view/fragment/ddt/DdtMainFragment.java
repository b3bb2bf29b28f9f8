/*
 * Drives a screen where the user picks a start city, an end city and a travel date, browses
 * recommended lines and opens further screens from there. initPullToZoomScrollView inflates the
 * content view into scrollView, which ButterKnife must already have bound. bindViews then wires
 * the listeners, seeds the start city from DataCache and asks DdtMainVM for recommendations, and
 * loadRecommend takes a list and fills the adapter. Selections go to the view model through
 * setStartCity, setEndCity and setTime, while the text fields show them and gate the search
 * button. onResume, onPause and onHiddenChanged reload recommendations and start or stop the
 * banner runnable.
 */
package com.obtavex.yundiuser.view.fragment.ddt;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.ddt.DdtLineRecommend;
import com.obtavex.yundiuser.bean.zhuanche.CityBean;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.utils.TimeUtil;
import com.obtavex.user.base.utils.ToastUtil;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.yundiuser.view.activity.CAccurateFindCarActivity;
import com.obtavex.yundiuser.view.activity.MainActivity;
import com.obtavex.yundiuser.view.activity.ddt.DdtSelectLineActivity;
import com.obtavex.user.zhuanche.activity.CallSpecialCarActivity;
import com.obtavex.yundiuser.view.activity.zhuanche.CityChoiceActivity;
import com.obtavex.yundiuser.view.activity.zhuanche.SpeicialCarOrderDetailActivity;
import com.obtavex.yundiuser.view.adapter.ddt.RecommendAdapter;
import com.obtavex.yundiuser.view.fragment.base.BaseFragment;
import com.obtavex.user.base.widget.NoScrollListView;
import com.obtavex.yundiuser.view.widget.pickerview.TimePickerDialog;
import com.obtavex.yundiuser.view.widget.pickerview.data.Type;
import com.obtavex.yundiuser.view.widget.pickerview.listener.OnDateSetListener;
import com.obtavex.yundiuser.viewmodel.ddt.DdtMainVM;
import com.pulltozoomview.PullToZoomScrollViewEx;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DdtMainFragment extends BaseFragment<DdtMainFragment, DdtMainVM>
        implements View.OnClickListener, OnDateSetListener {

    @Bind(R.id.scroll_view)
    PullToZoomScrollViewEx scrollView;

    private NoScrollListView listView;
    private Banner banner;
    private TextView startCityView;
    private TextView endCityView;
    private TextView timeView;
    private TextView timeInfoView;
    private TextView checkTrickView;
    private RecommendAdapter recommendAdapter;
    private RelativeLayout timeLayout;
    private RelativeLayout switchLayout;
    private TimePickerDialog timePickerDialog;
    private ImageView downImage;
    private ImageView flagImage;
    private LinearLayout otherLayout;
    private RelativeLayout zhuancheLayout;
    private RelativeLayout zhucheLayout;
    private LinearLayout recommendLayout;
    /**
     * One watcher instance is attached to the start, end and time views, so an edit in any one of
     * them rechecks all three.
     */
    private CityTextWatcher textWatcher = new CityTextWatcher();
    private boolean expanded = false;   //标志位，判断展开隐藏

    /*Banner*/
    private boolean bannerStopped;  //是否停止Banner
    /**
     * Only its size is read here: startBannerLoop starts the loop only when this holds more than
     * one image.
     */
    private List<ImageView> bannerImages = new ArrayList<>();
    /**
     * Repost interval for bannerRunnable in milliseconds: 5 * 1000 = 5000.
     */
    private int bannerDelay = 5 * 1000;
    /**
     * Bound to the main looper, so bannerRunnable always runs on the UI thread whichever thread
     * posts it.
     */
    private Handler handler3 = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself every bannerDelay ms, so once posted it keeps running until bannerStop
     * removes it from handler3.
     */
    Runnable bannerRunnable = new Runnable() {
        @Override
        public void run() {
            handler3.postDelayed(this, bannerDelay);
        }
    };

    @Override
    protected int tellMeLayout() {
        return R.layout.ddt_fragment_ddtmain;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // bindViews attaches this adapter to listView and loadRecommend writes into it, so both
        // rely on it being created here first.
        recommendAdapter = new RecommendAdapter(context);

    }

    @Override
    protected View getStatusTargetView() {
        return null;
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
     * Skips the request when Tools.isNullString flags the view model's mCityId, so nothing reloads
     * before a city id is known.
     */
    @Override
    public void reLoadData() {
        //界面可见重新获取推荐线路
        if (!Tools.isNullString(getViewModel().mCityId))
            getViewModel().loadRecommend(getViewModel().mCityId);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Recommendations are fetched again on every resume, so the list follows the currently
        // chosen city.
        reLoadData();
        // Restarts only if bannerStop ran earlier and set bannerStopped; startBannerLoop still
        // requires more than one image.
        if (bannerStopped) {
            //重启Banner
            startBannerLoop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("orion", "FindCarFragment-onPause");
        // Stops the banner so its runnable does not keep reposting itself while the fragment is
        // paused.
        bannerStop();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d("orion", "FindCarFragment-onHiddenChanged:" + hidden);
        // Becoming visible resets the title, refreshes data and restarts the banner, and being
        // hidden stops it. The host activity must be a MainActivity, or the cast throws
        // ClassCastException.
        if (!hidden) {
            ((MainActivity) activity).getMainTitleManager().setTitle(0);
            reLoadData();
            startBannerLoop();
        } else {
            bannerStop();
        }
    }


    /**
     * Removing the callback drops any pending run. Calling this twice does no harm, because
     * removeCallbacks on a runnable that is not queued does nothing.
     */
    public void bannerStop() {
        handler3.removeCallbacks(bannerRunnable);
        bannerStopped = true;
    }

    private void startBannerLoop() {
        // With zero or one image there is nothing to rotate, so the loop is not started and
        // bannerStopped keeps its value.
        if (bannerImages.size() > 1) {
            // Clears any pending post first, so a restart never leaves two copies of the runnable
            // chained on handler3.
            bannerStop();
            handler3.post(bannerRunnable);
            bannerStopped = false;
        }
    }


    /**
     * scrollView must already be bound. The content layout is inflated without a parent and handed
     * to the scroll view as its scrolling content.
     */
    public void initPullToZoomScrollView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.ddt_main_content_view, null, false);
        bindViews(contentView);
        //region 设置缩放
        scrollView.setScrollContentView(contentView);
        scrollView.setParallax(false);
        scrollView.setHideHeader(false);
        scrollView.setZoomEnabled(false); // 禁用缩放功能

        //endregion
    }

    /**
     * Order matters here: the adapter assignment, setListenter and the city restore all use views
     * looked up in the lines above, so these lookups must come first.
     */
    private void bindViews(View contentView) {
        banner = (Banner) contentView.findViewById(R.id.zoom_banner);
        listView = (NoScrollListView) contentView.findViewById(R.id.listView);
        startCityView = (TextView) contentView.findViewById(R.id.et_start_city);
        endCityView = (TextView) contentView.findViewById(R.id.et_end_city);
        timeView = (TextView) contentView.findViewById(R.id.et_time);
        timeInfoView = (TextView) contentView.findViewById(R.id.tv_time_info);
        timeLayout = (RelativeLayout) contentView.findViewById(R.id.rl_time);
        switchLayout = (RelativeLayout) contentView.findViewById(R.id.rl_switch);
        checkTrickView = (TextView) contentView.findViewById(R.id.tv_check_trick);
        downImage = (ImageView) contentView.findViewById(R.id.im_down);
        flagImage = (ImageView) contentView.findViewById(R.id.im_flag);
        zhuancheLayout = (RelativeLayout) contentView.findViewById(R.id.rl_zhuanche);
        zhucheLayout = (RelativeLayout) contentView.findViewById(R.id.rl_zhuche);
        otherLayout = (LinearLayout) contentView.findViewById(R.id.ll_other);
        recommendLayout = (LinearLayout) contentView.findViewById(R.id.ll_recommend);

        //设置适配器
        listView.setAdapter(recommendAdapter);

        setListenter();


        //加载缓存中原来选择的城市
        if (DataCache.getInstance().getSelectedAreaModel() != null) {
            startCityView.setText(DataCache.getInstance().getSelectedAreaModel().city);
            //加载完地点重新加载数据
            getViewModel().setStartCity(DataCache.getInstance().getSelectedAreaModel().areaId);
            getViewModel().loadRecommend(DataCache.getInstance().getSelectedAreaModel().areaId);
        } else if (DataCache.getInstance().getLocationAreaModel() != null) {
            startCityView.setText(DataCache.getInstance().getLocationAreaModel().city);
            //加载完地点重新加载数据
            getViewModel().setStartCity(DataCache.getInstance().getLocationAreaModel().areaId);
            getViewModel().loadRecommend(DataCache.getInstance().getLocationAreaModel().areaId);
        }
    }

    /**
     * Configures the Banner library's own autoplay, looping with 5000 ms between images and FIT_XY
     * scaling. This is separate from the bannerRunnable loop on handler3.
     */
    public void loadZoomView(Integer[] images) {
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);
        banner.isAutoPlay(true);
        banner.isCirculation(true);
        banner.setDelayTime(5000);
        banner.setImages(images, ImageView.ScaleType.FIT_XY);
    }

    /**
     * The adapter receives datas exactly as given, null included. A null or empty list then hides
     * the whole recommendLayout section instead of showing an empty list.
     */
    public void loadRecommend(List<DdtLineRecommend> datas) {
        recommendAdapter.setDatas(datas);

        //如果没有推荐线路需要隐藏heraderView
        if (datas == null || datas.size() == 0) {
            recommendLayout.setVisibility(View.GONE);
        } else {
            recommendLayout.setVisibility(View.VISIBLE);
        }
    }

    public void setListenter() {
        // The title bar background follows the scroll position: top() passes 0 as the first
        // argument, and scrollDownAndUp passes a value derived from scrollY.
        scrollView.setOnViewScrollChanged(new PullToZoomScrollViewEx.OnViewScrollChanged() {
            @Override
            public void top() {
                // 到达顶部
                Log.d("orion", "到达顶部了");
                ((MainActivity) context).getMainTitleManager().setTitleBg(
                        0, getResources().getColor(R.color.base_lib_theme_blue));
            }

            @Override
            public void bottom() {
                Log.d("orion", "到达底部了");

            }

            @Override
            public void scrollDownAndUp(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Threshold in scroll pixels: below it the first setTitleBg argument equals
                // scrollY, so scrollY 80 passes 80. At 150 or more it is pinned to 242.
                int height = 150;

                if (scrollY < height) {
                    ((MainActivity) context).getMainTitleManager()
                            .setTitleBg(scrollY, getResources().getColor(R.color.base_lib_theme_blue));
                } else {
                    ((MainActivity) context).getMainTitleManager()
                            .setTitleBg(242, getResources().getColor(R.color.base_lib_theme_blue));
                }

            }
        });

        // Sets scrollView.istouch when the finger lifts. Returning false lets the scroll view
        // still handle every touch event itself.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    scrollView.istouch = true;
                }
                return false;
            }
        });
        downImage.setOnClickListener(this);
        zhuancheLayout.setOnClickListener(this);
        zhucheLayout.setOnClickListener(this);
        startCityView.setOnClickListener(this);
        endCityView.setOnClickListener(this);
        timeLayout.setOnClickListener(this);
        switchLayout.setOnClickListener(this);
        checkTrickView.setOnClickListener(this);

        // Fills the date views from the view model's initial time before the watchers are attached
        // below, so this first setText does not run the enable check.
        setSelectTime(getViewModel().initTime(null));

        startCityView.addTextChangedListener(textWatcher);
        endCityView.addTextChangedListener(textWatcher);
        timeView.addTextChangedListener(textWatcher);

        //推荐线路点击监听
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens line selection only when the recommendation and all its date and city
                // fields are non-null; otherwise it shows a short toast.
                DdtLineRecommend model = getViewModel().getRecommend(position);

                if (model != null
                        && model.getNowDate() != null
                        && model.getStartCity() != null
                        && model.getEndCity() != null
                        && model.getStartCityId() != null
                        && model.getEndCityId() != null) {
                    Bundle bundle = new Bundle();

                    // Uses the same sreach_* keys as goSelectLineActivity, so
                    // DdtSelectLineActivity gets one bundle shape from either path. This path also
                    // adds sreach_open_line, built by string concatenation of the frequency id.
                    bundle.putString("sreach_open_line", model.getFrequencyId() + "");
                    bundle.putString("sreach_time", model.getNowDate());
                    bundle.putString("sreach_start_city", model.getStartCity());
                    bundle.putString("sreach_end_city", model.getEndCity());
                    bundle.putString("sreach_start_id", model.getStartCityId());
                    bundle.putString("sreach_end_id", model.getEndCityId());
                    context.startActivity(new Intent(context, DdtSelectLineActivity.class).putExtras(bundle));
                } else {
                    ToastUtil.showShortToast(getActivity(), "数据异常");
                }
            }
        });
    }

    /**
     * A null value leaves both views unchanged. Otherwise the day-of-week label and the MM月dd日
     * date text are both derived from the same yyyy-MM-dd string.
     */
    public void setSelectTime(String timeData) {
        if (timeData != null) {
            timeInfoView.setText(TimeUtil.getDayofWeek(timeData, "yyyy-MM-dd"));
            timeView.setText(TimeUtil.getDateToString(TimeUtil.getTimeLong(timeData, "yyyy-MM-dd"), "MM月dd日"));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_check_trick:
                goSelectLineActivity();
                break;
            case R.id.rl_switch:
                switchCity2();
                break;
            // Both city fields open CityChoiceActivity with request code 0x0a. setIsStart records
            // which field the result is for, and setSelectCity reads it back through getIsStart.
            case R.id.et_start_city:
                getViewModel().setIsStart(true);
                Intent intent = new Intent(getActivity(), CityChoiceActivity.class);
                getActivity().startActivityForResult(intent, 0x0a);
                break;
            case R.id.et_end_city:
                getViewModel().setIsStart(false);
                intent = new Intent(getActivity(), CityChoiceActivity.class);
                getActivity().startActivityForResult(intent, 0x0a);
                break;
            case R.id.rl_time:
                showTimePicker();
                break;
            case R.id.rl_zhuanche:
                getViewModel().checkHaveFinishOrder();
                break;
            case R.id.rl_zhuche:
                readyGo(CAccurateFindCarActivity.class);
                break;
            case R.id.im_down:
                // Toggles the extra panel and swaps flagImage between the retract and spread
                // icons, keeping expanded in step with otherLayout's visibility.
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
     * 切换城市
     */
    private void switchCity2() {
        // Swaps the displayed texts through temp, then calls switchCity on the view model. Each
        // setText fires the shared watcher, so the search button is rechecked.
        String temp = startCityView.getText().toString();
        startCityView.setText(endCityView.getText());
        endCityView.setText(temp);
        getViewModel().switchCity();
    }


    /**
     * Time 选择器
     */
    private void showTimePicker() {

        // The dialog is built once and reused. Its range runs from the moment of first build to
        // six days later, so a first open on day D allows D through D+6, and later opens keep that
        // same range.
        if (timePickerDialog == null) {
            Calendar calendar = Calendar.getInstance();
            long min = calendar.getTime().getTime();
            calendar.add(Calendar.DAY_OF_YEAR, 6);
            long max = calendar.getTime().getTime();
            timePickerDialog = new TimePickerDialog.Builder()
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
            timePickerDialog.show(getActivity().getSupportFragmentManager(), "year_month_day");
        } else {
            timePickerDialog.show(getActivity().getSupportFragmentManager(), "year_month_day");
        }
    }

    /**
     * 进入选择线路界面
     */
    public void goSelectLineActivity() {
        // Does nothing if any of the three fields is empty; the watcher normally keeps
        // checkTrickView disabled in that case.
        if (!startCityView.getText().toString().isEmpty()
                && !endCityView.getText().toString().isEmpty()
                && !timeView.getText().toString().isEmpty()) {
            //缓存所选出发城市编码
            DataCache dataCache = DataCache.getInstance();
            // Caches the start city id in DataCache before navigating. The bundle takes the time
            // and both ids from the view model but the city names from the visible texts.
            dataCache.cDdtSelectCode = getViewModel().getStartCityId();
            Bundle bundle = new Bundle();
            bundle.putString("sreach_time", getViewModel().getmTimeData());
            bundle.putString("sreach_start_city", startCityView.getText().toString());
            bundle.putString("sreach_end_city", endCityView.getText().toString());
            bundle.putString("sreach_start_id", getViewModel().getStartCityId());
            bundle.putString("sreach_end_id", getViewModel().getEndCityId());
            readyGo(DdtSelectLineActivity.class, bundle);
        }
    }

    /**
     * Applies a city choice to whichever side setIsStart marked, showing shortName and giving
     * areaCode to the view model. Unlike setStartCity, it does not reload recommendations.
     */
    public void setSelectCity(CityBean data) {
        if (getViewModel().getIsStart()) {
            startCityView.setText(data.shortName);
            getViewModel().setStartCity(data.areaCode);
        } else {
            endCityView.setText(data.shortName);
            getViewModel().setEndCity(data.areaCode);
        }
    }

    /**
     * 定位成功设置值
     */
    public void setStartCity(String city, String code) {
        // startCityView is null until bindViews has run, so a call that arrives earlier changes
        // nothing, not even the view model.
        if (startCityView != null) {
            startCityView.setText(city);
            getViewModel().setStartCity(code);
            //加载完地点重新加载数据
            getViewModel().loadRecommend(code);
        }
    }

    private class CityTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Enables the search button only when start city, date and end city all have text.
            if (startCityView.getText().toString().isEmpty()
                    || timeView.getText().toString().isEmpty()
                    || endCityView.getText().toString().isEmpty()
                    ) {
                checkTrickView.setEnabled(false);
            } else {
                checkTrickView.setEnabled(true);
            }
        }
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // Reacts only to the dialog this fragment built. The date goes to the view model as
        // yyyy-MM-dd, and this method itself does not update the visible date text.
        if (timePickerDialog != null && timePickerDialog == timePickerView) {
            getViewModel().setTime(TimeUtil.getDateToString(millseconds, "yyyy-MM-dd"));
        }
    }

    public void gotoZCNext(boolean isNextStep, int type) {
        // true opens SpeicialCarOrderDetailActivity with type stored under key yundi as a long
        // (the int is widened by putLong); false opens CallSpecialCarActivity.
        if (isNextStep) {
            Bundle bundle = new Bundle();
            bundle.putLong("yundi", type);
            readyGo(SpeicialCarOrderDetailActivity.class, bundle);
        } else {
            readyGo(CallSpecialCarActivity.class);
        }
    }
}
