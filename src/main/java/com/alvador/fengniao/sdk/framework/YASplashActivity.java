/*
 * Full-screen black splash screen that shows each image in the poolsdk_splash asset folder, one
 * after another, then calls the subclass's onSplashStop. onCreate builds one shared layout and
 * ImageView and queues a YASplashAsset for each file; onResume plays the queue.
 */
package com.alvador.fengniao.sdk.framework;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;

import java.io.IOException;

public abstract class YASplashActivity extends Activity {
    private YASplashSequence sequence = new YASplashSequence();
    private ImageView imageView;
    private RelativeLayout layout;

    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        // 去掉title 全屏模式
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        layout = new RelativeLayout(this);
        layout.setBackgroundColor(Color.BLACK);
        // Starts hidden; every splash step receives this layout and image view.
        layout.setVisibility(View.INVISIBLE);
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        imageView = new ImageView(this);
        imageView.setScaleType(ScaleType.FIT_CENTER);
        RelativeLayout.LayoutParams showDefLoadingParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        layout.addView(imageView, showDefLoadingParams);

        String assetSubPath = "poolsdk_splash";
        String[] assetsPaths = {};
        try {
            // On failure the list stays empty, so the sequence finishes at once and onSplashStop
            // runs without any splash.
            assetsPaths = getAssets().list(assetSubPath);
        } catch (IOException e) {
            SDKLog.logError("load assets splash error", e);
        }

        SDKLog.logInfo("assetsPaths size " + assetsPaths.length);
        for (int i = 0; i < assetsPaths.length; i++) {
            // list returns bare file names, so the folder is prefixed: a.png becomes
            // poolsdk_splash/a.png. Files play in the order list returns them.
            sequence.addSplash(new YASplashAsset(layout, imageView, assetSubPath + "/"
                    + assetsPaths[i]));
        }

        setContentView(layout, param);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this activity replays the queue from its first
        // image.
        sequence.play(this, new YASplashListener() {
            @Override
            public void onFinish() {
                onSplashStop();
            }
        });
    }

    /**
     * Called once per play, after the last splash finishes.
     */
    public abstract void onSplashStop();
}
