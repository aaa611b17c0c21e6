/*
 * Receives the result of the XmwMatrix login screen. It either reports cancel or failure to the
 * game callback or, when the JSON result carries an authorization code, passes that code to
 * XmwAdapter.exchangeCode to continue the token exchange.
 */
package cn.draritro.commonsdk.channel;

import com.xmwsdk.inface.XmwIDispatcherCallback;

import org.json.JSONException;
import org.json.JSONObject;

class LoginCallback implements XmwIDispatcherCallback {
    final XmwAdapter adapter;

    LoginCallback(XmwAdapter adapter) {
        this.adapter = adapter;
    }

    public void onFinished(int what, String data) {
        if (what == 99) {
            //取消登陆
            adapter.callBack.loginOnFinish("取消登陆", 2);
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(data);
            // An absent key yields the empty string, so a missing code falls through to the
            // failure report (-1) below.
            String nextUrl = jsonObject.optString("authorization_code", "");
            if (!"".equalsIgnoreCase(nextUrl)) {
                this.adapter.exchangeCode(nextUrl);
                return;
            }
            adapter.callBack.loginOnFinish("登陆失败", -1);
        } catch (JSONException e) {
            e.printStackTrace();
            adapter.callBack.loginOnFinish("登陆失败", -1);
        }
    }
}
