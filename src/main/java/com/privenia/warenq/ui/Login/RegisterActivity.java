/*
 * Runs a registration form whose view fields are bound by annotation. Taps on the sex, interval,
 * region and bank rows open pickers, and each confirmed choice is written back as that row's text.
 * The region and bank pickers also store numeric ids in activity fields, which check reads later
 * when it builds the request. The code button needs a phone number, then starts the countdown and
 * asks the presenter to send a code. Registering runs check, which stops at the first empty field
 * with a toast; only when every checked field is filled does it send one register call through the
 * presenter, closing the screen on success.
 */
package com.privenia.warenq.ui.Login;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.privenia.warenq.R;
import com.privenia.warenq.base.RefreshActivity;
import com.privenia.warenq.bean.BankBean;
import com.privenia.warenq.utils.RegisterUtils;
import com.privenia.warenq.widget.RelativeInformation;
import com.privenia.warenq.widget.TimerTextView;
import com.privenia.warenq.widget.popuwindiw.AddressPopup;
import com.privenia.warenq.widget.popuwindiw.ChoiceAreaPop;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.mirkowu.statusbarutil.StatusBarUtil;
import com.softgarden.baselibrary.network.RxCallback;
import com.softgarden.baselibrary.utils.EmptyUtil;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/Login/register")
public class RegisterActivity extends RefreshActivity<LoginPresenter> {

    @BindView(R.id.rl_tv_sex)
    RelativeInformation rl_tv_sex;
    @BindView(R.id.re_interval)
    RelativeInformation re_interval;
    @BindView(R.id.re_userHome)
    RelativeInformation re_userHome;
    @BindView(R.id.re_Bank)
    RelativeInformation re_Bank;
    @BindView(R.id.rl_pwd)
    RelativeInformation rl_pwd;
    @BindView(R.id.rl_payPwd)
    RelativeInformation rl_payPwd;
    @BindView(R.id.rl_realName)
    RelativeInformation rl_realName;
    @BindView(R.id.rl_openingBank)
    RelativeInformation rl_openingBank;
    @BindView(R.id.rl_bankCardNumber)
    RelativeInformation rl_bankCardNumber;
    @BindView(R.id.rl_alipay)
    RelativeInformation rl_alipay;

    @BindView(R.id.qq)
    RelativeInformation qq;
    @BindView(R.id.wx)
    RelativeInformation wx;
    @BindView(R.id.email)
    RelativeInformation email;
    @BindView(R.id.referenceId)
    RelativeInformation referenceId;
    @BindView(R.id.tv_mobile)
    TimerTextView tv_mobile;
    @BindView(R.id.ed_code)
    EditText ed_code;
    @BindView(R.id.tv_register)
    TextView tv_register;
    @BindView(R.id.re_phone)
    RelativeInformation re_phone;
    /**
     * Last bank list returned by getBank. The bank picker's confirm callback searches it by name
     * to find bankId. It is null until the first load and is replaced on each load, including by a
     * null result.
     */
    List<BankBean> BankBeanLise;
    @Override
    protected int getLayoutId() {
        istatusBar = false;
        return R.layout.activity_register;
    }

    @Override
    protected void initialize() {
        // Makes the status bar translucent with alpha 0 and passes no view to offset.
        StatusBarUtil.setTranslucentForImageView(getActivity(), 0, null);

    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return null;
    }

    @Override
    public void loadData() {
    }


    /**
     * A single handler serves six clickable views and dispatches on the view id. The binding class
     * routes each view's debounced click here.
     */
    @OnClick({R.id.re_Bank,R.id.re_interval, R.id.rl_tv_sex, R.id.tv_mobile, R.id.tv_register, R.id.re_userHome})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.re_Bank:
                getBank();
                break;
            case R.id.re_interval:
                // Each tap builds a new picker from the interval string array. rl_tv_sex only
                // supplies the window for showing it at the bottom. The confirmed text is later
                // converted with RegisterUtils.spending when registering.
                String[] intervals = getResources().getStringArray(R.array.interval);
                ChoiceAreaPop choiceAreaPop1 = new ChoiceAreaPop(this);
                choiceAreaPop1.setData(intervals);
                choiceAreaPop1.showAtLocation(rl_tv_sex, Gravity.BOTTOM, 0, 0);
                choiceAreaPop1.setOnConfirm(new ChoiceAreaPop.OnConfirm() {
                    @Override
                    public void confirm(String interval) {
                        re_interval.setTextContext(interval);

                    }
                });
                break;
            case R.id.rl_tv_sex:
                String[] sex = getResources().getStringArray(R.array.sex);
                ChoiceAreaPop choiceAreaPop = new ChoiceAreaPop(this);
                choiceAreaPop.setData(sex);
                choiceAreaPop.showAtLocation(rl_tv_sex, Gravity.BOTTOM, 0, 0);
                choiceAreaPop.setOnConfirm(new ChoiceAreaPop.OnConfirm() {
                    @Override
                    public void confirm(String sex) {
                        rl_tv_sex.setTextContext(sex);
                    }
                });
                break;
            case R.id.re_userHome:
                // The confirm callback sets the row text to province and city joined with no
                // separator, so "A" and "B" give "AB". It also stores both ids, which check sends
                // as [Cprovinceid, Cid].
                AddressPopup addPopup = new AddressPopup(this);
                addPopup.setData();
                addPopup.setOnConfirm(new AddressPopup.OnConfirm() {
                    @Override
                    public void confirm(String province, String city, int Cid, int Cprovinceid) {
                        re_userHome.setTextContext(province + city);
                        RegisterActivity.this.Cid = Cid;
                        RegisterActivity.this.Cprovinceid = Cprovinceid;
                    }
                });
                addPopup.showAtLocation(re_userHome, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_mobile:
                // An empty phone number returns here, before the countdown starts, so no code
                // request is made.
                if (!EmptyUtil.isNotEmpty(re_phone.getEdContext())){
                    ToastUtil.s("请输入手机号码");
                    return;
                }
                // The countdown starts as soon as the request is issued. Only onSuccess is
                // handled, showing the returned string as a toast.
                tv_mobile.start();
                getPresenter().getMobile(re_phone.getEdContext()).safeSubscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String s) {
                        ToastUtil.s(s);
                    }
                });
                break;
            case R.id.tv_register:
                Register();
                break;
        }
    }

    /**
     * bankId, Cid and Cprovinceid stay 0 until a picker confirms a choice.
     */
    int bankId;
    int Cid;
    int Cprovinceid;

    /**
     * Fetches the bank list on every tap rather than reusing BankBeanLise. It builds a name array
     * in list order and shows it in a picker. A null list shows a toast and no picker, and an
     * empty list gives a picker with no entries.
     */
    public void getBank() {
        getPresenter().getBankList().safeSubscribe(new RxCallback<List<BankBean>>() {
                                                       @Override
                                                       public void onSuccess(@Nullable List<BankBean> bankBeanList) {
                                                           BankBeanLise = bankBeanList;
                                                           if (BankBeanLise == null) {
                                                               ToastUtil.s("获取数据失败");
                                                               return;
                                                           }
                                                           // bankNames[i] is taken from BankBeanLise.get(i), so
                                                           // each picked name can be matched back to a bean in
                                                           // the same list.
                                                           String[] bankNames = new String[BankBeanLise.size()];
                                                           for (int i = 0; i < BankBeanLise.size(); i++) {
                                                                bankNames[i]=BankBeanLise.get(i).getName();
                                                           }
                                                           ChoiceAreaPop choiceAreaPop = new ChoiceAreaPop(getActivity());
                                                           choiceAreaPop.setData(bankNames);
                                                           choiceAreaPop.showAtLocation(rl_tv_sex, Gravity.BOTTOM, 0, 0);
                                                           choiceAreaPop.setOnConfirm(new ChoiceAreaPop.OnConfirm() {
                                                               @Override
                                                               public void confirm(String bankName) {
                                                                   re_Bank.setTextContext(bankName);
                                                                   // keep the id of the bank whose name was picked
                                                                   for (int i = 0; i <BankBeanLise.size() ; i++) {
                                                                       // The first bean with an equal name wins, so if two
                                                                       // banks share a name the earlier id is kept. If
                                                                       // nothing matches, bankId keeps its previous value.
                                                                       // A null bankName never matches.
                                                                       if (bankName != null && bankName.equals(BankBeanLise.get(i).getName())) {
                                                                           bankId = BankBeanLise.get(i).getId();
                                                                           break;
                                                                       }
                                                                   }
                                                               }
                                                           });

                                                       }
                                                   }
        );
    }

    /**
     * Entry point for the register button; all validation and sending happens in check.
     */
    public void Register() {

        check();
    }

    /**
     * Validates in a fixed order and returns at the first empty field with a toast for that field,
     * so each tap shows one message. The interval, qq, wx and email rows are not checked and may
     * be sent empty.
     */
    public void check() {
        if (!EmptyUtil.isNotEmpty(referenceId.getEdContext())) {
            ToastUtil.s("请输入推荐人ID");
            return;
        }
        if (!EmptyUtil.isNotEmpty(re_phone.getEdContext())) {
            ToastUtil.s("请输入手机号");
            return;
        }
        // The code field is a plain EditText, so it is read through getText instead of
        // getEdContext. It is trimmed only when sent.
        if (!EmptyUtil.isNotEmpty(ed_code.getText().toString())) {
            ToastUtil.s("请输入验证码");
            return;
        }
        if (!EmptyUtil.isNotEmpty(rl_pwd.getEdContext())) {
            ToastUtil.s("请输入登录密码");
            return;
        }
        if (!EmptyUtil.isNotEmpty(rl_payPwd.getEdContext())) {
            ToastUtil.s("请输入支付密码");
            return;
        }
        if (!EmptyUtil.isNotEmpty(rl_realName.getEdContext())) {
            ToastUtil.s("请输入真实姓名");
            return;
        }
        if (!EmptyUtil.isNotEmpty(rl_tv_sex.getTvContext())) {
            ToastUtil.s("请选择性别");
            return;
        }
        if (!EmptyUtil.isNotEmpty(re_userHome.getTvContext())) {
            ToastUtil.s("请选择所在地区");
            return;
        }
        if (!EmptyUtil.isNotEmpty(re_Bank.getTvContext())) {
            ToastUtil.s("请选择银行");
            return;
        }
        if (!EmptyUtil.isNotEmpty(rl_openingBank.getEdContext())) {
            ToastUtil.s("请输入开户行信息");
            return;
        }
        if (!EmptyUtil.isNotEmpty(rl_bankCardNumber.getEdContext())) {
            ToastUtil.s("请填写本人银行卡号");
            return;
        }
        if(!EmptyUtil.isNotEmpty(rl_alipay.getEdContext())){
            ToastUtil.s("请输入支付宝");
            return;
        }
        // The region ids are listed province first, then city: province 3 and city 7 give [3, 7].
        List<Integer> arrayCityid = new ArrayList<>();
        arrayCityid.add(Cprovinceid);
        arrayCityid.add(Cid);

        // Any exception while building or subscribing, such as Integer.valueOf on a referrer id
        // too long for an int, lands in the catch: no request is sent and the id is asked again.
        try {
            // The second argument is a fixed 0. The referrer id is parsed with Integer.valueOf, so
            // an input such as "12a" throws NumberFormatException and lands in the catch below. On
            // success, the returned message is shown and the activity finishes.
            getPresenter().getRegister(re_phone.getEdContext(), 0, rl_pwd.getEdContext(), ed_code.getText().toString().trim(),
                    rl_realName.getEdContext(), rl_tv_sex.getTvContext(), arrayCityid,
                    rl_payPwd.getEdContext(), bankId, rl_bankCardNumber.getEdContext(),
                    rl_openingBank.getEdContext(), RegisterUtils.spending(re_interval.getTvContext()), qq.getEdContext(),wx.getEdContext(),email.getEdContext(),
                    rl_alipay.getEdContext(),Integer.valueOf(referenceId.getEdContext())).safeSubscribe(new RxCallback<String>() {
                @Override
                public void onSuccess(@Nullable String s) {
                    ToastUtil.s(s);
                    finish();

                }
            });
        } catch (Exception e) {
            ToastUtil.s("请输入推荐人ID");
        }

    }
}
