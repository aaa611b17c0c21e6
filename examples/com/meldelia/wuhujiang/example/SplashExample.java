/*
 * Starts the example splash, waits for its layout, lets 2 s of looper time pass, then prints which
 * activity it started and whether it is finishing.
 */
package com.meldelia.wuhujiang.example;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Example: the splash plays its placeholder image, then starts the game. */
@RunWith(RobolectricTestRunner.class)
public class SplashExample {
    @Test
    public void run() throws Exception {
        ExampleSplashActivity splash = Robolectric.buildActivity(ExampleSplashActivity.class).setup().get();
        System.out.println("splash image shown: " + Host.waitForSplash(splash));
        Host.idleFor(2000);
        // Returns null when nothing was started, hence the null check below.
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("then started: " + (next == null ? null : next.getComponent().getClassName()));
        System.out.println("splash finished: " + splash.isFinishing());
    }
}
