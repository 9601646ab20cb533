/*
 * Base for domain services. Subclasses supply the DAOs, the PO class and a cache name. update
 * writes through the DAO and then evicts the cached entry, so the next cached read by id reloads
 * the row.
 */
package com.lc.ibps.base.framework.domain;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;

import java.io.Serializable;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.springframework.cache.CacheManager;

/**
 * <pre>
 * 描述：领域服务抽象类
 * </pre>
 */
public abstract class AbstractDomain<PK extends Serializable, P> implements Serializable {
	private static final long serialVersionUID = 1L;
	@Resource
	private transient CacheManager cacheManager;

	/**
	 * Spring calls this empty hook after injection; subclasses may override it.
	 */
	@PostConstruct
	protected void init() {
	}

	public abstract Class<P> getPoClass();

	protected abstract IQueryDao<PK, P> getInternalQueryDao();

	protected abstract IDao<PK, P> getInternalDao();

	public abstract String getInternalCacheName();

	public IDao<PK, P> getDao() {
		return getInternalDao();
	}

	public void update(String sqlKey, PK id, P po) {
		getInternalDao().updateByKey(sqlKey, po);
		// Eviction comes after the write; evicting first would let a read in between cache the old
		// row again. The cache name and id must match what AbstractRepository.get cached under, or
		// the old copy stays.
		cacheManager.getCache(getInternalCacheName()).evict(id);
	}
}
