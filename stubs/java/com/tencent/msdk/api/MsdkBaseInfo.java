// Stand-in for Tencent MSDK's app settings (see com.tencent.msdk.api.WGPlatform).
package com.tencent.msdk.api;

public class MsdkBaseInfo {
    public String qqAppId;
    public String qqAppKey;
    public String wxAppId;
    public String wxAppKey;
    public String offerId;
}
