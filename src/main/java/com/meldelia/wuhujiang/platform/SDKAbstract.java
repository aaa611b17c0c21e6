package com.meldelia.wuhujiang.platform;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.alvador.fengniao.sdk.framework.YASDKHelper;

import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The platform SDK the shell drives: SDKMsgHandler hands it the Lua requests and GameActivity its
 * lifecycle. A platform overrides what it supports; everything else does nothing.
 */
public abstract class SDKAbstract {

	public abstract int getSDKType();

	/**
	 * SDKGameManager calls this once for each pair of SDK and activity, with the activity as the
	 * context.
	 */
	public void initSDK(Context context) {}

	public void resume() {}

	public void pause() {}

	public void stop() {}

	public void restart() {}

	public void onWindowFocusChanged(boolean hasFocus) {}

	/**
	 * False leaves the key to the game. A platform returns true only when it consumed the key
	 * itself.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	/**
	 * Ignored by default. A platform whose screens answer through activity results must override
	 * this.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {}

	public void destroy() {}

	/**
	 * False by default, and then enterChannelCenter does nothing unless a platform overrides it.
	 */
	public boolean hasChannelCenter() {
		return false;
	}

	public void showLoginScene(Bundle params) {}

	public void showPayScene(Bundle params) {}

	public void loginGame(Bundle params) {}

	public void loginServer(Bundle params) {}

	public void onRoleLevelUp(int level) {}

	public void onRoleCreate(Bundle params) {}

	public void switchAccount(Bundle params) {}

	public void setSwitchCallback(Bundle params) {}

	public void enterChannelCenter(Bundle params) {}

	public void upgradVersions(Bundle params) {}

	public void chooseServer(Bundle params) {}

	public void enterChannelHomePage() {}

	public void enterChannelBBSUrl() {}

	public void enterChannelAccountCenter() {}

	public void enterSdkFanKui(Bundle params) {}

	public void checkAntiAddictedStatus(Bundle params) {}

	public void gotoRealNameScene() {}

	public void setSDKParams(Bundle params) {}

	public void enterChannelSharePage() {}

	public void enterChannelSharePage_Chouka(Bundle params) {}

	public void showChannelCenterSprite(Bundle params) {}

	public void notifySdkByGameLogic(Bundle params) {}

	public void saveUserInfoPath(Bundle params) {}

	public void notifyFacebookShare() {}

	public void googleObb(Bundle params) {}

	public void notifyEnterCountry(Bundle params) {}

	public void notifyEnterClan(Bundle params) {}

	public void notifyBetWAR(Bundle params) {}

	public void notifyEnterWAR(Bundle params) {}

	/**
	 * Sends the data as a JSON object to the Lua function on the GL thread, then releases the function.
	 * A function index of 0 means Lua wants no answer.
	 */
	protected void sendDataToLua(Cocos2dxActivity activity, int luaFunction, HashMap<String, String> data) {
		// The activity is not passed on. The true tells the helper to release the function after
		// calling it.
		YASDKHelper.sendDataToLua(luaFunction, data, true);
	}
}
