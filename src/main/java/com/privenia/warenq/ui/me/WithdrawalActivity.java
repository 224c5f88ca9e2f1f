/*
 * Takes a withdrawal amount, a payment password and a choice between two radio buttons, and
 * submits them through the presenter. initialize checks the group's first child and then installs
 * a listener that keeps the field way at 0 or 1. The send click validates the amount and password
 * in that order, reads way, and shows the server's reply string as a toast.
 */
package com.privenia.warenq.ui.me;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.privenia.warenq.R;
import com.privenia.warenq.base.ToolbarActivity;
import com.privenia.warenq.utils.SPManager;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.network.RxCallback;
import com.softgarden.baselibrary.utils.ToastUtil;

@Route(path = "/me/Withdrawa")
public class WithdrawalActivity extends ToolbarActivity<MePresenter> {

    @BindView(R.id.tv_money)
    EditText tv_money;
    @BindView(R.id.tv_payPwd)
    EditText tv_payPwd;
    @BindView(R.id.rg_sex)
    RadioGroup mRadioGroupSex;

    @BindView(R.id.rb_man)
    RadioButton mRadioButtonMan;

    @BindView(R.id.rb_woman)
    RadioButton mRadioButtonWoman;
    /**
     * Set to 0 for rb_man and 1 for rb_woman, and sent as the withdrawal way. It starts at 0.
     */
    int way=0;

    @Override
    protected void initialize() {
        // The first child is checked before the listener exists, so no callback fires for it and
        // way keeps its initial 0.
        RadioButton rb = (RadioButton) mRadioGroupSex.getChildAt(0);
        rb.setChecked(true);
        mRadioGroupSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A checked id that is neither button leaves way unchanged.
                if (checkedId == mRadioButtonMan.getId()) {
                    way=0;
                } else if (checkedId == mRadioButtonWoman.getId()) {
                    way=1;
                }
            }
        });
    }


    @Override
    @Nullable
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle("提现");
    }

    @OnClick({R.id.btn_send})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send:
                // An empty amount, or one that is no number (such as "."), is asked for again.
                if (TextUtils.isEmpty(tv_money.getText().toString())) {
                    ToastUtil.s("请输入提现金额");
                    return;
                }
                double money;
                try {
                    // Double.valueOf accepts any Java double literal and trims surrounding spaces,
                    // so "12.50" gives 12.5. "." throws and leads to the same prompt as an empty
                    // field.
                    money = Double.valueOf(tv_money.getText().toString());
                } catch (NumberFormatException e) {
                    ToastUtil.s("请输入提现金额");
                    return;
                }
                // The password is tested only for being empty, and only after the amount has
                // parsed.
                if (TextUtils.isEmpty(tv_payPwd.getText().toString())) {
                    ToastUtil.s("请输入提现密码");
                    return;
                }
                // Sends the amount, way and password. The input fields are not cleared, so another
                // tap resubmits the same values.
                getPresenter().getWithdraw(SPManager.isLogin(),
                        money,way,tv_payPwd.getText().toString())
                        .safeSubscribe(new RxCallback<String>() {
                            @Override
                            public void onSuccess(@Nullable String result) {
                                ToastUtil.s(result);
                            }
                        });
                break;
            default:
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawal;
    }

}
