/*
 * Fills BuyListActivity's bean field from the parcelable intent extra named "bean" when ARouter's
 * inject is called on that activity. If the extra is absent, bean becomes null.
 */
package com.privenia.warenq.ui.me;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.privenia.warenq.bean.TaskListBBean;

public class BuyListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BuyListActivity substitute = (BuyListActivity)target;
    substitute.bean = (TaskListBBean)substitute.getIntent().getParcelableExtra("bean");
  }
}
