// Stand-in for the YouLong (yx19196) SDK's exit callback (see com.yx19196.utils.YLGameSDK).
package com.yx19196.callback;

import android.content.Context;
import android.content.Intent;

public interface IExitDispatcherCallback {
    void onExit(Context context, Intent intent);
}
