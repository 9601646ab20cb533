/*
 * Gives each platform call the ServiceCode text sent on the bus; the stub looks that text up as a
 * top-level key of its data file.
 */
package com.lc.ibps.platform.entityenum;

/**
 * <pre>
 * 描述：服务总线接口编码
 * </pre>
 */
public enum FmInterfaceFunctionEnum {
	GET_DEPT_BY_VIEW_CODE_METHOD("getDeptByViewCode"),
	GET_PERSON_BY_VIEW_CODE_METHOD("getPersonByViewCode");

	private final String code;

	FmInterfaceFunctionEnum(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
