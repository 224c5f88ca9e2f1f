/*
 * Binds each TaskListBBean to one grid cell, showing its name, its reward and a struck-through
 * price. When type is 1 it also loads the cell's icon by the item's image id. Tapping the apply
 * view opens the /me/BuyList route and passes the bound bean as a parcelable.
 */
package com.privenia.warenq.ui.main;

import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.privenia.warenq.R;
import com.privenia.warenq.bean.TaskListBBean;
import com.privenia.warenq.utils.ImageUtil;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.base.SelectedAdapter;

public class HomeAdapter extends SelectedAdapter<TaskListBBean> {


    /**
     * Fixed at construction; only the value 1 makes cells load an icon.
     */
    int type;

    public HomeAdapter(int layoutResId,int type) {
        super(layoutResId);
        this.type = type;
    }

    @Override
    public void onBindVH(BaseRVHolder holder, TaskListBBean data, int position) {
        holder.setText(R.id.tv_name, data.getName());
        holder.setText(R.id.tv_reward, "奖励￥：  " + data.getReward());
        holder.setText(R.id.tv_price, "￥"+data.getPrice());


        TextView tv = holder.getView(R.id.tv_price);//获取布局文件中的TextView对象
        // Replaces the paint's flags with strike-through plus anti-alias; setting them on every
        // bind keeps recycled cells the same.
        tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线,即删除线,并抗锯齿
            // For any other type, iv_icon is not touched, so a recycled holder keeps the image it
            // already had.
            if (type==1)
                {ImageUtil.load(holder.getView(R.id.iv_icon), "https://api.shop.example:8080/picture?id=" + data.getImgId());
                    Log.e("``````","https://api.shop.example:8080/picture?id=" + data.getImgId());}



        // A new listener is set on every bind, replacing the old one, so a reused cell always
        // opens the bean it currently shows.
        holder.getView(R.id.iv_Apply).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                ARouter.getInstance().build("/me/BuyList")
                        .withParcelable("bean",data)
                        .navigation();
            }
        });

    }

}
