/*
 * Forwards the common SDK calls to NiuxMobileGame. init reads three keys from config and registers
 * a NiuxListener, which reports init results and, on a successful login, stores the uid in the
 * static uid field; getOrderId and XunleiExtendDataTask read that uid. Login and relogin record
 * loginTime so the extend-data task can report how long login took. Charges are turned into whole
 * currency units before they reach the SDK.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.CallbackNotifier;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.draritro.commonsdk.util.ToastUtil;

import com.xunlei.niux.mobilegame.sdk.platform.NiuxMobileGame;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 代理类
 */
public class NiuxAdapter implements ChannelSdk {
    /**
     * Static so that NiuxListener and XunleiExtendDataTask share it; it is null until a login
     * succeeds, and getOrderId depends on it.
     */
    static String uid;
    Activity activity;
    CommonSdkCallBack callBack;

    private void startCharge(Activity activity, CommonSdkChargeInfo chargeInfo) {
        // The amount is divided by 100 with integer division, so 250 becomes 2; submitPayment has
        // already rejected values that would give 0.
        NiuxMobileGame.getInstance().chargeCenter(activity, chargeInfo.getRoleId(),
                chargeInfo.getServerId(), chargeInfo.getAmount() / 100, chargeInfo.getCallBackInfo());
    }

    /**
     * 创建订单
     *
     * @param chargeInfo
     * @param activity
     */
    @Override
    public String getOrderId(CommonSdkChargeInfo chargeInfo, Activity activity) {
        String extSignId = null;
        // Without a logged-in uid, the literal string "null" is returned instead of an order id,
        // and no server call is made.
        if (TextUtils.isEmpty(uid)) {
            extSignId = "null";
        } else {
            chargeInfo.setUid(uid);
            String json = ServerApi.getInstance(activity).createOrder(chargeInfo, "xunlei");
            JSONObject jsonObject;
            try {
                if (!TextUtils.isEmpty(json)) {
                    jsonObject = new JSONObject(json);
                    // Returns null if the server reply is empty, is not valid JSON, or has no
                    // order_id key.
                    if (jsonObject.has("order_id")) {
                        extSignId = jsonObject.getString("order_id");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return extSignId;
    }

    void notifyFailure() {
        CallbackNotifier.notifyLoginResult(activity, callBack, -1);
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        // Starts the timer that XunleiExtendDataTask turns into seconds.
        loginTime = System.currentTimeMillis();
        PhoneInfoUtil.isFirst = true;
        NiuxMobileGame.getInstance().login(activity);
    }

    @Override
    public void charge(Activity activity, CommonSdkChargeInfo chargeInfo) {
        this.activity = activity;
        submitPayment(activity, chargeInfo);
    }

    static long loginTime = 0;

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
        new Thread(new XunleiExtendDataTask(this, activity, extendData)).start();
    }

    @Override
    public boolean exit(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        // The config keys are used in the order 0, 2, 1, so the array must hold at least three
        // entries.
        String[] keys = PhoneInfoUtil.getIDkeyXunlei(activity);
        NiuxMobileGame
                .getInstance()
                .initMobileGame(keys[0], keys[2], initInfo.getRate(), initInfo.getProductName(),
                        "xunlei", keys[1], new NiuxListener(this, callBack), activity);
    }

    @Override
    public void closePlatformView(Activity activity) {

    }

    @Override
    public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        loginTime = System.currentTimeMillis();
        // Logs out of the channel SDK before calling login again; login then resets loginTime as
        // well.
        NiuxMobileGame.getInstance().logout(activity);
        login(activity, loginInfo);
    }

    @Override
    public boolean showUserCenter(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public boolean showPlatformPage(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public void setDebug(boolean isDebug) {

    }

    @Override
    public boolean logout(Activity activity) {
        NiuxMobileGame.getInstance().logout(activity);
        // Reports success as soon as the SDK logout call returns, without waiting for
        // NiuxListener.onLogout; callBack must already have been set by init.
        callBack.logoutOnFinish("注销成功", 0);
        return true;
    }

    @Override
    public void setFloatViewVisible(Activity activity, boolean visible) {
        if (visible) {
            NiuxMobileGame.getInstance().createFloatView(activity);
        } else {
            NiuxMobileGame.getInstance().destoryFloatView(activity);
        }
    }

    /**
     * 提交支付
     *
     * @param activity
     */
    protected void submitPayment(Activity activity, CommonSdkChargeInfo chargeInfo) {
        //支付金额
        int num = chargeInfo.getAmount() / 100;
        // Amounts below 100 truncate to 0 (for example 99 / 100 = 0), so they show a toast and
        // never reach the SDK.
        if (num == 0) {
            ToastUtil.show(activity, "金额不能为0");
            return;
        }
        startCharge(activity, chargeInfo);
    }
}
