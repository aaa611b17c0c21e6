/*
 * Main Cocos2d-x activity of the game. It loads the native game library, keeps itself in a static
 * field so other code can reach it, and forwards stop, pause, resume, restart, focus, key and
 * activity-result callbacks to the platform SDK from SDKGameManager.getSDK(). The back key, the
 * menu key and exit requests become messages to the DeviceHandler built in onCreate. A gallery
 * image is scaled down, saved as a PNG in the external cache and passed to the GL view. The file
 * name uses playerId and the view gets IDs from userData, so setPlayerId and setUserData should
 * run before the pick returns.
 */
package com.meldelia.wuhujiang;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Toast;

import com.alvador.fengniao.sdk.framework.YACocos2dxActivity;
import com.meldelia.wuhujiang.message.DeviceHandler;
import com.meldelia.wuhujiang.message.ErrorMsgHandler;
import com.meldelia.wuhujiang.message.SDKHelper;
import com.meldelia.wuhujiang.message.SDKMsgHandler;
import com.meldelia.wuhujiang.notification.NotifyReceiver;
import com.meldelia.wuhujiang.platform.PlatformType;
import com.meldelia.wuhujiang.platform.SDKGameManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class GameActivity extends YACocos2dxActivity {

    static {
        // Runs once at class load, before any instance exists. A missing library throws
        // UnsatisfiedLinkError here.
        System.loadLibrary("game");
        System.out.println("end load library===========");
    }

    private boolean isNeedPush = true;
    private boolean isNeedFreeCardPush = false;

    private DeviceHandler handler;
    private SDKMsgHandler sdkHandler;
    /**
     * Static handle to the current instance, set in onCreate and cleared in deallocInstance.
     * getGameActivity returns null before onCreate and after that teardown.
     */
    public static GameActivity myGameScene;
    private ErrorMsgHandler errorHandler;

    /**
     * Used only to name the cached head image, so the file is head0.png until setPlayerId is
     * called.
     */
    private int playerId = 0;

    public static TelephonyManager telephonyManager;

    /**
     * Must be set through setUserData before a picked image is saved, because onActivityResult
     * reads serverId and playerId from it. If it is still null there, the exception is caught and
     * printed and updateHead is not called.
     */
    private Bundle userData = null; // 用户参数(主要是serverId和playerId)

    public DeviceHandler getHandler() {
        return handler;
    }

    public SDKMsgHandler getSDKHandler() {
        return sdkHandler;
    }

    public ErrorMsgHandler getErrorMsgHandler() {
        return errorHandler;
    }

    public static GameActivity getGameActivity(){
        return myGameScene;

    }

    @Override
    public void onStop(){
        super.onStop();
        SDKGameManager.getSDK().stop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        SDKGameManager.getSDK().onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.out.println("=========================================onCreate!!!!!!!!!!!!!!");
        // Set first, so getGameActivity returns this instance for the rest of onCreate and all
        // later callbacks.
        myGameScene = this;

        errorHandler = new ErrorMsgHandler();
        handler = new DeviceHandler(this);
        sdkHandler = new SDKMsgHandler();

        // 初始化sdk类
        SDKGameManager.setActivity(this);

        telephonyManager = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE));
        System.out.println(getText(R.string.app_name).toString());
        // Keeps the screen on while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // 取消所有注册的定时任务
        cancelAllAlarms();
    }

    @Override
    public void onResume() {
        super.onResume();
        SDKGameManager.getSDK().resume();


    }

    @Override
    public void onPause() {
        super.onPause();
        SDKGameManager.getSDK().pause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        SDKGameManager.getSDK().restart();
    }

    /**
     * Back and menu go first to the Cocos2d-x renderer and are then offered to the SDK, which ends
     * handling if it consumes the key. Otherwise a message with what 3 and arg1 1 goes to
     * DeviceHandler and the key counts as handled. The superclass handles the key only when no
     * handler exists, and it handles every other key directly.
     */
    @Override
    public boolean onKeyDown(final int pKeyCode, final KeyEvent pKeyEvent) {
        switch (pKeyCode) {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_MENU: {
                Cocos2dxGLSurfaceView.getCocos2dxGLSurfaceView().getCocos2dxRenderer().handleKeyDown(pKeyCode);
                Log.d("Cocos2dxGLSurfaceView", "KEYCODE_MENU");

                if (SDKGameManager.getSDK().onKeyDown(pKeyCode, pKeyEvent)) {
                    return true;
                } else {
                    // Reads the handler through the static instance rather than this object's
                    // field, so it belongs to whichever instance onCreate set last.
                    GameActivity gameActivity = getGameActivity();
                    DeviceHandler handler = gameActivity.getHandler();
                    if (handler == null) {
                        return super.onKeyDown(pKeyCode, pKeyEvent);
                    }
                    Message msgOfGame = new Message();

                    msgOfGame.what = 3;
                    msgOfGame.arg1 = 1;
                    handler.sendMessage(msgOfGame);
                    return true;

                }
            }

            default:
                return super.onKeyDown(pKeyCode, pKeyEvent);

        }
    }

    /**
     * The SDK sees every result first. Request code 9 with RESULT_OK and non-null data is treated
     * as a gallery pick. Every other combination, including a cancelled pick and unrelated request
     * codes, queues cancelUploadHead on the GL view through SDKHelper.runAfterResume.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        SDKGameManager.getSDK().onActivityResult(requestCode, resultCode, data);

        // 选择图像
        if (requestCode == 9 && resultCode == RESULT_OK && null != data) {

            Uri selectedImage = data.getData();
            if (selectedImage == null) {
                System.out.println("=============== Error: selectedImage");
                Toast.makeText(GameActivity.this, getText(R.string.imageisnotrightformedtips).toString(), Toast.LENGTH_SHORT).show();
                return;
            }
            // 获取图片的路径
            String[] filePathColumn = { MediaStore.Images.Media.DATA };
            // Resolves the content URI to a file path through the MediaStore DATA column. A null
            // cursor, an empty result or a null path each shows the same format toast and returns.
            Cursor cursor = GameActivity.this.getContentResolver().query(selectedImage, filePathColumn, null, null, null);
            if (cursor == null) {
                System.out.println("=============== Error: cursor");
                Toast.makeText(GameActivity.this, getText(R.string.imageisnotrightformedtips).toString(), Toast.LENGTH_SHORT).show();
                return;
            }
            String picturePath = null;
            try {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    picturePath = cursor.getString(columnIndex);
                }
            } finally {
                // The cursor is closed even if reading the column throws.
                cursor.close();
            }

            System.out.println("picture Path = " + picturePath);
            if (picturePath == null) {
                Toast.makeText(GameActivity.this, getText(R.string.imageisnotrightformedtips).toString(), Toast.LENGTH_SHORT).show();
                return;
            }
            // Keeps the extension with its dot, so photo.jpg gives .jpg; a path without a dot
            // gives an empty suffix.
            int dot = picturePath.lastIndexOf(".");
            String suffix = dot < 0 ? "" : picturePath.substring(dot);
            System.out.println("surfix = " + suffix);
            // decodeFile returns null for unreadable or unsupported files, which leads to the
            // toast branch below.
            Bitmap bitmapSrc = BitmapFactory.decodeFile(picturePath);
            System.out.println("decodeFile Done");
            if (bitmapSrc == null) {
                try {
                    Thread.sleep(100);
                    System.out.println("image is not in right form");
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
                Toast.makeText(GameActivity.this, getText(R.string.imageisnotrightformedtips).toString(), Toast.LENGTH_SHORT).show();
                return;
            }

            Bitmap bitmapResized = null;

            int bitMapWidth = bitmapSrc.getWidth();
            int bitMapHeight = bitmapSrc.getHeight();
            // Scales both axes by the smaller factor, so the longer side becomes 640 and the aspect
            // ratio is kept; for example 1280x960 is scaled by 0.5 into 640x480.
            if (bitMapWidth > 640 || bitMapHeight > 640) {
                int newWidth = 640;
                int newHeight = 640;
                float scaleWidth = ((float) newWidth) / bitMapWidth;
                float scaleHeight = ((float) newHeight) / bitMapHeight;
                Matrix matrix = new Matrix();
                matrix.setScale(Math.min(scaleWidth, scaleHeight), Math.min(scaleWidth, scaleHeight));
                // Scaling below 1 with filtering makes a new bitmap, so bitmapSrc and
                // bitmapResized differ on this branch. The finally block relies on this to recycle
                // each bitmap once.
                bitmapResized = Bitmap.createBitmap(bitmapSrc, 0, 0, bitMapWidth, bitMapHeight, matrix, true);
            } else {
                // Images within 640x640 are saved at their original size, and both variables point
                // to the same bitmap.
                bitmapResized = bitmapSrc;
            }

            // 将bmp保存为本地文件
            String playerHeadCacheName = getGameActivity().getExternalCacheDir().getAbsolutePath()+"/playerHead/";

            // mkdir creates only the playerHead folder itself and leaves an existing one
            // unchanged.
            File cache = new File(playerHeadCacheName);
            cache.mkdir();


            // Each player ID maps to one file, so a new pick for the same ID overwrites it. For
            // example, playerId 42 writes playerHead/head42.png.
            String cachePath = playerHeadCacheName+"head"+playerId+".png";
            System.out.println("cachePath = "+cachePath);
            File file = new File(cachePath);
            FileOutputStream fileOutputStream = null;

            try
            {
                file.createNewFile();

                fileOutputStream = new FileOutputStream(file);

                // PNG is lossless, so the quality value 100 does not change the output. Only after
                // a successful compress is the file flushed and handed to the GL view, with the
                // IDs from userData. Those IDs need not match the playerId used in the file name.
                if(bitmapResized.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream))
                {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    int serverId = userData.getInt("serverId");
                    int headPlayerId = userData.getInt("playerId");
                    System.out.println("???? select image  sid="+serverId+" pid="+headPlayerId);
                    Cocos2dxGLSurfaceView.getCocos2dxGLSurfaceView().updateHead(cachePath, serverId, headPlayerId);
                }
                else
                {
                    System.out.println("can't compress bmp");
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            finally
            {
                // Closing here also covers a failed compress or a thrown exception. A second close
                // after the one above does nothing.
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Both bitmaps are released once the file is handled. bitmapSrc is recycled only
                // when it is a separate object, so an unscaled image is not recycled twice.
                if(bitmapResized != null) {
                    bitmapResized.recycle();
                }
                if (bitmapResized != bitmapSrc && bitmapSrc != null) {
                    bitmapSrc.recycle();
                }
            }
        }
        else {
            SDKHelper.runAfterResume(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxGLSurfaceView.getCocos2dxGLSurfaceView().cancelUploadHead();
                }
            });
        }
    }

    public int getPlayerId() {
        return playerId;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    /**
     * 保存游戏传入的用户参数
     * @param b
     */
    public void setUserData(Bundle b) {
        // getInt yields 0 for a missing key or a value not stored as an int, and b must not be
        // null.
        System.out.println(String.format("GameActivity setUserData serverId=%d,playerId=%d", b.getInt("serverId"), b.getInt("playerId")));
        this.userData = b;
    }

    /**
     * 当返回到登录界面时，需要进行的操作
     */
    public void onAskToExitGame(){
        // Sends the same what 3 message as the back key, but with arg1 2. It does nothing when the
        // activity or its handler is gone.
        GameActivity gameActivity = getGameActivity();
        DeviceHandler handler = gameActivity != null ? gameActivity.getHandler() : null;
        if (gameActivity != null && handler != null) {
            Message msgOfGame = new Message();
            msgOfGame.what = 3;
            msgOfGame.arg1 = 2;
            handler.sendMessage(msgOfGame);
        }
    }

    /**
     * 游戏退出
     */
    public void deallocInstance() {
        // 这几种SDK类型在onDestroy中销毁
        if (SDKGameManager.getSDK().getSDKType() == PlatformType.Linyouhudong_youxigongchang
                || SDKGameManager.getSDK().getSDKType() == PlatformType.baofeng_linyouhudong || SDKGameManager.getSDK().getSDKType() == PlatformType.MoFeng_baofeng) {

        } else {
            // All SDK types other than the three listed are destroyed here, before the activity
            // teardown below.
            SDKGameManager.getSDK().destroy();
        }

        // Calls onDestroy directly on the static instance, which destroys the SDK for the three
        // types skipped above, then clears the static reference.
        if (myGameScene != null) {
            myGameScene.onDestroy();
            myGameScene = null;
        } else {
            System.out.println("myGameScene      null");
        }

        // Uses this object's handler field after teardown, nulls it, then kills the process, so
        // the call never returns normally.
        handler.deallocMyHandler();
        handler = null;

        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Only the three listed SDK types are destroyed here, before super.onDestroy; deallocInstance
     * destroys the others.
     */
    @Override
    public void onDestroy() {
        if (SDKGameManager.getSDK().getSDKType() == PlatformType.Linyouhudong_youxigongchang
                || SDKGameManager.getSDK().getSDKType() == PlatformType.baofeng_linyouhudong || SDKGameManager.getSDK().getSDKType() == PlatformType.MoFeng_baofeng) {
            SDKGameManager.getSDK().destroy();
        }
        super.onDestroy();
    }

    /**
     * Rebuilds broadcast PendingIntents for NotifyReceiver with request codes 0 to 4.
     * AlarmManager.cancel matches on the same intent and request code, so any alarm registered
     * that way is removed. Notifications with IDs 0 to 4 are also dismissed. It runs from
     * onCreate, so each launch clears these pending alarms.
     */
    private void cancelAllAlarms() {
        Intent intent = new Intent(this, NotifyReceiver.class);
        PendingIntent pendingIntent0 = PendingIntent.getBroadcast(this, 0, intent, 0);
        PendingIntent pendingIntent2 = PendingIntent.getBroadcast(this, 2, intent, 0);
        PendingIntent pendingIntent3 = PendingIntent.getBroadcast(this, 3, intent, 0);
        PendingIntent pendingIntent1 = PendingIntent.getBroadcast(this, 1, intent, 0);
        PendingIntent pendingIntent4 = PendingIntent.getBroadcast(this, 4, intent, 0);

        AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
        am.cancel(pendingIntent0);// 取消闹钟
        am.cancel(pendingIntent2);
        am.cancel(pendingIntent3);
        am.cancel(pendingIntent1);
        am.cancel(pendingIntent4);


        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        nm.cancel(0);
        nm.cancel(2);
        nm.cancel(3);
        nm.cancel(1);
        nm.cancel(4);

    }


}
