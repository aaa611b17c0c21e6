/*
 * Picks one ChannelSdk by the build's channel id at init and forwards the game's login, charge,
 * role, logout, exit and lifecycle calls to it. Some lifecycle calls go to static hooks of
 * particular channel classes, chosen by instanceof. Results reach the game through the
 * CommonSdkCallBack stored at init.
 */
package cn.draritro.commonsdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ChannelSdk;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.channel.AnzhiSdk;
import cn.draritro.commonsdk.channel.BaiduSdk;
import cn.draritro.commonsdk.channel.CoolpadChannel;
import cn.draritro.commonsdk.channel.DdleChannel;
import cn.draritro.commonsdk.channel.DdlgChannel;
import cn.draritro.commonsdk.channel.DiandianChannel;
import cn.draritro.commonsdk.channel.Game2324Adapter;
import cn.draritro.commonsdk.channel.KenoChannel;
import cn.draritro.commonsdk.channel.LetvSdkAdapter;
import cn.draritro.commonsdk.channel.LiulianChannel;
import cn.draritro.commonsdk.channel.MuzhiSdkAdapter;
import cn.draritro.commonsdk.channel.NiuxAdapter;
import cn.draritro.commonsdk.channel.PadaChannel;
import cn.draritro.commonsdk.channel.SQwanAdapter;
import cn.draritro.commonsdk.channel.TencentSdk;
import cn.draritro.commonsdk.channel.TtwSdkAdapter;
import cn.draritro.commonsdk.channel.UmiSdk;
import cn.draritro.commonsdk.channel.XdwanSdk;
import cn.draritro.commonsdk.channel.XmwAdapter;
import cn.draritro.commonsdk.channel.YlSdk;
import cn.draritro.commonsdk.channel.YoukuChannel;
import cn.draritro.commonsdk.channel.YouziAdapter;
import cn.draritro.commonsdk.entry.CommonSdkChanleId;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

/**
 * The game's one entry to the channel layer: it runs the ChannelSdk that the build's channel id
 * (PhoneInfoUtil.getplatformChanleId) selects. Before init, or with an unknown channel, calls do nothing.
 */
public class CommonSdkManger {
	/**
	 * A lazily created singleton, guarded by the synchronized getInstance.
	 */
	private static CommonSdkManger instance;

	/**
	 * Null until initCommonSdk finds a known channel; every forwarding method checks it.
	 */
	private ChannelSdk channel;
	private CommonSdkCallBack callBack;
	/**
	 * The activity from init; onNewIntent passes it to Liulian, and it is null before init.
	 */
	private Activity activity;

	public static synchronized CommonSdkManger getInstance() {
		if (instance == null) {
			instance = new CommonSdkManger();
		}
		return instance;
	}

	/** Application-level start; no channel of this build needs one. */
	public void initGamesApi(Application app) {
	}

	public void initCommonSdk(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack cb) {
		this.activity = activity;
		callBack = cb;
		// The id comes from the build's configuration, so the channel is fixed for a run.
		int channelId = PhoneInfoUtil.getplatformChanleId(activity);
		channel = createChannel(channelId);
		if (channel == null) {
			// An unknown id reports init failure with -1 and leaves channel null.
			cb.initOnFinish("未知渠道: " + channelId, -1);
			return;
		}
		channel.init(activity, initInfo, cb);
	}

	private ChannelSdk createChannel(int channelId) {
		switch (channelId) {
		case CommonSdkChanleId.BAIDU:
			return new BaiduSdk();
		case CommonSdkChanleId.ANZHI:
			return new AnzhiSdk();
		case CommonSdkChanleId.LieBao:
			return new TtwSdkAdapter();
		case CommonSdkChanleId.DianDianLeGou:
			return new DdlgChannel();
		case CommonSdkChanleId.DianDian:
			return new DiandianChannel();
		case CommonSdkChanleId.leshi:
			return new LetvSdkAdapter();
		case CommonSdkChanleId.MZYW:
			return new MuzhiSdkAdapter();
		case CommonSdkChanleId.KENO:
			return new KenoChannel();
		case CommonSdkChanleId.ll:
			return new LiulianChannel();
		case CommonSdkChanleId.COOLPAD:
			return new CoolpadChannel();
		case CommonSdkChanleId.DDLE:
			return new DdleChannel();
		case CommonSdkChanleId.GAME3G:
			return new Game2324Adapter();
		case CommonSdkChanleId.GAME_37:
			return new SQwanAdapter();
		case CommonSdkChanleId.XUNLEI:
			return new NiuxAdapter();
		case CommonSdkChanleId.XMW:
			return new XmwAdapter();
		case CommonSdkChanleId.YOUZISDK:
			return new YouziAdapter();
		case CommonSdkChanleId.PADA:
			return new PadaChannel();
		case CommonSdkChanleId.YOUKU:
			return new YoukuChannel();
		case CommonSdkChanleId.YOUMI:
			return new UmiSdk();
		case CommonSdkChanleId.YOULE:
			return new XdwanSdk();
		case CommonSdkChanleId.YouLong:
			return new YlSdk();
		// Both ids share the Tencent implementation.
		case CommonSdkChanleId.YAOWAN_TENGXUN:
		case CommonSdkChanleId.CAOHUA_MSDK:
			return new TencentSdk();
		default:
			return null;
		}
	}

	public void setDebug(boolean debug) {
		// The log flag is set even before init; the channel's own setDebug runs only once a
		// channel exists.
		LogUtil.isDebug = debug;
		if (channel != null) {
			channel.setDebug(debug);
		}
	}

	public void showLoginView(Activity activity, CommonSdkLoginInfo loginInfo) {
		if (channel != null) {
			channel.login(activity, loginInfo);
		}
	}

	public void controlFlowView(Activity activity, boolean show) {
		if (channel != null) {
			channel.setFloatViewVisible(activity, show);
		}
		// Baidu's extra pause and resume happen only once its ad page exists.
		if (channel instanceof BaiduSdk && BaiduSdk.adPage != null) {
			if (show) {
				BaiduSdk.resumeSdks(activity);
			} else {
				BaiduSdk.pauseSdks(activity);
			}
		} else if (channel instanceof LiulianChannel) {
			if (show) {
				LiulianChannel.forwardResume(activity);
			} else {
				LiulianChannel.forwardPause(activity);
			}
		} else if (channel instanceof SQwanAdapter) {
			if (show) {
				SQwanAdapter.resumeSdk();
			} else {
				SQwanAdapter.pauseSdk();
			}
		} else if (channel instanceof TencentSdk) {
			if (show) {
				TencentSdk.onResume();
			} else {
				TencentSdk.onPause();
			}
		}
	}

	/**
	 * Asks the game server for the order id on a worker thread, then charges on the UI thread; no order id
	 * answers chargeOnFinish -1.
	 */
	public void showChargeView(final Activity activity, final CommonSdkChargeInfo chargeInfo) {
		// A local copy lets the worker thread use the channel chosen when charging began, even if
		// init runs again.
		final ChannelSdk sdk = channel;
		if (sdk == null) {
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				// A blocking server call, so it runs off the UI thread.
				final String orderId = sdk.getOrderId(chargeInfo, activity);
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Covers both failure forms: null on a bad reply and the string "null"
						// when nobody is logged in.
						if (TextUtils.isEmpty(orderId) || "null".equals(orderId)) {
							// Reads the callback field at answer time, so it is the one from the
							// latest init.
							callBack.chargeOnFinish("获取订单失败", -1);
							return;
						}
						chargeInfo.setOrderId(orderId);
						// The order id doubles as the callback info that goes to the channel.
						chargeInfo.setCallBackInfo(orderId);
						sdk.charge(activity, chargeInfo);
					}
				});
			}
		}).start();
	}

	public void sendExtendData(Activity activity, CommonSdkExtendData data) {
		if (channel != null) {
			channel.submitExtendData(activity, data);
		}
	}

	public void sendExtendDataRoleCreate(Activity activity, CommonSdkExtendData data) {
		// SQwan also gets its own role-creation hook, and then the common submit runs as for other
		// channels.
		if (channel instanceof SQwanAdapter) {
			SQwanAdapter.createRole(activity, data);
		}
		sendExtendData(activity, data);
	}

	public void sendExtendDataRoleLevelUpdate(Activity activity, CommonSdkExtendData data) {
		sendExtendData(activity, data);
	}

	/** A channel without a logout of its own (logout answers false) switches through its reLogin. */
	public boolean logOut(Activity activity) {
		// Traces: no channel returns false; logout true returns true; logout false triggers
		// reLogin and returns false.
		if (channel != null && !channel.logout(activity)) {
			channel.reLogin(activity, null);
			return false;
		}
		return channel != null;
	}

	/** true: the channel shows its own exit screen; false: the game shows its prompt. */
	public boolean ShowExitView(Activity activity) {
		// No channel means false, so the game shows its own prompt.
		return channel != null && channel.exit(activity);
	}

	public void DoRelease(Activity activity) {
		if (channel != null) {
			channel.closePlatformView(activity);
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only SQwan and YL take activity results; other channels ignore them.
		if (channel instanceof SQwanAdapter) {
			SQwanAdapter.activityResult(requestCode, resultCode, data);
		} else if (channel instanceof YlSdk) {
			YlSdk.onActivityResult(requestCode, resultCode, data);
		}
	}

	public void onStop(Activity activity) {
		// Each stop hook runs for only one channel type, and Baidu only once its ad page exists.
		if (channel instanceof BaiduSdk && BaiduSdk.adPage != null) {
			BaiduSdk.stopAdPage();
		} else if (channel instanceof LiulianChannel) {
			LiulianChannel.forwardStop(activity);
		} else if (channel instanceof SQwanAdapter) {
			SQwanAdapter.stopSdk();
		}
	}

	public void onWindowFocusChange() {
	}

	public void onNewIntent(Intent intent) {
		if (channel instanceof LiulianChannel) {
			LiulianChannel.forwardNewIntent(activity, intent);
		} else if (channel instanceof SQwanAdapter) {
			SQwanAdapter.newIntent(intent);
		} else if (channel instanceof TencentSdk) {
			TencentSdk.handleCallback(intent);
		}
	}
}
