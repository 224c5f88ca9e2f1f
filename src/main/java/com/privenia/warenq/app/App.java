/*
 * Sets up process-wide services when the app starts and holds the address data that other code
 * reads through getInstance. onCreate stores this object as the shared instance, then sets up the
 * Mob SDK, an OkHttpFinal client with a 20 * 1000 timeout, Stetho and ARouter, and finally starts
 * InitDataService.
 */
package com.privenia.warenq.app;

import android.content.Context;
import android.content.Intent;

import cn.finalteam.okhttpfinal.OkHttpFinal;
import cn.finalteam.okhttpfinal.OkHttpFinalConfiguration;

import com.alibaba.android.arouter.launcher.ARouter;
import com.privenia.warenq.Service.InitDataService;
import com.privenia.warenq.bean.AddressBean;
import com.facebook.stetho.Stetho;
import com.mob.MobSDK;
import com.softgarden.baselibrary.BaseApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.LogUtils;

public class App extends BaseApplication {
    private static App myApplication;
    /**
     * MyHelper.initAddress replaces this whole list from a background thread rather than adding to
     * it, so a reader may see the empty starting list until that parse ends.
     */
    public List<AddressBean>addressBens = new ArrayList<>();//存放省市区
    /**
     * Maps a city name to its id. When two provinces have a city of the same name, the id put last
     * wins.
     */
    public Map<String, Integer> CityMap = new HashMap<>();//存放省市区
    public Map<String, Integer> ProvinceMap = new HashMap<>();//存放省市区

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }


    public static App getInstance() {
        if (myApplication == null) {
            synchronized (App.class) {
                if (myApplication == null) {
                    myApplication = new App();
                }
            }
        }
        return myApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first, so any call to getInstance made by the setup steps below gets this object.
        myApplication = this;
        MobSDK.init(this);
        OkHttpFinalConfiguration.Builder builder = new OkHttpFinalConfiguration.Builder();
        builder.setTimeout(20*1000);
        Stetho.initializeWithDefaults(this);//数据库调试
        OkHttpFinal.getInstance().init(builder.build());
        if (LogUtils.isDebug()) {           // 如果是 Debug 版本的话打开路由的日志
            ARouter.openLog();
            ARouter.openDebug();
        }
        // Comes after openLog and openDebug because ARouter takes its debug settings only when
        // they are set before init.
        ARouter.init(this);
        Stetho.initializeWithDefaults(this);//数据库调试
        // Started last, once networking and routing are ready.
        startService(new Intent(this, InitDataService.class));//加载省市区
    }

}
