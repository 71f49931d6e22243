/*
 * Finds a descendant view by id, typed as the caller expects.
 */
package com.brameria.forfarm.framework.util;

import android.view.View;

public class ViewFindUtils {

	public static <T extends View> T find(View view, int id) {
		return view.findViewById(id);
	}
}
