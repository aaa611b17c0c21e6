// Stand-in for Baidu's push service: records that push was started, with its key.
package com.baidu.android.pushservice;

import android.content.Context;

import standin.StandIn;

public class PushManager {
    public static void startWork(Context context, int loginType, String apiKey) {
        StandIn.record("push", loginType + " " + apiKey);
    }
}
