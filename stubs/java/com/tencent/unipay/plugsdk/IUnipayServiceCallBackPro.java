// Stand-in for Tencent Unipay's result callback (see com.tencent.unipay.plugsdk.UnipayPlugAPI).
package com.tencent.unipay.plugsdk;

public interface IUnipayServiceCallBackPro {
    void UnipayCallBack(UnipayResponse response);

    void UnipayNeedLogin();

    abstract class Stub implements IUnipayServiceCallBackPro {
    }
}
