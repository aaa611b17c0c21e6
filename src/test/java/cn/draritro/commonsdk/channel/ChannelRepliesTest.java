/*
 * Feeds listeners of five channels replies that lack the fields each one reads, and checks that
 * every listener answers one shared Answers sink with a failure. Each channel is built by hand
 * with the same Robolectric activity and sink, and its listener is called directly. The Coolpad
 * token task runs on its own thread once per server, and a Coolpad pay result is checked after the
 * logins.
 */
package cn.draritro.commonsdk.channel;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Message;

import cn.draritro.commonsdk.Answers;

import com.meldelia.wuhujiang.example.Host;
import com.meldelia.wuhujiang.youai.MainActivity;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.GameServer;

/** Replies that lack what the channel reads still end the login or pay with a failure. */
@RunWith(RobolectricTestRunner.class)
public class ChannelRepliesTest {

    @Test
    public void incompleteRepliesAnswerAFailure() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Answers answers = new Answers();

        DdleChannel ddle = new DdleChannel();
        ddle.activity = activity;
        ddle.callback = answers;
        new DdleLoginListener(ddle).onFinish("{\"appid\":\"a1\"}");

        AnzhiSdk anzhi = new AnzhiSdk();
        anzhi.activity = activity;
        anzhi.callBack = answers;
        new AnzhiResultListener(anzhi).onCallback(null, "{\"callback_key\":\"key_login\",\"code\":200}");

        PadaChannel pada = new PadaChannel();
        pada.activity = activity;
        pada.callBack = answers;
        new PadaLoginHandler(pada).handleMessage(Message.obtain(null, 0, "{\"error\":\"unknown request\"}"));

        QmyxSdk qmyx = new QmyxSdk();
        qmyx.context = activity;
        qmyx.callback = answers;
        new UserKeyVerifyTask(qmyx, "token").onPostExecute("{\"ret\":1,\"data\":{\"code\":1}}");

        CoolpadChannel coolpad = new CoolpadChannel();
        coolpad.activity = activity;
        coolpad.callback = answers;
        int closedPort;
        // Binding port 0 takes a free port, and closing it at once leaves a URL where nothing
        // listens, so the second run meets a refused connection.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // Six failures are expected: one each from the Ddle, Anzhi, Pada and Qmyx replies, plus
        // one Coolpad failure for each of the two servers.
        for (String server : new String[] {GameServer.url(), "http://127.0.0.1:" + closedPort + "/"}) {
            Answers.meta(activity).putString("serverUrl", server);
            Thread tokenTask = new Thread(new LoginTokenTask(coolpad, "{\"code\":\"unknown\"}"));
            tokenTask.start();
            // The join is bounded at 5000 ms, so a request that never returns cannot stall the
            // test.
            tokenTask.join(5000);
        }
        Host.idle();
        assertEquals("[login -1, login -1, login -1, login -1, login -1, login -1]", answers.codes.toString());

        new PayResultCallback(coolpad).onPayResult(0, "transdata=%7B%7D&sign=x&signtype=RSA", "");
        // Index 6 is the first answer after the six logins: a pay result whose transdata is an
        // empty object answers charge -2.
        assertEquals("charge -2", answers.codes.get(6));
    }
}
