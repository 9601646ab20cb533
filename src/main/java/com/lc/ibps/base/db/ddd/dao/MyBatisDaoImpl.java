/*
 * Write side of the MyBatis DAOs: an insert runs this instance's uniqueness validator first, so a
 * taken value throws BaseException and no row is written. Updates run whichever statement the
 * caller names.
 */
package com.lc.ibps.base.db.ddd.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.validation.UniquePropertyValidator;

import java.io.Serializable;

/**
 * <pre>
 * 描述：MyBatis DAO，新增前执行唯一性校验
 * </pre>
 */
public abstract class MyBatisDaoImpl<PK extends Serializable, P> extends MyBatisQueryDaoImpl<PK, P> implements IDao<PK, P> {
	private static final long serialVersionUID = 1L;
	/**
	 * One validator per DAO instance; it checks nothing until setValidation is called on it
	 * through uniquePropertyValidator(), and it then needs setRepository as well.
	 */
	private final transient UniquePropertyValidator validator = new UniquePropertyValidator();

	@Override
	public void create(P po) {
		validator.validate(po);
		// The statement id is the namespace followed by ".create".
		sqlSessionTemplate.insert(getStatement("create"), po);
	}

	@Override
	public void updateByKey(String sqlKey, P po) {
		sqlSessionTemplate.update(getStatement(sqlKey), po);
	}

	@Override
	public UniquePropertyValidator uniquePropertyValidator() {
		return validator;
	}
}
