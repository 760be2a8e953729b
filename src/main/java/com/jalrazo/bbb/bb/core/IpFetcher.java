/*
 * Fetches public IP text over HTTP on a new background thread and delivers it, or null, on the
 * looper given to the constructor. The worker ends in postResult from its finally block, so each
 * fetchIp call posts exactly one result when the callback is non-null.
 */
package com.jalrazo.bbb.bb.core;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 从 ADDRESS 获取IP地址 . ADDRESS 是设置: 系统属性 xx.ip.url , 或直接给字段赋值 ; 默认 https://myip.ipip.net/
 */
public class IpFetcher {
    /**
     * Read once when the class loads; assigning the field later changes the target for subsequent
     * fetches.
     */
    public static String ADDRESS = System.getProperty("xx.ip.url", "https://myip.ipip.net/");
    /**
     * Bound to the constructor's looper, so callbacks run on that thread, for example the main
     * thread when given the main looper.
     */
    public final Handler handler;

    public IpFetcher(Looper looper) {
        handler = new Handler(looper);
    }

    public void fetchIp(Callback<String> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String ip = null;
                try {

                    URL url = new URL(ADDRESS);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("GET");
                    connection.connect();
                    // 获取响应码
                    int responseCode = connection.getResponseCode();
                    // 如果响应码为200，则表示成功连接
                    if (responseCode == 200) {
                        // 获取响应流
                        InputStream inputStream = connection.getInputStream();
                        // 读取流中的内容
                        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                        StringBuilder stringBuilder = new StringBuilder();
                        String line = "";
                        while ((line = reader.readLine()) != null) {
                            stringBuilder.append(line);
                        }
                        // Lines are joined without separators and trimmed, so a multi-line body
                        // becomes one string.
                        ip = stringBuilder.toString().trim();
                        reader.close();
                          }
                    // A non-200 response skips reading and leaves ip null.
                    connection.disconnect();
                } catch (Exception e) {
                    // Any failure, such as a malformed ADDRESS or a network error, also leaves ip
                    // null.
                    e.printStackTrace();
                } finally {
                    postResult(callback, ip);
                }
            }
        }).start();
    }

    public final void postResult(final Callback<String> callback, final String ip) {
        // With a null callback the result is dropped without posting.
        if (callback!=null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.call(ip);
                }
            });
        }
    }
}
