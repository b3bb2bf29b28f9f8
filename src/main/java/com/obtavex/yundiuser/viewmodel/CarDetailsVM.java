/*
 * Backs the car details screen. When the activity binds, it creates a reusable map status object
 * and requests the car's details for the stored car id and estimated pick-up and return times. A
 * successful response is passed to the activity as banners, prices, owner data, configuration
 * tags, base rental data, evaluations, a seven-day price strip and the pick-up address. A failure
 * shows an error view and a toast, then closes the activity. Collect and cancel-collect requests
 * post a bus event, flip the local collect flag and reload the details. The class also builds
 * description and configuration dialogs, centres a map on a coordinate and loads a mileage page
 * into a supplied WebView.
 */
package com.obtavex.yundiuser.viewmodel;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obtavex.ydmap.map.mapview.YDLatLng;
import com.obtavex.ydmap.map.mapview.map.YDMap;
import com.obtavex.ydmap.map.mapview.map.mapstatus.YDMapStatusUpdate;
import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.NetWorkUtils;
import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.event.YDEvent;
import com.obtavex.yundilibrary.utils.event.YDEventBusManager;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.CanRentTimeModel;
import com.obtavex.yundiuser.bean.CarConfigBean;
import com.obtavex.yundiuser.bean.CarDetailModel;
import com.obtavex.yundiuser.bean.HolidayModel;
import com.obtavex.user.base.C;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.DateUtils;
import com.obtavex.user.base.utils.ToastUtil;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.yundiuser.view.activity.CarDetailsActivity;
import com.obtavex.user.base.adapter.CommonAdapter;
import com.obtavex.user.base.adapter.ViewHolder;
import com.obtavex.user.base.widget.datepicker.bizs.calendars.DPCManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarDetailsVM extends AbstractViewModel<CarDetailsActivity> {

    /**
     * Last successful details response; checkData reads it, and it stays null until the first
     * request succeeds.
     */
    private CarDetailModel carDetail;
    private List<String> carTypeTags = new ArrayList<>();
    private List<CarConfigBean> carConfigs = new ArrayList<>();
    private List<String> bannerUrls = new ArrayList<>();
    private List<HolidayModel> holidays = new ArrayList<>();
    private Map<String, String> holidayMap = new HashMap<>();
    private CommonAdapter<String> carTypeAdapter;
    private CommonAdapter<CarConfigBean> carConfigAdapter;
    /**
     * Created in onBindView and reused by setMapStatus, so setMapStatus needs the view model to be
     * bound first.
     */
    private YDMapStatusUpdate mapStatusUpdate;
    /**
     * Favourite state, set from outside and updated by the collect and cancel-collect success
     * callbacks.
     */
    private boolean collect;
    /**
     * Parsed with Integer.parseInt in getCarDetails, so it must be set to a decimal integer string
     * before binding; null or non-numeric text throws NumberFormatException.
     */
    private String carId;
    private String estimateTakeCarTime; //预计取车时间
    private String estimateStillCarTime; //预计还车时间

    public void setEstimateTakeCarTime(String time) {
        this.estimateTakeCarTime = time;
    }

    public String getEstimateTakeCarTime() {
        return estimateTakeCarTime;
    }

    public void setEstimateStillCarTime(String time) {
        this.estimateStillCarTime = time;
    }

    public String getEstimateStillCarTime() {
        return estimateStillCarTime;
    }

    public void setIsCollect(boolean isCollect) {
        collect = isCollect;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    @Override
    public void onBindView(@NonNull CarDetailsActivity view) {
        super.onBindView(view);
        if (getView() != null) {
            // The map status object is created before the details request, so it exists by the
            // time the loaded address is shown.
            initMapStatus();
            getCarDetails();
        }
    }

    private void initMapStatus() {
        mapStatusUpdate = new YDMapStatusUpdate();
    }


    /**
     * Requests details with a progress indicator on the view. The collect and cancel-collect
     * callbacks call it again so the screen reflects the new state.
     */
    public void getCarDetails() {
        Net.get().getCarDetails(Integer.parseInt(carId), estimateTakeCarTime, estimateStillCarTime)
                .showProgress(getView()).execute(new OnYDNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent ydNetEvent) {
                // Stored before the view check, so checkData still sees the result if the screen
                // was unbound meanwhile.
                carDetail = (CarDetailModel) ydNetEvent.getNetResult();
                if (getView() == null) {
                    return;
                }
                showCarDetails(carDetail);
                getView().setBtnEnable();
                getView().setTvRentCar(0);
                if (DataCache.getInstance().getHolidayMap() != null && DataCache.getInstance().getHolidayMap().size() <= 0) {
                }
            }

            @Override
            public boolean netRequestFail(YDNetEvent ydNetEvent) {
                if (getView() != null) {
                    getView().showErrorView();
                }
                // The toasts below read getView(), so they run only while the
                // view is still bound.
                if (getView() == null) {
                    return true;
                }
                // The message is chosen in order. No network gives the no-internet text. A null
                // event or empty repMsg gives the load-error text plus the event's arg1. A repMsg
                // shorter than 20 characters is shown as is, and a longer one is replaced by a
                // generic text; for example, a 25-character repMsg shows the generic error.
                if (!NetWorkUtils.isNetworkAvailable()) {
                    ToastUtils.showCustomMessage(getView().getResources().getString(R.string.no_internet));
                } else if (ydNetEvent == null || TextUtils.isEmpty(ydNetEvent.repMsg)) {
                    ToastUtils.showCustomMessage(getView().getResources().getString(R.string.load_error) + " ERROR:" + (ydNetEvent == null ? "" : ydNetEvent.arg1));
                } else if (ydNetEvent.repMsg.length() < 20) {
                    ToastUtils.showCustomMessage(ydNetEvent.repMsg);
                } else {
                    ToastUtils.showCustomMessage(getView().getResources().getString(R.string.generic_error2));
                }
                // A failed details load always leaves this screen while it is bound, instead of
                // keeping an empty page open.
                if (getView() != null) {
                    getView().finish();
                }
                return true;
            }
        });
    }

    private void loadHolidays(final CarDetailModel carDetailModel) {
        Net.get().getHoliday().execute(new OnYDNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent ydNetEvent) {
                holidays = (List<HolidayModel>) ydNetEvent.getNetResult();
                if (holidays.size() > 0) {
                    for (HolidayModel model : holidays) {
                        if (!TextUtils.isEmpty(model.holidayDate) && !TextUtils.isEmpty(model.holidayName)) {
                            holidayMap.put(model.holidayDate, model.holidayName);
                        }
                    }
                    DataCache.getInstance().setHolidayMap(holidayMap);
                    getView().notifyPrice(holidayMap, carDetailModel);
                }
            }

            @Override
            public boolean netRequestFail(YDNetEvent ydNetEvent) {
                return false;
            }
        });
    }

    /**
     * Called only with a bound view and a model whose car is non-null, since nearly every call
     * below reads car fields. The data view is shown first, then the model and title are set
     * before the individual sections are filled.
     */
    private void showCarDetails(CarDetailModel carDetailModel) {
        getView().showDataView();
        carDetail = carDetailModel;
        getView().setCarDetailModel(carDetailModel);
        getView().initTitle();
        // Banner order is front, rear-left, interior-centre, then back-row photo.
        loadBanners(carDetailModel.car.carImgFace, carDetailModel.car.carImgLeftAfter, carDetailModel.car.carImgInsideCenter, carDetailModel.car.carImgBackRow);
        getView().loadCarInfo(carDetailModel, carDetailModel.car.intelligencePrice, carDetailModel.car.brandName, carDetailModel.car.genreName, carDetailModel.car.paramName, carDetailModel.car.carLicense, carDetailModel.car.styleYear, carDetailModel.car.modelName, carDetailModel.car.commentLevel, carDetailModel.car.basicPrice, carDetailModel.car.workingPrice, carDetailModel.car.holidaysPrice, carDetailModel.car.weekendPrice, carDetailModel.car.todayPrice);
        getView().loadUserData(carDetailModel.car.merchantName, carDetailModel.car.acceptOrderPecent, carDetailModel.car.respondTime, carDetailModel.car.collectionsCount, carDetailModel.car.ordersCount);
        getView().loadCarConfigFlowTag(carDetailModel, carDetailModel.carConfig);
        getView().loadBaseDataList(carDetailModel.car.limitStartTime, carDetailModel.car.limitEndTime, carDetailModel.car.basicPrice, carDetailModel.car.drivingDeposit, carDetailModel.car.mileageNum, carDetailModel.car.driving, carDetailModel.fee);

        // A null or empty reply list hides the evaluation section instead of showing it empty.
        if (carDetailModel.replies != null && carDetailModel.replies.size() > 0) {
            showEvaluates(carDetailModel.replies);
        } else {
            getView().setGoneEvaluate();
        }

        // Fills the seven-day price strip, using only the weekend and working prices.
        loadRentTimes(carDetailModel.car.holidaysPrice, carDetailModel.car.workingPrice, carDetailModel.car.weekendPrice, carDetailModel.car.basicPrice);
        // The same four prices go to the shared date-picker manager, so calendars opened later
        // price their days for this car.
        DPCManager.getInstance().setFee(carDetailModel.car.basicPrice, carDetailModel.car.workingPrice, carDetailModel.car.weekendPrice, carDetailModel.car.holidaysPrice);
        getView().loadTakeCarAddress(carDetailModel.car.deliverCarService, carDetailModel.car.deliverCarServiceDescription, carDetailModel.car.address, carDetailModel.car.latitude, carDetailModel.car.longitude);
        getView().setDescription(carDetailModel.car.description);
    }

    private void showEvaluates(List<CarDetailModel.RepliesBean> replies) {
        List<CarDetailModel.RepliesBean> typicalReplies = new ArrayList<>();
        for (CarDetailModel.RepliesBean bean : replies) {
            if (bean != null && !TextUtils.isEmpty(bean.category) && Integer.parseInt(bean.category) == 0) {
                typicalReplies.add(bean);
            }
        }
        if (replies.size() > 0) {
            getView().loadEvaluate(replies);
        } else {
            getView().setGoneEvaluate();
        }
    }

    private void setCarConfigs(List<CarConfigBean> carConfigData) {
        carConfigs.clear();
        carConfigs = carConfigData;
    }

    private void loadCarTypeTags() {
        carTypeTags.clear();
        String[] data = {"租7免1", "长租7折"};
        for (int i = 0; i < data.length; i++) {
            carTypeTags.add(data[i]);
        }
        carTypeAdapter = new CommonAdapter<String>(getView(), carTypeTags, R.layout.item_discount_label) {
            @Override
            public void convert(ViewHolder holder, String item) {
                holder.setText(R.id.label_name, item);
            }
        };
        getView().loadCarTypeFlowTag(carTypeTags, carTypeAdapter);
    }

    /**
     * Builds one entry for today and one for each of the next six days. Each price is the weekend
     * or working price cut at its first dot, so "199.00" becomes "￥199". Day 0 uses the current
     * Calendar, and later days come from DateUtils.getDayLater(a, ...). A null weekend or working
     * price throws at the split.
     */
    private void loadRentTimes(String holidays, String working, String weekend, String basic) {
        List<CanRentTimeModel> list = new ArrayList<>();
        for (int a = 0; a < 7; a++) {
            final CanRentTimeModel model = new CanRentTimeModel();
            if (a == 0) {
                model.calendar = Calendar.getInstance();
                if (DateUtils.isWeekend(model.calendar)) {
                    model.price = "￥" + weekend.split("\\.")[0];
                } else {
                    model.price = "￥" + working.split("\\.")[0];
                }
                list.add(model);
            } else {
                model.calendar = DateUtils.getDayLater(a, "yyyy-MM-dd");
                if (DateUtils.isWeekend(model.calendar)) {
                    model.price = "￥" + weekend.split("\\.")[0];
                } else {
                    model.price = "￥" + working.split("\\.")[0];
                }
                list.add(model);
            }
        }
        getView().loadRentTime(list);
    }

    /**
     * Passes the four URLs both as a list and as an array, with four empty descriptions so each
     * banner has a caption slot. Null URLs stay in place, so positions always match the photo
     * order.
     */
    private void loadBanners(String one, String two, String three, String four) {
        String[] data = {one, two, three, four};
        bannerUrls.clear();
        bannerUrls.add(one);
        bannerUrls.add(two);
        bannerUrls.add(three);
        bannerUrls.add(four);
        List<String> descriptions = new ArrayList<>();
        String[] temp = {"", "", "", ""};
        for (int i = 0; i < temp.length; i++) {
            descriptions.add(temp[i]);
        }
        getView().loadBanner(bannerUrls, data, descriptions);
    }

    /**
     * Shows the cancelable description dialog immediately and returns it; the close icon dismisses
     * it.
     */
    public Dialog getBtnDialog(String title, String content) {
        final Dialog dialog = new Dialog(getView(), R.style.dialog);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_description);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) dialog.findViewById(R.id.tv_dicription);
        ImageView ivClose = (ImageView) dialog.findViewById(R.id.iv_close);
        tvTitle.setText(title);
        tvContent.setText(content);
        dialog.show();
        // Attaching the listener after show() still works, because the dialog's views already
        // exist from setContentView.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * Builds a centred configuration grid dialog but does not show it; the caller must call
     * show().
     */
    public Dialog initCarDataDialog(final List<CarConfigBean> carDataList) {
        final Dialog dialog = new Dialog(getView(), R.style.dialog);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_cardata);
        GridView gridView = (GridView) dialog.findViewById(R.id.gv_carConfig);
        ImageView ivClose = (ImageView) dialog.findViewById(R.id.iv_close);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);

        CommonAdapter<CarConfigBean> adapter = new CommonAdapter<CarConfigBean>(getView(), carDataList, R.layout.item_cardata_dialog) {
            @Override
            public void convert(ViewHolder holder, CarConfigBean item) {
                holder.setText(R.id.tv_configName, item.getConfigName());
                // A non-zero cfImg is a local drawable resource. Zero means the icon is loaded
                // from getConfigImg(), with the circle logo as both placeholder and error image.
                if (item.cfImg != 0) {
                    holder.setImageResource(R.id.iv_icon, item.cfImg);
                } else {
                    Net.imageLoader(mContext, item.getConfigImg(), (ImageView) holder.getView(R.id.iv_icon), R.mipmap.bg_cricle_logo, R.mipmap.bg_cricle_logo);
                }
            }
        };
        gridView.setAdapter(adapter);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * Moves the shared status object's target to the coordinate at zoom 15, then animates the map
     * there.
     */
    public void setMapStatus(YDMap ydMap, double lat, double lng) {
        YDLatLng center = new YDLatLng(lat, lng);
        mapStatusUpdate.target(center).zoom(15.0F);
        ydMap.animateMapStatus(mapStatusUpdate);
    }


    /**
     * On success the button text switches and a COLLECT_CAR bus event with arg1 0 is posted for
     * other screens. Then the flag is set and the details are reloaded before the toast.
     */
    public void collectCar(String carNo) {
        Net.get().collectCar(carNo).showProgress(getView()).execute(new OnYDNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent ydNetEvent) {
                getView().restRightBtn("已收藏");
                YDEvent event = new YDEvent();
                event.what = C.PUSH_TYPE.COLLECT_CAR;
                event.arg1 = 0;
                YDEventBusManager.instance.post(event);
                collect = true;
                getCarDetails();
                ToastUtil.showShortToast(getView(), "收藏成功");
            }

            @Override
            public boolean netRequestFail(YDNetEvent ydNetEvent) {
                // Only a non-null server message is shown and logged; otherwise the failure passes
                // without feedback.
                if (ydNetEvent.repMsg != null) {
                    ToastUtil.showShortToast(getView(), ydNetEvent.repMsg);
                    Log.d("CarDetailsVM", ydNetEvent.toString());
                }
                return true;
            }
        });
    }

    /**
     * Mirrors collectCar: it posts CANCLECOLLECT_CAR, clears the flag and reloads, and any failure
     * shows a fixed toast.
     */
    public void cancelCollectCar(String carNo) {
        Net.get().cancelCollectCar(carNo).showProgress(getView()).execute(new OnYDNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent ydNetEvent) {
                getView().restRightBtn("收藏");
                YDEvent event = new YDEvent();
                event.what = C.PUSH_TYPE.CANCLECOLLECT_CAR;
                event.arg1 = 0;
                YDEventBusManager.instance.post(event);
                collect = false;
                getCarDetails();
                ToastUtil.showShortToast(getView(), "已取消收藏");
            }

            @Override
            public boolean netRequestFail(YDNetEvent ydNetEvent) {
                ToastUtil.showShortToast(getView(), "取消收藏失败");
                return true;
            }
        });
    }

    /**
     * Returns true only when details are loaded and the car has neither carCategory 0 nor
     * dfreezeCategory 1; each of those two cases shows its own toast. With no details loaded yet
     * it returns false silently.
     */
    public boolean checkData() {
        boolean flag = false;
        if (carDetail != null && carDetail.car != null) {
            if (carDetail.car.carCategory == 0) {
                ToastUtils.showCustomMessage("车辆已下架");
            } else if (carDetail.car.dfreezeCategory == 1) {
                ToastUtils.showCustomMessage("车辆已冻结");
            } else {
                flag = true;
            }
        }
        return flag;
    }

    public void initMileageDialog(String mileageUrl, WebView mWebView, ProgressBar progressBar) {
        String url;
        // An empty mileageUrl falls back to a fixed page, so the WebView always has an address
        // to load.
        if (Tools.isNullString(mileageUrl)) {
            url = "https://www.baidu.com/";
        } else {
            url = mileageUrl;
        }
        loadMileageWeb(mWebView, url, progressBar);
    }

    /**
     * Enables zoom, UTF-8 default encoding and JavaScript, then starts loading. The client shows
     * the bar when a page starts and hides it on finish or error, and a null bar is allowed.
     */
    private void loadMileageWeb(WebView mWebView, String url, final ProgressBar bar) {
        WebSettings settings = mWebView.getSettings();
        settings.setSupportZoom(true);
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.loadUrl(url);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                if (bar != null) {
                    bar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                if (bar != null) {
                    bar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
                if (bar != null) {
                    bar.setVisibility(View.GONE);
                }
            }
        });
    }
}
