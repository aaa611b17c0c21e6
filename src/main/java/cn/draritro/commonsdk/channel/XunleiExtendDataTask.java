/*
 * Worker-thread job started by NiuxAdapter.submitExtendData. It sends extend data under
 * NiuxAdapter.uid with the seconds since NiuxAdapter.loginTime (90,400 ms gives "90"), and it
 * sends without checking the uid or the data first.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class XunleiExtendDataTask implements Runnable {
    final Activity activity;
    final CommonSdkExtendData extendData;
    final NiuxAdapter adapter;

    XunleiExtendDataTask(NiuxAdapter adapter, Activity activity, CommonSdkExtendData extendData) {
        this.adapter = adapter;
        this.activity = activity;
        this.extendData = extendData;
    }

    @Override
    public void run() {
        Looper.prepare();
        long loginUseTime = System.currentTimeMillis() - NiuxAdapter.loginTime;
        ServerApi.getInstance(activity).submitExtendData(NiuxAdapter.uid, extendData, (loginUseTime / 1000) + "", "xunlei");
        PhoneInfoUtil.isFirst = true;
        // Calling quitSafely before loop() lets the thread finish after handling messages already
        // due.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
