/*
 * Shows groups of photos in a list: each ImgBean row gets its upload time and a nested
 * three-column grid of its images. fillData builds a fresh GridLayoutManager and GridPhotoAdapter
 * on every bind and installs them on the row's NoScrollRecyclerView. Tapping a grid cell opens
 * ShowBigPhotoActivity with that row's list, the tapped index and zoom enabled.
 */
package com.obtavex.yundiuser.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.ImgBean;
import com.obtavex.user.base.utils.DensityUtil;
import com.obtavex.user.base.activity.ShowBigPhotoActivity;
import com.obtavex.user.base.widget.NoScrollRecyclerView;

import java.io.Serializable;

public class PhotoAdapter extends AdapterViewAdapter<ImgBean> {

    private Context context;

    public PhotoAdapter(Context context) {
        super(context, R.layout.item_photo_list);
        this.context = context;
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, ImgBean imgBean) {
        helper.setText(R.id.tv_creatTime, imgBean.getCreateTime() + " 上传");
        Log.d("zheng", "======================================");
        // A new manager and adapter are made on each bind, because one layout manager cannot be
        // attached to two RecyclerViews and the grid must show this item's images rather than a
        // recycled row's.
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        final GridPhotoAdapter gridAdapter = new GridPhotoAdapter(context, imgBean.getImgList(), false);
        // px2dip converts 25 px to dp for the current display density.
        gridAdapter.setMaxShadowSize(DensityUtil.px2dip(context, 25.0F));
        manager.setOrientation(GridLayoutManager.VERTICAL);
        ((NoScrollRecyclerView) helper.getView(R.id.rv_showPhoto)).setLayoutManager(manager);//不滑动
        ((NoScrollRecyclerView) helper.getView(R.id.rv_showPhoto)).setAdapter(gridAdapter);
        gridAdapter.setOnIemClickListener(new GridPhotoAdapter.OnItemClickListener() {


            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(context, ShowBigPhotoActivity.class);
                Bundle bundle = new Bundle();
                // The grid adapter's list is cast to Serializable for the bundle; a list type that
                // is not Serializable throws ClassCastException here.
                bundle.putSerializable("PHOTO_LIST", (Serializable) gridAdapter.getData());
                bundle.putInt("position", position);
                bundle.putBoolean("ZOOM", true);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {

    }
}
