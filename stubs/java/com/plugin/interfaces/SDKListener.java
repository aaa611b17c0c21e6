// Stand-in for the Ddle SDK's result listener (see com.content.DevSDK).
package com.plugin.interfaces;

public interface SDKListener {
    void onFinish(Object obj);
}
