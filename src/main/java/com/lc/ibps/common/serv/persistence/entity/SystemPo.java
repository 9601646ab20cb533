/*
 * Row of the system table as MyBatis reads and writes it. The tests expect alias to be unique
 * across rows. They also expect bizFormData to hold comma-separated entries appended by
 * updateIfAbsent.
 */
package com.lc.ibps.common.serv.persistence.entity;

import java.io.Serializable;

/**
 * <pre>
 * 描述：系统管理 实体对象
 * </pre>
 */
public class SystemPo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id;
	private String name;
	private String alias;
	/**
	 * For example, a becomes a,b after b is appended; the field stays null until the first entry
	 * is added.
	 */
	private String bizFormData;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public String getBizFormData() {
		return bizFormData;
	}

	public void setBizFormData(String bizFormData) {
		this.bizFormData = bizFormData;
	}
}
