/*
 * Lists the user's saved contacts in one of two modes chosen from the launch extras. In list mode
 * a row tap opens ChangeContactActivity to edit that contact; in selection mode a row tap toggles
 * a checkbox, and SelectContactVM keeps the selection and the passenger limit. The view model owns
 * the contact list: the activity passes it row positions and reloads through findUserContacts on
 * every resume and on pull-to-refresh, and setContacts pushes a fetched list into the adapter. In
 * selection mode both tv_sure and the title-bar back button return the selected contacts in a
 * result intent under add_passenger_key.
 */
package com.obtavex.user.ddt.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.widget.CommonDialog;
import com.obtavex.user.ddt.adapter.SelectContactAdpater;
import com.obtavex.user.ddt.bean.UserContactBean;
import com.obtavex.user.ddt.viewmodel.SelectContactVM;
import com.obtavex.yundilibrary.utils.adapter.core.OnItemChildClickListener;
import com.obtavex.yundilibrary.utils.adapter.core.OnItemChildLongClickListener;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshHolderUtil;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectContactActivity extends BaseActivity<SelectContactActivity, SelectContactVM> implements View.OnClickListener, IView {

    @Bind(R.id.rl_refresh)
    YDRefreshLayout mRefreshLayout;

    @Bind(R.id.lv_listview)
    ListView mListview;

    @Bind(R.id.add_passenger)
    RelativeLayout addPassenger;

    @Bind(R.id.tv_sure)
    TextView tvSure;

    private SelectContactAdpater adapter;
    /**
     * This is a Boolean object, so it must stay non-null because every if test unboxes it; only
     * getBundleExtras changes it.
     */
    private Boolean selectMode = false;
    /**
     * Extra key for the passenger limit; any value above 0 puts the screen into selection mode.
     */
    public static final String MAX_PASSENGER = "max_passenger";
    /**
     * Extra key for an integer ArrayList that is passed to the view model as the starting
     * selection; it is read only when MAX_PASSENGER is above 0.
     */
    public static final String SELECT_PASSENGER = "select_passenger";
    @Bind(R.id.rl_submit)
    RelativeLayout rlSubmit;

    @Override
    protected int tellMeLayout() {
        return R.layout.ddt_activity_selectpassenger;
    }

    @Override
    public Class<SelectContactVM> getViewModelClass() {
        return SelectContactVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        adapter = new SelectContactAdpater(this);
        // A long press on any row child opens the delete dialog, but confirming deletes only when
        // the pressed child is ll_left_layout. Returning false leaves the long press unconsumed.
        adapter.setOnItemChildLongClickListener(new OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(final ViewGroup parent, final View childView, final int position) {
                showDefaultSelectDialog("确定删除该联系人？", "取消", "确定", new CommonDialog.OnDialogDoubleButtonCallback() {
                    @Override
                    public void leftClick() {

                    }

                    @Override
                    public void rightClick() {
                        // The contact is looked up by position when the user confirms, not when
                        // the dialog opens, and a null lookup skips the delete.
                        UserContactBean userContactBean = getViewModel().getContact(position);
                        if (childView.getId() == R.id.ll_left_layout) {
                            if (null != userContactBean)
                                getViewModel().deleteContact(userContactBean.getUserContactsId() + "");
                        }
                    }
                });

                return false;
            }
        });
        // rl_change opens the editor with the same five extras as a plain row tap. ll_left_layout
        // sends only this one contact back to the caller and closes the screen.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {

                UserContactBean userContactBean = getViewModel().getContact(position);

                if (childView.getId() == R.id.rl_change) {
                    if (null != userContactBean) {
                        Bundle bundle = new Bundle();
                        bundle.putString("contact_id", userContactBean.getUserContactsId() + "");
                        bundle.putString("contact_name", userContactBean.getRealName());
                        bundle.putString("contact_phone", userContactBean.getPhoneno());
                        bundle.putString("contact_cert", userContactBean.getCertNo());
                        bundle.putString("contact_is_main", userContactBean.getIsMain());
                        readyGo(ChangeContactActivity.class, bundle);
                    }
                } else if (childView.getId() == R.id.ll_left_layout) {
                    if (null != userContactBean) {
                        Intent intent = new Intent();
                        intent.putExtra("add_passenger_key", userContactBean);
                        setResult(Activity.RESULT_CANCELED, intent);
                        finish();
                    }
                }

            }
        });
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The checkbox changes only when deleteContact(int) or addContact reports success,
                // so a refused add or remove leaves it as it was and it stays in step with the
                // view model. The int overload is used here to unselect a row and is separate from
                // the String-id overload that the delete dialogs call.
                if (selectMode) {

                    CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_get);

                    if (getViewModel().hasSelectContact(position)) {
                        //是选中的，现在要取消选择
                        if (getViewModel().deleteContact(position)) {
                            //取消原有选择
                            checkBox.setChecked(false);
                        }

                    } else {
                        if (getViewModel().addContact(position)) {
                            checkBox.setChecked(true);
                        }
                    }
                } else {
                    // Outside selection mode a tap opens the editor, with the numeric contact id
                    // turned into a string by appending an empty string.
                    UserContactBean userContactBean = getViewModel().getContact(position);
                    if (null != userContactBean) {
                        Bundle bundle = new Bundle();
                        bundle.putString("contact_id", userContactBean.getUserContactsId() + "");
                        bundle.putString("contact_name", userContactBean.getRealName());
                        bundle.putString("contact_phone", userContactBean.getPhoneno());
                        bundle.putString("contact_cert", userContactBean.getCertNo());
                        bundle.putString("contact_is_main", userContactBean.getIsMain());
                        readyGo(ChangeContactActivity.class, bundle);
                    }
                }

            }
        });

        mListview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView parent, final View view, final int position, long id) {
                final UserContactBean userContactBean = getViewModel().getContact(position);
                // The main contact (isMain "1") cannot be deleted. A null lookup is ignored, and a
                // null isMain counts as deletable. Returning true always uses up the long press,
                // even when no dialog is shown.
                if (null != userContactBean && !"1".equals(userContactBean.getIsMain())) {
                    showDefaultSelectDialog("确定删除该联系人？", "取消", "确定", new CommonDialog.OnDialogDoubleButtonCallback() {
                        @Override
                        public void leftClick() {

                        }

                        @Override
                        public void rightClick() {
                            getViewModel().deleteContact(userContactBean.getUserContactsId() + "");
                        }
                    });
                }
                return true;
            }
        });

        mListview.setAdapter(adapter);

        // A pull-down refresh asks the view model to reload the contacts. The load-more callback
        // returns false and starts nothing.
        mRefreshLayout.setRefreshViewHolder(YDRefreshHolderUtil.getHolder(this));
        mRefreshLayout.setDelegate(new YDRefreshLayout.RefreshLayoutDelegate() {
            @Override
            public void onRefreshLayoutBeginRefreshing(YDRefreshLayout refreshLayout) {
                getViewModel().findUserContacts();
            }

            @Override
            public boolean onRefreshLayoutBeginLoadingMore(YDRefreshLayout refreshLayout) {
                return false;
            }
        });
        // The title and the adapter's checkbox mode use selectMode as it is when initView runs, so
        // getBundleExtras must set it before then for selection mode to show.
        if (!selectMode) {
            setTitle("常用乘车人");
        } else {
            setTitle("选择乘客");
        }
        adapter.setToSelect(selectMode);

    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        // A missing or zero MAX_PASSENGER gives list mode. For example, 3 calls
        // setMaxPassenger(3), adds any SELECT_PASSENGER list to the view model and sets selectMode
        // to true.
        int maxPassengers = extras.getInt(MAX_PASSENGER, 0);

        if (maxPassengers > 0) {//大于0的时候是选择乘客

            ArrayList<Integer> alreadySelect = extras.getIntegerArrayList(SELECT_PASSENGER);
            getViewModel().setMaxPassenger(maxPassengers);
            if (null != alreadySelect) {
                getViewModel().addAlreaySelect(alreadySelect);
            }
            selectMode = true;
        } else {
            // List mode hides the submit bar, so rlSubmit must already be bound when this runs.
            rlSubmit.setVisibility(View.GONE);
            selectMode = false;
        }
    }

    @Override
    protected View getStatusTargetView() {
        return mListview;
    }

    /**
     * The list must not be null, because size() is called on it before the adapter gets it.
     */
    public void setContacts(List<UserContactBean> listBeens) {

        if (listBeens.size() > 0) {

        }
        adapter.setDatas(listBeens);
        // Stops the refresh indicator once the new data is in the adapter, which ends the
        // pull-to-refresh started by the delegate.
        mRefreshLayout.endRefreshing();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields after super.onCreate. The page statistics event is sent only if
        // selectMode is already true at this point.
        ButterKnife.bind(this);
        if (selectMode) {

            openPageStatistics("Page_byerChoose");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so contacts that were added or edited in ChangeContactActivity
        // appear on return.
        getViewModel().findUserContacts();
    }

    @Override
    @OnClick({R.id.add_passenger, R.id.tv_sure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_passenger:
                Bundle bundle = new Bundle();
                // Empty fields open ChangeContactActivity for a new contact. Unlike the edit
                // paths, no contact_is_main key is sent.
                bundle.putString("contact_id", "");
                bundle.putString("contact_name", "");
                bundle.putString("contact_phone", "");
                bundle.putString("contact_cert", "");
                readyGo(ChangeContactActivity.class, bundle);
                break;
            case R.id.tv_sure:
                returnSelectedContacts();
                break;
        }
    }

    @Override
    public void leftBtnClick() {
        // In list mode the title-bar back button simply goes back; in selection mode it returns
        // the current selection, the same as tv_sure.
        if (!selectMode) {
            onBackPressed();
        } else {
            returnSelectedContacts();
        }
    }

    private void returnSelectedContacts() {
        // getSelectBeans must return a Serializable list or the cast throws. The result code is
        // RESULT_CANCELED here, as it is for the single-contact return from the row child click.
        List<UserContactBean> selectUserContact = getViewModel().getSelectBeans();
        Intent intent = new Intent();
        intent.putExtra("add_passenger_key",  (Serializable)selectUserContact);
        setResult(Activity.RESULT_CANCELED, intent);
        finish();
    }
}
