/*
 * Uploads extended game data for the ddle user on a worker thread, sending gameUserId and the
 * whole seconds since the last login started.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class DdleExtendDataTask implements Runnable {
    final DdleChannel channel;
    final Activity activity;
    final CommonSdkExtendData extendData;

    DdleExtendDataTask(final DdleChannel channel, final Activity activity, final CommonSdkExtendData extData) {
        this.channel = channel;
        this.activity = activity;
        this.extendData = extData;
    }

    @Override
    public void run() {
        // Prepares a Looper for calls that need one on this thread. Calling quitSafely before loop
        // makes loop handle only messages already due and then return, so the thread ends.
        Looper.prepare();
        long loginEndTime = System.currentTimeMillis();
        // For example, 125400 ms elapsed is sent as "125".
        long difTime = loginEndTime - DdleChannel.loginStartTime;
        ServerApi.getInstance(activity).submitExtendData(DdleChannel.gameUserId, extendData, difTime / 1000 + "", "ddle");
        PhoneInfoUtil.isFirst = true;
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
