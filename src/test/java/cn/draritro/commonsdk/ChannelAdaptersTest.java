/*
 * Drives each channel adapter of CommonSdkManger through init, login, charge, role report, exit
 * and logout inside a Robolectric MainActivity. It checks what reaches the game through Answers,
 * what the channel code records in StandIn and what GameServer receives. Each test picks its
 * channel by putting platformChanleId and settings into the application meta-data. The helpers
 * init, login, pay and report carry the shared steps in that order. start resets StandIn,
 * GameServer and the answers before each test.
 */
package cn.draritro.commonsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import cn.draritro.commonsdk.entry.CommonSdkChanleId;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;

import com.coolcloud.uac.android.api.gameassist.GameAssistApi;
import com.iapppay.sdk.main.CoolPadPay;
import com.jiubang.game2324.Game2324Manager;
import com.meldelia.wuhujiang.example.Host;
import com.meldelia.wuhujiang.youai.MainActivity;
import com.youku.gamesdk.act.YKPlatform;

import java.security.KeyPairGenerator;

import java.util.Arrays;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.GameServer;
import standin.StandIn;

/** Every channel adapter other than Baidu, driven through CommonSdkManger as the game's platform class drives it. */
@RunWith(RobolectricTestRunner.class)
public class ChannelAdaptersTest {
    /**
     * Every test drives the object getInstance returns; each init hands it that test's own
     * activity and Answers.
     */
    private final CommonSdkManger manager = CommonSdkManger.getInstance();
    private MainActivity activity;
    private Bundle meta;
    private Answers answers;

    @Before
    public void start() throws Exception {
        // setup takes the activity through create, start and resume, so the game's own startup has
        // run before the test changes anything.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        meta = Answers.meta(activity);
        // serverUrl points the channel code at GameServer, so the orders and reports the tests
        // read end up in its lists.
        meta.putString("serverUrl", GameServer.url());
        // Idling first lets work queued by the activity's startup run, so the resets that follow
        // also clear whatever it recorded.
        Host.idle();
        StandIn.reset();
        GameServer.clear();
        answers = new Answers();
    }

    /** Selects the channel by its id, with its settings as "name", value pairs, and inits it. */
    private void init(int channelId, Object... settings) throws Exception {
        meta.putInt("platformChanleId", channelId);
        // Settings come as name, value pairs, so i steps by two and settings[i + 1] is the value;
        // an odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < settings.length; i += 2) {
            // Integer values are stored with putInt and all others as strings, so the int zone_id
            // 7 and the string "7" in the two tests that set zone_id reach the meta-data
            // differently.
            if (settings[i + 1] instanceof Integer) {
                meta.putInt((String) settings[i], (Integer) settings[i + 1]);
            } else {
                meta.putString((String) settings[i], String.valueOf(settings[i + 1]));
            }
        }
        manager.initCommonSdk(activity, new CommonSdkInitInfo(), answers);
        // Blocks until Answers holds "init 0", so no later call reaches the adapter before init
        // has answered.
        answers.await("init 0");
    }

    /** Logs the stand-in account in and returns the login the game receives. */
    private JSONObject login(String account) throws Exception {
        // The account the channel logs in as comes from StandIn.account, so it is set before the
        // login screen is asked for.
        StandIn.account = account;
        manager.showLoginView(activity, null);
        // The "login 0" message is a JSON object; its statusCode must be the string "0" and its
        // timestamp a positive number.
        JSONObject login = new JSONObject(answers.awaitMessage("login 0"));
        assertEquals("0", login.getString("statusCode"));
        // parseLong also fails the test when the timestamp is not numeric.
        assertTrue(Long.parseLong(login.getString("timestamp")) > 0);
        return login;
    }

    /** One unpaid charge, then a paid one, answering the channel's codes; both orders reach the server. */
    private Map<String, String> pay(int unpaidCode, int paidCode) throws Exception {
        // The same CommonSdkChargeInfo is sent twice; only StandIn.paid changes between the calls.
        CommonSdkChargeInfo charge = charge();
        manager.showChargeView(activity, charge);
        // next with 0 waits for the first charge answer and next with 1 for the second, so the two
        // codes cannot be mixed up even if both arrive before the first check.
        assertEquals(unpaidCode, answers.next("charge", 0));
        StandIn.paid = true;
        manager.showChargeView(activity, charge);
        assertEquals(paidCode, answers.next("charge", 1));
        // Both charges, unpaid and paid, must create an order on GameServer. The one returned, at
        // index 1, is the paid charge's order, which is why the recorded order ids in these tests
        // end in -2.
        assertEquals(2, GameServer.orders.size());
        return GameServer.orders.get(1);
    }

    private CommonSdkChargeInfo charge() {
        CommonSdkChargeInfo charge = new CommonSdkChargeInfo();
        // Amount 600 at rate 10: several channels record it as 6 (price=6, money=6, sum=6) and as
        // 6 × 10 = 60 units of product (desc=60元宝, x60, saveNum 60), so amount is in hundredths.
        // The u7 and yk channels record 600 unchanged.
        charge.setAmount(600);
        charge.setRate(10);
        charge.setProductName("元宝");
        // A numeric server id; the xdwan test swaps in "一区" and gets charge code -1.
        charge.setProductId("1");
        charge.setRoleId("r9");
        charge.setServerId("1");
        charge.setRoleLevel("5");
        return charge;
    }

    /** A channel thread that still runs its message loop. */
    private static boolean looping(StackTraceElement[] stack) {
        // Arrays.toString joins every frame into one string. A thread counts only if its stack
        // both runs Looper.loop and has a frame from a class under cn.draritro.commonsdk.channel.
        String frames = Arrays.toString(stack);
        return frames.contains("android.os.Looper.loop") && frames.contains("cn.draritro.commonsdk.channel.");
    }

    /** Reports the role and returns the report the server stored; the reporting thread ends. */
    private Map<String, String> report() throws Exception {
        manager.sendExtendData(activity, role());
        // Waits until exactly one report is stored.
        Host.await(() -> GameServer.reports.size() == 1);
        // Then waits until no thread has a channel frame inside Looper.loop, so the channel's
        // reporting thread has left its loop before the test goes on.
        Host.await(() -> Thread.getAllStackTraces().values().stream().noneMatch(ChannelAdaptersTest::looping));
        Map<String, String> report = GameServer.reports.get(0);
        assertEquals("r9", report.get("role_id"));
        // The message is the raw value, so a failure shows the number that came back; the bound
        // allows up to 3599 seconds.
        assertTrue(report.get("online_seconds"), Long.parseLong(report.get("online_seconds")) < 3600);
        return report;
    }

    /** A channel without a logout of its own switches through its login: the new account logs in. */
    private void logoutSwitches() throws Exception {
        // The new account is set first, so the login the channel runs again picks up machao.
        StandIn.account = "machao";
        // For these channels logOut returns false; the switch shows only as a later "login 0"
        // whose message contains machao.
        assertFalse(manager.logOut(activity));
        // awaitMessage inside the condition re-reads the newest "login 0" on each poll until it
        // carries machao rather than guanyu.
        Host.await(() -> answers.awaitMessage("login 0").contains("machao"));
    }

    private CommonSdkExtendData role() {
        // role_id r9 matches charge(), and report() checks it. The server and role names appear in
        // some channels' records, as the umi and sqwan tests assert.
        CommonSdkExtendData data = new CommonSdkExtendData();
        data.setRoleId("r9");
        data.setRoleName("赵云");
        data.setRoleLevel("5");
        data.setServceId("s1");
        data.setServceName("一区");
        return data;
    }

    @Test
    public void anzhi() throws Exception {
        // The expected init record shows the mapping: the mi_key value becomes appKey, mi_id
        // becomes secret and game_name becomes game.
        init(CommonSdkChanleId.ANZHI, "mi_id", "secret", "mi_key", "key", "game_name", "吴虎将");
        assertEquals("init appKey=key secret=secret channel=AnZhi game=吴虎将", StandIn.recorded("anzhi").get(0));
        manager.showLoginView(activity, null);
        // Before StandIn.account is set, the first login ends with code 2 here, where many other
        // channels answer -1.
        answers.await("login 2");
        assertEquals("guanyu", login("guanyu").getString("userId"));
        Map<String, String> order = pay(-2, 0);
        assertEquals("guanyu", order.get("uid"));
        // 600 hundredths show as price=6 and, at rate 10, as 60 units in desc.
        assertEquals("pay order=anzhi-2 price=6 desc=60元宝", StandIn.last("anzhi"));
        assertEquals("anzhi", report().get("channel"));
        // The role record is polled rather than read at once, since report() returns on the
        // server's report alone.
        Host.await(() -> StandIn.last("anzhi").startsWith("role guanyu"));

        // ShowExitView returns true here, and the channel's own exit answers code 2.
        assertTrue(manager.ShowExitView(activity));
        answers.await("exit 2");
        // logOut returns true, and the answers must include both "relogin 0" and "logout 0".
        assertTrue(manager.logOut(activity));
        answers.await("relogin 0");
        assertTrue(answers.codes.contains("logout 0"));
    }

    @Test
    public void ttw() throws Exception {
        init(CommonSdkChanleId.LieBao);
        manager.showLoginView(activity, null);
        answers.await("login -1");
        assertEquals("guanyu", login("guanyu").getString("userId"));
        assertEquals("guanyu", pay(-2, 0).get("uid"));
        // money=6 comes from amount 600, and attach carries the order id lb-2.
        assertEquals("pay money=6 role=r9 server=1 product=元宝 desc=元宝 attach=lb-2", StandIn.last("ttw"));
        assertEquals("lb", report().get("channel"));
        // ShowExitView returns false, so the exit is left to the game.
        assertFalse(manager.ShowExitView(activity));
        logoutSwitches();
    }

    @Test
    public void letv() throws Exception {
        init(CommonSdkChanleId.leshi);
        manager.showLoginView(activity, null);
        // Once queued work has run, this channel still has given no login answer, unlike those
        // that answer -1.
        Host.idle();
        assertEquals(0, answers.count("login"));
        assertEquals("guanyu", login("guanyu").getString("userId"));
        assertEquals("guanyu", pay(-2, 0).get("uid"));
        assertTrue(StandIn.last("letv"), StandIn.last("letv").contains("order=letv-2, price=6"));
        CommonSdkChargeInfo cents = charge();
        // 650 hundredths must appear as price=6.5, so the fraction is kept; this is the third
        // charge, order letv-3.
        cents.setAmount(650);
        manager.showChargeView(activity, cents);
        Host.await(() -> StandIn.last("letv").contains("order=letv-3, price=6.5,"));
        assertEquals("letv", report().get("channel"));
        assertTrue(manager.ShowExitView(activity));
        answers.await("exit -1");
        assertTrue(manager.logOut(activity));
    }

    @Test
    public void muzhi() throws Exception {
        init(CommonSdkChanleId.MZYW);
        manager.showLoginView(activity, null);
        answers.await("login -1");
        JSONObject login = login("guanyu");
        // userName carries the account name; userId is taken from the login, and the order must
        // carry that same value as uid.
        assertEquals("guanyu", login.getString("userName"));
        String uid = login.getString("userId");
        assertEquals(uid, pay(-2, 0).get("uid"));
        assertEquals("toast 支付6元成功", StandIn.last("muzhi"));
        assertEquals("muzhi", report().get("channel"));
        // controlFlowView with false is recorded as pause.
        manager.controlFlowView(activity, false);
        assertEquals("pause", StandIn.last("muzhi"));
        // With exitConfirmed set, the channel's exit ends with code 0.
        StandIn.exitConfirmed = true;
        assertTrue(manager.ShowExitView(activity));
        answers.await("exit 0");
        logoutSwitches();
    }

    @Test
    public void keno() throws Exception {
        init(CommonSdkChanleId.KENO);
        manager.showLoginView(activity, null);
        // The first login shows up only as the toast it shows, not as an answer.
        Host.await(() -> "取消登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("guanyu", login("guanyu").getString("userId"));
        assertEquals("guanyu", pay(-2, 0).get("uid"));
        assertEquals("pay amount=6 name=元宝 desc=keno-2 notify=http://notify.example/platform_api/keno_notify.php",
                StandIn.last("keno"));
        assertEquals("keno", report().get("channel"));
        assertFalse(manager.ShowExitView(activity));
        // logOut returns true and answers "logout 0", and the channel records a logout of guanyu.
        assertTrue(manager.logOut(activity));
        answers.await("logout 0");
        assertEquals("logout guanyu", StandIn.last("keno"));
    }

    @Test
    public void liulianChecksTheSessionWithTheServer() throws Exception {
        init(CommonSdkChanleId.ll, "game_private_key", "secret", "platform", "android");
        manager.showLoginView(activity, null);
        answers.await("login -1");
        JSONObject login = login("guanyu");
        assertEquals("guanyu", login.getString("userId"));
        // Index 3 is the fourth thing the ll channel recorded.
        assertEquals("floatingButton shown", StandIn.recorded("ll").get(3));
        assertEquals("guanyu", pay(-2, 0).get("uid"));
        assertEquals("pay order=ll-2 amount=6.0 product=元宝 role=r9", StandIn.last("ll"));
        assertEquals("ll", report().get("channel"));
        // The server records the role check as the account followed by the role id.
        Host.await(() -> "liulian role guanyu r9".equals(StandIn.last("server")));
        // true is recorded as resume, false as pause, and onStop as stop.
        manager.controlFlowView(activity, true);
        assertEquals("resume", StandIn.last("ll"));
        manager.controlFlowView(activity, false);
        assertEquals("pause", StandIn.last("ll"));
        manager.onStop(activity);
        assertEquals("stop", StandIn.last("ll"));
        assertFalse(manager.ShowExitView(activity));
        logoutSwitches();
    }

    @Test
    public void coolpadTradesTheAuthCodeAndChecksThePaySign() throws Exception {
        // A fresh 1024-bit RSA key pair is made on each run. Its private key, as PKCS#8 bytes in
        // one Base64 line (NO_WRAP), is the game's app_key, and the platform's public key checks
        // the pay sign.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        String gameKey = Base64.encodeToString(generator.generateKeyPair().getPrivate().getEncoded(), Base64.NO_WRAP);
        init(CommonSdkChanleId.COOLPAD, "app_key", gameKey, "charge_public_key", CoolPadPay.PLATFORM_PUBLIC_KEY);
        manager.showLoginView(activity, null);
        answers.await("login -1");
        assertEquals("guanyu", login("guanyu").getString("userId"));
        assertEquals("guanyu", pay(-2, 0).get("uid"));
        // The pay record holds URL-encoded JSON: %22 is a quote and %3A a colon, so this finds
        // "cporderid":"coolpad-2".
        assertTrue(StandIn.last("coolpad").contains("%22cporderid%22%3A%22coolpad-2%22"));
        assertEquals("coolpad", report().get("channel"));

        StandIn.account = "zhangfei";
        // switchAccount answers "relogin 4".
        GameAssistApi.switchAccount();
        answers.await("relogin 4");
        Host.await(() -> answers.awaitMessage("login 0").contains("zhangfei"));
        // The very next answer must be the "login 0" for zhangfei: the index of "relogin 4" plus
        // one equals the index of the last "login 0".
        assertEquals(answers.codes.indexOf("relogin 4") + 1, answers.codes.lastIndexOf("login 0"));
        assertFalse(manager.ShowExitView(activity));
        logoutSwitches();
    }

    @Test
    public void ddle() throws Exception {
        init(CommonSdkChanleId.DDLE);
        manager.showLoginView(activity, null);
        Host.idle();
        assertEquals(0, answers.count("login"));
        assertEquals("guanyu", login("guanyu").getString("userId"));
        // pay(-2, -2): this channel answers -2 even for the paid charge, while its record still
        // shows paid=true, so the paid state is checked only through the record.
        assertEquals("guanyu", pay(-2, -2).get("uid"));
        assertEquals("pay order=ddle-2 sum=6 detail= 1元=10元宝 ext=ddle-2 paid=true", StandIn.last("ddle"));
        assertEquals("ddle", report().get("channel"));
        assertFalse(manager.ShowExitView(activity));
        logoutSwitches();
    }

    @Test
    public void game2324ReportsAFloatBarSwitchWhenTheBarShowsAgain() throws Exception {
        // cp_id is an Integer, so init stores it with putInt.
        init(CommonSdkChanleId.GAME3G, "cp_id", 77);
        manager.showLoginView(activity, null);
        answers.await("login -1");
        assertEquals("guanyu", login("guanyu").getString("userId"));
        manager.showChargeView(activity, charge());
        Host.await(() -> StandIn.last("3g").startsWith("recharge"));
        // A single unpaid charge, not run through pay(); 600 hundredths are recorded as amount=6.
        assertEquals("recharge order=3g-1 amount=6 paid=false", StandIn.last("3g"));
        CommonSdkChargeInfo underOneYuan = charge();
        // 50 hundredths are recorded as amount=0, so whole units drop the fraction here, unlike
        // letv's 6.5.
        underOneYuan.setAmount(50);
        manager.showChargeView(activity, underOneYuan);
        Host.await(() -> StandIn.last("3g").startsWith("recharge order=3g-2"));
        assertEquals("recharge order=3g-2 amount=0 paid=false", StandIn.last("3g"));
        // orders.get(0) is the first of these two charges.
        assertEquals("guanyu", GameServer.orders.get(0).get("uid"));
        assertEquals("3g", report().get("channel"));

        // The bar is shown, the account is switched from it, then the bar is shown again. By then
        // "relogin 4" must be the second-to-last answer, and the newest "login 0" must carry
        // zhangfei.
        manager.controlFlowView(activity, true);
        StandIn.account = "zhangfei";
        Game2324Manager.switchAccountInFloatbar();
        Host.idle();
        manager.controlFlowView(activity, true);
        assertEquals("relogin 4", answers.codes.get(answers.codes.size() - 2));
        assertTrue(answers.awaitMessage("login 0").contains("zhangfei"));
        assertFalse(manager.ShowExitView(activity));
        assertTrue(manager.logOut(activity));
        answers.await("logout 0");
    }

    @Test
    public void sqwanVerifiesTheTokenWith37() throws Exception {
        init(CommonSdkChanleId.GAME_37, "sqwan_verify_url", GameServer.url() + "sqwan/verify/token/");
        manager.showLoginView(activity, null);
        answers.await("login -1");
        JSONObject login = login("guanyu");
        assertEquals("guanyu", login.getString("userName"));
        assertEquals(login.getString("userId"), pay(-2, 0).get("uid"));
        assertTrue(StandIn.last("37").startsWith("pay order=37-2 money=6 rate=10 role=r9 level=5"));
        // Uses sendExtendDataRoleCreate rather than report(). It must store one server report and
        // record a role line, plus a createRole line with server s1.
        manager.sendExtendDataRoleCreate(activity, role());
        Host.await(() -> GameServer.reports.size() == 1 && StandIn.last("37").startsWith("role r9"));
        assertTrue(StandIn.recorded("37").contains("createRole server=s1"));
        assertTrue(Long.parseLong(GameServer.reports.get(0).get("online_seconds")) < 3600);
        manager.controlFlowView(activity, true);
        manager.controlFlowView(activity, false);
        manager.onStop(activity);
        manager.onNewIntent(new Intent());
        manager.onActivityResult(5, 0, null);
        // subList takes only the last five records, so records from earlier init, login and pay
        // don't affect the check of the forwarding order.
        assertEquals("[resume, pause, stop, newIntent, activityResult 5]",
                StandIn.recorded("37").subList(StandIn.recorded("37").size() - 5, StandIn.recorded("37").size()).toString());
        assertTrue(manager.ShowExitView(activity));
        answers.await("exit -1");
        logoutSwitches();
    }

    @Test
    public void niux() throws Exception {
        init(CommonSdkChanleId.XUNLEI, "xunlei_game_id", "g1", "xunlei_key", "k1", "xunlei_server_id", "s1");
        manager.showLoginView(activity, null);
        answers.await("login -1");
        assertEquals("guanyu", login("guanyu").getString("userId"));
        manager.showChargeView(activity, charge());
        Host.await(() -> StandIn.last("xunlei").startsWith("charge"));
        // One unpaid charge only; the record shows it as the first order, xunlei-1.
        assertEquals("charge amount=6 role=r9 data=xunlei-1 paid=false", StandIn.last("xunlei"));
        assertEquals("xunlei", report().get("channel"));
        assertFalse(manager.ShowExitView(activity));
        assertTrue(manager.logOut(activity));
        answers.await("logout 0");
    }

    @Test
    public void xmwTradesTheCodeForATokenAndFetchesTheUser() throws Exception {
        init(CommonSdkChanleId.XMW, "xmw_app_id", "x1", "xmw_user_info_url", GameServer.url() + "xmwan/users/me");
        manager.showLoginView(activity, null);
        answers.await("login 2");
        assertEquals("guanyu", login("guanyu").getString("userId"));
        assertEquals("guanyu", pay(-2, 0).get("uid"));
        assertTrue(StandIn.last("xmwan"), StandIn.last("xmwan").startsWith("pay order=xmwan-2 serial=serial-xmwan-2"));
        assertEquals("xmwan", report().get("channel"));
        assertTrue(manager.ShowExitView(activity));
        // Pressing the exit dialog's negative button must answer "exit -1".
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        answers.await("exit -1");
        logoutSwitches();
    }

    /** Opens the Youzi screen that the adapter started, as the system would. */
    private void openYouzi() {
        // getNextStartedActivity takes the intent off the shadow's queue, so each call handles one
        // start, and the intent must target YouZiSDKActivity.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(YouZiSDKActivity.class.getName(), started.getComponent().getClassName());
        // Building the activity from that intent and running setup plays the part of the system
        // launch.
        Robolectric.buildActivity(YouZiSDKActivity.class, started).setup();
    }

    @Test
    public void youziSignsInAndPaysOnItsOwnScreen() throws Exception {
        init(CommonSdkChanleId.YOUZISDK);
        // The first screen opens before StandIn.account is set and ends with "login 2".
        manager.showLoginView(activity, null);
        openYouzi();
        answers.await("login 2");
        StandIn.account = "guanyu";
        manager.showLoginView(activity, null);
        openYouzi();
        assertEquals("guanyu", new JSONObject(answers.awaitMessage("login 0")).getString("userId"));
        for (int paid = 0; paid < 2; paid++) {
            StandIn.paid = paid == 1;
            manager.showChargeView(activity, charge());
            final int orders = paid + 1;
            // peekNextStartedActivity leaves the intent queued for openYouzi; the order count must
            // also reach paid + 1 first, and orders is final so the lambda can read it.
            Host.await(() -> shadowOf(activity).peekNextStartedActivity() != null && GameServer.orders.size() == orders);
            openYouzi();
            assertEquals(paid == 1 ? 0 : -2, answers.next("charge", paid));
        }
        // u7 records amount=600 unchanged rather than 6.
        assertEquals("pay order=u7-2 amount=600 product=元宝 paid=true", StandIn.last("u7"));
        assertEquals("u7", report().get("channel"));
        assertFalse(manager.ShowExitView(activity));
        StandIn.account = "machao";
        // logOut returns false and starts the Youzi screen again, where machao logs in.
        assertFalse(manager.logOut(activity));
        openYouzi();
        Host.await(() -> answers.awaitMessage("login 0").contains("machao"));
    }

    @Test
    public void padaChecksTheRoleTokenWithTheServer() throws Exception {
        init(CommonSdkChanleId.PADA);
        manager.showLoginView(activity, null);
        answers.await("login -1");
        assertEquals("guanyu", login("guanyu").getString("userId"));
        assertEquals("guanyu", pay(-2, 0).get("uid"));
        // x60 value=60 is 6 whole units at rate 10, with product id 1 in brackets after the
        // product name.
        assertTrue(StandIn.last("pada").startsWith("pay order=pada-2 item=元宝(1) x60 value=60"));
        assertEquals("pada", report().get("channel"));
        assertFalse(manager.ShowExitView(activity));
        logoutSwitches();
    }

    @Test
    public void youkuChecksTheSessionAndItsFloatSwitchLogsOut() throws Exception {
        init(CommonSdkChanleId.YOUKU, "youku_ext", "wuhujiang", "youku_app_key", "yk-key");
        manager.showLoginView(activity, null);
        answers.await("login -1");
        String uid = login("guanyu").getString("userId");
        assertEquals(uid, pay(-2, 0).get("uid"));
        // ext joins the youku_ext setting and the order id with ||, and the amount stays 600.
        assertTrue(StandIn.last("yk").startsWith("pay order=yk-2 amount=600 product=元宝(1) ext=wuhujiang||yk-2"));
        assertEquals("yk", report().get("channel"));
        // Switching in the float answers "relogin 0" and records a logout of guanyu.
        YKPlatform.switchAccountInFloat();
        answers.await("relogin 0");
        assertEquals("logout guanyu", StandIn.last("yk"));
        assertTrue(manager.ShowExitView(activity));
        answers.await("exit -1");
        assertTrue(manager.logOut(activity));
    }

    @Test
    public void umiLogsInAndLogoutAsksForANewLogin() throws Exception {
        init(CommonSdkChanleId.YOUMI, "mi_id", "umi-app", "mi_key", "umi-secret", "game_id", "g7");
        manager.showLoginView(activity, null);
        answers.await("login -1");
        assertEquals("guanyu", login("guanyu").getString("userId"));
        assertEquals("guanyu", pay(-2, 0).get("uid"));
        assertEquals("umi", report().get("channel"));
        // The role record lists id, name, level, server id and server name, all from role().
        assertTrue(StandIn.recorded("umi").contains("role r9 赵云 level=5 server=s1 一区"));
        assertTrue(manager.ShowExitView(activity));
        answers.await("exit -1");
        assertTrue(manager.logOut(activity));
        answers.await("relogin 0");
    }

    @Test
    public void xdwan() throws Exception {
        init(CommonSdkChanleId.YOULE);
        manager.showLoginView(activity, null);
        answers.await("login -1");
        assertEquals("guanyu", login("guanyu").getString("userId"));
        assertEquals("guanyu", pay(-2, 0).get("uid"));
        assertEquals("pay amount=6 server=1 role=null level=5 extra=youle-2", StandIn.last("youle"));
        assertEquals("youle", report().get("channel"));
        CommonSdkChargeInfo noServer = charge();
        // With serverId "一区" instead of "1", the third charge (next with 2) must answer -1.
        noServer.setServerId("一区");
        manager.showChargeView(activity, noServer);
        assertEquals(-1, answers.next("charge", 2));
        assertFalse(manager.ShowExitView(activity));
        logoutSwitches();
    }

    @Test
    public void youLongPaysThroughTheActivityResult() throws Exception {
        init(CommonSdkChanleId.YouLong, "yl_pid", "p3", "game_id", "g7");
        manager.showLoginView(activity, null);
        answers.await("login -1");
        assertEquals("guanyu", login("guanyu").getString("userId"));
        for (int paid = 0; paid < 2; paid++) {
            StandIn.paid = paid == 1;
            manager.showChargeView(activity, charge());
            // The pay screen is started for a result. peek waits without consuming it, get
            // consumes it, and receiveResult returns RESULT_OK with no data. The charge code still
            // follows StandIn.paid: -2 when unpaid and 0 when paid.
            Host.await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
            Intent payScreen = shadowOf(activity).getNextStartedActivityForResult().intent;
            shadowOf(activity).receiveResult(payScreen, Activity.RESULT_OK, null);
            assertEquals(paid == 1 ? 0 : -2, answers.next("charge", paid));
        }
        assertEquals("guanyu", GameServer.orders.get(1).get("uid"));
        assertEquals("yl", report().get("channel"));
        Host.await(() -> StandIn.last("yl").startsWith("role r9"));
        StandIn.exitConfirmed = true;
        assertTrue(manager.ShowExitView(activity));
        answers.await("exit 0");
        assertTrue(manager.logOut(activity));
        answers.await("relogin 0");
        // After logOut and "relogin 0", with no login since, the third charge must answer -1.
        manager.showChargeView(activity, charge());
        assertEquals(-1, answers.next("charge", 2));
    }

    /** Shows the QQ / WeChat choice through the manager and returns it. */
    private Dialog loginChoice() {
        manager.showLoginView(activity, null);
        // getLatestDialog picks up the choice dialog the manager has just shown.
        Dialog choice = ShadowDialog.getLatestDialog();
        assertTrue(choice.isShowing());
        return choice;
    }

    @Test
    public void tencentQQLoginPaysAndReportsThePay() throws Exception {
        init(CommonSdkChanleId.YAOWAN_TENGXUN, "qq_app_id", "q1", "qq_app_key", "qk", "wx_app_id", "w1",
                "wx_app_key", "wk", "zone_id", 7);
        Dialog choice = loginChoice();
        // Asking again while the choice is showing keeps the same dialog instead of opening a
        // second one.
        manager.showLoginView(activity, null);
        assertTrue(choice == ShadowDialog.getLatestDialog());
        // Cancelling the choice answers "login 2".
        choice.cancel();
        answers.await("login 2");
        StandIn.account = "guanyu";
        loginChoice().findViewById(com.example.library_commonsdk_res.R.id.kkk_qqlogin_btn).performClick();
        assertEquals("guanyu", new JSONObject(answers.awaitMessage("login 0")).getString("userId"));
        Map<String, String> order = pay(-2, 0);
        // saveNum 60 is 6 whole units × rate 10, and zoneid 7 comes from the int zone_id setting.
        assertEquals("qq 7 60", order.get("login_type") + " " + order.get("zoneid") + " " + order.get("saveNum"));
        Host.await(() -> GameServer.payReports.size() == 1);
        Map<String, String> payReport = GameServer.payReports.get(0);
        // The pay report must carry the order id, amount 6 in whole units, and the login type.
        assertEquals("/pay/report yaowanqq-2 6 qq", payReport.get("path") + " " + payReport.get("order_id") + " "
                + payReport.get("amount") + " " + payReport.get("login_type"));
        // The one-second sleep lets online_seconds reach at least 1 in the report that follows.
        Thread.sleep(1000);
        Map<String, String> report = report();
        assertEquals("yaowanqq", report.get("channel"));
        assertTrue(Long.parseLong(report.get("online_seconds")) >= 1);
        manager.controlFlowView(activity, true);
        assertEquals("resume", StandIn.last("msdk"));
        manager.controlFlowView(activity, false);
        assertEquals("pause", StandIn.last("msdk"));
        // onNewIntent hands the intent to the channel, which records its action, wakeup.
        manager.onNewIntent(new Intent("wakeup"));
        assertEquals("handleCallback wakeup", StandIn.last("msdk"));
        assertFalse(manager.ShowExitView(activity));
        assertTrue(manager.logOut(activity));
        answers.await("logout 0");
        // After "logout 0", the third charge must answer -1.
        manager.showChargeView(activity, charge());
        assertEquals(-1, answers.next("charge", 2));
    }

    @Test
    public void tencentWeixinLoginOnThePartnerChannelReportsThere() throws Exception {
        // zone_id is given as the string "7" here, unlike the int 7 in the other test.
        init(CommonSdkChanleId.CAOHUA_MSDK, "qq_app_id", "q1", "qq_app_key", "qk", "wx_app_id", "w1",
                "wx_app_key", "wk", "zone_id", "7");
        StandIn.account = "zhaoyun";
        loginChoice().findViewById(com.example.library_commonsdk_res.R.id.kkk_wxlogin_btn).performClick();
        answers.await("login 0");
        StandIn.paid = true;
        manager.showChargeView(activity, charge());
        answers.await("charge 0");
        Host.await(() -> GameServer.payReports.size() == 1);
        // The pay report for this partner channel goes to /pay/channel_report with channel chmsdk
        // and login type wx, not to /pay/report.
        assertEquals("/pay/channel_report chmsdk wx", GameServer.payReports.get(0).get("path") + " "
                + GameServer.payReports.get(0).get("channel") + " " + GameServer.payReports.get(0).get("login_type"));
    }
}
