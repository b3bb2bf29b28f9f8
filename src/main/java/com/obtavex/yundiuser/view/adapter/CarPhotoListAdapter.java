/*
 * Fills each car photo slot with its title, its image and a review badge. An empty photo name
 * shows the add-photo placeholder. A name starting with "http" loads as it is, and any other name
 * loads from a fixed base address, with the not-found image shown while loading and on error. The
 * badge depends on getCarImgCategory.
 */
package com.obtavex.yundiuser.view.adapter;

import android.content.Context;
import android.view.View;

import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.bean.BPhotoUploadBean;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.Tools;

public class CarPhotoListAdapter extends AdapterViewAdapter<BPhotoUploadBean> {

    public CarPhotoListAdapter(Context context) {
        super(context, R.layout.item_car_photo);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, BPhotoUploadBean model) {
        helper.setText(R.id.titleTv, model.getTitleName());
        if (Tools.isNullString(model.getPhtoName())) {
            helper.setImageResource(R.id.uploadPhotoIv, R.mipmap.addphoto);
        } else {
            if (model.getPhtoName().startsWith("http")) {
                Net.imageLoader(mContext, model.getPhtoName(), helper.getIamgeView(R.id.uploadPhotoIv), R.mipmap.jmui_picture_not_found,
                        R.mipmap.jmui_picture_not_found);
            } else {
                Net.imageLoader(mContext, "http://photos.example/" + model.getPhtoName(), helper.getIamgeView(R.id.uploadPhotoIv), R.mipmap.jmui_picture_not_found,
                        R.mipmap.jmui_picture_not_found);
            }
        }
        // Only categories 1 (under review) and 3 (review not passed) show the checkLin badge.
        // Every other value hides both checkLin and checkingIv.
        switch (model.getCarImgCategory()) {
            case 0:
                helper.setVisibility(R.id.checkLin, View.GONE);
                helper.setVisibility(R.id.checkingIv, View.GONE);
                break;
            case 1:
                helper.setText(R.id.stateTv, "审核中");
                helper.setVisibility(R.id.checkLin, View.VISIBLE);
                helper.setVisibility(R.id.checkingIv, View.VISIBLE);
                break;
            case 2:
                helper.setVisibility(R.id.checkLin, View.GONE);
                helper.setVisibility(R.id.checkingIv, View.GONE);
                break;
            case 3:
                helper.setText(R.id.stateTv, "审核未通过");
                // Case 3 sets only checkLin, so checkingIv keeps whatever visibility the recycled
                // view last had.
                helper.setTextColor(R.id.stateTv, R.color.no_pass_color);
                helper.setVisibility(R.id.checkLin, View.VISIBLE);
                break;
            case 4:
                helper.setVisibility(R.id.checkLin, View.GONE);
                helper.setVisibility(R.id.checkingIv, View.GONE);
                break;
            case 5:
                helper.setVisibility(R.id.checkLin, View.GONE);
                helper.setVisibility(R.id.checkingIv, View.GONE);
                break;
            case 6:
                helper.setVisibility(R.id.checkLin, View.GONE);
                helper.setVisibility(R.id.checkingIv, View.GONE);
                break;
            default:
                helper.setVisibility(R.id.checkLin, View.GONE);
                helper.setVisibility(R.id.checkingIv, View.GONE);
                break;
        }
    }

    /**
     * The photo cells register no child click listeners.
     */
    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {

    }
}
