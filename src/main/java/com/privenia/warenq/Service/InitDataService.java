/*
 * A started Android service whose only work is to call MyHelper's singleton init, with itself as
 * the context, when the system creates it.
 */
package com.privenia.warenq.Service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.privenia.warenq.base.MyHelper;

public class InitDataService extends Service {
    String[] perms = new String[]{"android.permission.READ_CONTACTS"};

    @Override
    public void onCreate() {
        super.onCreate();
        MyHelper.getInstance().init(this);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses every bind request, so the service can only be started, never
        // bound.
        return null;
    }
}
