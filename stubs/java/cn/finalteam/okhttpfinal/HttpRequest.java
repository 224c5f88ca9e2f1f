// Stand-in for the OkHttpFinal library (cn.finalteam.okhttpfinal): multipart/form-data POST and
// file download over OkHttp 3, with every callback delivered on the main thread.
package cn.finalteam.okhttpfinal;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.net.URLConnection;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpRequest {
    /** errorCode given to onFailure when the request fails without an HTTP status. */
    public static final int ERROR_NETWORK = 1003;
    public static final int ERROR_TIMEOUT = 1004;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static void onMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    /** Sends params as multipart/form-data; the reply body goes to callback.onResponse. */
    public static void post(String url, RequestParams params, final BaseHttpRequestCallback callback) {
        if (params == null) params = new RequestParams();
        RequestBody body;
        // Only params.fileParts and params.headers reach the request in this stub; OkHttpFinal's
        // post also sends the text parameters of RequestParams.
        if (params.fileParts.isEmpty()) {
            body = new FormBody.Builder().build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Object[] part : params.fileParts) {
                File file = (File) part[1];
                String type = URLConnection.guessContentTypeFromName(file.getName());
                multipart.addFormDataPart((String) part[0], file.getName(),
                        RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), file));
            }
            body = multipart.build();
        }
        Request.Builder request = new Request.Builder().url(url).post(body);
        for (Map.Entry<String, String> header : params.headers.entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        final BaseHttpRequestCallback cb = callback != null ? callback : new BaseHttpRequestCallback();
        onMain(new Runnable() {
            @Override
            public void run() {
                cb.onStart();
            }
        });
        OkHttpFinal.getInstance().getOkHttpClient().newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                final int code = e instanceof SocketTimeoutException ? ERROR_TIMEOUT : ERROR_NETWORK;
                onMain(new Runnable() {
                    @Override
                    public void run() {
                        cb.onFailure(code, "网络异常: " + e.getMessage());
                        cb.onFinish();
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) {
                String text = null;
                IOException error = null;
                try (ResponseBody responseBody = response.body()) {
                    text = responseBody != null ? responseBody.string() : "";
                } catch (IOException e) {
                    error = e;
                }
                final String bodyText = text;
                final IOException readError = error;
                onMain(new Runnable() {
                    @Override
                    public void run() {
                        if (readError != null) {
                            cb.onFailure(ERROR_NETWORK, "网络异常: " + readError.getMessage());
                        } else if (!response.isSuccessful()) {
                            cb.onFailure(response.code(), response.message());
                        } else {
                            cb.onResponse(bodyText, response.headers());
                        }
                        cb.onFinish();
                    }
                });
            }
        });
    }

    /** Downloads url into target (making its folders), reporting progress. */
    public static void download(String url, final File target, final FileDownloadCallback callback) {
        final FileDownloadCallback cb = callback != null ? callback : new FileDownloadCallback();
        onMain(new Runnable() {
            @Override
            public void run() {
                cb.onStart();
            }
        });
        Request request = new Request.Builder().url(url).get().build();
        OkHttpFinal.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        failed();
                        return;
                    }
                    File parent = target.getParentFile();
                    if (parent != null && !parent.exists() && !parent.mkdirs()) {
                        failed();
                        return;
                    }
                    long total = body.contentLength();
                    long written = 0;
                    int lastPercent = -1;
                    long started = System.currentTimeMillis();
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            written += read;
                            final int percent = total > 0 ? (int) (written * 100 / total) : -1;
                            if (percent != lastPercent) {
                                lastPercent = percent;
                                long elapsed = Math.max(1, System.currentTimeMillis() - started);
                                final long speed = written * 1000 / elapsed;
                                onMain(new Runnable() {
                                    @Override
                                    public void run() {
                                        cb.onProgress(percent, speed);
                                    }
                                });
                            }
                        }
                    }
                    onMain(new Runnable() {
                        @Override
                        public void run() {
                            cb.onDone();
                        }
                    });
                } catch (IOException e) {
                    target.delete();
                    failed();
                }
            }

            private void failed() {
                onMain(new Runnable() {
                    @Override
                    public void run() {
                        cb.onFailure();
                    }
                });
            }
        });
    }
}
