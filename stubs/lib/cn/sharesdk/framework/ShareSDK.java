package cn.sharesdk.framework;

/**
 * Stand-in for ShareSDK's ShareSDK: gives a platform that shares nowhere.
 */
public class ShareSDK {

    public static Platform getPlatform(String name) {
        return new Platform();
    }
}
