/*
 * Youku quit callback held by YoukuChannel.exit; it forwards the result to exitViewOnFinish, as -1
 * with the SDK's message on failure or 0 on success.
 */
package cn.draritro.commonsdk.channel;

import com.youku.gamesdk.act.YKCallBack;
import com.youku.gamesdk.data.Bean;

class YoukuExitCallback implements YKCallBack {

    final YoukuChannel channel;

    YoukuExitCallback(YoukuChannel channel) {
        this.channel = channel;
    }

    @Override
    public void onFailed(String message) {

        channel.callBack.exitViewOnFinish("退出失败="+message, -1);

    }
    @Override
    public void onSuccess(Bean bean) {
        channel.callBack.exitViewOnFinish( "退出成功", 0);
    }
}
