// Stand-in for the AJB game SDK's error message (see com.ajb.ajb_game_sdk_lib.api.GameInterface).
package com.ajb.ajb_game_sdk_lib.net;

public class NetMessage {
    public int code;
    public String message;

    @Override
    public String toString() {
        return code + " " + message;
    }
}
