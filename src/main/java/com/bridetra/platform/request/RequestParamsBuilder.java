/*
 * Every form string starts from app(), which adds appid and appkey as read from DkPlatformCore at
 * call time. Each builder then adds its own fields and returns the percent-encoded query with no
 * leading question mark. Result codes become a JSON string with two fields.
 */
package com.bridetra.platform.request;

import android.net.Uri;

import com.bridetra.platform.DkPlatformCore;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the platform server's form parameters and the JSON results handed to the host app.
 */
public class RequestParamsBuilder {
    private static final RequestParamsBuilder instance = new RequestParamsBuilder();

    public static RequestParamsBuilder getInstance() {
        return instance;
    }

    public String buildSessionParams(String uid, String userType, String accessToken, int orient) {
        // For uid 42, type 1, token t and orient 0 this gives
        // appid=…&appkey=…&uid=42&user_type=1&access_token=t&orient=0. A null userType is sent as
        // the text "null", because String.valueOf turns null into that word.
        return app().appendQueryParameter("uid", uid)
                .appendQueryParameter("user_type", String.valueOf(userType))
                .appendQueryParameter("access_token", accessToken)
                .appendQueryParameter("orient", String.valueOf(orient))
                .build().getEncodedQuery();
    }

    public String buildAnnouncementParams() {
        return app().build().getEncodedQuery();
    }

    /** 1021: the session sync succeeded, 1022: it failed. */
    public String buildResult(int code) {
        return result(code, code == 1021 ? "同步登录状态成功" : "同步登录状态失败");
    }

    /** 0: init succeeded, anything else failed. */
    public String buildInitResult(int code) {
        return result(code, code == 0 ? "初始化成功" : "初始化失败");
    }

    private static Uri.Builder app() {
        DkPlatformCore core = DkPlatformCore.getInstance();
        return new Uri.Builder().appendQueryParameter("appid", core.getAppId())
                .appendQueryParameter("appkey", core.getAppKey());
    }

    private static String result(int code, String msg) {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("msg", msg);
        } catch (JSONException e) {
            // Both keys are fixed non-null strings, so put does not throw here; the wrapper only
            // satisfies the checked exception.
            throw new IllegalStateException(e);
        }
        return json.toString();
    }
}
