package com.bridetra.platform.dialog;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * The "loading" dialog of an announcement request.
 */
public class AnnouncementDialog extends ProgressDialog {
    /**
     * Takes an activity, since the dialog shows in its window.
     */
    public AnnouncementDialog(Activity activity) {
        super(activity);
    }
}
