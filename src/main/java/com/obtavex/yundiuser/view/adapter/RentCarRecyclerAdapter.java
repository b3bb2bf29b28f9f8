/*
 * Binds RentCarInfo rows into a RecyclerView through BaseRecyclerAdapter. Each row gets a cover
 * image, the car name, a reformatted pickup-to-return time range and a category label from
 * journeying_info. The category also decides whether the evaluate label or the im_next arrow is
 * visible. An adapter-wide viewType field, set through setViewType, is what getItemViewType
 * reports for every position. getLayout and convert give the same layout and binding whichever
 * type is reported.
 */
package com.obtavex.yundiuser.view.adapter;

import com.obtavex.user.pcenter.adapter.BaseViewHolder;
import com.obtavex.user.pcenter.adapter.BaseRecyclerAdapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.RentCarInfo;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.widget.MaterialImageView;

import java.text.SimpleDateFormat;

public class RentCarRecyclerAdapter extends BaseRecyclerAdapter<RentCarInfo, BaseViewHolder> {
    private Context context;
    /**
     * Mode for the whole list, not per item; it is 0 until setViewType is called and is read on
     * each getItemViewType call.
     */
    private int viewType;

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public RentCarRecyclerAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Values 0, 1 and 2 pass through and any other value reports 0, so every position gets the
        // same type; for example, viewType 5 gives 0.
        int type = 0;
        switch (viewType) {
            case 0:
                type = 0;
                break;
            case 1:
                type = 1;
                break;
            case 2:
                type = 2;
                break;
        }
        return type;
    }

    @Override
    public int getLayout() {
        switch (viewType) {
            case 0:
                break;
            case 1:
                break;
        }
        // Every mode inflates item_rentcarinfo; the switch above selects nothing.
        return R.layout.item_rentcarinfo;
    }

    @Override
    protected void convert(BaseViewHolder holder, final RentCarInfo model, int position, int viewType) {
        // The viewType parameter here shadows the field, and with only a default branch every type
        // runs the same binding.
        switch (viewType) {
            default:
                // The cast needs im_card in item_rentcarinfo to be a MaterialImageView, or it
                // throws ClassCastException.
                Net.imageLoaderSmall(context, model.getCarCoverImg(), (MaterialImageView) holder.getView(R.id.im_card),
                        R.mipmap.sel_siftings_photo, R.mipmap.sel_siftings_photo);
                holder.setText(R.id.tv_carName, model.getBrandName() + " " + model.getGenreName());
                try {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    SimpleDateFormat formatSimple = new SimpleDateFormat("MM-dd HH:mm");
                    // Converts "yyyy-MM-dd HH:mm:ss" text to "MM-dd HH:mm"; format receives the
                    // parsed time as a millisecond long.
                    String startTime = formatSimple.format(format.parse(model.getEstimateTakeCarTime()).getTime());
                    String endTime = formatSimple.format(format.parse(model.getEstimateStillCarTime()).getTime());
                    holder.setText(R.id.tv_rentTime, String.format(context.getString(R.string.time_2_time), startTime, endTime));
                } catch (Exception e) {
                }

                String[] array = context.getResources().getStringArray(R.array.journeying_info);
                if (array != null && model != null && model.getCategory() < array.length) {
                    holder.setText(R.id.tv_rentInfo, array[model.getCategory()]);
                }

                // Every row but categories 4 and 9 shows the arrow; a recycled 4/9 row had it hidden.
                holder.getView(R.id.im_next).setVisibility(View.VISIBLE);
                switch (model.getCategory()) {
                    case 0:
                    case 2:
                    case 3:
                    case 7:
                        holder.getView(R.id.tx_evaluate).setVisibility(View.GONE);
                        break;
                    case 1:
                    case 5:
                        // Category 5 takes category 1's label, replacing the text just set from
                        // its own index.
                        holder.setText(R.id.tv_rentInfo, array[1]);
                        holder.getView(R.id.tx_evaluate).setVisibility(View.GONE);
                        break;
                    case 4:
                    case 9:
                        // Categories 4 and 9 show the evaluate label and hide the arrow;
                        // categories not listed keep the recycled view's label visibility.
                        holder.getView(R.id.tx_evaluate).setVisibility(View.VISIBLE);
                        holder.getView(R.id.im_next).setVisibility(View.GONE);
                        TextView evaluate = (TextView) holder.getView(R.id.tx_evaluate);
                        // Caches the label's layout text and color on the view, keyed by its id,
                        // on the first 4/9 bind. The else branch below restores them, so a
                        // recycled view that showed the evaluated text reverts.
                        if (evaluate.getTag(R.id.tx_evaluate) == null) {
                            evaluate.setTag(R.id.tx_evaluate, new Object[]{evaluate.getText(), evaluate.getTextColors()});
                        }
                        // A reply flag of "1" shows the is_evaluate text in color c4_2.
                        if ("1".equals(model.getTenantWhetherReply())) {
                            holder.setText(R.id.tx_evaluate, context.getString(R.string.is_evaluate));
                            holder.setTextColor(R.id.tx_evaluate, context.getResources().getColor(R.color.c4_2));
                        } else {
                            Object[] defaults = (Object[]) evaluate.getTag(R.id.tx_evaluate);
                            evaluate.setText((CharSequence) defaults[0]);
                            evaluate.setTextColor((ColorStateList) defaults[1]);
                        }
                        break;
                    case 8:
                        holder.getView(R.id.tx_evaluate).setVisibility(View.GONE);
                        break;
                }
        }

    }
}
