/*
 * Drives a two-step car picker built on one activity class. Step 1 lists a brand's series in
 * sections by producer, and step 2 lists a series' models in sections by market. The step, the id
 * to load and endStepType come from the "yundi", "yundi1" and "yundi2" extras. onBindView starts
 * the matching request, and netRequestSuccess sorts the result, groups it into LeftRightBean
 * sections and passes them to the view. gotoNext maps the tapped row back to its source item,
 * stores it in DataCache, and either opens step 2 or closes the picker.
 */
package com.obtavex.yundiuser.viewmodel;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.NetRequest;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.mvvm.AbstractViewModel;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.CarModel;
import com.obtavex.yundiuser.bean.CarSeriesInfo;
import com.obtavex.yundiuser.bean.LeftRightBean;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.yundiuser.view.activity.BCarSelectActivity;
import com.obtavex.yundiuser.view.activity.BSelectCarTypeActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BSelectCarTypeVM extends AbstractViewModel<BSelectCarTypeActivity> implements OnYDNetEventListener {
    /**
     * 1 selects a series, 2 selects a model; any other value loads nothing and gotoNext ignores
     * taps.
     */
    public int carTypeStep;
    List<CarSeriesInfo> seriesList;
    List<LeftRightBean> leftRightList;
    List<CarModel> modelList;
    public int brandId, serId;
    private NetRequest seriesRequest;
    private NetRequest modelRequest;

    /**
     * 1 ends the picker after the series step; any other value goes on to the model step.
     */
    public int endStepType = 2;
    /**
     * When this is non-empty, two "不限" rows, one per producer value, are added to the series list
     * before grouping. It must be set before the series result arrives.
     */
    private String comeFrom;

    public void setComeFrom(String comeFrom) {
        this.comeFrom = comeFrom;
    }

    public String getComeFrom() {
        return comeFrom;
    }

    @Override
    public void onBindView(@NonNull BSelectCarTypeActivity view) {
        super.onBindView(view);
        carTypeStep = getView().getIntent().getIntExtra("yundi", 1);//选择车型的类型
        endStepType = getView().getIntent().getIntExtra("yundi2", 2);//选择车型结束的位置
        if (1 == carTypeStep) {//选择车系
            getView().setTitle("选择车系");
            // The same "yundi1" extra carries a brand id in step 1 and a series id in step 2,
            // defaulting to 0.
            brandId = getView().getIntent().getIntExtra("yundi1", 0);
            seriesRequest = Net.get().getGenre(brandId).showProgress(getView()).execute(this);
        } else if (2 == carTypeStep) {//选择车型
            getView().setTitle("选择车型");
            serId = getView().getIntent().getIntExtra("yundi1", 0);
            modelRequest = Net.get().getModel(serId).showProgress(getView()).execute(this);
        }
    }

    /**
     * Sorts series by their producer string, putting values that Tools.isNullString accepts first.
     * Equal producers therefore end up next to each other, which the single-pass grouping depends
     * on; for example, producers "1", null and "0" sort to null, "0", "1".
     */
    private class SeriesProducerComparator implements Comparator<CarSeriesInfo> {
        @Override
        public int compare(CarSeriesInfo s1, CarSeriesInfo s2) {
            String p1 = s1.getProducer();
            String p2 = s2.getProducer();
            String short1 = p1;
            String short2 = p2;
            if (Tools.isNullString(short1) && !Tools.isNullString(short2)) {
                return -1;
            } else if (!Tools.isNullString(short1) && Tools.isNullString(short2)) {
                return 1;
            } else if (Tools.isNullString(short1) && Tools.isNullString(short2)) {
                return 0;
            } else {
                return short1.compareTo(short2);
            }
        }
    }

    /**
     * Sorts the list in place, then walks it once and closes a section each time the producer
     * changes. A section holds series names and is labelled producer_out when its producer is "1",
     * producer_in otherwise. Producers "0", "0", "1" give a producer_in section with two names,
     * then a producer_out section with one. leftRightList is replaced on each call, and an empty
     * input leaves it empty.
     */
    private void groupSeriesByProducer(List<CarSeriesInfo> dataList) {
        Collections.sort(dataList, new SeriesProducerComparator());
        leftRightList = new ArrayList<LeftRightBean>();
        List<String> modeList = new ArrayList<String>();
        List<List<CarSeriesInfo>> groupDataList = new ArrayList<List<CarSeriesInfo>>();
        List<CarSeriesInfo> temp = new ArrayList<CarSeriesInfo>();
        String currProducer = "";
        for (int i = 0; i < dataList.size(); i++) {
            CarSeriesInfo data = dataList.get(i);
            if (i == 0) {
                // If the first item's producer is null, currProducer starts as null, which the comparison below allows.
                currProducer = data.getProducer();
            }

            // TextUtils.equals is null-safe, so series with a null producer are grouped together
            // without throwing.
            if (TextUtils.equals(currProducer, data.getProducer())) {
                temp.add(data);
                modeList.add(data.getName());
                // The last item must close its section here, because the loop runs no further step
                // after it.
                if (i == dataList.size() - 1) {
                    //最后一组数据
                    if ("1".equals(currProducer)) {
                        leftRightList.add(new LeftRightBean(ResUtil.getString(R.string.producer_out), modeList));
                    } else {
                        leftRightList.add(new LeftRightBean(ResUtil.getString(R.string.producer_in), modeList));
                    }
                    modeList = new ArrayList<String>();
                }
            } else {
                // A producer change first closes the open section under the old producer, then
                // starts the new one with the current item.
                if ("1".equals(currProducer)) {
                    leftRightList.add(new LeftRightBean(ResUtil.getString(R.string.producer_out), modeList));
                } else {
                    leftRightList.add(new LeftRightBean(ResUtil.getString(R.string.producer_in), modeList));
                }
                modeList = new ArrayList<String>();
                // groupDataList collects the source items of each closed section, but nothing
                // reads it after the loop.
                groupDataList.add(temp);
                temp = new ArrayList<CarSeriesInfo>();
                currProducer = data.getProducer();
                temp.add(data);
                modeList.add(data.getName());
                if (i == dataList.size() - 1) {
                    //最后一组数据
                    if ("1".equals(currProducer)) {
                        leftRightList.add(new LeftRightBean(ResUtil.getString(R.string.producer_out), modeList));
                    } else {
                        leftRightList.add(new LeftRightBean(ResUtil.getString(R.string.producer_in), modeList));
                    }
                    modeList = new ArrayList<String>();
                }
            }
        }
    }

    /**
     * Same ordering as SeriesProducerComparator, applied to market strings, so sections appear in
     * String.compareTo order of their market.
     */
    private class ModelMarketComparator implements Comparator<CarModel> {
        @Override
        public int compare(CarModel s1, CarModel s2) {
            String m1 = s1.getMarket();
            String m2 = s2.getMarket();
            String short1 = m1;
            String short2 = m2;
            if (Tools.isNullString(short1) && !Tools.isNullString(short2)) {
                return -1;
            } else if (!Tools.isNullString(short1) && Tools.isNullString(short2)) {
                return 1;
            } else if (Tools.isNullString(short1) && Tools.isNullString(short2)) {
                return 0;
            } else {
                return short1.compareTo(short2);
            }
        }
    }

    /**
     * Uses the same single pass as groupSeriesByProducer, but each section is labelled with the
     * market value itself and holds the models' remarke values.
     */
    private void groupModelsByMarket(List<CarModel> dataList) {
        Collections.sort(dataList, new ModelMarketComparator());
        leftRightList = new ArrayList<LeftRightBean>();
        List<String> modeList = new ArrayList<String>();
        List<List<CarModel>> groupDataList = new ArrayList<List<CarModel>>();
        List<CarModel> temp = new ArrayList<CarModel>();
        String currMarket = "";
        for (int i = 0; i < dataList.size(); i++) {
            CarModel data = dataList.get(i);
            if (i == 0) {
                currMarket = data.getMarket();
            }

            if (TextUtils.equals(currMarket, data.getMarket())) {
                temp.add(data);
                modeList.add(data.getRemarke());
                if (i == dataList.size() - 1) {
                    //最后一组数据
                    leftRightList.add(new LeftRightBean(currMarket, modeList));
                    modeList = new ArrayList<String>();
                }
            } else {
                leftRightList.add(new LeftRightBean(currMarket, modeList));
                modeList = new ArrayList<String>();
                groupDataList.add(temp);
                temp = new ArrayList<CarModel>();
                currMarket = data.getMarket();
                temp.add(data);
                modeList.add(data.getRemarke());
                if (i == dataList.size() - 1) {
                    //最后一组数据
                    leftRightList.add(new LeftRightBean(currMarket, modeList));
                    modeList = new ArrayList<String>();
                }
            }
        }
    }

    /**
     * position indexes the names inside the tapped section, not the full source list.
     */
    public void gotoNext(int position, LeftRightBean leftRightBean) {
        if (1 == carTypeStep) {//选择车系
            String producerLabel = leftRightBean.getSortName();
            String producer;
            // The producer is recovered from the section label, so any label other than
            // producer_out maps back to "0".
            if (ResUtil.getString(R.string.producer_out).equals(producerLabel)) {
                producer = "1";
            } else {
                producer = "0";
            }

            // Rows are matched by producer plus name. If nothing matches, seriesId stays 0
            // and tempCarSer is not changed.
            String seriesName = (String) leftRightBean.getSortList().get(position);
            int seriesId = 0;
            // seriesList was sorted in place during grouping, so when names repeat within a
            // producer, the first match in sorted order wins.
            for (CarSeriesInfo item : seriesList) {
                if (producer.equals(item.getProducer()) && item.getName().equals(seriesName)) {
                    seriesId = item.getGenreId();
                    DataCache.tempCarSer = item;
                    break;
                }
            }

            // With endStepType 1 the picker closes after the series step, and the choice is left
            // in DataCache.tempCarSer.
            if (endStepType == 1) {
                ActivityManager.getAppManager().finishActivity(BCarSelectActivity.class);
                ActivityManager.getAppManager().finishActivity(BSelectCarTypeActivity.class);
            } else {
                // Opens another instance of this activity in step 2 with the chosen series id,
                // carrying endStepType forward.
                Bundle bundle = new Bundle();
                bundle.putInt("yundi", 2);
                bundle.putInt("yundi1", seriesId);
                bundle.putInt("yundi2", endStepType);
                getView().readyGo(BSelectCarTypeActivity.class, bundle);
            }
        } else if (2 == carTypeStep) {//选择车型
            String market = leftRightBean.getSortName();
            String remarke = (String) leftRightBean.getSortList().get(position);
            // Model rows are matched by market and remarke. TextUtils.equals lets a null market
            // match a section labelled null, and with no match tempCarModel keeps its previous
            // value.
            for (CarModel item : modelList) {
                if (TextUtils.equals(item.getMarket(), market) && item.getRemarke().equals(remarke)) {
                    DataCache.tempCarModel = item;
                    break;
                }
            }
            ActivityManager.getAppManager().finishActivity(BCarSelectActivity.class);
            ActivityManager.getAppManager().finishActivity(BSelectCarTypeActivity.class);
        }
    }

    @Override
    public void netRequestSuccess(YDNetEvent event) {
        if (event.whatEqual(seriesRequest)) {
            if (getView() != null) {
                seriesList = (List<CarSeriesInfo>) event.getNetResult();
                if (!TextUtils.isEmpty(comeFrom)) {
                    CarSeriesInfo carSeriesInfo_in = new CarSeriesInfo();
                    carSeriesInfo_in.setProducer("0");
                    carSeriesInfo_in.setName("不限");
                    CarSeriesInfo carSeriesInfo_out = new CarSeriesInfo();
                    carSeriesInfo_out.setProducer("1");
                    carSeriesInfo_out.setName("不限");
                    // Both rows are placed at the head of the list. Collections.sort is stable, so
                    // after grouping each "不限" row stays first within its producer section. The
                    // server list must accept additions for this to work.
                    seriesList.add(0, carSeriesInfo_in);
                    seriesList.add(0, carSeriesInfo_out);
                }
                groupSeriesByProducer(seriesList);
                getView().initLeftRightView(leftRightList);
            }
        } else if (event.whatEqual(modelRequest)) {
            if (getView() != null) {
                modelList = (List<CarModel>) event.getNetResult();
                groupModelsByMarket(modelList);
                getView().initLeftRightView(leftRightList);
            }
        }
    }

    @Override
    public boolean netRequestFail(YDNetEvent event) {
        // Neither request's failure is handled here; both return false.
        return false;
    }

}
