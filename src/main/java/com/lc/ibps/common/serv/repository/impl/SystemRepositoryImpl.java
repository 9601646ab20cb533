/*
 * Read repository for system records on top of AbstractRepository, supplying the query DAO, PO
 * class and the "ibps.sys" cache name shared with the domain service. Its one added lookup,
 * getByAlias, resolves an alias to an id first and then loads the full record by that id.
 */
package com.lc.ibps.common.serv.repository.impl;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.serv.persistence.dao.SystemQueryDao;
import com.lc.ibps.common.serv.persistence.entity.SystemPo;
import com.lc.ibps.common.serv.repository.SystemRepository;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

/**
 * 
 * <pre> 
 * 描述：系统管理 资源库实现
 * </pre>
 */
@Repository
public class SystemRepositoryImpl extends AbstractRepository<String, SystemPo, com.lc.ibps.common.serv.domain.System> implements SystemRepository {	
	@Resource
	@Lazy
	private SystemQueryDao systemQueryDao;

	@Override
	public Class<SystemPo> getPoClass() {
		return SystemPo.class;
	}
	@Override
	protected IQueryDao<String, SystemPo> getQueryDao() {
		return systemQueryDao;
	}
	@Override
	public String getInternalCacheName() {
		return "ibps.sys";
	}
	
	/**
	 * 根据别名获取系统
	 */
	@Override
	public SystemPo getByAlias(String alias) {
		// The "getIdByAlias" query is used only for its id; this.get then loads the whole record
		// through the base repository. No match returns null, which updateIfAbsent treats as
		// nothing to do.
		SystemPo systemPo=systemQueryDao.getByKey("getIdByAlias", alias);
		return BeanUtils.isEmpty(systemPo) ? null : this.get(systemPo.getId());
	}
}
