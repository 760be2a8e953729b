// Stand-in for the location service that IpFetcher asks (IpFetcher.ADDRESS): a small HTTP server on 127.0.0.1.
package com.jalrazo.iplocation;

import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Answers each request with the location (text) kept for the caller's address; an unknown caller gets 404.
 * Run: java -cp target/classes com.jalrazo.iplocation.IpLocationService FILE, where FILE holds a line
 * address=location (UTF-8) for each caller; it listens on 127.0.0.1, port -Dxx.ip.port (default 8091).
 */
public class IpLocationService {
    private final HttpServer server;

    public static void main(String[] args) throws Exception {
        Properties file = new Properties();
        try (Reader reader = new InputStreamReader(new FileInputStream(args[0]), "UTF-8")) {
            file.load(reader);
        }
        Map<String, String> locationByAddress = new HashMap<>();
        for (String address : file.stringPropertyNames()) locationByAddress.put(address, file.getProperty(address));
        int port = Integer.getInteger("xx.ip.port", 8091);
        new IpLocationService(locationByAddress, port);
        System.out.println("IpLocationService on http://127.0.0.1:" + port + "/ for " + locationByAddress.keySet());
    }

    /** Listens on a free loopback port at once. */
    public IpLocationService(Map<String, String> locationByAddress) throws IOException {
        this(locationByAddress, 0);
    }

    /** Listens on the given loopback port at once. */
    public IpLocationService(Map<String, String> locationByAddress, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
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
