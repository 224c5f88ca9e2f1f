// Stand-in for the MobSDK share and sign-in service (com.mob): init only keeps the application
// context; sharing goes through Android's share intent (see OnekeyShare).
package com.mob;

import android.content.Context;

public class MobSDK {
    private static Context context;

    public static void init(Context context) {
        MobSDK.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        return context;
    }
}
