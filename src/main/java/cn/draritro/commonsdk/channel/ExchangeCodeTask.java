/*
 * Runs on a worker thread started by XmwAdapter.exchangeCode. It posts the login authorization
 * code to the configured server URL and hands the raw response to the adapter's handler as message
 * 1, where MessageHandler reads the access token from it.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.api.ServerApi;

import java.util.HashMap;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class ExchangeCodeTask implements Runnable {
    final String authCode;
    final XmwAdapter adapter;

    ExchangeCodeTask(XmwAdapter adapter, String code) {
        this.adapter = adapter;
        this.authCode = code;
    }

    public void run() {

        try {
            // Short pause before the request; an interrupt is only printed, and the request still
            // goes ahead.
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("ct", "index");
        params.put("ac", "auth_code");
        params.put("channel", "xmwan");
        params.put("client_id", adapter.appId);
        params.put("grant_type", "authorization_code");
        params.put("code", authCode);
        params.put("refresh_token", "");
        String url = PhoneInfoUtil.getUrl(adapter.activity, "serverUrl", "https://netgame.example/platform_api/");
        String response = ServerApi.getInstance(adapter.activity).post(url, params);
        adapter.handler.obtainMessage(1, response).sendToTarget();
    }
}
