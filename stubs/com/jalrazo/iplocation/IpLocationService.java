// Stand-in for the location service that IpFetcher asks (IpFetcher.ADDRESS): a small HTTP server on 127.0.0.1.
package com.jalrazo.iplocation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Map;

/** Answers each request with the location (text) kept for the caller's address; an unknown caller gets 404. */
public class IpLocationService implements Runnable {
    private final ServerSocket server;
    private final Map<String, String> locationByAddress;

    /** Listens on a free loopback port at once. */
    public IpLocationService(Map<String, String> locationByAddress) throws IOException {
        this.locationByAddress = locationByAddress;
        server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread thread = new Thread(this, "IpLocationService");
        thread.setDaemon(true);
        thread.start();
    }

    public int getPort() {
        return server.getLocalPort();
    }

    public void close() throws IOException {
        server.close();
    }

    @Override
    public void run() {
        while (!server.isClosed()) {
            try (Socket socket = server.accept()) {
                answer(socket);
            } catch (IOException e) {
                // closed, or a client that went away: take the next one
            }
        }
    }

    private void answer(Socket socket) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "ISO-8859-1"));
        for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
            // the request line and headers: the answer depends on the caller's address only
        }
        String location = locationByAddress.get(socket.getInetAddress().getHostAddress());
        byte[] data = (location == null ? "unknown address" : location).getBytes("UTF-8");
        OutputStream out = socket.getOutputStream();
        out.write(("HTTP/1.1 " + (location == null ? "404 Not Found" : "200 OK")
                + "\r\nContent-Type: text/plain; charset=utf-8\r\nContent-Length: " + data.length
                + "\r\nConnection: close\r\n\r\n").getBytes("ISO-8859-1"));
        out.write(data);
        out.flush();
    }
}
