// Stand-in for the Anzhi user-center SDK's callback type (see com.anzhi.usercenter.sdk.AnzhiUserCenter).
package com.anzhi.usercenter.sdk.inter;

import com.anzhi.usercenter.sdk.item.CPInfo;

public interface AnzhiCallback {
    void onCallback(CPInfo cpinfo, String result);
}
