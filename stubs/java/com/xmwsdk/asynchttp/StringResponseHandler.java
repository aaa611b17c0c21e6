// Stand-in for the Xmw (熊猫玩) SDK's text response handler (see com.xmwsdk.asynchttp.AsyncHttpConnection).
package com.xmwsdk.asynchttp;

import java.net.URL;

public abstract class StringResponseHandler {
    public abstract void onResponse(String data, URL url, int statusCode);
}
