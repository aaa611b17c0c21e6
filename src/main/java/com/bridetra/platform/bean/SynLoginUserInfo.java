package com.bridetra.platform.bean;

/**
 * A platform user: the Baidu uid (null when only the cached session is known), the session id and the
 * DK user id.
 */
public class SynLoginUserInfo {
    private final String uid;
    private final String sessionId;
    private final String dkUserId;

    /**
     * The session id and DK user id come from preferences and are null when nothing has stored
     * them.
     */
    public SynLoginUserInfo(String uid, String sessionId, String dkUserId) {
        this.uid = uid;
        this.sessionId = sessionId;
        this.dkUserId = dkUserId;
    }

    public String getUid() {
        return uid;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getDkUserId() {
        return dkUserId;
    }
}
