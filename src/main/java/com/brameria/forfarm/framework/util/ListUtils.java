/*
 * Null-safe emptiness checks for lists, where null counts as empty.
 */
package com.brameria.forfarm.framework.util;

import java.util.List;

public class ListUtils {

	public static boolean isNullList(List<?> list) {
		return list == null || list.isEmpty();
	}

	public static boolean isNotNullList(List<?> list) {
		return !isNullList(list);
	}
}
