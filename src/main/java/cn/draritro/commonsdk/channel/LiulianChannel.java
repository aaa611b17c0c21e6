/*
 * Adapts the Liulian SDK's SdkManager to ChannelSdk. init reads the app id, key and platform from
 * PhoneInfoUtil and derives the private key and debug flag; it must run first, since the listeners
 * and tasks read callback, appId, appKey, privateKey and debugMode from this object. Login passes
 * from LiulianLoginListener to LiulianVerifyTask, which stores the verified user id in static
 * userId and signals LoginResultHandler, which tells the game. Static currentActivity is the
 * activity the tasks and handler use, and most ChannelSdk methods update it. The static forward
 * methods relay activity lifecycle events to the SDK.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.HashUtil;
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.cd.ll.game.sdk.SDKCallbackListenerNullException;
import com.liulian.game.sdk.LiulianSdkSetting;
import com.liulian.game.sdk.SdkManager;

import org.json.JSONException;
import org.json.JSONObject;

public class LiulianChannel implements ChannelSdk {
    /**
     * Handler() with no Looper binds to the Looper of the thread that builds the channel, so the
     * channel must be created on a thread that has one, such as the main thread; LiulianVerifyTask
     * posts its "ok"/"err" results here.
     */
    Handler handler = new LoginResultHandler(this);
    static Activity currentActivity;
    static long loginStartTime = 0;
    CommonSdkCallBack callback;
    String appId;
    String appKey;
    /**
     * Set only by LiulianVerifyTask after a successful check; it gates the floating button and is
     * the id sent with role data.
     */
    static String userId;
    boolean debugMode;
    String privateKey;
    /**
     * Channel tag sent with server orders; the reporter and handler use the same "ll" literal.
     */
    private final String channelId = "ll";

    public LiulianChannel() {
        super();

    }

    public static void forwardNewIntent(final Activity activity, Intent intent) {
        LogUtil.log("onNewIntent");
        SdkManager.defaultSDK().onNewIntent(activity, intent);
    }

    public static void forwardResume(Activity activity) {
        SdkManager.defaultSDK().onResume(activity);
    }

    public static void forwardPause(Activity activity) {
        SdkManager.defaultSDK().onPause(activity);
    }

    public static void forwardRestart(final Activity activity) {
        SdkManager.defaultSDK().onRestart(activity);
    }

    public static void forwardStop(Activity activity) {
        SdkManager.defaultSDK().onStop(activity);
    }

    @Override
    public String getOrderId(CommonSdkChargeInfo chargeInfo,
                              Activity activity) {
        String orderId = null;
        LogUtil.log(CommonBackLoginInfo.getInstance().userId);
        // Without a user id in CommonBackLoginInfo this returns the four-letter string "null", not
        // a null reference; a failed or unparsable server reply gives a real null.
        if (TextUtils.isEmpty(CommonBackLoginInfo.getInstance().userId)) {
            return "null";
        }
        chargeInfo.setUid(CommonBackLoginInfo.getInstance().userId);
        String result = ServerApi.getInstance(activity).createOrder(chargeInfo, channelId);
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
        currentActivity = activity;
        String productName = chargeInfo.getProductName();
        String serverId = chargeInfo.getServerId();
        String roleId = chargeInfo.getRoleId();
        String roleName = chargeInfo.getRoleName();
        String orderId = chargeInfo.getCallBackInfo();
        try {
            // The amount is divided by 100 as a float, e.g. 650 becomes 6.5, and the charge's
            // callback info is passed as the order id.
            SdkManager.defaultSDK().pay(activity, chargeInfo.getAmount()/100f,
                    productName, serverId, roleId, roleName, orderId,
                    new LiulianPayListener(this));
        } catch (SDKCallbackListenerNullException e) {
            // When the SDK throws this exception it is only printed, and the game gets no pay
            // result.
            e.printStackTrace();
        }
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
        // Role data is reported only once CommonBackLoginInfo has a user id; otherwise the call
        // does nothing.
        if (!TextUtils.isEmpty(CommonBackLoginInfo.getInstance().userId)) {
            Thread t = new Thread(new ExtendDataReporterLiulian(this, activity,
                    extendData));
            t.start();
        }
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack commonSdkCallBack) {
        currentActivity = activity;
        this.callback = commonSdkCallBack;
        try {
            LiulianSdkSetting sdkSetting = new LiulianSdkSetting();
            appId = PhoneInfoUtil.getAppIdSting(activity);
            appKey = PhoneInfoUtil.getAppkey(activity);
            privateKey = PhoneInfoUtil.getGamePrivateKey(activity);
            // The private key given to the SDK and used in signatures is the hash of the app key,
            // "#" and the game private key, e.g. key "k" and secret "s" hash "k#s".
            privateKey = HashUtil.hash(appKey
                    + "#" + privateKey);
            String platform = PhoneInfoUtil.getPlatform(activity);
            LogUtil.log("appId = " + appId);
            LogUtil.log("appKey = " + appKey);
            LogUtil.log("platform = " + platform);
            sdkSetting.setAppid(appId);
            sdkSetting.setAppkey(appKey);
            sdkSetting.setPrivateKey(privateKey);
            sdkSetting.setPlatform(platform);
            // This flag also goes to the server calls in both Liulian tasks.
            debugMode = PhoneInfoUtil.isLiuLianDebug(activity);
            LogUtil.log("isDebug = " + debugMode);
            sdkSetting.setDEBUG(debugMode);
            SdkManager.defaultSDK().initSDK(activity, sdkSetting,
                    new LiulianInitListener(this));
        } catch (SDKCallbackListenerNullException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        currentActivity = activity;
        // ExtendDataReporterLiulian reads this to compute the seconds played.
        loginStartTime = System.currentTimeMillis();
        try {
            SdkManager.defaultSDK().login(activity,
                    new LiulianLoginListener(this));
        } catch (SDKCallbackListenerNullException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setFloatViewVisible(Activity activity, boolean showFloating) {
        currentActivity = activity;
        // Nothing happens until a successful login check has set userId.
        if (!TextUtils.isEmpty(userId)) {
            if (showFloating) {
                SdkManager.defaultSDK().showFloatingButton(activity);
            } else {
                SdkManager.defaultSDK().hideFloatingButton();
            }
        }
    }

    @Override
    public void setDebug(boolean debug) {

    }

    @Override
    public boolean showPlatformPage(Activity activity) {
        currentActivity = activity;
        return false;
    }

    @Override
    public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo) {
        currentActivity = activity;
        // There is no logout step; relogin is a plain login that also resets the start time.
        login(activity, loginInfo);
    }

    @Override
    public boolean exit(Activity activity) {
        currentActivity = activity;
        return false;
    }

    @Override
    public boolean showUserCenter(Activity activity) {
        currentActivity = activity;
        return false;
    }

    @Override
    public void closePlatformView(Activity activity) {
        currentActivity = activity;
        // Hides the notice that LoginResultHandler shows after login, then runs the SDK's destroy
        // for the activity.
        SdkManager.defaultSDK().hideNotifyMsg();
        SdkManager.defaultSDK().onDestroy(activity);
    }

    @Override
    public boolean logout(Activity activity) {
        currentActivity = activity;
        // Returns false and calls nothing in the SDK.
        return false;
    }
}
