package com.meldelia.wuhujiang.message;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.meldelia.wuhujiang.GameActivity;
import com.meldelia.wuhujiang.R;

/**
 * Shows the game's exit prompt: what=3 with arg1=1 when the SDK left the back or menu key to the game,
 * arg1=2 when the SDK asks the game to exit (onAskToExitGame). Confirming ends the game.
 */
public class DeviceHandler extends Handler {
	private GameActivity activity;
	private AlertDialog dialog;

	public DeviceHandler(GameActivity activity) {
		// Bound to the main looper whichever thread creates it, since it builds dialogs.
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Ignores other messages, and any message after deallocMyHandler cleared the activity.
		// While a prompt is showing, a second one is not built.
		if (msg.what != 3 || activity == null || (dialog != null && dialog.isShowing())) {
			return;
		}
		boolean sdkAsks = msg.arg1 == 2;
		dialog = new AlertDialog.Builder(activity)
				.setTitle(sdkAsks ? R.string.GoToSDKExitTitle : R.string.SureToExitTitle)
				.setMessage(sdkAsks ? R.string.GOTOSDKExitMsg : R.string.SureToExitMsg)
				.setPositiveButton(sdkAsks ? R.string.Sure : R.string.YES, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						// Goes through the static game activity, because deallocMyHandler may
						// already have cleared the field.
						GameActivity.getGameActivity().deallocInstance();
					}
				})
				.setNegativeButton(sdkAsks ? R.string.Cancle : R.string.NO, null)
				.setCancelable(false)
				.show();
	}

	/**
	 * Drops queued messages and the open prompt before the activity, so nothing later builds a
	 * dialog for it.
	 */
	public void deallocMyHandler() {
		removeCallbacksAndMessages(null);
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
		activity = null;
	}
}
