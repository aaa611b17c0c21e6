package cn.draritro.commonsdk.entry;

import org.json.JSONObject;

/**
 * The channel account that logged in last.
 */
public class CommonBackLoginInfo {
    /**
     * One shared instance. Each login overwrites its fields, so read them before the next login.
     */
    private static final CommonBackLoginInfo instance = new CommonBackLoginInfo();

    public String userId;
    public int statusCode;
    public boolean isChangeUser;
    public String userName;
    /** Milliseconds as text. */
    public String timestamp;
    /** What a channel's server needs to check this login (Umi, YouLong); null for the others. */
    private JSONObject sessionData;

    public static CommonBackLoginInfo getInstance() {
        return instance;
    }

    /**
     * Not part of the JSON that CallbackNotifier hands to the game.
     */
    public void setSessionData(JSONObject sessionData) {
        this.sessionData = sessionData;
    }
}
