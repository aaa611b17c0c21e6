package com.bridetra.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.mtjstatsdk.StatSDKService;
import com.bridetra.platform.dialog.AnnouncementDialog;
import com.bridetra.platform.util.Constants;
import com.bridetra.platform.util.PreferenceUtil;
import com.bridetra.platform.view.FullScreenDialog;
import com.meldelia.wuhujiang.example.Host;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.PlatformServer;
import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class DkPlatformCoreTest {
    private final DkPlatformCore core = DkPlatformCore.getInstance();
    private final List<String> answers = new ArrayList<String>();
    /**
     * Each answer is kept as raw JSON text in arrival order, so tests can read a code by index or
     * clear the list between phases.
     */
    private final IDKSDKCallBack callback = new IDKSDKCallBack() {
        @Override
        public void onResponse(String result) {
            answers.add(result);
        }
    };
    private Activity activity;

    /**
     * Writes the server URL into the application meta-data held by the Robolectric package
     * manager; pointing it at a closed port makes later requests fail.
     */
    private void serverAt(String url) {
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData.putString("dkServerUrl", url);
    }

    private int code(int index) throws Exception {
        return new JSONObject(answers.get(index)).getInt("code");
    }

    /**
     * Counts stat reports whose field equals value; calling equals on value means reports without
     * that field count as no match instead of throwing.
     */
    private long reported(String key, String value) {
        return PlatformServer.stats.stream().filter(s -> value.equals(s.get(key))).count();
    }

    @Before
    public void start() throws Exception {
        StandIn.reset();
        PlatformServer.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        serverAt(PlatformServer.url());
        core.setApplication(RuntimeEnvironment.getApplication());
    }

    @After
    public void closeDialogs() {
        core.removeFloatWindow();
        core.dismissDialogs();
        Constants.exitAdType = 0;
        Constants.backAdList = null;
    }

    /**
     * Runs an online-game init and idles Host for 5000 ms, the span after which the first test
     * sees init answer.
     */
    private void init() {
        core.init(activity, new DkPlatformSettings("10001", "key-10001", 0, DkPlatformSettings.GameCategory.ONLINE_GAME), callback);
        Host.idleFor(5000);
    }

    @Test
    public void initShowsTheSplashThenAnswersAndReportsTheFirstStartOnce() throws Exception {
        core.init(activity, new DkPlatformSettings("10001", "key-10001", 0, DkPlatformSettings.GameCategory.SINGLE_GAME), callback);
        Dialog splash = ShadowDialog.getLatestDialog();
        assertTrue(splash instanceof FullScreenDialog && splash.isShowing());
        ViewGroup startView = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        Host.idle();
        // A first line whose left edge is past zero shows that the splash text is not laid out
        // flush left.
        assertTrue(((TextView) startView.getChildAt(0)).getLayout().getLineLeft(0) > 0);
        // No answer comes before the 5000 ms idle; after it there is exactly one, with code 0, and
        // the splash is gone.
        assertTrue(answers.isEmpty());
        Host.idleFor(5000);
        assertEquals(1, answers.size());
        assertEquals(0, code(0));
        assertFalse(splash.isShowing());
        assertEquals("key-10001", PreferenceUtil.getInstance(activity).getString("mAppkey"));
        assertEquals("[0 dk_push_api_key]", StandIn.recorded("push").toString());
        assertEquals("[init key-10001, init key-10001, account " + StatSDKService.getCuid(activity) + " key-10001]",
                StandIn.recorded("gameStat").toString());
        assertEquals("channel 10001 key-10001", StandIn.recorded("stat").get(1));

        // A second init must not repeat the first-start report: action 34 is awaited until it
        // reaches one, and 200 ms later it is still one.
        init();
        Host.await(() -> reported("action", "34") == 1);
        Thread.sleep(200);
        assertEquals(1, reported("action", "34"));
        assertEquals(2, answers.size());
    }

    @Test
    public void initWithoutAnAppKeyShowsTheFailure() throws Exception {
        // An empty app key answers code 1 and shows an alert titled with the failure text.
        core.init(activity, new DkPlatformSettings("10001", "", 0, DkPlatformSettings.GameCategory.ONLINE_GAME), callback);
        Host.idleFor(5000);
        assertEquals(1, code(0));
        assertEquals("初始化失败", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        // Null settings give no further answer, only a toast, so the list stays at one.
        core.init(activity, null, callback);
        Host.idleFor(5000);
        assertEquals(1, answers.size());
        assertEquals("初始化失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void syncLoginStateStoresTheSessionOrFails() throws Exception {
        // With an account set, sync answers 1021 and stores the session id, the dk user id and
        // both user-info views.
        init();
        answers.clear();
        StandIn.account = "u1";
        core.syncLoginState(callback);
        Host.await(() -> answers.size() == 1);
        assertEquals(1021, code(0));
        assertTrue(PreferenceUtil.getInstance(activity).getString("91sessionId").startsWith("session-"));
        assertEquals("dk-u1", PreferenceUtil.getInstance(activity).getString("dkuserid"));
        assertEquals("u1", DkPlatformCore.getLoginUserInfo().getUid());
        assertEquals("dk-u1", DkPlatformCore.getCachedUserInfo().getDkUserId());

        ServerSocket closed = new ServerSocket(0);
        closed.close();
        // With the URL pointed at a closed port, the same sync answers 1022.
        serverAt("http://127.0.0.1:" + closed.getLocalPort() + "/");
        core.syncLoginState(callback);
        Host.await(() -> answers.size() == 2);
        assertEquals(1022, code(1));

        // Without an account, sync gives no answer; the sleep and idle leave time for one to
        // appear if it would, and the logged-in user is cleared.
        StandIn.account = null;
        core.syncLoginState(callback);
        Thread.sleep(200);
        Host.idle();
        assertEquals(2, answers.size());
        assertNull(DkPlatformCore.getLoginUserInfo());
    }

    @Test
    public void aRunOutSessionReachesTheSessionFailedCallback() throws Exception {
        init();
        final List<String> failed = new ArrayList<String>();
        core.setSessionFailedCallback(failed::add);
        StandIn.account = "u2";
        // Marking u2 as expired on the server makes sync answer 1022 and also hands the expiry
        // text to the session failed callback.
        PlatformServer.expiredUsers.add("u2");
        answers.clear();
        core.syncLoginState(callback);
        Host.await(() -> answers.size() == 1);
        assertEquals(1022, code(0));
        assertEquals("[会话已过期]", failed.toString());
    }

    @Test
    public void announcementsShowAndTheFirstActionIsSaved() throws Exception {
        init();
        PlatformServer.announcements.put(new JSONObject().put("title", "开服公告").put("content", "新区今日开放"));
        PlatformServer.actionAnnouncements.put(new JSONObject().put("actiontype", "1").put("time", "10:00")
                .put("title", "活动").put("content", "双倍经验").put("link", "http://event.example/1"));
        PlatformServer.actionAnnouncements.put(new JSONObject().put("actiontype", "2").put("actionnoticeurl", "u"));
        // An old notice url is saved first so its removal can be seen: only the first action,
        // which has no url, is stored.
        PreferenceUtil.getInstance(activity).putString("dk_actionanno_actionnoticeurl", "old");
        core.fetchAnnouncement(activity);
        // An AnnouncementDialog shows while loading and is closed once the results arrive.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof AnnouncementDialog && loading.isShowing());
        Host.await(() -> PreferenceUtil.getInstance(activity).getString("dk_actionanno_title") != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The plain announcement is shown with its title and content joined by a newline.
        assertEquals("开服公告\n新区今日开放", shadowOf(dialog).getMessage().toString());
        assertEquals("1", PreferenceUtil.getInstance(activity).getString("dk_actionanno_actiontype"));
        assertEquals("双倍经验", PreferenceUtil.getInstance(activity).getString("dk_actionanno_content"));
        assertNull(PreferenceUtil.getInstance(activity).getString("dk_actionanno_actionnoticeurl"));
        assertFalse(loading.isShowing());
    }

    @Test
    public void exitDialogsAnswerTheExitListener() throws Exception {
        init();
        final List<String> exits = new ArrayList<String>();
        DkExitListener listener = new DkExitListener() {
            @Override
            public void onExit() {
                exits.add("exit");
            }

            @Override
            public void onContinue() {
                exits.add("continue");
            }
        };
        // Exit ad settings are set directly on Constants, and the @After step restores them.
        Constants.exitAdType = 1;
        Constants.backAdList = Arrays.asList("新英雄", "限时礼包");
        core.showExitDialog(activity, listener);
        AlertDialog plain = ShadowAlertDialog.getLatestAlertDialog();
        // When not logged in, the exit dialog is a plain confirmation, and its positive button
        // answers onExit.
        assertEquals("还没有登录，确定要退出游戏吗？", shadowOf(plain).getMessage().toString());
        plain.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();

        StandIn.account = "u1";
        // When logged in, the dialog lists the back ad entries in order, and its negative button
        // answers onContinue.
        core.showExitDialog(activity, listener);
        AlertDialog ads = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("限时礼包", shadowOf(ads).getItems()[1].toString());
        ads.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.idle();
        assertEquals("[exit, continue]", exits.toString());
        // Both dialogs report action 42 and the bd_exit_ad event, so each count reaches two.
        Host.await(() -> reported("action", "42") == 2 && reported("event", "bd_exit_ad") == 2);
    }

    /**
     * The float window is taken to be the last child of the decor view; any other view there gives
     * null.
     */
    private Button floatButton() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View last = decor.getChildAt(decor.getChildCount() - 1);
        return last instanceof Button ? (Button) last : null;
    }

    @Test
    public void floatWindowShowsTheVisitorRefreshesAndReachesTheSuspendCallback() throws Exception {
        init();
        final List<String> clicks = new ArrayList<String>();
        core.setSuspendWindowCallback(clicks::add);
        StandIn.account = "u3";
        core.enableFloatWindow(activity);
        // Before sync the button shows the visitor label; after sync it shows the dk user id, and
        // a click passes that id to the suspend callback.
        assertEquals("游客", floatButton().getText().toString());

        core.syncLoginState(callback);
        Host.await(() -> floatButton().getText().toString().equals("dk-u3"));
        floatButton().performClick();
        assertEquals("[dk-u3]", clicks.toString());

        core.removeFloatWindow();
        // After removal no button is left, and enabling with a null activity has to return without
        // throwing.
        assertNull(floatButton());
        core.enableFloatWindow(null);
    }
}
