/*
 * Shows the list of documents a user uploads for driver verification, one row per item with its
 * title and a photo slot. Each row picks its image from one of three sources: a placeholder when
 * the item has neither a local path nor a stored photo name, a remote image fetched by photo name
 * through Net.imageLoader, or a bitmap decoded from a local file path. Only the photo view is
 * registered for child clicks, so the hosting screen learns which slot was tapped to start an
 * upload.
 */
package com.obtavex.user.base.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.obtavex.user.R;
import com.obtavex.user.base.bean.BPhotoUploadBean;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.Tools;
import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;

/**
 * 个人中心中，我要成为司机了
 * 用户的资料认证的列表Adapter
 */
public class BPhotoUploadAdapter extends AdapterViewAdapter<BPhotoUploadBean> {
    public BPhotoUploadAdapter(Context context) {
        super(context, R.layout.item_b_photo_upload);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, BPhotoUploadBean bean) {

        //设置列表的名称
        helper.setText(R.id.nameTv, bean.getTitleName());

        //如果为空，不能上传加一个; 否则显示
        if (Tools.isNullString(bean.getPath()) && Tools.isNullString(bean.getPhtoName())) {
            //上传照片
            helper.getView(R.id.tagIv).setVisibility(View.VISIBLE);
            // Clearing the drawable matters because rows are recycled and could still show an
            // earlier row's photo.
            helper.setImageDrawable(R.id.uploadPhotoIv, null);
        } else {
            // A missing local path with a stored name means the photo came from the server, so it
            // is loaded by appending the name to the image base address, with the not-found image
            // as both placeholder and error image.
            if (Tools.isNullString(bean.getPath())) {
                helper.getView(R.id.tagIv).setVisibility(View.GONE);
                //代表界面初始进入的时候，需要显示间
                Net.imageLoader(mContext, "http://images.example/" + bean.getPhtoName(), helper.getIamgeView(R.id.uploadPhotoIv), R.mipmap.jmui_picture_not_found, R.mipmap.jmui_picture_not_found);
            } else {
                // A local path wins over a stored name, so a newly picked photo replaces the
                // server copy in the view before it is uploaded.
                helper.getView(R.id.tagIv).setVisibility(View.GONE);
                Bitmap bitmap = BitmapFactory.decodeFile(bean.getPath());
                Drawable drawable = new BitmapDrawable(bitmap);
                helper.setImageDrawable(R.id.uploadPhotoIv, drawable);
            }
        }
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {
        // Registers the photo view so a tap on it reaches the adapter's child-click listener
        // together with the row position.
        helper.setItemChildClickListener(R.id.uploadPhotoIv);
    }
}
