/*
 * Unchecked error carrying a message, thrown by the uniqueness check when a value is already
 * taken.
 */
package com.lc.ibps.base.core.exception;

/**
 * <pre>
 * 描述：基础异常
 * </pre>
 */
public class BaseException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public BaseException(String message) {
		super(message);
	}
}
