package com.bridetra.platform;

/**
 * The host app's callback; the result comes as JSON text.
 */
public interface IDKSDKCallBack {
    /**
     * Gets JSON text, such as the code and msg object RequestParamsBuilder builds, or a
     * "dk_response" extra.
     */
    void onResponse(String result);
}
