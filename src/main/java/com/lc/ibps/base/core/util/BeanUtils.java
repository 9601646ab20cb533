/*
 * Delegates to commons-lang ObjectUtils.isEmpty: true for null and for empty strings, arrays,
 * collections and maps.
 */
package com.lc.ibps.base.core.util;

import org.apache.commons.lang3.ObjectUtils;

/**
 * <pre>
 * 描述：对象工具类
 * </pre>
 */
public class BeanUtils {
	public static boolean isEmpty(Object o) {
		return ObjectUtils.isEmpty(o);
	}
}
