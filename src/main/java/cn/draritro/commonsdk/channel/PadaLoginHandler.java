/*
 * Receives the server's login-check reply, posted from PadaLoginTask, on the thread whose Looper
 * PadaChannel was created on, and turns it into either a login success or a -1 result through
 * CallbackNotifier.
 */
package cn.draritro.commonsdk.channel;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.draritro.commonsdk.util.CallbackNotifier;
import cn.draritro.commonsdk.util.LogUtil;

import com.pada.gamesdk.PadaSDKManager;

import org.json.JSONException;
import org.json.JSONObject;

class PadaLoginHandler extends Handler{

    final PadaChannel channel;

    PadaLoginHandler(PadaChannel channel) {
        this.channel = channel;
    }

    @Override
    public void handleMessage(Message msg) {
        // msg.obj holds the raw reply string; null or empty means the request returned nothing.
        String jsonString = (String) msg.obj;
        if (TextUtils.isEmpty(jsonString)) {
            channel.notifyLoginResult( -1); // 登录失败回调
        } else {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(jsonString);
                // getString throws when rescode or resmsg is missing, so an incomplete reply falls
                // into the catch and reports -1.
                String code = jsonObject.getString("rescode");
                String message = jsonObject.getString("resmsg");

                LogUtil.log("code = " + code + "...mssage=" + message);
                // Only rescode "0" counts as success; role id and name are read again from the
                // PadaSDKManager singleton, and the "" prefix turns a null into "null".
                if ("0".equals(code)) {
                    LogUtil.log("code = " + code);


                    CallbackNotifier.notifyLoginSuccess(channel.activity, "" + PadaSDKManager.getInstance().getLoginRoleId(), "" + PadaSDKManager.getInstance().getLoginRoleName(), "pada", channel.callBack);
                } else {
                    channel.notifyLoginResult(-1);
                    LogUtil.log(message + "", "checkUserLegit msg");
                }

            } catch (JSONException e) {
                e.printStackTrace();
                channel.notifyLoginResult(-1);
            }
        }
    }
}
