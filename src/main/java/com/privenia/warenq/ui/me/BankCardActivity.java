/*
 * Lists the signed-in user's payout accounts. It asks the presenter for the account record, then
 * adds two rows to a BankCardAdapter: the record itself and a second entry for the Alipay account.
 * The adapter tells the two rows apart by the card number "0".
 */
package com.privenia.warenq.ui.me;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.privenia.warenq.R;
import com.privenia.warenq.base.ToolbarActivity;
import com.privenia.warenq.bean.AccountBean;
import com.privenia.warenq.utils.SPManager;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.network.RxCallback;

@Route(path = "/me/BankCard")
public class BankCardActivity extends ToolbarActivity<MePresenter> {

    @BindView(R.id.myRecyclerView)
    RecyclerView myRecyclerView;

    @Override
    protected void initialize() {
        LinearLayoutManager linearlayoutmanager = new LinearLayoutManager(this);
        myRecyclerView.setLayoutManager(linearlayoutmanager);
        // The adapter holds this activity so that a row's edit button can close the list after it
        // opens the edit screen.
        BankCardAdapter adapter = new BankCardAdapter(this);
        myRecyclerView.setAdapter(adapter);
        // The reply arrives asynchronously, and rows are added only in onSuccess, so a failed call
        // leaves the list empty.
        getPresenter().getAccount(SPManager.isLogin()).safeSubscribe(new RxCallback<AccountBean>() {
            @Override
            public void onSuccess(@Nullable AccountBean data) {
                // The real record is added first, so the bank card row sits above the Alipay row.
                adapter.addData(data);
                // Extra entry for the Alipay account, marked by card number "0"
                AccountBean bean = new AccountBean();
                bean.setBankCardNumber("0");
                bean.setAlipayAccount(data.getAlipayAccount());
                // Copying the id lets the edit screen send the Alipay change for the same account
                // record.
                bean.setId(data.getId());
                bean.setBankName("支付宝账户");
                adapter.addData(bean);
            }
        });
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder toolbar) {
        return toolbar.setTitle("银行卡管理");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_card;
    }
}
