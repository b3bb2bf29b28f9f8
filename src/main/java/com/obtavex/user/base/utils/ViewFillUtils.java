/*
 * Fills one charter-order list row from a BaocheOrderBean. It looks up the row's child views, then
 * writes the order type and state labels from string arrays, the start and end places, the trip
 * times, the passenger count and the cost. Last, it picks a background image by order category.
 * Single trips show one time block and round trips show two, with the unused block hidden.
 * Everything runs inside one try block, so a failure stops filling at that point and leaves the
 * row partly updated.
 */
package com.obtavex.user.base.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtavex.user.R;
import com.obtavex.user.baoche.bean.BaocheOrderBean;

import java.util.Date;

public class ViewFillUtils {

    /*
         * 宝车订单填充
         */
    public static void fillBaocheOrder(Context context, BaocheOrderBean bean, View convertView){
        // convertView must be inflated from the layout that holds all these ids; a missing id or a
        // wrong view type throws inside the try and is silently dropped.
        try{
            RelativeLayout rl_state=(RelativeLayout)convertView.findViewById(R.id.rl_state);
            ImageView im_bg=(ImageView)convertView.findViewById(R.id.im_bg);
            //类型名称
            TextView tx_order_type=(TextView)convertView.findViewById(R.id.tx_order_type);
            //状态
            TextView tv_order_state=(TextView)convertView.findViewById(R.id.tv_order_state);
            //虚线
            View dottedline=convertView.findViewById(R.id.dottedline);
            // Only the dotted-line view is moved to a software layer, so it is drawn without
            // hardware acceleration.
            dottedline.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

            RelativeLayout rl_city=(RelativeLayout)convertView.findViewById(R.id.rl_city);
            //出发城市
            TextView tv_start_city=(TextView)convertView.findViewById(R.id.tv_start_city);
            TextView tv_start_area=(TextView)convertView.findViewById(R.id.tv_start_area);
            //目的地城市
            TextView tv_end_city=(TextView)convertView.findViewById(R.id.tv_end_city);
            TextView tv_end_area=(TextView)convertView.findViewById(R.id.tv_end_area);
            //单程
            RelativeLayout rl_time=(RelativeLayout)convertView.findViewById(R.id.rl_time);
            TextView tv_time_day=(TextView)convertView.findViewById(R.id.tv_time_day);
            TextView tv_time_info=(TextView)convertView.findViewById(R.id.tv_time_info);
            TextView tv_time_hour=(TextView)convertView.findViewById(R.id.tv_time_hour);
            //往返
            RelativeLayout rl_double_time=(RelativeLayout)convertView.findViewById(R.id.rl_double_time);
            //出发时间
            TextView tv_start_time_day=(TextView)convertView.findViewById(R.id.tv_start_time_day);
            TextView tv_start_time_info=(TextView)convertView.findViewById(R.id.tv_start_time_info);
            TextView tv_start_time_hour=(TextView)convertView.findViewById(R.id.tv_start_time_hour);
            //返回时间
            TextView tv_end_time_day=(TextView)convertView.findViewById(R.id.tv_end_time_day);
            TextView tv_end_time_info=(TextView)convertView.findViewById(R.id.tv_end_time_info);
            TextView tv_end_time_hour=(TextView)convertView.findViewById(R.id.tv_end_time_hour);
            //人数
            TextView tv_people_num=(TextView)convertView.findViewById(R.id.tv_people_num);
            //费用
            TextView tv_cost=(TextView)convertView.findViewById(R.id.tv_cost);

            String mBaocheTypes[] = context.getResources().getStringArray(
                    R.array.baochetype);
            String mBaocheStates[] = context.getResources().getStringArray(
                    R.array.baochestate);
            // getOrderType and getCategory are used directly as array indexes, so each must be
            // inside the bounds of its resource array; an out-of-range value throws and ends
            // filling before any place or time text is set.
            tx_order_type.setText(mBaocheTypes[bean.getOrderType()]);
            tv_order_state.setText(mBaocheStates[bean.getCategory()]);
            tv_start_city.setText(bean.getStartCityName());
            tv_start_area.setText(bean.getStartAddress());
            tv_end_city.setText(bean.getEndCityName());
            tv_end_area.setText(bean.getEndAddress());
            // Value 1 selects the single-trip block; every other value, including 0, falls to the
            // round-trip branch. Both branches set both visibilities, which matters when
            // convertView is a reused row that showed the other layout before.
            if (bean.getOrderType()==1){//单程
                rl_time.setVisibility(View.VISIBLE);
                rl_double_time.setVisibility(View.GONE);
                // The start time must be a string in yyyy-MM-dd HH:mm:ss form; it is turned into
                // milliseconds once and reused for the MM-dd day, weekday and HH:mm labels. A null
                // Date would throw at getTime and stop filling.
                Date date=TimeUtil.getDate(bean.getStartTime(), "yyyy-MM-dd HH:mm:ss");
                long time=date.getTime();
                tv_time_day.setText(TimeUtil.getDateToString(time, "MM-dd"));
                tv_time_info.setText(TimeUtil.getDayofWeek(time));
                tv_time_hour.setText(TimeUtil.getDateToString(time, "HH:mm"));

            }else{//往返
                rl_time.setVisibility(View.GONE);
                rl_double_time.setVisibility(View.VISIBLE);

                Date startDate=TimeUtil.getDate(bean.getStartTime(), "yyyy-MM-dd HH:mm:ss");
                long startTime=startDate.getTime();
                // Both times are parsed before any label is written, so a bean whose end time is
                // missing or malformed fails here with none of the six time labels changed.
                Date endDate=TimeUtil.getDate(bean.getEndTime(), "yyyy-MM-dd HH:mm:ss");
                long endTime=endDate.getTime();

                tv_start_time_day.setText(TimeUtil.getDateToString(startTime, "MM-dd"));
                tv_start_time_info.setText(TimeUtil.getDayofWeek(startTime));
                tv_start_time_hour.setText(TimeUtil.getDateToString(startTime, "HH:mm"));

                tv_end_time_day.setText(TimeUtil.getDateToString(endTime, "MM-dd"));
                tv_end_time_info.setText(TimeUtil.getDayofWeek(endTime));
                tv_end_time_hour.setText(TimeUtil.getDateToString(endTime, "HH:mm"));

            }

            tv_people_num.setText(bean.getPassengerNum()+"");
            // The total is divided by 100 as a float before formatting, so a stored 12345 is
            // passed on as 123.45 and shown after the yuan sign.
            tv_cost.setText("¥"+Tools.getMoneyFomat(bean.getTotalMoney()/100f));

            // Categories 1 to 8 each map to a red, green or gray background; any other value
            // leaves im_bg with its previous image, which on a reused row belongs to an earlier
            // order.
            switch (bean.getCategory()) {
                case 1://草稿订单
                case 2://待确认预订订单
                case 3://待调整订单
                    im_bg.setImageResource(R.mipmap.bache_order_red);
                    break;
                case 4://未出发订单
                case 8://待确认额外费用订单
                    im_bg.setImageResource(R.mipmap.baoche_order_green);
                    break;
                case 5://行程中
                case 6://完结
                case 7://已取消
                    im_bg.setImageResource(R.mipmap.baoche_order_gray);
                    break;
            }
        } catch (Exception e) {
        }
    }

}
