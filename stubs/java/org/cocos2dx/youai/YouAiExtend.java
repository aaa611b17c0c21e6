// Stand-in for the engine extension that hands the APK's assets to native code: records the hand-over.
package org.cocos2dx.youai;

import android.content.res.AssetManager;

import standin.StandIn;

public class YouAiExtend {
    public static void setAssetManager(AssetManager assetManager) {
        StandIn.record("assets", String.valueOf(assetManager != null));
    }
}
