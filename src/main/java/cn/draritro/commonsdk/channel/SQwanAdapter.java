/*
 * Connects the common ChannelSdk calls to the SQwanCore singleton for channel "37". init must run
 * first: it stores the callback, reads the appKey that verifyToken signs with, and registers the
 * init and switch-account listeners. Login runs in stages: an SDK listener gets a token bundle,
 * verifyToken signs it and starts a TokenVerifyTask thread, and that task posts to the handler,
 * whose LoginHandler reports the result. State is shared through package-private fields (activity,
 * callBack, userName, isChangeUser) and the static uid. CommonBackLoginInfo.userId, filled by
 * LoginHandler, decides whether submitExtendData and getOrderId go ahead.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.DigestUtil;
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.sqwan.msdk.SQwanCore;

import org.json.JSONException;
import org.json.JSONObject;

public class SQwanAdapter implements ChannelSdk {
    private final String channelId = "37";
    /**
     * Empty until init reads it from config; verifyToken puts it into the signed string.
     */
    private String appKey = "";
    /**
     * Package-private so the listeners and TokenVerifyTask can reach it; most entry points
     * overwrite it with the latest activity.
     */
    Activity activity;
    CommonSdkCallBack callBack;
    /**
     * Written by verifyToken: false for login and changeAccount, true for the switch-account
     * listener. LoginHandler copies it into the login result.
     */
    boolean isChangeUser;
    String userName;
    /**
     * The no-argument Handler constructor binds to the Looper of the thread building the adapter,
     * so construction needs a thread with a Looper, such as the main thread. TokenVerifyTask's
     * messages are handled there.
     */
    Handler handler = new LoginHandler(this);
    /**
     * Written by TokenVerifyTask from the verify reply and read by LoginHandler; static, so every
     * instance shares it.
     */
    static String uid;
    /**
     * Set when login runs; read by RoleInfoSubmitTask for the elapsed time sent with role data.
     */
    static long loginTime = 0;

    /**
     * These static methods forward Activity lifecycle events to SQwanCore and need no adapter
     * instance.
     */
    public static void activityResult(int requestCode, int resultCode, Intent data) {
        SQwanCore.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    public static void newIntent(Intent intent) {
        SQwanCore.getInstance().onNewIntent(intent);
    }

    public static void resumeSdk() {
        SQwanCore.getInstance().onResume();
    }

    public static void pauseSdk() {
        SQwanCore.getInstance().onPause();
    }

    public static void stopSdk() {
        SQwanCore.getInstance().onStop();
    }

    /**
     * Only the server id from the role data reaches the SDK.
     */
    public static void createRole(Activity activity, CommonSdkExtendData serverRoleBean) {
        SQwanCore.getInstance().creatRole(activity, serverRoleBean.getServceId());
    }

    public void destroySdk() {
        SQwanCore.getInstance().onDestroy();
    }

    /**
     * Does nothing for this channel; LogUtil.isDebug is left as it is.
     */
    @Override
    public void setDebug(boolean debug) {
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData serverRoleBean) {
        this.activity = activity;
        // Uses the shared login info's userId rather than the static uid, so role data waits until
        // LoginHandler has reported a login.
        if (!TextUtils.isEmpty(CommonBackLoginInfo.getInstance().userId)) {
            Thread thread = new Thread(new RoleInfoSubmitTask(this, activity, serverRoleBean));
            thread.start();
        }

    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        // Read later by RoleInfoSubmitTask to send the seconds since login.
        loginTime = System.currentTimeMillis();
        SQwanCore.getInstance().login(activity, new SQwanLoginListener(this));
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo commonSdkInitInfo, CommonSdkCallBack sdkCallBack) {
        this.activity = activity;
        this.callBack = sdkCallBack;
        appKey = PhoneInfoUtil.getAppkey(activity);
        SQwanCore.getInstance().init(this.activity, appKey, new SQwanInitListener(this));
        // The switch-account listener is registered once, at init, and stays for the session; a
        // switch from the SDK side goes through verifyToken with isChangeUser true.
        SQwanCore.getInstance().setSwitchAccountListener(new SQwanSwitchAccountListener(this));
    }

    @Override
    public String getOrderId(CommonSdkChargeInfo sdkChargeInfo, Activity activity) {
        // Same three outcomes as other adapters: "null" when no user id exists, null when the
        // reply is empty, lacks order_id or is not JSON, otherwise the order id.
        String orderId = null;
        LogUtil.log(CommonBackLoginInfo.getInstance().userId);
        if (TextUtils.isEmpty(CommonBackLoginInfo.getInstance().userId)) {
            orderId = "null";
        } else {
            sdkChargeInfo.setUid(CommonBackLoginInfo.getInstance().userId);
            String result = ServerApi.getInstance(activity).createOrder(sdkChargeInfo, channelId);
            try {
                if (!TextUtils.isEmpty(result)) {
                    JSONObject obj = new JSONObject(result);
                    if (obj.has("order_id")) {
                        orderId = obj.getString("order_id");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return orderId;
    }

    @Override
    public void charge(Activity activity, CommonSdkChargeInfo sdkChargeInfo) {
        this.activity = activity;
        // Role level falls back to 1 for null, the literal "null" or text that is not a number:
        // "35" gives 35, "abc" gives 1.
        int level;
        try {
            if (sdkChargeInfo.getRoleLevel() != null && !sdkChargeInfo.getRoleLevel().equals("null")) {
                level = Integer.parseInt(sdkChargeInfo.getRoleLevel());
            } else {
                level = 1;
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
            level = 1;
        }
        // The amount is divided by 100 with integer division, so 650 is passed as 6; the result
        // goes to SQwanPayListener.
        SQwanCore.getInstance().pay(activity,
                sdkChargeInfo.getOrderId(), sdkChargeInfo.getProductName(),
                sdkChargeInfo.getProductName(), sdkChargeInfo.getServerId(),
                sdkChargeInfo.getServerName(),
                sdkChargeInfo.getCallBackInfo(), sdkChargeInfo.getRoleId(),
                sdkChargeInfo.getRoleName(), level,
                sdkChargeInfo.getAmount() / 100, sdkChargeInfo.getRate(),
                new SQwanPayListener(this));

    }

    @Override
    public void setFloatViewVisible(Activity activity, boolean isShow) {
        this.activity = activity;
    }

    @Override
    public boolean exit(Activity activity) {
        this.activity = activity;
        // Returns true at once; the outcome comes later through SQwanLogoutListener as
        // exitViewOnFinish.
        SQwanCore.getInstance().logout(this.activity, new SQwanLogoutListener(this));
        return true;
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
    public boolean logout(Activity activity) {
        this.activity = activity;
        // Reports false and makes no SDK call.
        return false;
    }

    @Override
    public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        // The account change result goes to SQwanChangeAccountListener, which passes a successful
        // bundle to verifyToken with isChangeUser false.
        SQwanCore.getInstance().changeAccount(this.activity, new SQwanChangeAccountListener(this));
    }

    @Override
    public void closePlatformView(Activity activity) {
        this.activity = activity;
        destroySdk();
    }

    /**
     * Called from the SDK listeners with their success bundle; it reads token, gid and pid and
     * signs the request.
     */
    void verifyToken(Bundle bundle, boolean isChangeUser) {
        this.isChangeUser = isChangeUser;
        String token = bundle.getString("token");
        String gid = bundle.getString("gid");
        String pid = bundle.getString("pid");
        // timestamp in seconds
        String timestamp = System.currentTimeMillis() + "";
        // Keeping the first 10 of the 13 digits of the millisecond time drops the last three, the
        // same as dividing by 1000.
        timestamp = timestamp.substring(0, 10);
        // gid, timestamp and appKey are joined with no separator; the same timestamp string goes
        // into the request as time.
        String dataString = gid + timestamp + appKey;
        String verifySign = DigestUtil.digest(dataString).toLowerCase();
        startTokenVerify(token, gid, pid, verifySign, timestamp);
    }

    private void startTokenVerify(String token, String gid, String pid,
                                  String verifySign, String timestamp) {
        // Each call starts its own thread, so overlapping verifications run at the same time and
        // each posts its own result.
        new Thread(new TokenVerifyTask(this, pid, gid, verifySign, token, timestamp)).start();
    }
}
