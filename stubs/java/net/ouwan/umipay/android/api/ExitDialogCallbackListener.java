// Stand-in for the Umi (ouwan) SDK's exit dialog listener (4: quit) (see net.ouwan.umipay.android.api.UmipaySDKManager).
package net.ouwan.umipay.android.api;

public interface ExitDialogCallbackListener {
    void onExit(int reason);
}
