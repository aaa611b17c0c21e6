// Stand-in for the AJB game SDK's callback types; the project uses no more of the SDK.
package com.ajb.ajb_game_sdk_lib.api;

import com.ajb.ajb_game_sdk_lib.model.GameInitData;
import com.ajb.ajb_game_sdk_lib.model.GameUserData;
import com.ajb.ajb_game_sdk_lib.net.NetMessage;

public interface GameInterface {
    interface GameExitCallback {
        void onFail(NetMessage message);

        void onSeccuss();
    }

    interface GameInitDataCallback {
        void onFail(NetMessage message);

        void onSeccuss(GameInitData data);
    }

    interface GameInitUserDataCallback {
        void onFail(NetMessage message);

        void onSeccuss(GameUserData data);
    }
}
