/*
 * On its own thread, reports the extend data to the game server under the "jinli" channel, using
 * JinliChannel's user id and the seconds played since JinliChannel's login start time.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class ExtendDataReporterJinli implements Runnable {

    final Activity activity;
    final CommonSdkExtendData extendData;
	final JinliChannel owner;

    ExtendDataReporterJinli(JinliChannel owner, Activity activity,
                            CommonSdkExtendData extendData) {
		this.owner = owner;
        this.activity = activity;
        this.extendData = extendData;
    }

    @Override
    public void run() {
        // Gives this new thread a Looper; without it Looper.myLooper below would return null.
        Looper.prepare();
        // Milliseconds since login are divided by 1000 with integer truncation, e.g. 125,500 ms
        // gives 125 seconds.
        long gameDuration = (System.currentTimeMillis() - JinliChannel.loginStartTime) / 1000;
        ServerApi.getInstance(activity).submitExtendData(JinliChannel.userId,
                extendData, "" + gameDuration, "jinli");
        PhoneInfoUtil.isFirst = true;
        // Runs the messages already due after the report is sent, then the thread ends.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
