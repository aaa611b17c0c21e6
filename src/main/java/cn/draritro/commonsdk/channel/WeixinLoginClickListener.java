/*
 * Weixin button of the login choice dialog: it starts an ePlatform_Weixin login, answered through
 * TencentLoginObserver, then dismisses rather than cancels the dialog, so LoginCancelListener does
 * not report code 2.
 */
package cn.draritro.commonsdk.channel;

import android.view.View;

import cn.draritro.commonsdk.util.LoginChooseDialog;

import com.tencent.msdk.api.WGPlatform;
import com.tencent.msdk.consts.EPlatform;

class WeixinLoginClickListener implements View.OnClickListener {
    final TencentSdk sdk;
    final LoginChooseDialog dialog;

    WeixinLoginClickListener(TencentSdk sdk, LoginChooseDialog dialog) {
        this.sdk = sdk;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        WGPlatform.WGLogin(EPlatform.ePlatform_Weixin);//开始微信登录
        this.dialog.dismiss();
    }

}
