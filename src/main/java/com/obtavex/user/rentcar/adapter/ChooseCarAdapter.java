/*
 * Renders car rows for a choose-car list: cover image, brand plus genre name, attribute tag,
 * address, formatted current price, distance and a nearest badge. A second price row holding the
 * average price appears only when the current price is below it.
 */
package com.obtavex.user.rentcar.adapter;

import android.content.Context;
import android.view.View;

import com.obtavex.user.R;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.user.rentcar.bean.ChooseCarBean;
import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;

public class ChooseCarAdapter extends AdapterViewAdapter<ChooseCarBean> {

    public ChooseCarAdapter(Context context) {
        super(context, R.layout.item_choose_car);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, ChooseCarBean bean) {
        Net.imageLoaderSmall(mContext, bean.getCarCoverImgApp(), helper.getIamgeView(R.id.iv_carIcon), R.mipmap.group, R.mipmap.group);
        // Brand and genre names are joined with no separator.
        helper.setText(R.id.tv_car_name, bean.getBrandName() + bean.getGenreName());
        helper.setText(R.id.tv_tag, bean.getAttributeApp());
        helper.setText(R.id.tv_address, bean.getAddress());
        helper.setText(R.id.tv_money, ""+ Tools.getMoneyFomat(bean.getCurrentPriceY()));

        if(bean.getCurrentPriceY() < bean.getAvgPriceY()){// 近期均价高于真实价格
            helper.setVisibility(R.id.rl_second, View.VISIBLE);
            helper.setText(R.id.tv_old_money, "" + Tools.getMoneyFomat(bean.getAvgPriceY()));
        }else{
            // An equal or higher current price hides the row, so a reused view does not keep
            // another car's average.
            helper.setVisibility(R.id.rl_second, View.GONE);
        }

        // dist is divided by 1000 and shown with a KM suffix; for example, 2500 becomes 2.5 before
        // keepFloatCount formats it to two digits.
        helper.setText(R.id.tv_distance, Tools.keepFloatCount(bean.getDist()/1000f,2) + "KM");

        // The nearest badge follows isFirstNear and is hidden otherwise.
        if(bean.isFirstNear()){
            helper.setVisibility(R.id.rl_near,View.VISIBLE);
        }else{
            helper.setVisibility(R.id.rl_near,View.GONE);
        }
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {

    }



}
