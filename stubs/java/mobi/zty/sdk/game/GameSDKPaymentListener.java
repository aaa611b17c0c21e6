// Stand-in for the Muzhi game SDK's payment listener (see mobi.zty.sdk.game.GameSDK).
package mobi.zty.sdk.game;

public interface GameSDKPaymentListener {
    void onPayCancelled();

    void onPayFinished(int chip);
}
