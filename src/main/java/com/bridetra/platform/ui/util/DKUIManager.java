package com.bridetra.platform.ui.util;

/**
 * Whether the SDK's views must refresh the user shown.
 */
public class DKUIManager {
    private static final DKUIManager instance = new DKUIManager();
    /**
     * Starts false, so DKFloatWindow's label stays blank until it is set.
     */
    private boolean needRefresh;

    public static DKUIManager getInstance() {
        return instance;
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    public boolean isNeedRefresh() {
        return needRefresh;
    }
}
