/*
 * Write contract of a DAO: insert, update through a named statement, and access to the validator
 * that guards inserts.
 */
package com.lc.ibps.base.framework.persistence.dao;

import com.lc.ibps.base.framework.validation.UniquePropertyValidator;

import java.io.Serializable;

/**
 * <pre>
 * 描述：DAO接口
 * </pre>
 */
public interface IDao<PK extends Serializable, P> {
	void create(P po);

	void updateByKey(String sqlKey, P po);

	UniquePropertyValidator uniquePropertyValidator();
}
