/*
 * Background job that UnipayCallback starts after a successful payment to post the payment JSON to
 * the server, so the network call runs off the thread that received the result.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonSdkChanleId;

import org.json.JSONObject;

class PayReportRunnable implements Runnable {
    final UnipayCallback callback;
    final JSONObject payInfo;

    PayReportRunnable(UnipayCallback callback, JSONObject payInfo) {
        this.callback = callback;
        this.payInfo = payInfo;
    }

    @Override
    public void run() {
        // platform channel 33 reports through its own endpoint
        if (this.callback.sdk.platformChannelId == CommonSdkChanleId.YAOWAN_TENGXUN) {
            // Both branches use the static channelName chosen in TencentSdk.init and the activity
            // stored there.
            ServerApi.getInstance(TencentSdk.activity).reportPayResult(TencentSdk.channelName, this.payInfo);
        } else {
            ServerApi.getInstance(TencentSdk.activity).reportChannelPayResult(TencentSdk.channelName, this.payInfo);
        }
    }
}
