// Stand-in for the Xmw (熊猫玩) SDK's HTTP client: a real GET on a worker thread whose body (empty when the
// server can't be reached) is handed to the handler on the main looper.
package com.xmwsdk.asynchttp;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import standin.StandIn;

public class AsyncHttpConnection {
    private static final AsyncHttpConnection instance = new AsyncHttpConnection();

    public static AsyncHttpConnection getInstance() {
        return instance;
    }

    public void get(final String address, final StringResponseHandler handler) {
        new Thread(() -> {
            String body = "";
            int status = 0;
            URL url = null;
            try {
                url = new URL(address);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                status = connection.getResponseCode();
                InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; in != null && (n = in.read(buffer)) != -1;) {
                    out.write(buffer, 0, n);
                }
                body = out.toString("UTF-8");
            } catch (Exception e) {
                body = "";
            }
            final String data = body;
            final URL from = url;
            final int code = status;
            StandIn.later(() -> handler.onResponse(data, from, code));
        }).start();
    }
}
