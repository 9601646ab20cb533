/*
 * Service bus client that serializes each parameter to JSON, wraps the parameters in a signed
 * envelope, POSTs it and maps the reply onto FmServiceBusResultPo. Connection settings are read
 * once when the class loads. hash, an MD5 digest in Base64, is used twice: once over the joined
 * parameters to make RequestCode and once over token, RequestCode and key to make Cryptograph.
 * Only a blank server URL throws; transport and parse failures are logged and an incompletely
 * filled result is returned.
 */
package com.lc.ibps.platform.utils;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.platform.dto.FmServiceBusResultPo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpEntity;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.CharArrayBuffer;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StopWatch;

/**
 * 服务总线接口调用工具
 */
@SuppressWarnings("deprecation")
public class FmServiceBusServiceUtils {
	private static final Logger LOGGER = LoggerFactory.getLogger(FmServiceBusServiceUtils.class);
	/**
	 * Static properties are read once at class initialization, default to empty, and later
	 * property changes are not seen.
	 */
	private static final String TOKEN_ID = AppUtil.getProperty("fm.server.tokenId", "");
	private static final String KEY = AppUtil.getProperty("fm.server.key", "");
	/**
	 * The endpoint is address plus path; if both are blank the check in getDataFormFmServiceBus
	 * throws before any request is made.
	 */
	private static final String SERVER_URL = AppUtil.getProperty("fm.server.address", "")+AppUtil.getProperty("fm.server.url", "");
	
	private static final int SUCCESS_STATUS_CODE = 200;
	private static final String UTF_8 = "UTF-8";
	
	

	/**
	 * 获取服务总线数据
	 * @param params
	 * @param method
	 * @return
	 */
	public static FmServiceBusResultPo getDataFormFmServiceBus(Object[] params, String method) {
		if (StringUtils.isBlank(SERVER_URL)) {
			LOGGER.error("服务总线地址为空，请检查配置文件！");
			throw new BaseException("服务总线地址为空，请检查配置文件！");
		}
		StopWatch stopWatch = new StopWatch();
		FmServiceBusResultPo result = new FmServiceBusResultPo();
		String httpResult = "";

		try {
			List<String> paras = new ArrayList<String>();
			StringBuilder pStr = new StringBuilder();
			ObjectMapper mapper = new ObjectMapper();
			// The JSON strings are joined with no separator to form the hash input; for example
			// params ["D01"] gives the input "D01" with its quotes.
			for (Object p : params) {
				String json = mapper.writeValueAsString(p);
				pStr.append(json);
				paras.add(json);
			}

			String requestCode = FmServiceBusServiceUtils.hash(pStr.toString());

			// The key itself is never sent; only this digest of token, request code and key joined
			// by "####" travels in the envelope.
			String cryptograph = FmServiceBusServiceUtils.hash(TOKEN_ID + "####" + requestCode + "####" + KEY);

			Map<String, Object> serverMap = new HashMap<String, Object>();
			serverMap.put("TokenId", TOKEN_ID);
			serverMap.put("Cryptograph", cryptograph);
			serverMap.put("RequestCode", requestCode);
			serverMap.put("ServiceCode", method);
			serverMap.put("Params", paras);

			String strPara = mapper.writeValueAsString(serverMap);
			//调用远程接口
			stopWatch.start("calling base platform");
			httpResult = httpPostToFmService(SERVER_URL, strPara);
			stopWatch.stop();
			LOGGER.info(stopWatch.prettyPrint());
			// An empty body, from a non-200 status, leaves isSucc unset.
			if (StringUtils.isNotEmpty(httpResult)) {
				ObjectMapper objectMapper = new ObjectMapper();
				JsonNode jsonNode = objectMapper.readTree(httpResult);
				// findPath searches the whole tree, and a missing node gives "" while an explicit
				// JSON null gives "null"; so success below needs ErrCode present and null, and a
				// missing ErrCode counts as failure.
				String errCode = jsonNode.findPath("ErrCode").asText();
				result.setResponseCode(errCode);

				// has checks top-level fields only; asText returns text only for scalar nodes and
				// "" for an object or array, so ReturnValue is expected to be a JSON-encoded
				// string that callers parse again.
				if (jsonNode.has("ReturnValue")) {
					result.setResponseValue(jsonNode.findPath("ReturnValue").asText());
				} else {
					// The "noData" placeholder is not JSON, so a caller that parses it on success
					// gets a parse exception.
					result.setResponseValue("noData");
				}

				if (result.getResponseCode().equals("null")) {
					result.setIsSucc(true);
				} else {
					result.setIsSucc(false);
					LOGGER.error(httpResult);
				}
			}

		} catch (Exception ex) {
			// After an exception the result keeps whatever fields were already set, and isSucc may
			// still be unset.
			LOGGER.error(ex.getMessage(), ex);
		}
		return result;
	}

	
	/**
	 * 调用远程服务
	 * 
	 * @param serverUrl
	 * @param strPara
	 * @return
	 * @throws IOException
	 */
	public static String httpPostToFmService(String serverUrl, String strPara) throws IOException {

		CloseableHttpResponse response = null;
		String result = "";
		// A new client is built on every call and shut down with the response after it.
		HttpClient httpClient = new DefaultHttpClient();
		try {
			StopWatch stopWatch = new StopWatch("httpPostToFmService");
			HttpPost post = new HttpPost(serverUrl);

			// 请求超时
			httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 60 * 1000);
			// 读取超时
			httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 60 * 1000);

			post.setEntity(new ByteArrayEntity(strPara.getBytes(StandardCharsets.UTF_8)));
			stopWatch.start("execute post");
			response = (CloseableHttpResponse) httpClient.execute(post);
			stopWatch.stop();
			// Only a 200 status reads the body; any other status returns "", which the caller
			// treats as no reply.
			if (response != null && response.getStatusLine().getStatusCode() == SUCCESS_STATUS_CODE) {
				HttpEntity entity = response.getEntity();
				stopWatch.start("entity to string");
				result = entityToString(entity);
				stopWatch.stop();
			} else {
				LOGGER.error("访问服务总线的接口返回状态不为200");
			}
			LOGGER.info(stopWatch.prettyPrint());
		} finally {
			if(response != null){
				response.close();
			}
			// Shutting down the connection manager releases the per-call client's connections even
			// when execute throws.
			httpClient.getConnectionManager().shutdown();
		}

		return result;
	}

	/**
	 * 将返回的实体转为String
	 * 
	 * @param entity
	 * @return 
	 * @throws IOException
	 */
	private static String entityToString(HttpEntity entity) throws IOException {
		// 将HttpEntity转成String类型
		String result = null;
		// A null entity gives null, which the caller's isNotEmpty check also treats as no reply.
		if (entity != null) {
			long length = entity.getContentLength();
			// A known length below 2048 is read in one call; an unknown length (-1) or a larger
			// body is streamed in 2048-char chunks into a growable buffer. Both paths decode as
			// UTF-8.
			if (length != -1 && length < 2048) {
				result = EntityUtils.toString(entity, UTF_8);
			} else {
	            InputStreamReader reader = new InputStreamReader(entity.getContent(), UTF_8);
	            // buffer the input
	            BufferedReader bufferedReader = new BufferedReader(reader);
	            CharArrayBuffer buffer = new CharArrayBuffer(4096);
	            
	            char[] tmp = new char[2048];
	            int l;
	            while ((l = bufferedReader.read(tmp)) != -1) {
	                buffer.append(tmp, 0, l);
	            }
	            bufferedReader.close();
	            reader.close();
	            result = buffer.toString();
			}
		}
		return result;
	}

	/**
	 * MD5摘要后进行Base64编码
	 * 
	 * @param input
	 * @return
	 */
	public static String hash(String input) {
		// On any exception the empty string is returned; otherwise the 16-byte MD5 digest encodes
		// to 24 Base64 characters.
		String value = "";
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			value = Base64.encodeBase64String(md5.digest(input.getBytes(StandardCharsets.UTF_8)));
		} catch (Exception ex) {
			LOGGER.error(ex.getMessage(), ex);
		}
		return value;
	}
}
