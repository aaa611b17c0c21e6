// Stand-in for the Anzhi user-center SDK's callback type (see com.anzhi.usercenter.sdk.AnzhiUserCenter).
package com.anzhi.usercenter.sdk.inter;

public interface AzOutGameInter {
    void azOutGameInter(int flag);
}
