/*
 * Describes one unique property: its bean property name, its field name for SQL, and a label used
 * in messages.
 */
package com.lc.ibps.base.framework.table.model;

/**
 * <pre>
 * 描述：字段定义
 * </pre>
 */
public interface Column {
	String getName();

	String getFieldName();

	String getComment();
}
