/*
 * Person record filled from a service bus answer; deptId holds a department id, as with person p2
 * in department d2 in the tests.
 */
package com.lc.ibps.platform.dto;

/**
 * <pre>
 * 描述：平台人员
 * </pre>
 */
public class FmPlatformPerson {
	private String id;
	private String name;
	private String deptId;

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

	public String getDeptId() {
		return deptId;
	}

	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}
}
