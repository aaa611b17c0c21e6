// Stand-in for the Youku game SDK's result callback (see com.youku.gamesdk.act.YKPlatform).
package com.youku.gamesdk.act;

import com.youku.gamesdk.data.Bean;

public interface YKCallBack {
    void onSuccess(Bean bean);

    void onFailed(String reason);
}
