/*
 * Holds the columns the validator checks, in order; the array is stored as given, not copied.
 */
package com.lc.ibps.base.framework.validation.impl;

import com.lc.ibps.base.framework.table.model.Column;

/**
 * <pre>
 * 描述：唯一性校验定义
 * </pre>
 */
public class UniquePropertyValidation {
	private final Column[] columns;

	public UniquePropertyValidation(Class<?> clazz, Column[] columns) {
		this.columns = columns;
	}

	public Column[] getColumns() {
		return columns;
	}
}
