// Stand-in for the OkHttpFinal library (cn.finalteam.okhttpfinal): the callbacks of one request,
// all called on the main thread. onResponse gets the raw body; by default it turns the body into T
// (String when the subclass names no type, JSONObject, or anything else through Gson) and calls
// onSuccess.
package cn.finalteam.okhttpfinal;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Headers;

public class BaseHttpRequestCallback<T> {
    /** errorCode given to onFailure when the body does not parse as T. */
    public static final int ERROR_RESPONSE_JSON_EXCEPTION = 1002;

    public void onStart() {
    }

    @SuppressWarnings("unchecked")
    public void onResponse(String response, Headers headers) {
        Type type = String.class;
        Type superType = getClass().getGenericSuperclass();
        if (superType instanceof ParameterizedType) {
            type = ((ParameterizedType) superType).getActualTypeArguments()[0];
        }
        T result;
        try {
            if (type == String.class || type == Object.class) {
                result = (T) response;
            } else if (type == JSONObject.class) {
                result = (T) new JSONObject(response);
            } else {
                result = new Gson().fromJson(response, type);
            }
        } catch (Exception e) {
            onFailure(ERROR_RESPONSE_JSON_EXCEPTION, "数据解析失败");
            return;
        }
        onSuccess(result);
    }

    public void onSuccess(T t) {
    }

    public void onFailure(int errorCode, String msg) {
    }

    public void onFinish() {
    }
}
