/*
 * Shows a release's description, name and time, plus a download button, from a VersionInfo passed
 * in extras under "data". setValues fills the views and shows the button only when the installed
 * version code is lower than the release's. The button passes the stored versionInfo's link, name,
 * must flag and code to UpdateActivity.startAty. Both getBundleExtras and setValues set
 * versionInfo, and onClick reads it.
 */
package com.obtavex.yundiuser.view.activity;

import com.obtavex.user.base.activity.UpdateActivity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtavex.yundilibrary.utils.SystemTool;
import com.obtavex.yundilibrary.utils.mvvm.IView;
import com.obtavex.yundiuser.R;
import com.obtavex.user.base.bean.VersionInfo;
import com.obtavex.user.base.activity.base.BaseActivity;
import com.obtavex.yundiuser.viewmodel.GVersionIntroducedVM;

public class GVersionIntroducedActivity extends BaseActivity<GVersionIntroducedActivity, GVersionIntroducedVM> implements IView

{
    @Bind(R.id.tv_check_version)
    TextView tvCheckVersion;
    @Bind(R.id.tv_check_update_version)
    TextView tvCheckUpdateVersion;
    @Bind(R.id.tv_check_time)
    TextView tvCheckTime;
    @Bind(R.id.btn_download)
    Button btnDownload;
    @Bind(R.id.tv_bottom_check_time)
    TextView tvBottomCheckTime;
    @Bind(R.id.tv_bottom_current)
    TextView tvBottomCurrent;
    @Bind(R.id.rl_version_bottom)
    RelativeLayout rlVersionBottom;
    /**
     * The release being shown. It is set from extras or by setValues, and onClick reads it.
     */
    private VersionInfo versionInfo;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_g_versionintroduced;
    }

    @Override
    public Class<GVersionIntroducedVM> getViewModelClass() {
        return GVersionIntroducedVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle(getResources().getString(R.string.version_introduced));
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        // With no "data" extra this is null, and the views keep their layout defaults.
        versionInfo = (VersionInfo) extras.getSerializable("data");
        if (versionInfo != null) {
            setValues(versionInfo);
        }
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    public void setValues(VersionInfo vi) {
        // Stored here as well, so a caller that passes a new release also changes what the
        // download button opens.
        versionInfo = vi;
        tvCheckUpdateVersion.setText(vi.getDescription());//更新内容描述
        tvCheckVersion.setText(vi.getVersionName());
        // A create time of "-" marks a release with no time, and the time row is hidden in that
        // case.
        if (vi.getCreateTime().equals("-")) {
            tvCheckTime.setVisibility(View.GONE);
        } else {
            tvCheckTime.setVisibility(View.VISIBLE);
            // release_time is a format string that takes the create time as its argument.
            tvCheckTime.setText(getString(R.string.release_time, vi.getCreateTime()));
        }
        //判断是否应该显示升级按钮
        int curVersionCode = SystemTool.getAppVersionCode(this);
        // The version code arrives as a string, and a non-numeric value makes parseInt throw
        // NumberFormatException. Example: installed 12 with "13" shows the button; installed 13
        // with "13" hides it.
        int newVersionCode = Integer.parseInt(vi.getVersionCode());
        if (curVersionCode >= newVersionCode) {
            btnDownload.setVisibility(View.GONE);
        } else {
            btnDownload.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.btn_download)
    public void onClick() {
        // Reads versionInfo, which must already be set when the button is clicked.
        UpdateActivity.startAty(this, versionInfo.getVersionLink(), versionInfo.getVersionName(), versionInfo
                .getIsMust(), versionInfo.getVersionCode());
    }
}
