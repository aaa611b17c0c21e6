// Stand-in for Baidu's game statistics: records the game and account it is handed.
package com.baidu.mtjstatsdk.game;

import android.content.Context;

import standin.StandIn;

public class BDGameSDK {
    public static void initGame(Context context, String appKey) {
        StandIn.record("gameStat", "init " + appKey);
    }

    public static void setAccount(Context context, String cuid, String appKey) {
        StandIn.record("gameStat", "account " + cuid + " " + appKey);
    }
}
