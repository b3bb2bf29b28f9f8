/*
 * Binds rental-order rows into an AdapterView list. For each RentCarInfo it loads the cover image,
 * writes the car name and a pickup-to-return time range, and picks a status label from the
 * journeying_info string array by category. The category then decides whether the evaluate label
 * or the im_next arrow shows. For categories 4 and 9, the label's layout text and color are cached
 * as a view tag, so a recycled view that showed the evaluated state can be put back.
 */
package com.obtavex.yundiuser.view.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import com.obtavex.yundilibrary.utils.adapter.core.AdapterViewAdapter;
import com.obtavex.yundilibrary.utils.adapter.core.ViewHolderHelper;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.RentCarInfo;
import com.obtavex.user.base.request.Net;

import java.text.SimpleDateFormat;

public class RentCarAdapter extends AdapterViewAdapter<RentCarInfo> {

    public RentCarAdapter(Context context) {
        super(context, R.layout.item_rentcarinfo);
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, RentCarInfo model) {

        // The same mipmap is passed for both placeholder arguments of the small image loader.
        Net.imageLoaderSmall(mContext, model.getCarCoverImg(), helper.getIamgeView(R.id.im_card),
                R.mipmap.sel_siftings_photo, R.mipmap.sel_siftings_photo);
        helper.setText(R.id.tv_carName, model.getBrandName() + " " + model.getGenreName());
        try {
            // Both times arrive as "yyyy-MM-dd HH:mm:ss" text and are shown as "MM-dd HH:mm",
            // dropping the year and seconds; getTime() hands format a millisecond long, which
            // DateFormat.format(Object) accepts as a Number.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat formatSimple = new SimpleDateFormat("MM-dd HH:mm");
            String startTime = formatSimple.format(format.parse(model.getEstimateTakeCarTime()).getTime());
            String endTime = formatSimple.format(format.parse(model.getEstimateStillCarTime()).getTime());
            // time_2_time is a format string whose two slots take the start time and then the end
            // time.
            helper.setText(R.id.tv_rentTime, String.format(mContext.getString(R.string.time_2_time), startTime, endTime));
        } catch (Exception e) {
        }

        String[] array = mContext.getResources().getStringArray(R.array.journeying_info);
        // The index check keeps a category at or past the array's end from throwing.
        if (array != null && model != null && model.getCategory() < array.length) {
            helper.setText(R.id.tv_rentInfo, array[model.getCategory()]);
        }

        // Only categories 4 and 9 show the evaluate label and hide im_next, which every other row
        // shows; other listed categories hide the label, and unlisted ones leave its visibility as
        // the recycled view had it.
        helper.setVisibility(R.id.im_next, View.VISIBLE);
        switch (model.getCategory()) {
            case 0:
            case 2:
            case 3:
            case 7:
                helper.setVisibility(R.id.tx_evaluate, View.GONE);
                break;
            case 1:
            case 5:
                // Categories 1 and 5 both show the label at index 1, so category 5 replaces the
                // text set from its own index above.
                helper.setText(R.id.tv_rentInfo, array[1]);
                helper.setVisibility(R.id.tx_evaluate, View.GONE);
                break;
            case 4:
            case 9:
                helper.setVisibility(R.id.tx_evaluate, View.VISIBLE);
                helper.setVisibility(R.id.im_next, View.GONE);
                TextView evaluate = helper.getTextView(R.id.tx_evaluate);
                if (evaluate.getTag(R.id.tx_evaluate) == null) {
                    // The tag is keyed by the view's own id and is set only on this view's first
                    // 4/9 bind, before this branch changes anything, so it holds the label's text
                    // and color as inflated from the layout.
                    evaluate.setTag(R.id.tx_evaluate, new Object[]{evaluate.getText(), evaluate.getTextColors()});
                }
                // The "already evaluated" text and color are set when the reply flag is "1";
                // otherwise the row's first text and color are put back.
                if ("1".equals(model.getTenantWhetherReply())) {
                    helper.setText(R.id.tx_evaluate, mContext.getString(R.string.is_evaluate));
                    helper.setTextColor(R.id.tx_evaluate, mContext.getResources().getColor(R.color.c4_2));
                } else {
                    Object[] defaults = (Object[]) evaluate.getTag(R.id.tx_evaluate);
                    evaluate.setText((CharSequence) defaults[0]);
                    evaluate.setTextColor((ColorStateList) defaults[1]);
                }
                break;
            case 8:
                helper.setVisibility(R.id.tx_evaluate, View.GONE);
                break;

        }
    }
}
