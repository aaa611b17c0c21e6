/*
 * Worker-thread counterpart of PadaExtendDataTask for Youku. It posts the extend data under
 * channel tag "yk", with the user id from CommonBackLoginInfo and the whole seconds since the last
 * login. Nothing is sent while that user id is empty or extendData is null.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class YoukuExtendDataTask implements Runnable {

    final YoukuChannel channel;
    final CommonSdkExtendData extendData;
    final Activity activity;

    YoukuExtendDataTask(YoukuChannel channel, CommonSdkExtendData extendData, Activity activity) {
        this.channel = channel;
        this.extendData = extendData;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Prepared so Looper-dependent code can run here; quitSafely before loop lets loop return
        // and the thread end.
        Looper.prepare();
        long nowTime = System.currentTimeMillis();
        long onlineTime = nowTime - YoukuChannel.loginStartTime;
        if (!TextUtils.isEmpty(CommonBackLoginInfo.getInstance().userId) && extendData != null) {
            // Integer division truncates, e.g. 90,500 ms gives "90".
            ServerApi.getInstance(activity).submitExtendData(CommonBackLoginInfo.getInstance().userId, extendData, onlineTime / 1000 + "", "yk");
        }
        PhoneInfoUtil.isFirst = true;
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
