/*
 * Read contract shared by repositories: get by id, or run a named query.
 */
package com.lc.ibps.base.framework.repository;

import java.io.Serializable;

/**
 * <pre>
 * 描述：资源库接口
 * </pre>
 */
public interface IRepository<PK extends Serializable, P, D> {
	P get(PK id);

	P getByKey(String sqlKey, Object params);
}
