/*
 * Logs the Keno SDK's init status and message, then reports init to the game: status 0 gives code
 * 0 and a success message, and any other status gives code -1.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.util.LogUtil;

import com.bykernel.sdk.KNCallbackListener;

class KenoInitListener implements KNCallbackListener {
    final KenoChannel owner;
    final CommonSdkCallBack callback;

    KenoInitListener(KenoChannel owner, CommonSdkCallBack commonSdkCallBack) {
        this.owner = owner;
        this.callback = commonSdkCallBack;
    }

    @Override
    public void callback(int status, String msg) {
        LogUtil.log(
                "KenoSDKAPI",
                "KenoSDKAPI初始化接口返回数据 msg:" + msg + ",code:" + status + "\n");
        // Case 1 and the default differ only in their message text; both send -1.
        switch (status) {
            case 0: // 初始化成功
                callback.initOnFinish("初始化成功", 0);
                break;
            case 1: // 初始失败
                callback.initOnFinish("初始失败", -1);
                break;
            default: // 其他表示初始失败
                callback.initOnFinish("初始化失败", -1);
                break;
        }
    }
}
