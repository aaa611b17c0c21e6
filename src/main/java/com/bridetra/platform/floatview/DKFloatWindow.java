/*
 * Puts one button on the host activity's decor view and labels it from the last synced session.
 * The label changes only while DKUIManager's refresh flag is set, and each refresh clears the
 * flag, so the flag must be set before the visitor-update broadcast arrives or the broadcast
 * changes nothing. destroy unregisters the receiver and detaches the button.
 */
package com.bridetra.platform.floatview;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.bridetra.platform.DKProCallbackListener;
import com.bridetra.platform.response.SessionResponse;
import com.bridetra.platform.ui.util.DKUIManager;

/**
 * The float button over the host activity: it shows the synced DK user (or "游客", a visitor), refreshes
 * on the visitor-update broadcast, and a click reaches the host's suspend-window callback.
 */
public class DKFloatWindow {
    public static volatile SessionResponse sessionResponse;
    private final Context context;
    private final Button button;
    private final BroadcastReceiver refresher = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            refresh();
        }
    };

    public DKFloatWindow(Context context) {
        this.context = context;
        button = new Button(context);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host receives the button's current label, which is either the user id or the
                // visitor text.
                DKProCallbackListener.onSuspendWindow(button.getText().toString());
            }
        });
        // If the refresh flag is unset at construction, the button starts with no text.
        refresh();
        // Only an Activity has a window to attach to, so any other context gets the receiver but
        // no visible button.
        if (context instanceof Activity) {
            ((ViewGroup) ((Activity) context).getWindow().getDecorView()).addView(button,
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        }
        context.registerReceiver(refresher, new IntentFilter("com.bridetra.ACTION_VISITOR_UPDATE"));
    }

    private void refresh() {
        if (DKUIManager.getInstance().isNeedRefresh()) {
            SessionResponse session = sessionResponse;
            // The volatile field is copied once, so the null check and the user-id read use the
            // same object; a null session or a null id shows the visitor text.
            button.setText(session == null || session.getDkUserId() == null ? "游客" : session.getDkUserId());
            DKUIManager.getInstance().setNeedRefresh(false);
        }
    }

    public void destroy() {
        context.unregisterReceiver(refresher);
        if (button.getParent() instanceof ViewGroup) {
            ((ViewGroup) button.getParent()).removeView(button);
        }
    }
}
