package com.bridetra.platform;

/**
 * Holds only the nested listener type; nothing in this file creates it.
 */
public class DkPageCallbackListener {
    /**
     * The host's ad page, which DkPlatformCore shows and closes.
     */
    public interface AdPageListener {
        void showView();

        void closeView();
    }
}
