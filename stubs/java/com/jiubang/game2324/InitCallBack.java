// Stand-in for the 3g (Game2324) SDK's init callback (see com.jiubang.game2324.Game2324Manager).
package com.jiubang.game2324;

public interface InitCallBack {
    void callback(int code, String msg);
}
