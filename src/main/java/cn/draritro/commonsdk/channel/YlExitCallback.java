/*
 * Called when the SDK exit flow finishes. It reports "game exit" with code 0 to the owner's
 * sdkCallback whatever the intent carries.
 */
package cn.draritro.commonsdk.channel;

import android.content.Context;
import android.content.Intent;

import com.yx19196.callback.IExitDispatcherCallback;

class YlExitCallback implements IExitDispatcherCallback {

	final YlSdk owner;

	
	YlExitCallback(YlSdk owner) {
		super();
		this.owner = owner;
	}


	@Override
	public void onExit(Context context, Intent intent) {
		
		owner.sdkCallback.exitViewOnFinish("游戏退出", 0);

	}

}
