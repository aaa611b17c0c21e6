/*
 * An immutable title-and-content pair. AnnouncementResponse fills it from the reply, and
 * DKDialogUtil joins the pairs into one message.
 */
package com.bridetra.platform.bean;

public class AnnouncementItem {
    private final String title;
    private final String content;

    public AnnouncementItem(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
