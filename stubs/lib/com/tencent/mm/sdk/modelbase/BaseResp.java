package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the WeChat SDK's BaseResp: an answer from the WeChat app.
 */
public abstract class BaseResp {
}
