/*
 * Shows how a complaint has been handled, as a timeline. setInfo takes an OrderComplaintBean and
 * adds one submission entry to llProgress, then up to three more entries chosen by processState
 * and resultState. The order id from the launch extras goes to ComplainProgressVM. The photos
 * shown in the submission entry are kept in photoPaths. Tapping one of them opens
 * ShowBigPhotoActivity with the whole list, starting at that photo. ButterKnife fills llProgress
 * in onCreate, so setInfo can only work after that binding.
 */
package com.obtavex.user.base.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.bean.OrderComplaintBean;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.DensityUtil;
import com.obtavex.user.base.viewmodel.ComplainProgressVM;
import com.obtavex.user.base.widget.WordWrapView;
import com.obtavex.yundilibrary.utils.mvvm.IView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ComplainProgressActivity extends BaseActivity<ComplainProgressActivity, ComplainProgressVM> implements
        View.OnClickListener, IView {

    /**
     * Container that every timeline entry is added to; it stays null until ButterKnife.bind runs
     * in onCreate.
     */
    @Bind(R.id.ll_progress)
    LinearLayout llProgress;

    /**
     * Extra key for the order id, read with getInt, so callers must store an int; if the key is
     * missing, 0 is used.
     */
    public static final String ORDERID = "ORDERID";

    @Override
    protected int tellMeLayout() {
        return R.layout.base_activity_complainprogress;
    }

    @Override
    public Class<ComplainProgressVM> getViewModelClass() {
        return ComplainProgressVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("投诉处理进度");
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        getViewModel().setOrderId(extras.getInt(ORDERID));
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    /**
     * Image paths of the complaint photos in the order they appear; setType1 clears and refills
     * this list, and showBigPhoto passes it on.
     */
    ArrayList<String> photoPaths = new ArrayList<>();

    /**
     * Adds entries in timeline order and never removes earlier ones. Example: processState 3 with
     * resultState 1 gives four entries: submitted, accepted (grey dot, since 3 > 2), result (grey
     * dot, since resultState is 1), and paid (drawn with flag false). processState 1 with another
     * resultState gives only the submitted entry.
     */
    public void setInfo(OrderComplaintBean bean) {
        View type1 = getLayoutInflater().inflate(R.layout.item_progress_type1, null);
        setType1(type1, bean);
        llProgress.addView(type1);
        // The accepted entry gets the grey dot only when processState is above 2; at exactly 2 it
        // is drawn with flag false.
        if (bean.getComplanit().getProcessState() >= 2) {
            View type2 = getLayoutInflater().inflate(R.layout.item_progress_type2, null);
            // split(" ")[0] keeps the text before the first space, so a stamp "D T" shows as "D";
            // a stamp with no space is shown whole.
            setType2(type2, bean.getComplanit().getProcessState() > 2, "处理中", "客服已受理", bean.getComplanit()
                    .getAcceptTime().split(" ")[0]);
            llProgress.addView(type2);
        }
        if (bean.getComplanit().getProcessState() >= 3) {
            View type2 = getLayoutInflater().inflate(R.layout.item_progress_type2, null);
            boolean flag = false;
            if (bean.getComplanit().getResultState() == 1) {
                flag = true;
            }
            // time starts empty so that a null completeTime still splits safely: "".split(" ")[0]
            // is "".
            String time="";
            String content="处理完成";
            if(bean.getComplanit().getCompleteTime()!=null){
                time=bean.getComplanit().getCompleteTime();
            }
            bean.getComplanit().getRemark();
            setType2(type2, flag, "处理结果", content,time.split(" ")[0]);
            llProgress.addView(type2);
        }
        // The paid entry depends only on resultState being 1, not on processState, and is always
        // drawn with flag false.
        if (bean.getComplanit().getResultState() == 1) {
            View type2 = getLayoutInflater().inflate(R.layout.item_progress_type2, null);
            StringBuilder content = new StringBuilder("");
            content.append("金额:¥").append(bean.getComplanit().getStrReAmout()).append("\n您的退款已成功，请注意查收！");
            // A null resultTime is replaced with "" in the bean itself, so the split below gives
            // an empty date instead of failing.
            if(bean.getComplanit().getResultTime() ==null){
                bean.getComplanit().setResultTime("");
            }
            setType2(type2, false, "已打款", content.toString(), bean.getComplanit().getResultTime().split(" ")[0]);
            llProgress.addView(type2);
        }
    }

    /**
     * When flag is true, the dot becomes point_gray and the connecting line stays. When flag is
     * false, ve_line is hidden and the title, content and time all use colour c9_7.
     */
    public void setType2(View view,boolean flag,String title,String content,String time){
        ImageView im_point = (ImageView) view.findViewById(R.id.im_point);
        View view_line = view.findViewById(R.id.ve_line);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
        if (flag) {
            im_point.setImageResource(R.mipmap.point_gray);
        } else {
            view_line.setVisibility(View.GONE);
            tv_title.setTextColor(getResources().getColor(R.color.c9_7));
            tv_content.setTextColor(getResources().getColor(R.color.c9_7));
            tv_time.setTextColor(getResources().getColor(R.color.c9_7));
        }
        tv_title.setText(title);
        tv_content.setText(content);
        tv_time.setText(time);
    }

    /**
     * Fills the submission entry with the comment, the date, up to four photos from the
     * comma-separated picListApp and a numbered label list. Each photo view uses this activity as
     * its click listener, so onClick can map it to a photoPaths position from 0 to 3.
     */
    public void setType1(View view, OrderComplaintBean bean) {
        photoPaths.clear();
        LinearLayout ll_photo = (LinearLayout) view.findViewById(R.id.ll_photo);
        ImageView im_point = (ImageView) view.findViewById(R.id.im_point);
        View view_line = view.findViewById(R.id.ve_line);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        WordWrapView wwLabel = (WordWrapView) view.findViewById(R.id.ww_label);
        ImageView[] photos = new ImageView[4];
        photos[0] = (ImageView) view.findViewById(R.id.im_photo1);
        photos[1] = (ImageView) view.findViewById(R.id.im_photo2);
        photos[2] = (ImageView) view.findViewById(R.id.im_photo3);
        photos[3] = (ImageView) view.findViewById(R.id.im_photo4);
        for(int i=0;i<4;i++){
            photos[i].setOnClickListener(this);
        }
        TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        // If processState is above 1, this entry gets a grey dot and keeps its line; otherwise it
        // is styled the same way as setType2 with flag false.
        if (bean.getComplanit().getProcessState() > 1) {
            im_point.setImageResource(R.mipmap.point_gray);
        } else {
            view_line.setVisibility(View.GONE);
            tv_title.setTextColor(getResources().getColor(R.color.c9_7));
            tv_time.setTextColor(getResources().getColor(R.color.c9_7));
            tv_content.setTextColor(getResources().getColor(R.color.c9_7));
        }
        tv_content.setText(bean.getComplanit().getComlaintComments());
        tv_time.setText(bean.getComplanit().getCreateTime().split(" ")[0]);
        int index = 0;
        if (bean.getComplanit().getPicListApp() != null) {
            // Example: "a,b" splits into two paths, shown in im_photo1 and im_photo2 in that
            // order. An empty picListApp splits into [""], which the strs[0] check rejects, so
            // ll_photo keeps the visibility set in its layout.
            String[] strs = bean.getComplanit().getPicListApp().split(",");
            if (strs != null && strs[0] != null && !strs[0].equals("")) {
                if (strs.length > 0) {
                    ll_photo.setVisibility(View.VISIBLE);
                }
                for(String str:strs){
                    photoPaths.add(str);
                    photos[index].setVisibility(View.VISIBLE);
                    Net.imageLoader(this, str, photos[index], R.mipmap.photo, R.mipmap.photo);
                    index++;
                }
            }
        }
        if (bean.getComplanit().getComplaintLabelsList() != null) {
            int i = 1;
            for (OrderComplaintBean.ComplanitBean.ComplaintLabelsListBean labels : bean.getComplanit()
                    .getComplaintLabelsList()) {
                TextView tvLabel = new TextView(this);
                // Labels follow the same rule as the entry itself: colour c7 once processState is
                // above 1, otherwise c9_7.
                if (bean.getComplanit().getProcessState() > 1) {
                    tvLabel.setTextColor(getResources().getColor(R.color.c7));
                } else {
                    tvLabel.setTextColor(getResources().getColor(R.color.c9_7));
                }
                tvLabel.setTextSize(DensityUtil.px2sp(this, 46));
                // Numbering starts at 1, so the second label reads "2." followed by its name.
                tvLabel.setText(i + "." + labels.getLabelName());
                wwLabel.addView(tvLabel);
                i++;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This binding sets llProgress, which setInfo needs before it can add views.
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View view) {
        // Each photo id maps to its position in photoPaths; setType1 attached these photo views to
        // this listener.
        switch (view.getId()) {
            case R.id.im_photo1:
                showBigPhoto(0);
                break;
            case R.id.im_photo2:
                showBigPhoto(1);
                break;
            case R.id.im_photo3:
                showBigPhoto(2);
                break;
            case R.id.im_photo4:
                showBigPhoto(3);
                break;

            default:
                break;
        }
    }

    /**
     * Builds one "图片" title per path so both lists have the same size, then passes the paths, the
     * titles and the tapped position to ShowBigPhotoActivity through readyGo.
     */
    private void showBigPhoto(int index) {
        List<String> listTitle = new ArrayList<String>();
        for (int i = 0; i < photoPaths.size(); i++) {
            listTitle.add("图片");
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("PHOTO_LIST",
                (Serializable) photoPaths);
        bundle.putSerializable("PHOTO_TITLE_LIST",
                (Serializable) listTitle);
        bundle.putInt("position", index);
        readyGo(ShowBigPhotoActivity.class, bundle);
    }
}
