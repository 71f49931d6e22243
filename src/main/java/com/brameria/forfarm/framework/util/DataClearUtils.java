/*
 * Adds up file sizes under the internal and external cache folders, going down through every
 * subfolder, and deletes everything inside both folders while keeping the folders themselves.
 */
package com.brameria.forfarm.framework.util;

import android.content.Context;

import java.io.File;

/**
 * Measures and clears the app's cache folders.
 */
public class DataClearUtils {

	public static String getAllCacheSize(Context context) throws Exception {
		long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
		// Below 1 MiB the size is shown in whole kilobytes, rounded down, so 1536 bytes gives
		// "1K"; from 1 MiB up it has one decimal, so 1572864 bytes gives "1.5M".
		if (size < 1024 * 1024) {
			return size / 1024 + "K";
		}
		return String.format("%.1fM", size / (1024.0 * 1024.0));
	}

	public static void cleanApplicationData(Context context) {
		deleteContents(context.getCacheDir());
		deleteContents(context.getExternalCacheDir());
	}

	private static long getFolderSize(File file) {
		if (file == null || !file.exists()) {
			return 0;
		}
		if (file.isFile()) {
			return file.length();
		}
		long size = 0;
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				size += getFolderSize(child);
			}
		}
		return size;
	}

	private static void deleteContents(File dir) {
		File[] children = dir == null ? null : dir.listFiles();
		if (children == null) {
			return;
		}
		for (File child : children) {
			// Children are emptied before deletion, because File.delete cannot remove a folder
			// that is not empty.
			deleteContents(child);
			child.delete();
		}
	}
}
