package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

/**
 * Reports extended role data on a background thread, with play time measured since
 * QmyxSdk.loginTime.
 */
class ExtendDataReporter implements Runnable {
    final QmyxSdk owner;
    final Activity activity;
    final CommonSdkExtendData extendData;

    ExtendDataReporter(QmyxSdk owner, Activity activity, CommonSdkExtendData extendData) {
        this.owner = owner;
        this.activity = activity;
        this.extendData = extendData;
    }

    @Override
    public void run() {
        // Looper.prepare is needed because work under this call may create a Handler or Toast.
        // The Looper is quit before Looper.loop, which runs the messages already due and returns.
        Looper.prepare();
        // The time is sent in whole seconds, so 61500 ms becomes "61".
        long elapsed = System.currentTimeMillis() - QmyxSdk.loginTime;
        ServerApi.getInstance(this.activity).submitExtendData(QmyxSdk.uid, this.extendData, "" + elapsed / 1000L, "qmyx");
        PhoneInfoUtil.isFirst = true;
        Looper.myLooper().quitSafely();
        Looper.loop();
    }

}
