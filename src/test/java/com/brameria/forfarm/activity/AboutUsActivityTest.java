/*
 * Checks the about screen against the stub server. The version check compares the installed
 * version with the server's versionNo. It either offers an update, whose confirm downloads the APK
 * and starts an installer intent, or shows a toast saying the app is up to date. The support call
 * starts only after its dialog is confirmed. Each test builds a fresh activity after the base
 * class has started the server, so an edit to server.store changes what the next request returns.
 */
package com.brameria.forfarm.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brameria.forfarm.R;
import com.brameria.forfarm.StubServerTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import static com.brameria.forfarm.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AboutUsActivityTest extends StubServerTest {
	private AboutUsActivity activity;

	@Before
	public void setUp() throws Exception {
		activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
	}

	@Test
	public void newerVersionOnServerOffersUpdateAndInstallsDownload() throws Exception {
		// Raising the server version above the installed 1.0 is what makes the click offer an
		// update instead of showing the toast.
		server.store.object("version").put("versionNo", "2.0");
		assertEquals("1.0", ((TextView) activity.findViewById(R.id.tv_versions)).getText().toString());
		activity.findViewById(R.id.ll_update).performClick();
		// The version check runs in the background, and waitFor idles the main looper until the
		// offer dialog shows.
		waitFor(() -> updateDialog() != null);
		assertEquals("最新版本：2.0", shadowOf(updateDialog()).getMessage().toString());
		updateDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent install = shadowOf(activity).getNextStartedActivity();
		// The download is expected in the app's external files directory under the stub file's
		// name, and its bytes must match that file exactly.
		File apk = new File(activity.getExternalFilesDir(null), "forfarm-1.0.apk");
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals(Uri.fromFile(apk), install.getData());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertTrue(Arrays.equals(Files.readAllBytes(Paths.get("stubs/server/files/files/forfarm-1.0.apk")),
				Files.readAllBytes(apk.toPath())));
	}

	@Test
	public void threePartVersionOnServerIsComparedPartByPart() throws Exception {
		// 1.0.1 counts as newer than 1.0 only when the version parts are compared one at a time,
		// so the offer dialog showing is the proof.
		server.store.object("version").put("versionNo", "1.0.1");
		activity.findViewById(R.id.ll_update).performClick();
		waitFor(() -> updateDialog() != null);
		assertEquals("最新版本：1.0.1", shadowOf(updateDialog()).getMessage().toString());
	}

	@Test
	public void sameVersionOnServerSaysItIsNewest() throws Exception {
		// The seeded server version equals the installed one, so the toast appears and no offer
		// dialog is left showing.
		activity.findViewById(R.id.ll_update).performClick();
		waitFor(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(updateDialog());
	}

	@Test
	public void callIsPlacedOnlyAfterConfirming() throws Exception {
		activity.findViewById(R.id.ll_tel).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertNotNull(findText(dialog.getWindow().getDecorView(), "确定拨打客服电话？"));
		// Cancelling must close the dialog without starting any activity, which the assertNull
		// below checks.
		findText(dialog.getWindow().getDecorView(), "取消").performClick();
		waitFor(() -> !dialog.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());

		activity.findViewById(R.id.ll_tel).performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		findText(confirm.getWindow().getDecorView(), "确定").performClick();
		// The intent is read right after the click, without waiting, because the confirm handler
		// starts the call synchronously. The dialog's dismissal is awaited only afterwards.
		Intent call = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:01000000000", call.getDataString());
		waitFor(() -> !confirm.isShowing());
	}

	/** The update offer of UpdateManagers, when one shows (the loading dialog is no offer). */
	private AlertDialog updateDialog() {
		// ProgressDialog extends AlertDialog, so the latest alert dialog may be the loading
		// spinner. The spinner and any dialog no longer showing both count as no offer.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog != null && !(dialog instanceof ProgressDialog) && dialog.isShowing() ? dialog : null;
	}

	/** The text view under root that shows text. */
	private static View findText(View root, String text) {
		// This is a depth-first search that returns the first match in child order, or null when
		// no view shows the text.
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString()))
			return root;
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = findText(((ViewGroup) root).getChildAt(i), text);
				if (found != null)
					return found;
			}
		}
		return null;
	}
}
