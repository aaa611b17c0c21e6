/*
 * Adapts the Keno SDK to the ChannelSdk interface: each call hands off to the SDK with a listener
 * that holds this channel as owner and reports back through the callback saved by init. init must
 * run before login, charge or logout, because those listeners read owner.callback. login stamps
 * the start time that ExtendDataReporterKeno turns into a play duration. reLogin logs out and lets
 * KenoReloginListener log in again. charge builds a PaymentInfo whose outcome KenoPayListener maps
 * to result codes.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.bykernel.sdk.KenoSDKAPI;
import com.bykernel.sdk.PaymentInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class KenoChannel implements ChannelSdk {
    /**
     * Last activity passed in; KenoLoginListener hands it to the login notifier.
     */
    Activity activity;
    CommonSdkCallBack callback;
    /**
     * Static so the reporter thread can read it; login and reLogin set it in milliseconds.
     */
    static long loginStartTime = 0;

    @Override
    public String getOrderId(CommonSdkChargeInfo chargeInfo, Activity activity) {
        // Stays null when the server reply is empty, is not valid JSON or has no order_id.
        String orderId = null;
        // Ties the order to the Keno SDK's current user, so a user should be logged in first.
        chargeInfo.setUid(KenoSDKAPI.DefaultSDK().getUserId());
        String result = ServerApi.getInstance(activity).createOrder(chargeInfo, "keno");
        try {
            if (!TextUtils.isEmpty(result)) {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.has("order_id")) {
                    orderId = jsonObject.getString("order_id");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return orderId;
    }

    @Override
    public void charge(Activity activity, CommonSdkChargeInfo chargeInfo) {
        this.activity = activity;
        doPay(activity, chargeInfo);
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
        // The server report runs on a fresh thread so the caller's thread is not held by the
        // network call.
        Thread t = new Thread(new ExtendDataReporterKeno(this, activity,
                extendData));
        t.start();
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo,
                     CommonSdkCallBack commonSdkCallBack) {
        this.activity = activity;
        this.callback = commonSdkCallBack;
        // Landscape maps to 0 and portrait to 1, e.g. isLandScape() true passes 0 to initSDK.
        int orientation;
        if (initInfo.isLandScape()) {
            orientation = 0;
        } else {
            orientation = 1;
        }
        // The app id is passed as text, and the init result reaches the game through
        // KenoInitListener.
        KenoSDKAPI.DefaultSDK().initSDK(activity,
                PhoneInfoUtil.getAppId(activity) + "", "samsung", new KenoInitListener(this, commonSdkCallBack), orientation);
    }

    protected void doPay(Activity activity, CommonSdkChargeInfo chargeInfo) {
        PaymentInfo paymentInfo = new PaymentInfo();
        paymentInfo.setMerchantName(chargeInfo.getProductName());
        paymentInfo.setMerchantDesc(chargeInfo.getCallBackInfo());
        // The amount is divided by 100 before being sent as text, e.g. 600 becomes 6.
        paymentInfo.setAmount(chargeInfo.getAmount()/100 + "");
        paymentInfo.setNotifyUrl("http://notify.example/platform_api/keno_notify.php");
        KenoSDKAPI.DefaultSDK().pay(activity, paymentInfo, new KenoPayListener(this));
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        loginStartTime = System.currentTimeMillis();
        // Resets the shared flag to true, as each extend data report does.
        PhoneInfoUtil.isFirst = true;
        KenoSDKAPI.DefaultSDK().login(activity, new KenoLoginListener(this, activity));
    }

    @Override
    public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        loginStartTime = System.currentTimeMillis();
        // Logs out first; KenoReloginListener then calls login whatever status comes back.
        KenoSDKAPI.DefaultSDK().loginout(new KenoReloginListener(this, activity, loginInfo));
    }

    @Override
    public void setFloatViewVisible(Activity activity, boolean showFloating) {

    }

    @Override
    public void setDebug(boolean debug) {

    }

    @Override
    public boolean exit(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public boolean showPlatformPage(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public boolean showUserCenter(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public void closePlatformView(Activity activity) {

    }

    @Override
    public boolean logout(Activity activity) {
        // Always returns true; the logout result reaches the game later through
        // KenoLogoutListener, whatever status the SDK gives.
        KenoSDKAPI.DefaultSDK().loginout(new KenoLogoutListener(this));
        return true;
    }
}
