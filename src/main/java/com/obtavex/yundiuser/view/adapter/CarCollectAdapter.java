package com.obtavex.yundiuser.view.adapter;

import android.content.Context;
import android.view.View;

import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.CarCollectModel;
import com.obtavex.user.base.request.Net;

public class CarCollectAdapter extends AdapterViewAdapter<CarCollectModel> {
    public CarCollectAdapter(Context context) {
        super(context, R.layout.item_likecar);
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {

    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, CarCollectModel model) {
        helper.setVisibility(R.id.tv_collectCar, View.VISIBLE);
        // Brand and model names are joined with no separator.
        helper.setText(R.id.tv_carName, model.getBrandName() + model.getGenreName());
        // The price text is parsed as a double and rounded to a whole number, so "199.5" shows as
        // "￥200/". Text that is not a number makes parseDouble throw.
        helper.setText(R.id.tv_price, "￥" + Math.round(Double.parseDouble(model.getTodaysPrice())) + "/");
        helper.setText(R.id.tv_address, model.getAddress());
        helper.setVisibility(R.id.tv_address, View.VISIBLE);
        helper.setText(R.id.tv_percent, "接单率" + model.getAcceptOrderPecent() + "%");
        helper.setText(R.id.tv_collectCount, "收藏" + model.getCollectionsCount());
        Net.imageLoaderSmall(mContext, model.getCarImgFace(), helper.getIamgeView(R.id.iv_carIcon), R.mipmap.sel_siftings_photo, R.mipmap.sel_siftings_photo);
    }
}
