// Stand-in for the Coolcloud account SDK's error (see com.coolcloud.uac.android.api.Coolcloud).
package com.coolcloud.uac.android.api;

public class ErrInfo {
    private final int error;
    private final String message;

    public ErrInfo(int error, String message) {
        this.error = error;
        this.message = message;
    }

    public String getDetail() {
        return "error " + error;
    }

    public String getMessage() {
        return message;
    }
}
