/*
 * RequestCode must be the Base64 MD5 of all Params texts concatenated, and Cryptograph the Base64
 * MD5 of the token, RequestCode and fm.server.key joined by ####. The first Param is parsed as
 * JSON to get the view code, and every reply, error or not, is sent with HTTP 200.
 */
package com.lc.ibps.stub;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Properties;

/**
 * <pre>
 * 描述：服务总线的替身（stand-in），不是真实的服务总线。
 * 在 fm.server.address 的端口上应答 fm.server.url 的POST：校验 TokenId 与签名，
 * 再按 ServiceCode 与视图编码返回 stubs/fm-data.json 中的部门或人员；出错时返回 ErrCode。
 * </pre>
 */
public class FmServiceBusStub {
	private static final ObjectMapper MAPPER = new ObjectMapper();
	private final Properties settings = new Properties();
	private final JsonNode data;
	private final HttpServer server;

	public FmServiceBusStub() throws IOException {
		settings.load(FmServiceBusStub.class.getResourceAsStream("/application.properties"));
		data = MAPPER.readTree(new File("stubs/fm-data.json"));
		server = HttpServer.create(new InetSocketAddress(URI.create(settings.getProperty("fm.server.address")).getPort()), 0);
		server.createContext(settings.getProperty("fm.server.url"), this::handle);
		server.start();
	}

	public static void main(String[] args) throws IOException {
		new FmServiceBusStub();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		byte[] body = MAPPER.writeValueAsBytes(answer(MAPPER.readTree(exchange.getRequestBody())));
		exchange.sendResponseHeaders(200, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}

	private ObjectNode answer(JsonNode request) throws IOException {
		StringBuilder params = new StringBuilder();
		request.path("Params").forEach(param -> params.append(param.asText()));
		String tokenId = settings.getProperty("fm.server.tokenId");
		String requestCode = md5(params.toString());
		String cryptograph = md5(tokenId + "####" + requestCode + "####" + settings.getProperty("fm.server.key"));
		if (!tokenId.equals(request.path("TokenId").asText()) || !requestCode.equals(request.path("RequestCode").asText())
				|| !cryptograph.equals(request.path("Cryptograph").asText())) {
			return error("SIGN_ERROR");
		}
		JsonNode views = data.get(request.path("ServiceCode").asText());
		if (views == null) {
			return error("NO_SERVICE");
		}
		JsonNode list = views.get(MAPPER.readTree(request.path("Params").path(0).asText()).asText());
		if (list == null) {
			return error("NO_VIEW");
		}
		ObjectNode answer = MAPPER.createObjectNode().putNull("ErrCode");
		return answer.put("ReturnValue", MAPPER.writeValueAsString(list));
	}

	private static ObjectNode error(String errCode) {
		return MAPPER.createObjectNode().put("ErrCode", errCode);
	}

	private static String md5(String input) {
		try {
			return Base64.getEncoder().encodeToString(MessageDigest.getInstance("MD5").digest(input.getBytes(StandardCharsets.UTF_8)));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
