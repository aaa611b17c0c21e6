/*
 * Account-switch callback that YoukuCheckHandler registers with the float view. It logs out with
 * the context the SDK supplies, then calls ReloginOnFinish with code 0.
 */
package cn.draritro.commonsdk.channel;

import android.content.Context;

import com.youku.gamesdk.act.YKCallBackWithContext;
import com.youku.gamesdk.act.YKPlatform;

class YoukuSwitchAccountCallback implements YKCallBackWithContext {

    final YoukuChannel channel;

    YoukuSwitchAccountCallback(YoukuChannel channel) {
        this.channel = channel;
    }

    @Override
    public void callback(android.content.Context context) {
        YKPlatform.logout(context);
        channel.callBack.ReloginOnFinish("切换账号", 0);
    }
}
