/*
 * Binds each buyer account to a row and reports row taps through an optional listener. Rows
 * alternate between two background and divider images by position parity. Credit level, taoqi
 * value and age span pass through RegisterUtils to produce display text.
 */
package com.privenia.warenq.ui.me;

import android.view.View;
import android.widget.ImageView;

import com.privenia.warenq.R;
import com.privenia.warenq.bean.BuyersBean;
import com.privenia.warenq.utils.RegisterUtils;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.base.SelectedAdapter;

public class BuyManageAdapter extends SelectedAdapter<BuyersBean> {

    public BuyManageAdapter() {
        super(R.layout.adapter_buymanage);
    }
    public interface OnItemClickListener{
        void OnItem(BuyersBean buyersBean);
    }
    /**
     * Null until setOnItemClickListener is called; taps are ignored while it is null.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindVH(BaseRVHolder holder, final BuyersBean data, int position) {
        ImageView imageView=holder.getView(R.id.iv_bg);
        View view=holder.getView(R.id.view);
        // Even positions (0, 2, 4…) get buymanage_bg with xuxian1, and odd positions get
        // buymanage_bg1 with xuxian.
        if (position%2==0){
            imageView.setImageResource(R.mipmap.buymanage_bg);
            view.setBackgroundResource(R.mipmap.xuxian1);
        }else {
            imageView.setImageResource(R.mipmap.buymanage_bg1);
            view.setBackgroundResource(R.mipmap.xuxian);
        }
        holder.setText(R.id.tv_reputation, RegisterUtils.getCreditLevel(data.getCreditLevel()));

        holder.setText(R.id.tv_tapbao,data.getAccountName());
        holder.setText(R.id.tv_Naughty,"淘气值    "+ RegisterUtils.getTaoqiValue(data.getTaoqiValue()));
        holder.setText(R.id.tv_Age_Group,"年龄段    "+RegisterUtils.getAgeSpan(data.getAgeSpan()));
        // Only a value of 0 takes the first text; any nonzero value takes the second.
        if (data.getEnableHuaBei()==0){
            holder.setText(R.id.tv_enableHuabei,"是否支持花呗：否");

        }else {
            holder.setText(R.id.tv_enableHuabei,"是否支持花呗：是");

        }
        // The listener is read at tap time, so a listener set after a row was bound still receives
        // that row's taps.
        holder.getView(R.id.rl_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener==null){
                    return;
                }
                listener.OnItem(data);
            }
        });


    }
}
