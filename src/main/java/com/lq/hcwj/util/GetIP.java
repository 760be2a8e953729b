package com.lq.hcwj.util;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * This device's IPv4 address, the one the file server listens on. The system property
 * "com.lq.hcwj.server.ip" (e.g. 127.0.0.1 on a test host) takes its place when set.
 */
public class GetIP {

    public static String getIpAddressString() {
        String ip = System.getProperty("com.lq.hcwj.server.ip");
        if (ip != null) {
            return ip;
        }
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "127.0.0.1";
    }
}
