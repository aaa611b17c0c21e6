/*
 * Handles the Liulian SDK's login callback. On 210 it reads the session id "sid" from the JSON
 * value and starts LiulianVerifyTask, which decides the login outcome. On 211 it reports login
 * failure with -1, and other codes are ignored.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackNotifier;

import com.cd.ll.game.sdk.SDKCallBackListener;

import org.json.JSONObject;

class LiulianLoginListener implements SDKCallBackListener {
    final LiulianChannel owner;

    LiulianLoginListener(LiulianChannel owner) {
        this.owner = owner;
    }

    @Override
    public void callBack(int statusCode, String value) {
        switch (statusCode) {
            case 210:
                try {
                    JSONObject jo = new JSONObject(value);
                    String session = jo.getString("sid");
                    new LiulianVerifyTask(owner, owner.appId, owner.appKey,
                            session).execute(new Void[0]);
                } catch (Exception e) {

                }
                break;
            case 211:
                CallbackNotifier.notifyLoginResult(LiulianChannel.currentActivity,
                        owner.callback, -1);
                break;
            default:
                break;
        }
    }

}
