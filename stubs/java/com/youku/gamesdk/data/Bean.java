// Stand-in for the Youku game SDK's result base type (see com.youku.gamesdk.act.YKPlatform).
package com.youku.gamesdk.data;

public class Bean {
}
