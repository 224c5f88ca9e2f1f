/*
 * Feeds chat messages into a RecyclerView, choosing one row layout for the other party and another
 * for everyone else. Either layout is filled with the message time and a text or image body.
 */
package com.privenia.warenq.ui.me;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.privenia.warenq.R;
import com.privenia.warenq.bean.ChatModel;
import com.privenia.warenq.utils.ImageUtil;

public class RvChatAdapter extends BGARecyclerViewAdapter<ChatModel> {

    public RvChatAdapter(RecyclerView rv) {
        super(rv);
    }

    @Override
    public void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        // The status icon is the only child view whose clicks are reported to the adapter's
        // listener.
        helper.setItemChildClickListener(R.id.iv_item_chat_me_status);
    }

    @Override
    public int getItemViewType(int position) {
        // The layout id itself serves as the view type. Any sender other than Other, a null user
        // type included, gets item_chat_me.
        ChatModel item = getItem(position);
        if (item.mUserType == ChatModel.UserType.Other) {
            return R.layout.item_chat_other;
        } else {
            return R.layout.item_chat_me;
        }
    }

    @Override
    public void fillData(BGAViewHolderHelper helper, int position, ChatModel model) {
        // item_chat_other holds the same views as item_chat_me, so both sides' rows fill alike
        helper.setText(R.id.tv_createTime, model.getCreateTime());
        // Type 0 is a text message. Every other type is treated as an image, whose content is the
        // picture id appended to the endpoint.
        if (model.getType() == 0) {
            helper.getView(R.id.tv_item_chat_me_msg).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_item_chat_me_image).setVisibility(View.GONE);
            helper.setText(R.id.tv_item_chat_me_msg, model.getContent());
        } else {
            helper.getView(R.id.tv_item_chat_me_msg).setVisibility(View.GONE);
            helper.getView(R.id.iv_item_chat_me_image).setVisibility(View.VISIBLE);
            ImageUtil.load(helper.getView(R.id.iv_item_chat_me_image),"https://shop.example:8080/picture?id=" + model.getContent());
        }
    }
}
