package com.meldelia.wuhujiang.example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.concurrent.Callable;

/** Runs the main looper of the Robolectric host for the examples and the tests. */
public final class Host {
    private Host() {
    }

    public static void idle() {
        // Runs only the tasks that are already due. It does not move the looper clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        // Moves the looper clock forward by millis and runs every task that falls due, so delayed
        // posts fire without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Runs the main looper until the condition holds, or 5 s have passed (worker threads and the servers
     * answer meanwhile); whether it holds.
     */
    public static boolean waitFor(Callable<Boolean> condition) throws Exception {
        // At most 500 rounds of a 10 ms real sleep, about 5 s of wall time. The sleep lets worker
        // threads progress, and idle() runs what they posted back.
        for (int i = 0; i < 500 && !condition.call(); i++) {
            Thread.sleep(10);
            idle();
        }
        // Checked once more, so a condition that became true in the last round still counts.
        return condition.call();
    }

    /** Waits for the condition as waitFor does, and fails when it never holds. */
    public static void await(Callable<Boolean> condition) throws Exception {
        if (!waitFor(condition)) {
            throw new AssertionError("timed out");
        }
    }

    /** Runs the main looper until the splash's own layout shows, or 5 s have passed. */
    public static boolean waitForSplash(ExampleSplashActivity splash) throws Exception {
        // The first child of android.R.id.content is the layout the splash set. It is looked up
        // once, before the wait starts.
        final View layout = ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        return waitFor(() -> layout.getVisibility() == View.VISIBLE);
    }
}
