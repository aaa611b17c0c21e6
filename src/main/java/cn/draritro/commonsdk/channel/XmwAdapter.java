/*
 * Channel adapter built on XmwMatrix. Login runs as a chain: invokeLogin returns an authorization
 * code to LoginCallback, ExchangeCodeTask swaps it on the server for an access token,
 * MessageHandler stores the token and calls fetchUserInfo, and the uid from UserInfoHandler
 * returns to MessageHandler, which reports the result. getOrderId needs both the uid and the token
 * from that chain, and charge reads the serial that getOrderId stored on the same charge info.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.CallbackNotifier;
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.xmwsdk.asynchttp.AsyncHttpConnection;
import com.xmwsdk.control.XmwMatrix;
import com.xmwsdk.inface.XmwIDispatcherCallback;
import com.xmwsdk.model.PayInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * XmwAdapter: 代理类，处理逻辑
 */
public class XmwAdapter implements ChannelSdk {
    public XmwIDispatcherCallback loginCallback = new LoginCallback(this);
    //获取用户信息url
    String userInfoUrl = "https://open.xmwan.com/v2/users/me";
    /**
     * Created in the field initializer, so its messages run on the thread that constructed this
     * adapter.
     */
    Handler handler = new MessageHandler(this);
    /**
     * Set only by the user-info step in MessageHandler; while it is empty, getOrderId and
     * SubmitExtendDataTask skip their server calls.
     */
    String uid = null;
    Activity activity;
    CommonSdkCallBack callBack;
    String appId;
    //是否横屏
    boolean landscape = false;
    //得到code换取access_token
    String accessToken = null;

    void exchangeCode(final String code) {
        // Network work goes to a new thread, and the result comes back through handler.
        new Thread(new ExchangeCodeTask(this, code)).start();
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        appId = PhoneInfoUtil.getXMWAppId(this.activity);
        // A null initInfo or an empty appId ends init with -1, and XmwMatrix is not initialised.
        if (initInfo == null) {
            // 初始化异常
            callBack.initOnFinish("初始化失败,CommonSdkInitInfo为空", -1);
            return;
        }

        if (TextUtils.isEmpty(appId)) {
            callBack.initOnFinish("初始化失败,参数为空", -1);
            return;
        } else {
            // The orientation from init is kept for every later invokeLogin call.
            landscape = initInfo.isLandScape();
            XmwMatrix.initxmw(activity, this.activity.getPackageName());
            callBack.initOnFinish("初始化成功", 0);
        }
    }

    /**
     * Static so SubmitExtendDataTask can read it without an adapter reference; it stays 0 until
     * the first login.
     */
    static long loginStartTime = 0;

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        PhoneInfoUtil.isFirst = true;
        /**
         * 统计sdk中从调用登录到登录成功时间
         */
        loginStartTime = System.currentTimeMillis();
        XmwMatrix.invokeLogin(activity, loginCallback, landscape);
    }


    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
        new Thread(new SubmitExtendDataTask(this, extendData, activity)).start();
    }


    @Override
    public void charge(Activity activity, CommonSdkChargeInfo chargeInfo) {
        this.activity = activity;
        PayInfo payInfo = new PayInfo();
        payInfo.setPurchase_serial(chargeInfo.getVivoSign());
        // The amount is sent in whole units as text: 650 / 100 gives "6".
        payInfo.setAmount(chargeInfo.getAmount() / 100 + "");
        payInfo.setApp_subject(chargeInfo.getProductName());
        // The description is the amount in units times the rate, followed by the product name.
        payInfo.setApp_description(chargeInfo.getAmount() / 100 * chargeInfo.getRate() + chargeInfo
                .getProductName());
        payInfo.setApp_ext1(appId + "||" + chargeInfo.getOrderId());
        payInfo.setApp_order_id(chargeInfo.getOrderId());
        payInfo.setApp_user_id(chargeInfo.getRoleId() + "");
        XmwMatrix.invokePay(activity, new PayCallback(this), payInfo);
    }


    @Override
    public String getOrderId(CommonSdkChargeInfo chargeInfo, Activity activity) {
        String extSignId = null;
        if (TextUtils.isEmpty(uid)) {
            // No uid means no login has finished, so the literal "null" is returned and no order
            // is requested.
            extSignId = "null";
        } else {
            chargeInfo.setUid(uid);
            String json = ServerApi.getInstance(activity).createOrderWithToken(chargeInfo, "xmwan", accessToken);
            JSONObject jsonObject;
            try {
                if (!TextUtils.isEmpty(json)) {
                    jsonObject = new JSONObject(json);

                    // The serial is saved in the charge's VivoSign field, which charge later sends
                    // as the purchase serial; it is stored even when the reply has no
                    // app_order_id.
                    String sig = jsonObject.optString("serial");
                    LogUtil.log("熊猫玩id=" + sig);
                    chargeInfo.setVivoSign(sig);
                    if (jsonObject.has("app_order_id")) {
                        extSignId = jsonObject.getString("app_order_id");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return extSignId;
    }


    @Override
    public boolean exit(Activity activity) {
        this.activity = activity;
        // Returns true right away; the dialog's answer arrives later through callBack.
        new ExitDialog(this, this.activity);
        return true;
    }

    @Override
    public void closePlatformView(Activity activity) {
        this.activity = activity;
        XmwMatrix.closeXmw(activity);
    }

    @Override
    public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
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
        this.activity = activity;
        return false;
    }


    @Override
    public void setFloatViewVisible(Activity activity, boolean visible) {
        this.activity = activity;
    }

    void notifyResult(int status) {
        // Used by MessageHandler to end the login chain with a status, -1 on each failure there.
        CallbackNotifier.notifyLoginResult(activity, callBack, status);
    }

    /**
     * 获取用户信息
     *
     * @param token
     */
    public void fetchUserInfo(String token) {
        AsyncHttpConnection connection = AsyncHttpConnection.getInstance();
        // The config key xmw_user_info_url can replace the default endpoint, and the token is
        // appended as a query parameter.
        String url = PhoneInfoUtil.getUrl(activity, "xmw_user_info_url", userInfoUrl) + "?access_token=" + token;
        // 不输出 access_token
        System.out.println("url:" + userInfoUrl);
        // The reply is handled asynchronously by UserInfoHandler, which posts message 2 to
        // handler.
        connection.get(url, new UserInfoHandler(this));
    }
}
