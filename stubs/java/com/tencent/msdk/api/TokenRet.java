// Stand-in for Tencent MSDK's login token (1: access, 2: QQ pay, 3: WeChat access; see com.tencent.msdk.api.WGPlatform).
package com.tencent.msdk.api;

public class TokenRet {
    public int type;
    public String value;

    public TokenRet(int type, String value) {
        this.type = type;
        this.value = value;
    }
}
