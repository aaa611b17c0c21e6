/*
 * Implements ChannelSdk on top of MSDK login, MTA statistics and Unipay payment. init must succeed
 * first: it reads the app ids and keys, initializes WGPlatform, builds the Unipay API and
 * registers TencentLoginObserver, which fills the static userInfo and platform fields that
 * getOrderId and charge read. login shows a choice dialog whose buttons start the platform login.
 * charge launches Unipay with payCallback; that UnipayCallback stores the result, messages handler
 * to reach the game callback and reports success to the server on a new thread. These classes
 * share state through static fields and package-private fields.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonSdkChanleId;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.entry.QQuserInfo;
import cn.draritro.commonsdk.util.CallbackNotifier;
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.LoginChooseDialog;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.tencent.msdk.WeGame;
import com.tencent.msdk.api.MsdkBaseInfo;
import com.tencent.msdk.api.WGPlatform;
import com.tencent.msdk.consts.EPlatform;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatReportStrategy;
import com.tencent.stat.StatService;
import com.tencent.unipay.plugsdk.IUnipayServiceCallBackPro;
import com.tencent.unipay.plugsdk.UnipayPlugAPI;
import com.tencent.unipay.request.UnipayGameRequest;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class TencentSdk implements ChannelSdk {
    public static String channelName = "yaowanqq";
    /**
     * Starts as ePlatform_None and is replaced after each successful login with the value from
     * WGGetLoginRecord.
     */
    static int platform = EPlatform.ePlatform_None.val();
    /**
     * Static, so the last activity passed to init is shared with the observer, UnipayCallback and
     * PayReportRunnable; onPause and onResume skip their work while it is still null.
     */
    static Activity activity;
    /**
     * Created by a successful init, filled by the login observer and replaced by logout;
     * getOrderId and submitExtendData require its openid to be non-empty.
     */
    static QQuserInfo userInfo;
    static long loginTime = 0;
    CommonSdkCallBack callback;
    String payEnv = "online";
    private LoginChooseDialog loginDialog;
    private String[] qqGameData;
    private UnipayPlugAPI unipayApi = null;
    /**
     * charge saves orderId and rate so that UnipayCallback can put them into the payment report.
     */
    String orderId;
    int rate;
    /**
     * Holds the last Unipay resultCode; it is -100 until the first payment result arrives.
     */
    int resultCode = -100;
    int platformChannelId;
    /**
     * Built with the no-argument Handler constructor, so it handles messages on the Looper of the
     * thread that constructs this object.
     */
    Handler handler = new PayResultHandler(this);
    IUnipayServiceCallBackPro.Stub payCallback = new UnipayCallback(this);

    public static void onPause() {
        if (activity != null) {
            StatService.onPause(activity);
            WGPlatform.onPause();
        }
    }

    public static void handleCallback(Intent intent) {
        WGPlatform.handleCallback(intent);
    }

    public static void onResume() {
        if (activity != null) {
            StatService.onResume(activity);
            WGPlatform.onResume();
        }
    }

    /**
     * Debug turns on MTA debug logging and leaves exception capture off; otherwise exception
     * capture is on and reports are sent at app launch.
     */
    private void configStat(boolean debug) {
        if (debug) {
            StatConfig.setDebugEnable(true);
            StatConfig.setAutoExceptionCaught(false);
        } else {
            StatConfig.setDebugEnable(false);
            StatConfig.setAutoExceptionCaught(true);
            StatConfig.setStatSendStrategy(StatReportStrategy.APP_LAUNCH);
        }
    }


    public static void onDestroy(Activity activity) {
        WGPlatform.onDestory(activity);
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo,
                  CommonSdkCallBack callback) {
        this.activity = activity;
        this.callback = callback;
        this.qqGameData = PhoneInfoUtil.getQQGameData(activity);
        // channelName is static and public, so this choice also changes what PayReportRunnable and
        // the login observer send.
        platformChannelId = PhoneInfoUtil.getplatformChanleId(activity);
        if (platformChannelId == CommonSdkChanleId.YAOWAN_TENGXUN) {
            channelName = "yaowanqq";
        } else {
            channelName = "chmsdk";
        }

        // With missing game data or an appId of 0, only the failure callback runs and none of the
        // setup below happens.
        if (this.qqGameData == null
                || PhoneInfoUtil.getAppId(activity) == 0) {
            callback.initOnFinish("初始化失败 缺少参数", -1);
        } else {
            userInfo = new QQuserInfo();
            MsdkBaseInfo baseInfo = new MsdkBaseInfo();

            // The game data array is read as the QQ app id and key at indices 0 and 1, and the
            // Weixin app id and key at 2 and 3.
            baseInfo.qqAppId = this.qqGameData[0];
            baseInfo.qqAppKey = this.qqGameData[1];

            baseInfo.wxAppId = this.qqGameData[2];
            baseInfo.wxAppKey = this.qqGameData[3];

            baseInfo.offerId = String.valueOf(PhoneInfoUtil.getAppId(activity));
            WGPlatform.Initialized(activity, baseInfo);
            // Passes the launch intent to the platform right after initialization; the static
            // handleCallback does the same for later intents.
            WGPlatform.handleCallback(activity.getIntent());
            // The Unipay API is built once per instance, so a repeated init keeps the first offer
            // id and environment.
            if (unipayApi == null) {
                unipayApi = new UnipayPlugAPI(activity);
                unipayApi.setOfferId(baseInfo.offerId);
                unipayApi.setLogEnable(true);
                // Payment uses the test environment if either flag says debug, but configStat
                // below looks only at initInfo.isDebug.
                if (initInfo.isDebug() || PhoneInfoUtil.isDebug(this.activity)) {
                    this.payEnv = "test";
                    unipayApi.setEnv("test");
                } else {
                    this.payEnv = "online";
                    unipayApi.setEnv("release");
                }
            }
            WGPlatform.WGSetObserver(new TencentLoginObserver(this));
            // Success is reported before MTA starts; a failure to start MTA is only logged and
            // does not change that result.
            callback.initOnFinish("初始化成功", 0);
            this.configStat(initInfo.isDebug());
            String appKey = baseInfo.qqAppKey;
            StatConfig.setAppKey(this.activity, appKey);
            try {
                StatService.startStatService(this.activity, appKey, "2.0.0");
                Log.i("commonsdk", "MTA start success.");
            } catch (Exception err) {
                Log.e("commonsdk", "MTA start failed.");
            }

        }
    }

    @Override
    public String getOrderId(CommonSdkChargeInfo chargeInfo, Activity activity) {
        String ret = null;
        // Without a non-empty openid no order is created and the literal string "null" is
        // returned.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.openid)) {
            chargeInfo.setUid(userInfo.openid);
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("appid", "" + PhoneInfoUtil.getAppId(TencentSdk.activity));
            map.put("openkey", userInfo.accessToken);
            map.put("openid", userInfo.openid);
            map.put("pf", userInfo.pf);
            map.put("pfkey", userInfo.pkey);
            map.put("type", this.payEnv);
            // saveNum is the amount divided by 100, times the rate: amount 600 at rate 10 gives
            // 60, the same formula charge uses for saveValue.
            map.put("saveNum", "" + chargeInfo.getAmount() / 100 * chargeInfo.getRate());
            map.put("zoneid", "" + PhoneInfoUtil.getServiceID(TencentSdk.activity));
            if (platform == WeGame.QQPLATID) {
                map.put("login_type", "qq");
                map.put("pay_token", userInfo.payToken);
            } else {
                map.put("login_type", "wx");
            }

            String json = ServerApi.getInstance(activity).createOrder(map, chargeInfo, channelName);
            LogUtil.log("jsonuser===" + json);
            try {
                // Returns null when the response is empty, lacks order_id or is not valid JSON.
                if (TextUtils.isEmpty(json)) {
                    LogUtil.log("kong");
                } else {
                    JSONObject object = new JSONObject(json);
                    if (object.has("order_id")) {
                        ret = object.getString("order_id");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            LogUtil.log("订单号为空");
            ret = "null";
        }

        return ret;
    }

    void notifyResult(int resultCode) {
        CallbackNotifier.notifyLoginResult(this.activity, this.callback, resultCode);
    }

    @Override
    public void charge(Activity activity, CommonSdkChargeInfo chargeInfo) {
        this.rate = chargeInfo.getRate();
        this.orderId = chargeInfo.getOrderId();
        // The pay_icon drawable is compressed to PNG bytes and sent as resData, and its resource
        // id is also sent as resId.
        int resId = activity.getResources().getIdentifier("pay_icon", "drawable", activity.getPackageName());
        Bitmap bmp = BitmapFactory.decodeResource(activity.getResources(), resId);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] buffer = baos.toByteArray();
        UnipayGameRequest request = new UnipayGameRequest();
        request.offerId = String.valueOf(PhoneInfoUtil.getAppId(activity));
        // openKey is the pay token: the type 2 token for QQ, or the Weixin access token.
        request.openId = userInfo.uid;
        request.openKey = userInfo.payToken;
        // Session id and type are set only for QQ and Weixin platforms; any other platform value
        // leaves them unset.
        if (platform == WeGame.QQPLATID) {
            request.sessionId = "openid";
            request.sessionType = "kp_actoken";
        } else if (platform == WeGame.WXPLATID) {
            request.sessionId = "hy_gameid";
            request.sessionType = "wc_actoken";
        }

        request.zoneId = PhoneInfoUtil.getSerVerId(activity);
        request.pf = userInfo.pf;
        request.pfKey = userInfo.pkey;
        request.acctType = "common";
        request.saveValue = "" + chargeInfo.getAmount() / 100 * chargeInfo.getRate();
        // isCanChange is true only for amounts below 100, where amount / 100 is below 1.
        if (chargeInfo.getAmount() / 100 < 1) {
            request.isCanChange = true;
        } else {
            request.isCanChange = false;
        }

        request.resData = buffer;
        request.resId = activity.getResources().getIdentifier("pay_icon", "drawable", activity.getPackageName());
        this.unipayApi.LaunchPay(request, this.payCallback);
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
        // Extend data is sent only after a login that set openid, and the report runs on a new
        // thread.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.openid)) {
            Thread thread = new Thread(new TencentExtendDataReporter(this, activity, extendData));
            thread.start();
        }
    }


    @Override
    public void setDebug(boolean debug) {
    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        // A new dialog is built only when none is showing, so repeated calls do not stack dialogs;
        // loginTime is reset each time a dialog is shown.
        if (this.loginDialog == null || !this.loginDialog.isShowing()) {
            loginTime = System.currentTimeMillis();
            LoginChooseDialog dialog = new LoginChooseDialog(activity);
            this.loginDialog = dialog;
            dialog.setOnCancelListener(new LoginCancelListener(this));
            dialog.setQQClickListener(new QQLoginClickListener(this, dialog));
            dialog.setWeixinClickListener(new WeixinLoginClickListener(this, dialog));
            dialog.show();
        }

    }

    /**
     * 需要切换账号的话,跳出登录界面
     */
    @Override
    public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.login(activity, loginInfo);
    }

    @Override
    public boolean showUserCenter(Activity activity) {
        return false;

    }

    @Override
    public void setFloatViewVisible(Activity activity, boolean isShow) {
    }

    @Override
    public void closePlatformView(Activity activity) {
        // Ends the "userlogin" event that began at login; if userInfo is null, the exception is
        // caught and onDestroy still runs.
        try {
            String[] uids = new String[]{userInfo.uid};
            StatService.trackCustomEndEvent(TencentSdk.activity, "userlogin", uids);
        } catch (Exception e) {
            e.printStackTrace();
        }

        onDestroy(activity);
    }

    @Override
    public boolean showPlatformPage(Activity activity) {
        return false;
    }

    @Override
    public boolean exit(Activity activity) {
        return false;
    }

    @Override
    public boolean logout(Activity activity) {
        WGPlatform.WGLogout();
        // userInfo becomes a new QQuserInfo object, so later calls no longer see the previous
        // login's tokens.
        userInfo = new QQuserInfo();
        this.callback.logoutOnFinish("登出成功", 0);
        return true;
    }
}
