/*
 * Maps the Keno SDK's payment status to the game's pay result: statuses 0 and 3 report 0, statuses
 * 1, 2 and 4 report -2, and any other status sends nothing, so the game gets no result for it.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.CallbackNotifier;

import com.bykernel.sdk.KNCallbackListener;

class KenoPayListener implements KNCallbackListener {
    final KenoChannel owner;

    KenoPayListener(KenoChannel owner) {
        this.owner = owner;
    }

    @Override
    public void callback(int status, String msg) {
        switch (status) {
            case 0:
                CallbackNotifier.notifyPayResult(owner.callback, 0);
                break;
            case 1:
                CallbackNotifier.notifyPayResult(owner.callback, -2);
                break;
            case 2:
                CallbackNotifier.notifyPayResult(owner.callback, -2);
                break;
            case 3:
                CallbackNotifier.notifyPayResult(owner.callback, 0);
                break;
            case 4:
                CallbackNotifier.notifyPayResult(owner.callback, -2);
                break;
        }
    }
}
