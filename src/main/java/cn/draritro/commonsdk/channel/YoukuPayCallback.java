/*
 * Youku payment callback created by YoukuChannel.charge; it logs the outcome and reports -2 for
 * failure or 0 for success through CallbackNotifier.
 */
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
    public void onFailed(String message) {
        // message.toString() throws if the SDK passes a null message.
        LogUtil.log(message.toString() + "=pay failed");
        CallbackNotifier.notifyPayResult(channel.callBack, -2);
    }

    @Override
    public void onSuccess(Bean bean) {
        LogUtil.log(bean.toString() + "=pay success");
        CallbackNotifier.notifyPayResult(channel.callBack, 0);
    }
}
