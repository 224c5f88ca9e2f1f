/*
 * Binds subtask rows. It fills the task text fields, then shows the two action buttons according
 * to one status that is given when the adapter is built and shared by all rows. Taps go to an
 * optional OnReceiveListener along with the row's bean and position; when no listener is set, taps
 * do nothing.
 */
package com.privenia.warenq.ui.me;

import android.view.View;

import com.privenia.warenq.R;
import com.privenia.warenq.bean.SubtaskBBean;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.base.SelectedAdapter;

public class BaoOrderAdapter extends SelectedAdapter<SubtaskBBean> {
    /**
     * Optional; stays null until setOnReceiveListener is called.
     */
    OnReceiveListener listener;
    /**
     * One status for the whole list, fixed when the adapter is created.
     */
    int status;

    public BaoOrderAdapter(int status) {
        super(R.layout.adapter_baoorder);
        this.status = status;
    }

    @Override
    public void onBindVH(BaseRVHolder holder, SubtaskBBean data, int position) {
        holder.setText(R.id.tv_cetest, "任务名称 ： " + data.getName());
        // Concatenating with "" turns each value into a String for setText.
        holder.setText(R.id.tv_reward, data.getReward() + "");
        holder.setText(R.id.tv_goodsNumber, data.getGoodsNumber() + "");
        holder.setText(R.id.tv_goodsPrice, data.getGoodsPrice() + "");
        holder.setText(R.id.tv_accountName, "买号 ：" + data.getAccountName());
        holder.setText(R.id.tv_type, "子编码 : " + data.getId() + "   接手 ： " + data.getReceivedTime());
        // Status 2 relabels both buttons. Statuses 3 and 6 show only the complaint button, 4 shows
        // both buttons with their layout text, and 5 shows both and relabels the receive button.
        // Any other status leaves both buttons as they were, because nothing here hides them.
        if (status == 2) {
            holder.getView(R.id.tv_receive).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_receive, "继续");
            holder.getView(R.id.tv_complaint).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_complaint, "取消任务");
        } else if (status == 3) {
            holder.getView(R.id.tv_complaint).setVisibility(View.VISIBLE);
        } else if (status == 4) {
            holder.getView(R.id.tv_receive).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_complaint).setVisibility(View.VISIBLE);
        } else if (status == 5) {
            holder.getView(R.id.tv_receive).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_receive, "好评");
            holder.getView(R.id.tv_complaint).setVisibility(View.VISIBLE);
        } else if (status == 6) {
            holder.getView(R.id.tv_complaint).setVisibility(View.VISIBLE);
        }
        // The listener field is read at tap time, so a listener set after binding still receives
        // clicks.
        holder.getView(R.id.tv_receive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) return;
                // The position passed on is the one captured when the row was bound.
                listener.OnReceive(data, position);
            }
        });
        holder.getView(R.id.tv_complaint).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) return;
                listener.OnComplaint(data, position);
            }
        });
    }

    public interface OnReceiveListener {
        public void OnReceive(SubtaskBBean data, int position);

        public void OnComplaint(SubtaskBBean data, int position);
    }

    public void setOnReceiveListener(OnReceiveListener listener) {
        this.listener = listener;
    }

}
