// Stand-in for Tencent MSDK's observer (see com.tencent.msdk.api.WGPlatform).
package com.tencent.msdk.api;

import com.tencent.msdk.remote.api.RelationRet;

public interface WGPlatformObserver {
    void OnLoginNotify(LoginRet ret);

    void OnRelationNotify(RelationRet ret);

    void OnWakeupNotify(WakeupRet ret);
}
