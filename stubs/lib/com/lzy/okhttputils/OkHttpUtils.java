package com.lzy.okhttputils;

import com.lzy.okhttputils.request.GetRequest;

/**
 * Stand-in for okhttputils' OkHttpUtils (com.lzy.okhttputils), over okhttp3: starts a GET request.
 */
public class OkHttpUtils {

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }
}
