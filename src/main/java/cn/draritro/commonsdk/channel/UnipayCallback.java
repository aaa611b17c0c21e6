/*
 * Receives Unipay results for TencentSdk.charge. It stores the result code on the SDK and builds a
 * JSON report from the response plus the order id, rate and login state saved earlier. It then
 * messages the SDK's handler, which turns 9000 into success and every other value into failure.
 * Only resultCode 0 also starts a thread that posts the report to the server.
 */
package cn.draritro.commonsdk.channel;

import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.tencent.msdk.WeGame;
import com.tencent.unipay.plugsdk.IUnipayServiceCallBackPro;
import com.tencent.unipay.plugsdk.UnipayResponse;

import org.json.JSONException;
import org.json.JSONObject;

class UnipayCallback extends IUnipayServiceCallBackPro.Stub {
    final TencentSdk sdk;

    UnipayCallback(TencentSdk sdk) {
        this.sdk = sdk;
    }

    public void UnipayCallBack(UnipayResponse unp) {
        LogUtil.log("UnipayPlugAPI", "UnipayCallBack \n\nresultCode = " + unp.resultCode
                + "\npayChannel = " + unp.payChannel + "\npayState = " + unp.payState
                + "\nproviderState = " + unp.provideState + "\nsaveType = " + unp.extendInfo);
        this.sdk.resultCode = unp.resultCode;
        JSONObject json = new JSONObject();

        // A JSONException is only printed; the fields put before it remain, and the report is
        // still used.
        try {
            json.put("resultCode", unp.resultCode);
            json.put("payChannel", unp.payChannel);
            json.put("payState", unp.payState);
            json.put("providerState", unp.provideState);
            json.put("saveNum", unp.realSaveNum);
            json.put("resultMsg", unp.resultMsg);
            json.put("extendInfo", unp.extendInfo);
            json.put("order_id", this.sdk.orderId);
            // Reverses charge's saveValue: amount 600 at rate 10 saves 60, and 60 / 10 gives back
            // 6, the amount divided by 100.
            json.put("amount", unp.realSaveNum / this.sdk.rate);
            json.put("appid", PhoneInfoUtil.getAppId(TencentSdk.activity));
            json.put("openkey", TencentSdk.userInfo.accessToken);
            json.put("openid", TencentSdk.userInfo.openid);
            json.put("pf", TencentSdk.userInfo.pf);
            json.put("pfkey", TencentSdk.userInfo.pkey);
            json.put("type", this.sdk.payEnv);
            if (TencentSdk.platform == WeGame.QQPLATID) {
                json.put("login_type", "qq");
                json.put("pay_token", TencentSdk.userInfo.payToken);
            } else {
                json.put("login_type", "wx");
            }

            json.put("zoneid", PhoneInfoUtil.getServiceID(TencentSdk.activity));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (unp.resultCode == 0) {
            this.sdk.handler.sendEmptyMessage(9000);
            Thread thread = new Thread(new PayReportRunnable(this, json));
            thread.start();
        } else {
            this.sdk.handler.sendEmptyMessage(0);
        }

    }

    public void UnipayNeedLogin() {
        LogUtil.log("UnipayNeedLogin");
        // -2 is not 9000, so PayResultHandler reports it as a failed payment, with the same -2 as
        // any other failure.
        this.sdk.handler.sendEmptyMessage(-2);
    }


}
