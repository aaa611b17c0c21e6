/*
 * Copies session_id and dk_user_id out of a successful reply when it is built. An absent key
 * leaves the field null, which DKFloatWindow shows as the visitor label.
 */
package com.bridetra.platform.response;

import org.json.JSONObject;

public class SessionResponse extends ResultResponse {
    private final String sessionId;
    private final String dkUserId;

    public SessionResponse(JSONObject reply) {
        sessionId = reply.optString("session_id", null);
        dkUserId = reply.optString("dk_user_id", null);
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getDkUserId() {
        return dkUserId;
    }
}
