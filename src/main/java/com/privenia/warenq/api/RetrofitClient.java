/*
 * Builds the app's single TestService on first use and caches it in a static field. Later calls
 * return that same instance. It uses an OkHttp client with a 15-second connect timeout and a
 * 30-second read timeout, Gson conversion and RxJava2 call adapters.
 */
package com.privenia.warenq.api;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

/**
 * The one Retrofit service of the app, on HostUrl.BASE_URL.
 */
public class RetrofitClient {
    private static TestService testService;

    /**
     * Synchronized so that two threads calling at once cannot both see null and build two
     * services.
     */
    public static synchronized TestService getTestService() {
        if (testService == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            testService = new Retrofit.Builder()
                    .baseUrl(HostUrl.BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(TestService.class);
        }
        return testService;
    }
}
