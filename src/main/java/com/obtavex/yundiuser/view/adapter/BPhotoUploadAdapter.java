package com.obtavex.yundiuser.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.BPhotoUploadBean;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.Tools;

/**
 * 图片上传适配器
 */
public class BPhotoUploadAdapter extends AdapterViewAdapter<BPhotoUploadBean> {

    public BPhotoUploadAdapter(Context context) {
        super(context, R.layout.item_b_photo_upload);
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {
        helper.setItemChildClickListener(R.id.uploadPhotoIv);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, BPhotoUploadBean model) {
        helper.setText(R.id.nameTv, model.getTitleName());
        // With neither a local path nor a server name, the marker is shown and the image is
        // cleared.
        if (Tools.isNullString(model.getPath()) && Tools.isNullString(model.getPhtoName())) {
            helper.getView(R.id.tagIv).setVisibility(View.VISIBLE);
            helper.setImageDrawable(R.id.uploadPhotoIv, null);
        } else if (Tools.isNullString(model.getPath())) {
            helper.getView(R.id.tagIv).setVisibility(View.GONE);
            Net.imageLoader(mContext, "http://photos.example/" + model.getPhtoName(), helper.getIamgeView(R.id.uploadPhotoIv), R.mipmap.jmui_picture_not_found, R.mipmap.jmui_picture_not_found);
        } else {
            helper.getView(R.id.tagIv).setVisibility(View.GONE);
            Bitmap bitmap = BitmapFactory.decodeFile(model.getPath());
            helper.setImageDrawable(R.id.uploadPhotoIv, new BitmapDrawable(bitmap));
        }
    }

}
