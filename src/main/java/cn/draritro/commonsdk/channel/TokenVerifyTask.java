/*
 * Runs on a worker thread that SQwanAdapter.startTokenVerify starts. It sends the signed token as
 * a form POST to a verify URL taken from config, with a built-in default. It then reads uid and
 * disname from the reply's "data" field and stores them on the adapter. The outcome goes to the
 * adapter's handler as the string "ok" or "fail", and LoginHandler handles it on the handler's
 * thread. HTTP failures, parse errors and any other exception all post "fail" when a handler
 * exists.
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class TokenVerifyTask implements Runnable {
    final SQwanAdapter owner;
    final String pid;
    final String gid;
    final String sign;
    final String token;
    final String time;

    TokenVerifyTask(SQwanAdapter owner, String pid, String gid, String sign,
                    String token, String time) {
        this.owner = owner;
        this.pid = pid;
        this.gid = gid;
        this.sign = sign;
        this.token = token;
        this.time = time;
    }

    @Override
    public void run() {
        // This worker thread needs a Looper because Looper.loop() is called at the end. The Looper
        // is quit first, so that loop returns once the messages already due have run.
        Looper.prepare();
        byte[] output = null;
        HttpURLConnection conn = null;
        try {
            // Form body with fields in a fixed order; the values are joined exactly as received.
            String loginData = "pid=" + pid + "&gid=" + gid + "&sign=" + sign + "&token=" + token + "&time=" + time;
            output = loginData.getBytes("UTF-8");
            // The config key "sqwan_verify_url" overrides the built-in default address.
            URL url = new URL(PhoneInfoUtil.getUrl(owner.activity, "sqwan_verify_url",
                    "https://vt.api.m.37.com/verify/token/"));
            conn = (HttpURLConnection) url.openConnection();
            // Only the connect timeout (3 seconds) is set; reading the reply is not limited here.
            conn.setConnectTimeout(3 * 1000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            OutputStream os = conn.getOutputStream();
            os.write(output);
            // For error statuses of 400 and above, HttpURLConnection.getInputStream throws, so
            // those responses end in the catch block rather than in the else branch.
            InputStream in = conn.getInputStream();

            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {

                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[1024];
                int len = 0;
                // Copies the body in 1024-byte chunks until read returns -1 at end of stream.
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }

                byte[] result = out.toByteArray();
                String info = new String(result, "UTF-8");
                JSONObject loginResult = new JSONObject(info);
                System.out.println(loginResult);
                LogUtil.log("登陆成功 loginResult = " + loginResult);
                // "data" holds JSON as a string, so it is parsed a second time. A missing data,
                // uid or disname key throws JSONException, which ends in the catch and posts
                // "fail".
                SQwanAdapter.uid = new JSONObject(loginResult.getString("data"))
                        .getString("uid");
                owner.userName = new JSONObject(loginResult.getString("data")).getString("disname");
                Message msg = new Message();
                // A reply that parses but has an empty uid is still reported as "fail".
                if (!TextUtils.isEmpty(SQwanAdapter.uid)) {
                    msg.obj = "ok";
                } else {
                    msg.obj = "fail";
                }
                if (owner.handler != null) {
                    owner.handler.sendMessage(msg);
                }
            } else {
                Message msg = new Message();
                msg.obj = "fail";
                if (owner.handler != null) {
                    owner.handler.sendMessage(msg);
                }
            }
            // The streams are closed only on the path without an exception; the finally block
            // disconnects on every path.
            os.close();
            in.close();
            conn.disconnect();
        } catch (Exception e) {
            Message msg = new Message();
            msg.obj = "fail";
            if (owner.handler != null) {
                owner.handler.sendMessage(msg);
            }
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }

        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
