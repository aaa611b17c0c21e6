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
    public void onFailed(String arg0) {
        LogUtil.log("login failure =" + arg0);
        CallbackNotifier.notifyLoginResult(channel.activity, channel.callBack, -1);
    }

    @Override
    public void onSuccess(Bean arg1) {
        channel.activity.runOnUiThread(new YoukuLoginRunnable(this, arg1));
    }
}
