// Stand-in for the Youku game SDK's signed-in user (see com.youku.gamesdk.act.YKPlatform).
package com.youku.gamesdk.data;

public class YKGameUser extends Bean {
    private final String session;
    private final String userName;

    public YKGameUser(String session, String userName) {
        this.session = session;
        this.userName = userName;
    }

    public String getSession() {
        return session;
    }

    public String getUserName() {
        return userName;
    }
}
