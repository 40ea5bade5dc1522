// Stand-in for BestPay's order gateway (unreachable here): serves /order.action on 127.0.0.1 for one merchant.
package com.bestpay.gateway;

import com.sun.net.httpserver.HttpServer;
import com.zalrivex.bestsdkmodule.util.StreamUtil;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

public class OrderGateway {

	private final HttpServer server;

	public OrderGateway(final String merchantId) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/order.action", exchange -> {
			Map<String, String> form = new HashMap<>();
			for (String pair : StreamUtil.stream2String(exchange.getRequestBody()).split("&")) {
				form.put(pair.split("=")[0], pair.substring(pair.indexOf('=') + 1));
			}
			String code = merchantId.equals(form.get("MERCHANTID")) ? "00" : "01";
			for (String name : new String[] {"ORDERSEQ", "ORDERAMOUNT", "MAC"}) {
				code = form.get(name) == null || form.get(name).isEmpty() ? "02" : code;
			}
			byte[] body = (code + "&" + form.get("ORDERSEQ")).getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}

	public String getUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/order.action";
	}

	public void stop() {
		server.stop(0);
	}
}
