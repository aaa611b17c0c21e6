package com.meldelia.wuhujiang.example;

import com.meldelia.wuhujiang.SDKInterface;
import com.meldelia.wuhujiang.platform.SDKGameManager;
import com.meldelia.wuhujiang.youai.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.StandIn;

/**
 * The start: runs the game's launcher activity in the Robolectric host through create, start and resume,
 * logs in through the Baidu stand-in with
 * the account "player1", then prints what the game did. The engine, Lua and the SDKs are the stand-ins of stubs/.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
    @Test
    public void run() throws InterruptedException {
        StandIn.account = "player1";
        ActivityController<MainActivity> game = Robolectric.buildActivity(MainActivity.class).setup();
        Host.idle();
        // The decor view has a parent only once the window is attached, and setup() does that
        // after resume.
        System.out.println("resumed: " + (game.get().getWindow().getDecorView().getParent() != null));
        System.out.println("platform SDK: " + SDKGameManager.getSDK().getClass().getSimpleName()
                + ", type " + SDKInterface.getPlatformType());
        System.out.println("SDK lifecycle: " + StandIn.recorded("analytics") + " " + StandIn.recorded("adPage"));
        SDKInterface.gotoSDKLogIn(1);
        for (int i = 0; i < 100 && StandIn.recorded("lua").isEmpty(); i++) {
            Thread.sleep(10);
            Host.idle();
        }
        System.out.println("Baidu SDK: " + StandIn.recorded("baidu"));
        System.out.println("Lua received: " + StandIn.recorded("lua"));
    }
}
