package cn.draritro.commonsdk.api;

import android.content.Context;

import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.HashUtil;
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * Synchronous form posts to the game server (the manifest's "serverUrl"); call it on a worker thread.
 * Each call returns the reply body, or null when the server can't be reached.
 */
public class ServerApi {
	/**
	 * One shared instance. volatile, so worker threads see the URL the latest getInstance call
	 * wrote.
	 */
	private static final ServerApi instance = new ServerApi();
	private volatile String serverUrl;

	public static ServerApi getInstance(Context context) {
		instance.serverUrl = PhoneInfoUtil.getServerUrl(context);
		return instance;
	}

	/** Creates the order on the game server; the reply holds "order_id". */
	public String createOrder(CommonSdkChargeInfo chargeInfo, String channel) {
		return post(serverUrl + "order", orderParams(chargeInfo, channel));
	}

	/**
	 * Getters that return null leave their key out, because post skips null values.
	 */
	private HashMap<String, String> orderParams(CommonSdkChargeInfo chargeInfo, String channel) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("channel", channel);
		params.put("uid", chargeInfo.getUid());
		params.put("amount", String.valueOf(chargeInfo.getAmount()));
		params.put("rate", String.valueOf(chargeInfo.getRate()));
		params.put("product_id", chargeInfo.getProductId());
		params.put("product_name", chargeInfo.getProductName());
		params.put("server_id", chargeInfo.getServerId());
		params.put("server_name", chargeInfo.getServerName());
		params.put("role_id", chargeInfo.getRoleId());
		params.put("role_name", chargeInfo.getRoleName());
		params.put("role_level", chargeInfo.getRoleLevel());
		params.put("callback_url", chargeInfo.getCallbackURL());
		return params;
	}

	/** Creates the order with the channel's own parameters (Tencent's pay tokens) added. */
	public String createOrder(HashMap<String, String> extra, CommonSdkChargeInfo chargeInfo, String channel) {
		// extra is added last, so its keys override common parameters of the same name.
		HashMap<String, String> params = orderParams(chargeInfo, channel);
		params.putAll(extra);
		return post(serverUrl + "order", params);
	}

	/** Reports a finished pay for the platform's own Tencent channel. */
	public String reportPayResult(String channel, JSONObject payInfo) {
		return post(serverUrl + "pay/report", payParams(channel, payInfo));
	}

	/** Reports a finished pay for a partner's Tencent channel. */
	public String reportChannelPayResult(String channel, JSONObject payInfo) {
		return post(serverUrl + "pay/channel_report", payParams(channel, payInfo));
	}

	/**
	 * Every top-level key of payInfo is sent as its optString text. "channel" is put last, so it
	 * wins over a payInfo key of the same name.
	 */
	private HashMap<String, String> payParams(String channel, JSONObject payInfo) {
		HashMap<String, String> params = new HashMap<String, String>();
		for (Iterator<String> keys = payInfo.keys(); keys.hasNext();) {
			String key = keys.next();
			params.put(key, payInfo.optString(key));
		}
		params.put("channel", channel);
		return params;
	}

	/** Creates the order with the channel's access token; the reply holds "app_order_id" and the channel's "serial". */
	public String createOrderWithToken(CommonSdkChargeInfo chargeInfo, String channel, String accessToken) {
		HashMap<String, String> params = orderParams(chargeInfo, channel);
		params.put("access_token", accessToken);
		return post(serverUrl + "order", params);
	}

	/** Reports the role data, the channel uid and the seconds since login. */
	public String submitExtendData(String uid, CommonSdkExtendData data, String onlineSeconds, String channel) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("channel", channel);
		params.put("uid", uid);
		params.put("online_seconds", onlineSeconds);
		params.put("role_id", data.getRoleId());
		params.put("role_name", data.getRoleName());
		params.put("role_level", data.getRoleLevel());
		params.put("server_id", data.getServceId());
		params.put("server_name", data.getServceName());
		params.put("vip_level", data.getVipLevel());
		params.put("user_money", data.getUserMoney());
		return post(serverUrl + "role", params);
	}

	/** Checks a Liulian session id; the reply holds "status" (1: valid) and "userid". */
	public String verifyLiulianSession(String appId, String appKey, String sessionId, String sign, boolean debug) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("app_id", appId);
		params.put("app_key", appKey);
		params.put("sid", sessionId);
		params.put("sign", sign);
		params.put("debug", String.valueOf(debug));
		return post(serverUrl + "liulian/verify", params);
	}

	/** Hands the role to Liulian through the game server, signed with the channel's private key. */
	public String submitLiulianRoleData(String appId, String appKey, String userId, String serverId, String serverName,
			String roleId, String roleName, String roleLabel, String privateKey, boolean debug) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("app_id", appId);
		params.put("app_key", appKey);
		params.put("userid", userId);
		params.put("server_id", serverId);
		params.put("server_name", serverName);
		params.put("role_id", roleId);
		params.put("role_name", roleName);
		params.put("role_label", roleLabel);
		// The signature hashes appId, appKey, privateKey, userId and roleId joined without
		// separators, in that order. The private key itself is not sent.
		params.put("sign", HashUtil.hash(appId + appKey + privateKey + userId + roleId));
		params.put("debug", String.valueOf(debug));
		return post(serverUrl + "liulian/role", params);
	}

	/** Trades a Coolcloud auth code ({"code"}) for the account; the reply holds "openid" and "access_token". */
	public String requestLoginToken(String authCodeJson, String appId) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("auth_code", authCodeJson);
		params.put("app_id", appId);
		return post(serverUrl + "coolpad/token", params);
	}

	/** Checks a QMYX sign-in; the reply holds "ret" and "data" with "code", "user_key" and "nick_name". */
	public String verifyLogin(String accountId, String token, String appId, String appKey) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("account_id", accountId);
		params.put("token", token);
		params.put("app_id", appId);
		// The signature hashes appId, accountId, token and appKey, in that order. appKey itself is
		// not sent.
		params.put("sign", HashUtil.hash(appId + accountId + token + appKey));
		return post(serverUrl + "qmyx/verify", params);
	}

	/** Posts the parameters as a form; null values are left out. */
	public String post(String url, HashMap<String, String> params) {
		StringBuilder form = new StringBuilder();
		HttpURLConnection connection = null;
		try {
			for (Map.Entry<String, String> param : params.entrySet()) {
				// Null values are skipped. Keys and values are URL-encoded as UTF-8 and joined
				// with "&" in HashMap order, so the parameter order is unspecified: {a=1, b=x y}
				// gives "a=1&b=x+y" or "b=x+y&a=1".
				if (param.getValue() != null) {
					form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(param.getKey(), "UTF-8"))
							.append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
				}
			}
			// Any IOException, a malformed URL or a timeout included, makes the call return null.
			connection = (HttpURLConnection) new URL(url).openConnection();
			// Each of connecting and reading may take up to 10 s.
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = connection.getOutputStream();
			out.write(form.toString().getBytes("UTF-8"));
			out.close();
			// Bodies of 4xx and 5xx replies are returned too, so a non-null result does not mean
			// success. When there is no error stream, the result is "".
			InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream()
					: connection.getErrorStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; in != null && (n = in.read(buffer)) != -1;) {
				body.write(buffer, 0, n);
			}
			LogUtil.log(url + " -> " + body.toString("UTF-8"));
			return body.toString("UTF-8");
		} catch (IOException e) {
			LogUtil.log(url + " failed: " + e);
			return null;
		} finally {
			// Disconnects on every path, including failure.
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
