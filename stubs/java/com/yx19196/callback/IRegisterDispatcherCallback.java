// Stand-in for the YouLong (yx19196) SDK's register callback (extra "state") (see com.yx19196.utils.YLGameSDK).
package com.yx19196.callback;

import android.content.Context;
import android.content.Intent;

public interface IRegisterDispatcherCallback {
    void onFinished(Context context, Intent intent);
}
