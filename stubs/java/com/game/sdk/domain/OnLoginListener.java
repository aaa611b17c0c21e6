// Stand-in for the TTW game SDK's login listener (see com.game.sdk.TTWSDKManager).
package com.game.sdk.domain;

public interface OnLoginListener {
    void loginError(LoginErrorMsg errorMsg);

    void loginSuccess(LogincallBack loginInfo);
}
