/*
 * Shows evaluation images in a grid, loading each one from the picture endpoint by its id string.
 * Tapping a cell opens /me/SaveImg with that id as the "id" extra, which is the extra
 * SaveImgActivity reads.
 */
package com.privenia.warenq.ui.me;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.privenia.warenq.R;
import com.privenia.warenq.utils.ImageUtil;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.base.SelectedAdapter;

public class PraiseAdapter extends SelectedAdapter<String> {
  public PraiseAdapter() {
    super(R.layout.adapter_praise);
  }

  @Override
  public void onBindVH(BaseRVHolder holder, String data, int position) {
    ImageUtil.load(holder.getView(R.id.iv_icon), "https://shop.example:8080/picture?id=" + data);
    holder.getView(R.id.ll_root).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ARouter.getInstance().build("/me/SaveImg").withString("id",data).navigation();
      }
    });
  }
}
