/*
 * Shows a feedback form with a content field and a contact field. The back icon and cancel text
 * close the screen. Submit checks the two fields in order, toasts the first one that is empty, and
 * otherwise shows a thank-you toast and closes. The entered text is only checked for emptiness
 * here.
 */
package com.lq.hcwj.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lq.hcwj.R;
import com.lq.hcwj.base.BaseActivity;
import com.lq.hcwj.util.RxToast;

public class UserFeedbackActivity extends BaseActivity {
    @BindView(R.id.my_left_iv)
    ImageView myLeftIv;
    @BindView(R.id.my_title_tv)
    TextView myTitleTv;
    @BindView(R.id.my_quxiao_tv)
    TextView myQuxiaoTv;
    @BindView(R.id.my_tijiao_tv)
    TextView myTijiaoTv;
    @BindView(R.id.my_ed_1)
    EditText myEd1;
    @BindView(R.id.my_ed_2)
    EditText myEd2;

    @Override
    protected int setLayout() {
        return R.layout.activity_user_feedback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        initStatusBar(this,false,false);
        // The shared title view is reused, so its text is set here rather than in the layout.
        myTitleTv.setText("用户反馈");
    }

    @Override
    protected void setDatalogic() {

    }

    @OnClick({R.id.my_left_iv, R.id.my_quxiao_tv, R.id.my_tijiao_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_left_iv:
                finish();
                break;
            case R.id.my_quxiao_tv:
                finish();
                break;
            case R.id.my_tijiao_tv:
                // myEd1 is checked first, so when both fields are empty only the content prompt
                // appears.
                if (TextUtils.isEmpty(myEd1.getText())){
                    RxToast.normal("请填写内容");
                }else if (TextUtils.isEmpty(myEd2.getText())){
                    RxToast.normal("请填写联系方式");
                }else {
                    RxToast.normal("谢谢您的反馈，敬请期待我们的改进");
                    finish();
                }
                break;
        }
    }
}
