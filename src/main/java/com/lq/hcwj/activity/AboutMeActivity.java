/*
 * About screen: it fills in its title, the app name and a version label from HKPackageTools. It
 * closes when the back view is tapped, a click wired up in AboutMeActivity_ViewBinding.
 */
package com.lq.hcwj.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lq.hcwj.R;
import com.lq.hcwj.base.BaseActivity;
import com.lq.hcwj.util.HKPackageTools;

public class AboutMeActivity extends BaseActivity {

    @BindView(R.id.bar_wrapper)
    LinearLayout bar_wrapper;
    @BindView(R.id.tit_con)
    TextView tit_con;
    @BindView(R.id._txt_app_name)
    TextView _txt_app_name;
    @BindView(R.id._tv_version)
    TextView _tv_version;

    /**
     * Bound to the goback view; tapping it just finishes this screen.
     */
    @OnClick({R.id.goback})
    public void clickAction(){
        finish();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_about_me;
    }

    @Override
    protected void initView() {
        initStatusBar(this,false,true);
        tit_con.setText("关于我们");
        _txt_app_name.setText(HKPackageTools.getAppName(this));
        // The version label uses whatever HKPackageTools.versionName returns for this context.
        _tv_version.setText("版本:"+HKPackageTools.versionName(this));
    }

    @Override
    protected void setDatalogic() {

    }
}
