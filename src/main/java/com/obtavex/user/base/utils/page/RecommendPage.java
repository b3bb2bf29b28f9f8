/*
 * Shows one recommended route as a tappable card with start city, end city, date and lowest price,
 * and opens the route selection screen for that route when tapped. The inherited constructor
 * drives setup in a fixed order: initView inflates the layout and attaches the click handler,
 * ButterKnife then fills the four text fields, and measuringHeight waits for the first layout to
 * record the size. initData supplies the route afterwards, and the tap handler reads whatever
 * route it last received.
 */
package com.obtavex.user.base.utils.page;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import butterknife.Bind;

import com.obtavex.user.R;
import com.obtavex.user.ddt.activity.DdtSelectLineActivity;
import com.obtavex.user.ddt.bean.DdtLineRecommend;
import com.obtavex.yundilibrary.utils.Log;

public class RecommendPage extends BasePager {
    @Bind(R.id.tx_start_city)
    TextView txStartCity;
    @Bind(R.id.tv_end_city)
    TextView tvEndCity;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    private int viewWidth;
    private int viewHeight;
    private DdtLineRecommend line;

    public RecommendPage(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        // Assigns the field directly, not only through the return value, because bindClickListener
        // on the next line reads the field and the base constructor has not yet stored the result.
        view = View.inflate(context, R.layout.recommend_line,null);
        bindClickListener();
        return view;
    }

    @Override
    public void initData(Object o) {
        // The cast fails with a ClassCastException for anything other than a DdtLineRecommend; a
        // null route leaves every text as laid out.
        line= (DdtLineRecommend) o;
        if (line !=null){
         // Empty values are skipped, so a text view keeps whatever it showed before.
         if(!TextUtils.isEmpty(line.getStartCity())){ txStartCity.setText(line.getStartCity());}
         if(!TextUtils.isEmpty( line.getEndCity())){tvEndCity.setText(line.getEndCity());}
         if(!TextUtils.isEmpty( line.getNowDate())){tvTime.setText(line.getNowDate());}
         // A lowest price of 35 is shown as ¥35起.
         if(!TextUtils.isEmpty( line.getLowestPrice())){tvPrice.setText("¥"+line.getLowestPrice()+"起");}
        }
    }

    private void bindClickListener() {
       view.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // The extras are looked up by these exact key strings, so the spelling must be kept
               // as it stands.
               Bundle bundle = new Bundle();
               bundle.putString("sreach_time", line.getNowDate());
               bundle.putString("sreach_start_city", line.getStartCity());
               bundle.putString("sreach_end_city", line.getEndCity());
               bundle.putString("sreach_start_id", line.getStartCityId());
               bundle.putString("sreach_end_id", line.getEndCityId());
               context.startActivity(new Intent(context, DdtSelectLineActivity.class).putExtras(bundle));
           }
       });
    }

    @Override
    public void measuringHeight(final View rootView) {
        // Records the width and height after the first layout pass; until then getViewHeight returns 0.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 注意这里要加入这句话，防止重复回调
                rootView.getViewTreeObserver().
                   removeGlobalOnLayoutListener(this);
                Log.i( "getHeight===="+rootView.getWidth() +",getWidth===" + rootView.getHeight());
                viewWidth=rootView.getWidth();
                viewHeight=rootView.getHeight();

            }
        });
    }
    @Override
    public int getViewHeight() {
        // Returns the measured height.
        return viewHeight;
    }
}
