/*
 * Edits one payout account. The AccountBean passed in fills the form. Submitting either sends a
 * new Alipay account, or sends the bank ids, opening branch and card number through the presenter,
 * and the screen closes on success. A background bank-list request maps the current bank name to
 * an id. Tapping the bank name opens a picker that can change that id. The fields bankId and Bank
 * are shared by these callbacks and the submit handler, so a submit sent before any list arrives
 * carries 0 for both.
 */
package com.privenia.warenq.ui.me;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.privenia.warenq.R;
import com.privenia.warenq.base.ToolbarActivity;
import com.privenia.warenq.bean.AccountBean;
import com.privenia.warenq.bean.BankBean;
import com.privenia.warenq.utils.SPManager;
import com.privenia.warenq.widget.popuwindiw.ChoiceAreaPop;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.network.RxCallback;
import com.softgarden.baselibrary.utils.EmptyUtil;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.List;

/**
 * Edit screen for one AccountBean, passed as the parcelable extra "data". Card number "0" selects
 * the Alipay form (ll_2), and any other value selects the bank form (ll_1).
 */
@Route(path = "/me/BankCardmodify")
public class BankCardmodifyActivity extends ToolbarActivity<MePresenter> {
    /**
     * Set by the ARouter injection at the start of initialize.
     */
    @Autowired(name = "data")
    AccountBean data;
    @BindView(R.id.tv_bankName)
    TextView tv_bankName;
    @BindView(R.id.ed_openingBank)
    EditText ed_openingBank;
    @BindView(R.id.ed_bankCardNumber)
    EditText ed_bankCardNumber;
    @BindView(R.id.ed_bankCardNumber1)
    EditText ed_bankCardNumber1;
    @BindView(R.id.ll_1)
    LinearLayout ll_1;
    @BindView(R.id.ll_2)
    LinearLayout ll_2;
    /**
     * Both are 0 until a bank list matches. The startup lookup sets both, the picker changes only
     * bankId, and both are passed to getBank on submit.
     */
    int bankId, Bank;
    /**
     * The last list the picker loaded; its confirm handler looks names up in this list.
     */
    List<BankBean> BankBeanLise;

    @Override
    protected void initialize() {
        // Must run first, because every line below reads data.
        ARouter.getInstance().inject(this);
        tv_bankName.setText(data.getBankName());
        ed_openingBank.setText(data.getOpeningBank());
        // The Alipay field ed_bankCardNumber1 is never filled in here, so the user always types
        // the account.
        ed_bankCardNumber.setText(data.getBankCardNumber());
        // Only the matching block is made visible; the other keeps the visibility it has in the
        // layout.
        if (data.getBankCardNumber().equals("0")) {
            ll_2.setVisibility(View.VISIBLE);
        } else {
            ll_1.setVisibility(View.VISIBLE);
        }
        // Resolves the ids for the current bank name. If the request fails or no name matches,
        // bankId and Bank stay 0.
        getPresenter().getBankList().safeSubscribe(new RxCallback<List<BankBean>>() {
            @Override
            public void onSuccess(@Nullable List<BankBean> data) {
                // The parameter shadows the field data, hence BankCardmodifyActivity.this.data. If
                // several banks share the name, the last match wins; a reply without a list matches none.
                for (int i = 0; data != null && i < data.size(); i++) {
                    if (BankCardmodifyActivity.this.data.getBankName().equals(data.get(i).getName())) {
                        bankId = data.get(i).getId();
                        Bank = data.get(i).getId();
                    }
                }
            }
        });
        findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (data == null) {
                    ToastUtil.s("数据加载失败");
                    return;
                }
                // Same marker test as above, so the check matches the block that is on screen.
                if (data.getBankCardNumber().equals("0")) {
                    if (!EmptyUtil.isNotEmpty(ed_bankCardNumber1.getText().toString())) {
                        ToastUtil.s("请输入支付宝账户");
                        return;
                    }
                    // The Alipay update sends only the account id and the typed account.
                    getPresenter().getAlipay(SPManager.isLogin(), data.getId(), ed_bankCardNumber1.getText().toString()).safeSubscribe(new RxCallback<String>() {
                        @Override
                        public void onSuccess(@Nullable String s) {
                            ToastUtil.s(s);
                            finish();
                        }
                    });

                } else {
                    // The opening branch is checked before the card number, so when both are empty
                    // only the branch prompt shows.
                    if (!EmptyUtil.isNotEmpty(ed_openingBank.getText().toString())) {
                        ToastUtil.s("请输入开户行");
                        return;
                    }
                    if (!EmptyUtil.isNotEmpty(ed_bankCardNumber.getText().toString())) {
                        ToastUtil.s("请输入银行卡号");
                        return;
                    }
                    // Bank still holds the id matched from the original name, while bankId holds
                    // any later choice from the picker.
                    getPresenter().getBank(SPManager.isLogin(), Bank, bankId, ed_openingBank.getText().toString(), ed_bankCardNumber.getText().toString()).safeSubscribe(new RxCallback<String>() {
                        @Override
                        public void onSuccess(@Nullable String s) {
                            ToastUtil.s(s);
                            finish();
                        }
                    });
                }

            }
        });
        // Each tap fetches the bank list again and opens a new picker.
        tv_bankName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getBank();
            }
        });
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder toolbar) {
        return toolbar.setTitle("修改银行卡");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_cardmodify;
    }


    /**
     * Lists bank names in a ChoiceAreaPop at the bottom. A confirmed name updates bankId and
     * the tv_bankName text.
     */
    public void getBank() {
        getPresenter().getBankList().safeSubscribe(new RxCallback<List<BankBean>>() {
            @Override
            public void onSuccess(@Nullable List<BankBean> data) {
                // Stored in the field so that the confirm handler below, which runs later, uses
                // this same list.
                BankBeanLise = data;
                if (BankBeanLise == null) {
                    ToastUtil.s("获取数据失败");
                    return;
                }
                // bankNames[i] lines up with BankBeanLise.get(i). For example, 3 banks give a
                // 3-entry array in the same order.
                String[] bankNames = new String[BankBeanLise.size()];
                for (int i = 0; i < BankBeanLise.size(); i++) {
                    bankNames[i] = BankBeanLise.get(i).getName();
                }
                ChoiceAreaPop choiceAreaPop = new ChoiceAreaPop(getActivity());
                choiceAreaPop.setData(bankNames);
                // Shown at the bottom of the window that holds tv_bankName, with no offset.
                choiceAreaPop.showAtLocation(tv_bankName, Gravity.BOTTOM, 0, 0);
                choiceAreaPop.setOnConfirm(new ChoiceAreaPop.OnConfirm() {
                    @Override
                    public void confirm(String bankName) {
                        // The chosen name is matched back to an id by name. When names repeat, the
                        // last match wins, and a null name changes nothing.
                        for (int i = 0; i < BankBeanLise.size(); i++) {
                            if (bankName != null && bankName.equals(BankBeanLise.get(i).getName())) {
                                bankId = BankBeanLise.get(i).getId();
                                tv_bankName.setText(bankName);
                            }
                        }
                    }
                });
            }
        });

    }

}
