// Stand-in for the Umi (ouwan) SDK's account listener (see net.ouwan.umipay.android.api.UmipaySDKManager).
package net.ouwan.umipay.android.api;

public interface AccountCallbackListener {
    void onLogin(int status_code, GameUserInfo userInfo);

    void onLogout(int status_code, Object param);
}
