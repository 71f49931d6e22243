package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

/**
 * Stand-in for ShareSDK's WechatMoments platform: only its name, for ShareSDK.getPlatform.
 */
public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";
}
