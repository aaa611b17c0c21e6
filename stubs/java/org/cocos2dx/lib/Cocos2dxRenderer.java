// Stand-in for the Cocos2d-x renderer: records the keys the game hands the engine.
package org.cocos2dx.lib;

import standin.StandIn;

public class Cocos2dxRenderer {
    public void handleKeyDown(int keyCode) {
        StandIn.record("key", String.valueOf(keyCode));
    }
}
