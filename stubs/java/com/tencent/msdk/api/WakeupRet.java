// Stand-in for Tencent MSDK's wake-up notice (see com.tencent.msdk.api.WGPlatform).
package com.tencent.msdk.api;

public class WakeupRet {
    public int flag;
}
