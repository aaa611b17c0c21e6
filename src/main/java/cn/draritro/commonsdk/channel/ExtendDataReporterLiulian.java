/*
 * Sends extend data twice for the Liulian channel: first to the game server tagged "ll" with the
 * user id held in CommonBackLoginInfo, then as role data through LiulianExtendDataTask, using the
 * owner's app id and key. LiulianChannel.submitExtendData starts it only when that user id is set.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

/**
 * 透传extendData给渠道
 */
class ExtendDataReporterLiulian implements Runnable {
	final LiulianChannel owner;

    final Activity activity;
    final CommonSdkExtendData extendData;

    ExtendDataReporterLiulian(LiulianChannel owner, Activity activity,
                              CommonSdkExtendData extendData) {
        this.owner = owner;
        this.activity = activity;
        this.extendData = extendData;
    }

    @Override
    public void run() {
        Looper.prepare();
        // Whole seconds since LiulianChannel.login last ran, e.g. 90,999 ms gives 90.
        long gameDuration = (System.currentTimeMillis() - LiulianChannel.loginStartTime) / 1000;
        ServerApi.getInstance(activity).submitExtendData(CommonBackLoginInfo.getInstance().userId,
                extendData, gameDuration + "", "ll");
        PhoneInfoUtil.isFirst = true;
		// The task reads the channel's private key, debug flag and verified user id when it runs,
		// not when it is built.
		new LiulianExtendDataTask(owner, owner.appId, owner.appKey, extendData
				.getServceId(), extendData.getServceName(), extendData
				.getRoleId(), extendData.getRoleName(), extendData.getRoleName())
				.execute(new Void[0]);
        // Runs the messages already due in its Looper after starting the task, then the thread ends.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
