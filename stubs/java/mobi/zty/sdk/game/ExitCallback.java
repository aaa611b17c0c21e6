// Stand-in for the Muzhi game SDK's exit screen (see mobi.zty.sdk.game.GameSDK).
package mobi.zty.sdk.game;

public interface ExitCallback {
    void onExit(Object result);
}
