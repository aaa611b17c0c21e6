/*
 * request reads the server's base URL on the caller's thread, then starts a new thread for each
 * call that posts the form body and parses the JSON reply. answer hands the outcome to the main
 * looper, where the session-failed callback runs before the listener. Only the captured arguments
 * are kept per request, and the single shared instance holds only the main-thread handler.
 */
package com.bridetra.platform.net;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.bridetra.platform.DKProCallbackListener;
import com.bridetra.platform.DkPlatformCore;
import com.bridetra.platform.response.ResultResponse;
import com.bridetra.platform.response.SessionResponse;
import com.bridetra.platform.ui.entity.AnnouncementResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts form parameters to a path of the platform server (the manifest's "dkServerUrl") on a worker
 * thread and answers on the main thread: a reply with "code" 0 becomes the response for "what" (600 a
 * session, 110 announcements), any other reply or no reply a failure (1001: the server can't be
 * reached). Code 1003 means the session has run out and also reaches the session-failed callback.
 */
public class HttpRequester {
    public static final int NETWORK_ERROR = 1001;
    private static final int SESSION_FAILED = 1003;
    private static final HttpRequester instance = new HttpRequester();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static HttpRequester getInstance() {
        return instance;
    }

    public void request(final String path, final int what, final String params, final ResponseListener listener) {
        // The base URL is read from the app's manifest meta-data before the worker starts, so
        // DkPlatformCore must already hold a context.
        final String server = serverUrl(DkPlatformCore.getInstance().getContext());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The status stays 1001 unless a reply parses, so an I/O or JSON failure reports a
                // network error; a parsed reply with no "code" gives -1.
                int status = NETWORK_ERROR;
                String description;
                ResultResponse response = null;
                try {
                    // The path resolves against the base like a relative link: for path stat, a
                    // base ending in /api/ gives /api/stat, while a base ending in /api gives
                    // /stat.
                    JSONObject reply = new JSONObject(post(new URL(new URL(server), path), params));
                    status = reply.optInt("code", -1);
                    description = reply.optString("msg");
                    // Only code 0 builds a response. The value of what picks its type, and any
                    // other value, such as the statistics report's 900, gets a plain
                    // ResultResponse.
                    if (status == 0) {
                        response = what == 600 ? new SessionResponse(reply)
                                : what == 110 ? new AnnouncementResponse(reply) : new ResultResponse();
                    }
                } catch (IOException e) {
                    description = e.toString();
                } catch (JSONException e) {
                    description = e.toString();
                }
                answer(listener, what, status, description, response);
            }
        }).start();
    }

    private void answer(final ResponseListener listener, final int what, final int status, final String description,
            final ResultResponse response) {
        main.post(new Runnable() {
            @Override
            public void run() {
                // A 1003 reply reaches the session-failed callback first and then onFailure,
                // because a non-zero code never builds a response.
                if (status == SESSION_FAILED) {
                    DKProCallbackListener.onSessionFailed(description);
                }
                if (response != null) {
                    listener.onSuccess(what, response, 0);
                } else {
                    listener.onFailure(what, 0, status, description);
                }
            }
        });
    }

    private static String serverUrl(Context context) {
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("dkServerUrl");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private static String post(URL url, String params) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            // Ten-second connect and read limits; a timeout is an IOException, so it reports 1001.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(params.getBytes("UTF-8"));
            out.close();
            // At status 400 or above the error body is read instead, so a server's JSON error
            // still parses. A null stream ends the loop at once, and the empty body then fails to
            // parse as JSON.
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; in != null && (n = in.read(buffer)) != -1;) {
                body.write(buffer, 0, n);
            }
            return body.toString("UTF-8");
        } finally {
            // Runs even when writing or reading throws.
            connection.disconnect();
        }
    }
}
