/*
 * Spring service that fetches department and person lists for a department-tree view code from the
 * service bus. Each method puts the code into a one-element parameter array, calls
 * FmServiceBusServiceUtils with the matching enum service code, and on success parses the
 * ResponseValue JSON array into typed DTOs. On failure it logs and returns an empty list, and JSON
 * parse errors reach the caller as JsonProcessingException.
 */
package com.lc.ibps.platform.function;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.lc.ibps.platform.dto.FmPlatformDept;
import com.lc.ibps.platform.dto.FmPlatformPerson;
import com.lc.ibps.platform.dto.FmServiceBusResultPo;
import com.lc.ibps.platform.entityenum.FmInterfaceFunctionEnum;
import com.lc.ibps.platform.utils.FmServiceBusServiceUtils;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 平台功能集合
 *
 */
@Service
public class FmPlatformInterface {
	protected final static Logger LOGGER = LoggerFactory.getLogger(FmPlatformInterface.class);
	
	/**
	 * 通过部门树的code查询部门信息
	 * @param viewCode
	 * @return
	 */
	public List<FmPlatformDept> getDeptByViewCode(String viewCode)throws JsonProcessingException{
		// The utility serializes each array element to JSON on its own, so the view code is sent
		// as one quoted JSON string.
		Object[] params = new Object[1];
		params[0] = viewCode;
		FmServiceBusResultPo result = FmServiceBusServiceUtils.getDataFormFmServiceBus(params, FmInterfaceFunctionEnum.GET_DEPT_BY_VIEW_CODE_METHOD.getCode());
		LOGGER.info("通过部门树的code查询部门信息结果: 【{}】", result);
		if(result.getIsSucc()) {
			ObjectMapper mapper = new ObjectMapper();
			// Generic type erasure rules out a class literal for a typed list, so the ArrayList of
			// FmPlatformDept type is built through the type factory.
			JavaType javaType = mapper.getTypeFactory().constructParametricType(ArrayList.class, FmPlatformDept.class);
			return mapper.readValue(result.getResponseValue(), javaType);
		} else {
			LOGGER.error("获取部门树【{}】数据失败", viewCode);
			// An empty mutable list is returned, so a caller cannot tell a failed call from a tree
			// with no departments.
			return new ArrayList<>();
		}
	}
	
	/**
	 * 通过部门树的code查询人员信息
	 * @param viewCode
	 * @return
	 */
	public List<FmPlatformPerson> getPersonByViewCode(String viewCode)throws JsonProcessingException{
		// Same request shape as the department lookup; only the service code and the target DTO
		// differ.
		Object[] params = new Object[1];
		params[0] = viewCode;
		FmServiceBusResultPo result = FmServiceBusServiceUtils.getDataFormFmServiceBus(params, FmInterfaceFunctionEnum.GET_PERSON_BY_VIEW_CODE_METHOD.getCode());
		LOGGER.info("通过部门树的code查询人员信息结果: 【{}】", result);
		if(result.getIsSucc()) {
			ObjectMapper mapper = new ObjectMapper();
			// Builds the ArrayList of FmPlatformPerson type so Jackson maps each array element to
			// a person.
			JavaType javaType = mapper.getTypeFactory().constructParametricType(ArrayList.class, FmPlatformPerson.class);
			return mapper.readValue(result.getResponseValue(), javaType);
		} else {
			LOGGER.error("获取视图树【{}】人员失败", viewCode);
			return new ArrayList<>();
		}

	}
}
