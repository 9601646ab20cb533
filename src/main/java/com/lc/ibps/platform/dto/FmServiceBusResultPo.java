/*
 * Outcome of one service bus call: a success flag, a response code and the returned text. The
 * tests expect an unknown service code to give isSucc false and code NO_SERVICE.
 */
package com.lc.ibps.platform.dto;

/**
 * <pre>
 * 描述：服务总线调用结果
 * </pre>
 */
public class FmServiceBusResultPo {
	private String responseCode;
	private String responseValue;
	/**
	 * The accessors are getIsSucc and setIsSucc, so bean tools and JSON mappers see a property
	 * named isSucc.
	 */
	private boolean isSucc;

	public String getResponseCode() {
		return responseCode;
	}

	public void setResponseCode(String responseCode) {
		this.responseCode = responseCode;
	}

	public String getResponseValue() {
		return responseValue;
	}

	public void setResponseValue(String responseValue) {
		this.responseValue = responseValue;
	}

	public boolean getIsSucc() {
		return isSucc;
	}

	public void setIsSucc(boolean isSucc) {
		this.isSucc = isSucc;
	}

	@Override
	public String toString() {
		return "FmServiceBusResultPo[isSucc=" + isSucc + ", responseCode=" + responseCode + ", responseValue=" + responseValue + "]";
	}
}
