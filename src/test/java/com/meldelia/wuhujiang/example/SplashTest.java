/*
 * Drives the example splash activity under Robolectric and checks that it shows its image, waits,
 * and then starts the game's MainActivity and finishes itself.
 */
package com.meldelia.wuhujiang.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.meldelia.wuhujiang.youai.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Test
    public void splashShowsItsImageThenStartsTheGame() throws Exception {
        ExampleSplashActivity splash = Robolectric.buildActivity(ExampleSplashActivity.class).setup().get();
        assertTrue(Host.waitForSplash(splash));
        // The two waits bracket the hand-off: nothing is started after the first idleFor(1000),
        // but MainActivity is started and the splash finishing after the second.
        Host.idleFor(1000);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        Host.idleFor(1000);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
