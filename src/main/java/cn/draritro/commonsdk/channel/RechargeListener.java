/*
 * Logs each channel recharge result and passes it to the session callback through
 * CallbackNotifier, reduced to a single code: 0 for success, -2 for failure.
 */
package cn.draritro.commonsdk.channel;

import cn.m4399.operate.OperateCenter;
import cn.draritro.commonsdk.util.CallbackNotifier;
import cn.draritro.commonsdk.util.LogUtil;

class RechargeListener implements OperateCenter.OnRechargeFinishedListener {
    final SdkSession owner;

    RechargeListener(SdkSession session) {
        this.owner = session;
    }

    public void onRechargeFinished(boolean success, int resultCode, String message) {
        LogUtil.log("Pay: [" + success + ", " + resultCode + ", " + message + "]");
        if (success) {
            CallbackNotifier.notifyPayResult(this.owner.callBack, 0);
        } else {
            // The channel's own resultCode and message reach only the log, never the game.
            CallbackNotifier.notifyPayResult(this.owner.callBack, -2);
        }

    }
}
