/*
 * Builds the splash shown while init runs: a vertical, centred layout with a white, size-24 title
 * above an indeterminate progress bar. start and stop only show or remove the bar, and release
 * detaches the whole view from whatever ViewGroup holds it.
 */
package com.bridetra.platform.view;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The splash: the platform's name over a spinning progress bar while init runs.
 */
public class StartView extends LinearLayout {
    private final ProgressBar progress;

    public StartView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        TextView name = new TextView(context);
        name.setText("百度游戏");
        name.setTextColor(0xFFFFFFFF);
        name.setTextSize(24);
        name.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(name);
        progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        addView(progress);
    }

    public void start() {
        progress.setVisibility(VISIBLE);
    }

    public void stop() {
        // GONE rather than INVISIBLE, so the bar also gives up its space and the centred title is
        // left alone in the middle.
        progress.setVisibility(GONE);
    }

    public void release() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
