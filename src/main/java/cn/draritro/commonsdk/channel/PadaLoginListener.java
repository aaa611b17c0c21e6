/*
 * Pada SDK login callback registered by PadaChannel.login. On success it stores the role id on the
 * channel and starts the server token check; on failure it logs a reason for the known codes and
 * reports -1.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.LogUtil;

import com.pada.gamesdk.PadaSDKManager;
import com.pada.gamesdk.sdkinterface.ILoginCallbackListener;

class PadaLoginListener implements ILoginCallbackListener {

    final PadaChannel channel;

    PadaLoginListener(PadaChannel channel) {
        this.channel = channel;
    }

    @Override
    public void onPadaLoginFail(int errorCode) {
        // Only four codes get a specific log line; any other code is simply reported as a failure
        // below.
        switch (errorCode) {
            case 20000: {
                LogUtil.log("onPadaLoginFail errorMsg", "padaServiceFramework没有安装");
            }
            break;
            case 20001: {
                LogUtil.log("onPadaLoginFail errorMsg", "在调用SDK前没有初始化，既没有调用init ");
            }
            break;
            case 20002: {
                LogUtil.log("onPadaLoginFail errorMsg", "之前没有调用initialAppInfo");
            }
            break;
            case 20005: {
                LogUtil.log("onPadaLoginFail errorMsg", "取消登录");
            }
            break;
            default:
                break;
        }
        // Every failure, user cancel included, ends with the same -1 result.
        channel.notifyLoginResult(-1);
    }

    @Override
    public void onPadaLoginSuccess() {
        // Stored before the check starts because PadaLoginTask sends it, and getOrderId and
        // PadaExtendDataTask depend on it.
        channel.roleId = PadaSDKManager.getInstance()
                .getLoginRoleId();
        String rolename = PadaSDKManager.getInstance().getLoginRoleName();
        String roleToken = PadaSDKManager.getInstance().getLoginRoleToken();
        LogUtil.log("APP Sample", "onPadaLoginSuccess roleId:" + channel.roleId + ",roleName:" + rolename);
        // The token goes to a worker thread, and the final result comes back through
        // PadaLoginHandler.
        channel.requestLoginCheck(roleToken);
    }
}
