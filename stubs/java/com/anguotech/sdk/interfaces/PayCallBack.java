// Stand-in for the Kuaiyong (anguotech) SDK's pay callback.
package com.anguotech.sdk.interfaces;

public interface PayCallBack {
    void onCancel();

    void onFail(Object reason);

    void onSuccess(Object result);
}
