// Stand-in for Tencent MSDK's login result (flag 0: logged in, 1001: the user cancelled; see
// com.tencent.msdk.api.WGPlatform).
package com.tencent.msdk.api;

import java.util.Vector;

public class LoginRet {
    public int flag;
    public String desc;
    public int platform;
    public String open_id;
    public String pf;
    public String pf_key;
    public Vector<TokenRet> token = new Vector<TokenRet>();

    public String getTokenByType(int type) {
        for (TokenRet ret : token) {
            if (ret.type == type) {
                return ret.value;
            }
        }
        return null;
    }

    public String getAccessToken() {
        return getTokenByType(1);
    }
}
