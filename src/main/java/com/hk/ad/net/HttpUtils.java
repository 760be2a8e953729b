/*
 * Sends a URL-encoded form POST on a new background thread and reports the outcome to an
 * HttpInterface on the main thread. The body is built from the params map and sent with a fixed
 * length. A 200 reply is read whole into a string; any other status or any exception becomes an
 * error text.
 */
package com.hk.ad.net;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class HttpUtils {

    /**
     * 在子线程以表单 POST 提交 params , 结果回到主线程
     */
    public static void submitPostData(final String strUrl, final Map<String, String> params, final String encode, final HttpInterface httpInterface) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = null;
                String error;
                try {
                    StringBuilder body = new StringBuilder();
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        // Pairs are joined with '&' only between entries, so an empty map sends an
                        // empty body. Null values are sent as empty strings, e.g. {a=1, b=null}
                        // becomes a=1&b=.
                        if (body.length() > 0) body.append('&');
                        body.append(URLEncoder.encode(entry.getKey(), encode)).append('=')
                                .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), encode));
                    }
                    byte[] data = body.toString().getBytes(encode);
                    HttpURLConnection connection = (HttpURLConnection) new URL(strUrl).openConnection();
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(5000);
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + encode);
                    // Fixed-length streaming sends a Content-Length and avoids buffering the body;
                    // the length is the encoded byte count, not the character count.
                    connection.setFixedLengthStreamingMode(data.length);
                    OutputStream out = connection.getOutputStream();
                    out.write(data);
                    out.close();
                    int code = connection.getResponseCode();
                    if (code == HttpURLConnection.HTTP_OK) {
                        result = read(connection.getInputStream(), encode);
                    }
                    // error is set even on success, but it is only used when result stayed null,
                    // i.e. for a non-200 status such as "HTTP 404".
                    error = "HTTP " + code;
                    connection.disconnect();
                } catch (Exception e) {
                    error = e.toString();
                }
                final String stringResult = result;
                final String strError = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // Success is chosen only when a body was read; an exception anywhere,
                        // including an unsupported encode name, leads to error with the exception
                        // text.
                        if (stringResult != null) httpInterface.success(stringResult);
                        else httpInterface.error(strError);
                    }
                });
            }
        }).start();
    }

    private static String read(InputStream in, String encode) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        while ((len = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, len);
        }
        in.close();
        return bytes.toString(encode);
    }
}
