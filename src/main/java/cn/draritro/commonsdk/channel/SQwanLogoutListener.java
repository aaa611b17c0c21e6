package cn.draritro.commonsdk.channel;

import android.os.Bundle;

import com.sqwan.msdk.api.SQResultListener;

/**
 * Used by exit: code 0 tells the game to quit, and -1 means the player chose to keep
 * playing.
 */
class SQwanLogoutListener implements SQResultListener {
    final SQwanAdapter owner;

    SQwanLogoutListener(SQwanAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Bundle bundle) {
        owner.callBack.exitViewOnFinish("游戏退出", 0);
    }

    @Override
    public void onFailture(int errorCode, String errorMsg) {
        owner.callBack.exitViewOnFinish("继续游戏", -1);
    }
}
