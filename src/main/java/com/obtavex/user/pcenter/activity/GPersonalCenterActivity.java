/*
 * Shows a profile screen with a masked telephone number and with education and job fields chosen
 * from lists. A click on either field builds a Bundle holding a string array from resources plus a
 * type code, 1 for education or 2 for job. That Bundle goes to the single ListDialog created in
 * initView, which is then shown. The dialog's pick returns through onSelectItem, which uses the
 * type code to choose the TextView to fill and then dismisses the dialog. ButterKnife.bind fills
 * the view fields that initView and the click handler use.
 */
package com.obtavex.user.pcenter.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtavex.circleimageview.CircleImageView;
import com.obtavex.user.R;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.user.base.utils.StringUtil;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.base.widget.ListDialog;
import com.obtavex.user.pcenter.viewmodel.GPersonalCenterVM;
import com.obtavex.yundilibrary.utils.mvvm.IView;

public class GPersonalCenterActivity extends BaseActivity<GPersonalCenterActivity, GPersonalCenterVM> implements View.OnClickListener, ListDialog.ListDialogListener, IView {
    @Bind(R.id.g_tv_personal_limitTv)
    TextView gTvPersonalLimitTv;
    @Bind(R.id.g_edit_personal_infp)
    EditText gEditPersonalInfp;
    @Bind(R.id.g_iv_personal_photo)
    CircleImageView gIvPersonalPhoto;
    @Bind(R.id.g_iv_personal_back)
    ImageView gIvPersonalBack;
    @Bind(R.id.g_tv_personal_save)
    TextView gTvPersonalSave;
    @Bind(R.id.g_tv_personal_tel)
    TextView gTvPersonalTel;
    @Bind(R.id.g_tv_personal_education)
    TextView gTvPersonalEducation;
    @Bind(R.id.g_tv_personal_job)
    TextView gTvPersonalJob;

    /**
     * The layout returned here must contain every id that the generated binder requires.
     */
    @Override
    protected int tellMeLayout() {
        return R.layout.activity_gpersonalcenter;
    }

    @Override
    public Class<GPersonalCenterVM> getViewModelClass() {
        return GPersonalCenterVM.class;
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    /**
     * One dialog instance serves both lists; each click replaces its arguments before showing it,
     * so the list and type shown match the field last clicked.
     */
    private ListDialog listDialog;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        listDialog = new ListDialog();
        // Back, education and job clicks all go to onClick, which tells them apart by view id.
        gIvPersonalBack.setOnClickListener(this);
        gTvPersonalEducation.setOnClickListener(this);
        gTvPersonalJob.setOnClickListener(this);

        //设置用户手机号
        gTvPersonalTel.setText(StringUtil.formatToStar(DataCache.getInstance().getUser().getTelephone()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.g_tv_personal_education:
                Bundle educationBundle = new Bundle();
                educationBundle.putStringArray("list",getResources().getStringArray(R.array.education_list));
                // Type 1 travels with the education list; onSelectItem treats anything other than
                // 2 as education, so a pick from this list lands in gTvPersonalEducation.
                educationBundle.putInt("type", 1);
                // The job branch uses the same keys, "list" and "type"; only the array and the
                // type code differ.
                if (listDialog != null){
                    listDialog.setArguments(educationBundle);
                    listDialog.show(getSupportFragmentManager(),"");
                }
                break;
            case R.id.g_tv_personal_job:
                Bundle jobbundle = new Bundle();
                jobbundle.putStringArray("list",getResources().getStringArray(R.array.jobs_list));
                // Type 2 is the one value onSelectItem routes to the job field.
                jobbundle.putInt("type", 2);
                if (listDialog != null){
                    listDialog.setArguments(jobbundle);
                    listDialog.show(getSupportFragmentManager(),"");
                }
                break;
            case R.id.g_iv_personal_back://返回
                finish();
                break;
        }
    }

    @Override
    public void onSelectItem(int type,String item) {
        // 2 为职业列表，其余为学历列表
        if (type == 2){
            // Example: an entry picked from the jobs list arrives with type 2 and replaces the job
            // text; type 1 or any other value updates education instead.
            gTvPersonalJob.setText(item);
        }else{
            gTvPersonalEducation.setText(item);
        }
        // Closes the dialog after every selection, whichever field it filled.
        if (listDialog != null) listDialog.dismiss();
    }
}
