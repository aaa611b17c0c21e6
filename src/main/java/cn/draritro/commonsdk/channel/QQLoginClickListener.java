/*
 * QQ button of the login choice dialog: it starts an ePlatform_QQ login, whose result reaches the
 * observer registered in TencentSdk.init, then dismisses the dialog. Dismissing, unlike
 * cancelling, does not fire LoginCancelListener's code 2.
 */
package cn.draritro.commonsdk.channel;

import android.view.View;

import cn.draritro.commonsdk.util.LoginChooseDialog;

import com.tencent.msdk.api.WGPlatform;
import com.tencent.msdk.consts.EPlatform;

class QQLoginClickListener implements View.OnClickListener {
    final TencentSdk sdk;
    final LoginChooseDialog dialog;

    QQLoginClickListener(TencentSdk sdk, LoginChooseDialog dialog) {
        this.sdk = sdk;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        WGPlatform.WGLogin(EPlatform.ePlatform_QQ);
        this.dialog.dismiss();
    }

}
