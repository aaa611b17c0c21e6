package com.meldelia.wuhujiang.example;

import android.content.Intent;

import com.alvador.fengniao.sdk.framework.YASplashActivity;
import com.meldelia.wuhujiang.youai.MainActivity;

/**
 * The splash a game writes on the framework: it plays the images of assets/poolsdk_splash/, then starts
 * the game.
 */
public class ExampleSplashActivity extends YASplashActivity {
    /**
     * Runs when the splash images are done. finish() keeps Back from returning to the splash.
     */
    @Override
    public void onSplashStop() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
