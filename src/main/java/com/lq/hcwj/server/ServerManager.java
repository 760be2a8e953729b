/*
 * Builds the server once in the constructor; startServer and stopServer then act on that one
 * instance, and both do nothing when building failed.
 */
package com.lq.hcwj.server;

import android.content.Context;

import com.yanzhenjie.andserver.AndServer;
import com.yanzhenjie.andserver.Server;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

/**
 * The file server (AndServer) on port 8080 at the given address. It serves the controllers that
 * com.lq.hcwj.andserver.processor.generator.AdapterRegister hands it.
 */
public class ServerManager {

    private Server server;

    public ServerManager(Context context, String ip) {
        // An ip that InetAddress.getByName cannot resolve is caught here and leaves server null,
        // so the caller gets no exception.
        try {
            server = AndServer.webServer(context)
                    .inetAddress(InetAddress.getByName(ip))
                    .port(8080)
                    .timeout(10, TimeUnit.SECONDS)
                    .build();
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
    }

    public void startServer() {
        if (server != null) {
            server.startup();
        }
    }

    public void stopServer() {
        if (server != null) {
            server.shutdown();
        }
    }
}
