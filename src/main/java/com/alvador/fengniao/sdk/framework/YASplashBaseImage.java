/*
 * Subclasses load an image into imageView and report through LoadSplashCallback. play shows the
 * layout on success and calls listener.onFinish two seconds later on the main looper, or calls it
 * at once on failure. Each report from loadImage leads to one onFinish.
 */
package com.alvador.fengniao.sdk.framework;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

/**
 * One splash image: loads it, shows the layout for a while and then finishes; an image that does not
 * load is skipped.
 */
public abstract class YASplashBaseImage implements YASplash {
    /**
     * How long a loaded image stays on screen before onFinish, in milliseconds.
     */
    private static final long SHOW_MILLIS = 2000;
    private final View layout;
    private final ImageView imageView;

    public YASplashBaseImage(View layout, ImageView imageView) {
        this.layout = layout;
        this.imageView = imageView;
    }

    /**
     * An implementation must call one of the callback's methods; if it calls neither, play never
     * calls onFinish and the splash hangs.
     */
    abstract void loadImage(Activity context, ImageView imageView, LoadSplashCallback callback);

    @Override
    public void play(Activity context, final YASplashListener listener) {
        loadImage(context, imageView, new LoadSplashCallback() {
            @Override
            public void onLoadSuccess() {
                layout.setVisibility(View.VISIBLE);
                // Posting to the main looper makes onFinish run on the main thread after the
                // delay, whichever thread reported success. The layout is left visible afterwards.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFinish();
                    }
                }, SHOW_MILLIS);
            }

            @Override
            public void onLoadFailed() {
                listener.onFinish();
            }
        });
    }
}
