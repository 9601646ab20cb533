/*
 * Read side of the MyBatis DAOs: a subclass names its mapper namespace, and each lookup runs the
 * statement namespace.key through the injected SqlSessionTemplate.
 */
package com.lc.ibps.base.db.ddd.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;

import java.io.Serializable;

import javax.annotation.Resource;

import org.mybatis.spring.SqlSessionTemplate;

/**
 * <pre>
 * 描述：MyBatis查询DAO，语句ID为命名空间.key
 * </pre>
 */
public abstract class MyBatisQueryDaoImpl<PK extends Serializable, P> implements IQueryDao<PK, P>, Serializable {
	private static final long serialVersionUID = 1L;
	@Resource
	protected transient SqlSessionTemplate sqlSessionTemplate;

	public abstract String getNamespace();

	protected String getStatement(String sqlKey) {
		// For example, namespace com.x.System with key get gives com.x.System.get.
		return getNamespace() + "." + sqlKey;
	}

	@Override
	public P get(PK id) {
		return getByKey("get", id);
	}

	@Override
	public P getByKey(String sqlKey, Object params) {
		// selectOne returns null when no row matches and throws when more than one row does.
		return sqlSessionTemplate.selectOne(getStatement(sqlKey), params);
	}
}
