package com.meldelia.wuhujiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.view.KeyEvent;

import com.meldelia.wuhujiang.crashlog.CrashHandler;
import com.meldelia.wuhujiang.example.Host;
import com.meldelia.wuhujiang.platform.SDKAbstract;
import com.meldelia.wuhujiang.platform.SDKGameManager;
import com.meldelia.wuhujiang.youai.MainActivity;
import com.meldelia.wuhujiang.youai.platform.ChannelKKKWanBaiduPlatform;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class ShellTest {
    /**
     * One hour in milliseconds (3,600,000), used to turn the expected alarm offsets into trigger
     * times.
     */
    private static final long HOUR = 3600000L;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /** Records what the shell hands the platform SDK, and on which thread. */
    static class RecordingSdk extends SDKAbstract {
        /**
         * One entry per call, in arrival order, shaped "call thread callback roleName"; destroy
         * adds a bare "destroy".
         */
        final List<String> calls = new ArrayList<String>();

        @Override
        public int getSDKType() {
            return 1;
        }

        private void record(String call, Bundle params) {
            // True only on the main looper's thread, so a call the shell did not move onto the
            // main thread shows up as "other".
            boolean main = Looper.myLooper() == Looper.getMainLooper();
            // Bundle.getInt gives 0 and getString gives null for a missing key, so a login bundle
            // with callback 7 and no role name records "login main 7 null".
            calls.add(call + (main ? " main " : " other ") + params.getInt("luaCallbackFunction") + " "
                    + params.getString("roleName"));
        }

        @Override
        public void showLoginScene(Bundle params) {
            record("login", params);
        }

        @Override
        public void loginServer(Bundle params) {
            record("loginServer", params);
        }

        @Override
        public void destroy() {
            calls.add("destroy");
        }
    }

    @Before
    public void start() {
        StandIn.reset();
        // setup() takes the activity through create, start and resume, which is why the first test
        // can assert isResumed().
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        Host.idle();
    }

    private RecordingSdk useRecordingSdk() {
        RecordingSdk sdk = new RecordingSdk();
        // Replaces the SDK that MainActivity installed while starting, so tests must call this
        // after start() has run.
        SDKGameManager.setSDK(sdk);
        return sdk;
    }

    @Test
    public void startResumesWithThePlatformSdkInitialised() {
        assertTrue(activity.isResumed());
        assertTrue(SDKGameManager.getSDK() instanceof ChannelKKKWanBaiduPlatform);
        assertEquals("[resume youai.MainActivity, resume youai.MainActivity]", StandIn.recorded("analytics").toString());
        assertEquals("[true]", StandIn.recorded("assets").toString());
    }

    @Test
    public void luaCallsReachTheSdkOnTheMainThread() throws Exception {
        RecordingSdk sdk = useRecordingSdk();
        // The calls are made off the main thread so the recorded thread tag shows whether the
        // shell moves them onto it.
        Thread gl = new Thread(new Runnable() {
            @Override
            public void run() {
                SDKInterface.gotoSDKLogIn(7);
                SDKInterface.loginServer("{\"roleName\":\"关羽\",\"roleLevel\":3}");
                // The expected list has only two entries, so this payload, which is not JSON,
                // reaches no SDK method.
                SDKInterface.loginServer("not json");
            }
        });
        gl.start();
        // join only waits for the background thread; the sleep and Host.idle() then let the work
        // it handed to the main thread run before the check.
        gl.join();
        Thread.sleep(150);
        Host.idle();
        // loginServer had no luaCallbackFunction key, hence 0, and its role name 关羽 came through
        // from the JSON.
        assertEquals("[login main 7 null, loginServer main 0 关羽]", sdk.calls.toString());
    }

    @Test
    public void alarmsAreScheduledOnDestroyNotifyAndCancel() throws Exception {
        // Empties the alarm data and cancels existing alarms, so the count of two below comes only
        // from this test's entries.
        MainActivity.setAlamsData("", "0", 0);
        MainActivity.cancleAllAllarmsStatic();
        Calendar game = Calendar.getInstance();
        game.set(Calendar.HOUR_OF_DAY, 10);
        game.set(Calendar.MINUTE, 0);
        game.set(Calendar.SECOND, 0);
        long now = System.currentTimeMillis();
        // Entry 1: 08:00 daily, earlier than the game's 10:00, so tomorrow; entry 2: 12:00 in season 1,
        // two seasons (days) after the current season 3.
        MainActivity.setAlamsData("1<team>0<team>8<team>0<team>早安<group>2<team>1<team>12<team>0<team>春天到了",
                String.valueOf(game.getTimeInMillis()), 3);
        // The alarms are scheduled when the activity is destroyed, so the controller runs the full
        // pause, stop, destroy sequence before the shadow list is read.
        controller.pause().stop().destroy();

        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = shadowOf(alarms).getScheduledAlarms();
        assertEquals(2, scheduled.size());
        // The shadow list's order is not relied on; min and max pick out the earlier and later
        // alarm.
        long first = Math.min(scheduled.get(0).getTriggerAtMs(), scheduled.get(1).getTriggerAtMs());
        long second = Math.max(scheduled.get(0).getTriggerAtMs(), scheduled.get(1).getTriggerAtMs());
        // Offsets are taken from the 10:00 game clock and added to the real now: 08:00 next day is
        // 22 hours after 10:00, and 12:00 is 2 hours after 10:00 plus two 24-hour days, 50 hours;
        // the 5000 ms tolerance covers the time since now was read.
        assertEquals(now + 22 * HOUR, first, 5000);
        assertEquals(now + 50 * HOUR, second, 5000);

        for (ShadowAlarmManager.ScheduledAlarm alarm : scheduled) {
            // Sending each PendingIntent delivers what the alarm would at its trigger time; the
            // notifications are checked after Host.idle().
            alarm.operation.send();
        }
        Host.idle();
        NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification 201 carries the first entry, the 08:00 text 早安, under the game's title.
        Notification notification = shadowOf(nm).getNotification(201);
        assertNotNull(notification);
        assertEquals("五虎将", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("早安", notification.extras.getString(Notification.EXTRA_TEXT));
        // Both fired alarms produce a notification.
        assertEquals(2, shadowOf(nm).size());

        // Cancelling clears both the scheduled alarms and the notifications already shown.
        MainActivity.cancleAllAllarmsStatic();
        assertEquals(0, shadowOf(alarms).getScheduledAlarms().size());
        assertEquals(0, shadowOf(nm).size());
    }

    /** A media store with one picture, whose file the test chooses. */
    public static class Pictures extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance; pick sets it through the
         * class, and null gives a row whose data column is null.
         */
        static String path;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Every query, whatever its uri, answers with one row whose DATA column holds path,
            // which is where the shell looks for the picked file.
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[] {path});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private void pick(File picture) {
        Robolectric.setupContentProvider(Pictures.class, "pictures");
        Pictures.path = picture == null ? null : picture.getAbsolutePath();
        Intent pick = new Intent(Intent.ACTION_PICK);
        activity.startActivityForResult(pick, 9);
        // Feeds a RESULT_OK reply carrying the picture's uri to the activity as the result of the
        // pick started just above.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://pictures/1")));
        Host.idle();
    }

    @Test
    public void pickedPlayerHeadIsScaledSavedAndHandedToTheGame() throws Exception {
        File picture = new File(activity.getCacheDir(), "big.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 1280x960 picture, larger than the saved head.
            Bitmap.createBitmap(1280, 960, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Bundle user = new Bundle();
        user.putInt("serverId", 3);
        user.putInt("playerId", 42);
        // serverId 3 and playerId 42 reappear in the updateHead record "path 3 42", and player 42
        // names the file head42.png.
        activity.setUserData(user);
        activity.setPlayerId(42);
        pick(picture);

        File head = new File(activity.getExternalCacheDir(), "playerHead/head42.png");
        assertTrue(head.exists());
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(head.getAbsolutePath(), size);
        // Both sides are halved, 1280x960 to 640x480, keeping the 4:3 shape.
        assertEquals("640x480", size.outWidth + "x" + size.outHeight);
        assertEquals("[" + head.getAbsolutePath() + " 3 42]", StandIn.recorded("updateHead").toString());

        File noSuffix = new File(activity.getCacheDir(), "picture");
        assertTrue(picture.renameTo(noSuffix));
        // A file with no suffix is still accepted: the second pick adds a second updateHead
        // record.
        pick(noSuffix);
        assertEquals(2, StandIn.recorded("updateHead").size());
    }

    @Test
    public void undecodablePictureShowsTheToast() throws Exception {
        // The file is never written, so it cannot be decoded and the shell shows the format-error
        // toast.
        pick(new File(activity.getCacheDir(), "deleted.png"));
        assertEquals(activity.getString(R.string.imageisnotrightformedtips), ShadowToast.getTextOfLatestToast());
        // Clears the toast record so the next assert sees a toast from the null-path pick, not the
        // one above.
        ShadowToast.reset();
        pick(null);
        assertEquals(activity.getString(R.string.imageisnotrightformedtips), ShadowToast.getTextOfLatestToast());
        // Neither failed pick hands a head to the game.
        assertTrue(StandIn.recorded("updateHead").isEmpty());
    }

    @Test
    public void backKeyTheSdkLeavesShowsTheExitPromptAndConfirmEndsTheGame() {
        RecordingSdk sdk = useRecordingSdk();
        // With RecordingSdk in place the back key ends in the shell's own exit dialog, and the key
        // code is recorded under "key".
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Host.idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.SureToExitTitle), shadowOf(dialog).getTitle().toString());
        assertEquals("[" + KeyEvent.KEYCODE_BACK + "]", StandIn.recorded("key").toString());

        // Confirming ends the game: no game activity remains and the SDK's destroy is the first
        // call it saw.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        assertNull(GameActivity.getGameActivity());
        assertEquals("destroy", sdk.calls.get(0));
    }

    @Test
    public void askToExitShowsTheSdkExitPromptAndCancelKeepsPlaying() {
        // Uses the ChannelKKKWanBaiduPlatform installed at start, whose exit prompt carries the
        // SDK exit title and message.
        activity.onAskToExitGame();
        Host.idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.GoToSDKExitTitle), shadowOf(dialog).getTitle().toString());
        assertEquals("是否退出游戏？", shadowOf(dialog).getMessage().toString());
        // Cancelling only dismisses the dialog; the activity stays registered as the game
        // activity.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.idle();
        assertFalse(dialog.isShowing());
        assertEquals(activity, GameActivity.getGameActivity());
    }

    @Test
    public void clipboardAndVibrate() {
        // Only the clipData value of the JSON ends up on the clipboard.
        SDKInterface.setClipboardData("{\"clipData\":\"邀请码123\"}");
        SDKInterface.notifyVibrate();
        Host.idle();
        android.text.ClipboardManager clipboard =
                (android.text.ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("邀请码123", clipboard.getText().toString());
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // A single vibrate request lasts 100 ms.
        assertEquals(100, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void crashIsWrittenAndHandedOn() throws Exception {
        final List<Throwable> handedOn = new ArrayList<Throwable>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Installed before CrashHandler.init so it is the handler the crash is handed on to;
        // finally restores the previous default so later tests are unaffected.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                handedOn.add(e);
            }
        });
        try {
            CrashHandler.getInstance().init(activity.getApplicationContext());
            IllegalStateException crash = new IllegalStateException("boom");
            // Calls the new default handler directly instead of throwing, so the test thread keeps
            // running to check the log.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            File[] logs = new File(activity.getFilesDir(), "crashlog").listFiles();
            // Exactly one log file under filesDir/crashlog, containing the exception's message.
            assertEquals(1, logs.length);
            assertTrue(new String(java.nio.file.Files.readAllBytes(logs[0].toPath())).contains("boom"));
            assertEquals(crash, handedOn.get(0));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
