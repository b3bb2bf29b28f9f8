/*
 * Displays one order's details: a step-progress bar with its own row of labels, the renter's
 * photo, name, pickup and return times, a container for a swappable fragment, and buttons to phone
 * or message the renter. Loading is delegated to BOrderDetailVM through getData. Public methods
 * such as initTitle, loadStepsView, loadFragment and initData render what they are given. Reloads
 * happen on resume while the static needRefreshOrderDetail flag is set, on retry, through
 * freshData, and on certain main-thread events. Messaging goes through the view model's IM check,
 * and startChat opens a one-to-one conversation once the IM user lookup succeeds.
 */
package com.obtavex.yundiuser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;

import com.obtavex.yundilibrary.utils.ToastUtils;
import com.obtavex.yundilibrary.utils.event.OnRegistYDEventListener;
import com.obtavex.yundilibrary.utils.event.YDEvent;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.BOrderDetailInfo;
import com.obtavex.user.base.request.Net;
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.user.base.utils.TimeUtil;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.yundiuser.view.activity.chatting.ChatActivity;
import com.obtavex.user.base.adapter.FragmentAdapter;
import com.obtavex.yundiuser.view.widget.NoScrollViewPager;
import com.obtavex.yundiuser.viewmodel.BOrderDetailVM;
import com.clound.stepsview.StepsView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 订单详情
 */

public class BOrderDetailActivity extends BaseActivity<BOrderDetailActivity,BOrderDetailVM> implements OnRegistYDEventListener,IView {

    @Bind(R.id.returnCarTimeTv)
    TextView returnCarTimeTv;
    @Bind(R.id.tackCarTimeTv)
    TextView tackCarTimeTv;
    @Bind(R.id.userNameTv)
    TextView userNameTv;
    @Bind(R.id.headIv)
    ImageView headIv;
    @Bind(R.id.phoneRenterBtn)
    Button phoneRenterBtn;
    @Bind(R.id.letterRenterBtn)
    Button letterRenterBtn;
    @Bind(R.id.id_toolbar)
    RelativeLayout idToolbar;
    @Bind(R.id.fl_container)
    FrameLayout flContainer;
    @Bind(R.id.stepsView)
    StepsView stepsView;
    @Bind(R.id.viewPager)
    NoScrollViewPager viewPager;
    @Bind(R.id.steps_Labels)
    LinearLayout stepsLabels;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.testBtn)
    Button testBtn;


    private FragmentManager fragmentManager;
    /**
     * Every fragment passed to loadFragment is appended here, and each new load removes all listed
     * fragments from the container.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentAdapter fragmentAdapter;

    /**
     * 判断时候需要自动刷新详情
     */
    public static boolean needRefreshOrderDetail = true;

    public static final String ORDERSTATE = "state";
    public static final int REFUSE_ORDER = 1;
    public static final int AGREE_ORDER = 2;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_b_orderdetail;
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    @Override
    protected void onRetryListener() {
        // Retry passes true to getData, the same argument onResume uses, whereas event-driven
        // reloads and freshData pass false.
        getViewModel().getData(true);
        super.onRetryListener();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // loadFragment begins its transactions on this manager, so it must not run before initView
        // has set it.
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    protected View getStatusTargetView() {
        // Returns the scroll view as the status target, whereas the other two screens here return
        // null.
        return scrollView;
    }



    @Override
    public Class<BOrderDetailVM> getViewModelClass() {
        return BOrderDetailVM.class;
    }

    public void initTitle(){
        // Sets the visibility of the four title-bar buttons, with the last one hidden. It then
        // sets the order-details title and an order-info label on the right; tapping that label is
        // handled by rightClick.
        setTitleBtnVisibility(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE);
        setTitleRes(getResources().getString(R.string.order_details), 0, 0);
        setRightRes(getResources().getString(R.string.order_info), 0, 0);
    }

    /**
     * Read together with the message button's clickable state when event 12 arrives; while it is
     * true, that event starts no IM check.
     */
    public boolean isIMLogin = true;

    /**
     * 加载水平进度条
     * @param completedPosition
     * @param labels
     */
    public void loadStepsView(int completedPosition, String[] labels, boolean selectImg){

        // selectImg picks the marker for the current step: true keeps single_selected and false
        // switches to cancel_order_selected. The initial value is the same as the true branch.
        int resSelected = R.mipmap.single_selected;
        if(selectImg){
            resSelected = R.mipmap.single_selected;
        }else{
            resSelected = R.mipmap.cancel_order_selected;
        }

        // Draws the bar up to completedPosition with fixed sizes: at most 3 ems per label, line
        // height 2 and circle radius 10. The bar and unselected labels use c5, and progress and
        // selected labels use c8.
        stepsView.setCompletedPosition(completedPosition)
                .setLabels(labels)
                .setMaxEms(3)
                .setLineHeight(2)
                .setCircleRadius(10)
                .setBarColorIndicator(getResources().getColor(R.color.c5))
                .setProgressColorIndicator(getResources().getColor(R.color.c8))
                .setLabelColorIndicatorSelected(getResources().getColor(R.color.c8))
                .setLabelColorIndicatorUnSelected(getResources().getColor(R.color.c5))
                .setSelectImg(resSelected)
                .drawView();

        // The built-in labels are hidden because the row of labels below replaces them.
        stepsView.setLabelVisibility(View.GONE,View.GONE);


        // Old labels are removed first, so repeated calls replace the row instead of stacking new
        // labels after old ones.
        stepsLabels.removeAllViews();

        for (int i = 0; i < labels.length; i++) {
            View view = View.inflate(context,R.layout.item_steps_label,null);
            // Width 0 with weight 1 gives each label an equal share of the row; for example, four
            // labels take a quarter each.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0 , LinearLayout.LayoutParams.WRAP_CONTENT,1);
            view.setLayoutParams(layoutParams);
            TextView tv_stepLable = (TextView) view.findViewById(R.id.tv_stepLable);


            // Each label is coloured by its position relative to completedPosition. The current
            // step uses c18, or c15_2 when selectImg is false; earlier steps use c7 and later ones
            // c4. With completedPosition 1 and three labels, label 0 is c7, label 1 is c18 and
            // label 2 is c4.
            if(i == completedPosition){
                if(selectImg){
                    tv_stepLable.setTextColor(getResources().getColor(R.color.c18));
                }else{
                    tv_stepLable.setTextColor(getResources().getColor(R.color.c15_2));
                }
            }else if(i < completedPosition){
                tv_stepLable.setTextColor(getResources().getColor(R.color.c7));
            }else{
                tv_stepLable.setTextColor(getResources().getColor(R.color.c4));
            }

            tv_stepLable.setText(labels[i]);

            stepsLabels.addView(view);
        }

    }

    /**
     * 加载fragment
     * @param fragment
     */
    public void loadFragment(Fragment fragment){
        // All earlier fragments are removed in the same transaction that adds the new one, so only
        // the latest one shows in fl_container.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment2 : fragments) {
            transaction.remove(fragment2);
        }
        fragments.add(fragment);
        transaction.add(R.id.fl_container, fragment);
        // commitAllowingStateLoss lets the swap go through even after the activity's state has
        // been saved, at the cost that the change can be lost if the activity is later restored
        // from that state.
        transaction.commitAllowingStateLoss();
    }


    @Override
    public void rightClick() {
        Bundle bundle = new Bundle();
        // The view model's current detailInfo travels as a Serializable under the key yundi to
        // BOrderInfomationActivity.
        bundle.putSerializable("yundi",getViewModel().detailInfo);
        readyGo(BOrderInfomationActivity.class,bundle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume while the flag is true. Because the flag is public and static,
        // any class can change it to switch this off or on.
        if (needRefreshOrderDetail){
            getViewModel().getData(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is reset on each creation, so a new instance reloads on its first resume unless
        // the flag is cleared before then.
        needRefreshOrderDetail = true;
        ButterKnife.bind(this);
    }

    public void initData(BOrderDetailInfo info){
        // Every value here is read through getCarOrderVo, so both info and its order object must
        // be present.
        Net.imageLoader(this, info.getCarOrderVo().getHeadimgUrl(), headIv,R.mipmap.icon_photo,R.mipmap.icon_photo);

        userNameTv.setText(String.format(ResUtil.getString(R.string.renter), info.getCarOrderVo().getUserName()));
        // Times arrive as yyyy-MM-dd HH:mm:ss and are shown as MM/dd HH:mm, dropping the year and
        // seconds.
        tackCarTimeTv.setText(TimeUtil.StringToDate(info.getCarOrderVo().getEstimateTakeCarTime(), "yyyy-MM-dd HH:mm:ss", "MM/dd HH:mm"));
        returnCarTimeTv.setText(TimeUtil.StringToDate(info.getCarOrderVo().getEstimateStillCarTime(), "yyyy-MM-dd HH:mm:ss", "MM/dd HH:mm"));
        /** 订单类型为2时不显示 “发送消息按钮” */
        if (info.getCarOrderVo().getOrderType() == 2) {
            // This only hides the button; nothing here makes it visible again for other order
            // types.
            letterRenterBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    @Subscribe
    public void onYDEventMain(YDEvent event) {
        // Event codes 2007, 1003, 1004, 9001 and 1002 each reload with getData(false). Code 12
        // starts an IM check only if the message button is clickable and isIMLogin is false.
        if (event.whatEquals(2007) ||
                event.whatEquals(1003)
                || event.whatEquals(1004) ||
                event.whatEquals(9001) ||
                event.whatEquals(1002)) {
            getViewModel().getData(false);
        } else if (event.whatEquals(12)) {
            //未登录IM
            if (letterRenterBtn.isClickable() && !isIMLogin) {
                getViewModel().checkIMState();
            }
        }
    }

    public void freshData(){
        // Public entry point for the same getData(false) reload that the listed events trigger.
        getViewModel().getData(false);
    }

    /**
     * The posting, background and async hooks have empty bodies, so only the main-thread hook
     * reacts to events.
     */
    @Override
    @Subscribe
    public void onYDEventPosting(YDEvent event) {

    }

    @Override
    @Subscribe
    public void onYDEventBackgound(YDEvent event) {

    }



    @Override
    @Subscribe
    public void onYDEventAsync(YDEvent event) {

    }



    /**
     * 进入会话
     */
    private void startChat(final String userId) {
        // The user is looked up first. Only a status of 0 leads to creating a single conversation
        // and opening ChatActivity with the target's user name, app key and an empty draft; any
        // other status shows a toast.
        JMessageClient.getUserInfo(userId, new GetUserInfoCallback() {
            @Override
            public void gotResult(int status, String desc, UserInfo userInfo) {
                if (status == 0) {
                    Conversation conv = Conversation.createSingleConversation(userId);
                    Intent intent = new Intent(BOrderDetailActivity.this, ChatActivity.class);
                    // The target id is read back from the conversation's target info, cast to
                    // UserInfo, rather than taken from userId.
                    intent.putExtra("targetId", ((UserInfo)conv.getTargetInfo()).getUserName());
                    intent.putExtra("targetAppKey", conv.getTargetAppKey());
                    intent.putExtra("draft", "");
                    startActivity(intent);
                } else {
                    ToastUtils.showCustomMessage("\u7528\u6237\u4e0d\u5b58\u5728");
                }
            }
        });
    }

    @OnClick({R.id.phoneRenterBtn, R.id.letterRenterBtn})
    public void onClick(View view) {
        // The phone button asks the view model to call the renter. The message button goes through
        // checkIMState instead of calling startChat directly.
        switch (view.getId()) {
            case R.id.phoneRenterBtn:
                getViewModel().callRenter();
                break;
            case R.id.letterRenterBtn:
                getViewModel().checkIMState();
                break;
        }
    }


}
