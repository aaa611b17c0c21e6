/*
 * Drives the static YASDKHelper entry points under Robolectric and checks what each one shows or
 * sends back. Login and switch open dialogs whose buttons answer a Lua function that StandIn
 * records. Pay, role data, the channel center and share only show their argument or a fixed text
 * as a dialog message. setShowLog turns SDKLog output under the YASDK tag on and off. Each test
 * starts from reset StandIn records and a freshly set-up MainActivity.
 */
package com.alvador.fengniao.sdk.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.meldelia.wuhujiang.example.Host;
import com.meldelia.wuhujiang.youai.MainActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class YASDKHelperTest {

    @Before
    public void start() {
        StandIn.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        Host.idle();
    }

    /**
     * Idles Host before reading the most recent AlertDialog that Robolectric saw.
     */
    private static AlertDialog latest() {
        Host.idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Checks that the last Lua call went to the given function and that the same function was
     * released, then returns the text after the first space; a record "5 {...}" gives "{...}".
     */
    private static String luaAnswer(int function) throws Exception {
        Host.idle();
        String call = StandIn.last("lua");
        assertTrue(call, call.startsWith(function + " "));
        assertEquals(String.valueOf(function), StandIn.last("release"));
        return call.substring(call.indexOf(' ') + 1);
    }

    @Test
    public void simulatedLoginAnswersLuaBothWays() throws Exception {
        YASDKHelper.login(5);
        AlertDialog dialog = latest();
        // The login dialog cannot be cancelled, so only its buttons end it.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        JSONObject success = new JSONObject(luaAnswer(5));
        assertEquals("true", success.getString("result"));
        assertEquals("userid_test", success.getString("userid"));

        // The negative button answers the same kind of call with result false.
        YASDKHelper.login(6);
        latest().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals("false", new JSONObject(luaAnswer(6)).getString("result"));
    }

    @Test
    public void payRoleDataCenterAndShareShowTheirTips() {
        YASDKHelper.pay("{\"amount\":6}");
        assertEquals("{\"amount\":6}", shadowOf(latest()).getMessage().toString());
        YASDKHelper.submitRoleData("{\"roleId\":\"r1\"}");
        assertEquals("{\"roleId\":\"r1\"}", shadowOf(latest()).getMessage().toString());
        YASDKHelper.openChannelCenter();
        assertEquals("打开渠道管理中心", shadowOf(latest()).getMessage().toString());
        YASDKHelper.openShareSDK("{\"text\":\"share\"}", 9);
        assertEquals("{\"text\":\"share\"}", shadowOf(latest()).getMessage().toString());
    }

    @Test
    public void simulatedSwitchAnswersLua() throws Exception {
        YASDKHelper.switchAccount(11);
        latest().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("success", new JSONObject(luaAnswer(11)).getString("msg"));
    }

    @Test
    public void showLogAndManifestMeta() {
        ShadowLog.clear();
        SDKLog.logInfo("hidden");
        YASDKHelper.setShowLog("{\"log\":\"true\"}");
        SDKLog.logInfo("shown");
        YASDKHelper.setShowLog("{\"log\":\"false\"}");
        SDKLog.logInfo("hidden again");
        String logged = "";
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("YASDK")) {
            logged += item.msg + ";";
        }
        // Only messages written while logging was on appear; the expected text shows that the
        // log=false call logs its own parameter before logging stops.
        assertEquals("shown;接收到参数：log=false;", logged);
        YASDKHelper.setShowLog("{}");

        assertEquals("五虎将", YASDKHelper.getAndroidManifestMeta("AlarmTitle"));
        Context app = RuntimeEnvironment.getApplication();
        // With the application metaData cleared, the lookup returns null instead of failing.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = null;
        assertNull(YASDKHelper.getAndroidManifestMeta("AlarmTitle"));
    }

    @Test
    public void mapTextKeysLoseTheSpaceAfterTheComma() {
        // Parsing the key=value text still finds b, though the source has a space after the comma.
        assertEquals("2", YAUtils.parseJsonString2Map("{a=1, b=2}").get("b"));
    }
}
