/*
 * Receives the server's session-check reply from YoukuCheckTask on the channel's Looper thread and
 * turns it into the login result. A "success" status stores the uid on the channel, starts the
 * Youku float view with the account-switch callback and reports success under channel tag "yk";
 * every other outcome reports -1.
 */
package cn.draritro.commonsdk.channel;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.draritro.commonsdk.util.CallbackNotifier;
import cn.draritro.commonsdk.util.LogUtil;

import com.youku.gamesdk.act.YKPlatform;

import org.json.JSONException;
import org.json.JSONObject;

class YoukuCheckHandler extends Handler{

    final YoukuChannel channel;

    YoukuCheckHandler(YoukuChannel channel) {
        this.channel = channel;
    }

    @Override
    public void handleMessage(Message msg) {
        // Null when YoukuCheckTask lacked the Youku parameters; otherwise whatever the server
        // returned.
        String jsonString = (String) msg.obj;
        LogUtil.log("check result =" + jsonString);
        if (TextUtils.isEmpty(jsonString)) {
            channel.notifyLoginResult(-1); // 登录失败回调
        } else {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(jsonString);
                // optString gives "" for a missing status, which lands in the failure branch.
                String status = jsonObject.optString("status");
                if (!TextUtils.isEmpty(status)) {
                    if ("success".equals(status)) {
                        // optInt yields 0 when uid is absent or not numeric, so the stored id is
                        // then "0".
                        channel.userId = String.valueOf(jsonObject.optInt("uid"));
                        if (!TextUtils.isEmpty(channel.userId)) {
                            // Registers switchAccountCallback, which later logs out and calls
                            // ReloginOnFinish.
                            YKPlatform.startYKFloat(channel.activity, channel.switchAccountCallback);
                            // No role name is known here, so an empty name is passed.
                            CallbackNotifier.notifyLoginSuccess(channel.activity, "" + channel.userId, "", "yk", channel.callBack);
                        } else {
                            channel.notifyLoginResult(-1);
                        }

                    } else {
                        channel.notifyLoginResult(-1);
                    }

                } else {
                    channel.notifyLoginResult(-1);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                channel.notifyLoginResult(-1);
            }
        }
    }
}
