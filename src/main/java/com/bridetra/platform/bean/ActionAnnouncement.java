/*
 * Wraps one JSON object from the server's reply and reads each field only when it is asked for, so
 * nothing is parsed or checked up front.
 */
package com.bridetra.platform.bean;

import org.json.JSONObject;

/**
 * An action announcement: type "1" carries time, title, content and link, type "2" a notice URL.
 */
public class ActionAnnouncement {
    private final JSONObject json;

    public ActionAnnouncement(JSONObject json) {
        this.json = json;
    }

    /**
     * Every getter passes null as the fallback, so an absent key gives null rather than an empty
     * string.
     */
    public String getActionType() {
        return json.optString("actiontype", null);
    }

    public String getTime() {
        return json.optString("time", null);
    }

    public String getTitle() {
        return json.optString("title", null);
    }

    public String getContent() {
        return json.optString("content", null);
    }

    public String getLink() {
        return json.optString("link", null);
    }

    public String getActionNoticeUrl() {
        return json.optString("actionnoticeurl", null);
    }
}
