/*
 * Rejects a PO whose value in any configured column already exists. For each column in order, it
 * reads the property from the PO and passes fieldName and value to the repository's
 * getIdByUniqueProperty query. It throws on the first match, so later columns are not checked.
 */
package com.lc.ibps.base.framework.validation;

import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.base.framework.table.model.Column;
import com.lc.ibps.base.framework.validation.impl.UniquePropertyValidation;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.BeanWrapperImpl;

/**
 * <pre>
 * 描述：唯一性校验器，按字段查找已存在的记录
 * </pre>
 */
public class UniquePropertyValidator {
	private UniquePropertyValidation validation;
	private IRepository<?, ?, ?> repository;

	public void setValidation(UniquePropertyValidation validation) {
		this.validation = validation;
	}

	public void setRepository(IRepository<?, ?, ?> repository) {
		this.repository = repository;
	}

	public void validate(Object po) {
		// Without a validation, nothing is checked and every insert passes.
		if (validation == null) {
			return;
		}
		for (Column column : validation.getColumns()) {
			// The value is read through bean getters, so each column name must be a readable
			// property; for example, alias calls getAlias().
			Object value = new BeanWrapperImpl(po).getPropertyValue(column.getName());
			Map<String, Object> params = new HashMap<>();
			params.put("fieldName", column.getFieldName());
			params.put("value", value);
			if (repository.getByKey("getIdByUniqueProperty", params) != null) {
				// For a column commented 标识 with value oa, the message is 标识【oa】已存在.
				throw new BaseException(column.getComment() + "【" + value + "】已存在");
			}
		}
	}
}
