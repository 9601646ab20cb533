package com.lc.ibps.common.serv.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.serv.persistence.entity.SystemPo;

/**
 * 
 * <pre> 
 * 描述：系统管理查询接口类
 * </pre>
 */
public interface SystemQueryDao extends IQueryDao<String, SystemPo> {
	
}
