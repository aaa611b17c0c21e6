// Stand-in control: what the "user" of every SDK stand-in decides, and what the project handed the
// stand-ins, so that a test, the start or an example can set the one and read back the other.
package standin;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class StandIn {
    /** The account a sign-in stand-in logs in; null: the user cancels. */
    public static volatile String account;
    /** Whether the next payment is paid; unpaid unless a test's own call sets it. */
    public static volatile boolean paid;
    /** Whether an exit screen is confirmed; by default the user keeps playing. */
    public static volatile boolean exitConfirmed;

    private static final List<String> calls = new ArrayList<String>();
    private static final Map<String, String> sessions = new HashMap<String, String>();

    private StandIn() {
    }

    /** Runs an SDK answer on the main looper, as a real SDK delivers its callbacks. */
    public static void later(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /** Takes the user's pay decision for one payment: the next one is unpaid again. */
    public static synchronized boolean pays() {
        boolean pays = paid;
        paid = false;
        return pays;
    }

    /** A sign-in stand-in issues a new session token (or auth code) for the account. */
    public static synchronized String issue(String account) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, account);
        return token;
    }

    /** The account that a token was issued for, as a channel's server would check it; null if none. */
    public static synchronized String accountOf(String token) {
        return sessions.get(token);
    }

    /** Records what the project handed a stand-in, as "kind:detail". */
    public static synchronized void record(String kind, String detail) {
        calls.add(kind + ":" + detail);
    }

    /** Every recorded detail of that kind, oldest first. */
    public static synchronized List<String> recorded(String kind) {
        List<String> found = new ArrayList<String>();
        for (String call : calls) {
            if (call.startsWith(kind + ":")) {
                found.add(call.substring(kind.length() + 1));
            }
        }
        return found;
    }

    /** The newest detail of that kind, or null. */
    public static String last(String kind) {
        List<String> found = recorded(kind);
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    /** Forgets the user's choices and the records. */
    public static synchronized void reset() {
        account = null;
        paid = false;
        exitConfirmed = false;
        calls.clear();
    }
}
