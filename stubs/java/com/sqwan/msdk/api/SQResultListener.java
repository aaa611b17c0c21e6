// Stand-in for the 37 SDK's result listener (see com.sqwan.msdk.SQwanCore).
package com.sqwan.msdk.api;

import android.os.Bundle;

public interface SQResultListener {
    void onSuccess(Bundle bundle);

    void onFailture(int code, String msg);
}
