/*
 * Lets the user view and edit a car's text description of at most 150 characters and send it
 * through the view model. initView wires the Submit button and a text watcher that keeps a
 * character counter and the Submit state in step with the text. initData fills the field from a
 * CarDescriptionCategory and locks it when its category is 1. Submit and the save choice in the
 * back dialog both call BCarIntroduceVM.updateCarDescription with the current text. Back leaves at
 * once when Submit is disabled.
 */
package com.obtavex.yundiuser.view.activity;

import com.obtavex.user.base.activity.HtmlActivity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.user.base.C;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.CarDescriptionCategory;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.utils.ResUtil;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.widget.CommonDialog;
import com.obtavex.user.base.widget.EditTextUtils;
import com.obtavex.yundiuser.viewmodel.BCarIntroduceVM;

public class BCarIntroduceActivity extends BaseActivity<BCarIntroduceActivity, BCarIntroduceVM> implements View.OnClickListener, IView {


    @Bind(R.id.submitBtn)
    Button submitBtn;
    @Bind(R.id.carDesEt)
    EditTextUtils carDesEt;
    @Bind(R.id.id_toolbar)
    RelativeLayout idToolbar;
    @Bind(R.id.checkRuleTv)
    TextView checkRuleTv;
    @Bind(R.id.stateTv)
    TextView stateTv;
    @Bind(R.id.outLin)
    LinearLayout outLin;
    @Bind(R.id.textLimit)
    TextView textLimit;


    @Override
    protected int tellMeLayout() {
        return R.layout.activity_b_carintroduce;
    }


    @Override
    public Class<BCarIntroduceVM> getViewModelClass() {
        return BCarIntroduceVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setRightRes("", 0, 0);
        setTitleRes("车辆介绍", 0, 0);
        // Submit starts disabled and only the text watcher turns it on; its state also decides
        // whether the back button asks before leaving.
        submitBtn.setEnabled(false);
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getViewModel().updateCarDescription(carDesEt.getText().toString());
            }
        });
        carDesEt.addTextChangedListener(new TextWatcher() {
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the view model's carDescriptionCategory and DataCache.tagetCarBean on
                // every edit, so both have to be set before the field's text first changes; in
                // category 1 this step leaves Submit as it is.
                if (getViewModel().carDescriptionCategory.getDescriptionCategory() != 1) {
                    if (carDesEt.getText().toString().equals(DataCache.tagetCarBean.getDescription())) {
                        submitBtn.setEnabled(false);
                    } else {
                        submitBtn.setEnabled(true);
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after onTextChanged for the same edit, so its rule is applied last: any
                // non-empty text leaves Submit enabled and empty text disables it.
                String contentStr = carDesEt.getText().toString();
                if (contentStr.length() > 0) {
                    if (!submitBtn.isEnabled()) {
                        submitBtn.setEnabled(true);
                    }
                } else {
                    submitBtn.setEnabled(false);
                }
                selectionStart = carDesEt.getSelectionStart();
                selectionEnd = carDesEt.getSelectionEnd();
                // The counter uses the length before any trimming, for example 42 characters shows
                // 42/150.
                textLimit.setText(contentStr.length() + "/" + 150);
                // Past 150 characters the text is cut from one before the selection start up to
                // the selection end, then written back into the field and the cursor is set to the
                // saved selection start.
                if (contentStr.length() > 150) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    carDesEt.setText(s);
                    carDesEt.setSelection(tempSelection);
                }
            }
        });
    }

    @Override
    public void leftBtnClick() {
        // When Submit is enabled, back asks first: the right button saves through the view model
        // and stays on the screen, the left one closes it without saving.
        if (submitBtn.isEnabled()) {
            showSelectDialog(ResUtil.getString(R.string.tipCarSaveIntroduce), ResUtil.getString(R.string.save), ResUtil.getString(R.string.cancle_svae), new CommonDialog.OnDialogDoubleButtonCallback() {
                @Override
                public void rightClick() {
                    getViewModel().updateCarDescription(carDesEt.getText().toString());
                }

                @Override
                public void leftClick() {
                    ActivityManager.getAppManager().finishActivity();
                }
            });
        } else {
            ActivityManager.getAppManager().finishActivity();
        }

    }


    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    @Override
    protected View getStatusTargetView() {
        return outLin;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void initData(CarDescriptionCategory carDescriptionCategory) {
        // Category 1 shows stateTv and makes the field unfocusable so it cannot be edited; any
        // other value hides stateTv and allows editing. The setText calls here also fire the text
        // watcher.
        if (carDescriptionCategory.getDescriptionCategory() == 1) {//不能编辑
            carDesEt.setText(carDescriptionCategory.getDescription());
            stateTv.setVisibility(View.VISIBLE);
            carDesEt.setFocusable(false);
        } else {
            stateTv.setVisibility(View.GONE);
            carDesEt.setText(carDescriptionCategory.getDescription());
            carDesEt.setFocusable(true);
        }
    }

    @OnClick({R.id.checkRuleTv, R.id.stateTv})
    @Override
    public void onClick(View v) {
        // checkRuleTv opens HtmlActivity with a title string under yundi and C.NET.H5_SHENHEGUIZE
        // under yundi1; stateTv shows a one-button tip dialog.
        switch (v.getId()) {
            case R.id.checkRuleTv:
                Bundle bundle = new Bundle();
                bundle.putString("yundi", ResUtil.getString(R.string.checkRule));
                bundle.putString("yundi1", C.NET.H5_SHENHEGUIZE);
                readyGo(HtmlActivity.class, bundle);
                break;
            case R.id.stateTv:
                showTipDialog(ResUtil.getString(R.string.carIntroduceDesTip), ResUtil.getString(R.string.kown));
                break;
        }
    }
}
