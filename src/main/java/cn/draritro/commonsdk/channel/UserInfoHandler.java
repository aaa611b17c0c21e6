/*
 * Response handler for the user-info GET issued by XmwAdapter.fetchUserInfo. It always sends
 * message 2 to the adapter's handler: the xmw_open_id value when the JSON has no error field, and
 * otherwise an empty string, which MessageHandler treats as a failed login.
 */
package cn.draritro.commonsdk.channel;

import android.text.TextUtils;

import com.xmwsdk.asynchttp.StringResponseHandler;

import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

class UserInfoHandler extends StringResponseHandler {
    final XmwAdapter adapter;

    UserInfoHandler(XmwAdapter adapter) {
        this.adapter = adapter;
    }

    public void onResponse(String data, URL url, int statusCode) {
        System.out.println("content:" + data);
        if (TextUtils.isEmpty(data)) {
            this.adapter.handler.obtainMessage(2, "").sendToTarget();
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(data);
            String error = jsonObject.optString("error", "");
            if ("".equals(error)) {
                // A missing xmw_open_id also yields "", so it fails the same way as an error
                // reply.
                String uid = jsonObject.optString("xmw_open_id", "");
                String nickname = jsonObject.optString("nickname", "");
                System.out.println("avata1r:" + nickname);
                adapter.handler.obtainMessage(2, uid).sendToTarget();
                return;
            }
            adapter.handler.obtainMessage(2, "").sendToTarget();
        } catch (JSONException e) {
            e.printStackTrace();
            adapter.handler.obtainMessage(2, "").sendToTarget();
        }
    }
}
