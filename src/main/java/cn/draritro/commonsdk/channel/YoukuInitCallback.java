/*
 * Youku init callback created by YoukuChannel.init; it reports to the callback given at
 * construction, -1 with the SDK message appended on failure and 0 on success.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.api.CommonSdkCallBack;

import com.youku.gamesdk.act.YKCallBack;
import com.youku.gamesdk.data.Bean;

class YoukuInitCallback implements YKCallBack {

    final YoukuChannel channel;
    final CommonSdkCallBack callBack;

    YoukuInitCallback(YoukuChannel channel, CommonSdkCallBack callBack) {
        this.channel = channel;
        this.callBack = callBack;
    }

    @Override
    public void onFailed(String message) {
        callBack.initOnFinish("初始化失败"+message, -1);
    }

    @Override
    public void onSuccess(Bean bean) {
        callBack.initOnFinish("初始化成功", 0);
    }
}
