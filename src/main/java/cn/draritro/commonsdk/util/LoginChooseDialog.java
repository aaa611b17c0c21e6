package cn.draritro.commonsdk.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

import com.example.library_commonsdk_res.R;

/**
 * The QQ / WeChat choice shown before an MSDK login; backing out of it cancels the dialog.
 */
public class LoginChooseDialog extends Dialog {
	public LoginChooseDialog(Activity activity) {
		super(activity);
		// Must come before setContentView. Requesting a window feature after the content is set
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.kkk_qqgame_login);
		setCancelable(true);
	}

	public void setQQClickListener(View.OnClickListener listener) {
		// Only valid after construction, because the buttons exist only once the layout is set.
		findViewById(R.id.kkk_qqlogin_btn).setOnClickListener(listener);
	}

	public void setWeixinClickListener(View.OnClickListener listener) {
		findViewById(R.id.kkk_wxlogin_btn).setOnClickListener(listener);
	}
}
