// Stand-in for Tencent MSDK's relation notice (see com.tencent.msdk.api.WGPlatform).
package com.tencent.msdk.remote.api;

public class RelationRet {
    public String desc;
}
