package com.meldelia.wuhujiang.example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

/** Runs the main looper of the Robolectric host for the examples and the tests. */
public final class Host {
    private Host() {
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the splash's own layout shows, or 5 s have passed. */
    public static boolean waitForSplash(ExampleSplashActivity splash) throws InterruptedException {
        View layout = ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < 500 && layout.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            idle();
        }
        return layout.getVisibility() == View.VISIBLE;
    }
}
