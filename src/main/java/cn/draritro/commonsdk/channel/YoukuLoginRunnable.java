/*
 * Runs on the UI thread after a Youku login and passes the user's session to requestYoukuCheck,
 * which starts YoukuCheckTask on a new thread.
 */
package cn.draritro.commonsdk.channel;

import com.youku.gamesdk.data.Bean;
import com.youku.gamesdk.data.YKGameUser;

class YoukuLoginRunnable implements Runnable {

    final YoukuLoginCallback callback;
    final Bean bean;

    YoukuLoginRunnable(YoukuLoginCallback callback, Bean bean) {
        this.callback = callback;
        this.bean = bean;
    }

    @Override
    public void run() {

        // The cast throws ClassCastException if the SDK delivers any other Bean type.
        YKGameUser user = (YKGameUser) bean;
        String session = user.getSession();
        callback.channel.requestYoukuCheck(session);
    }
}
