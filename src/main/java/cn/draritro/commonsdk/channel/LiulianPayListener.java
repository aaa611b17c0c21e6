/*
 * Maps the Liulian SDK's pay callback to the game's pay result: 223 reports 0, 221 and 222 report
 * -2, and other codes send nothing.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackNotifier;

import com.cd.ll.game.sdk.SDKCallBackListener;

class LiulianPayListener implements SDKCallBackListener {
    final LiulianChannel owner;

    LiulianPayListener(LiulianChannel owner) {
        this.owner = owner;
    }

    @Override
    public void callBack(int statusCode, String value) {
        switch (statusCode) {
            case 221:
                CallbackNotifier.notifyPayResult(owner.callback, -2);
                break;
            case 222:
                CallbackNotifier.notifyPayResult(owner.callback, -2);
                break;
            case 223: // 支付成功
                CallbackNotifier.notifyPayResult(owner.callback, 0);
                break;
            default:
                break;
        }
    }

}
