// Stand-in for the iapppay (Coolpad pay) SDK. A payment is paid only when standin.StandIn says so (code 0,
// else 2, cancelled); a paid result carries the order signed with the pay platform's key, whose public half is
// PLATFORM_PUBLIC_KEY (the channel's "charge_public_key" setting). Answers come on the main looper; what the
// game hands the SDK is recorded in StandIn ("coolpad").
package com.iapppay.sdk.main;

import android.app.Activity;
import android.util.Base64;

import com.iapppay.interfaces.authentactor.AccountBean;
import com.iapppay.interfaces.callback.IPayResultCallback;
import com.iapppay.utils.RSAHelper;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.KeyPair;
import java.security.KeyPairGenerator;

import standin.StandIn;

public class CoolPadPay {
    private static final KeyPair platformKeys = generate();
    public static final String PLATFORM_PUBLIC_KEY =
            Base64.encodeToString(platformKeys.getPublic().getEncoded(), Base64.NO_WRAP);

    private static KeyPair generate() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            return generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void init(Activity activity, int orientation, String appId) {
        StandIn.record("coolpad", "pay init " + appId + " orientation=" + orientation);
    }

    public static AccountBean buildAccount(Activity activity, String accessToken, String appId, String openId) {
        return new AccountBean(accessToken, appId, openId);
    }

    public static void startPay(Activity activity, String request, AccountBean account, final IPayResultCallback callback)
            throws Exception {
        StandIn.record("coolpad", "pay " + account.openId + " " + request);
        if (!StandIn.pays() || !account.openId.equals(StandIn.accountOf(account.accessToken))) {
            StandIn.later(() -> callback.onPayResult(2, "", "支付取消"));
            return;
        }
        String transdata = URLDecoder.decode(request.substring("transdata=".length(), request.indexOf("&sign=")), "UTF-8");
        final String result = "transdata=" + URLEncoder.encode(transdata, "UTF-8") + "&sign="
                + URLEncoder.encode(RSAHelper.signForPKCS1(transdata,
                        Base64.encodeToString(platformKeys.getPrivate().getEncoded(), Base64.NO_WRAP)), "UTF-8")
                + "&signtype=RSA";
        StandIn.later(() -> callback.onPayResult(0, result, "支付成功"));
    }
}
