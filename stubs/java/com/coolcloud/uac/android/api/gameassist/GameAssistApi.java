// Stand-in for the Coolcloud game assistant (its float window). switchAccount(...) is the user switching
// accounts in it; what the game hands it is recorded in standin.StandIn ("coolpad").
package com.coolcloud.uac.android.api.gameassist;

import standin.StandIn;

public class GameAssistApi {
    public interface SwitchingAccount {
        void onSwitchingAccounts();
    }

    private static SwitchingAccount switchListener;

    public void addOnSwitchingAccountListen(SwitchingAccount listener) {
        switchListener = listener;
    }

    public void setIsShowAssist(boolean show) {
        StandIn.record("coolpad", "assist " + show);
    }

    public void onResume() {
        StandIn.record("coolpad", "assist resume");
    }

    public void onPause() {
        StandIn.record("coolpad", "assist pause");
    }

    /** The user picks "switch account" in the assistant; the account chosen next is StandIn's. */
    public static void switchAccount() {
        StandIn.later(() -> switchListener.onSwitchingAccounts());
    }
}
