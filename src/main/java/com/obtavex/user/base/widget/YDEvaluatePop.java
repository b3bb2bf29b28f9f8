/*
 * Bottom popup for rating an order with one to five stars, tag labels and text, in one of two
 * modes fixed by the constructor. In edit mode, showing the popup first fetches the label sets for
 * the business type and only then displays it. Picking a star swaps in that star's labels, taps
 * toggle them, and the send button joins the selected pids and posts the feedback. In read-only
 * mode the order's first stored comment is fetched and filled in with all its labels marked
 * selected, and label taps are ignored. labelList is the shared state behind the flow layout,
 * which refreshLabels rebuilds from scratch after every change.
 */
package com.obtavex.user.base.widget;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.bean.EvaluateBean;
import com.obtavex.user.base.bean.LabelListBean;
import com.obtavex.user.base.bean.LableBean;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.user.base.utils.ToastUtil;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.yundilibrary.utils.event.YDNetEvent;
import com.obtavex.yundilibrary.utils.http.net.OnYDNetEventListener;
import com.obtavex.yundilibrary.utils.widget.YDPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价
 */
public class YDEvaluatePop implements View.OnClickListener {

    /**
     * Created in initView, and every show and dismiss in this class goes through it.
     */
    PopupWindow popupWindow;

    private MyRatingBar ratingBar;
    private EditTextUtils etEvaluate;
    TextView tvEvaluate;
    private TextView tvEvaluateText;
    private ImageView ivClose;
    private TextView tvEvaluateContent;
    private LinearLayout evaluateLayout;

    // 五星
    int star = 0;

    // 业务类型，见 zhuanche、zuche、ddt
    int type = 0;

    // 评价标签，用逗号相隔
    String selectedPids = "";

    // 标签
    List<LableBean> labels = new ArrayList<>();
    /**
     * Labels currently drawn; replaced on each star pick or by a loaded comment, and its index
     * order matches the view ids set in refreshLabels.
     */
    ArrayList<LabelListBean> labelList = new ArrayList<>();

    public PopupWindow getmPopupWindow() {
        return popupWindow;
    }

    private FlowLayout flowLayout;

    BaseActivity activity;
    int orderId;
    String orderNo;
    private String carType;

    /**
     * Set while a submit request is in flight so repeated taps on send do not post twice; both
     * request callbacks clear it.
     */
    private boolean submitting = false;
    /**
     * When false, label taps do nothing; which constructor is used decides it.
     */
    private boolean editable = true;
    /**
     * First comment returned for the order in read-only mode; stays null until loadComments
     * succeeds with a non-empty list.
     */
    private EvaluateBean evaluateBean;

    public final static int ddt = 3;

    /**
     * 显示评价
     *
     * @param orderId
     * @param readOnly
     */
    public YDEvaluatePop(BaseActivity activity, int orderId, boolean readOnly,int isSource) {
        this.activity = activity;
        type = isSource;
        initView();
        // Undoes the setmClickable(true) from initView so the stored rating cannot be changed.
        ratingBar.setmClickable(false);
        // Read-only mode shows the stored comment text in place of the input area.
        tvEvaluateContent.setVisibility(View.VISIBLE);
        evaluateLayout.setVisibility(View.GONE);
        // shouPopupWindow does not wait for this request, so the stored values may appear after
        // the popup is already visible.
        loadComments(orderId);
        editable = false;
    }

    /**
     * 编辑评价
     *
     * @param orderId
     * @param orderNo
     */
    public YDEvaluatePop(BaseActivity activity, int orderId, String orderNo, String carType,int isSource,String carNo) {
        this.activity = activity;
        // orderId, orderNo, carType and carNo are only read by submit when building the feedback
        // request.
        this.orderId = orderId;
        this.orderNo = orderNo;
        this.carType = carType;
        type = isSource;
        this.carNo=carNo;
        initView();
        editable = true;
    }

    private String carNo;

    public final static int zhuanche = 1;
    public final static int zuche = 2;

    /**
     * Inflates the layout, builds the popup and wires the controls; both constructors call it
     * before any view field is used.
     */
    private void initView() {
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.popup_evaluate, null);
        View main = view.findViewById(R.id.main);

        // 星级评分
        ratingBar = ((MyRatingBar) view.findViewById(R.id.rb_ratingbar));

        // 评价输入框
        etEvaluate = ((EditTextUtils) view.findViewById(R.id.et_evaluate));

        // 发送评价信息
        tvEvaluate = (TextView) view.findViewById(R.id.tv_evaluate);

        // 五星汉字评价
        tvEvaluateText = (TextView) view.findViewById(R.id.tv_evaluate_text);

        // 关闭弹窗
        ivClose = (ImageView) view.findViewById(R.id.iv_close);

        // 评价内容
        tvEvaluateContent = (TextView) view.findViewById(R.id.tv_evaluate_content);
        evaluateLayout = (LinearLayout) view.findViewById(R.id.ll_evaluate);

        popupWindow = new YDPopupWindow(activity, view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // 需要设置一下此参数，点击外边可消失
        popupWindow.setFocusable(true);

        // 设置点击窗口外边窗口消失
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));

        // 设置允许在外点击消失
        popupWindow.setOutsideTouchable(true);

        // 设置动画
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);

        // 点击事件
        ivClose.setOnClickListener(this);
        // main is registered, but onClick has no case for its id, so a tap there triggers no
        // action in this class.
        main.setOnClickListener(this);
        tvEvaluate.setOnClickListener(this);

        //  启用星级评分
        ratingBar.setmClickable(true);

        // A star pick enables send, loads that star's label set (dropping earlier selections) and
        // updates the wording; picking 4 loads the set whose star is 4.
        ratingBar.setOnRatingListener(new MyRatingBar.OnRatingListener() {
            @Override
            public void onRating(Object tag, int score) {
                tvEvaluate.setEnabled(true);
                star = score;
                loadLabels(star);
                tvEvaluateText.setText(starText(star));
            }
        });

        // Starts with no stars, so starText gives no wording until a pick.
        ratingBar.setStar(0);

        // 标签列表
        flowLayout = (FlowLayout) view.findViewById(R.id.flow_layout);
        // labelList is still empty here, so this only clears the flow layout.
        refreshLabels();
    }

    /**
     * 请求标签数据
     */
    private void requestLabels() {
        // Display waits for this response so the label sets are in memory before any star can be
        // picked; anchorView must already be set, which shouPopupWindow does first. On failure the
        // popup is dismissed instead of shown.
        Net.getNew().getApi().showAllLable(type, 1).showProgress(activity).execute(new OnYDNetEventListener() {
            @Override
            public void netRequestSuccess(YDNetEvent e) {
                labels = (List<LableBean>) e.getNetResult();
                popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
            }

            @Override
            public boolean netRequestFail(YDNetEvent e) {
                dismiss();
                return false;
            }
        });
    }

    /**
     * 根据星数查找标签
     *
     * @param star
     * @return
     */
    private LableBean findLabelByStar(int star) {
        // Returns the first entry whose star equals the argument, or null when labels is null,
        // empty or has no match.
        if (labels != null && labels.size() > 0) {
            for (int i = 0; i < labels.size(); i++) {
                LableBean lableBean = labels.get(i);
                if (lableBean.getStar() == star) {
                    return lableBean;
                }
            }
        }

        return null;
    }

    /**
     * 加载对应的标签
     *
     * @param star
     */
    private void loadLabels(int star) {
        LableBean lable = findLabelByStar(star);

        // Clearing first means a star with no label set leaves an empty list, and any earlier
        // selections are lost.
        labelList.clear();

        if (lable != null && lable.getLabelList() != null) {
            labelList.addAll(lable.getLabelList());
        }

        // 刷新标签的显示
        refreshLabels();
    }

    /**
     * 提交评价
     */
    private void submit() {
        if (!submitting) {
            submitting = true;

            selectedPids = "";

            // Joins the pids of selected labels with commas and no trailing comma: selected pids 3
            // and 7 give "3,7", and with nothing selected the string stays as reset above.
            if (labelList != null && labelList.size() > 0) {
                // 第一个被选中
                boolean first = true;
                for (LabelListBean labelListBean : labelList) {
                    if (labelListBean.isSelect()) {
                        if (first) {
                            first = false;
                            selectedPids += labelListBean.getPid();
                        } else {
                            selectedPids += "," + labelListBean.getPid();
                        }
                    }
                }
            }

            String content = etEvaluate.getText().toString();

            // 调用接口
            Net.getNew().getApi().submitFeedback(
                    type, 1,orderId, orderNo, 1, star, selectedPids,
                    content,1, DataCache.getInstance().getUser().getUserId(),
                    DataCache.getInstance().getUser().getTelephone(),carType,carNo
            ).showProgress(activity).execute(new OnYDNetEventListener() {
                // The listener is optional; on both outcomes the popup closes and submitting is
                // reset so another attempt is possible.
                @Override
                public void netRequestSuccess(YDNetEvent e) {
                    ToastUtil.showShortToast(activity,"评价成功");
                    if (listener != null) {
                        listener.onSuccess();
                    }
                    popupWindow.dismiss();
                    submitting = false;
                }

                @Override
                public boolean netRequestFail(YDNetEvent e) {
                    if (listener != null) {
                        listener.fail();
                    }
                    popupWindow.dismiss();
                    submitting = false;
                    return false;
                }
            });

        }
    }

    /**
     * Set by shouPopupWindow and used later when the popup is shown after the label request
     * returns.
     */
    View anchorView;

    /**
     * 获取评价信息
     *
     * @param orderId
     */
    private void loadComments(int orderId) {
        // 请求评论接口
        Net.getNew().getApi().getOrderCommentsByOrderId(orderId + "", 1,type).execute(new OnYDNetEventListener() {
            // Only the first comment in the list is used; an empty or null list leaves the views
            // unchanged.
            @Override
            public void netRequestSuccess(YDNetEvent e) {
                List<EvaluateBean> beanList = (List<EvaluateBean>) e.getNetResult();

                if (beanList != null && beanList.size() > 0) {
                    evaluateBean = beanList.get(0);
                    fillEvaluate(evaluateBean);
                }
            }

            @Override
            public boolean netRequestFail(YDNetEvent e) {
                dismiss();
                return false;
            }
        });
    }

    /**
     * 填充评价信息
     *
     * @param evaluateBean
     */
    private void fillEvaluate(EvaluateBean evaluateBean) {
        ratingBar.setStar(evaluateBean.getUserStar());
        tvEvaluateText.setText(starText(evaluateBean.getUserStar()));
        tvEvaluateContent.setText(evaluateBean.getUserComments());
        labelList.clear();
        // getUserLabels is added as is, so it must not be null; every stored label is then marked
        // selected so refreshLabels draws them all in the selected style.
        labelList.addAll(evaluateBean.getUserLabels());

        if (labelList != null) {
            for (int i = 0; i < labelList.size(); i++) {
                labelList.get(i).setSelect(true);
            }
        }

        refreshLabels();

    }

    /**
     * 显示评价弹窗
     *
     * @param view
     */
    public void shouPopupWindow(View view) {
        // Edit mode defers display until the label request succeeds; read-only mode shows at once.
        anchorView = view;

        if (editable) {
            requestLabels();
        } else {
            popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        }

    }

    /**
     * 关闭评价弹窗
     */
    public void dismiss() {
        popupWindow.dismiss();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // 发送评价
            case R.id.tv_evaluate:
                submit();
                break;

            // 关闭
            case R.id.iv_close:
                dismiss();
                break;

        }

    }

    /**
     * Maps 1 to 5 stars to satisfaction wording from very unsatisfied to very satisfied; any other
     * value, such as the initial 0, produces no wording.
     */
    private String starText(int star) {
        String starText = "";

        if (star == 1) {
            starText = "很不满意";
        } else if (star == 2) {
            starText = "不满意";
        } else if (star == 3) {
            starText = "一般";
        } else if (star == 4) {
            starText = "比较满意";
        } else if (star == 5) {
            starText = "非常满意";
        }

        return starText;
    }

    /**
     * Callbacks for submit outcomes; their return values are not read in this class.
     */
    public interface OnEvaluateListener {
        boolean onSuccess();

        boolean fail();
    }

    OnEvaluateListener listener;

    public OnEvaluateListener getOnEvaluateListener() {
        return listener;
    }

    public void setOnEvaluateListener(OnEvaluateListener listener) {
        this.listener = listener;
    }

    /**
     * Each label is a freshly inflated item_label view with wrap-content size.
     */
    private TextView createLabelView() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView tvLabel = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_label, null);

        tvLabel.setLayoutParams(layoutParams);

        return tvLabel;
    }

    /**
     * 更新标签
     */
    private void refreshLabels() {
        // Rebuilds every label view from labelList, so the drawn selection style always follows
        // the beans.
        flowLayout.removeAllViews();
        for (int i = 0; i < labelList.size(); i++) {
            TextView tvLabel = createLabelView();
            // The view id encodes the list index: label 2 gets 10002, and the click handler
            // subtracts 10000 to get back 2.
            tvLabel.setId(10000 + i);

            tvLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (editable) {
                        int id = v.getId();
                        int index = id - 10000;

                        LabelListBean labelListBean = labelList.get(index);

                        // Toggles the bean, then rebuilds the whole layout to redraw its style.
                        labelListBean.setSelect(!labelListBean.isSelect());

                        refreshLabels();

                    }
                }
            });

            LabelListBean labelListBean = labelList.get(i);
            tvLabel.setText(labelListBean.getLabelName());
            // Selected labels use the c13_6 background and color, and unselected ones use c7_10.
            if (labelListBean.isSelect()) {
                tvLabel.setBackgroundResource(R.drawable.bg_corners_c13_6);
                tvLabel.setTextColor(ResUtil.getColor(R.color.c13_6));
            } else {
                tvLabel.setBackgroundResource(R.drawable.bg_corners_c7_10);
                tvLabel.setTextColor(ResUtil.getColor(R.color.c7_10));
            }

            flowLayout.addView(tvLabel);
        }
    }

}
