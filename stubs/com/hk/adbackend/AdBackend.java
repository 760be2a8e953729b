// Stand-in for the ad backend that AdManager.initNetADID asks for its settings: a small HTTP server on 127.0.0.1.
package com.hk.adbackend;

import com.hk.ad.net.HTTPConfig;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Answers the form POST to /HTTPConfig.AD_MAIN/HTTPConfig.DQSDK with the settings (JSON) kept for
 * the posted app_name; an unknown app or path gets 404, another method 405.
 * Run: java -cp target/classes com.hk.adbackend.AdBackend FILE, where FILE holds a line
 * app_name={...settings...} for each app; it listens on HTTPConfig.PORT (-Dhkad.port).
 */
public class AdBackend implements Runnable {
    private final ServerSocket server;
    private final Map<String, String> settingsByApp;

    public static void main(String[] args) throws Exception {
        Properties file = new Properties();
        try (FileReader reader = new FileReader(args[0])) {
            file.load(reader);
        }
        Map<String, String> settingsByApp = new HashMap<>();
        for (String app : file.stringPropertyNames()) settingsByApp.put(app, file.getProperty(app));
        new AdBackend(settingsByApp, HTTPConfig.PORT);
        System.out.println("AdBackend on 127.0.0.1:" + HTTPConfig.PORT + " for " + settingsByApp.keySet());
        Thread.currentThread().join();
    }

    /** Listens on the loopback port at once (0: a free one). */
    public AdBackend(Map<String, String> settingsByApp, int port) throws IOException {
        this.settingsByApp = settingsByApp;
        server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread thread = new Thread(this, "AdBackend");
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
        String[] requestLine = String.valueOf(in.readLine()).split(" ");
        int length = 0;
        for (String header = in.readLine(); header != null && !header.isEmpty(); header = in.readLine()) {
            if (header.toLowerCase().startsWith("content-length:")) {
                length = Integer.parseInt(header.substring(15).trim());
            }
        }
        char[] body = new char[length];
        for (int read = 0; read < length; ) {
            int n = in.read(body, read, length - read);
            if (n < 0) break;
            read += n;
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(body).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        String settings = settingsByApp.get(form.get("app_name"));
        if (requestLine.length < 2 || !requestLine[1].equals("/" + HTTPConfig.AD_MAIN + "/" + HTTPConfig.DQSDK)) {
            send(socket, "404 Not Found", "no such path");
        } else if (!"POST".equals(requestLine[0])) {
            send(socket, "405 Method Not Allowed", "POST only");
        } else if (settings == null) {
            send(socket, "404 Not Found", "unknown app");
        } else {
            send(socket, "200 OK", settings);
        }
    }

    private static void send(Socket socket, String status, String text) throws IOException {
        byte[] data = text.getBytes("UTF-8");
        OutputStream out = socket.getOutputStream();
        out.write(("HTTP/1.1 " + status + "\r\nContent-Type: application/json; charset=utf-8\r\nContent-Length: "
                + data.length + "\r\nConnection: close\r\n\r\n").getBytes("ISO-8859-1"));
        out.write(data);
        out.flush();
    }
}
