/*
 * Checks a Liulian login session with the game server off the main thread, then on the main thread
 * turns the reply into "ok" or "err" for the owner's LoginResultHandler. A reply with status 1 has
 * its userid stored in the static LiulianChannel.userId before "ok" is sent, so the handler can
 * read it. An empty reply, any other status or bad JSON sends "err".
 */
package cn.draritro.commonsdk.channel;

import android.os.AsyncTask;
import android.os.Message;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.util.HashUtil;
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.MessageUtil;

import org.json.JSONException;
import org.json.JSONObject;

class LiulianVerifyTask extends AsyncTask<Void, Void, String> {
    final LiulianChannel owner;

    private String appId;

    private String appKey;

    private String sessionId;

    public LiulianVerifyTask( LiulianChannel owner, String appId, String appKey, String sessionId) {
        super();
        this.owner = owner;
        this.appId = appId;
        this.appKey = appKey;
        this.sessionId = sessionId;
    }

    protected String requestVerify(Void... params) {
        String result = null;
        try {
            result = ServerApi.getInstance(LiulianChannel.currentActivity)
                    .verifyLiulianSession(appId, appKey, sessionId,
                            HashUtil.hash(owner.appId + appKey + owner.privateKey + sessionId), owner.debugMode);
        } catch (Exception e) {
            // Any exception leaves result null, which handleVerifyResult treats as "err".
            e.printStackTrace();
        }
        return result;
    }

    protected void handleVerifyResult(String result) {
        super.onPostExecute(result);
        LogUtil.log("result = " + result);
        // One Message carries the outcome in obj as a plain string, and each path sends exactly
        // one.
        Message message = new Message();
        if (TextUtils.isEmpty(result)) {
            message.obj = "err";
            owner.handler.sendMessage(message);
        } else {
            try {
                JSONObject jo = new JSONObject(result);
                int status = jo.getInt("status");
                if (status != 1) {
                    message.obj = "err";
                    owner.handler.sendMessage(message);
                } else {
                    // If userid is missing, getString throws before any send, so the catch below
                    // sends the only message.
                    LiulianChannel.userId = jo.getString("userid");
                    message.obj = "ok";
                    owner.handler.sendMessage(message);
                }
            } catch (JSONException e) {
                // A JSON error shows a message and sends "err", as a failed check does.
                e.printStackTrace();
                message.obj = "err";
                owner.handler.sendMessage(message);
                MessageUtil.showMessage(LiulianChannel.currentActivity,
                        "验证失败，请重新登陆");
            }
        }
    }

    @Override
    protected String doInBackground(Void... params) {
        return requestVerify();
    }

    @Override
    protected void onPostExecute(String result) {
        handleVerifyResult(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
