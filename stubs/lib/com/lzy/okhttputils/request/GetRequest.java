package com.lzy.okhttputils.request;

/**
 * Stand-in for okhttputils' GetRequest: the request OkHttpUtils.get(url) returns.
 */
public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(String url) {
        super(url);
    }
}
