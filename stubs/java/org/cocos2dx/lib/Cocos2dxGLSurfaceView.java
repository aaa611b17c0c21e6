// Stand-in for the Cocos2d-x GL view: a plain view whose "GL thread" is the main looper; what the game
// hands the engine is recorded in standin.StandIn.
package org.cocos2dx.lib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import standin.StandIn;

public class Cocos2dxGLSurfaceView extends View {
    private static Cocos2dxGLSurfaceView current;
    private final Cocos2dxRenderer renderer = new Cocos2dxRenderer();
    private final Handler glHandler = new Handler(Looper.getMainLooper());

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
        current = this;
    }

    public static Cocos2dxGLSurfaceView getCocos2dxGLSurfaceView() {
        return current;
    }

    public Cocos2dxRenderer getCocos2dxRenderer() {
        return renderer;
    }

    public void queueEvent(Runnable runnable) {
        glHandler.post(runnable);
    }

    public void updateHead(final String path, final int serverId, final int playerId) {
        queueEvent(new Runnable() {
            @Override
            public void run() {
                StandIn.record("updateHead", path + " " + serverId + " " + playerId);
            }
        });
    }

    public void cancelUploadHead() {
        queueEvent(new Runnable() {
            @Override
            public void run() {
                StandIn.record("cancelUploadHead", "");
            }
        });
    }
}
