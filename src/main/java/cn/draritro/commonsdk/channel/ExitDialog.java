/*
 * Exit confirmation dialog created by XmwAdapter.exit. It reports the player's choice through the
 * adapter's callback: code 0 when they confirm leaving and -1 when they choose to keep playing.
 */
package cn.draritro.commonsdk.channel;

import android.content.Context;

import com.xmwsdk.view.ConAlertDialog;

class ExitDialog extends ConAlertDialog {
    ExitDialog(XmwAdapter xAdapter, Context context) {
        super(context);
        adapter = xAdapter;
    }

    final XmwAdapter adapter;

    @Override
    protected String content() {
        return "是否退出游戏？";
    }

    @Override
    protected String Title() {
        return "退出游戏";
    }

    @Override
    protected String Positivetext() {
        return "退出游戏";
    }

    @Override
    protected void onPositiveButton() {
        adapter.callBack.exitViewOnFinish("游戏退出", 0);
    }

    @Override
    protected String Negativetext() {
        return "还玩一会";
    }

    @Override
    protected void NegativeButton() {
        adapter.callBack.exitViewOnFinish("继续游戏", -1);
    }
}
