/*
 * Binds each complaint record's task name and creation time into a row. A tap on the row's root
 * routes to "/me/Complaint" with the record's id as the int extra "id", which ComplaintActivity
 * injects.
 */
package com.privenia.warenq.ui.me;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.privenia.warenq.R;
import com.privenia.warenq.bean.ListForBuyersBean;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.base.SelectedAdapter;

public class ComplaintListAdapter extends SelectedAdapter<ListForBuyersBean> {

    public ComplaintListAdapter() {
        super(R.layout.adapter_complaintlist);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, ListForBuyersBean data, int position) {

        holder.setText(R.id.taskName, data.getTaskName());
        holder.setText(R.id.createTime, data.getCreateTime());

        // The listener is set again on every bind, so a recycled row opens the id of the record it
        // currently shows.
        holder.getView(R.id.ll_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/me/Complaint").withInt("id", data.getId()).navigation();
            }
        });

    }
}
