package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackNotifier;
import cn.draritro.commonsdk.util.LogUtil;

import com.youku.gamesdk.act.YKCallBack;
import com.youku.gamesdk.data.Bean;

class YoukuPayCallback implements YKCallBack {
    final YoukuChannel channel;
    YoukuPayCallback(YoukuChannel channel) {
        this.channel = channel;
    }

    @Override
    public void onFailed(String arg0) {
        LogUtil.log(arg0.toString() + "=pay failed");
        CallbackNotifier.notifyPayResult(channel.callBack, -2);
    }

    @Override
    public void onSuccess(Bean arg1) {
        LogUtil.log(arg1.toString() + "=pay success");
        CallbackNotifier.notifyPayResult(channel.callBack, 0);
    }
}
