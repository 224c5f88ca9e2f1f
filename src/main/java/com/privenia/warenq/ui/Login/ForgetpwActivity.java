/*
 * Screen for resetting a password by phone number, reached through the route /Login/forgetpw.
 * ButterKnife binds the views into the four fields, and a single onClick handles both the
 * code-request control and the submit button. Requesting a code starts the countdown on the
 * TimerTextView and asks LoginPresenter.getReset to send a code. Submitting checks the phone, code
 * and new password in that order and passes them to getResetPwd, and the screen closes on success.
 */
package com.privenia.warenq.ui.Login;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.privenia.warenq.R;
import com.privenia.warenq.base.ToolbarActivity;
import com.privenia.warenq.widget.TimerTextView;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.network.RxCallback;
import com.softgarden.baselibrary.utils.EmptyUtil;
import com.softgarden.baselibrary.utils.ToastUtil;

@Route(path = "/Login/forgetpw")
public class ForgetpwActivity extends ToolbarActivity<LoginPresenter> {

    @BindView(R.id.tv_phone)
    EditText tv_phone;
    @BindView(R.id.tv_mobile)
    TimerTextView tv_mobile;
    @BindView(R.id.ed_code)
    EditText ed_code;
    @BindView(R.id.ed_paw)
    EditText ed_paw;
    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle("忘记密码");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgetpw;
    }

    @Override
    protected void initialize() {

    }
    /**
     * Each branch returns early with a toast at the first empty input, so no request is sent until
     * every needed field has text.
     */
    @OnClick({R.id.btn_send,R.id.tv_mobile})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_mobile://验证码
                if (!EmptyUtil.isNotEmpty(tv_phone.getText().toString())) {
                    ToastUtil.s("请输入手机号");
                    return;
                }
                // The countdown starts before the request is made, so it does not depend on the
                // response; on success only a toast is shown.
                tv_mobile.start();
                getPresenter().getReset(tv_phone.getText().toString()).safeSubscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String bean) {

                        ToastUtil.s("发送成功");

                    }
                });
                break;
            case R.id.btn_send:
                if (!EmptyUtil.isNotEmpty(tv_phone.getText().toString())) {
                    ToastUtil.s("请输入手机号");
                    return;
                }
                if (!EmptyUtil.isNotEmpty(ed_code.getText().toString())) {
                    ToastUtil.s("请输入验证码");
                    return;
                }
                if (!EmptyUtil.isNotEmpty(ed_paw.getText().toString())) {
                    ToastUtil.s("请输入密码");
                    return;
                }
                getPresenter().getResetPwd(tv_phone.getText().toString(),ed_code.getText().toString(),
                        ed_paw.getText().toString()).safeSubscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String bean) {
                        ToastUtil.s("重置密码成功");
                        // finish runs only inside onSuccess, so when the reset does not succeed
                        // the user stays on this screen and the typed input is kept.
                        finish();
                    }
                });
                break;
        }
    }
}
