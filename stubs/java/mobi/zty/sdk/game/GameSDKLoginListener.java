// Stand-in for the Muzhi game SDK's login listener (see mobi.zty.sdk.game.GameSDK).
package mobi.zty.sdk.game;

public interface GameSDKLoginListener {
    void onLoginSucess(String loginName, int userId, String extras);

    void onLoginCancelled();
}
