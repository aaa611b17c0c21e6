/*
 * Receives MSDK platform notifications once TencentSdk.init registers it with WGSetObserver. A
 * successful login fills the shared static TencentSdk.userInfo with tokens, ids and login type,
 * which getOrderId, charge and UnipayCallback read later, then reports success through
 * CallbackNotifier. Failures become result codes through TencentSdk.notifyResult. Relation and
 * wakeup notifications are only logged.
 */
package cn.draritro.commonsdk.channel;

import android.widget.Toast;

import cn.draritro.commonsdk.util.CallbackNotifier;
import cn.draritro.commonsdk.util.LogUtil;

import com.tencent.msdk.WeGame;
import com.tencent.msdk.api.LoginRet;
import com.tencent.msdk.api.TokenRet;
import com.tencent.msdk.api.WGPlatform;
import com.tencent.msdk.api.WGPlatformObserver;
import com.tencent.msdk.api.WakeupRet;
import com.tencent.msdk.remote.api.RelationRet;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatService;

import java.util.Iterator;

class TencentLoginObserver implements WGPlatformObserver {
    final TencentSdk sdk;

    TencentLoginObserver(TencentSdk sdk) {
        this.sdk = sdk;
    }

    public void OnRelationNotify(RelationRet ret) {
        LogUtil.log("OnRelationNotify" + ret.desc);
    }

    public void OnWakeupNotify(WakeupRet ret) {
        LogUtil.log("OnWakeupNotify called");
    }

    public void OnLoginNotify(LoginRet ret) {
        LogUtil.log("called");
        LogUtil.log("ret.flag" + ret.flag);
        Iterator<TokenRet> iterator;
        // Flag -2 reports nothing. Flags 1001 and 2002 report 2, the same code the dialog's cancel
        // listener uses. Flags 1002, 2004 and any unlisted flag report -1.
        switch(ret.flag) {
        case -2:
            break;
        case 1001:
        case 2002:
            this.sdk.notifyResult(2);
            break;
        case 0:
        case 2005:
            // The returned value goes into the static platform field, which charge, getOrderId and
            // UnipayCallback compare with QQPLATID to choose between the "qq" and "wx" fields.
            TencentSdk.platform = WGPlatform.WGGetLoginRecord(ret);
            if (TencentSdk.platform == WeGame.QQPLATID) {
                TencentSdk.userInfo.accessToken = ret.getAccessToken();
                TencentSdk.userInfo.payToken = ret.getTokenByType(2);
                TencentSdk.userInfo.loginType = "qq";
            } else {
                TencentSdk.userInfo.loginType = "wx";
                // If no token of type 3 is present, accessToken and payToken keep whatever values
                // they held before.
                iterator = ret.token.iterator();

                // WeChat logins carry the access token as token type 3, which is also used for payment
                while(iterator.hasNext()) {
                    TokenRet tokenRet = iterator.next();
                    if (tokenRet.type == 3) {
                        TencentSdk.userInfo.accessToken = tokenRet.value;
                        TencentSdk.userInfo.payToken = TencentSdk.userInfo.accessToken;
                    }
                }
            }

            // uid and openid both take open_id; getOrderId and submitExtendData treat a non-empty
            // openid as logged in.
            TencentSdk.userInfo.uid = ret.open_id;
            TencentSdk.userInfo.pf = ret.pf;
            TencentSdk.userInfo.pkey = ret.pf_key;
            TencentSdk.userInfo.openid = ret.open_id;
            CallbackNotifier.notifyLoginSuccess(TencentSdk.activity, TencentSdk.userInfo, StatConfig.getMid(TencentSdk.activity), TencentSdk.channelName, this.sdk.callback);
            // Starts the "userlogin" event that closePlatformView later ends.
            StatService.trackCustomBeginEvent(TencentSdk.activity, "userlogin", new String[]{TencentSdk.userInfo.uid});
            break;
        case 1002:
        case 2004:
            LogUtil.log(ret.desc);

            this.sdk.notifyResult(-1);
            break;
        case 1004:
        case 1005:
        case 2000:
        case 2001:
            // The toast says no client is installed or its version is too old and asks the user to
            // download it first; the login is then reported as -2.
            Toast.makeText(TencentSdk.activity, "没有安装客户端或者版本太低,请先下载客户端", Toast.LENGTH_SHORT).show();
            this.sdk.notifyResult(-2);
            break;
        default:
            this.sdk.notifyResult(-1);
        }
    }
}
