/*
 * Worker-thread job started by XmwAdapter.submitExtendData. It sends the player's extend data
 * along with the seconds elapsed since the last login call (12,500 ms becomes "12"), and it skips
 * the send when no uid is stored or the data is null.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class SubmitExtendDataTask implements Runnable {
    final Activity activity;
    final CommonSdkExtendData extendData;
    final XmwAdapter adapter;

    SubmitExtendDataTask(XmwAdapter adapter, CommonSdkExtendData extendData, Activity activity) {
        this.adapter = adapter;
        this.extendData = extendData;
        this.activity = activity;
    }

    public void run() {

        Looper.prepare();
        long loginUseTime = System.currentTimeMillis() - XmwAdapter.loginStartTime;
        if (!TextUtils.isEmpty(adapter.uid) && extendData != null) {

            ServerApi.getInstance(this.activity).submitExtendData(adapter.uid, extendData, loginUseTime / 1000 + "", "xmwan");
        }
        PhoneInfoUtil.isFirst = true;
        // Calling quitSafely before loop() lets loop() return once messages already due are
        // handled, so the thread can end.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
