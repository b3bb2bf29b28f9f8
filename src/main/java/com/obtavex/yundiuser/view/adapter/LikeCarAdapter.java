/*
 * Binds each LikeCarModel to an item_likecar row of a list-style adapter. The base class supplies
 * the row through ViewHolderHelper and calls fillData with the item for that position. fillData
 * loads the cover image, builds the name from brand and genre with a gearbox icon, trims the rent
 * to its whole part, and shows distance, rental count and collection count. The formatter,
 * calendar and date fields are set once in the constructor, so they reflect the moment the adapter
 * was built, not the moment a row is drawn.
 */
package com.obtavex.yundiuser.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.LikeCarModel;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.ArithUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 喜欢的车列表
 */
public class LikeCarAdapter extends AdapterViewAdapter<LikeCarModel> {

    /**
     * Uses US symbols so the decimal separator is always '.', which lets Double.parseDouble read
     * the output back; a comma separator would make parsing throw.
     */
    private DecimalFormat decimalFormat;
    private String date;
    int weekDay;
    private Calendar calendar;

    public void setHolidayMap(Map<String, String> holidayMap) {
        // Stores the given map reference itself, replacing the default empty HashMap.
        this.holidayMap = holidayMap;
    }

    private Map<String, String> holidayMap = new HashMap<>();

    public LikeCarAdapter(Context context) {
        super(context, R.layout.item_likecar);
        calendar = Calendar.getInstance();
         weekDay = calendar.get(Calendar.DAY_OF_WEEK);
        // Today's date as yyyy-MM-dd, fixed when the adapter is constructed.
        date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        decimalFormat=new DecimalFormat("#0.0", new DecimalFormatSymbols(Locale.US));
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, LikeCarModel likeCarModel) {
        Net.imageLoaderSmall(mContext, likeCarModel. carImgFace,(ImageView) helper.getView(R.id.iv_carIcon), R.mipmap.car_defult, R.mipmap.car_defult);
        // When either part is empty only brandName is shown, so a missing genre never leaves a
        // trailing space.
        if (TextUtils.isEmpty(likeCarModel.brandName)||TextUtils.isEmpty(likeCarModel.genreName)){
            helper.setText(R.id.tv_carName, likeCarModel.brandName );
        } else {
            helper.setText(R.id.tv_carName,  likeCarModel.brandName+ " " + likeCarModel.genreName);
        }
        // Keeps only the text before the first '.', so "300.0" is shown as "￥300/".
        helper.setText(R.id.tv_price, "￥" + likeCarModel.carRentMoney.split("\\.")[0]+"/");//价格

        // Every branch sets the right-hand drawable, the last one clearing it, so a reused row
        // never keeps the previous car's gearbox icon.
        if ("1".equals(likeCarModel.gearbox)) {
            //手动档
            ((TextView) helper.getView(R.id.tv_carName)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.sel_list_handdriv, 0);
        } else if ("2".equals(likeCarModel.gearbox)) {
            //自动档
            ((TextView) helper.getView(R.id.tv_carName)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.home_list_auto, 0);
        }else{
         ((TextView) helper.getView(R.id.tv_carName)).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        helper.setText(R.id.tv_address, likeCarModel.address);//取车地点
        //距离
        String a=ArithUtil.getDF("#0.0")
                .format(Double.parseDouble(decimalFormat.format(Math.round(likeCarModel.distance/100)/10.0)));
        // Distance is divided by 100, rounded, then divided by 10, which scales it by 1/1000 to
        // one decimal: 4321 gives 43, then 4.3, shown as "4.3km". Anything that rounds to 0.0,
        // such as 40 (0.4 rounds to 0), is shown as "0.1km" instead of zero.
        if ("0.0".equals(a)){
            helper.setText(R.id.tv_distance,"0.1"+"km");
        }else{
            helper.setText(R.id.tv_distance,ArithUtil.getDF("#0.0")
                    .format(Double.parseDouble(decimalFormat.format(Math.round(likeCarModel.distance/100)/10.0)))+"km");
        }
        // An empty or null ordersCount falls back to "出租:0".
        if (!TextUtils.isEmpty(likeCarModel.ordersCount)) {
            helper.setText(R.id.tv_percent, "出租:" + likeCarModel.ordersCount);
        }else{
            helper.setText(R.id.tv_percent, "出租:" + 0);
        }
        helper.setText(R.id.tv_collectCount, "收藏:" + likeCarModel.collectionsCount);
        if (likeCarModel.deliverCarService == 0) {
        }
    }


    @Override
    protected void setItemChildListener(final ViewHolderHelper helper) {

    }

}
