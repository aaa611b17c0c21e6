/*
 * Reports the SDK init result through the callback that init stored beforehand: 0 on success, -1
 * on failure, without passing on the SDK's error code or message.
 */
package cn.draritro.commonsdk.channel;

import android.os.Bundle;

import com.sqwan.msdk.api.SQResultListener;

class SQwanInitListener implements SQResultListener {
    final SQwanAdapter owner;

    SQwanInitListener(SQwanAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Bundle bundle) {
        owner.callBack.initOnFinish("初始化成功", 0);
    }

    @Override
    public void onFailture(int errorCode, String errorMsg) {
        owner.callBack.initOnFinish("初始化失败,获取参数失败", -1);
    }
}
