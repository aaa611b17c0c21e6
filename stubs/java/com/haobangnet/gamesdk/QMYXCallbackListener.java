// Stand-in for the QMYX (haobangnet) SDK's result listener; the project uses no more of the SDK.
package com.haobangnet.gamesdk;

public interface QMYXCallbackListener {
    void callback(int code, Object data);
}
