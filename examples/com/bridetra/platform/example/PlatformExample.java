/*
 * Drives the DK platform core the way a host app would: it sets the server URL in the app's
 * meta-data, queues one announcement, then runs init, login sync, the announcement fetch and the
 * exit dialog in that order. Each step advances or polls the Robolectric main looper through Host,
 * because the core's results arrive as posted work and dialogs.
 */
package com.bridetra.platform.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.bridetra.platform.DkExitListener;
import com.bridetra.platform.DkPlatformCore;
import com.bridetra.platform.DkPlatformSettings;
import com.bridetra.platform.IDKSDKCallBack;
import com.meldelia.wuhujiang.example.Host;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.PlatformServer;
import standin.StandIn;

/**
 * Example: what a host app writes to use the DK platform core, against the platform server stand-in,
 * with the user "player1" logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class PlatformExample {
    @Test
    public void run() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The URL goes into the app's manifest meta-data under "dkServerUrl" before init runs.
        shadowOf(host.getPackageManager()).getInternalMutablePackageInfo(host.getPackageName())
                .applicationInfo.metaData.putString("dkServerUrl", PlatformServer.url());
        // Queues one announcement so that fetchAnnouncement has content to show.
        PlatformServer.announcements.put(new JSONObject().put("title", "开服公告").put("content", "新区今日开放"));
        StandIn.account = "player1";
        IDKSDKCallBack print = new IDKSDKCallBack() {
            @Override
            public void onResponse(String result) {
                System.out.println("callback: " + result);
            }
        };

        DkPlatformCore core = DkPlatformCore.getInstance();
        core.setApplication(host.getApplication());
        core.init(host, new DkPlatformSettings("10001", "key-10001", 0, DkPlatformSettings.GameCategory.ONLINE_GAME), print);
        // Advances the main looper's clock by 5.5 s so that work init posts with a delay gets to
        // run.
        Host.idleFor(5500);
        core.syncLoginState(print);
        Host.waitFor(() -> DkPlatformCore.getLoginUserInfo() != null && DkPlatformCore.getLoginUserInfo().getDkUserId() != null);
        System.out.println("login user: " + DkPlatformCore.getLoginUserInfo().getDkUserId());
        core.fetchAnnouncement(host);
        // Records whichever dialog is latest right after the fetch; a different latest dialog then
        // means a newer one was shown.
        final AlertDialog loading = ShadowAlertDialog.getLatestAlertDialog();
        Host.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != loading);
        System.out.println("announcement: " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        core.showExitDialog(host, new DkExitListener() {
            @Override
            public void onExit() {
                System.out.println("exit dialog: exit");
            }

            @Override
            public void onContinue() {
                System.out.println("exit dialog: keep playing");
            }
        });
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("exit dialog shows: " + shadowOf(exit).getMessage());
        // The click only posts its handling, so the looper is idled to run the listener.
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.idle();
    }
}
