/*
 * Cocos2d-x host activity that connects the SDK layer to the game. On creation it records the
 * orientation, loads the config, and registers the channel proxy and a GL-thread runner with
 * YASDKHelper before starting the proxy. Each later lifecycle callback runs the framework first,
 * then forwards to the same proxy singleton, and the proxy may take over the back key.
 */
package com.alvador.fengniao.sdk.framework;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import com.alvador.fengniao.sdk.YAGameProxyChannel;

import org.cocos2dx.lib.Cocos2dxActivity;

public class YACocos2dxActivity extends Cocos2dxActivity {
    
	@Override
    protected void onCreate(Bundle savedInstanceState) {
    	// Window features must be requested before any content view is set, so this call comes
    	// before super.onCreate.
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        
        Configuration mConfiguration = this.getResources().getConfiguration();
        int ori = mConfiguration.orientation;
        // Orientation values other than landscape or portrait leave YAUtils.isLandscape unchanged.
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
      	  YAUtils.isLandscape = true;
      	}else if (ori == Configuration.ORIENTATION_PORTRAIT) {
      		YAUtils.isLandscape = false;
      	} 
        
        // Config is loaded before init, so proxy code run from applicationInit or onCreate can
        // already read it.
        YASDKConfig.readPoolSdkConfigData(this);
		
		YASDKHelper.init(this, YAGameProxyChannel.getInstance(), new YAGLThreadRunner() {
			
			@Override
			public void runOnGLThread(Runnable pRunnable) {
				// Delegates to Cocos2dxActivity.runOnGLThread, the thread where Lua functions are
				// called.
				YACocos2dxActivity.this.runOnGLThread(pRunnable);
			}
		});
		
		YAGameProxyChannel.getInstance().applicationInit(this);
		YAGameProxyChannel.getInstance().onCreate(this);
    }
    
    @Override
    public void onStop() {
    	super.onStop();
    	YAGameProxyChannel.getInstance().onStop(this);
    }
    
    @Override
    public void onDestroy() {
    	super.onDestroy();
    	YAGameProxyChannel.getInstance().onDestroy(this);
        // Per-activity teardown runs before process-level teardown, the reverse of the init order.
        YAGameProxyChannel.getInstance().applicationDestroy(this);
    }
    
    @Override
    public void onResume() {
    	super.onResume();
    	YAGameProxyChannel.getInstance().onResume(this);
    }
    
    @Override
    public void onPause() {
    	super.onPause();
        YAGameProxyChannel.getInstance().onPause(this);
    }
    
    @Override
    public void onRestart() {
    	super.onRestart();
        YAGameProxyChannel.getInstance().onRestart(this);
    }
    
    @Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
        YAGameProxyChannel.getInstance().onNewIntent(intent);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
        
        YAGameProxyChannel.getInstance().onActivityResult(this, requestCode, resultCode, data);
	}
    
    @SuppressLint("NewApi") 
    public boolean dispatchKeyEvent(KeyEvent pKeyEvent)
    {
        // Only back key presses are checked; if the proxy shows its own exit dialog the event is
        // consumed, otherwise normal back handling runs.
        if (pKeyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK && pKeyEvent.getAction() == KeyEvent.ACTION_DOWN) {
        	if (YASDKHelper.showCloseDialog()) {
                // 如果是按下返回键弹框确认则返回用户的按下事件
                return true;
        	}
		}
        return super.dispatchKeyEvent(pKeyEvent);
    }
}
