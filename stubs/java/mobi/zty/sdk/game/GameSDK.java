// Stand-in for the Muzhi game SDK. Sign-in logs in standin.StandIn's account under a numeric user id the
// SDK gives each account (none: the user cancels); a payment is finished only when StandIn says it is paid
// (else cancelled); the exit screen quits only when StandIn confirms it, and else just closes. Answers come
// on the main looper; what the game hands the SDK is recorded in StandIn ("muzhi").
package mobi.zty.sdk.game;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import standin.StandIn;

public class GameSDK {
    private static final GameSDK instance = new GameSDK();
    private static final Map<String, Integer> userIds = new HashMap<String, Integer>();
    private static GameSDKLoginListener loginListener;
    private static String loginName;

    public static GameSDK getInstance() {
        return instance;
    }

    public static void initSDK(Activity activity, GameSDKLoginListener listener, boolean landscape) {
        StandIn.record("muzhi", "init landscape=" + landscape);
        loginListener = listener;
    }

    public static void Login(Activity activity) {
        final String account = StandIn.account;
        if (account == null) {
            StandIn.later(() -> loginListener.onLoginCancelled());
            return;
        }
        if (!userIds.containsKey(account)) {
            userIds.put(account, 10001 + userIds.size());
        }
        loginName = account;
        final int userId = userIds.get(account);
        StandIn.record("muzhi", "login " + account + " " + userId);
        StandIn.later(() -> loginListener.onLoginSucess(account, userId, ""));
    }

    public static void startPay(Activity activity, String serverId, int roleLevel, String serverName, String roleName,
            String orderId, String extra, final int amount, int payType, String desc, final GameSDKPaymentListener listener) {
        StandIn.record("muzhi", "pay order=" + orderId + " amount=" + amount + " server=" + serverId + " level=" + roleLevel
                + " desc=" + desc);
        if (StandIn.pays() && loginName != null) {
            StandIn.later(() -> listener.onPayFinished(amount));
        } else {
            StandIn.later(() -> listener.onPayCancelled());
        }
    }

    public void afdf(Activity activity, final ExitCallback callback, Object extra) {
        StandIn.record("muzhi", "exitScreen");
        if (StandIn.exitConfirmed) {
            StandIn.later(() -> callback.onExit(null));
        }
    }

    public void onResume() {
        StandIn.record("muzhi", "resume");
    }

    public void onPause() {
        StandIn.record("muzhi", "pause");
    }

    public void makeToast(String text) {
        StandIn.record("muzhi", "toast " + text);
    }
}
