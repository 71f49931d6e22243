package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

/**
 * Stand-in for ShareSDK's QQ platform: only its name, for ShareSDK.getPlatform.
 */
public class QQ extends Platform {
    public static final String NAME = "QQ";
}
