/*
 * Write-side MyBatis DAO for system records behind the SystemDao interface; it only reports its
 * namespace, the fully qualified SystemPo class name, and inherits all persistence behaviour from
 * MyBatisDaoImpl.
 */
package com.lc.ibps.common.serv.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.serv.persistence.dao.SystemDao;
import com.lc.ibps.common.serv.persistence.entity.SystemPo;

import org.springframework.stereotype.Repository;

/**
 * 
 * <pre> 
 * 描述：系统管理 DAO接口实现类
 * </pre>
 */
@Repository
public class SystemDaoImpl extends MyBatisDaoImpl<String, SystemPo> implements SystemDao {
	private static final long serialVersionUID = 2381036494171739574L;

	@Override
	public String getNamespace() {
		return SystemPo.class.getName();
	}
	
}
