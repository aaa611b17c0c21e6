// Stand-in for the xdwan SDK's result callback (see com.xdwan.gamesdk.XDwanGameSdk): code 0 succeeds.
package com.xdwan.gamesdk;

public interface XDwanCallback {
    void onResult(int code, String data);
}
