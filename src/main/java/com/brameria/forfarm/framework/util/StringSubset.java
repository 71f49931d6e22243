/*
 * Splits comma-separated text into trimmed parts that are not empty.
 */
package com.brameria.forfarm.framework.util;

import java.util.ArrayList;
import java.util.List;

public class StringSubset {

	/** The non-empty parts of a comma-separated list. */
	public static List<String> StringForComma(String str) {
		List<String> list = new ArrayList<String>();
		// Null input gives an empty list, never null. Example: " a, ,b" gives [a, b].
		if (str != null) {
			for (String part : str.split(",")) {
				if (part.trim().length() > 0) {
					list.add(part.trim());
				}
			}
		}
		return list;
	}
}
