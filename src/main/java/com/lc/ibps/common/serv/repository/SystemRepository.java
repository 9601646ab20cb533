package com.lc.ibps.common.serv.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.common.serv.persistence.entity.SystemPo;

/**
 * 
 * <pre> 
 * 描述：系统管理 资源库接口
 * </pre>
 */
public interface SystemRepository extends IRepository<String, SystemPo, com.lc.ibps.common.serv.domain.System> {	
	
	/**
	 * 根据别名获取系统
	 * @param alias
	 * @return
	 */
	public SystemPo getByAlias(String alias);
}
