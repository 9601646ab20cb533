/*
 * Read side of the domain: get by id goes through a named cache and loads from the query DAO on a
 * miss. getByKey always runs the query directly and is never cached.
 */
package com.lc.ibps.base.framework.repository;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;

import java.io.Serializable;

import javax.annotation.Resource;

import org.springframework.cache.CacheManager;

/**
 * <pre>
 * 描述：资源库抽象类，按ID读取时经过缓存
 * </pre>
 */
public abstract class AbstractRepository<PK extends Serializable, P, D> implements IRepository<PK, P, D> {
	@Resource
	private CacheManager cacheManager;

	public abstract Class<P> getPoClass();

	protected abstract IQueryDao<PK, P> getQueryDao();

	public abstract String getInternalCacheName();

	@Override
	public P get(PK id) {
		// The loader's result is stored in the cache; since ConcurrentMapCache allows null values
		// by default, a null result is cached as well until evicted.
		return cacheManager.getCache(getInternalCacheName()).get(id, () -> getQueryDao().get(id));
	}

	@Override
	public P getByKey(String sqlKey, Object params) {
		return getQueryDao().getByKey(sqlKey, params);
	}
}
