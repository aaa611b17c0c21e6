/*
 * autoLogin callback for YoukuChannel. A failure is reported as -1 at once, while a success moves
 * to the UI thread via runOnUiThread, where YoukuLoginRunnable starts the server session check.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackNotifier;
import cn.draritro.commonsdk.util.LogUtil;

import com.youku.gamesdk.act.YKCallBack;
import com.youku.gamesdk.data.Bean;

class YoukuLoginCallback implements YKCallBack {

    final YoukuChannel channel;

    YoukuLoginCallback(YoukuChannel channel) {
        this.channel = channel;
    }

    @Override
    public void onFailed(String message) {
        LogUtil.log("login failure =" + message);
        CallbackNotifier.notifyLoginResult(channel.activity, channel.callBack, -1);
    }

    @Override
    public void onSuccess(Bean bean) {
        channel.activity.runOnUiThread(new YoukuLoginRunnable(this, bean));
    }
}
