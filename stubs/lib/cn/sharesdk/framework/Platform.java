package cn.sharesdk.framework;

/**
 * Stand-in for ShareSDK's Platform. Sharing cannot run here: share accepts the parameters and
 * sends them nowhere.
 */
public class Platform {
    public static final int SHARE_WEBPAGE = 4;

    public void share(ShareParams params) {
    }

    /** What to share; nothing reads it here. */
    public static class ShareParams {

        public void setShareType(int shareType) {
        }

        public void setTitle(String title) {
        }

        public void setTitleUrl(String titleUrl) {
        }

        public void setText(String text) {
        }

        public void setImageUrl(String imageUrl) {
        }

        public void setUrl(String url) {
        }
    }
}
