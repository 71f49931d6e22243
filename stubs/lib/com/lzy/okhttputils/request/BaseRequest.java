package com.lzy.okhttputils.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okhttputils.callback.AbsCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for okhttputils' BaseRequest: sends the GET with okhttp3 off the main thread and hands
 * the outcome to the callback on the main thread.
 */
public abstract class BaseRequest<R extends BaseRequest> {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String url;
    private Object tag;

    protected BaseRequest(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /**
     * Calls onBefore, then onResponse with what the callback made of the response, or onError when
     * the request fails, the server answers an error code or the response cannot be read.
     */
    public <T> void execute(final AbsCallback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        final Request request = new Request.Builder().url(url).tag(tag).build();
        callback.onBefore(this);
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                main.post(() -> callback.onError(false, call, null, e));
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    final T result = callback.parseNetworkResponse(response);
                    main.post(() -> callback.onResponse(false, result, request, response));
                } catch (final Exception e) {
                    response.close();
                    main.post(() -> callback.onError(false, call, response, e));
                }
            }
        });
    }
}
