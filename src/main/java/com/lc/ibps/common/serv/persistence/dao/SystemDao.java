package com.lc.ibps.common.serv.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.common.serv.persistence.entity.SystemPo;

/**
 * 
 * <pre> 
 * 描述：系统管理 DAO接口
 * </pre>
 */
public interface SystemDao extends IDao<String, SystemPo> {
	
}
