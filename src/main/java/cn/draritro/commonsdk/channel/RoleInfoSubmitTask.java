/*
 * Runs on a worker thread that SQwanAdapter.submitExtendData starts. It first sends the role data
 * and the seconds since login to the common server, then passes the same role fields to
 * SQwanCore.submitRoleInfo.
 */
package cn.draritro.commonsdk.channel;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.sqwan.msdk.SQwanCore;

import java.util.HashMap;

class RoleInfoSubmitTask implements Runnable {
    final SQwanAdapter owner;
    final Activity activity;
    final CommonSdkExtendData roleData;

    RoleInfoSubmitTask(SQwanAdapter owner, Activity activity,
                       CommonSdkExtendData roleData) {
        this.owner = owner;
        this.activity = activity;
        this.roleData = roleData;
    }

    @Override
    public void run() {
        // A Looper is prepared because the thread calls Looper.loop() at the end, which returns
        // once the messages already due have run, as the Looper is quit first.
        Looper.prepare();
        // Whole seconds since login: 125400 ms becomes "125". If login never ran, loginTime is 0
        // and the value is the seconds since the epoch.
        long s = System.currentTimeMillis() - SQwanAdapter.loginTime;
        ServerApi.getInstance(activity).submitExtendData(
                CommonBackLoginInfo.getInstance().userId,
                roleData, s / 1000 + "", "37");
        PhoneInfoUtil.isFirst = true;
        HashMap<String, String> userInfo = new HashMap<String, String>();
        userInfo.put("serverId", roleData.getServceId());
        userInfo.put("serverName", roleData.getServceName());
        userInfo.put("roleId",roleData.getRoleId());
        userInfo.put("roleName", roleData.getRoleName());
        userInfo.put("roleLevel", roleData.getRoleLevel());
        userInfo.put("balance", roleData.getUserMoney());
        // partyName is always sent empty; CommonSdkExtendData supplies no value for it here.
        userInfo.put("partyName", "");
        userInfo.put("vipLevel", roleData.getVipLevel());
        // Called on this worker thread, which has a prepared Looper, before the Looper is quit and
        // drained.
        SQwanCore.getInstance().submitRoleInfo(userInfo);
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
