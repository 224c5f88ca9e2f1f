/*
 * Binds balance-history entries into rows that show the time, the remark, the running balance and
 * the amount.
 */
package com.privenia.warenq.ui.me;

import com.privenia.warenq.R;
import com.privenia.warenq.bean.RecordBean;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.base.SelectedAdapter;

public class RecordListAdapter extends SelectedAdapter<RecordBean> {
    public RecordListAdapter() {
        super(R.layout.adapter_recordlist);
    }
    @Override
    public void onBindVH(BaseRVHolder holder, RecordBean data, int position) {
        holder.setText(R.id.tv_createTime, data.getCreateTime());
        holder.setText(R.id.tv_remark, data.getRemark());
        holder.setText(R.id.tv_balance, "当前余额 : " + data.getBalance());
        // An exact match on 0.0 marks an income entry, so pay 0.0 with income 12.5 shows "+12.5".
        // Any other pay is shown as it is, with no sign added.
        if (data.getPay() == 0.0) {
            holder.setText(R.id.tv_pay, "+" + data.getIncome());
        }else {
            holder.setText(R.id.tv_pay, "" + data.getPay());
        }
    }
}
