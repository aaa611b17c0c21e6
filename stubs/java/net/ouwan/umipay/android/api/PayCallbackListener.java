// Stand-in for the Umi (ouwan) SDK's pay listener (2: paid) (see net.ouwan.umipay.android.api.UmipaySDKManager).
package net.ouwan.umipay.android.api;

public interface PayCallbackListener {
    void onPay(int status_code);
}
