/*
 * Domain service for system records that plugs the system DAO, query DAO and repository into the
 * generic AbstractDomain base and adds one write operation. init registers a uniqueness check on
 * the alias field, using systemRepository to look up existing rows. updateIfAbsent finds a system
 * by alias through the repository, appends a form or flow code to its comma-separated bizFormData,
 * and saves through update with the "updateBizForm" statement key. The cache name matches the one
 * SystemRepositoryImpl reports.
 */
package com.lc.ibps.common.serv.domain;

import com.google.common.collect.Lists;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.db.table.model.DefaultColumn;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.table.model.Column;
import com.lc.ibps.base.framework.validation.impl.UniquePropertyValidation;
import com.lc.ibps.common.serv.persistence.dao.SystemDao;
import com.lc.ibps.common.serv.persistence.dao.SystemQueryDao;
import com.lc.ibps.common.serv.persistence.entity.SystemPo;
import com.lc.ibps.common.serv.repository.SystemRepository;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;

/**
 *
 * <pre>
 * 描述：系统管理 领域服务实现类
 * </pre>
 */
@org.springframework.stereotype.Service
public class System extends AbstractDomain<String, SystemPo> {

    private static final long serialVersionUID = -8449147041445878322L;
    @Resource
    @Lazy
    private SystemDao systemDao;
    @Resource
    @Lazy
    private SystemQueryDao systemQueryDao;

    @Resource
    @Lazy
    private SystemRepository systemRepository;

    /**
     * 注册别名唯一性校验
     */
    @Override
    protected void init(){
    	// The validator checks the alias property, stored in column alias_, so two systems cannot
    	// share an alias; both setters must run before any save that triggers validation.
    	DefaultColumn keyColumn=new DefaultColumn("alias","alias_", "标识");
    	UniquePropertyValidation validation=new UniquePropertyValidation(this.getClass(), new Column[]{keyColumn});
    	this.getDao().uniquePropertyValidator().setValidation(validation);
    	this.getDao().uniquePropertyValidator().setRepository(systemRepository);
    }
	
	@Override
	public Class<SystemPo> getPoClass() {
		return SystemPo.class;
	}

	@Override
	protected IQueryDao<String, SystemPo> getInternalQueryDao() {
		return systemQueryDao;
	}

	@Override
	protected IDao<String, SystemPo> getInternalDao() {
		return systemDao;
	}
	@Override
	public String getInternalCacheName() {
		return "ibps.sys";
	}

	/**
	 * Adds bizForm to the system's list only when it is missing; an unknown alias is a silent
	 * no-op. Example: bizFormData "a,b" with bizForm "c" is saved as "a,b,c", while bizForm "b"
	 * returns without writing.
	 */
	public void updateIfAbsent(String alias, String bizForm) {
		SystemPo po = systemRepository.getByAlias(alias);
		if(BeanUtils.isEmpty(po)){
			return;
		}
		String bizFormData = po.getBizFormData();
		if(StringUtil.isBlank(bizFormData)){ //该系统未设置任何表单/流程
			po.setBizFormData(bizForm);
		}else{
			// Matching is exact on the split pieces, so "a, b" holds " b" and would not match "b".
			List<String> tmpList = Arrays.asList(bizFormData.split(","));
			if(tmpList.contains(bizForm)){ //该系统已设置该表单/流程
				return;
			}
			// Arrays.asList gives a fixed-size list, so the entries are copied into a growable
			// list before appending.
			List<String> bizFormDataList = Lists.newArrayList();
			bizFormDataList.addAll(tmpList);
			bizFormDataList.add(bizForm);
			po.setBizFormData(StringUtil.join(bizFormDataList.iterator(), ","));
		}
		this.update("updateBizForm", po.getId(), po);
	}
}
