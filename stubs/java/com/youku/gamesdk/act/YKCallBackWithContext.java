// Stand-in for the Youku game SDK's float-window switch callback (see com.youku.gamesdk.act.YKPlatform).
package com.youku.gamesdk.act;

import android.content.Context;

public interface YKCallBackWithContext {
    void callback(Context context);
}
