/*
 * Sends one player's role data (server, role and label) to the game server's Liulian role-data
 * call off the main thread, then logs the reply on the main thread. It combines the constructor's
 * values with state read when it runs: LiulianChannel's static currentActivity and verified
 * userId, and the owner's privateKey and debugMode.
 */
package cn.draritro.commonsdk.channel;

import android.os.AsyncTask;

import cn.draritro.commonsdk.api.ServerApi;
import cn.draritro.commonsdk.util.LogUtil;

class LiulianExtendDataTask extends AsyncTask<Void, Void, String> {
    final LiulianChannel owner;

    private String appId;

    private String appKey;

    private String serverId;

    private String serverName;

    private String roleId;

    private String roleName;

    private String roleLabel;

    public LiulianExtendDataTask( LiulianChannel owner, String appId, String appKey, String serverId,
                                 String serverName, String roleId, String roleName, String roleLabel) {
        super();
        this.owner = owner;
        this.appId = appId;
        this.appKey = appKey;
        this.serverId = serverId;
        this.serverName = serverName;
        this.roleId = roleId;
        this.roleName = roleName;
        this.roleLabel = roleLabel;
    }

    protected String requestExtendData(Void... params) {
        String result = null;
        // Any exception leaves the result null, which onResult only logs.
        try {
            result = ServerApi.getInstance(LiulianChannel.currentActivity)
                    .submitLiulianRoleData(appId, appKey, LiulianChannel.userId, serverId,
                            serverName, roleId, roleName, roleLabel,
                            owner.privateKey, owner.debugMode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    protected void onResult(String result) {
        // AsyncTask's own onPostExecute does nothing, so this method only logs the reply.
        super.onPostExecute(result);
        LogUtil.log("result = " + result);
    }

    @Override
    protected String doInBackground(Void... params) {
        return requestExtendData();
    }

    @Override
    protected void onPostExecute(String result) {
        onResult(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
