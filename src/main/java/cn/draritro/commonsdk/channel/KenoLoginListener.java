/*
 * Handles the Keno SDK's login result for KenoChannel.login. Status 0 passes the SDK's user id and
 * name to CallbackNotifier under channel "keno". Statuses 1 and 5 only show the SDK's message as a
 * short toast, and any other status does nothing.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.widget.Toast;

import cn.draritro.commonsdk.util.CallbackNotifier;

import com.bykernel.sdk.KNCallbackListener;
import com.bykernel.sdk.KenoSDKAPI;

class KenoLoginListener implements KNCallbackListener {
    final KenoChannel owner;
    final Activity activity;

    KenoLoginListener(KenoChannel owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void callback(int status, String msg) {
        switch (status) {
            case 0: // 登陆成功
                // Uses the owner's stored activity and callback, so init must already have set the
                // callback.
                CallbackNotifier.notifyLoginSuccess(owner.activity, KenoSDKAPI.DefaultSDK()
                                .getUserId(), KenoSDKAPI.DefaultSDK().getUserName(), "keno",
                        owner.callback);
                break;
            case 1:
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                break;
            case 5:
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
