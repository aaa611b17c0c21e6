/*
 * Worker-thread step of the Youku login. After a short pause it posts the session id and app key
 * to the platform server, then sends the raw reply to the channel's handler as a what-1 message
 * for YoukuCheckHandler; unlike PadaLoginTask it prepares no Looper.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import java.util.HashMap;

class YoukuCheckTask implements Runnable {

    final YoukuChannel channel;
    final String sessionId;

    YoukuCheckTask(YoukuChannel channel, String sessionId) {
        this.channel = channel;
        this.sessionId = sessionId;
    }

    @Override
    public void run() {
        try {
            // A 200 ms pause before the request; an interrupt only shortens it.
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        String[] youKuData = PhoneInfoUtil.getYouKuData(channel.activity);
        // At least two entries are needed because index 1 is the app key.
        if (youKuData != null && youKuData.length >= 2) {
            String appkey = youKuData[1];
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("sessionid", sessionId);
            params.put("appkey", appkey);
            params.put("ct", "index");
            params.put("ac", "auth_code");
            params.put("channel", "yk");
            String loginJson = ServerApi.getInstance(channel.activity).post(PhoneInfoUtil.getUrl(channel.activity, "serverUrl",
                    "https://platform.example/platform_api/"), params);
            channel.handler.obtainMessage(1, loginJson).sendToTarget();
        } else {
            // A null reply makes YoukuCheckHandler report -1.
            channel.handler.obtainMessage(1, null).sendToTarget();
        }

    }
}
