// Stand-in for the Xmw (熊猫玩) SDK's result callback (see com.xmwsdk.control.XmwMatrix).
package com.xmwsdk.inface;

public interface XmwIDispatcherCallback {
    void onFinished(int what, String data);
}
