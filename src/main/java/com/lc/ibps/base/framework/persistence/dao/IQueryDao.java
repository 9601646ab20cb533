/*
 * Read contract: get by primary key, or run a named query with any parameter object.
 */
package com.lc.ibps.base.framework.persistence.dao;

import java.io.Serializable;

/**
 * <pre>
 * 描述：查询DAO接口
 * </pre>
 */
public interface IQueryDao<PK extends Serializable, P> {
	P get(PK id);

	P getByKey(String sqlKey, Object params);
}
