/*
 * On a login callback with code 1, marks the owner as switching account and stores the uid in the
 * static Game2324Adapter.uid; any other code calls reportFailure.
 */
package cn.draritro.commonsdk.channel;

import com.jiubang.game2324.LoginCallBack;

class LoginCallbackAdapter implements LoginCallBack {
    final Game2324Adapter owner;

    LoginCallbackAdapter(Game2324Adapter owner) {
        this.owner = owner;
    }

    public void callback(int code, String uid, String message) {
        if (code == 1) {
            this.owner.isSwitchingAccount = true;
            Game2324Adapter.uid = uid;
        } else {
            this.owner.reportFailure();
        }

    }
}
