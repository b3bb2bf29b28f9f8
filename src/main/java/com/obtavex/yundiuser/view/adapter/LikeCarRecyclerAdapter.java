/*
 * RecyclerView adapter that shows the same liked-car row as the list adapter, with the binding
 * moved into LikeCarViewHolder. onCreateViewHolder inflates layoutId and caches the row's views in
 * a holder. onBindViewHolder has the holder read models at the bound position from the outer
 * adapter's list, and it wires a row click to the optional OnItemClickListener. The list is shared
 * by reference: setData swaps it, addMoreDatas appends to it and getData hands it out; the first
 * two call notifyDataSetChanged so rows rebind.
 */
package com.obtavex.yundiuser.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.LikeCarModel;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.ArithUtil;
import com.obtavex.user.base.widget.MaterialImageView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class LikeCarRecyclerAdapter extends RecyclerView.Adapter<LikeCarRecyclerAdapter.LikeCarViewHolder> {

    private Context context;
    private List<LikeCarModel> models;
    private int layoutId;
    /**
     * Keeps the passed list itself, so later changes the caller makes to it show up after the next
     * notify.
     */
    public LikeCarRecyclerAdapter(Context context, List<LikeCarModel> models, int layoutId) {
        this.context = context;
        this.models = models;
        this.layoutId = layoutId;
    }

    @Override
    public LikeCarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout root's layout_ attributes are not resolved
        // against the RecyclerView's layout parameters.
        View view = View.inflate(context, layoutId, null);
        return new LikeCarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final LikeCarViewHolder holder, final int position) {
        holder.setData(position);
        // A new listener is set on each bind. It captures the position from this bind and reads
        // onItemClickListener only at click time, so a listener set after binding still receives
        // clicks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null){
                    onItemClickListener.onItemClick(holder.itemView,position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // models must be non-null before the RecyclerView asks for a count.
        return models.size();
    }

    public void setData(List<LikeCarModel> models) {
        this.models = models;
        notifyDataSetChanged();
    }

    public List<LikeCarModel> getData() {
        return models;
    }

    /**
     * A null list is ignored. Otherwise the items are appended in place to the end of the current
     * list, so that list must support addAll.
     */
    public void addMoreDatas(List<LikeCarModel> moreCars) {
        if (moreCars != null) {
            models.addAll(models.size(), moreCars);
            notifyDataSetChanged();
        }
    }

    class LikeCarViewHolder extends RecyclerView.ViewHolder {
        private MaterialImageView carIcon;
        private TextView carName;//徕木鲲风  - 手动
        private TextView price;  //￥300.0/
        private TextView address; //取车地点
        private TextView distance; //4.3km
        private TextView percent; //车辆利用率：100%
        private TextView collectCount;//收藏：1065次
        private DecimalFormat decimalFormat;
        private Calendar calendar;
        private String date;
        int weekDay;
        private View itemView;
        private Map<String, String> holidayMap = new HashMap<>();

        /**
         * Looks up each child view once here, so setData does not repeat findViewById on every
         * bind. The date and formatter fields are also set once per holder.
         */
        public LikeCarViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            carIcon = (MaterialImageView) itemView.findViewById(R.id.iv_carIcon);
            carName = (TextView) itemView.findViewById(R.id.tv_carName);
            price = (TextView) itemView.findViewById(R.id.tv_price);
            address = (TextView) itemView.findViewById(R.id.tv_address);
            distance = (TextView) itemView.findViewById(R.id.tv_distance);
            percent = (TextView) itemView.findViewById(R.id.tv_percent);
            collectCount = (TextView) itemView.findViewById(R.id.tv_collectCount);
            calendar = Calendar.getInstance();
            weekDay = calendar.get(Calendar.DAY_OF_WEEK);
            date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            // US symbols force '.' as the decimal separator, so the output can be parsed back by
            // Double.parseDouble.
            decimalFormat=new DecimalFormat("#0.0", new DecimalFormatSymbols(Locale.US));

        }

        /**
         * Reads every field from models.get(position) in the outer adapter's current list, so
         * position must be in range for that list.
         */
        public void setData(int position) {
            Net.imageLoaderSmall(context, models.get(position).carImgFace, carIcon, R.mipmap.car_defult, R.mipmap.car_defult);
            // With brand or genre empty only brandName is shown, which avoids a dangling space.
            if (TextUtils.isEmpty(models.get(position).brandName)||TextUtils.isEmpty(models.get(position).genreName)){
                carName.setText( models.get(position).brandName);
            } else {
                carName.setText( models.get(position).brandName+" "+ models.get(position).genreName);
            }
            // Drops everything after the first '.', so "300.0" becomes "￥300/".
            price.setText("￥" + models.get(position).carRentMoney.split("\\.")[0]+"/");//价格
            // Holders are recycled, so each branch sets the right-hand drawable, the last one
            // clearing it; no icon carries over from an earlier car.
            if ("1".equals(models.get(position).gearbox)) {
                //手动档
                carName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.sel_list_handdriv, 0);
            } else if ("2".equals(models.get(position).gearbox)) {
                //自动档
                carName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.home_list_auto, 0);
            }else{
                carName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            address.setText(models.get(position).address);//取车地点
            //计算距离
            String a=ArithUtil.getDF("#0.0")
                    .format(Double.parseDouble(decimalFormat.format(Math.round(models.get(position).distance/100)/10.0)));
            // Scales distance by 1/1000 to one decimal: for 4321, distance/100 rounds to 43, which
            // gives 4.3 and is shown as "4.3km". Values that round to zero, such as 40, show
            // "0.1km".
            if ("0.0".equals(a)){
                distance.setText("0.1"+"km");
            }else{
                distance.setText(ArithUtil.getDF("#0.0")
                        .format(Double.parseDouble(decimalFormat.format(Math.round(models.get(position).distance/100)/10.0)))+"km");
            }
            // An empty or null ordersCount falls back to "出租:0".
            if (!TextUtils.isEmpty(models.get(position).ordersCount)){
                percent.setText("出租:"+models.get(position).ordersCount);
            } else{
                percent.setText("出租:"+0);
            }
            collectCount.setText("收藏:"+models.get(position).collectionsCount);
            if (models.get(position).deliverCarService == 0) {
            }
        }
    }

    /**
     * Null until setOnIemClickListener is called; clicks are dropped while it is null.
     */
    public OnItemClickListener onItemClickListener;
    public void setOnIemClickListener(OnItemClickListener onIemClickListener){
        this.onItemClickListener = onIemClickListener;
    }
    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }
}
