/*
 * Worker-thread job started by YouziAdapter.submitExtendData. It sends extend data with the
 * seconds since YouziAdapter.loginTime (45,900 ms gives "45"), but only when YouziAdapter.uid is
 * non-empty and the data is not null; isFirst is set either way.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class YouziExtendDataTask implements Runnable {
    final Activity activity;
    final CommonSdkExtendData extendData;
    final YouziAdapter adapter;

    YouziExtendDataTask(YouziAdapter adapter, CommonSdkExtendData extendData, Activity activity) {
        this.adapter = adapter;
        this.extendData = extendData;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Gives the thread a Looper for anything it calls that needs one; calling quitSafely and
        // then loop() lets the thread end once due messages are handled.
        Looper.prepare();
        long loginUseTime = System.currentTimeMillis() - YouziAdapter.loginTime;
        if (!TextUtils.isEmpty(YouziAdapter.uid) && extendData != null) {
            ServerApi.getInstance(activity).submitExtendData(YouziAdapter.uid, extendData, (loginUseTime / 1000) + "", "u7");
        }
        PhoneInfoUtil.isFirst = true;
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
