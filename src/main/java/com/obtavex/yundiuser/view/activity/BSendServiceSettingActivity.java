/*
 * Screen that edits whether a car offers a delivery service and the text describing it. initData
 * shows the current setting, and the two radio buttons switch between the description panel and a
 * placeholder view. The save button sends a flag of 1 or 0 with a description to the view model.
 * saveSuccess copies the saved values into DataCache.tagetCarBean and closes the screen. A
 * TextWatcher keeps a count of the description length against a limit of 150 characters.
 */
package com.obtavex.yundiuser.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtavex.yundilibrary.utils.ActivityManager;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundiuser.R;
import com.obtavex.yundiuser.bean.BCarDetailBean;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.yundiuser.view.adapter.CarTypeAdapter;
import com.obtavex.yundiuser.viewmodel.BSendServiceSettingVM;

public class BSendServiceSettingActivity extends BaseActivity<BSendServiceSettingActivity, BSendServiceSettingVM> implements View.OnClickListener,IView {

    @Bind(R.id.id_toolbar)
    RelativeLayout idToolbar;
    @Bind(R.id.rb_no_provide)
    RadioButton rbNoProvide;
    @Bind(R.id.rb_provide)
    RadioButton rbProvide;
    @Bind(R.id.send_view)
    View sendView;

    public static final String SC_TYPE = "TYPE";
    public static final int SERVICECODE = 0x11;
    @Bind(R.id.edit_send_car)
    EditText editSendCar;
    @Bind(R.id.ll_send)
    LinearLayout llSend;
    @Bind(R.id.saveBtn)
    Button saveBtn;
    @Bind(R.id.textLimit)
    TextView textLimit;
    private CarTypeAdapter carTypeAdapter;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_b_sendservicesetting;
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    public Class<BSendServiceSettingVM> getViewModelClass() {
        return BSendServiceSettingVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setRightRes("", 0, 0);
        setTitleRes("送车服务设置", 0, 0);
        rbNoProvide.setOnClickListener(this);
        rbProvide.setOnClickListener(this);
        saveBtn.setOnClickListener(this);
        // The watcher shows the length of the text captured in beforeTextChanged as a count out of
        // 150 and trims text beyond that limit.
        editSendCar.addTextChangedListener(new TextWatcher() {
//          监听文本控件内容的改变，编辑框的字数不能超过150个
            private CharSequence beforeText;
            private int selectionStart;
            private int selectionEnd;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //改变之前的事件
                beforeText = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //改变之后的事件,做相应的处理
                selectionStart = editSendCar.getSelectionStart();
                selectionEnd = editSendCar.getSelectionEnd();
                textLimit.setText(beforeText.length()+"/150");
                // Over the limit, it deletes the range from one character before the selection
                // start to the selection end, which is the character before a collapsed cursor. It
                // then sets the edited text back into the field and puts the cursor at the saved
                // start.
                if (beforeText.length() > 150) {

                    //调用Editable的delete方法来删除指定的位置的文本内容
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    //重新设置新的文本内容
                    editSendCar.setText(s);
                    //设置EditText光标位置 为操作之前光标位置
                    editSendCar.setSelection(tempSelection);

                }

            }
        });
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The radio buttons only toggle which panel is shown here; saveBtn later reads their
            // checked state.
            case R.id.rb_no_provide:
                llSend.setVisibility(View.GONE);
                sendView.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_provide:
                llSend.setVisibility(View.VISIBLE);
                sendView.setVisibility(View.GONE);
                break;
            case R.id.saveBtn:
                if (rbProvide.isChecked()) {
                    getViewModel().updateCarInfo(1,editSendCar.getText().toString());
                } else {
                    // With the service off, flag 0 is sent with the cached description, so the
                    // stored text is not cleared.
                    getViewModel().updateCarInfo(0,DataCache.tagetCarBean.getDeliverCarServiceDescription());
                }
                break;

        }
    }
    public void saveSuccess(){
        if (rbProvide.isChecked()) {
            // Only the enabled case writes the description back; the disabled case keeps the
            // cached text, matching what updateCarInfo was sent.
            DataCache.tagetCarBean.setDeliverCarService(1);
            DataCache.tagetCarBean.setDeliverCarServiceDescription(editSendCar.getText().toString());
        } else {
            DataCache.tagetCarBean.setDeliverCarService(0);
        }
        ActivityManager.getAppManager().finishActivity();
    }

    /**
     * Setting a radio button's checked state does not fire its OnClickListener, so this method
     * sets the panel visibility itself.
     */
    private void showServiceState(boolean isService) {
        if (isService) {
            llSend.setVisibility(View.VISIBLE);
            sendView.setVisibility(View.GONE);
            rbProvide.setChecked(true);
        } else {
            llSend.setVisibility(View.GONE);
            sendView.setVisibility(View.VISIBLE);
            rbNoProvide.setChecked(true);
        }
    }

    public void initData(BCarDetailBean carInfo) {
        // Flag 1 means the service is on; any other value, including 0, is shown as off.
        if (1 == carInfo.getDeliverCarService()) {
            editSendCar.setText(""+carInfo.getDeliverCarServiceDescription());
            showServiceState(true);
        } else {
            showServiceState(false);
        }
    }
}
