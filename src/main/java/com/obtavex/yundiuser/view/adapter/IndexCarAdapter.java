/*
 * Binds car listings into item_carinfo rows for an AdapterViewAdapter. Each row shows the price as
 * the whole-number part of the average day price, the brand and genre with a gearbox icon, the
 * address, a distance with a 0.1km floor, rental and favourite counts, a recommend badge, and the
 * face image. The date fields are computed once when the adapter is built.
 */
package com.obtavex.yundiuser.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.CarListModel;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.ArithUtil;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class IndexCarAdapter extends AdapterViewAdapter<CarListModel> {
    private Map<String, String> holidayMap = new HashMap<>(); //节假日
    //获取当前时间
    private Calendar calendar = Calendar.getInstance();
    // 判断要计算的日期是星期几， 星期天是1 星期六是7
    int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
    /**
     * Formatted once at construction, so it keeps that day even if the adapter outlives it.
     */
    private String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    private DecimalFormat oneDecimalFormat = new DecimalFormat("#0.0");


    public IndexCarAdapter(Context context) {
        super(context, R.layout.item_carinfo);
    }


    /**
     * 初始化节假日列表
     *
     * @param holidayMap
     */
    public void setHolidayMap(Map<String, String> holidayMap) {
        // Stores the caller's map by reference, replacing the empty default.
        this.holidayMap = holidayMap;
    }

    @Override
    protected void fillData(ViewHolderHelper viewHolderHelper, int i, CarListModel data) {

        viewHolderHelper.setText(R.id.tv_price, "\uFFE5" + (data.avgDayPrice + "").split("\\.")[0] + "/");
        viewHolderHelper.setText(R.id.tv_dayPrice, "日均");

        if (!TextUtils.isEmpty(data.genreName)) {
            viewHolderHelper.setText(R.id.tv_carName, data.brandName + " " + data.genreName);
        } else {
            viewHolderHelper.setText(R.id.tv_carName, data.brandName);
        }
        // Only "0" and "1" pick an icon. Any other value clears the drawables, so a reused row
        // does not keep a stale icon.
        if ("0".equals(data.gearbox)) {
            ((TextView) viewHolderHelper.getView(R.id.tv_carName)).setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.mipmap.sel_list_handdriv, 0);
        } else if ("1".equals(data.gearbox)) {
            ((TextView) viewHolderHelper.getView(R.id.tv_carName)).setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.mipmap.home_list_auto, 0);
        } else {
            ((TextView) viewHolderHelper.getView(R.id.tv_carName)).setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, 0, 0);
        }
        viewHolderHelper.setText(R.id.tv_address, data.address);

        // A distance that formats to "0.0", such as 0.03, is shown as 0.1km instead of zero. A
        // distance of 2.46 shows as 2.5km.
        if ("0.0".equals(ArithUtil.getDF("#0.0").format(data.distance))) {
            viewHolderHelper.setText(R.id.tv_distance, "0.1km");
        } else {
            viewHolderHelper.setText(R.id.tv_distance, ArithUtil.getDF("#0.0").format(data.distance) + "km");
        }
        viewHolderHelper.setText(R.id.tv_percent, "出租 " + data.ordersCount);
        viewHolderHelper.setText(R.id.tv_collectCount, "收藏 " + data.collectionsCount);
        // Only the exact string "1" shows the badge, and anything else, including null, hides it.
        if ("1".equals(data.recommend)) {
            viewHolderHelper.getView(R.id.iv_recommend).setVisibility(View.VISIBLE);
        } else {
            viewHolderHelper.getView(R.id.iv_recommend).setVisibility(View.GONE);
        }

        // The same default image serves as the two image arguments the loader takes.
        Net.imageLoaderSmall(mContext, data.carImgFace,
                viewHolderHelper.getIamgeView(R.id.iv_carIcon), R.mipmap.car_defult, R.mipmap.car_defult);
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper viewHolderHelper) {

    }


}
