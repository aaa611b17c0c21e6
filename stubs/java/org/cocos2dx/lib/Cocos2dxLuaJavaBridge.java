// Stand-in for the Cocos2d-x Lua bridge: Lua is not rebuilt, so each call is recorded in
// standin.StandIn ("lua" as "<function> <string>", "retain" and "release" as the function id).
package org.cocos2dx.lib;

import standin.StandIn;

public class Cocos2dxLuaJavaBridge {
    public static int callLuaFunctionWithString(int luaFunctionId, String value) {
        StandIn.record("lua", luaFunctionId + " " + value);
        return 0;
    }

    public static int retainLuaFunction(int luaFunctionId) {
        StandIn.record("retain", String.valueOf(luaFunctionId));
        return 0;
    }

    public static int releaseLuaFunction(int luaFunctionId) {
        StandIn.record("release", String.valueOf(luaFunctionId));
        return 0;
    }
}
