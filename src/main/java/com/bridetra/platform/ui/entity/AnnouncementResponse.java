/*
 * Parses both arrays of a successful reply in the constructor into two lists. The getters hand out
 * those same list objects, so every caller shares them and can modify them.
 */
package com.bridetra.platform.ui.entity;

import com.bridetra.platform.bean.ActionAnnouncement;
import com.bridetra.platform.bean.AnnouncementItem;
import com.bridetra.platform.response.ResultResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The announcements and action announcements of the server's reply; both lists may be empty.
 */
public class AnnouncementResponse extends ResultResponse {
    private final List<AnnouncementItem> announcements = new ArrayList<AnnouncementItem>();
    private final List<ActionAnnouncement> actionAnnouncements = new ArrayList<ActionAnnouncement>();

    public AnnouncementResponse(JSONObject reply) {
        JSONArray items = reply.optJSONArray("announcements");
        // A missing array leaves the list empty, because the null check sits in the loop condition
        // and the loop simply does not run.
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            // optString without a fallback turns a missing title or content into an empty string.
            announcements.add(new AnnouncementItem(item.optString("title"), item.optString("content")));
        }
        JSONArray actions = reply.optJSONArray("action_announcements");
        for (int i = 0; actions != null && i < actions.length(); i++) {
            actionAnnouncements.add(new ActionAnnouncement(actions.optJSONObject(i)));
        }
    }

    public List<AnnouncementItem> getAnnouncements() {
        return announcements;
    }

    public List<ActionAnnouncement> getActionAnnouncements() {
        return actionAnnouncements;
    }
}
