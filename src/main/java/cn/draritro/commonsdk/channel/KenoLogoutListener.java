/*
 * Reports logout to the game as successful with code 0, whatever status and message the Keno SDK
 * returns; the callback is the one stored by KenoChannel.init.
 */
package cn.draritro.commonsdk.channel;

import com.bykernel.sdk.KNCallbackListener;

/**
 * Completes the game's logout flow for KenoChannel.logout.
 */
class KenoLogoutListener implements KNCallbackListener {
    final KenoChannel owner;

    KenoLogoutListener(KenoChannel owner) {
        this.owner = owner;
    }

    @Override
    public void callback(int status, String msg) {
        owner.callback.logoutOnFinish("注销成功",
                0);
    }
}
