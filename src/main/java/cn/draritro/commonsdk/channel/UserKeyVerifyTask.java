/*
 * Verifies a login token with the server off the UI thread and tells the owner's handler the
 * outcome. doInBackground calls verifyLogin with the owner's account id, app id and key, and
 * returns null on any exception. onPostExecute runs on the UI thread, parses the reply and sends
 * exactly one message, whose obj is "ok" or "err".
 */
package cn.draritro.commonsdk.channel;

import android.os.AsyncTask;
import android.os.Message;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.ToastUtil;

import org.json.JSONObject;

class UserKeyVerifyTask extends AsyncTask<Void, Integer, String> {
    final QmyxSdk owner;
    private String token;

    public UserKeyVerifyTask(QmyxSdk owner, String token) {
        this.owner = owner;
        this.token = token;
    }

    protected String doInBackground(Void... params) {
        String result = null;

        try {
            result = ServerApi.getInstance(this.owner.context).verifyLogin(this.owner.accountId, this.token, this.owner.appId, this.owner.appKey);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return result;
        }
    }

    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        Message message = new Message();
        message.obj = "err";
        // A null reply or a parse error also shows a "verification failed, please log in again"
        // toast; a ret or data code other than 1 sends "err" with no toast.
        if (result == null) {
            this.owner.handler.sendMessage(message);
            ToastUtil.show(this.owner.context, "验证失败，请重新登陆");
        } else {
            try {
                JSONObject object = new JSONObject(result);
                if (object.getInt("ret") != 1) {
                    this.owner.handler.sendMessage(message);
                    return;
                }

                if (object.getJSONObject("data").getInt("code") == 1) {
                    // uid is static and is set before nick_name is read, so a missing nick_name
                    // leaves uid updated while "err" is sent.
                    QmyxSdk.uid = object.getJSONObject("data").getString("user_key");
                    this.owner.nickName = object.getJSONObject("data").getString("nick_name");
                    LogUtil.log("uid = " + QmyxSdk.uid);
                    LogUtil.log("loginname = " + this.owner.nickName);
                    message.obj = "ok";
                    this.owner.handler.sendMessage(message);
                } else {
                    this.owner.handler.sendMessage(message);
                }
            } catch (Exception e) {
                e.printStackTrace();
                this.owner.handler.sendMessage(message);
                ToastUtil.show(this.owner.context, "验证失败，请重新登陆");
            }

        }
    }


}
