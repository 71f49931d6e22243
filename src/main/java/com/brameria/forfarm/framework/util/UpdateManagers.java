/*
 * The caller builds one instance with the server and local version strings and calls
 * showNoticeDialog. Confirming the dialog runs downloadApk, which streams the APK on OkHttp's
 * callback thread into the app's external files folder. Progress is posted to the main thread as
 * it arrives. finish then dismisses the progress dialog and either opens the installer or shows a
 * failure toast. The handler bound to the main looper is the only route from the network callback
 * back to the UI.
 */
package com.brameria.forfarm.framework.util;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.brameria.forfarm.framework.application.SoftApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Offers a newer version: when the server's is newer than the local one it asks to update, then
 * downloads the APK and hands it to the installer. A forced update cannot be put off.
 */
public class UpdateManagers {
	private Context context;
	private String apkUrl;
	private String versionName;
	private String serverVersion;
	private String localVersion;
	/**
	 * When true, the notice has no put-off button and the back key cannot cancel it.
	 */
	private boolean isForce;
	/**
	 * Created only in downloadApk. The progress posts and finish both use it, so they rely on a
	 * download having started.
	 */
	private ProgressDialog progressDialog;
	/**
	 * Bound to the main looper so that code in the network callback can update the dialogs.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());

	public UpdateManagers(Context context, String apkUrl, String versionName, String serverVersion, String localVersion, boolean isForce) {
		this.context = context;
		this.apkUrl = apkUrl;
		this.versionName = versionName;
		this.serverVersion = serverVersion;
		this.localVersion = localVersion;
		this.isForce = isForce;
	}

	public void showNoticeDialog() {
		// A server version that is equal or older shows a toast and no dialog.
		if (!newer(serverVersion, localVersion)) {
			Toast.makeText(context, "当前已是最新版本", Toast.LENGTH_SHORT).show();
			return;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(context)
				.setTitle("发现新版本")
				.setMessage(versionName + "：" + serverVersion)
				.setCancelable(!isForce)
				.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						downloadApk();
					}
				});
		// Only an optional update gets a button to defer it.
		if (!isForce) {
			builder.setNegativeButton("以后再说", null);
		}
		builder.show();
	}

	/** Compares dotted versions part by part as numbers, so 1.10 is newer than 1.9 and 1.0.1 than 1.0. */
	private static boolean newer(String server, String local) {
		// Example: server "1.10" against local "1.9" gives 1 = 1, then 10 > 9, so the result is
		// newer. A missing part counts as 0, so "1.0" equals "1". A part that is not a number
		// makes parseInt throw NumberFormatException.
		String[] serverParts = server.split("\\.");
		String[] localParts = local.split("\\.");
		for (int i = 0; i < Math.max(serverParts.length, localParts.length); i++) {
			int serverPart = i < serverParts.length ? Integer.parseInt(serverParts[i].trim()) : 0;
			int localPart = i < localParts.length ? Integer.parseInt(localParts[i].trim()) : 0;
			if (serverPart != localPart) {
				return serverPart > localPart;
			}
		}
		// Every part is equal, so the server version is not newer.
		return false;
	}

	private void downloadApk() {
		progressDialog = new ProgressDialog(context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setMessage("正在下载");
		progressDialog.setCancelable(false);
		progressDialog.show();
		// The file takes the url's last path segment as its name, inside the app's external files
		// folder. FileOutputStream replaces any earlier file with that name.
		final File apkFile = new File(context.getExternalFilesDir(null), Uri.parse(apkUrl).getLastPathSegment());
		SoftApplication.softApplication.getOkHttpClient().newCall(new Request.Builder().url(apkUrl).build()).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				// Network errors also go through finish(null), which moves back to the main thread
				// before touching the UI.
				finish(null);
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				// A reply that is not 2xx counts as a failure, the same as a network error.
				if (!response.isSuccessful()) {
					finish(null);
					return;
				}
				// contentLength is -1 when the server sends no length. In that case the bar stays
				// at 0 for the whole download.
				long total = response.body().contentLength();
				long done = 0;
				InputStream in = response.body().byteStream();
				FileOutputStream out = new FileOutputStream(apkFile);
				try {
					byte[] buffer = new byte[8192];
					int len;
					while ((len = in.read(buffer)) != -1) {
						out.write(buffer, 0, len);
						done += len;
						// Example: 4096 of 16384 bytes gives 25. done is a long, so done * 100
						// does not overflow on large files.
						final int percent = total > 0 ? (int) (done * 100 / total) : 0;
						// Every chunk posts one progress update to the main thread, where the
						// dialog lives.
						handler.post(new Runnable() {
							@Override
							public void run() {
								progressDialog.setProgress(percent);
							}
						});
					}
				} finally {
					// Closed before finish, so the installer only ever sees a complete file.
					out.close();
					in.close();
				}
				finish(apkFile);
			}
		});
	}

	/** Back on the main thread: installs the file, or says the download failed when it is null. */
	private void finish(final File apkFile) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				// Dismissed first, so that failure and success both leave no progress dialog on
				// screen.
				progressDialog.dismiss();
				if (apkFile == null) {
					Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
					return;
				}
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
				// NEW_TASK is needed because the context may not be an activity.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
		});
	}
}
