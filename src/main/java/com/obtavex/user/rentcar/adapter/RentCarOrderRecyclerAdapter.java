/*
 * Binds rental orders into a RecyclerView list using the shared order row layout. convert loads
 * the car cover image with a fallback drawable, joins brand and model names, and reformats the
 * planned pickup and return times. It then calls bindStatus, which maps pay status and category
 * through RentCarOrderUtil into one of six display codes, each with its own text and colour. Every
 * position reports view type 0, so the value stored by setViewType plays no part in choosing a
 * layout here.
 */
package com.obtavex.user.rentcar.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.obtavex.user.R;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.user.base.utils.TimeUtil;
import com.obtavex.user.pcenter.adapter.BaseRecyclerAdapter;
import com.obtavex.user.pcenter.adapter.BaseViewHolder;
import com.obtavex.user.rentcar.bean.RentCarOrderBean;
import com.obtavex.user.rentcar.utils.RentCarOrderUtil;

public class RentCarOrderRecyclerAdapter extends BaseRecyclerAdapter<RentCarOrderBean, BaseViewHolder> {

    /**
     * Kept for Net.imageLoaderSmall, which needs a Context on every bind.
     */
    private Context context;
    private int viewType;

    public RentCarOrderRecyclerAdapter(Context context) {
        super(context);
        this.context = context;
    }


    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int getItemViewType(int position) {
        // A single row type: every position returns 0, whatever setViewType stored.
        return 0;
    }

    @Override
    public int getLayout() {
        return R.layout.rentcar_item_order;
    }

    @Override
    protected void convert(BaseViewHolder holder, RentCarOrderBean item, int position, int type) {

        // The same rentcar_no_image drawable is passed to both fallback-image parameters.
        Net.imageLoaderSmall(context, item.getCarCoverImg(), (ImageView) holder.getView(R.id.im_card), R.mipmap.rentcar_no_image, R.mipmap.rentcar_no_image);
        holder.setText(R.id.tv_carName, item.getBrandName() + item.getGenreName());
        String rentTime_start, rentTime_end;
        // Times arrive as "yyyy-MM-dd HH:mm:ss" and are shown as "MM/dd HH:mm". Both setText calls
        // come after both conversions, so if either conversion throws, neither time view is
        // updated for this row and the exception is dropped.
        try {
            rentTime_start = TimeUtil.StringToDate(item.getEstimateTakeCarTime(), "yyyy-MM-dd HH:mm:ss", "MM/dd HH:mm");
            rentTime_end = TimeUtil.StringToDate(item.getEstimateStillCarTime(), "yyyy-MM-dd HH:mm:ss", "MM/dd HH:mm");
            holder.setText(R.id.tv_rentTime_start, rentTime_start);
            holder.setText(R.id.tv_rentTime_end, rentTime_end);
        } catch (Exception e) {
        }


        bindStatus(holder,item);

    }

    private void bindStatus(BaseViewHolder holder, RentCarOrderBean item) {
        // Codes 1 to 4 switch the text colour to c13_6. Codes 5 and 6 keep the default
        // rentcar_order_time colour and only set their text.
        int orderCategory = RentCarOrderUtil.getAppOrderCategory(item.getPayStatus(), item.getCategory());
        // Defaults apply to any code outside 1 to 6. The empty text and default colour still
        // overwrite what a recycled holder showed before.
        String info = "";
        int color = ResUtil.getColor(R.color.rentcar_order_time);
        switch (orderCategory) {
            case 1:
                info = ResUtil.getString(R.string.rent_car_state_wait_pay);
                color = ResUtil.getColor(R.color.c13_6);
                break;
            case 2:
                info = ResUtil.getString(R.string.rent_car_state_wait_check);
                color = ResUtil.getColor(R.color.c13_6);
                break;
            case 3:
                info = ResUtil.getString(R.string.rent_car_state_payed);
                color = ResUtil.getColor(R.color.c13_6);
                break;
            case 4:
                info = ResUtil.getString(R.string.rent_car_state_doing);
                color = ResUtil.getColor(R.color.c13_6);
                break;
            case 5:
                info = ResUtil.getString(R.string.rent_car_state_finish);
                break;
            case 6:
                info = ResUtil.getString(R.string.rent_car_state_cancel);
                break;
        }

        holder.setText(R.id.tv_rentInfo, info);
        holder.setTextColor(R.id.tv_rentInfo, color);
    }
}
