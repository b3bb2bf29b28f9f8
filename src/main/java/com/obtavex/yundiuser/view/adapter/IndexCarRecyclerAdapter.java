/*
 * RecyclerView version of the car listing row, using the same layout and the same formatting rules
 * as IndexCarAdapter: a truncated day price, a gearbox icon, a 0.1km distance floor, counts, a
 * recommend badge and the face image.
 */
package com.obtavex.yundiuser.view.adapter;

import com.obtavex.user.pcenter.adapter.BaseViewHolder;
import com.obtavex.user.pcenter.adapter.BaseRecyclerAdapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.CarListModel;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.ArithUtil;
import com.obtavex.user.base.widget.MaterialImageView;

public class IndexCarRecyclerAdapter extends BaseRecyclerAdapter<CarListModel, BaseViewHolder> {


    public IndexCarRecyclerAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayout() {
        return R.layout.item_carinfo;
    }

    /**
     * No child views in the row take clicks.
     */
    @Override
    protected void setOnItemChildClickListener(BaseViewHolder holder) {

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder,CarListModel data, int position, int viewType) {

        baseViewHolder.setText(R.id.tv_price, "\uFFE5" + (data.avgDayPrice+"").split("\\.")[0] + "/");
        baseViewHolder.setText(R.id.tv_dayPrice, "日均");

        if (!TextUtils.isEmpty(data.genreName)) {
            baseViewHolder.setText(R.id.tv_carName, data.brandName + " " + data.genreName);
        } else {
            baseViewHolder.setText(R.id.tv_carName, data.brandName);
        }
        // A value other than "0" or "1" clears the icon so a recycled holder shows none.
        if ("0".equals(data.gearbox)) {
            ((TextView)baseViewHolder.getView(R.id.tv_carName)).setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.mipmap.sel_list_handdriv, 0);
        } else if ("1".equals(data.gearbox)) {
            ((TextView) baseViewHolder.getView(R.id.tv_carName)).setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.mipmap.home_list_auto, 0);
        } else {
            ((TextView) baseViewHolder.getView(R.id.tv_carName)).setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, 0, 0);
        }
        baseViewHolder.setText(R.id.tv_address,data.address);

        // Rounding to one decimal first means anything below 0.05 is raised to 0.1km.
        if("0.0".equals(ArithUtil.getDF("#0.0").format(data.distance))){
            baseViewHolder.setText(R.id.tv_distance,"0.1km") ;
        }else{
            baseViewHolder.setText(R.id.tv_distance,ArithUtil.getDF("#0.0").format(data.distance) + "km") ;
        }
        baseViewHolder.setText(R.id.tv_percent, "出租 " + data.ordersCount);
        baseViewHolder.setText(R.id.tv_collectCount, "收藏 " + data.collectionsCount);
        // The badge is reset on every bind, because holders are reused between cars.
        if ("1".equals(data.recommend)) {
            baseViewHolder.getView(R.id.iv_recommend).setVisibility(View.VISIBLE);
        } else {
            baseViewHolder.getView(R.id.iv_recommend).setVisibility(View.GONE);
        }

        // The cast requires iv_carIcon in item_carinfo to be a MaterialImageView, or binding
        // throws ClassCastException.
        Net.imageLoaderSmall(context, data.carImgFace,
                (MaterialImageView) baseViewHolder.getView(R.id.iv_carIcon), R.mipmap.car_defult, R.mipmap.car_defult);
    }

}
