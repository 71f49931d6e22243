package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

/**
 * Stand-in for ShareSDK's SinaWeibo platform: only its name, for ShareSDK.getPlatform.
 */
public class SinaWeibo extends Platform {
    public static final String NAME = "SinaWeibo";
}
