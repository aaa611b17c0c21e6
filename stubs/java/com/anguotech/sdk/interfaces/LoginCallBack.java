// Stand-in for the Kuaiyong (anguotech) SDK's login and logout callback.
package com.anguotech.sdk.interfaces;

import com.anguotech.sdk.bean.UserInfoLogin;

public interface LoginCallBack {
    void onLoginCancel();

    void onLoginFailed(String reason);

    void onLoginSuccess(UserInfoLogin user);

    void onLogoutCancel();

    void onLogoutFailed(String reason);

    void onLogoutSuccess(String message);
}
