// Stand-in for the Kuaiyong (anguotech) SDK's exit listener; the project uses no more of the SDK.
package com.anguotech.xsdk.listener;

public interface AGExitListener {
    void onExit();

    void onThirdExiterProvide();
}
