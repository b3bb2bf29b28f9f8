/*
 * Shows the user's saved contacts in a pull-to-refresh list and runs in one of two modes chosen
 * from the launch extras. In browse mode a tap opens ChangeContactActivity to edit the contact. In
 * select mode a tap toggles a checkbox, and the chosen contacts are sent back to the caller. The
 * view model holds the contact list and the selection: the activity asks it to reload on every
 * resume and on pull-down, and setContacts receives the loaded list. initView reads selectMode to
 * choose the title and the adapter mode, so it depends on getBundleExtras having set selectMode
 * first.
 */
package com.obtavex.yundiuser.view.activity.ddt;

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

import com.obtavex.yundilibrary.utils.adapter.core.OnItemChildClickListener;
import com.obtavex.yundilibrary.utils.adapter.core.OnItemChildLongClickListener;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshHolderUtil;
import com.obtavex.yundilibrary.utils.refreshlayout.YDRefreshLayout;
import com.obtavex.yundiuser.R;
import com.obtavex.user.ddt.bean.UserContactBean;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.yundiuser.view.adapter.ddt.SelectContactAdpater;
import com.obtavex.user.base.widget.CommonDialog;
import com.obtavex.yundiuser.viewmodel.ddt.SelectContactVM;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 添加乘车人页面
 */

public class SelectContactActivity extends BaseActivity<SelectContactActivity, SelectContactVM> implements View.OnClickListener, IView {

    @Bind(R.id.rl_refresh)
    YDRefreshLayout mRefreshLayout;
    @Bind(R.id.lv_listview)
    ListView mListview;
    private SelectContactAdpater adapter;
    /**
     * Boxed flag that defaults to false and becomes true only when the extras carry a
     * MAX_PASSENGER above zero; the item-click handler, the title choice and leftBtnClick all
     * branch on it.
     */
    private Boolean selectMode = false;
    @Bind(R.id.add_passenger)
    RelativeLayout addPassenger;
    @Bind(R.id.tv_sure)
    TextView tvSure;
    @Bind(R.id.rl_submit)
    RelativeLayout rlSubmit;
    /**
     * Any value above zero turns on select mode and becomes the view model's limit; when the extra
     * is absent it reads as 0, which means browse mode.
     */
    public static final String MAX_PASSENGER = "max_passenger";//可以选择的乘客人数
    /**
     * Key for an ArrayList of Integer that is handed to the view model as the starting selection.
     */
    public static final String SELECT_PASSENGER = "select_passenger";//已经选择过的位置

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
        // A long press on a child view of a row opens a confirm dialog, and the contact is deleted
        // only when the pressed child is ll_left_layout and the bean exists; returning false
        // reports the press as not consumed.
        adapter.setOnItemChildLongClickListener(new OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(ViewGroup parent, final View childView, final int position) {
                showSelectDialog("确定删除该联系人？", "确定", "取消", new CommonDialog.OnDialogDoubleButtonCallback() {
                    @Override
                    public void leftClick() {

                    }

                    @Override
                    public void rightClick() {
                        // The bean is looked up when the confirm button is pressed, through the
                        // position captured from the long press, not when the dialog opens.
                        UserContactBean bean = getViewModel().getContact(position);
                        if (childView.getId() == R.id.ll_left_layout) {
                            if (bean != null)
                                getViewModel().deleteContact(bean.getUserContactsId() + "");
                        }
                    }
                });
                return false;
            }
        });
        // For child views, rl_change opens the editor filled from the contact, and ll_left_layout
        // sends that one contact back and closes the screen; a null bean does nothing.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                UserContactBean bean = getViewModel().getContact(position);
                if (childView.getId() == R.id.rl_change) {
                    if (bean != null) {
                        Bundle bundle = new Bundle();
                        // The numeric id is turned into text by joining it with an empty string,
                        // because ChangeContactActivity receives every field as a String.
                        bundle.putString("contact_id", bean.getUserContactsId() + "");
                        bundle.putString("contact_name", bean.getRealName());
                        bundle.putString("contact_phone", bean.getPhoneno());
                        bundle.putString("contact_cert", bean.getCertNo());
                        bundle.putString("contact_is_main", bean.getIsMain());
                        readyGo(ChangeContactActivity.class, bundle);
                    }
                } else if (childView.getId() == R.id.ll_left_layout) {
                    if (bean != null) {
                        Intent intent = new Intent();
                        // The putExtra call compiles only if UserContactBean is Serializable or
                        // Parcelable, and the single bean is sent under the same key as the list
                        // in returnSelectedContacts.
                        intent.putExtra("add_passenger_key", bean);
                        // The caller gets RESULT_CANCELED even though data is attached, so it must
                        // read the extra without waiting for RESULT_OK.
                        setResult(RESULT_CANCELED, intent);
                        finish();
                    }
                }
            }
        });

        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In select mode the tap toggles the row's cb_get box, and the box changes only
                // when the view model reports success. For example, if addContact returns false
                // the box stays unchecked.
                if (selectMode) {
                    CheckBox box = (CheckBox) view.findViewById(R.id.cb_get);
                    if (getViewModel().hasSelectContact(position)) {
                        boolean flag = getViewModel().deleteContact(position);
                        if (flag) {
                            box.setChecked(false);
                        }
                    } else {
                        boolean isAddFlag = getViewModel().addContact(position);
                        if (isAddFlag) {
                            box.setChecked(true);
                        }
                    }
                } else {
                    // Outside select mode a row tap works like the rl_change child click.
                    UserContactBean bean = getViewModel().getContact(position);
                    if (bean != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("contact_id", bean.getUserContactsId() + "");
                        bundle.putString("contact_name", bean.getRealName());
                        bundle.putString("contact_phone", bean.getPhoneno());
                        bundle.putString("contact_cert", bean.getCertNo());
                        bundle.putString("contact_is_main", bean.getIsMain());
                        readyGo(ChangeContactActivity.class, bundle);
                    }
                }
            }
        });

        // Contacts whose isMain is "1" cannot be deleted here. A null bean is ignored, and a
        // bean with a null isMain is treated as deletable.
        mListview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
                final UserContactBean bean = getViewModel().getContact(position);
                if (bean != null && !"1".equals(bean.getIsMain())) {
                    showSelectDialog("确定删除该联系人？", "确定", "取消", new CommonDialog.OnDialogDoubleButtonCallback() {
                        @Override
                        public void leftClick() {

                        }

                        @Override
                        public void rightClick() {
                            getViewModel().deleteContact(bean.getUserContactsId() + "");
                        }
                    });
                }
                // Returning true consumes the long press, so no item click follows it, whether or
                // not the dialog was shown.
                return true;
            }
        });
        mListview.setAdapter(adapter);
        //设置刷新样式
        mRefreshLayout.setRefreshViewHolder(YDRefreshHolderUtil.getHolder(this));
        //设置监听
        mRefreshLayout.setDelegate(new YDRefreshLayout.RefreshLayoutDelegate() {
            @Override
            public void onRefreshLayoutBeginRefreshing(YDRefreshLayout refreshLayout) {
                // The reload result comes back through setContacts, which ends this refresh.
                getViewModel().findUserContacts();
            }

            @Override
            public boolean onRefreshLayoutBeginLoadingMore(YDRefreshLayout refreshLayout) {
                // Returning false turns down load-more, because the whole list comes from one
                // findUserContacts call.
                return false;
            }

        });
        if (!selectMode) {
            setTitle("常用乘车人");
        } else {
            setTitle("选择乘客");
        }
        // The adapter is told the mode after selectMode has been set from the extras.
        adapter.setToSelect(selectMode);
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        int maxPassenger = extras.getInt(MAX_PASSENGER, 0);
        if (maxPassenger > 0) {
            // The earlier selection is optional and is applied only when present, after the limit
            // has been set.
            ArrayList<Integer> selects = extras.getIntegerArrayList(SELECT_PASSENGER);
            getViewModel().setMaxPassenger(maxPassenger);
            if (selects != null) {
                getViewModel().addAlreaySelect(selects);
            }
            selectMode = true;
        } else {
            // In browse mode there is nothing to confirm, so the submit bar is hidden.
            rlSubmit.setVisibility(View.GONE);
            selectMode = false;
        }
    }

    @Override
    protected View getStatusTargetView() {
        return mListview;
    }

    /**
     * Replaces the adapter's data and stops the refresh indicator even when the list is empty;
     * beans must be non-null, because size() is called on it.
     */
    public void setContacts(List<UserContactBean> beans) {
        if (beans.size() > 0) {
        }
        adapter.setDatas(beans);
        mRefreshLayout.endRefreshing();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so the layout must already be set by then for the
        // required-view lookups to succeed.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes contacts added or edited in ChangeContactActivity show
        // up on return.
        getViewModel().findUserContacts();
    }

    @OnClick({R.id.add_passenger, R.id.tv_sure})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_passenger:
                // Empty strings open the editor for a new contact, and contact_is_main is not put
                // at all.
                Bundle bundle = new Bundle();
                bundle.putString("contact_id", "");
                bundle.putString("contact_name", "");
                bundle.putString("contact_phone", "");
                bundle.putString("contact_cert", "");
                readyGo(ChangeContactActivity.class, bundle);
                break;
            case R.id.tv_sure://确定 携带数据 setResult（对象）
                returnSelectedContacts();
                break;
        }
    }


    /**
     * In select mode the title bar's back button also returns the current selection, instead of
     * leaving with none.
     */
    @Override
    public void leftBtnClick() {
        //添加乘车人 直接返回，如果选择
        if (!selectMode) {
            onBackPressed();
        } else {
            returnSelectedContacts();
        }
    }

    private void returnSelectedContacts() {
        List<UserContactBean> beans = getViewModel().getSelectBeans();
        Intent intent = new Intent();
        // The cast picks the Serializable overload of putExtra, so the list object that
        // getSelectBeans returns must itself be serializable.
        intent.putExtra("add_passenger_key", (Serializable) beans);
        setResult(RESULT_CANCELED, intent);
        finish();
    }
}
