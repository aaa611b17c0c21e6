package cn.draritro.commonsdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;

import cn.draritro.commonsdk.api.CommonSdkCallBack;

import com.meldelia.wuhujiang.example.Host;

import java.util.ArrayList;
import java.util.List;

/** Records the channel layer's answers as "kind code", with their messages. */
public class Answers implements CommonSdkCallBack {
    /**
     * Kept in step with messages: the same index is the same answer.
     */
    public final List<String> codes = new ArrayList<String>();
    private final List<String> messages = new ArrayList<String>();

    private void answer(String kind, String msg, int code) {
        codes.add(kind + " " + code);
        messages.add(msg);
    }

    public void initOnFinish(String msg, int code) { answer("init", msg, code); }
    public void loginOnFinish(String msg, int code) { answer("login", msg, code); }
    public void logoutOnFinish(String msg, int code) { answer("logout", msg, code); }
    public void chargeOnFinish(String msg, int code) { answer("charge", msg, code); }
    public void exitViewOnFinish(String msg, int code) { answer("exit", msg, code); }
    public void getAdultOnFinish(String msg, int code) { answer("adult", msg, code); }
    public void ReloginOnFinish(String msg, int code) { answer("relogin", msg, code); }

    /** Waits for that answer ("login 0"). */
    public void await(final String answer) throws Exception {
        // Host.await polls the condition. An earlier equal answer also satisfies it.
        Host.await(() -> codes.contains(answer));
    }

    /** Waits for the next answer of that kind ("charge") after the ones already given, and returns its code. */
    public int next(String kind, int given) throws Exception {
        Host.await(() -> count(kind) > given);
        String answer = null;
        int seen = 0;
        for (String code : codes) {
            // seen counts the answers of this kind, so the one at index given is picked, counting
            // from 0. For example, given 1 picks the second "charge" answer.
            if (code.startsWith(kind + " ") && seen++ == given) {
                answer = code;
            }
        }
        // The code after "kind ", e.g. "charge -2" gives -2.
        return Integer.parseInt(answer.substring(kind.length() + 1));
    }

    /** How many answers of that kind were given. */
    public int count(String kind) {
        int count = 0;
        for (String code : codes) {
            // The space makes the kind match whole, so a kind never counts a longer kind that
            // begins with it.
            count += code.startsWith(kind + " ") ? 1 : 0;
        }
        return count;
    }

    /** Waits for that answer and returns its newest message. */
    public String awaitMessage(String answer) throws Exception {
        await(answer);
        // lastIndexOf, so with repeated equal answers the newest message is returned.
        return messages.get(codes.lastIndexOf(answer));
    }

    /** The application's meta-data, where tests set a channel's settings. */
    public static Bundle meta(Activity activity) throws Exception {
        // Robolectric's mutable package info; values put here are what the app reads as its
        // meta-data.
        return shadowOf(activity.getPackageManager())
                .getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData;
    }
}
