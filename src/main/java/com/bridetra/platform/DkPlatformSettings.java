/*
 * An immutable holder for the host's settings: the constructor fills every field once, and the
 * getters are the only way to read them back. The game category is an enum whose int value a
 * caller reads with getValue.
 */
package com.bridetra.platform;

/**
 * What the host app hands DkPlatformCore.init: its app id and key, the orientation (0 portrait) and
 * the game category.
 */
public class DkPlatformSettings {
    public enum GameCategory {
        ONLINE_GAME(0), SINGLE_GAME(1);

        /**
         * The fixed number for each category: ONLINE_GAME gives 0 and SINGLE_GAME gives 1.
         */
        private final int value;

        GameCategory(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private final String appid;
    private final String appkey;
    private final int orient;
    private final GameCategory gameCategory;

    public DkPlatformSettings(String appid, String appkey, int orient, GameCategory gameCategory) {
        this.appid = appid;
        this.appkey = appkey;
        this.orient = orient;
        this.gameCategory = gameCategory;
    }

    public String getAppid() {
        return appid;
    }

    public String getAppkey() {
        return appkey;
    }

    public int getOrient() {
        return orient;
    }

    public GameCategory getGameCategory() {
        return gameCategory;
    }
}
