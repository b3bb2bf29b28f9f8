/*
 * Shows the same photo-group list as PhotoAdapter, but built on CommonAdapter with a
 * NoScrollGridView per row. convert writes the upload time, creates a PhotoGridAdapter holding
 * that row's image URLs, and installs it and an item-click listener on the row's grid. The private
 * PhotoGridAdapter loads each URL into a MaterialImageView through Net.imageLoader. A grid click
 * launches ShowBigPhotoActivity with the row's list, the tapped index and zoom enabled.
 */
package com.obtavex.yundiuser.view.adapter;

import com.obtavex.user.base.adapter.CommonAdapter;
import com.obtavex.user.base.adapter.ViewHolder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.ImgBean;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.activity.ShowBigPhotoActivity;
import com.obtavex.user.base.widget.MaterialImageView;
import com.obtavex.user.base.widget.NoScrollGridView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter2 extends CommonAdapter<ImgBean> {

    private Context context;
    private PhotoGridAdapter photoAdapter;

    public PhotoAdapter2(Context context, List<ImgBean> data, int layoutId) {
        super(context, data, layoutId);
        this.context = context;
        // Each row gets its own inner adapter in convert, holding that row's images.
        photoAdapter = new PhotoGridAdapter(context, new ArrayList<String>(), R.layout.item_photo);
    }

    @Override
    public void convert(ViewHolder viewHolder, ImgBean imgBean) {
        // The label is getCreateTime followed by " 上传".
        viewHolder.setText(R.id.tv_creatTime, imgBean.getCreateTime() + " 上传");
        // Each row's grid has its own adapter, so clicking a grid sends that row's list to the viewer.
        final PhotoGridAdapter rowAdapter = new PhotoGridAdapter(context, new ArrayList<String>(), R.layout.item_photo);
        // Fills the new adapter with this row's image URLs before it is attached to the grid.
        rowAdapter.setDatas(imgBean.getImgList());
        ((NoScrollGridView) viewHolder.getView(R.id.rv_showPhoto)).setAdapter(rowAdapter);
        ((NoScrollGridView) viewHolder.getView(R.id.rv_showPhoto)).setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, ShowBigPhotoActivity.class);
                Bundle bundle = new Bundle();
                // The list this row's adapter holds is sent, and it must be
                // Serializable.
                bundle.putSerializable("PHOTO_LIST", (Serializable) rowAdapter.getData());
                // position is the index of the tapped cell within this row's grid.
                bundle.putInt("position", position);
                bundle.putBoolean("ZOOM", true);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Renders one image URL string per grid cell.
     */
    private class PhotoGridAdapter extends CommonAdapter<String> {

        public PhotoGridAdapter(Context context, List<String> data, int layoutId) {
            super(context, data, layoutId);
        }

        @Override
        public void convert(ViewHolder viewHolder, String s) {
            Log.d("zheng", "s=====" + s);
            // Loads the URL s into the cell's child_image view, passing sel_car_photo for both
            // image resource arguments.
            Net.imageLoader(context, s, (MaterialImageView) viewHolder.getView(R.id.child_image), R.mipmap.sel_car_photo, R.mipmap.sel_car_photo);

        }
    }
}
