/*
 * Turns the Liulian SDK's init callback into the game's init result: status 101 reports success
 * with code 0, 103 reports a parameter failure with -1, and other statuses are ignored, so the
 * game hears nothing for them.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.LogUtil;

import com.cd.ll.game.sdk.SDKCallBackListener;

class LiulianInitListener implements SDKCallBackListener {
    final LiulianChannel owner;

    LiulianInitListener(LiulianChannel owner) {
        this.owner = owner;
    }

    @Override
    public void callBack(int statusCode, String value) {
        switch (statusCode) {
            case 101:
                LogUtil.log("初始化成功");
                owner.callback.initOnFinish("初始化成功", 0);
                break;
            case 103:
                LogUtil.log("初始化失败,获取参数失败");
                owner.callback.initOnFinish("初始化失败,获取参数失败", -1);
                break;
            default:
                break;
        }
    }

}
