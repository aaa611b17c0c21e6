// Stand-in for the AJB game SDK's user data (see com.ajb.ajb_game_sdk_lib.api.GameInterface).
package com.ajb.ajb_game_sdk_lib.model;

public class GameUserData {
}
