/*
 * Listens for one broadcast action and reports it to the game as a finished relogin with code 0;
 * any other action it receives is ignored.
 */
package cn.draritro.commonsdk.channel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Turns the "cn.draritro.change.user" broadcast into a successful relogin callback.
 */
class ChangeUserReceiver extends BroadcastReceiver {

	final ChangeUserChannel owner;
	
	ChangeUserReceiver(ChangeUserChannel owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		System.out.println("ChangeUserRevice");
		String action = intent.getAction();
		// Only this exact action string triggers the report, and the callback used is the static
		// one on ChangeUserChannel, not one reached through owner.
		if (action.equals("cn.draritro.change.user")) {
			ChangeUserChannel.callback
					.ReloginOnFinish("切换成功",
							0);
		}
	}

}
