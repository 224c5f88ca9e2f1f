/*
 * Binds account rows for BankCardActivity. Each row fills either the card block or the Alipay
 * block of one layout and hides the other. Either edit button routes the row's AccountBean as the
 * parcelable "data" to the edit screen and then finishes the list activity.
 */
package com.privenia.warenq.ui.me;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.privenia.warenq.R;
import com.privenia.warenq.bean.AccountBean;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.base.SelectedAdapter;

/**
 * Shows one row per AccountBean. Rows whose bank card number is "0" show the Alipay block rl_2,
 * and all others show the card block rl_1.
 */
public class BankCardAdapter extends SelectedAdapter<AccountBean> {
    /**
     * Kept so that a row click can finish the list screen.
     */
    BankCardActivity cardActivity;

    public BankCardAdapter(BankCardActivity cardActivity) {
        super(R.layout.adapter_bankcard);
        this.cardActivity = cardActivity;
    }

    @Override
    public void onBindVH(BaseRVHolder holder, AccountBean data, int position) {
        // Card number "0" is the marker the activity sets on its extra Alipay entry.
        if(data.getBankCardNumber().equals("0")) {
            holder.setText(R.id.tv_bankName1, data.getBankName());
            holder.setText(R.id.tv_bankCardNumber1, data.getAlipayAccount());
            // Both blocks get their visibility set on every bind, because a recycled row may have
            // shown the other block.
            holder.getView(R.id.rl_1).setVisibility(View.GONE);
            holder.getView(R.id.rl_2).setVisibility(View.VISIBLE);
        } else {
            holder.setText(R.id.tv_bankName, data.getBankName());
            holder.setText(R.id.tv_bankCardNumber, data.getBankCardNumber());
            holder.setText(R.id.tv_openingBank, "开户行" + data.getOpeningBank());
            holder.getView(R.id.rl_2).setVisibility(View.GONE);
            holder.getView(R.id.rl_1).setVisibility(View.VISIBLE);
        }
        // Both listeners are attached on every bind, but only the button inside the visible block
        // can be tapped. Each one opens the edit screen for this row.
        holder.setOnClickListener(R.id.tv_send, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/me/BankCardmodify")
                        .withParcelable("data", data)
                        .navigation();
                cardActivity.finish();
            }
        });
        holder.setOnClickListener(R.id.tv_send1, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/me/BankCardmodify")
                        .withParcelable("data", data)
                        .navigation();
                cardActivity.finish();
            }
        });
    }

}
