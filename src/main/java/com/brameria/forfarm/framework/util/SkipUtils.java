/*
 * Starts activities by class, either plainly, with a Bundle, or for a result. The startAndFinish
 * variants also close the calling activity.
 */
package com.brameria.forfarm.framework.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opens screens; a Bundle's values become the intent's own extras.
 */
public class SkipUtils {

	public static void start(Context context, Class<?> clazz) {
		context.startActivity(new Intent(context, clazz));
	}

	public static void start(Context context, Class<?> clazz, Bundle bundle) {
		Intent intent = new Intent(context, clazz);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	public static void startAndFinish(Activity activity, Class<?> clazz) {
		start(activity, clazz);
		// The caller finishes only after the new screen has been started, so it leaves the back
		// stack and Back does not return to it.
		activity.finish();
	}

	public static void startAndFinish(Activity activity, Class<?> clazz, Bundle bundle) {
		start(activity, clazz, bundle);
		activity.finish();
	}

	public static void startForResult(Activity activity, Class<?> clazz, int requestCode) {
		// The result comes back to this activity's onActivityResult with the same requestCode, so
		// the code must be unique among that activity's requests.
		activity.startActivityForResult(new Intent(activity, clazz), requestCode);
	}
}
