package cn.draritro.commonsdk;

import android.app.Activity;
import android.os.Bundle;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.channel.YouziAdapter;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.util.CallbackNotifier;

import com.youzi.sdk.YouZiSDK;

/**
 * Hosts the Youzi (u7) sign-in and pay screens for YouziAdapter: extra "type" is "login", "relogin" or
 * "pay" (with the CommonSdkChargeInfo as "payInfo"); the result goes to callBack and the activity closes.
 */
public class YouZiSDKActivity extends Activity {
	/**
	 * Static: results go to whatever this holds when the SDK answers, so it must be set before the
	 * activity starts.
	 */
	public static CommonSdkCallBack callBack;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Any type other than "pay", a missing extra included, takes the login path, so "login"
		// and "relogin" act the same here.
		if ("pay".equals(getIntent().getStringExtra("type"))) {
			// A "pay" intent must carry payInfo.
			CommonSdkChargeInfo chargeInfo = (CommonSdkChargeInfo) getIntent().getSerializableExtra("payInfo");
			YouZiSDK.pay(this, chargeInfo.getOrderId(), chargeInfo.getAmount(), chargeInfo.getProductName(),
					new YouZiSDK.Listener() {
						@Override
						public void onResult(int code, String token, String data) {
							// Code 0 reports paid (0), and any other code reports -2.
							CallbackNotifier.notifyPayResult(callBack, code == 0 ? 0 : -2);
							finish();
						}
					});
		} else {
			YouZiSDK.login(this, new YouZiSDK.Listener() {
				@Override
				public void onResult(int code, String token, String data) {
					// On success the token becomes the uid and login continues in
					// YouziAdapter.loginWithToken; no result is reported from here. Code 2 reports
					// a cancel (2), and anything else -1.
					if (code == 0) {
						YouziAdapter.uid = token;
						YouziAdapter.loginWithToken(token, data);
					} else {
						CallbackNotifier.notifyLoginResult(YouZiSDKActivity.this, callBack, code == 2 ? 2 : -1);
					}
					// Closes in every case, success or not.
					finish();
				}
			});
		}
	}
}
