/*
 * Thin static wrappers over commons-lang StringUtils.
 */
package com.lc.ibps.base.core.util.string;

import java.util.Iterator;

import org.apache.commons.lang3.StringUtils;

/**
 * <pre>
 * 描述：字符串工具类
 * </pre>
 */
public class StringUtil {
	public static boolean isBlank(String str) {
		return StringUtils.isBlank(str);
	}

	public static String join(Iterator<?> iterator, String separator) {
		// A null iterator gives null, and null elements join as empty text, so a, null, b joined
		// with "," gives "a,,b".
		return StringUtils.join(iterator, separator);
	}
}
