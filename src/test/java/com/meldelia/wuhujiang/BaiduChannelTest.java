package com.meldelia.wuhujiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.KeyEvent;

import cn.draritro.commonsdk.Answers;
import cn.draritro.commonsdk.CommonSdkManger;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;

import com.baidu.gamesdk.BDGameSDK;
import com.meldelia.wuhujiang.example.Host;
import com.meldelia.wuhujiang.youai.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.GameServer;
import standin.StandIn;

/** The Baidu channel, driven from the Lua entry points as the game drives it. */
@RunWith(RobolectricTestRunner.class)
public class BaiduChannelTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        StandIn.reset();
        GameServer.clear();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        Answers.meta(activity).putString("serverUrl", GameServer.url());
        Host.idle();
    }

    /**
     * Remembers how many Lua calls were recorded so the wait ends only on a new one, then checks
     * that the new call targets luaFunction and parses the JSON after the first space.
     */
    private JSONObject login(int luaFunction, String account) throws Exception {
        StandIn.account = account;
        final int before = StandIn.recorded("lua").size();
        SDKInterface.gotoSDKLogIn(luaFunction);
        Host.await(() -> StandIn.recorded("lua").size() > before);
        String call = StandIn.last("lua");
        assertTrue(call, call.startsWith(luaFunction + " "));
        return new JSONObject(call.substring(call.indexOf(' ') + 1));
    }

    /**
     * Enters server s1 with role r9, 赵云, at level 5; later reports reuse these values.
     */
    private void enterServer() throws Exception {
        SDKInterface.loginServer("{\"serverId\":\"s1\",\"serverName\":\"一区\",\"roleId\":\"r9\",\"roleName\":\"赵云\","
                + "\"roleLevel\":\"5\",\"roleVipLevel\":\"1\",\"roleJinbi\":\"300\"}");
    }

    @Test
    public void startInitialisesTheChannelAndAMissingChannelIdFails() throws Exception {
        // Waits until the announcement step is recorded, then checks that the first Baidu record
        // holds the init settings.
        Host.await(() -> StandIn.recorded("baidu").contains("announcement"));
        assertEquals("init appId=6120345 appKey=wuhujiang-baidu-key domain=RELEASE orientation=PORTRAIT",
                StandIn.recorded("baidu").get(0));

        Answers answers = new Answers();
        // Removing platformChanleId from the meta-data makes a fresh init answer init -1.
        Answers.meta(activity).remove("platformChanleId");
        CommonSdkManger.getInstance().initCommonSdk(activity, new CommonSdkInitInfo(), answers);
        assertEquals("[init -1]", answers.codes.toString());
    }

    @Test
    public void loginReachesLuaAndACancelAsksToExit() throws Exception {
        JSONObject login = login(3, "liubei");
        assertEquals("101", login.getString("sdktype"));
        assertEquals("liubei", login.getString("openid"));
        assertEquals("liubei", login.getString("userName"));
        assertEquals("0", login.getString("timestamp"));
        assertTrue(Long.parseLong(login.getString("token")) > 0);
        // The login Lua function 3 is retained.
        assertEquals("3", StandIn.last("retain"));

        // A login with no account counts as a cancel and brings up the exit-confirm alert.
        StandIn.account = null;
        SDKInterface.gotoSDKLogIn(4);
        Host.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(activity.getString(R.string.GoToSDKExitTitle),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void payCreatesAnOrderAndChargesItsAmountInCents() throws Exception {
        login(3, "liubei");
        enterServer();
        SDKInterface.gotoSDKPay("{\"amount\":\"6.5\",\"payCallbackUrl\":\"http://pay.example/cb\","
                + "\"roleJuntuan\":\"蜀\",\"roleVipLevel\":\"1\",\"roleJinbi\":\"300\"}", 8);
        Host.await(() -> StandIn.last("baidu").startsWith("pay "));
        Map<String, String> order = GameServer.orders.get(0);
        assertEquals("liubei", order.get("uid"));
        // The amount 6.5 becomes 650 cents in the server order and in the Baidu pay call, whose
        // order id bridetra-1 is also sent as ext.
        assertEquals("650", order.get("amount"));
        assertEquals("r9", order.get("role_id"));
        assertEquals("http://pay.example/cb", order.get("callback_url"));
        assertEquals("pay order=bridetra-1 product=金币 cents=650 ratio=0 ext=bridetra-1", StandIn.last("baidu"));
        Host.await(() -> StandIn.last("lua").startsWith("8 "));
        // With no payment made, Lua function 8 gets code -2.
        assertEquals("-2", new JSONObject(StandIn.last("lua").substring(2)).getString("code"));
    }

    @Test
    public void payAnswersUnpaidPaidAndNotLoggedIn() throws Exception {
        final Answers answers = new Answers();
        CommonSdkManger manager = CommonSdkManger.getInstance();
        manager.initCommonSdk(activity, new CommonSdkInitInfo(), answers);
        // With the session expired, charging answers -1 and no pay call reaches Baidu; after
        // login, an unpaid charge answers -2 and a paid one 0, which leaves two orders.
        BDGameSDK.expireSession();
        CommonSdkChargeInfo charge = new CommonSdkChargeInfo();
        charge.setAmount(600);
        manager.showChargeView(activity, charge);
        Host.await(() -> answers.codes.contains("charge -1"));
        assertFalse(StandIn.last("baidu").startsWith("pay "));

        StandIn.account = "liubei";
        manager.showLoginView(activity, null);
        Host.await(() -> answers.codes.contains("login 0"));
        manager.showChargeView(activity, charge);
        Host.await(() -> answers.codes.contains("charge -2"));
        StandIn.paid = true;
        manager.showChargeView(activity, charge);
        Host.await(() -> answers.codes.contains("charge 0"));
        assertEquals(2, GameServer.orders.size());
    }

    @Test
    public void roleReportsReachTheServer() throws Exception {
        login(3, "liubei");
        enterServer();
        // Malformed JSON and a create of another type send nothing, so the three reports come from
        // enterServer, the createRole call and the level up.
        SDKInterface.loginServer("{bad");
        SDKInterface.notifyRoleLevelUp("{bad");
        SDKInterface.notifyRoleCreate("{\"type\":\"createRole\",\"roleName\":\"马超\",\"serverId\":\"s2\","
                + "\"serverName\":\"二区\",\"roleId\":\"r10\"}");
        SDKInterface.notifyRoleCreate("{\"type\":\"other\"}");
        SDKInterface.notifyRoleLevelUp("{\"level\":12}");
        Host.await(() -> GameServer.reports.size() == 3);
        List<String> seen = new ArrayList<String>();
        for (Map<String, String> report : GameServer.reports) {
            assertEquals("liubei", report.get("uid"));
            assertEquals("bridetra", report.get("channel"));
            assertTrue(Long.parseLong(report.get("online_seconds")) >= 0);
            seen.add(report.get("role_id") + " " + report.get("role_name") + " " + report.get("role_level"));
        }
        assertTrue(seen.toString(), seen.contains("r9 赵云 5"));
        // The created role r10 keeps level 5 from the earlier role until the level up sets 12.
        assertTrue(seen.toString(), seen.contains("r10 马超 5"));
        assertTrue(seen.toString(), seen.contains("r10 马超 12"));
    }

    @Test
    public void switchInsideTheSdkNotifiesLuaOnceAndTheNextLoginReplaysIt() throws Exception {
        login(3, "liubei");
        SDKInterface.setSwitchAccountCallback(9);
        Host.idle();
        Thread.sleep(150);
        Host.idle();
        // A switch in the float view notifies Lua function 9 with an empty object; the next login
        // returns guanyu without asking Baidu to log in again.
        BDGameSDK.switchAccountInFloatView("guanyu");
        Host.await(() -> "9 {}".equals(StandIn.last("lua")));
        assertEquals("guanyu", login(10, "someone else").getString("openid"));
        assertFalse(StandIn.recorded("baidu").contains("login someone else"));

        // A second switch then goes straight to function 10, so function 9 is called only once.
        BDGameSDK.switchAccountInFloatView("zhangfei");
        Host.await(() -> StandIn.last("lua").startsWith("10 ") && StandIn.last("lua").contains("zhangfei"));
        assertEquals(1, StandIn.recorded("lua").stream().filter(call -> call.startsWith("9 ")).count());
    }

    @Test
    public void switchAccountLogsOutAndAnExpiredSessionLogsInAgain() throws Exception {
        login(3, "liubei");
        // After switchAccount logs liubei out, entering a server sends no report within 300 ms.
        SDKInterface.switchAccount();
        Host.await(() -> StandIn.recorded("baidu").contains("logout liubei"));
        enterServer();
        Host.idle();
        Thread.sleep(300);
        assertTrue(GameServer.reports.isEmpty());

        login(3, "liubei");
        StandIn.account = "guanyu";
        final int before = StandIn.recorded("lua").size();
        // Expiring the session while guanyu is the account logs in again and answers Lua with
        // guanyu.
        BDGameSDK.expireSession();
        Host.await(() -> StandIn.recorded("lua").size() > before);
        assertTrue(StandIn.last("lua").contains("guanyu"));
    }

    @Test
    public void backKeyShowsTheSdkExitScreenAndKeepingPlayingKeepsTheGame() throws Exception {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Host.idle();
        // Back opens the SDK exit screen, keeps the activity running and leaves no prompt showing.
        assertEquals("exitScreen", StandIn.last("baidu"));
        assertFalse(activity.isFinishing());
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt == null || !prompt.isShowing());
    }

    @Test
    public void lifecycleReachesAnalyticsAndAdPage() {
        controller.pause().stop();
        // Analytics and the ad page record each lifecycle step twice, while Baidu gets one resume
        // and one pause and nothing for stop.
        assertEquals("[resume youai.MainActivity, resume youai.MainActivity, pause youai.MainActivity, pause youai.MainActivity]",
                StandIn.recorded("analytics").toString());
        assertEquals("[resume, pause]", StandIn.recorded("baidu").subList(StandIn.recorded("baidu").size() - 2,
                StandIn.recorded("baidu").size()).toString());
        assertEquals("[resume youai.MainActivity, resume youai.MainActivity, pause youai.MainActivity, stop youai.MainActivity, "
                + "stop youai.MainActivity]",
                StandIn.recorded("adPage").toString());
    }
}
