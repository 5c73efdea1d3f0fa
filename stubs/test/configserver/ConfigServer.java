// Stand-in for the ad config server behind http://config.example/ (it can't be had here). It serves
// GET /mkfenfa/ppindex19626.tc?pkg=P on 127.0.0.1 with the mode it was given for package P, and 404
// for a package it was given none for. WindPPUtil's URL stays as it is: the JVM's proxy settings
// http.proxyHost=127.0.0.1 and http.proxyPort=getPort() send its request here.
package configserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class ConfigServer {
	private final HttpServer server;

	public ConfigServer(final Map<String, String> modes) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/mkfenfa/ppindex19626.tc", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String mode = modes.get(pkg(exchange.getRequestURI().getQuery()));
				byte[] body = (mode == null ? "unknown package" : mode).getBytes(StandardCharsets.UTF_8);
				exchange.sendResponseHeaders(mode == null ? 404 : 200, body.length);
				exchange.getResponseBody().write(body);
				exchange.close();
			}
		});
		server.start();
	}

	private static String pkg(String query) {
		if (query != null) {
			for (String param : query.split("&")) {
				if (param.startsWith("pkg=")) return param.substring(4);
			}
		}
		return null;
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}
}
