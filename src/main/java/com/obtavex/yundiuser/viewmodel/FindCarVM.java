/*
 * Drives the find-car fragment: binding sets up the zoom scroll view and a fixed three-image
 * banner, and loadData resolves the area to use and a default time window. The area comes from the
 * cached selected area if its code, latitude and longitude are all set, else from the cached
 * located area. Once an area is found, the liked-car list is requested and its state is shown
 * through the five footer slots of changeListFootView. loadRecommend turns recommended lines into
 * pager pages, whose adapter binds each page to the line at the same position in the stored list.
 * Holiday data fills a date-to-name map that is cached in DataCache and sent to the view.
 */
package com.obtavex.yundiuser.viewmodel;

import android.content.Context;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.NetWorkUtils;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.HolidayModel;
import com.obtavex.yundiuser.bean.LikeCarModel;
import com.obtavex.yundiuser.bean.RecommendCarModel;
import com.obtavex.user.ddt.bean.DdtLineRecommend;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.DateUtils;
import com.obtavex.yundiuser.view.adapter.YDPageAdapter;
import com.obtavex.yundiuser.view.fragment.FindCarFragment;
import com.obtavex.user.base.utils.page.BasePager;
import com.obtavex.user.base.utils.page.RecommendPage;
import com.obtavex.user.base.widget.NoScrollListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FindCarVM extends AbstractViewModel<FindCarFragment> {
    private int currentIndex;
    private String areaCode; //城市id
    private MyPageAdapter pageAdapter;
    private ImgAdapter imageAdapter;
    /**
     * Latitude and longitude are kept as strings, exactly as read from the cached area model.
     */
    private String latitude;
    private String longitude;
    private List<String> keys = new ArrayList<>();


    /**
     * Default start and end of the time window, built by initTimeRange and sent to the view.
     */
    private String startDate, endDate;

    private List<View> pageViews = new ArrayList<>();
    private List<BasePager> pagers = new ArrayList<>();
    private List<HolidayModel> holidays = new ArrayList<>();
    /**
     * Filled by loadHoliday and never cleared, so entries from earlier responses stay.
     */
    private Map<String, String> holidayMap = new HashMap<>();
    private List<RecommendCarModel> recommendCars = new ArrayList<>();

    private List<DdtLineRecommend> recommendLines = new ArrayList<>();

    private List<ImageView> bannerViews = new ArrayList<>();
    private List<LikeCarModel> likeCars = new ArrayList<>();
    /**
     * Set to 0 before each liked-car request and raised by one when a request returns a non-empty
     * list; setCount overwrites it from outside.
     */
    private int loadedCount;

    private NoScrollListView listView;

    public void setCount(int count) {
        this.loadedCount = count;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    @Override
    public void onBindView(@NonNull FindCarFragment view) {
        super.onBindView(view);
        if (getView() != null) {
            getView().initPullToZoomScrollView();
            loadZoomBanner();
        }
    }

    public void loadData() {
        // Area resolution runs before the time window is set; both need the view to be bound.
        initArea();
        initTimeRange();
    }

    private void initTimeRange() {
        // Dates from DateUtils.getDayLater with offsets 1 and 3 are formatted as yyyy-MM-dd and
        // given a fixed 10:00, so both strings take the form "yyyy-MM-dd 10:00".
        startDate = new SimpleDateFormat("yyyy-MM-dd").format(DateUtils.getDayLater(1, "yyyy-MM-dd").getTime()) + " 10:00";
        endDate = new SimpleDateFormat("yyyy-MM-dd").format(DateUtils.getDayLater(3, "yyyy-MM-dd").getTime()) + " 10:00";
        getView().initTime(startDate, endDate);
    }

    private void loadZoomBanner() {
        Integer[] images = {R.mipmap.banner01, R.mipmap.banner02, R.mipmap.banner03};
        getView().loadZoomView(images);


    }

    /**
     * 加载定位城市的喜欢来车列表
     */
    public void initArea() {
        // Recommend and banner playback are stopped before any data is reloaded.
        getView().recommendStop();
        getView().bannerStop();

        if (!NetWorkUtils.isNetworkAvailable()) {
            Log.i("无网络");
            // Only the second footer slot is shown when there is no network, and nothing is
            // requested.
            getView().changeListFootView(View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE);
        } else {
            // The selected area wins only when all three of its fields are non-empty. A partial
            // selection falls through to the located area, and if neither is complete no request
            // is sent and the previous area fields stay.
            if (!TextUtils.isEmpty(DataCache.getInstance().getSelectedAreaModel().areaCode) && !TextUtils.isEmpty(DataCache.getInstance().getSelectedAreaModel().latitude) && !TextUtils.isEmpty(DataCache.getInstance().getSelectedAreaModel().longitude)) {
                areaCode = DataCache.getInstance().getSelectedAreaModel().areaCode;
                latitude = DataCache.getInstance().getSelectedAreaModel().latitude;
                longitude = DataCache.getInstance().getSelectedAreaModel().longitude;
                getLikeCars(areaCode, latitude, longitude);
                getRecommendCars(areaCode);
            } else if (!TextUtils.isEmpty(DataCache.getInstance().getLocationAreaModel().areaCode) && !TextUtils.isEmpty(DataCache.getInstance().getLocationAreaModel().latitude) && !TextUtils.isEmpty(DataCache.getInstance().getLocationAreaModel().longitude)) {
                areaCode = DataCache.getInstance().getLocationAreaModel().areaCode;
                latitude = DataCache.getInstance().getLocationAreaModel().latitude;
                longitude = DataCache.getInstance().getLocationAreaModel().longitude;
                getLikeCars(areaCode, latitude, longitude);
                getRecommendCars(areaCode);
            }
        }
    }

    /**
     * 获取喜欢的车
     */
    public void getLikeCars(String areaId, String lat, String lon) {
        if (!TextUtils.isEmpty(areaId) && !TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lon)) {
            loadedCount = 0;
            if (loadedCount == 0) {
                // Footer slots as used in this method: the first while loading with nothing to
                // show, the third for an empty result, the fourth for a failure and the fifth when
                // a list is shown. While reloading, an earlier list keeps the fifth slot instead
                // of the loading one.
                if (likeCars != null && likeCars.size() > 0) {
                    getView().changeListFootView(View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE);
                } else {
                    getView().changeListFootView(View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE);
                }
                Net.get().getLikeCars(areaId, lat, lon).execute(new OnYDNetEventListener() {
                    @Override
                    public void netRequestSuccess(YDNetEvent event) {
                        // The field is replaced by the response, which may be null; the check
                        // below treats null like an empty list.
                        likeCars = (List<LikeCarModel>) event.getNetResult();
                        if (likeCars != null && likeCars.size() > 0) {
                            loadedCount++;
                            getView().loadCarList(likeCars);
                            getView().changeListFootView(View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE);
                        } else {
                            getView().changeListFootView(View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE);
                        }
                    }

                    @Override
                    public boolean netRequestFail(YDNetEvent event) {
                        Log.d("zheng", "获取喜欢的车出错" + event.repMsg);
                        getView().changeListFootView(View.GONE, View.GONE, View.GONE, View.VISIBLE, View.GONE);
                        return true;
                    }
                });
            } else {
                if (likeCars.size() > 0) {
                    getView().changeListFootView(View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE);
                } else {
                    getView().changeListFootView(View.GONE, View.GONE, View.VISIBLE, View.GONE, View.GONE);
                }
            }
        } else {
            Log.d("zheng", "获取喜欢的车-参数为空");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    SystemClock.sleep(3000);
                    getView().getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            initArea();
                        }
                    });
                }
            });
        }
    }

    public void getRecommendCars(String cityCode) {
    }

    public void loadRecommend(List<DdtLineRecommend> recommendLines) {
        pagers.clear();
        // The parameter is stored in the field, which the loop and the page adapter read.
        this.recommendLines = recommendLines;
        for (int i = 0; i < this.recommendLines.size(); i++) {
            DdtLineRecommend ddtLineRecommend = this.recommendLines.get(i);
            // A page is built only for a line that is non-null, whose start and end city ids are
            // both non-null, non-empty and not "0", and whose start and end city names are both
            // non-null and non-empty.
            if (ddtLineRecommend != null && ddtLineRecommend.getEndCityId() != null && !ddtLineRecommend.getEndCityId().equals("") && ddtLineRecommend.getStartCityId() != null && !ddtLineRecommend.getStartCityId().equals("") && !ddtLineRecommend.getEndCityId().equals("0") && !ddtLineRecommend.getStartCityId().equals("0") && ddtLineRecommend.getStartCity() != null && !ddtLineRecommend.getStartCity().equals("") && ddtLineRecommend.getEndCity() != null && !ddtLineRecommend.getEndCity().equals("")) {
                RecommendPage recommendPage = new RecommendPage(getView().getContext());
                pagers.add(recommendPage);
            }
        }
        pageAdapter = new MyPageAdapter(pagers, getView().getContext());
        if (getView() != null) {
            // The recommend area is shown only when at least one line produced a page.
            if (pagers.size() > 0) {
                getView().setRecommendVisibe(true);
                getView().loadRecommend(pagers, pageAdapter);
            } else {
                getView().setRecommendVisibe(false);
            }
        }

    }

    /**
     * Inner class so it can read the enclosing view model's recommendLines; each page and line are
     * paired by position.
     */
    public class MyPageAdapter extends YDPageAdapter<BasePager> {

        public MyPageAdapter(List<BasePager> arr, Context context) {
            super(arr, context);
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            // Adds the pager's root view at this position to the container, binds it to the line
            // at the same position and returns that view; if either list is empty nothing is added
            // and null is returned.
            View view = null;
            if (pagerList.size() > 0 && recommendLines.size() > 0) {
                container.addView(pagerList.get(position).getRootView());
                pagerList.get(position).initData(recommendLines.get(position));
                view = pagerList.get(position).getRootView();
            }
            return view;
        }
    }


    /**
     * Static, so it keeps no reference to the view model; each page is one of the ImageViews it
     * was given.
     */
    public static class ImgAdapter extends YDPageAdapter<ImageView> {

        public interface OnHuoDongClickListener {
            void OnHuoDongClick(int position);
        }

        public OnHuoDongClickListener listener;

        public ImgAdapter(List<ImageView> arr, Context context) {
            super(arr, context);
        }

        public void setOnHuoDongClickListener(OnHuoDongClickListener listener) {
            this.listener = listener;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // The ImageView at this position is added to the container and also returned as the
            // page's key object.
            if (pagerList != null && pagerList.size() > 0) {
                container.addView(pagerList.get(position));
            }
            return pagerList.get(position);
        }
    }

    private void loadHoliday() {
        // Each entry with a non-empty date and name is put in holidayMap keyed by its date, and a
        // later entry for the same date replaces the earlier name. The map is then cached in
        // DataCache and passed to the view, but only when the response list is non-empty.
        Net.get().getHoliday().execute(new OnYDNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent event) {
                holidays = (List<HolidayModel>) event.getNetResult();
                if (holidays.size() > 0) {
                    for (HolidayModel holiday : holidays) {
                        if (!TextUtils.isEmpty(holiday.holidayDate) && !TextUtils.isEmpty(holiday.holidayName)) {
                            holidayMap.put(holiday.holidayDate, holiday.holidayName);
                        }
                    }
                    DataCache.getInstance().setHolidayMap(holidayMap);
                    getView().notifyLikeCiar(holidayMap);
                }
            }

            @Override
            public boolean netRequestFail(YDNetEvent event) {
                return false;
            }
        });
    }

    public void loadBanner() {
        int []  imgs = {R.mipmap.home_2banner01};
        // bannerViews is cleared first so repeated calls don't stack pages, then one ImageView is
        // built per resource in imgs with that image as its background.
        bannerViews.clear();
        for (int i = 0; i < imgs.length; i++) {
            ImageView imageView = new ImageView(getView().getContext());
            imageView.setBackgroundResource(imgs[i]);
            bannerViews.add(imageView);
        }
        imageAdapter = new ImgAdapter(bannerViews, getView().getContext());
        getView().loadBanner(imageAdapter, bannerViews);
    }

    /**
     * Reads and writes the same areaCode field as getAreaCode, so setCityCode replaces the code
     * that initArea chose.
     */
    public String getCityCode() {
        return areaCode;
    }

    public void setCityCode(String areaCode) {
        this.areaCode = areaCode;
    }

}
