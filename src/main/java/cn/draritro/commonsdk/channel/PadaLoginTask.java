/*
 * Worker-thread step of the Pada login. It posts the role id, token and app id to the platform
 * server and hands the raw reply to the channel's handler as a what-0 message, which
 * PadaLoginHandler parses.
 */
package cn.draritro.commonsdk.channel;

import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;

import java.util.HashMap;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class PadaLoginTask implements Runnable {

    final PadaChannel channel;
    final String roleToken;

    PadaLoginTask(PadaChannel channel, String roleToken) {
        this.channel = channel;
        this.roleToken = roleToken;
    }

    @Override
    public void run() {
        Looper.prepare();
        try {
            // A short 100 ms pause before the request; an interrupt only cuts the wait short.
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("channel", "pada");
        params.put("ac", "auth_code");
        params.put("appId", channel.keyIds[0]);
        params.put("roleId", channel.roleId);
        params.put("roleToken", roleToken);
        // PhoneInfoUtil.getUrl is given the "serverUrl" key and channel.apiUrl; a null or empty
        // reply is treated as failure by the handler.
        String loginJson = ServerApi.getInstance(channel.activity).post(PhoneInfoUtil.getUrl(channel.activity, "serverUrl", channel.apiUrl), params);
        channel.handler.obtainMessage(0, loginJson).sendToTarget();
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
