/*
 * Fills BankCardmodifyActivity's data field from the intent's parcelable extra "data" when ARouter
 * injects that activity. The injection must run before the field is read. Each injection also
 * looks up ARouter's SerializationService.
 */
package com.privenia.warenq.ui.me;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.privenia.warenq.bean.AccountBean;

public class BankCardmodifyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BankCardmodifyActivity substitute = (BankCardmodifyActivity)target;
    substitute.data = (AccountBean) substitute.getIntent().getParcelableExtra("data");
  }
}
