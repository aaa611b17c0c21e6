/*
 * Hands login, relogin and pay to YouZiSDKActivity through the Intent extra "type". Before each
 * start, it shares the game callback by assigning it to a static field on that activity. The
 * activity and callback are kept in static fields, so loginWithToken can report a login without an
 * adapter instance. getOrderId and YouziExtendDataTask read the public static uid.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import cn.draritro.commonsdk.YouZiSDKActivity;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.CallbackNotifier;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class YouziAdapter implements ChannelSdk {
    /**
     * Static but written through this in each method, so the latest activity passed to any adapter
     * instance wins.
     */
    private static Activity activity;
    private static CommonSdkCallBack callBack;
    private String[] keyIds;
    final int loginRequestCode = 1000;
    final int payRequestCode = 1001;
    public static String uid = null;

    /**
     * Reports success with the token in the uid position, an empty name and channel tag "u7"; init
     * must already have set activity and callBack.
     */
    public static void loginWithToken(String token, String data) {
        CallbackNotifier.notifyLoginSuccess(activity, token, "", "u7", callBack);
    }

    @Override
    public String getOrderId(CommonSdkChargeInfo chargeInfo, Activity activity) {
        String extSignId = null;
        // An empty uid returns the string "null" without a server call; a reply that is empty, not
        // valid JSON or missing order_id returns null.
        if (TextUtils.isEmpty(uid)) {
            extSignId = "null";
        } else {
            chargeInfo.setUid(uid);
            String json = ServerApi.getInstance(activity).createOrder(chargeInfo, "u7");
            JSONObject jsonObject;
            try {
                if (!TextUtils.isEmpty(json)) {
                    jsonObject = new JSONObject(json);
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

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        PhoneInfoUtil.isFirst = true;
        // Starts the timer that YouziExtendDataTask converts to seconds.
        loginTime = System.currentTimeMillis();
        Intent intent = new Intent(activity, YouZiSDKActivity.class);
        intent.putExtra("type", "login");
        // Set before startActivity so the activity has the callback when it starts.
        YouZiSDKActivity.callBack = callBack;
        activity.startActivity(intent);
    }

    @Override
    public void charge(Activity activity, CommonSdkChargeInfo chargeInfo) {
        this.activity = activity;
        Intent intent = new Intent(activity, YouZiSDKActivity.class);
        intent.putExtra("type", "pay");
        // The charge info travels as an Intent extra, so it must be Serializable or Parcelable.
        intent.putExtra("payInfo", chargeInfo);
        YouZiSDKActivity.callBack = callBack;
        activity.startActivity(intent);
    }

    static long loginTime = 0;

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
        new Thread(new YouziExtendDataTask(this, extendData, activity)).start();
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        // Only the array's presence and length decide success; keyIds[0] is only printed.
        keyIds = PhoneInfoUtil.getKeyId(this.activity);
        if (initInfo == null) {
            // 初始化异常
            callBack.initOnFinish("初始化失败,CommonSdkInitInfo为空", -1);
            return;
        }
        if (keyIds == null || keyIds.length <= 0) {
            callBack.initOnFinish("初始化失败,参数为空", -1);
        } else {
            System.out.println("data==" + keyIds[0]);
            callBack.initOnFinish("初始化成功", 0);
        }

    }

    @Override
    public void closePlatformView(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        Intent intent = new Intent(activity, YouZiSDKActivity.class);
        // Unlike login, this resets neither loginTime nor isFirst, so the timing sent with extend
        // data keeps counting from the last login call.
        intent.putExtra("type", "relogin");
        YouZiSDKActivity.callBack = callBack;
        activity.startActivity(intent);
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
        this.activity = activity;
        // This method, like the other stubs here, only records the activity and returns false.
        return false;
    }

    @Override
    public boolean exit(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public void setFloatViewVisible(Activity activity, boolean visible) {
        this.activity = activity;
    }
}
