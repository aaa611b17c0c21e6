/*
 * On a worker thread, sends extend data to the game server tagged "keno", using the Keno SDK's
 * current user id and the seconds since KenoChannel's last login or relogin.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.bykernel.sdk.KenoSDKAPI;

/**
 * 透传extendData给渠道
 */
class ExtendDataReporterKeno implements Runnable {
	final KenoChannel owner;
    final Activity activity;
    final CommonSdkExtendData extendData;

    ExtendDataReporterKeno(KenoChannel owner, Activity activity,
                           CommonSdkExtendData extendData) {
        this.owner = owner;
        this.activity = activity;
        this.extendData = extendData;
    }

    @Override
    public void run() {
        // Needed so that Looper.myLooper below is not null on this fresh thread.
        Looper.prepare();
        long gameDuration = (System.currentTimeMillis() - KenoChannel.loginStartTime) / 1000;
        ServerApi.getInstance(activity).submitExtendData(
                KenoSDKAPI.DefaultSDK().getUserId(), extendData,
                gameDuration + "", "keno");
        // Sets the shared flag back to true, as KenoChannel.login also does.
        PhoneInfoUtil.isFirst = true;
        // Runs the messages already due in its Looper after the report, then the thread ends.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
