package com.obtavex.yundiuser.view.adapter;

import android.content.Context;
import android.graphics.Point;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obtavex.yundilibrary.utils.Log;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.widget.MaterialImageView;

import java.util.List;

/**
 * Recycler adapter for a photo grid that treats each item as an image URL string and loads it into
 * a MaterialImageView. When showAddItem is true, one extra trailing slot shows an add image, which
 * is hidden once its position reaches addPosition. Taps on a row go to onItemClickListener with
 * the bound position, and taps on a row's checkbox layout go to onRemoveItemClickListener. Each
 * holder copies maxShadowSize when it is built, so setMaxShadowSize must be called before holders
 * are created. Every image measurement overwrites the shared measuredSize.
 */
public class GridPhotoAdapter<M> extends RecyclerView.Adapter<GridPhotoAdapter<M>.GridPhotoViewHolder> {

    /**
     * Read only in the holder constructor, so later changes do not reach holders that already
     * exist.
     */
    private int maxShadowSize;
    /**
     * A single Point shared by all holders that keeps the last width and height any row's image
     * reported.
     */
    private Point measuredSize = new Point(0, 0);

    public OnItemClickListener onItemClickListener;

    public void setOnIemClickListener(OnItemClickListener onIemClickListener) {
        this.onItemClickListener = onIemClickListener;
    }

    public OnRemoveItemClickListener onRemoveItemClickListener;

    public void setOnRemoveIemClickListener(OnRemoveItemClickListener onRemoveItemClickListener) {
        this.onRemoveItemClickListener = onRemoveItemClickListener;
    }


    private Context context;
    private List<M> items;
    private boolean showAddItem;
    /**
     * Stays 0 with the three-argument constructor, which hides the add slot at position
     * items.size() until setAddPosition raises it. For example, with addPosition 9, three photos
     * leave slot 3 showing the add image, while nine photos hide slot 9.
     */
    private int addPosition;

    public GridPhotoAdapter(Context context, List<M> items, boolean showAddItem) {
        this.context = context;
        this.items = items;
        this.showAddItem = showAddItem;
    }

    public GridPhotoAdapter(Context context, List<M> items, boolean showAddItem, int position) {
        this.context = context;
        this.items = items;
        this.showAddItem = showAddItem;
        this.addPosition = position;
    }

    public void setAddPosition(int addPosition) {
        this.addPosition = addPosition;
    }

    @Override
    public GridPhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root's layout parameters from item_photo are not applied
        // against the RecyclerView.
        View view = View.inflate(context, R.layout.item_photo, null);
        return new GridPhotoViewHolder(view);
    }

    public List<M> getData() {
        return items;
    }

    public void setData(List<M> data) {
        // Replaces the list reference and redraws every row.
        this.items = data;
        notifyDataSetChanged();
    }

    public void addMoreDatas(List<M> data) {
        if (data != null) {
            // Appends to the current list in place, so that list must support addAll. A null
            // argument is ignored.
            items.addAll(items.size(), data);
            notifyDataSetChanged();
        }
    }

    public void setMaxShadowSize(int maxShadowSize) {
        this.maxShadowSize = maxShadowSize;
    }

    @Override
    public void onBindViewHolder(final GridPhotoViewHolder holder, final int position) {
        // The position is captured at bind time and passed unchanged to the click listener.
        holder.setData(position);
        holder.itemRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.itemRoot, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The add slot, when enabled, always sits after the last photo.
        return showAddItem ? items.size() + 1 : items.size();
    }

    class GridPhotoViewHolder extends RecyclerView.ViewHolder {

        private View itemRoot;
        private RelativeLayout checkboxLayout;
        private ImageView oneImageView;
        //加载显示的图片
        private MaterialImageView childImage;
        private View upOverlay;

        public GridPhotoViewHolder(View itemView) {
            super(itemView);
            itemRoot = itemView;
            checkboxLayout = (RelativeLayout) itemView.findViewById(R.id.child_checkbox);
            oneImageView = (ImageView) itemView.findViewById(R.id.imageview_item_one);
            childImage = (MaterialImageView) itemView.findViewById(R.id.child_image);
            upOverlay = itemView.findViewById(R.id.view_ImageView_up);

            childImage.setMaxShadowSize(maxShadowSize);
            childImage.setOnMeasureListener(new MaterialImageView.OnMeasureListener() {
                @Override
                public void onMeasureSize(int width, int height) {
                    measuredSize.set(width, height);
                }
            });
        }

        public void setData(final int position) {
            childImage.setVisibility(View.VISIBLE);
            // True only for the extra add slot, because real photos occupy positions 0 to
            // items.size() minus 1.
            if (position == items.size()) {
                childImage.setImageResource(R.mipmap.addphoto);
                checkboxLayout.setVisibility(View.GONE);
                // The add image is hidden once the slot reaches addPosition; every bind first
                // makes it visible again, so a recycled holder does not stay hidden.
                if (position >= addPosition) {
                    childImage.setVisibility(View.GONE);
                }
            } else {

                // The remove checkbox appears on photos only in the mode that also offers the add
                // slot.
                if (showAddItem) {
                    checkboxLayout.setVisibility(View.VISIBLE);
                } else {
                    checkboxLayout.setVisibility(View.GONE);
                }
                checkboxLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A remove listener must be set before a visible checkbox is tapped, since
                        // it is called directly.
                        onRemoveItemClickListener.onRemoveItemClick(position);
                    }
                });
                // Each item is cast to String, so M must hold URL strings in practice, or binding
                // a photo throws ClassCastException.
                Log.d("gridphoto", "imgURL=" + (String) items.get(position));
                Net.imageLoader(context, (String) items.get(position),
                        childImage, R.mipmap.sel_car_photo, R.mipmap.sel_car_photo);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnRemoveItemClickListener {
        void onRemoveItemClick(int position);
    }
}
