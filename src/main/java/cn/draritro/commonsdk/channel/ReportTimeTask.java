package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

/**
 * Runnable that sends the time spent since entering the game to the server; it prepares its own
 * Looper, so it is meant to run on a worker thread.
 */
class ReportTimeTask implements Runnable {
    final SdkCore owner;
    final Activity activity;
    final CommonSdkExtendData data;

    ReportTimeTask(SdkCore core, Activity activity, CommonSdkExtendData data) {
        this.owner = core;
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void run() {
        // The Looper is prepared before the report call so that code needing a Looper works off
        // the main thread; calling prepare twice on one thread throws.
        Looper.prepare();
        // Elapsed milliseconds since SdkCore.enterGameTime; e.g. 95500 ms becomes "95" after the
        // integer division below.
        long entergameTime = System.currentTimeMillis() - SdkCore.enterGameTime;
        // Reports the elapsed time since entering the game, in seconds
        ServerApi.getInstance(this.activity).submitExtendData(SdkCore.userId, this.data, entergameTime / 1000L + "", "zysc");
        PhoneInfoUtil.isFirst = true;
        // loop() blocks this thread until the Looper is quit; it is quit first, so loop() runs the
        // messages already due and run() returns after the report.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
