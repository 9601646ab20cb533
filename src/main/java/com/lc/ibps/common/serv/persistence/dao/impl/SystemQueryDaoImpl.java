/*
 * Query-side MyBatis DAO for system records behind SystemQueryDao; it reports the same namespace
 * as SystemDaoImpl, the fully qualified SystemPo class name, and inherits every read operation
 * from MyBatisQueryDaoImpl.
 */
package com.lc.ibps.common.serv.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.serv.persistence.dao.SystemQueryDao;
import com.lc.ibps.common.serv.persistence.entity.SystemPo;

import org.springframework.stereotype.Repository;

/**
 * 
 * <pre> 
 * 描述：系统管理查询实现类
 * </pre>
 */
@Repository
public class SystemQueryDaoImpl extends MyBatisQueryDaoImpl<String, SystemPo> implements SystemQueryDao {
	private static final long serialVersionUID = -8695802944935217762L;

	@Override
	public String getNamespace() {
		return SystemPo.class.getName();
	}
	
}
