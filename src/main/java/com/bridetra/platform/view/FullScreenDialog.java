package com.bridetra.platform.view;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog over the whole screen, for the splash.
 */
public class FullScreenDialog extends Dialog {
    /**
     * Only the theme passed in makes it cover the screen; the class adds nothing to Dialog.
     */
    public FullScreenDialog(Context context, int themeId) {
        super(context, themeId);
    }
}
