/*
 * Loads the province and city data that App exposes. Once init has set a Context, initAddress
 * reads address.json from the assets into one string on the calling thread. A new thread then
 * parses it with Gson into a list of AddressBean and builds province-name-to-id and
 * city-name-to-id maps. The list and both maps are then assigned onto the App instance. The maps
 * are filled locally and assigned only after the loop ends, so App never holds a half-filled map.
 */
package com.privenia.warenq.base;

import android.Manifest;
import android.content.Context;
import android.content.res.AssetManager;

import com.privenia.warenq.app.App;
import com.privenia.warenq.bean.AddressBean;
import com.privenia.warenq.bean.CityListBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyHelper {
    /**
     * Set only inside the synchronized getInstance, so concurrent first calls still create a
     * single helper.
     */
    static MyHelper instance;
    Context context;
     static Gson gson;

    public static synchronized MyHelper getInstance() {

        if (instance == null) {
            instance = new MyHelper();
        }
        return instance;
    }

    /**
     * The context has to be set before initAddress runs, because getJson reads assets through it.
     */
    public void init(Context context) {
        this.context = context;
        initAddress();
    }

    /**
     * Joins the lines with their line breaks dropped, which JSON does not mind because breaks only
     * separate tokens. On an IOException, such as a missing asset, it prints the trace and returns
     * what was read so far, which may be "".
     */
    public static String getJson(String fileName, Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        // try-with-resources closes the reader and the asset stream, even when reading fails.
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
    public void initAddress() {
        final String json = getJson("address.json", context);
        // Static and replaced on each call. The thread below reads it through the class field.
        gson = new Gson();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The anonymous TypeToken subclass keeps the generic List<AddressBean> type at
                    // runtime, so Gson builds AddressBean elements instead of plain maps.
                    List<AddressBean> data = gson.fromJson(json, new TypeToken<List<AddressBean>>() {}.getType());
                    // The list is assigned before the maps are built. Any exception in this block
                    // is caught and dropped, so App keeps whatever was assigned before the
                    // failure.
                    App.getInstance().addressBens = data;
                    Map<String, Integer> CityMap = new HashMap<>();//城市
                    Map<String, Integer> ProvinceMap = new HashMap<>();//省
                    // With provinces A (cities X, Y) and B (city X), ProvinceMap ends with A and
                    // B. CityMap ends with X and Y, and X holds B's city id because that put came
                    // last.
                    for (int i = 0; i < data.size(); i++) {
                        AddressBean addressBean = data.get(i);
                        ProvinceMap.put(addressBean.getName(), addressBean.getId());
                        for (int j = 0; j < addressBean.getCityList().size(); j++) {
                            CityListBean cityBean = addressBean.getCityList().get(j);
                            CityMap.put(cityBean.getName(), cityBean.getId());
                        }
                    }
                    App.getInstance().CityMap = CityMap;
                    App.getInstance().ProvinceMap = ProvinceMap;
                } catch (Exception e) {
                }
            }
        }).start();
    }

    static final String[] PERMISSION = {
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_CALL_LOG,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

}
