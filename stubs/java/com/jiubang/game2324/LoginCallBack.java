// Stand-in for the 3g (Game2324) SDK's login callback (1: logged in) (see com.jiubang.game2324.Game2324Manager).
package com.jiubang.game2324;

public interface LoginCallBack {
    void callback(int errorCode, String uid, String nick);
}
