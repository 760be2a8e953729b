// Stand-in for the location service that IpFetcher asks (IpFetcher.ADDRESS): a small HTTP server on 127.0.0.1.
package com.jalrazo.iplocation;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Map;

/** Answers each request with the location (text) kept for the caller's address; an unknown caller gets 404. */
public class IpLocationService {
    private final HttpServer server;

    /** Listens on a free loopback port at once. */
    public IpLocationService(Map<String, String> locationByAddress) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", exchange -> {
            String location = locationByAddress.get(exchange.getRemoteAddress().getAddress().getHostAddress());
            byte[] data = (location == null ? "unknown address" : location).getBytes("UTF-8");
            exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
            exchange.sendResponseHeaders(location == null ? 404 : 200, data.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(data);
            }
        });
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void close() {
        server.stop(0);
    }
}
