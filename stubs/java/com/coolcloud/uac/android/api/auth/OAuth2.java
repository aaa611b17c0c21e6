// Stand-in for the Coolcloud account SDK's authorisation listener (see com.coolcloud.uac.android.api.Coolcloud).
package com.coolcloud.uac.android.api.auth;

import com.coolcloud.uac.android.api.ErrInfo;

public interface OAuth2 {
    interface OnAuthListener {
        void onCancel();

        void onDone(Object authCodeInfo);

        void onError(ErrInfo error);
    }
}
