// Stand-in for the Xmw (熊猫玩) SDK's confirm dialog: made, it shows the subclass's title, text and two
// buttons, and a button runs the subclass's handler.
package com.xmwsdk.view;

import android.app.AlertDialog;
import android.content.Context;

public abstract class ConAlertDialog {
    protected ConAlertDialog(Context context) {
        new AlertDialog.Builder(context).setTitle(Title()).setMessage(content()).setCancelable(false)
                .setPositiveButton(Positivetext(), (dialog, which) -> onPositiveButton())
                .setNegativeButton(Negativetext(), (dialog, which) -> NegativeButton()).show();
    }

    protected abstract String content();

    protected abstract String Title();

    protected abstract String Positivetext();

    protected abstract void onPositiveButton();

    protected abstract String Negativetext();

    protected abstract void NegativeButton();
}
