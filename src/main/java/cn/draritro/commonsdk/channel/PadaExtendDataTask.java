/*
 * Runs on a worker thread started by PadaChannel.submitExtendData and posts the extend data to the
 * server under channel tag "pada", with the role id and the seconds since the last login. Nothing
 * is sent when no role id is stored or extendData is null.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class PadaExtendDataTask implements Runnable {

    final PadaChannel channel;
    final CommonSdkExtendData extendData;
    final Activity activity;

    PadaExtendDataTask(PadaChannel channel, CommonSdkExtendData extendData, Activity activity) {
        this.channel = channel;
        this.extendData = extendData;
        this.activity = activity;
    }

    @Override
    public void run() {
        // A Looper is prepared so that code run here which needs one works off the main thread;
        // quitSafely is requested before loop, so loop returns once pending messages are drained
        // and the thread ends.
        Looper.prepare();
        long nowTime = System.currentTimeMillis();
        long onlineTime = nowTime - PadaChannel.loginStartTime;
        if (!TextUtils.isEmpty(channel.roleId) && extendData != null) {
            // Integer division truncates, e.g. 1,999 ms becomes "1".
            ServerApi.getInstance(activity).submitExtendData(channel.roleId, extendData, onlineTime / 1000 + "", "pada");
        }
        PhoneInfoUtil.isFirst = true;
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
