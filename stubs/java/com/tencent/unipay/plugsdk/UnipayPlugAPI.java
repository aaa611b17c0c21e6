// Stand-in for Tencent Unipay. A payment needs an open id and key (else the user must log in) and is paid
// only when standin.StandIn says so (result 0 with the amount saved, else 2, cancelled). Answers come on
// the main looper; what the game hands it is recorded in StandIn ("unipay").
package com.tencent.unipay.plugsdk;

import android.content.Context;

import com.tencent.unipay.request.UnipayGameRequest;

import standin.StandIn;

public class UnipayPlugAPI {
    private String offerId;
    private String env;

    public UnipayPlugAPI(Context context) {
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public void setLogEnable(boolean enable) {
    }

    public void setEnv(String env) {
        this.env = env;
    }

    public void LaunchPay(UnipayGameRequest request, final IUnipayServiceCallBackPro.Stub callback) {
        StandIn.record("unipay", "pay offer=" + offerId + " env=" + env + " save=" + request.saveValue + " zone="
                + request.zoneId + " session=" + request.sessionType + " icon=" + (request.resData.length > 0));
        if (request.openId == null || request.openKey == null || request.openKey.isEmpty()) {
            StandIn.later(() -> callback.UnipayNeedLogin());
            return;
        }
        final UnipayResponse response = new UnipayResponse();
        boolean paid = StandIn.pays();
        response.resultCode = paid ? 0 : 2;
        response.realSaveNum = paid ? Integer.parseInt(request.saveValue) : 0;
        response.resultMsg = paid ? "支付成功" : "用户取消";
        response.extendInfo = "";
        StandIn.later(() -> callback.UnipayCallBack(response));
    }
}
