// Stand-in for the Umi (ouwan) SDK's init listener (see net.ouwan.umipay.android.api.UmipaySDKManager).
package net.ouwan.umipay.android.api;

public interface InitCallbackListener {
    void onSdkInitFinished(int errno, String msg);
}
