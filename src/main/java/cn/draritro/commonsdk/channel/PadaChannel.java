/*
 * Adapts the Pada game SDK to the ChannelSdk interface. init reads the key ids and configures the
 * SDK. login hands control to PadaLoginListener, which stores the role id and starts PadaLoginTask
 * on a worker thread to check the token with the server, and PadaLoginHandler then reports the
 * outcome through CallbackNotifier. charge turns the shared charge info into a Pada order paid
 * through PadaPayListener, and submitExtendData posts role data from PadaExtendDataTask. The
 * helper classes read and write this object's package-private fields directly, so roleId, keyIds,
 * activity, callBack and handler are shared state, and init must succeed before login or charge
 * because sdkManager stays null until then.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.ArithUtil;
import cn.draritro.commonsdk.util.CallbackNotifier;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.pada.gamesdk.PadaSDKManager;
import com.pada.padasf.sdk.entry.PadaOrderInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class PadaChannel implements ChannelSdk {

	/**
	 * Replaced by init, login, charge and several other entry points; callbacks and tasks use
	 * whichever activity was stored last.
	 */
	Activity	activity;
	/**
	 * Filled by init: index 0 must parse as an int and is passed with index 1 to initialAppInfo,
	 * and PadaLoginTask also sends index 0 as appId.
	 */
	String[]	keyIds;
	CommonSdkCallBack callBack;


	/**
	 * Set by PadaLoginListener on login success; while it is empty, getOrderId returns "null" and
	 * PadaExtendDataTask sends nothing.
	 */
	String		roleId		= null;

	/**
	 * Static so PadaExtendDataTask can read it; login resets it, and the task reports the elapsed
	 * whole seconds, e.g. 125,000 ms after login gives "125".
	 */
	static long		loginStartTime	= 0L;
	private PadaSDKManager sdkManager = null;

	String						apiUrl			= "https://platform.example/platform_api/";
	/**
	 * The no-argument Handler constructor binds to the creating thread's Looper, so this object
	 * must be built on a thread that has one; PadaLoginTask's reply is handled on that thread.
	 */
	Handler							handler			= new PadaLoginHandler(this);

	@Override
	public String getOrderId(CommonSdkChargeInfo chargeInfo, Activity activity) {
        // Returns the literal string "null" when no role is logged in, but Java null when the
        // server reply is empty, cannot be parsed or lacks order_id.
        String orderId = null;
		if (TextUtils.isEmpty(roleId)) {
			orderId = "null";
		} else {
            chargeInfo.setUid(roleId);
			String orderResult = ServerApi.getInstance(activity).createOrder(chargeInfo, "pada");
			try {
				if (!TextUtils.isEmpty(orderResult)) {
					JSONObject jsonObject = new JSONObject(orderResult);
					if (jsonObject.has("order_id")) {
						orderId = jsonObject.getString("order_id");
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return orderId;
	}

	void requestLoginCheck(final String token) {
		// 另起线程发送登录验证请求，然后返回登录结果
		new Thread(new PadaLoginTask(this, token)).start();
	}

	void notifyLoginResult(int code) {
		CallbackNotifier.notifyLoginResult(activity, callBack, code);
	}

	@Override
	public boolean showPlatformPage(Activity activity) {
		this.activity = activity;
		// Returns false without calling the Pada SDK; only the activity is stored.
		return false;
	}

    @Override
    public void setDebug(boolean debug) {

    }

    @Override
    public void charge(final Activity activity, CommonSdkChargeInfo chargeInfo) {

        this.activity = activity;

        // The cast to int drops any fractional part of the computed item count.
        int price = (int) ArithUtil.mul(ArithUtil.div(chargeInfo.getAmount(), 100.0), chargeInfo.getRate());

        PadaOrderInfo orderInfo = new PadaOrderInfo();
        orderInfo.setItemName(chargeInfo.getProductName());
        orderInfo.setItemCode(chargeInfo.getProductId() + "");
        orderInfo.setItemCount(price);
        orderInfo.setValue(chargeInfo.getAmount() / 10);
        orderInfo.setCpOrderId(chargeInfo.getOrderId());
        String ext = "callbackurl=http://platform.example/platform_api/pada_notify.php";
        orderInfo.setExInfo(ext);

        // The result arrives in PadaPayListener, which reports 0 or -2 through the callback.
        sdkManager.padaPay(activity, orderInfo, new PadaPayListener(this));
    }

    @Override
    public void submitExtendData(Activity activity, CommonSdkExtendData extendData) {
        new Thread(new PadaExtendDataTask(this, extendData, activity)).start();

    }

    @Override
    public boolean showUserCenter(Activity activity) {
        return false;
    }

    @Override
    public boolean logout(Activity activity) {
        this.activity = activity;
        return false;
    }

    @Override
    public boolean exit(Activity activity) {
        return false;
    }

    @Override
    public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        keyIds = PhoneInfoUtil.getKeyId(activity);
        if(initInfo==null ||keyIds== null){
            // Only initInfo and keyIds are checked here; a keyIds array with fewer than two
            // entries throws at the indexing below.
            callBack.initOnFinish("初始化失败,CommonSdkInitInfo为空", -1);
            return;
        }
        System.out.println("data=" + keyIds[0]);
        sdkManager = PadaSDKManager.init(activity);
        // Integer.parseInt throws NumberFormatException if keyIds[0] is not a decimal integer, and
        // the success callback is then never sent.
        sdkManager.initialAppInfo(Integer.parseInt(keyIds[0]), keyIds[1], 10001);
        callBack.initOnFinish("初始化成功", 0);

    }

    @Override
    public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        PhoneInfoUtil.isFirst = true;
        // Marks the session start that PadaExtendDataTask uses for online time.
        loginStartTime = System.currentTimeMillis();
        // sdkManager is only set by a successful init; PadaLoginListener receives the outcome.
        sdkManager.padaLogin(activity, new PadaLoginListener(this));

    }

    @Override
    public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo) {
        this.activity = activity;
        // No SDK logout happens first; a relogin is simply a fresh padaLogin.
        login(activity, loginInfo);
    }

    @Override
    public void closePlatformView(Activity activity) {
        this.activity = activity;

    }

    @Override
    public void setFloatViewVisible(Activity activity, boolean isShow) {

    }
}
