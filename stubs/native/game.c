/* Stand-in for the game's native library "game" (the Cocos2d-x engine and Lua): GameActivity loads it,
   and the Java stand-ins in stubs/java do the engine's part. */
int game_stand_in(void) { return 0; }
