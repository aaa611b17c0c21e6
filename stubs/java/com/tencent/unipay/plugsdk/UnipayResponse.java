// Stand-in for Tencent Unipay's pay result (resultCode 0: paid, 2: cancelled; see com.tencent.unipay.plugsdk.UnipayPlugAPI).
package com.tencent.unipay.plugsdk;

public class UnipayResponse {
    public int resultCode;
    public int payChannel;
    public int payState;
    public int provideState;
    public int realSaveNum;
    public String resultMsg;
    public String extendInfo;
}
