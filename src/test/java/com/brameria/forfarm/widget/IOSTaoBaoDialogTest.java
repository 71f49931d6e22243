/*
 * Opens the share dialog four times and taps a different row each time. ShareSDK is shadowed, so
 * each share only records the name of the platform it was asked for.
 */
package com.brameria.forfarm.widget;

import android.app.Activity;

import com.brameria.forfarm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * cn.sharesdk must be instrumented, or Robolectric cannot replace ShareSDK.getPlatform with the
 * shadow below.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = IOSTaoBaoDialogTest.ShadowShareSDK.class, instrumentedPackages = "cn.sharesdk")
public class IOSTaoBaoDialogTest {

	/** Records the platform each share goes to. */
	@Implements(ShareSDK.class)
	public static class ShadowShareSDK {
		/**
		 * Static and never cleared, so it collects entries across all four dialogs; the final size
		 * check relies on it starting empty.
		 */
		static final List<String> shared = new ArrayList<String>();

		@Implementation
		public static Platform getPlatform(final String name) {
			return new Platform() {
				@Override
				public void share(ShareParams params) {
					shared.add(name);
				}
			};
		}
	}

	@Test
	public void eachRowSharesToItsPlatformAndCloses() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		int[] rows = {R.id.ll_wechat_friend, R.id.ll_wechat_friend_circle, R.id.ll_qq, R.id.ll_sina};
		String[] platforms = {Wechat.NAME, WechatMoments.NAME, QQ.NAME, SinaWeibo.NAME};
		for (int i = 0; i < rows.length; i++) {
			IOSTaoBaoDialog dialog = new IOSTaoBaoDialog(activity);
			dialog.show();
			dialog.findViewById(rows[i]).performClick();
			// The newest entry must be the platform of the row tapped, and the tap must also
			// dismiss the dialog.
			assertEquals(platforms[i], ShadowShareSDK.shared.get(ShadowShareSDK.shared.size() - 1));
			assertFalse(dialog.isShowing());
		}
		assertEquals(4, ShadowShareSDK.shared.size());
	}
}
