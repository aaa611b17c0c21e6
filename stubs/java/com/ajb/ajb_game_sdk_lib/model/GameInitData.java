// Stand-in for the AJB game SDK's joint-operation settings (see com.ajb.ajb_game_sdk_lib.api.GameInterface).
package com.ajb.ajb_game_sdk_lib.model;

public class GameInitData {
}
