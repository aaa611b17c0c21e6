/*
 * Handles the main-thread steps of the XmwAdapter login chain. Message 1 carries the
 * token-exchange response from ExchangeCodeTask, and message 2 carries the uid found by
 * UserInfoHandler. Each failure ends the login with notifyResult(-1). On success, message 1 stores
 * the access token and starts the user-info request, and message 2 reports the login with channel
 * tag "xmwan".
 */
package cn.draritro.commonsdk.channel;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.draritro.commonsdk.util.CallbackNotifier;

import com.xmwsdk.control.XmwMatrix;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Built with no Looper argument, so messages are handled on the thread that constructed the
 * XmwAdapter, not on the worker threads that send them.
 */
class MessageHandler extends Handler {
    final XmwAdapter adapter;

    MessageHandler(XmwAdapter adapter) {
        this.adapter = adapter;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                String responseStr = (String) msg.obj;
                if (TextUtils.isEmpty(responseStr)) {
                    this.adapter.notifyResult(-1);
                    return;
                }
                try {
                    String token = new JSONObject(responseStr).optString("access_token");
                    if (TextUtils.isEmpty(token)) {
                        this.adapter.notifyResult(-1);
                        return;
                    }
                    // Kept on the adapter because getOrderId sends it when creating orders.
                    this.adapter.accessToken = token;
                    XmwMatrix.xmw_settoken(this.adapter.activity, token);
                    this.adapter.fetchUserInfo(token);
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    this.adapter.notifyResult(-1);
                    return;
                }
            case 2:
                this.adapter.uid = (String) msg.obj;
                if (TextUtils.isEmpty(this.adapter.uid)) {
                    this.adapter.notifyResult(-1);
                    return;
                } else {
                    CallbackNotifier.notifyLoginSuccess(this.adapter.activity, this.adapter.uid, "", "xmwan", this.adapter.callBack);
                    return;
                }
            default:
        }
    }
}
